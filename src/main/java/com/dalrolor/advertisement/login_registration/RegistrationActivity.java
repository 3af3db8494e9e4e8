/*
 * Runs the sign-up screen: it collects name, email, mobile number, password, an optional referral
 * code and an optional cropped profile photo, plus the device's latest coordinates. All buttons
 * funnel into onClickEvent; Register runs isValid and, if every check passes, posts an OTP
 * request. A successful reply ("res" of "1") opens RegisterationOTPActivity with every entered
 * value as an intent extra, so no account data is sent from here beyond the OTP request. Photo
 * picking goes through EasyImage and then a square crop, and both results return through
 * onActivityResult. Location updates run only between onResume and onPause.
 */
package com.dalrolor.advertisement.login_registration;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.apis.HttpRequestHandler;
import com.dalrolor.advertisement.apis.PostRequest;
import com.dalrolor.advertisement.apis.ResponseListener;
import com.dalrolor.advertisement.model.ChangePasswordModel;
import com.dalrolor.advertisement.utility.Globals;
import com.dalrolor.advertisement.utility.UtilsValidation;
import com.example.easywaylocation.EasyWayLocation;
import com.example.easywaylocation.Listener;
import com.google.gson.Gson;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.theartofdev.edmodo.cropper.CropImage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;
import pl.aprilapps.easyphotopicker.MediaFile;
import pl.aprilapps.easyphotopicker.MediaSource;

