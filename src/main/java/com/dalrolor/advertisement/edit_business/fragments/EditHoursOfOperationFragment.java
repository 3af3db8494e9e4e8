/*
 * Shows and edits seven opening-hour rows and, while its tab is selected, sends the whole business
 * edit. The host activity pushes loaded data in through onBusinessDataReceived, which fills the
 * rows and the referral block. Picking, clearing and copying times reuse static helpers from
 * HoursOfOperationFragment. Selecting this tab points the activity's shared button at doUpdate.
 * doUpdate saves the hours into the SingletonListBusiness instance, uploads any local media to S3
 * through TransferUtility, and only then calls doRequestForUpdate. The startViews and endViews
 * arrays are the shared state every step indexes by day.
 */
package com.dalrolor.advertisement.edit_business.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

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
import com.dalrolor.advertisement.edit_business.EditBusinessProfileActivity;
import com.dalrolor.advertisement.listbusiness.fragments.HoursOfOperationFragment;
import com.dalrolor.advertisement.model.CommonModel;
import com.dalrolor.advertisement.model.EditUploadedMediaModel;
import com.dalrolor.advertisement.model.UserBusinessDataModel;
import com.dalrolor.advertisement.utility.Globals;
import com.dalrolor.advertisement.utility.SingletonListBusiness;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hours tab of the business edit screen (row 0 is Monday). On its tab the shared button sends the
 * whole edit: media picked as local files go up to S3 first, then updateBusinessDetail.
 */
public class EditHoursOfOperationFragment extends Fragment implements EditBusinessProfileActivity.OnHoursDataReceivedListener {

    @BindView(R.id.tv_time_start)
    AppCompatTextView tv_time_start;
    @BindView(R.id.tv_time_start1)
    AppCompatTextView tv_time_start1;
    @BindView(R.id.tv_time_start2)
    AppCompatTextView tv_time_start2;
    @BindView(R.id.tv_time_start3)
    AppCompatTextView tv_time_start3;
    @BindView(R.id.tv_time_start4)
    AppCompatTextView tv_time_start4;
    @BindView(R.id.tv_time_start5)
    AppCompatTextView tv_time_start5;
    @BindView(R.id.tv_time_start6)
    AppCompatTextView tv_time_start6;
    @BindView(R.id.tv_time_end)
    AppCompatTextView tv_time_end;
    @BindView(R.id.tv_time_end1)
    AppCompatTextView tv_time_end1;
    @BindView(R.id.tv_time_end2)
    AppCompatTextView tv_time_end2;
    @BindView(R.id.tv_time_end3)
    AppCompatTextView tv_time_end3;
    @BindView(R.id.tv_time_end4)
    AppCompatTextView tv_time_end4;
    @BindView(R.id.tv_time_end5)
    AppCompatTextView tv_time_end5;
    @BindView(R.id.tv_time_end6)
    AppCompatTextView tv_time_end6;
    @BindView(R.id.tv_refer_code)
    AppCompatTextView tv_refer_code;
    @BindView(R.id.tv_reference_name)
    AppCompatTextView tv_reference_name;
    @BindView(R.id.check_select_all)
    AppCompatCheckBox check_select_all;
    @BindView(R.id.ll_refer_code)
    LinearLayoutCompat ll_refer_code;

    /**
     * Row order of the screen. indexOf on a server day name gives its row, so names must match
     * exactly: "Wednesday" gives 2, which is tv_time_start2. Any other spelling is skipped.
     */
    static final List<String> DAYS = Arrays.asList("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday");
    /**
     * Delete icons in row order; clearRow gets this array together with the clicked id, so
     * position i here must be the same day as startViews[i].
     */
    int[] deleteIds = {R.id.iv_del_1, R.id.iv_del_2, R.id.iv_del_3, R.id.iv_del_4, R.id.iv_del_5, R.id.iv_del_6, R.id.iv_del_7};
    AppCompatTextView[] startViews;
    AppCompatTextView[] endViews;
    Globals globals;
    SingletonListBusiness singletonListBusiness;
    EditBusinessProfileActivity editBusinessProfileActivity;
    /**
     * Kept as a field so the transfer callbacks can dismiss the HUD when the last file completes
     * or one fails.
     */
    KProgressHUD dialog;

