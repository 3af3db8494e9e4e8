/*
 * Collects year, email, website, social links and picked media for step 2 of the list-business
 * flow. Images come from EasyImage and videos from a content chooser. Both are stored in mediaList
 * as local paths with type 1 or 2, and shown and deleted through ImageUploadAdapter. Social links
 * live in globals.socialList, which SocialMediaActivity fills and onResume shows again. The
 * activity's Next button and its step view both run isValid and then setSingletonData before
 * moving on, so the shared store only takes values that passed.
 */
package com.dalrolor.advertisement.listbusiness.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.listbusiness.ListBusinessActivity;
import com.dalrolor.advertisement.listbusiness.SocialMediaActivity;
import com.dalrolor.advertisement.listbusiness.adapters.ImageUploadAdapter;
import com.dalrolor.advertisement.listbusiness.adapters.SocialMediaAdapter;
import com.dalrolor.advertisement.model.EditUploadedMediaModel;
import com.dalrolor.advertisement.model.UploadedMedia;
import com.dalrolor.advertisement.utility.Constant;
import com.dalrolor.advertisement.utility.FileUtils;
import com.dalrolor.advertisement.utility.Globals;
import com.dalrolor.advertisement.utility.SingletonListBusiness;
import com.dalrolor.advertisement.utility.UtilsValidation;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;
import pl.aprilapps.easyphotopicker.MediaFile;
import pl.aprilapps.easyphotopicker.MediaSource;

/**
 * Step 2 of the list-business flow: year, email, website, social links and up to 10 images or
 * videos. While shown it owns the activity's Next button and step clicks; on Next the values go
 * into SingletonListBusiness and the flow moves to step 3.
 */
public class AdditionalInfoFragment extends Fragment implements SocialMediaAdapter.ClickActionListener {

    @BindView(R.id.et_email)
    AppCompatEditText et_email;
    @BindView(R.id.et_business_website)
    AppCompatEditText et_business_website;
    @BindView(R.id.et_year_of_establishment)
    AppCompatEditText et_year_of_establishment;
    @BindView(R.id.rv_social_media)
    RecyclerView rv_social_media;
    @BindView(R.id.rv_image_upload)
    RecyclerView rv_image_upload;
    @BindView(R.id.iv_add_social_media)
    AppCompatImageView iv_add_social_media;

