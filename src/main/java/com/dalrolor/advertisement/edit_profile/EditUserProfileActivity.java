/*
 * Loads the user's profile from the server when created, fills the form, and sends edits back once
 * every field passes validation. A new picture is picked with EasyImage and cropped square. Its
 * local path then replaces profileImage, which otherwise keeps the server's value, so an update
 * without a new picture resends the old one. On a successful save the login data cached in Globals
 * takes the new names and email before the activity finishes.
 */
package com.dalrolor.advertisement.edit_profile;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.apis.HttpRequestHandler;
import com.dalrolor.advertisement.apis.PostRequest;
import com.dalrolor.advertisement.apis.ResponseListener;
import com.dalrolor.advertisement.model.CommonModel;
import com.dalrolor.advertisement.model.LoginDataModel;
import com.dalrolor.advertisement.model.ProfileDetailModel;
import com.dalrolor.advertisement.utility.Globals;
import com.dalrolor.advertisement.utility.UtilsValidation;
import com.google.gson.Gson;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.theartofdev.edmodo.cropper.CropImage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;
import pl.aprilapps.easyphotopicker.MediaFile;
import pl.aprilapps.easyphotopicker.MediaSource;

/**
 * Edits the logged-in user's first name, last name, email and picture. The profile is loaded from
 * the server, and a saved change returns RESULT_OK so the dashboard reloads its header.
 */