public class RegistrationActivity extends AppCompatActivity implements Listener {
    /**
     * Location tracker that calls back into this activity through the Listener methods
     * currentLocation, locationCancelled and locationOn.
     */
    EasyWayLocation easyWayLocation;
    /**
     * Plain doubles default to 0.0, so both stay 0.0 until currentLocation first fires, and those
     * zeros are what the OTP screen receives if no fix arrived before Register was pressed.
     */
    double latitude, longitude;
    @BindView(R.id.et_fname)
    AppCompatEditText et_fname;
    @BindView(R.id.et_lname)
    AppCompatEditText et_lname;
    @BindView(R.id.et_email)
    AppCompatEditText et_email;
    @BindView(R.id.et_mobileno)
    AppCompatEditText et_mobileno;
    @BindView(R.id.et_password)
    AppCompatEditText et_password;
    @BindView(R.id.et_cpwd)
    AppCompatEditText et_cpwd;
    @BindView(R.id.civ_userimage)
    CircleImageView civ_userimage;
    @BindView(R.id.et_refer_code)
    AppCompatEditText et_refer_code;
    @BindView(R.id.tv_show_hide_pwd)
    AppCompatTextView tv_show_hide_pwd;
    @BindView(R.id.tv_show_hide_cpwd)
    AppCompatTextView tv_show_hide_cpwd;
    Globals globals;
    EasyImage easyImage;
    /**
     * Path of the cropped photo on disk; it stays "" until a crop succeeds, and that empty string
     * is what gets passed as "profile_image".
     */
    String selectedImage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        init();
    }

    /**
     * ButterKnife.bind must run here, before any click or validation touches the bound fields, or
     * they would still be null.
     */
    private void init() {
        globals = (Globals) getApplicationContext();
        ButterKnife.bind(RegistrationActivity.this);

        // Single-file picker whose picks are not copied into the public gallery; its results reach
        // this activity through onActivityResult.
        easyImage = new EasyImage.Builder(RegistrationActivity.this)
                .setCopyImagesToPublicGalleryFolder(false)
                .setFolderName("Upload Image")
                .allowMultiple(false)
                .build();

        easyWayLocation = new EasyWayLocation(this, false, RegistrationActivity.this);

        // Permissions are requested at startup so location and camera access are usually settled
        // before onResume starts location updates.
        checkPermissions();
    }

    /**
     * One handler for five views; the view id picks the branch, and ids not listed in the switch
     * do nothing.
     */
    @OnClick({R.id.btn_register, R.id.ib_adduserimg, R.id.btn_login, R.id.tv_show_hide_pwd, R.id.tv_show_hide_cpwd})
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.btn_register:
                if (isValid()) {
                    doRequestForOTP();
                }

                break;
            case R.id.ib_adduserimg:
                // The chooser opens right after the permission request without waiting for its
                // answer, because the permission listener only logs.
                checkPermissions();
                selectImage();

                break;
            case R.id.btn_login:
                finish();

                break;
            case R.id.tv_show_hide_pwd:
                // The label doubles as the state: if it reads the "show" text, the field is
                // unmasked by clearing its transformation and the label flips to "hide"; otherwise
                // a new PasswordTransformationMethod masks it again. The confirm-password branch
                // below works the same way on its own field.
                if (tv_show_hide_pwd.getText().toString().matches(getString(R.string.tv_show_password))) {
                    tv_show_hide_pwd.setText(getString(R.string.tv_hide_password));
                    et_password.setTransformationMethod(null);
                } else {
                    tv_show_hide_pwd.setText(getString(R.string.tv_show_password));
                    et_password.setTransformationMethod(new PasswordTransformationMethod());
                }

                break;
            case R.id.tv_show_hide_cpwd:
                if (tv_show_hide_cpwd.getText().toString().matches(getString(R.string.tv_show_password))) {
                    tv_show_hide_cpwd.setText(getString(R.string.tv_hide_password));
                    et_cpwd.setTransformationMethod(null);
                } else {
                    tv_show_hide_cpwd.setText(getString(R.string.tv_show_password));
                    et_cpwd.setTransformationMethod(new PasswordTransformationMethod());
                }

                break;
            default:
                break;
        }
    }

    /**
     * Sends the mobile number, email and referral code, plus a constant 1, to the OTP endpoint.
     * The mobile number goes untrimmed here but trimmed in the extras, and the other form values
     * are read again only when the reply arrives.
     */
    private void doRequestForOTP() {
        String url = getString(R.string.getOTP);
        JSONObject otp = HttpRequestHandler.getInstance().getOTP(Objects.requireNonNull(et_mobileno.getText()).toString(), et_email.getText().toString().trim(), et_refer_code.getText().toString().trim(), 1);

        new PostRequest(this, otp, url, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String outputString) {
                ChangePasswordModel modelOtp = new Gson().fromJson(outputString, ChangePasswordModel.class);
                // Only a "res" of exactly "1" moves on; any other value shows the server's message
                // and leaves the user on this screen to retry.
                if (modelOtp.res.equals("1")) {
                    globals.showToast(RegistrationActivity.this, modelOtp.message);
                    Intent i = new Intent(RegistrationActivity.this, RegisterationOTPActivity.class);
                    i.putExtra("first_name", Objects.requireNonNull(et_fname.getText()).toString().trim());
                    i.putExtra("last_name", Objects.requireNonNull(et_lname.getText()).toString().trim());
                    i.putExtra("email_id", Objects.requireNonNull(et_email.getText()).toString().trim());
                    i.putExtra("mobile_number", et_mobileno.getText().toString().trim());
                    // Each extra key must match what RegisterationOTPActivity reads; coordinates
                    // go as doubles and the rest as trimmed strings.
                    i.putExtra("profile_image", selectedImage);
                    i.putExtra("longitude", longitude);
                    i.putExtra("latitude", latitude);
                    i.putExtra("password", Objects.requireNonNull(et_password.getText()).toString().trim());
                    i.putExtra("confirm_password", Objects.requireNonNull(et_cpwd.getText()).toString().trim());
                    i.putExtra("unique_code", Objects.requireNonNull(et_refer_code.getText()).toString().trim());
                    startActivity(i);
                } else {
                    globals.showToast(RegistrationActivity.this, modelOtp.message);
                }

            }

            @Override
            public void onFailedToPostCall(int response_code, String outputString, String responcebody) {
                // On a failed post the user sees outputString; response_code and responcebody are
                // ignored.
                globals.showToast(RegistrationActivity.this, outputString);
            }

        }).execute();
    }

    /**
     * Requests storage, camera and both location permissions in one batch; the result is only
     * logged, so later code runs whether or not access was granted.
     */
    private void checkPermissions() {
        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                Log.i("Location_Sample_Logs", getString(R.string.msg_permission_granted));
            }

            @Override
            public void onPermissionDenied(List<String> permissions) {
                Log.i("Location_Sample_Logs", getString(R.string.msg_permission_denied) + permissions.toString());
            }
        };

        TedPermission.with(this)
                .setPermissionListener(permissionListener)
                .setPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .check();
    }

    private void selectImage() {
        easyImage.openChooser(RegistrationActivity.this);
    }

    /**
     * Handles two rounds: first the EasyImage pick, which starts a crop, then the crop's own
     * result, which carries CROP_IMAGE_ACTIVITY_REQUEST_CODE and is caught by the check further
     * down.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        easyImage.handleActivityResult(requestCode, resultCode, data, RegistrationActivity.this, new DefaultCallback() {
            @Override
            public void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source) {
                // With allowMultiple(false) only the first file is used; an empty array starts no
                // crop.
                if (imageFiles.length != 0) {
                    // Crops to a 1:1 square without rotation and saves it as JPEG at quality 60;
                    // the crop screen reports back through this same onActivityResult.
                    CropImage.activity(Uri.fromFile(imageFiles[0].getFile())).setAllowRotation(false)
                            .setAspectRatio(1, 1).setOutputCompressQuality(60)
                            .setActivityMenuIconColor(ContextCompat.getColor(RegistrationActivity.this, R.color.colorPrimaryDark))
                            .setOutputCompressFormat(Bitmap.CompressFormat.JPEG)
                            .start(RegistrationActivity.this);
                }
            }

            @Override
            public void onImagePickerError(Throwable error, MediaSource source) {
                globals.showToast(RegistrationActivity.this, getString(R.string.msg_error_occurred) + error.getMessage());
                error.printStackTrace();
            }

            @Override
            public void onCanceled(MediaSource source) {

            }

        });
        // On RESULT_OK the cropped file's path replaces selectedImage; a cancelled crop leaves any
        // earlier photo in place.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                onPhotoReturned(new File(Objects.requireNonNull(Objects.requireNonNull(result.getUri()).getPath())));
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                globals.showToast(this, getString(R.string.msg_error_occurred) + error.getMessage());
            }
        }
    }

    /**
     * Records the path for the OTP extras and shows it in the round avatar, using the placeholder
     * both while loading and if the load fails.
     */
    public void onPhotoReturned(File imgFile) {
        selectedImage = imgFile.getPath();
        Glide.with(this).load(selectedImage)
                .placeholder(R.drawable.user_place_holder)
                .error(R.drawable.user_place_holder)
                .into(civ_userimage);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping updates here, paired with startLocation in onResume, keeps the GPS off while
        // the screen is not in front.
        easyWayLocation.endUpdates();
    }

    @Override
    protected void onResume() {
        super.onResume();
        easyWayLocation.startLocation();
    }

    @Override
    public void currentLocation(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

    @Override
    public void locationCancelled() {
    }

    @Override
    public void locationOn() {
        globals.showToast(this, getString(R.string.msg_location_on));
    }

    /**
     * Checks run top to bottom in form order and stop at the first failure, so only one toast
     * appears at a time. A true result from any UtilsValidation helper blocks sign-up, which means
     * the isValid* helpers are used here as "has a problem" checks. The confirm-password check
     * receives both fields.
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
        if (UtilsValidation.isEmptyEditText(et_mobileno)) {
            globals.showToast(this, getString(R.string.err_empty_mobile_no));
            return false;
        }
        if (UtilsValidation.isValidMobileNumber(et_mobileno)) {
            globals.showToast(this, getString(R.string.err_valid_mobile_no));
            return false;
        }

        if (UtilsValidation.isEmptyEditText(et_password)) {
            globals.showToast(this, getString(R.string.err_empty_password));
            return false;
        }
        if (UtilsValidation.isValidPassword(et_password)) {
            globals.showToast(this, getString(R.string.err_valid_password));
            return false;
        }
        if (UtilsValidation.isEmptyEditText(et_cpwd)) {
            globals.showToast(this, getString(R.string.err_empty_confirm_password));
            return false;
        }
        if (UtilsValidation.isValidConfirmPassword(et_cpwd, et_password)) {
            globals.showToast(this, getString(R.string.err_valid_confirm_password));
            return false;
        }
        return true;
    }
}
