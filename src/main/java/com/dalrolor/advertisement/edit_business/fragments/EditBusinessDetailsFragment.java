/*
 * Fills a business-details form (name, category, sub-categories, contact person, landline) from a
 * record delivered by the host activity, lets the user choose one category and several
 * sub-categories from server-backed dialogs, and copies the values into the shared
 * SingletonListBusiness before moving the host's view pager to the next page. onCreate registers
 * the fragment as the activity's data listener, and onViewCreated then binds the views, fetches
 * the category list and wires the activity's shared button. onDataReceived loads the saved
 * category, requests both lists and marks the saved choices. Selection state is kept twice, in the
 * isChecked flags of the list items and in the selected* fields, and the dialogs, adapter
 * callbacks and network callbacks keep the two in step.
 */
package com.dalrolor.advertisement.edit_business.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.apis.ConnectionDetector;
import com.dalrolor.advertisement.apis.HttpRequestHandler;
import com.dalrolor.advertisement.apis.PostRequest;
import com.dalrolor.advertisement.apis.ResponseListener;
import com.dalrolor.advertisement.edit_business.EditBusinessProfileActivity;
import com.dalrolor.advertisement.listbusiness.adapters.BusinessCategoryAdapter;
import com.dalrolor.advertisement.listbusiness.adapters.SubBusinessCategoryAdpater;
import com.dalrolor.advertisement.model.BusinessTimeModel;
import com.dalrolor.advertisement.model.ServiceListModel;
import com.dalrolor.advertisement.model.UserBusinessDataModel;
import com.dalrolor.advertisement.utility.Globals;
import com.dalrolor.advertisement.utility.SingletonListBusiness;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditBusinessDetailsFragment extends Fragment implements EditBusinessProfileActivity.OnBusinessDataReceivedListener,
        SubBusinessCategoryAdpater.OnClickAction, BusinessCategoryAdapter.OnClickAction {

    @BindView(R.id.et_business_name)
    AppCompatEditText et_business_name;
    @BindView(R.id.tv_business_category)
    AppCompatTextView tv_business_category;
    @BindView(R.id.tv_sub_category)
    AppCompatTextView tv_sub_category;
    @BindView(R.id.et_contact_person)
    AppCompatEditText et_contact_person;
    @BindView(R.id.et_landline_no)
    AppCompatEditText et_landline_no;
    /**
     * Host activity, whose btn_update, viewPager and tabLayout are driven from here. It is
     * assigned in onCreate and again in init.
     */
    EditBusinessProfileActivity editBusinessProfileActivity;
    String selectedCategoryName;
    /**
     * Confirmed sub-category ids, index-aligned with selectedSubCategoryName: every path that
     * changes one list appends to or clears the other in the same order.
     */
    ArrayList<Integer> selectedSubCategoryId = new ArrayList<>();
    ArrayList<String> selectedSubCategoryName = new ArrayList<>();
    SubBusinessCategoryAdpater subBusinessCategoryAdpater;
    BusinessCategoryAdapter businessCategoryAdapter;
    Globals globals;
    /**
     * Holds this fragment once init runs and is handed to each new BusinessCategoryAdapter, so a
     * row tap reaches onSelectCategory.
     */
    BusinessCategoryAdapter.OnClickAction onClickAction;
    /**
     * The models keep the full server responses, while serviceList and subServiceList may hold
     * filtered subsets. Both filter methods rebuild their lists from the model's data, never from
     * the current list.
     */
    ServiceListModel serviceListModel, subServiceListModel;
    ArrayList<ServiceListModel.Data> serviceList = new ArrayList<>();
    ArrayList<ServiceListModel.Data> subServiceList = new ArrayList<>();
    SingletonListBusiness singletonListBusiness;
    /**
     * selectedCategoryId stays 0 until onDataReceived or a category row tap sets it.
     */
    int business_id, selectedCategoryId;
    /**
     * The starting value is the decimal text of the resource id, not the title itself. Every
     * comparison below first overwrites it with the real tab text.
     */
    String tabtitle = String.valueOf(R.string.tv_business_details);

    public EditBusinessDetailsFragment() {

    }

    /**
     * Takes no arguments. The business data arrives later through onDataReceived.
     */
    public static EditBusinessDetailsFragment newInstance() {
        return new EditBusinessDetailsFragment();
    }

    /**
     * Reads a string resource in a chosen locale without leaving the app's configuration changed.
     * On API 17 and above, a copied Configuration carrying the requested locale builds a separate
     * context to read from. On older versions the shared Resources are switched, read and switched
     * back.
     */
    public static String getLocaleStringResource(Locale requestedLocale, int resourceId, Context context) {
        String result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // The configuration is copied so the context's own configuration keeps its locale.
            Configuration config = new Configuration(context.getResources().getConfiguration());
            config.setLocale(requestedLocale);
            result = context.createConfigurationContext(config).getText(resourceId).toString();
        } else {
            Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();
            // The save, switch, read and restore steps must stay in this order, because
            // updateConfiguration changes the Resources object shared by the app.
            Locale savedLocale = configuration.locale;
            configuration.locale = requestedLocale;
            resources.updateConfiguration(configuration, null);
            result = resources.getString(resourceId);
            configuration.locale = savedLocale;
            resources.updateConfiguration(configuration, null);
        }

        return result;
    }

    /**
     * Only inflates the layout. View binding waits for init, which runs from onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_business_details, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * The cast requires the host to be EditBusinessProfileActivity, and requireNonNull throws if
     * getActivity() returns null. Registering here lets the activity push data to this fragment
     * through onDataReceived.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editBusinessProfileActivity = (EditBusinessProfileActivity) getActivity();
        Objects.requireNonNull(editBusinessProfileActivity).setBusinessDataListener(this);
    }


    private void init() {
        ButterKnife.bind(this, requireActivity());
        globals = (Globals) requireActivity().getApplicationContext();
        singletonListBusiness = SingletonListBusiness.getInstance();
        editBusinessProfileActivity = (EditBusinessProfileActivity) getActivity();
        // The category list is fetched as soon as the view is ready. Until it succeeds serviceList
        // is empty, and tapping the category field does nothing.
        doRequestForCategory();
        onClickAction = this;
        // Sets the button to Next as soon as the view is built. The block below reapplies this
        // only when the first tab's title matches the localized business-details title.
        editBusinessProfileActivity.btn_update.setText(R.string.btn_next);
        editBusinessProfileActivity.btn_update.setOnClickListener(v -> {

            // Valid input is written to the singleton before the pager moves to page 1, so that
            // page reads the updated values.
            if (isValid()) {
                setSingletonData();
                EditBusinessDetailsFragment.this.editBusinessProfileActivity.viewPager.setCurrentItem(1);
            }
        });

        if (editBusinessProfileActivity.viewPager.getCurrentItem() == 0) {
            // The title is compared with the string resolved in the app's saved language, not the
            // device locale, so the check matches the language the tabs are shown in.
            tabtitle = Objects.requireNonNull(editBusinessProfileActivity.tabLayout.getTabAt(0)).getText().toString();
            if (Objects.requireNonNull(tabtitle).equals(getLocaleStringResource(new Locale(globals.getLanguage()), R.string.tv_business_details, getActivity()))) {
                editBusinessProfileActivity.btn_update.setText(R.string.btn_next);
                editBusinessProfileActivity.btn_update.setOnClickListener(v -> {

                    if (isValid()) {
                        setSingletonData();
                        EditBusinessDetailsFragment.this.editBusinessProfileActivity.viewPager.setCurrentItem(1);
                    }
                });
            }
        }
        // The shared button acts as "Next" whenever the business details tab is selected
        editBusinessProfileActivity.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only the selected callback acts. When a tab with another title is chosen, this
                // listener leaves the button untouched.
                tabtitle = Objects.requireNonNull(tab.getText()).toString();
                if (Objects.requireNonNull(tabtitle).equals(getLocaleStringResource(new Locale(globals.getLanguage()), R.string.tv_business_details, getActivity()))) {
                    editBusinessProfileActivity.btn_update.setText(R.string.btn_next);
                    editBusinessProfileActivity.btn_update.setOnClickListener(v -> {

                        if (isValid()) {
                            setSingletonData();
                            EditBusinessDetailsFragment.this.editBusinessProfileActivity.viewPager.setCurrentItem(1);
                        }
                    });
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }


    /**
     * Both fields open their dialogs only when the connection check passes. The sub-category field
     * also needs a category shown first, and when the sub-category list is empty it shows an alert
     * instead of an empty dialog.
     */
    @OnClick({R.id.tv_business_category, R.id.tv_sub_category})
    public void onClickLisnter(View view) {

        switch (view.getId()) {

            case R.id.tv_business_category:
                if (ConnectionDetector.internetCheck(getActivity(), false)) {
                    // With no categories loaded the tap is ignored, and no message is shown.
                    if (serviceList.size() > 0) {
                        showBusinessCategoryDialog();
                    }

                } else {
                    globals.showToast(getActivity(), getString(R.string.msg_please_check_your_internet_connection));
                }

                break;

            case R.id.tv_sub_category:
                if (ConnectionDetector.internetCheck(getActivity(), false)) {
                    // Whether a category is chosen is read from the displayed text, not from
                    // selectedCategoryId.
                    if (!tv_business_category.getText().toString().isEmpty()) {
                        if (subServiceList.size() > 0) {
                            showSubCategoryDialog();
                        } else {
                            showNoCategoryAlert();
                        }


                    } else {
                        globals.showToast(getActivity(), getString(R.string.msg_select_category));
                    }

                } else {
                    globals.showToast(getActivity(), getString(R.string.msg_please_check_your_internet_connection));
                }
                break;


        }
    }

    private void showNoCategoryAlert() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.dailog_title_alert)
                .setMessage(R.string.msg_no_category)
                .setPositiveButton(R.string.btn_ok, (dialogInterface, i) -> dialogInterface.dismiss())
                .show();
    }

    /**
     * Posts an empty JSON body to the category URL. On success it replaces serviceList with the
     * response's entries and ticks the one whose id equals selectedCategoryId. A failure leaves
     * serviceList as it was.
     */
    private void doRequestForCategory() {
        String url = getString(R.string.getCategory);
        JSONObject object = new JSONObject();
        PostRequest postRequest = new PostRequest(getActivity(), object, url, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String jsonResponse) {

                serviceListModel = new Gson().fromJson(jsonResponse, ServiceListModel.class);
                // A new list object is assigned rather than the old one being cleared, so an
                // adapter built earlier keeps its own items until doRefresh hands it the new list.
                serviceList = new ArrayList<>();
                serviceList.addAll(serviceListModel.data);

                for (int i = 0; i < serviceList.size(); i++) {
                    if (selectedCategoryId == serviceList.get(i).category_id) {
                        serviceList.get(i).isChecked = true;
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int responseCode, String message, String errorBody) {

            }
        });
        postRequest.execute();
    }


    /**
     * Uses the same URL as the category request, but with a body built by getsubcat from
     * selectedCategoryId. On success each entry whose id is in selectedSubCategoryId is ticked. On
     * failure subServiceList becomes empty, so the next tap on the field shows the no-category
     * alert.
     */
    private void doRequestForSubCategory() {
        String url = getString(R.string.getCategory);
        JSONObject object = HttpRequestHandler.getInstance().getsubcat(
                selectedCategoryId);

        PostRequest postRequest = new PostRequest(getActivity(), object, url, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String jsonResponse) {

                subServiceListModel = new Gson().fromJson(jsonResponse, ServiceListModel.class);
                subServiceList = new ArrayList<>();
                subServiceList.addAll(subServiceListModel.data);
                for (int i = 0; i < subServiceList.size(); i++) {
                    for (int j = 0; j < selectedSubCategoryId.size(); j++) {
                        // The Integer from the list is unboxed against the int id, so values are
                        // compared. For example, 10 entries and 3 saved ids make 30 comparisons.
                        if (selectedSubCategoryId.get(j) == subServiceList.get(i).category_id) {
                            subServiceList.get(i).isChecked = true;
                        }
                    }

                }


            }

            @Override
            public void onFailedToPostCall(int responseCode, String message, String errorBody) {
                subServiceList = new ArrayList<>();
            }
        });
        postRequest.execute();
    }

    /**
     * Rebuilds serviceList from the full response, keeping names that contain the text regardless
     * of case, then pushes the result to the dialog's adapter. Empty text keeps every entry, while
     * "caf" keeps both "Cafe" and "Internet Cafe". The kept items are the same Data objects, so
     * their isChecked flags survive filtering. It relies on serviceListModel and
     * businessCategoryAdapter already being set.
     */
    void categoryFilter(String text) {
        serviceList = new ArrayList<ServiceListModel.Data>();
        for (ServiceListModel.Data data : serviceListModel.data) {
            if (data.category_name.toLowerCase().contains(text.toLowerCase())) {
                serviceList.add(data);

            }
        }

        businessCategoryAdapter.doRefresh(serviceList);

    }


    /**
     * Filters sub-categories the same way. The adapter then lists the filtered subServiceList, and
     * onSelectSubCategory indexes that same list.
     */
    void subCategoryFilter(String text) {
        subServiceList = new ArrayList<ServiceListModel.Data>();
        for (ServiceListModel.Data data : subServiceListModel.data) {
            if (data.category_name.toLowerCase().contains(text.toLowerCase())) {
                subServiceList.add(data);

            }
        }

        subBusinessCategoryAdpater.doRefresh(subServiceList);

    }

    /**
     * Builds a new, non-cancelable dialog on each opening, with a new adapter over the current
     * serviceList. A row tap updates selectedCategoryId and selectedCategoryName at once through
     * onSelectCategory. OK then commits them to the text view and reloads the sub-categories,
     * while Cancel restores the values saved just below.
     */
    public void showBusinessCategoryDialog() {

        Dialog dialog = new Dialog(requireContext(), R.style.DialogAnimation);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_business_category);
        // The window is made full width with height fitting its content, and its background is set
        // transparent.
        Objects.requireNonNull(dialog.getWindow()).setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }


        // The category chosen before this opening, put back if the dialog is cancelled.
        int savedCategoryId = selectedCategoryId;
        String savedCategoryName = selectedCategoryName;
        RecyclerView rv_business_category = dialog.findViewById(R.id.rv_business_category);
        businessCategoryAdapter = new BusinessCategoryAdapter(requireContext(), serviceList, onClickAction);
        rv_business_category.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv_business_category.setLayoutManager(layoutManager);
        rv_business_category.setNestedScrollingEnabled(false);

        rv_business_category.setAdapter(businessCategoryAdapter);

        EditText et_search = dialog.findViewById(R.id.et_search);
        et_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                categoryFilter(s.toString());
            }
        });
        AppCompatButton btn_cancel = dialog.findViewById(R.id.btn_cancel);
        AppCompatButton btn_ok = dialog.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(view -> {

            // Sub-categories belong to the previous category, so any shown selection is dropped.
            // This also happens when OK is pressed without changing the category.
            if (!tv_sub_category.getText().toString().isEmpty()) {
                tv_sub_category.setText("");
                selectedSubCategoryName.clear();
                selectedSubCategoryId.clear();
            }
            tv_business_category.setText(selectedCategoryName);
            // Resetting the filter puts the full list back in serviceList, so the next opening and
            // onSelectCategory positions work on every category.
            categoryFilter("");
            dialog.dismiss();
            // The new sub-category list is requested for the category committed just above.
            doRequestForSubCategory();
        });
        btn_cancel.setOnClickListener(v -> {
            selectedCategoryId = savedCategoryId;
            selectedCategoryName = savedCategoryName;
            categoryFilter("");
            // Ticks only the restored category across the full list, undoing taps made in the
            // dialog. For example, if 4 was saved and the user tapped 7, 7 is unticked and 4 is
            // ticked again.
            for (ServiceListModel.Data data : serviceList) {
                data.isChecked = data.category_id == selectedCategoryId;
            }
            dialog.dismiss();

        });
        // A dialog built just above is not yet showing, so this branch shows it.
        if (!dialog.isShowing()) {
            dialog.show();
        } else {
            dialog.hide();
        }

    }


    /**
     * Builds a new dialog on each opening but reuses one adapter, refreshed with the current
     * subServiceList. Row taps only flip isChecked through onSelectSubCategory. The selection
     * lists change when the select-all box is toggled or OK is pressed, and Cancel restores the
     * flags from them.
     */
    public void showSubCategoryDialog() {
        Dialog dialog = new Dialog(requireContext(), R.style.DialogAnimation);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_business_subcategory);
        Objects.requireNonNull(dialog.getWindow()).setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        AppCompatTextView tv_title = dialog.findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.tv_select_sub_category));
        AppCompatCheckBox cb_select_all = dialog.findViewById(R.id.cb_select_all);

        // The select-all box is hidden when there is exactly one entry. With zero entries the
        // caller shows an alert and does not open this dialog.
        if (subServiceList.size() == 1) {
            cb_select_all.setVisibility(View.GONE);
        } else {
            cb_select_all.setVisibility(View.VISIBLE);
        }


        RecyclerView rv_business_subcategory = dialog.findViewById(R.id.rv_business_subcategory);
        // Each dialog inflates a new RecyclerView with no adapter, so the setup block below runs
        // on every opening, while the adapter object is kept.
        if (subBusinessCategoryAdpater == null) {
            subBusinessCategoryAdpater = new SubBusinessCategoryAdpater(requireContext(), this);
        }
        subBusinessCategoryAdpater.doRefresh(subServiceList);
        if (rv_business_subcategory.getAdapter() == null) {
            rv_business_subcategory.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            rv_business_subcategory.setLayoutManager(layoutManager);
            rv_business_subcategory.setNestedScrollingEnabled(false);

            rv_business_subcategory.setAdapter(subBusinessCategoryAdpater);
        }
        // The box starts ticked when the counts match, for example 5 entries and 5 saved names. It
        // is set before the listener is attached, so this initial state does not run the listener.
        cb_select_all.setChecked(subServiceList.size() == selectedSubCategoryName.size());
        cb_select_all.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Ticking the box ticks every entry in the current, possibly filtered, list and
            // rewrites the id and name lists to match right away, before OK is pressed.
            if (isChecked) {
                tv_sub_category.setText("");
                selectedSubCategoryId.clear();
                selectedSubCategoryName.clear();
                for (int i = 0; i < subServiceList.size(); i++) {

                    subServiceList.get(i).isChecked = true;

                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(subServiceList.get(i).category_name + ",");
                    selectedSubCategoryId.addAll(Arrays.asList(subServiceList.get(i).category_id));
                    selectedSubCategoryName.addAll(Arrays.asList(String.valueOf(subServiceList.get(i).category_name)));

                    // Inside the loop the text shows only the current entry's name. OK later
                    // replaces it with all names joined.
                    tv_sub_category.setText(stringBuilder.substring(0, stringBuilder.length() - 1));
                }

                subBusinessCategoryAdpater.notifyDataSetChanged();
            }
            // Unticking the box clears both selection lists and unticks every entry in the current
            // list.
            if (!isChecked) {

                for (int i = 0; i < subServiceList.size(); i++) {
                    tv_sub_category.setText("");
                    selectedSubCategoryId.clear();
                    selectedSubCategoryName.clear();
                    subServiceList.get(i).isChecked = false;

                }

                subBusinessCategoryAdpater.notifyDataSetChanged();
            }
        });


        EditText et_search = dialog.findViewById(R.id.et_search);
        et_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                subCategoryFilter(s.toString());
            }
        });
        AppCompatButton btn_cancel = dialog.findViewById(R.id.btn_cancel);
        AppCompatButton btn_ok = dialog.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(view -> {

            // The lists are rebuilt from the ticked entries of the full list, so entries unticked
            // after select-all, or ticked but hidden by the search, count too. The filter is reset
            // first, so subServiceList is also the full list for the next opening.
            subCategoryFilter("");
            tv_sub_category.setText("");
            selectedSubCategoryId.clear();
            selectedSubCategoryName.clear();
            // Entries are walked in list order, so ids and names are appended in the same order
            // and stay index-aligned.
            for (int i = 0; i < subServiceList.size(); i++) {


                if (subServiceList.get(i).isChecked) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(subServiceList.get(i).category_name + ",");
                    selectedSubCategoryId.addAll(Arrays.asList(subServiceList.get(i).category_id));
                    selectedSubCategoryName.addAll(Arrays.asList(String.valueOf(subServiceList.get(i).category_name)));

                    tv_sub_category.setText(stringBuilder.substring(0, stringBuilder.length() - 1));
                }
            }
            // Names are joined with " , ", so ["Tea", "Coffee"] becomes "Tea , Coffee". This
            // replaces any text set inside the loop.
            tv_sub_category.setText(String.join(" , ", selectedSubCategoryName));
            dialog.dismiss();


        });
        // Cancel puts the flags back to the saved selection, so the next OK does not save them.
        btn_cancel.setOnClickListener(v -> {
            subCategoryFilter("");
            // The filter is reset first, so entries hidden by the search get their flags restored
            // too.
            for (ServiceListModel.Data data : subServiceList) {
                data.isChecked = selectedSubCategoryId.contains(data.category_id);
            }
            dialog.dismiss();

        });
        if (!dialog.isShowing()) {
            dialog.show();
        } else {
            dialog.hide();
        }

    }


    /**
     * Called by the host activity with the loaded business. Only data.get(0) is read, so the model
     * must hold at least one record. The method fills the form and the selection fields, loads the
     * category and sub-category lists for the saved category, and copies every field, media entry
     * and opening time into the singleton.
     */
    @Override
    public void onDataReceived(UserBusinessDataModel userBusinessDataModel) {
        business_id = userBusinessDataModel.data.get(0).business_del_id;
        et_business_name.setText(userBusinessDataModel.data.get(0).business_name);
        selectedCategoryId = userBusinessDataModel.data.get(0).business_category.category_id;
        selectedCategoryName = userBusinessDataModel.data.get(0).business_category.category_name;

        // Both requests are sent after selectedCategoryId is set, so the category tick and the
        // sub-category query use the saved category.
        doRequestForCategory();

        doRequestForSubCategory();

        tv_business_category.setText(selectedCategoryName);
        // The saved sub-categories replace any selection from an earlier delivery.
        selectedSubCategoryId.clear();
        selectedSubCategoryName.clear();
        // Saved names are joined with commas and the trailing comma is cut off, so "Tea,Coffee,"
        // becomes "Tea,Coffee".
        if (!userBusinessDataModel.data.get(0).business_sub_category.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < userBusinessDataModel.data.get(0).business_sub_category.size(); i++) {
                stringBuilder.append(userBusinessDataModel.data.get(0).business_sub_category.get(i).businsess_subcategory.Category_name + ",");
                selectedSubCategoryId.addAll(Arrays.asList(userBusinessDataModel.data.get(0).business_sub_category.get(i).Category_id));
                selectedSubCategoryName.addAll(Arrays.asList(String.valueOf(userBusinessDataModel.data.get(0).business_sub_category.get(i).businsess_subcategory.Category_name)));
            }
            tv_sub_category.setText(stringBuilder.substring(0, stringBuilder.length() - 1));
        } else {
            selectedSubCategoryId.clear();
            selectedSubCategoryName.clear();
            tv_sub_category.setText("");
        }
        et_contact_person.setText(userBusinessDataModel.data.get(0).contact_person);

        et_landline_no.setText(userBusinessDataModel.data.get(0).landline_number);
        singletonListBusiness.setBusiness_id(business_id);
        singletonListBusiness.setUser_id(userBusinessDataModel.data.get(0).user_id);
        singletonListBusiness.setBusiness_name(userBusinessDataModel.data.get(0).business_name);
        singletonListBusiness.setCategory_id(selectedCategoryId);
        singletonListBusiness.setSubcategory(selectedSubCategoryId);
        singletonListBusiness.setContact_person(userBusinessDataModel.data.get(0).contact_person);
        singletonListBusiness.setLandline_number(userBusinessDataModel.data.get(0).landline_number);
        singletonListBusiness.setYear_of_establishment(String.valueOf(userBusinessDataModel.data.get(0).year_of_establishment));
        singletonListBusiness.setBusiness_email(userBusinessDataModel.data.get(0).business_email);
        singletonListBusiness.setWebsite(userBusinessDataModel.data.get(0).website);
        singletonListBusiness.setFacebook(userBusinessDataModel.data.get(0).facebook);
        singletonListBusiness.setInstagram(userBusinessDataModel.data.get(0).instagram);
        singletonListBusiness.setTwitter(userBusinessDataModel.data.get(0).twitter);
        singletonListBusiness.setLinkdin(userBusinessDataModel.data.get(0).linkdin);
        singletonListBusiness.setOthers(userBusinessDataModel.data.get(0).other);
        // Existing media are passed on as JSON, each with its own media_type.
        JSONArray mediaArray = new JSONArray();
        // Each media entry becomes an object with "mediaUrl" and "media_type" keys, in the order
        // the server sent them.
        for (int i = 0; i < userBusinessDataModel.data.get(0).business_media.size(); i++) {

            JSONObject media = new JSONObject();

            try {

                media.put("mediaUrl", userBusinessDataModel.data.get(0).business_media.get(i).display_media_url);
                media.put("media_type", userBusinessDataModel.data.get(0).business_media.get(i).media_type);
            } catch (JSONException e) {
                e.printStackTrace();

            }

            mediaArray.put(media);
        }

        singletonListBusiness.setMediaArray(mediaArray);
        // English day names map to numbers, Monday as 1 through Sunday as 7. For example,
        // "Tuesday" from 09:00 to 17:00 becomes (2, "09:00", "17:00"). A day string that matches
        // none of these names is skipped.
        ArrayList<BusinessTimeModel> hour_operation = new ArrayList<>();
        if (userBusinessDataModel.data.get(0).business_time.size() > 0) {
            for (int i = 0; i < userBusinessDataModel.data.get(0).business_time.size(); i++) {


                if (userBusinessDataModel.data.get(0).business_time.get(i).day.equals("Monday")) {
                    hour_operation.add(new BusinessTimeModel(1, userBusinessDataModel.data.get(0).business_time.get(i).Start_time, userBusinessDataModel.data.get(0).business_time.get(i).end_time));
                }
                if (userBusinessDataModel.data.get(0).business_time.get(i).day.equals("Tuesday")) {
                    hour_operation.add(new BusinessTimeModel(2, userBusinessDataModel.data.get(0).business_time.get(i).Start_time, userBusinessDataModel.data.get(0).business_time.get(i).end_time));
                }
                if (userBusinessDataModel.data.get(0).business_time.get(i).day.equals("Wednesday")) {
                    hour_operation.add(new BusinessTimeModel(3, userBusinessDataModel.data.get(0).business_time.get(i).Start_time, userBusinessDataModel.data.get(0).business_time.get(i).end_time));
                }
                if (userBusinessDataModel.data.get(0).business_time.get(i).day.equals("Thursday")) {
                    hour_operation.add(new BusinessTimeModel(4, userBusinessDataModel.data.get(0).business_time.get(i).Start_time, userBusinessDataModel.data.get(0).business_time.get(i).end_time));
                }
                if (userBusinessDataModel.data.get(0).business_time.get(i).day.equals("Friday")) {
                    hour_operation.add(new BusinessTimeModel(5, userBusinessDataModel.data.get(0).business_time.get(i).Start_time, userBusinessDataModel.data.get(0).business_time.get(i).end_time));
                }
                if (userBusinessDataModel.data.get(0).business_time.get(i).day.equals("Saturday")) {
                    hour_operation.add(new BusinessTimeModel(6, userBusinessDataModel.data.get(0).business_time.get(i).Start_time, userBusinessDataModel.data.get(0).business_time.get(i).end_time));
                }
                if (userBusinessDataModel.data.get(0).business_time.get(i).day.equals("Sunday")) {
                    hour_operation.add(new BusinessTimeModel(7, userBusinessDataModel.data.get(0).business_time.get(i).Start_time, userBusinessDataModel.data.get(0).business_time.get(i).end_time));
                }
            }

        }
        singletonListBusiness.setHour_operation(hour_operation);
        // Runs after the fields above are filled. It overwrites user_id with the logged-in user's
        // id.
        setSingletonData();
    }

    /**
     * Flips the tapped entry's flag. The position indexes the current, possibly filtered,
     * subServiceList.
     */
    @Override
    public void onSelectSubCategory(int position) {

        subServiceList.get(position).isChecked = !subServiceList.get(position).isChecked;
    }


    /**
     * Runs the checks in order, and the first one that fails shows its toast and returns false.
     * The landline is optional: it is checked only when not empty. Sub-categories are not checked
     * here.
     */
    private boolean isValid() {
        if (com.dalrolor.advertisement.utility.UtilsValidation.isEmptyEditText(et_business_name)) {
            globals.showToast(getActivity(), getString(R.string.err_empty_business_name));
            return false;
        } else if (com.dalrolor.advertisement.utility.UtilsValidation.isEmptyTextView(tv_business_category)) {
            globals.showToast(getActivity(), getString(R.string.err_empty_business_category));
            return false;
        } else if (com.dalrolor.advertisement.utility.UtilsValidation.isEmptyEditText(et_contact_person)) {
            globals.showToast(getActivity(), getString(R.string.err_empty_contact_person_name));
            return false;
        } else if (com.dalrolor.advertisement.utility.UtilsValidation.isPersonName(et_contact_person)) {
            globals.showToast(getActivity(), getString(R.string.err_valid_contact_person_name));
            return false;
        } else {
            if (!com.dalrolor.advertisement.utility.UtilsValidation.isEmptyEditText(et_landline_no) && com.dalrolor.advertisement.utility.UtilsValidation.isValidLandline(et_landline_no)) {
                globals.showToast(getActivity(), getString(R.string.err_valid_landline_number));
                return false;
            }

        }
        return true;
    }

    /**
     * Writes only the form-backed fields and ids. Fields filled in onDataReceived, such as media,
     * hours and links, are left as they are.
     */
    private void setSingletonData() {
        singletonListBusiness.setBusiness_id(business_id);
        singletonListBusiness.setUser_id(globals.getUserData().data.user_id);
        singletonListBusiness.setBusiness_name(Objects.requireNonNull(et_business_name.getText()).toString());
        singletonListBusiness.setCategory_id(selectedCategoryId);
        singletonListBusiness.setSubcategory(selectedSubCategoryId);
        singletonListBusiness.setContact_person(Objects.requireNonNull(et_contact_person.getText()).toString());
        singletonListBusiness.setLandline_number(Objects.requireNonNull(et_landline_no.getText()).toString());

    }

    /**
     * Single choice: ticks the tapped row and unticks every other row in the current, possibly
     * filtered, list, then records that row's id and name. The text view is updated only when OK
     * is pressed.
     */
    @Override
    public void onSelectCategory(int position) {

        for (int i = 0; i < serviceList.size(); i++) {
            if (position == i) {
                serviceList.get(i).isChecked = true;
            } else {
                serviceList.get(i).isChecked = false;
            }
        }

        selectedCategoryId = serviceList.get(position).category_id;
        selectedCategoryName = serviceList.get(position).category_name;
        businessCategoryAdapter.notifyDataSetChanged();
    }
}
