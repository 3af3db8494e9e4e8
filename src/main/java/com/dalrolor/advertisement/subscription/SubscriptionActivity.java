/*
 * Lists the subscription packages fetched from the server and starts a Razorpay checkout when one
 * is picked. After a successful payment it submits the business listing held in
 * SingletonListBusiness. onCreate binds the views and posts the package request. A successful
 * reply fills packageList and hands it to SubscriptionAdapter, whose select button calls
 * startPayment. Checkout reports back through onPaymentSuccess, which either posts the listing at
 * once or first uploads every pending media file to S3, collecting each uploaded URL into a shared
 * JSON array before doRequestForFinish runs. An accepted listing shows a blocking dialog whose OK
 * clears the shared listing state and returns to DashboardActivity.
 */
package com.dalrolor.advertisement.subscription;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.apis.HttpRequestHandler;
import com.dalrolor.advertisement.apis.PostRequest;
import com.dalrolor.advertisement.apis.ResponseListener;
import com.dalrolor.advertisement.dashboard.DashboardActivity;
import com.dalrolor.advertisement.model.BusinessDetailsModel;
import com.dalrolor.advertisement.model.EditUploadedMediaModel;
import com.dalrolor.advertisement.model.SubscriptionPackageModel;
import com.dalrolor.advertisement.utility.Globals;
import com.dalrolor.advertisement.utility.SingletonListBusiness;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubscriptionActivity extends AppCompatActivity implements PaymentResultListener {

    @BindView(R.id.iv_back)
    AppCompatImageView iv_back;

    @BindView(R.id.rv_offers)
    RecyclerView rv_offers;

    /**
     * Application object cast in init; supplies the user token, user data, toasts and the social
     * list that is reset after finishing.
     */
    Globals globals;
    SubscriptionPackageModel subscriptionPackageModel;
    SubscriptionAdapter subscriptionAdapter;
    /**
     * Rebuilt from the server data on each successful package response and passed to the adapter.
     */
    ArrayList<SubscriptionPackageModel.Data> packageList;
    /**
     * Progress HUD shown while media upload; the upload listeners dismiss it when done or on
     * error.
     */
    KProgressHUD dialog;
    /**
     * Listing built up across screens; its media list decides whether payment success uploads
     * first, and it is cleared once the listing is accepted.
     */
    SingletonListBusiness singletonListBusiness;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_subscription);
        init();
    }

    private void init() {
        globals = (Globals) getApplicationContext();
        // Binding needs the layout set in onCreate, and must be done before the package reply
        // reaches setPackageAdapter, which uses rv_offers.
        ButterKnife.bind(this);
        singletonListBusiness = SingletonListBusiness.getInstance();
        doRequestForSubscription();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        }
    }

    /**
     * Posts an empty JSON body with the user's bearer token. A reply whose res is "1" becomes the
     * package list; any other res, or a failed call, only shows the server message or error text
     * as a toast.
     */
    private void doRequestForSubscription() {
        String url = getString(R.string.getsubscriptionPackagesApp);
        PostRequest postRequest = new PostRequest(this, new JSONObject(), url, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                subscriptionPackageModel = new Gson().fromJson(response, SubscriptionPackageModel.class);
                if (subscriptionPackageModel.res.equals("1")) {
                    packageList = new ArrayList<>();
                    packageList.addAll(subscriptionPackageModel.data);

                    setPackageAdapter();
                } else {
                    globals.showToast(SubscriptionActivity.this, subscriptionPackageModel.message);
                }
            }

            @Override
            public void onFailedToPostCall(int ErrorCode, String text, String requestName) {
                globals.showToast(SubscriptionActivity.this, text);
            }
        });
        postRequest.execute("Bearer " + globals.getUserToken());
    }

    /**
     * Creates the adapter once and reuses it on later calls, refreshing it with the current
     * packageList; tapping a row's select button goes straight to startPayment.
     */
    private void setPackageAdapter() {

        if (subscriptionAdapter == null) {
            subscriptionAdapter = new SubscriptionAdapter(this, data -> {
                startPayment(data);
            });
        }
        subscriptionAdapter.doRefresh(packageList);
        rv_offers.setLayoutManager(new LinearLayoutManager(this));
        rv_offers.setHasFixedSize(true);
        rv_offers.setNestedScrollingEnabled(false);
        rv_offers.setAdapter(subscriptionAdapter);
        // From here on the list neither relayouts nor scrolls by itself, and with nested scrolling
        // off an enclosing scroll container does the scrolling.
        rv_offers.suppressLayout(true);

    }

    /**
     * Builds checkout options from the chosen package and the logged-in user's email and mobile
     * number, then opens checkout over this activity; the result arrives in onPaymentSuccess or
     * onPaymentError. Any exception while building, such as a package_amount that is not an
     * integer string, is only logged, and no checkout appears.
     */
    public void startPayment(SubscriptionPackageModel.Data data) {

        final Checkout checkout = new Checkout();

        try {
            JSONObject options = new JSONObject();
            options.put("name", getString(R.string.app_name));
            options.put("description", data.package_name);
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            options.put("currency", data.currency);
            // Razorpay reads the amount in the currency's smallest unit, so "49900" with INR is
            // 499.00.
            options.put("amount", Integer.parseInt(data.package_amount));

            JSONObject preFill = new JSONObject();
            preFill.put("email", globals.getUserData().data.email_id);
            preFill.put("contact", globals.getUserData().data.mobile_number);

            options.put("prefill", preFill);

            checkout.open(this, options);

        } catch (Exception e) {
            Log.e("Error in payment: ", "Exception" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Starts one S3 upload per selected file into the click-advertisement bucket, each under a new
     * key built from "a_", the current timestamp and the file's extension. Uploads run side by
     * side. Each completion appends a JSON object holding mediaUrl and media_type to
     * menuObjectJsonArray, and the array is stored in the singleton and the listing submitted once
     * its length reaches the number of files.
     */
    private void uploadMedia(ArrayList<EditUploadedMediaModel> selectedMedia) {
        JSONArray menuObjectJsonArray = new JSONArray();
        BasicAWSCredentials credentials = new BasicAWSCredentials("YOUR_AWS_ACCESS_KEY", "YOUR_AWS_SECRET_KEY");

        AmazonS3Client s3Client = new AmazonS3Client(credentials);
        // The JVM system property s3.endpoint points the uploads at another S3 server (this machine's stand-in).
        final String s3Endpoint = System.getProperty("s3.endpoint");
        // Path-style access puts the bucket in the URL path instead of the host name, matching the
        // URL built when an upload completes.
        if (s3Endpoint != null) {
            s3Client.setEndpoint(s3Endpoint);
            s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        }
        TransferUtility transferUtility =
                TransferUtility.builder()
                        .context(this)
                        .awsConfiguration(AWSMobileClient.getInstance().getConfiguration())
                        .s3Client(s3Client)
                        .defaultBucket("click-advertisement")
                        .build();

        // Sets up the handler that pauses and resumes transfers when the network drops;
        // TransferUtility expects it before uploads start.
        TransferNetworkLossHandler.getInstance(this);
        dialog = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setAnimationSpeed(1)
                .setDimAmount(0.5f);
        dialog.setCancellable(false);
        dialog.show();

        for (int i = 0; i < selectedMedia.size(); i++) {
            File file = new File(selectedMedia.get(i).getMediaUrl());

            final JSONObject menuObjectJSON = new JSONObject();
            // Captures the loop index so the listener can read the media type of the matching
            // file.
            final int finalI = i;
            // Keeps everything from the last dot, dot included; for example, photo.jpg gives
            // ".jpg". A name with no dot makes lastIndexOf return -1, and substring then throws.
            String extension = file.getName().substring(file.getName().lastIndexOf("."));
            final String uploadedFilePath = "a_" + globals.getCurrentTimeStamp() + "" + extension;
            TransferObserver uploadObserver =
                    transferUtility.upload("" + uploadedFilePath, file, CannedAccessControlList.PublicRead);

            final TransferObserver finalUploadObserver1 = uploadObserver;
            final TransferListener transferListener = new TransferListener() {

                @Override
                public void onStateChanged(int id, TransferState state) {
                    if (TransferState.COMPLETED == state) {
                        Log.e("percentDone", "COMPLETED" + state);
                        Log.e("upload", finalUploadObserver1.getAbsoluteFilePath());
                        String uploadedUrl = s3Endpoint != null
                                ? s3Endpoint + "/click-advertisement/" + finalUploadObserver1.getKey()
                                : "https://" + "click-advertisement" + ".s3." + "ap-south-1" + ".amazonaws.com/" + finalUploadObserver1.getKey();
                        try {
                            menuObjectJSON.put("mediaUrl", uploadedUrl);
                            menuObjectJSON.put("media_type", selectedMedia.get(finalI).getMediaType());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Completions arrive in any order, so the array follows finishing order
                        // rather than selectedMedia order; each object carries its own media_type.
                        menuObjectJsonArray.put(menuObjectJSON);
                        // Submit the business details once every file has been uploaded
                        if (menuObjectJsonArray.length() == selectedMedia.size()) {
                            dialog.dismiss();
                            singletonListBusiness.setMediaArray(menuObjectJsonArray);

                            doRequestForFinish();

                        } else {
                            if (finalI == selectedMedia.size() - 1) {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }
                        }

                    }
                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                    // For example, 512 of 2048 bytes gives 25; a bytesTotal of 0 yields NaN, which
                    // the int cast turns into 0.
                    int percentDone = (int) ((float) bytesCurrent / bytesTotal * 100.0F);
                    Log.e("percentDone", "" + percentDone);
                }

                @Override
                public void onError(int id, Exception ex) {
                    Log.e("percentDone", "OnError" + ex);
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        globals.showToast(SubscriptionActivity.this, getString(R.string.msg_some_thing_went_wrong));
                    }
                }

            };

            uploadObserver.setTransferListener(transferListener);
        }
    }

    /**
     * Posts the listing JSON that HttpRequestHandler builds from the singleton, including any
     * media array set by uploadMedia. Only res "1" with a non-null Business opens the success
     * dialog; anything else toasts the server message.
     */
    private void doRequestForFinish() {
        String url = getString(R.string.addBusinessDetail);
        JSONObject object = HttpRequestHandler.getInstance().getListBusinessDetail(singletonListBusiness);
        PostRequest postRequest = new PostRequest(this, object, url, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                BusinessDetailsModel businessDetailsModel = new Gson().fromJson(response, BusinessDetailsModel.class);
                if (businessDetailsModel.res.equals("1") && businessDetailsModel.Business != null) {
                    showAlertAllowForListBusiness();
                } else {
                    globals.showToast(SubscriptionActivity.this, businessDetailsModel.message);
                }
            }

            @Override
            public void onFailedToPostCall(int ErrorCode, String text, String requestName) {
                globals.showToast(SubscriptionActivity.this, text);
            }
        });
        postRequest.execute("Bearer " + globals.getUserToken());
    }

    /**
     * The dialog cannot be cancelled, so the only way out is OK, which resets globals.socialList
     * and the shared listing, opens DashboardActivity and finishes this activity.
     */
    public void showAlertAllowForListBusiness() {
        final Dialog dialog = new Dialog(this, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_alert);

        if (dialog.getWindow() != null) {
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        AppCompatButton btn_ok = dialog.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(v -> {
            btn_ok.setText(R.string.btn_ok);
            globals.socialList = new ArrayList<>();
            singletonListBusiness.clearInstance();
            startActivity(new Intent(this, DashboardActivity.class));
            finish();
            dialog.dismiss();
        });

        dialog.show();
    }


    /**
     * With no pending media the listing is submitted at once; otherwise the media are uploaded
     * first and submission follows the last completed upload. Exceptions while starting either
     * path are logged and shown as a generic error toast; the payment id s is not used.
     */
    @Override
    public void onPaymentSuccess(String s) {
        try {
            if (singletonListBusiness.getMedia().isEmpty()) {
                doRequestForFinish();
            } else {
                singletonListBusiness.getMedia().size();
                uploadMedia(singletonListBusiness.getMedia());
            }
        } catch (Exception e) {
            Log.e("PaymentSuccess", "Exception in onPaymentSuccess", e);
            globals.showToast(this, getString(R.string.msg_some_thing_went_wrong));
        }
    }

    @Override
    public void onPaymentError(int i, String s) {

    }
}