    public static EditHoursOfOperationFragment newInstance() {
        return new EditHoursOfOperationFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the host is EditBusinessProfileActivity; requireNonNull fails fast when
        // there is no host, before the listener is registered.
        editBusinessProfileActivity = (EditBusinessProfileActivity) getActivity();
        Objects.requireNonNull(editBusinessProfileActivity).setBusinessHoursDataListener(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_hours_of_operation, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds against the activity, so the ids are searched in the activity's whole view
        // hierarchy rather than only in this fragment's view.
        ButterKnife.bind(this, requireActivity());
        globals = (Globals) requireActivity().getApplicationContext();
        singletonListBusiness = SingletonListBusiness.getInstance();
        // Both arrays follow DAYS order and must exist before onBusinessDataReceived or any helper
        // indexes them.
        startViews = new AppCompatTextView[]{tv_time_start, tv_time_start1, tv_time_start2, tv_time_start3, tv_time_start4, tv_time_start5, tv_time_start6};
        endViews = new AppCompatTextView[]{tv_time_end, tv_time_end1, tv_time_end2, tv_time_end3, tv_time_end4, tv_time_end5, tv_time_end6};

        check_select_all.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // Only checking the box copies Monday's times to every row; unchecking leaves the
                // rows as they are.
                HoursOfOperationFragment.copyFirstDayToAll(startViews, endViews);
            }
        });

        // On its own tab the shared button reads Update and sends the whole edit.
        editBusinessProfileActivity.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String tabtitle = Objects.requireNonNull(tab.getText()).toString();
                // The tab is recognised by its title in the user's chosen language, so this
                // resolved string must equal the adapter's hours-tab title.
                if (tabtitle.equals(EditAdditionalInfoFragment.getLocaleStringResource(new Locale(globals.getLanguage()), R.string.tv_hours_of_operation, getActivity()))) {
                    editBusinessProfileActivity.btn_update.setText(R.string.btn_update);
                    // Replaces whatever listener another tab set, so the button sends the update
                    // only while this tab was the last one selected.
                    editBusinessProfileActivity.btn_update.setOnClickListener(v -> doUpdate());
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

    @Override
    public void onBusinessDataReceived(UserBusinessDataModel businessData) {
        // Only the first entry is read, so the list must not be empty.
        UserBusinessDataModel.Data data = businessData.data.get(0);
        // All rows are blanked first, so days missing from business_time show empty instead of
        // keeping earlier text.
        for (int i = 0; i < 7; i++) {
            startViews[i].setText("");
            endViews[i].setText("");
        }
        for (UserBusinessDataModel.Business_time time : data.business_time) {
            int i = DAYS.indexOf(time.day);
            if (i >= 0) {
                startViews[i].setText(time.Start_time);
                endViews[i].setText(time.end_time);
            }
        }
        // The referral block shows only when reference_id is non-zero and the reference object is
        // present; a zero id hides it even if the object came back.
        if (data.reference_id != 0 && data.business_user_reference != null) {
            ll_refer_code.setVisibility(View.VISIBLE);
            tv_refer_code.setText(data.business_user_reference.unique_code);
            tv_reference_name.setText(data.business_user_reference.first_name + " " + data.business_user_reference.last_name);
        } else {
            ll_refer_code.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_time_start, R.id.tv_time_start1, R.id.tv_time_start2, R.id.tv_time_start3, R.id.tv_time_start4, R.id.tv_time_start5, R.id.tv_time_start6,
            R.id.tv_time_end, R.id.tv_time_end1, R.id.tv_time_end2, R.id.tv_time_end3, R.id.tv_time_end4, R.id.tv_time_end5, R.id.tv_time_end6})
    public void onClickListener(View view) {
        // The clicked view itself is the picker's target, so one handler serves all fourteen time
        // fields.
        HoursOfOperationFragment.showTimePicker(getActivity(), (AppCompatTextView) view);
    }

    @OnClick({R.id.iv_del_1, R.id.iv_del_2, R.id.iv_del_3, R.id.iv_del_4, R.id.iv_del_5, R.id.iv_del_6, R.id.iv_del_7})
    public void onclick(View view) {
        // The clicked id, looked up against deleteIds, decides which day's start and end views are
        // cleared.
        HoursOfOperationFragment.clearRow(view.getId(), deleteIds, startViews, endViews);
    }

    /**
     * Stores the hours (days with both times), then the media array: media already on the server
     * keep their URL, local files are uploaded first.
     */
    private void doUpdate() {
        // Hours are stored before media handling, so they are in place whether the request goes
        // out at once or after the uploads.
        singletonListBusiness.setHour_operation(HoursOfOperationFragment.getHours(startViews, endViews));

        ArrayList<EditUploadedMediaModel> media = singletonListBusiness.getMedia();
        JSONArray mediaArray = new JSONArray();
        ArrayList<EditUploadedMediaModel> localMedia = new ArrayList<>();
        for (EditUploadedMediaModel item : media) {
            // A URL starting with http is already on the server and is kept as is; anything else
            // is a local path to upload. For example, two stored URLs and one picked file put two
            // entries here and one item in localMedia.
            if (item.getDisplayMediaUrl().startsWith("http")) {
                mediaArray.put(mediaJson(item.getDisplayMediaUrl(), item.getMediaType()));
            } else {
                localMedia.add(item);
            }
        }
        // With nothing to upload the request goes out at once. Otherwise uploadMedia sends it, and
        // it gets the full count so it knows when the array is complete.
        if (localMedia.isEmpty()) {
            singletonListBusiness.setMediaArray(mediaArray);
            doRequestForUpdate();
        } else {
            uploadMedia(localMedia, mediaArray, media.size());
        }
    }

    /**
     * A JSONException is only logged, and the object is returned with whatever it holds at that
     * point.
     */
    private JSONObject mediaJson(String url, int mediaType) {
        JSONObject json = new JSONObject();
        try {
            json.put("mediaUrl", url);
            json.put("media_type", mediaType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Sends each file as SubscriptionActivity does; the update goes out once the array holds every
     * medium.
     */
    private void uploadMedia(ArrayList<EditUploadedMediaModel> localMedia, JSONArray mediaArray, int total) {
        BasicAWSCredentials credentials = new BasicAWSCredentials("YOUR_AWS_ACCESS_KEY", "YOUR_AWS_SECRET_KEY");
        AmazonS3Client s3Client = new AmazonS3Client(credentials);
        // The JVM system property s3.endpoint points the uploads at another S3 server (this machine's stand-in).
        final String s3Endpoint = System.getProperty("s3.endpoint");
        if (s3Endpoint != null) {
            s3Client.setEndpoint(s3Endpoint);
            // Path-style access puts the bucket in the path, matching the URL built on completion
            // when this endpoint is set.
            s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        }
        TransferUtility transferUtility =
                TransferUtility.builder()
                        .context(requireContext())
                        .awsConfiguration(AWSMobileClient.getInstance().getConfiguration())
                        .s3Client(s3Client)
                        .defaultBucket("click-advertisement")
                        .build();

        // Starts the library's network-loss watcher so transfers can pause and resume as
        // connectivity changes.
        TransferNetworkLossHandler.getInstance(requireContext());
        dialog = KProgressHUD.create(requireActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setAnimationSpeed(1)
                .setDimAmount(0.5f);
        // Not cancellable, so the HUD stays until a completion or error callback dismisses it.
        dialog.setCancellable(false);
        dialog.show();

        for (EditUploadedMediaModel item : localMedia) {
            File file = new File(item.getMediaUrl());
            // Keeps the extension with its dot, so clip.mp4 gives .mp4. A name with no dot makes
            // lastIndexOf return -1 and substring throw.
            String extension = file.getName().substring(file.getName().lastIndexOf("."));
            // The object key is a_, then the current timestamp, then that extension.
            String uploadedFilePath = "a_" + globals.getCurrentTimeStamp() + extension;
            // PublicRead lets the URL stored on completion be fetched without credentials.
            TransferObserver uploadObserver = transferUtility.upload(uploadedFilePath, file, CannedAccessControlList.PublicRead);
            uploadObserver.setTransferListener(new TransferListener() {
                @Override
                public void onStateChanged(int id, TransferState state) {
                    if (TransferState.COMPLETED == state) {
                        // The stored URL points at the custom endpoint when one is set; otherwise
                        // it uses the bucket's public ap-south-1 address.
                        String uploadedUrl = s3Endpoint != null
                                ? s3Endpoint + "/click-advertisement/" + uploadObserver.getKey()
                                : "https://" + "click-advertisement" + ".s3." + "ap-south-1" + ".amazonaws.com/" + uploadObserver.getKey();
                        mediaArray.put(mediaJson(uploadedUrl, item.getMediaType()));
                        // Completions can come in any order, so the array length is counted rather
                        // than the files. With total 3 and one server URL already in the array,
                        // the second finished upload brings the length to 3 and sends the request
                        // once.
                        if (mediaArray.length() == total) {
                            dialog.dismiss();
                            singletonListBusiness.setMediaArray(mediaArray);
                            doRequestForUpdate();
                        }
                    }
                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                }

                @Override
                public void onError(int id, Exception ex) {
                    Log.e("upload", "OnError" + ex);
                    // Only the first failure shows a toast, because it dismisses the HUD and later
                    // errors find it hidden; this path sends no update.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        globals.showToast(getActivity(), getString(R.string.msg_some_thing_went_wrong));
                    }
                }
            });
        }
    }

    private void doRequestForUpdate() {
        String url = getString(R.string.updateBusinessDetail);
        // The body is built from everything the tabs stored in the SingletonListBusiness instance,
        // including the media array set just before.
        JSONObject params = HttpRequestHandler.getInstance().updateBusinessDetail(singletonListBusiness);
        new PostRequest(requireActivity(), params, url, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                CommonModel model = new Gson().fromJson(response, CommonModel.class);
                globals.showToast(getActivity(), model.message);
                // The server message shows in every case; only res equal to "1" closes the edit
                // screen.
                if (model.res.equals("1")) {
                    requireActivity().finish();
                }
            }

            @Override
            public void onFailedToPostCall(int errorCode, String errorMessage, String errorBody) {
                globals.showToast(getActivity(), errorMessage);
            }
        }).execute("Bearer " + globals.getUserToken());
    }
}