public class EditUserProfileActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R.id.iv_back)
    AppCompatImageView iv_back;
    @BindView(R.id.civ_userimage)
    CircleImageView civ_userimage;
    @BindView(R.id.et_fname)
    AppCompatEditText et_fname;
    @BindView(R.id.et_lname)
    AppCompatEditText et_lname;
    @BindView(R.id.et_email)
    AppCompatEditText et_email;

    Globals globals;
    /**
     * Built once in init, so the chooser opened from the click handler and onActivityResult use
     * the same instance.
     */
    EasyImage easyImage;
    /**
     * The picture sent with the update: the server's one until a crop replaces it with a local path.
     */
    String profileImage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_profile);
        init();
    }

    private void init() {
        globals = (Globals) getApplicationContext();
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        tv_title.setText(getString(R.string.nav_edit_profile));
        iv_back.setVisibility(View.VISIBLE);

        // Single pick, with copies kept out of the public gallery.
        easyImage = new EasyImage.Builder(this)
                .setCopyImagesToPublicGalleryFolder(false)
                .setFolderName("Upload Image")
                .allowMultiple(false)
                .build();

        // Runs after binding, so the views exist when the response fills them.
        doRequestForUserProfileDetails();
    }

    @OnClick({R.id.iv_back, R.id.ib_adduserimg, R.id.btn_update})
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ib_adduserimg:
                checkPermissions();
                easyImage.openChooser(this);
                break;
            case R.id.btn_update:
                // Nothing is sent unless isValid passes.
                if (isValid()) {
                    doRequestForUpdateProfile();
                }
                break;
        }
    }

    private void doRequestForUserProfileDetails() {
        String url = getString(R.string.getUserProfileDetail);
        // The stored login's user id is the only key, sent with the bearer token.
        JSONObject jsonObject = HttpRequestHandler.getInstance().getBusinessDetailDashboard(globals.getUserData().data.user_id);
        new PostRequest(this, jsonObject, url, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                ProfileDetailModel model = new Gson().fromJson(response, ProfileDetailModel.class);
                if (model.res.equals("1")) {
                    et_fname.setText(model.data.first_name);
                    et_lname.setText(model.data.last_name);
                    et_email.setText(model.data.email_id);
                    // Keeps the server's stored image value for the update; display_profile_image
                    // is only used to show the picture.
                    profileImage = model.data.profile_image;
                    Glide.with(EditUserProfileActivity.this).load(model.data.display_profile_image)
                            .placeholder(R.drawable.user_place_holder)
                            .error(R.drawable.user_place_holder)
                            .into(civ_userimage);
                } else {
                    globals.showToast(EditUserProfileActivity.this, model.message);
                }
            }

            @Override
            public void onFailedToPostCall(int errorCode, String message, String errorBody) {
                globals.showToast(EditUserProfileActivity.this, message);
            }
        }).execute("Bearer " + globals.getUserToken());
    }

    private void doRequestForUpdateProfile() {
        String url = getString(R.string.updateProfile);
        // Values are trimmed and held in locals, so the success callback copies exactly what was
        // sent into the stored user.
        String firstName = Objects.requireNonNull(et_fname.getText()).toString().trim();
        String lastName = Objects.requireNonNull(et_lname.getText()).toString().trim();
        String email = Objects.requireNonNull(et_email.getText()).toString().trim();
        // profileImage is either the server's value or a local crop path, and it goes into the
        // request as it is.
        JSONObject jsonObject = HttpRequestHandler.getInstance().setUpdateProfileData(globals.getUserData().data.user_id,
                profileImage, firstName, lastName, email);
        new PostRequest(this, jsonObject, url, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                CommonModel model = new Gson().fromJson(response, CommonModel.class);
                globals.showToast(EditUserProfileActivity.this, model.message);
                if (model.res.equals("1")) {
                    // The stored user follows the saved names and email.
                    LoginDataModel user = globals.getUserData();
                    user.data.first_name = firstName;
                    user.data.last_name = lastName;
                    user.data.email_id = email;
                    globals.setUserData(user);
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onFailedToPostCall(int errorCode, String message, String errorBody) {
                globals.showToast(EditUserProfileActivity.this, message);
            }
        }).execute("Bearer " + globals.getUserToken());
    }

    private void checkPermissions() {
        // Results are only logged; the chooser is opened by the click handler whatever the answer.
        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                Log.i("Permission", getString(R.string.msg_permission_granted));
            }

            @Override
            public void onPermissionDenied(List<String> permissions) {
                Log.i("Permission", getString(R.string.msg_permission_denied) + permissions.toString());
            }
        };

        TedPermission.with(this)
                .setPermissionListener(permissionListener)
                .setPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .check();
    }

    /**
     * The EasyImage pick starts a square crop; the crop's result sets the new picture.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to EasyImage first and then, separately, to the crop check below, so
        // this one method serves both the pick and the crop.
        easyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source) {
                // Only the first picked file is cropped; allowMultiple(false) expects just one.
                if (imageFiles.length != 0) {
                    // Square crop with rotation off, saved as JPEG at quality 60. Its result
                    // returns here under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                    CropImage.activity(Uri.fromFile(imageFiles[0].getFile())).setAllowRotation(false)
                            .setAspectRatio(1, 1).setOutputCompressQuality(60)
                            .setActivityMenuIconColor(ContextCompat.getColor(EditUserProfileActivity.this, R.color.colorPrimaryDark))
                            .setOutputCompressFormat(Bitmap.CompressFormat.JPEG)
                            .start(EditUserProfileActivity.this);
                }
            }

            @Override
            public void onImagePickerError(Throwable error, MediaSource source) {
                globals.showToast(EditUserProfileActivity.this, getString(R.string.msg_error_occurred) + error.getMessage());
            }

            @Override
            public void onCanceled(MediaSource source) {
            }
        });
        // A cancelled or failed crop leaves profileImage unchanged.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // The file path of the crop's URI becomes the value sent on update.
            profileImage = Objects.requireNonNull(result.getUri()).getPath();
            Glide.with(this).load(profileImage)
                    .placeholder(R.drawable.user_place_holder)
                    .error(R.drawable.user_place_holder)
                    .into(civ_userimage);
        }
    }

    /**
     * Checks run in field order and stop at the first failure, so only one toast shows. Each
     * UtilsValidation call here counts as a failed check when it returns true: first the empty
     * check, then the format check, for first name, last name and email.
     */
    private boolean isValid() {
        if (UtilsValidation.isEmptyEditText(et_fname)) {
            globals.showToast(this, getString(R.string.err_empty_first_name));
            return false;
        }
        if (UtilsValidation.isValidName(et_fname)) {
            globals.showToast(this, getString(R.string.err_valid_first_name));
            return false;
        }
        if (UtilsValidation.isEmptyEditText(et_lname)) {
            globals.showToast(this, getString(R.string.err_empty_last_name));
            return false;
        }
        if (UtilsValidation.isValidName(et_lname)) {
            globals.showToast(this, getString(R.string.err_valid_last_name));
            return false;
        }
        if (UtilsValidation.isEmptyEditText(et_email)) {
            globals.showToast(this, getString(R.string.err_empty_email_id));
            return false;
        }
        if (UtilsValidation.isValidEmailId(et_email)) {
            globals.showToast(this, getString(R.string.err_valid_email));
            return false;
        }
        return true;
    }
}
