/*
 * Lets the user edit a business's contact mobile numbers and save them to the server. The numbers
 * arrive in the launching intent as one comma-separated string: the first fills the layout's
 * et_mobile_no1, and each further one gets its own row, built in code with a close icon. The rows
 * currently shown are tracked in mobilenoArray, which add and remove actions keep in step with the
 * screen. Saving runs isValid, then getMobileNoData to copy non-empty texts into mobileNoList,
 * then a POST of that list with business_del_id. A successful reply returns RESULT_OK and closes
 * the screen.
 */
package com.dalrolor.advertisement.edit_business;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.apis.HttpRequestHandler;
import com.dalrolor.advertisement.apis.PostRequest;
import com.dalrolor.advertisement.apis.ResponseListener;
import com.dalrolor.advertisement.model.CommonModel;
import com.dalrolor.advertisement.utility.Globals;
import com.dalrolor.advertisement.utility.UtilsValidation;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import org.json.JSONObject;

public class ContactDetailsActivity extends AppCompatActivity {

    Globals globals;
    /**
     * Number used for the next added field's hint suffix and view id. It starts at 2 because field
     * 1 is et_mobile_no1 from the layout.
     */
    int numberOfmnoLines = 2;
    /**
     * Filled only by getMobileNoData and sent by doRequestForUpdateBusinessContactDetails.
     */
    ArrayList<String> mobileNoList = new ArrayList<>();
    /**
     * Every number field on screen, including et_mobile_no1. Its size enforces the five-field
     * limit and decides which fields are validated and sent.
     */
    ArrayList<AppCompatEditText> mobilenoArray = new ArrayList<>();
    String Mobileno;
    int business_del_id;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.iv_back)
    AppCompatImageView iv_back;

    @BindView(R.id.tv_add_mobile_no)
    AppCompatTextView tv_add_mobile_no;

    @BindView(R.id.btn_save)
    AppCompatButton btn_save;

    @BindView(R.id.et_mobile_no1)
    AppCompatEditText et_mobile_no1;

    @BindView(R.id.linear_layout_mobileno)
    LinearLayoutCompat linear_layout_mobileno;

    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_details);
        init();

    }

    private void init() {

        ButterKnife.bind(this);
        globals = (Globals) getApplicationContext();

        setupToolbar();
        if (getIntent() != null) {
            Mobileno = getIntent().getStringExtra("mobile_number");
            // The default is the field's current value, which is 0 at this point, so a missing
            // extra gives id 0.
            business_del_id = getIntent().getIntExtra("business_del_id", business_del_id);
        }

        setMobileData();
    }

    @OnClick({R.id.tv_add_mobile_no, R.id.btn_save})
    public void onClickEvent(View v) {

        switch (v.getId()) {
            case R.id.tv_add_mobile_no:
                // With fewer than 5 fields a new one is added. At 5 a toast is shown instead, so
                // the screen holds at most five numbers including the first.
                if (mobilenoArray.size() < 5) {
                    addMobileNo();
                } else {
                    globals.showToast(ContactDetailsActivity.this, getString(R.string.msg_ycnamt5mno));
                }
                break;

            case R.id.btn_save:
                // The order matters: mobileNoList is rebuilt only after every field passes, and
                // the request reads that list.
                if (isValid()) {
                    getMobileNoData();
                    doRequestForUpdateBusinessContactDetails(business_del_id);
                }
                break;
        }
    }


    private void setupToolbar() {

        setSupportActionBar(toolbar);
        tv_title.setText(getString(R.string.tv_contact_details));
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(view -> onBackPressed());
    }

    private void setMobileData() {

        // split always returns at least one element for a non-null string, so the size check below
        // always passes. For example "a,b" puts a in et_mobile_no1 and builds one extra row for b.
        String[] separated = Mobileno.split(",");
        ArrayList<String> listNames = new ArrayList<>(Arrays.asList(separated));

        if (listNames.size() > 0) {
            for (int i = 0; i < listNames.size(); i++) {

                if (i == 0) {
                    mobilenoArray.add(et_mobile_no1);
                    et_mobile_no1.setText(listNames.get(i));

                } else {
                    RelativeLayout relativeLayout = new RelativeLayout(this);
                    LinearLayoutCompat.LayoutParams relativelayParams = new LinearLayoutCompat.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    relativelayParams.setMargins(0, 10, 0, 0);
                    relativeLayout.setLayoutParams(relativelayParams);

                    ImageView imageView = new ImageView(this);
                    RelativeLayout.LayoutParams lineLayoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                    lineLayoutParams.setMargins(5, 5, 5, 5);
                    lineLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    lineLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                    imageView.setLayoutParams(lineLayoutParams);
                    imageView.setPadding(10, 10, 10, 10);

                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.btn_close));

                    // One more than the fields shown so far, so three entries give rows 2 and 3.
                    numberOfmnoLines = mobilenoArray.size() + 1;
                    AppCompatEditText nameEditText = new AppCompatEditText(this);
                    RelativeLayout.LayoutParams inputLayoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    nameEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                    nameEditText.setLayoutParams(inputLayoutParams);
                    nameEditText.setBackground(getResources().getDrawable(R.drawable.edt_bg_selector));
                    nameEditText.setEllipsize(TextUtils.TruncateAt.END);
                    nameEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    nameEditText.setMaxLines(1);
                    nameEditText.setMaxEms(10);
                    nameEditText.setSingleLine(true);
                    nameEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._12ssp));
                    nameEditText.setTypeface(ResourcesCompat.getFont(this, R.font.open_sans_regular));
                    nameEditText.setHint(getString(R.string.hint_enter_mobile_number) + " " + numberOfmnoLines);

                    // An empty entry, as from "a,,b", gets no row and is not tracked. Only its
                    // unused views and listener are created.
                    if (!listNames.get(i).equals("")) {
                        nameEditText.setText(listNames.get(i));
                        nameEditText.setId(numberOfmnoLines);
                        relativeLayout.addView(nameEditText);
                        relativeLayout.addView(imageView);
                        mobilenoArray.add(nameEditText);
                        numberOfmnoLines++;

                        linear_layout_mobileno.addView(relativeLayout);
                    }

                    // Removing a row takes the field and icon out of their container and out of
                    // mobilenoArray, so that number is neither validated nor sent.
                    imageView.setOnClickListener(v -> {

                        relativeLayout.removeView(nameEditText);
                        relativeLayout.removeView(imageView);
                        nameEditText.setHint(getString(R.string.hint_enter_mobile_number) + " " + numberOfmnoLines);
                        nameEditText.setId(numberOfmnoLines);
                        numberOfmnoLines--;
                        mobilenoArray.remove(nameEditText);

                    });
                }
            }
        }
    }

    private void doRequestForUpdateBusinessContactDetails(int business_del_id) {
        String postUrl = getString(R.string.updateBusinessContactNumberApp);
        // The JSON body is built from mobileNoList, so getMobileNoData must run first.
        JSONObject parameters = (HttpRequestHandler.getInstance()).getBusinessContactJson(business_del_id, mobileNoList);

        PostRequest postRequest = new PostRequest(ContactDetailsActivity.this, parameters, postUrl, true, true, new ResponseListener() {

            @Override
            public void onSucceedToPostCall(String response) {
                CommonModel commonModel = new Gson().fromJson(response, CommonModel.class);
                // Only a res of "1" counts as success. The activity then finishes with RESULT_OK
                // and shows the server message. Any other res keeps the screen open and shows the
                // message.
                if (commonModel.res.equals("1")) {
                    setResult(RESULT_OK);
                    finish();
                    globals.showToast(ContactDetailsActivity.this, commonModel.message);
                } else {
                    globals.showToast(ContactDetailsActivity.this, commonModel.message);
                }

            }

            @Override
            public void onFailedToPostCall(int errorCode, String message, String errorBody) {
                globals.showToast(ContactDetailsActivity.this, message);

            }
        });
        // The request carries the stored user token as a Bearer authorization value.
        postRequest.execute("Bearer " + globals.getUserToken());
    }


    private void addMobileNo() {

        RelativeLayout relativeLayout = new RelativeLayout(this);
        LinearLayoutCompat.LayoutParams relativelayParams = new LinearLayoutCompat.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativelayParams.setMargins(0, 10, 0, 0);
        relativeLayout.setLayoutParams(relativelayParams);

        AppCompatImageView imageView = new AppCompatImageView(this);
        RelativeLayout.LayoutParams lineLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        lineLayoutParams.setMargins(5, 5, 5, 5);
        lineLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        lineLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        imageView.setLayoutParams(lineLayoutParams);
        imageView.setPadding(10, 10, 10, 10);

        imageView.setImageDrawable(getResources().getDrawable(R.drawable.btn_close));

        AppCompatEditText nameEditText = new AppCompatEditText(this);
        LinearLayoutCompat.LayoutParams inputLayoutParams = new LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        // Caps input at 10 characters. isValid then rejects anything shorter, so only exactly 10
        // digits pass.
        nameEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        nameEditText.setLayoutParams(inputLayoutParams);
        nameEditText.setBackground(getResources().getDrawable(R.drawable.edt_bg_selector));
        nameEditText.setEllipsize(TextUtils.TruncateAt.END);
        nameEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        nameEditText.setMaxLines(1);
        nameEditText.setMaxEms(10);
        nameEditText.setSingleLine(true);
        nameEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._12ssp));
        nameEditText.setTypeface(ResourcesCompat.getFont(this, R.font.open_sans_regular));
        // Hint and id use the counter before it is incremented. On a screen opened with a single
        // number, the first added field reads "... 2" and has id 2.
        nameEditText.setHint(getString(R.string.hint_enter_mobile_number) + " " + numberOfmnoLines);
        nameEditText.setId(numberOfmnoLines);

        relativeLayout.addView(nameEditText);
        relativeLayout.addView(imageView);
        linear_layout_mobileno.addView(relativeLayout);

        numberOfmnoLines++;
        mobilenoArray.add(nameEditText);

        imageView.setOnClickListener(v -> {
            relativeLayout.removeView(nameEditText);
            relativeLayout.removeView(imageView);
            // The counter goes down before the hint and id are reset, which gives the next added
            // field the number just freed.
            numberOfmnoLines--;
            nameEditText.setHint(getString(R.string.hint_enter_mobile_number) + " " + numberOfmnoLines);
            nameEditText.setId(numberOfmnoLines);
            mobilenoArray.remove(nameEditText);

        });
    }

    public void getMobileNoData() {
        // Cleared first so a save after an earlier failed request does not send numbers twice.
        mobileNoList.clear();
        String postn[] = new String[mobilenoArray.size()];
        for (int i = 0; i < mobilenoArray.size(); i++) {

            postn[i] = Objects.requireNonNull(mobilenoArray.get(i).getText()).toString();
            // Empty texts are skipped. After isValid passes none remain, so every tracked field is
            // sent in screen order.
            if (!postn[i].equals("")) {
                mobileNoList.add(Objects.requireNonNull(postn[i]));
            }
        }
    }


    private boolean isValid() {

        if (UtilsValidation.isEmptyEditText(et_mobile_no1)) {
            globals.showToast(ContactDetailsActivity.this, getString(R.string.err_empty_mobile_number));
            return false;

        } else if (UtilsValidation.isValidMobileNumber(et_mobile_no1)) {
            globals.showToast(ContactDetailsActivity.this, getString(R.string.err_valid_mobile_number));
            return false;
        } else {

            // Every tracked field, including et_mobile_no1, must be non-empty and exactly 10
            // characters long. The first failing field stops the check and shows one toast.
            for (int i = 0; i < mobilenoArray.size(); i++) {

                if (Objects.requireNonNull(mobilenoArray.get(i).getText()).toString().equals("")) {
                    globals.showToast(ContactDetailsActivity.this, getString(R.string.err_empty_mobile_no));
                    return false;
                } else if (Objects.requireNonNull(mobilenoArray.get(i).getText()).toString().length() != 10) {
                    globals.showToast(ContactDetailsActivity.this, getString(R.string.err_valid_mobile_number));
                    return false;
                }
            }
            return true;
        }
    }

}
