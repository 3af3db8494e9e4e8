/*
 * Lets the user edit up to five WhatsApp numbers for one business and send them to the server.
 * init reads a comma-separated number string and a business id from the launching intent and turns
 * the string into fields: the first number goes into the layout's own field, and each later
 * non-empty number gets a new removable row. Every field that counts is kept in whatsappnoArray,
 * which the add cap, isValid and getWhatsappNoData all read, while numberOfwnoLines holds the
 * number shown in the next row's hint and used as its view id. Saving either finishes at once when
 * the first field is empty, or validates, collects the non-empty texts into whatsappNoList and
 * posts them, closing with RESULT_OK only when the server answers res "1".
 */
package com.dalrolor.advertisement.edit_business;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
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
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Entire Screen for update whatsapp numbers
 *
 */
public class WhatsappDetailActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.et_whatsapp_no1)
    AppCompatEditText et_whatsapp_no1;

    @BindView(R.id.tv_add_whatsapp_no)
    AppCompatTextView tv_add_whatsapp_no;

    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;

    @BindView(R.id.btn_save)
    AppCompatButton btn_save;

    @BindView(R.id.linear_layout_whatsappno)
    LinearLayoutCompat linear_layout_whatsappno;

    @BindView(R.id.iv_back)
    AppCompatImageView iv_back;


    /**
     * Number for the next added row's hint and view id; it starts at 2 because the layout's first
     * field is number 1, and setWhatsappData moves it past any loaded rows.
     */
    int numberOfwnoLines = 2;


    /**
     * Read from the intent extra "business_del_id"; it stays 0 when the extra is absent, since its
     * own value is passed as the default.
     */
    int business_del_id;
    /**
     * Comma-separated numbers from the intent extra "whatsapp_number", split into fields by
     * setWhatsappData.
     */
    String Whatsappno;
    Globals globals;

    /**
     * Filled by getWhatsappNoData just before the request; this is the list that
     * doRequestForUpdateBusinessContactDetails sends.
     */
    ArrayList<String> whatsappNoList = new ArrayList<>();
    /**
     * Every field whose text counts, the first field included once data is loaded; its size caps
     * additions, and deleting a row takes that row's field out of it.
     */
    ArrayList<AppCompatEditText> whatsappnoArray = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because ButterKnife.bind looks up the annotated
        // views in it.
        setContentView(R.layout.activity_whatsapp_detail);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        // The cast requires the application object to be a Globals; it supplies the toasts and the
        // user token used below.
        globals = (Globals) getApplicationContext();

        setupToolbar();

        // Both extras are read before setWhatsappData, which splits Whatsappno.
        if (getIntent() != null) {
            Whatsappno = getIntent().getStringExtra("whatsapp_number");
            business_del_id = getIntent().getIntExtra("business_del_id", business_del_id);
        }


        setWhatsappData();

    }


    @OnClick({R.id.tv_add_whatsapp_no, R.id.btn_save})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_add_whatsapp_no:
                // The count includes the first field, so at most four rows can be added beside it;
                // once five fields exist, the toast is shown instead.
                if (whatsappnoArray.size() < 5) {
                    addWhatsappNo();
                } else {
                    globals.showToast(WhatsappDetailActivity.this, getString(R.string.msg_ycnamt5wno));
                }
                break;

            case R.id.btn_save:

                // An empty first field closes the screen with RESULT_OK and a not-updated toast,
                // without sending anything, even if added rows hold text.
                if (UtilsValidation.isEmptyEditText(et_whatsapp_no1)) {
                    setResult(RESULT_OK);
                    finish();
                    globals.showToast(WhatsappDetailActivity.this, getString(R.string.msg_whatsappno_not_updated));
                } else if (isValid()) {
                    getWhatsappNoData();
                    doRequestForUpdateBusinessContactDetails(business_del_id);
                }
                break;

        }
    }


    private void setupToolbar() {
        setSupportActionBar(toolbar);
        tv_title.setText(getString(R.string.tv_whatsappno_detial));
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(v -> onBackPressed());

    }

    private void setWhatsappData() {
        // split drops trailing empty strings, so "a,b," gives two entries and "," gives none,
        // which the size check then skips; an inner empty entry such as the one in "a,,b" stays.
        String[] mWhatsapp_array = Whatsappno.split(",");

        List<String> mWhatsappNo = new ArrayList<>(Arrays.asList(mWhatsapp_array));

        if (mWhatsappNo.size() > 0) {
            for (int i = 0; i < mWhatsappNo.size(); i++) {
                // The first entry always goes into the layout's own field, and that field is
                // registered in whatsappnoArray only here.
                if (i == 0) {
                    whatsappnoArray.add(et_whatsapp_no1);
                    et_whatsapp_no1.setText(mWhatsappNo.get(i));
                } else {

                    // Row container for an additional number
                    RelativeLayout relativeLayout = new RelativeLayout(WhatsappDetailActivity.this);
                    LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams
                            (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 10, 0, 0);
                    relativeLayout.setLayoutParams(layoutParams);

                    // Close icon to delete the row
                    ImageView imageView = new ImageView(WhatsappDetailActivity.this);
                    RelativeLayout.LayoutParams imageViews = new RelativeLayout
                            .LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    imageViews.setMargins(5, 5, 5, 5);
                    imageViews.addRule(RelativeLayout.CENTER_VERTICAL);
                    imageViews.addRule(RelativeLayout.ALIGN_PARENT_END);
                    imageView.setLayoutParams(imageViews);
                    imageView.setPadding(10, 10, 10, 10);
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.btn_close));


                    // Input box for the number
                    numberOfwnoLines = whatsappnoArray.size() + 1;
                    final AppCompatEditText editText = new AppCompatEditText(
                            WhatsappDetailActivity.this);
                    RelativeLayout.LayoutParams edtParam = new
                            RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);

                    InputFilter[] FilterArray = new InputFilter[1];
                    FilterArray[0] = new InputFilter.LengthFilter(10); //Filter to 10 characters
                    editText.setFilters(FilterArray);

                    editText.setLayoutParams(edtParam);
                    editText.setBackground(getResources().getDrawable(R.drawable.edt_bg_selector));
                    editText.setEllipsize(TextUtils.TruncateAt.END);
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    editText.setMaxLines(1);
                    editText.setSingleLine(true);
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._12ssp));
                    editText.setTypeface(ResourcesCompat.getFont(
                            WhatsappDetailActivity.this, R.font.open_sans_regular));

                    editText.setHint(getString(R.string.hint_enter_whatsapp_number) + " " +
                            numberOfwnoLines);


                    final RelativeLayout finalRlTxtDel = relativeLayout;
                    final ImageView finalImgViewDel = imageView;
                    final AppCompatEditText finalEtCopy = editText;

                    // Rows for empty entries are built but never attached or registered, so "a,,b"
                    // shows two fields; the counter still ends one past the registered count, for
                    // example 3 in that case and 4 after "111,222,333".
                    if (!mWhatsappNo.get(i).equals("")) {
                        editText.setText(mWhatsappNo.get(i));
                        editText.setId(numberOfwnoLines);
                        relativeLayout.addView(editText);
                        relativeLayout.addView(imageView);
                        whatsappnoArray.add(editText);
                        numberOfwnoLines++;
                        linear_layout_whatsappno.addView(relativeLayout);
                    }


                    // Deleting empties the row but leaves it in the container. The field's hint
                    // and id take the current counter before the counter drops by one, and the
                    // field leaves whatsappnoArray, so it is neither validated nor sent.
                    imageView.setOnClickListener(v -> {

                        finalRlTxtDel.removeView(finalEtCopy);
                        finalRlTxtDel.removeView(finalImgViewDel);

                        finalEtCopy.setHint(getString(R.string.hint_enter_whatsapp_number) + " " +
                                numberOfwnoLines);
                        finalEtCopy.setId(numberOfwnoLines);

                        numberOfwnoLines--;
                        whatsappnoArray.remove(finalEtCopy);
                    });

                }

            }
        }


    }

    private void doRequestForUpdateBusinessContactDetails(int business_del_id) {


        // The endpoint comes from a string resource, and the body is built from the id and
        // whatsappNoList, so getWhatsappNoData must run before this.
        String URL = getString(R.string.updateBusinessWhatsappNumberApp);
        JSONObject user_params = HttpRequestHandler.getInstance().
                getBusinessWhatsappNoJson(business_del_id, whatsappNoList);

        PostRequest postRequest = new PostRequest(this, user_params, URL, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String result) {
                CommonModel commonModel = new Gson().fromJson(result, CommonModel.class);
                // Only res "1" counts as success: the screen returns RESULT_OK and closes. Any
                // other value keeps it open and shows the server's message.
                if (commonModel.res.equals("1")) {
                    setResult(RESULT_OK);
                    finish();
                    globals.showToast(WhatsappDetailActivity.this, commonModel.message);
                } else {
                    globals.showToast(WhatsappDetailActivity.this, commonModel.message);
                }
            }

            @Override
            public void onFailedToPostCall(int errorStatus, String message, String error) {
                // On failure only the message is shown; the screen and its fields stay as they
                // are.
                globals.showToast(WhatsappDetailActivity.this, message);
            }
        });
        postRequest.execute("Bearer " + globals.getUserToken());
    }


    // Adds a new removable whatsapp number row

    @SuppressLint("StringFormatMatches")
    private void addWhatsappNo() {

        // Builds the same row shape as setWhatsappData: a full-width row with a 10px top margin,
        // the field filling it and the close icon centred at its end.
        RelativeLayout relativeLayout = new RelativeLayout(WhatsappDetailActivity.this);
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        relativeLayout.setLayoutParams(layoutParams);

        // Close icon to delete the row
        AppCompatImageView imageView = new AppCompatImageView(WhatsappDetailActivity.this);
        RelativeLayout.LayoutParams imageViews = new RelativeLayout
                .LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageViews.setMargins(5, 5, 5, 5);
        imageViews.addRule(RelativeLayout.CENTER_VERTICAL);
        imageViews.addRule(RelativeLayout.ALIGN_PARENT_END);
        imageView.setLayoutParams(imageViews);
        imageView.setPadding(10, 10, 10, 10);
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.btn_close));
        final AppCompatEditText editText = new AppCompatEditText(
                WhatsappDetailActivity.this);
        LinearLayoutCompat.LayoutParams edtParam = new
                LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT);

        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(10); //Filter to 10 characters
        editText.setFilters(FilterArray);

        editText.setLayoutParams(edtParam);
        editText.setBackground(getResources().getDrawable(R.drawable.edt_bg_selector));
        editText.setEllipsize(TextUtils.TruncateAt.END);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setMaxLines(1);
        editText.setSingleLine(true);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._12ssp));
        editText.setTypeface(ResourcesCompat.getFont(WhatsappDetailActivity.this, R.font.open_sans_regular));

        // The hint and id take the counter before it is incremented: with one loaded number, the
        // first added row shows 2 and the counter becomes 3.
        editText.setHint(getString(R.string.hint_enter_whatsapp_number) + " " + numberOfwnoLines);
        editText.setId(numberOfwnoLines);
        relativeLayout.addView(editText);
        relativeLayout.addView(imageView);
        linear_layout_whatsappno.addView(relativeLayout);
        numberOfwnoLines++;

        whatsappnoArray.add(editText);


        final RelativeLayout finalRlTxtDel = relativeLayout;
        final ImageView finalImgViewDel = imageView;
        final AppCompatEditText finalEtCopy = editText;
        // Unlike the loaded rows, this handler lowers the counter before resetting the hint and
        // id. The emptied row stays in the container, and the field leaves whatsappnoArray.
        imageView.setOnClickListener(v -> {

            finalRlTxtDel.removeView(finalEtCopy);
            finalRlTxtDel.removeView(finalImgViewDel);

            numberOfwnoLines--;
            finalEtCopy.setHint(getString(R.string.hint_enter_whatsapp_number) + " " +
                    numberOfwnoLines);
            finalEtCopy.setId(numberOfwnoLines);

            whatsappnoArray.remove(finalEtCopy);
        });


    }


    /**
     * Rebuilds whatsappNoList from scratch on each save, in field order and skipping empty fields,
     * so removed rows and blank inputs are never sent; fields "9876543210", "" and "9123456780"
     * give two entries.
     */
    public void getWhatsappNoData() {
        whatsappNoList.clear();
        String[] mphone_array = new String[whatsappnoArray.size()];
        for (int i = 0; i < whatsappnoArray.size(); i++) {
            mphone_array[i] = Objects.requireNonNull(whatsappnoArray.get(i).getText()).toString();
            if (!mphone_array[i].equals("")) {
                whatsappNoList.add(Objects.requireNonNull(mphone_array[i]));
            }
        }

    }

    /**
     * Empty texts pass unchecked. Every other length must be exactly 10: "7" and "98765" fail,
     * "9876543210" passes. Added rows are capped at 10 by their filter, but the first field
     * depends on the layout.
     */
    private boolean isValid() {
        // Stops at the first field of the wrong length, so only one toast appears however many
        // fields are wrong.
        for (int i = 0; i < whatsappnoArray.size(); i++) {
            if (whatsappnoArray.get(i).getText().toString().length() > 0) {
                if (whatsappnoArray.get(i).getText().toString().length() != 10) {
                    globals.showToast(WhatsappDetailActivity.this,
                            getString(R.string.err_valid_whatsapp_no));
                    return false;
                }
            }
        }
        return true;
    }


}