    Globals globals;
    SingletonListBusiness singletonListBusiness;
    ListBusinessActivity listBusinessActivity;
    /**
     * Kept with the fragment across steps; each entry is a local file path and a type, 1 for image
     * or 2 for video.
     */
    ArrayList<UploadedMedia> mediaList = new ArrayList<>();
    ImageUploadAdapter imageUploadAdapter;
    EasyImage easyImage;
    /**
     * Request code for the video chooser, matched in onActivityResult.
     */
    int video_request_code = 1001;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_additional_info, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, requireActivity());
        globals = (Globals) requireActivity().getApplicationContext();
        singletonListBusiness = SingletonListBusiness.getInstance();
        listBusinessActivity = (ListBusinessActivity) getActivity();
        rv_social_media.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rv_image_upload.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // The media list and this adapter belong to the fragment, which the activity keeps between steps.
        if (imageUploadAdapter == null)
            imageUploadAdapter = new ImageUploadAdapter(requireContext(), (media, position) -> new AlertDialog.Builder(getContext())
                    .setTitle(R.string.tv_delete_image)
                    .setMessage(R.string.tv_ausywtdti)
                    .setPositiveButton(R.string.btn_yes, (dialog, which) -> {
                        // Removes the item at the position the adapter reports, then hands the
                        // whole list back so the strip redraws.
                        mediaList.remove(position);
                        imageUploadAdapter.doRefresh(mediaList);
                        dialog.dismiss();
                    })
                    .setNegativeButton(R.string.btn_no, (dialog, which) -> dialog.dismiss()).show());
        // Refreshed whenever the view is created, so a returning visit shows the media already
        // picked.
        imageUploadAdapter.doRefresh(mediaList);
        rv_image_upload.setAdapter(imageUploadAdapter);

        // This listener and the step listener below replace whatever another step set. Both
        // validate and save before leaving, so this step's values are never skipped.
        listBusinessActivity.btn_next.setOnClickListener(v -> {
            if (isValid()) {
                setSingletonData();
                listBusinessActivity.nextStep();
            }
        });
        listBusinessActivity.stepView.setOnStepClickListener(step -> {
            if (isValid()) {
                setSingletonData();
                // currentStep is set before jumpStep so the jump goes to the tapped step.
                listBusinessActivity.currentStep = step;
                listBusinessActivity.jumpStep();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Links added in SocialMediaActivity come back through globals.socialList.
        rv_social_media.setAdapter(new SocialMediaAdapter(requireContext(), globals.socialList, this));
    }

    @OnClick({R.id.iv_add_social_media, R.id.iv_add_image})
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.iv_add_social_media:
                startActivity(new Intent(getActivity(), SocialMediaActivity.class));
                break;
            case R.id.iv_add_image:
                // The limit is checked before permissions, so at 10 items the picker never opens.
                // Each pick adds one item, so the count cannot pass 10.
                if (mediaList.size() < 10) {
                    checkPermissions();
                } else
                    globals.showToast(getActivity(), getString(R.string.msg_not_upload_more_imgs_or_video));
                break;
        }
    }

    /**
     * Required by SocialMediaAdapter.ClickActionListener; a tap on a link does nothing here.
     */
    @Override
    public void onClickAction(String item) {

    }

    private void checkPermissions() {
        TedPermission.with(requireContext())
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        // The picker opens only once the permissions are granted.
                        selectImage();
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                        Log.i("ContentValues", getString(R.string.msg_permission_denied) + deniedPermissions.toString());
                    }
                })
                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .check();
    }

    private void selectImage() {
        final CharSequence[] options = {getString(R.string.upload_image), getString(R.string.upload_video)};
        // Rebuilt on each selection; onActivityResult calls into this instance, so it is expected
        // to exist before any result arrives.
        easyImage = new EasyImage.Builder(requireContext())
                .setCopyImagesToPublicGalleryFolder(false)
                .allowMultiple(false)
                .setFolderName("Upload Image")
                .build();

        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.title_upload_media)
                .setItems(options, (dialog, item) -> {
                    if (item == 0) {
                        easyImage.openChooser(this);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("video/*");
                        // Limits the chooser to content already on the device.
                        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                        startActivityForResult(Intent.createChooser(intent, "Choose a file"), video_request_code);
                    }
                }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // A video result is taken only with its code and non-null data. FileUtils turns its URI
        // into a file, whose path is stored with type 2.
        if (requestCode == video_request_code && result != null) {
            File videofile = FileUtils.getFile(getActivity(), result.getData());
            mediaList.add(new UploadedMedia(videofile.getPath(), 2));
            imageUploadAdapter.doRefresh(mediaList);
        }

        // Every result is also passed to EasyImage, whose pick callback adds each image as type 1.
        easyImage.handleActivityResult(requestCode, resultCode, result, requireActivity(), new DefaultCallback() {
            @Override
            public void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source) {
                for (MediaFile imgAry : imageFiles) {
                    File imagefile = FileUtils.getFile(getActivity(), Uri.fromFile(imgAry.getFile()));
                    mediaList.add(new UploadedMedia(imagefile.getPath(), 1));
                }
                imageUploadAdapter.doRefresh(mediaList);
            }

            @Override
            public void onImagePickerError(Throwable error, MediaSource source) {
                error.printStackTrace();
            }

            @Override
            public void onCanceled(MediaSource source) {
            }
        });
    }

    /**
     * The media go in as the list SubscriptionActivity uploads: the local path as URL, with its
     * type. Social fields are reset, then filled by the keyword each link contains.
     */
    private void setSingletonData() {
        singletonListBusiness.setYear_of_establishment(Objects.requireNonNull(et_year_of_establishment.getText()).toString().trim());
        singletonListBusiness.setBusiness_email(Objects.requireNonNull(et_email.getText()).toString().trim());
        singletonListBusiness.setWebsite(Objects.requireNonNull(et_business_website.getText()).toString().trim());
        ArrayList<EditUploadedMediaModel> media = new ArrayList<>();
        for (UploadedMedia uploadedMedia : mediaList)
            media.add(new EditUploadedMediaModel(uploadedMedia.getMediaUrl(), uploadedMedia.getMediaUrl(), uploadedMedia.mediaType, 1));
        singletonListBusiness.setMedia(media);
        // All five are cleared first, so a removed link does not linger from an earlier pass.
        singletonListBusiness.setFacebook("");
        singletonListBusiness.setInstagram("");
        singletonListBusiness.setTwitter("");
        singletonListBusiness.setLinkdin("");
        singletonListBusiness.setOthers("");
        for (String link : globals.socialList) {
            String lower = link.toLowerCase();
            // Keywords are matched on the lower-cased link in this order. A later link of the same
            // kind overwrites an earlier one, and unmatched links go to others, where only the
            // last survives; two Instagram links leave only the second.
            if (lower.contains(Constant.KEY_FB) || lower.contains(Constant.KEY_FACEBOOK)) {
                singletonListBusiness.setFacebook(link);
            } else if (lower.contains(Constant.KEY_INSTAGRAM)) {
                singletonListBusiness.setInstagram(link);
            } else if (lower.contains(Constant.KEY_TWITTER)) {
                singletonListBusiness.setTwitter(link);
            } else if (lower.contains(Constant.KEY_LINKED_IN)) {
                singletonListBusiness.setLinkdin(link);
            } else {
                singletonListBusiness.setOthers(link);
            }
        }
    }

    private boolean isValid() {
        if (UtilsValidation.isEmptyEditText(et_year_of_establishment)) {
            globals.showToast(getActivity(), getString(R.string.err_empty_year_of_establishment));
            return false;
        }
        // The year fails when validateYear returns true or the number is past the current year,
        // for example 2099. The parse runs only when validateYear returned false.
        if (UtilsValidation.validateYear(et_year_of_establishment)
                || Integer.parseInt(Objects.requireNonNull(et_year_of_establishment.getText()).toString().trim()) > Calendar.getInstance().get(Calendar.YEAR)) {
            globals.showToast(getActivity(), getString(R.string.err_valid_year_of_establishment));
            return false;
        }
        // Email and website are optional: each is checked only when filled in, and a true result
        // counts as invalid.
        if (!UtilsValidation.isEmptyEditText(et_email) && UtilsValidation.isValidEmailId(et_email)) {
            globals.showToast(getActivity(), getString(R.string.err_valid_email));
            return false;
        }
        if (!UtilsValidation.isEmptyEditText(et_business_website)
                && UtilsValidation.isValidWebUrl(Objects.requireNonNull(et_business_website.getText()).toString().trim())) {
            globals.showToast(getActivity(), getString(R.string.err_valid_website));
            return false;
        }
        return true;
    }
}
