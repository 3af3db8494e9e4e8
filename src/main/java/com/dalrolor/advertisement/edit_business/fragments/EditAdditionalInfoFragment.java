/*
 * Edits the additional-info step of a business profile: year of establishment, email, website,
 * social media links, and a strip of images and videos. The host activity pushes the loaded
 * business into onAdditionalDataReceived, which fills the fields, builds the social and media
 * lists, and copies everything into the SingletonListBusiness store. While this tab is selected,
 * the activity's shared button validates the input, saves it to the singleton and moves the pager
 * to index 2. New media arrive through a permission check, then a chooser dialog, then
 * onActivityResult, which appends to editUploadedMediaList and redraws the strip. Social links are
 * shared with other screens through globals.socialList.
 */
package com.dalrolor.advertisement.edit_business.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.edit_business.EditBusinessProfileActivity;
import com.dalrolor.advertisement.edit_business.adapters.EditImageUploadAdapter;
import com.dalrolor.advertisement.listbusiness.SocialMediaActivity;
import com.dalrolor.advertisement.listbusiness.adapters.SocialMediaAdapter;
import com.dalrolor.advertisement.model.EditUploadedMediaModel;
import com.dalrolor.advertisement.model.UserBusinessDataModel;
import com.dalrolor.advertisement.utility.Constant;
import com.dalrolor.advertisement.utility.FileUtils;
import com.dalrolor.advertisement.utility.Globals;
import com.dalrolor.advertisement.utility.SingletonListBusiness;
import com.dalrolor.advertisement.utility.UtilsValidation;
import com.google.android.material.tabs.TabLayout;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;
import pl.aprilapps.easyphotopicker.MediaFile;
import pl.aprilapps.easyphotopicker.MediaSource;

public class EditAdditionalInfoFragment extends Fragment implements EditBusinessProfileActivity.OnAdditionalDataReceivedListener, SocialMediaAdapter.ClickActionListener {
    @BindView(R.id.et_year_of_establishment)
    AppCompatEditText et_year_of_establishment;
    @BindView(R.id.et_email)
    AppCompatEditText et_email;
    @BindView(R.id.et_business_website)
    AppCompatEditText et_business_website;
    @BindView(R.id.rv_social_media)
    RecyclerView rv_social_media;
    @BindView(R.id.rv_image_upload)
    RecyclerView rv_image_upload;
    SocialMediaAdapter socialMediaAdapter;

    String tabtitle;
    EditBusinessProfileActivity mActivity;
    Globals globals;
    /**
     * This instance is taken once, when the fragment is created, and isValid uses its year as the
     * latest year allowed.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * setSocialMediaAdapter replaces this with globals.socialList, so after that call both names
     * point to the same list object.
     */
    ArrayList<String> socialList = new ArrayList<>();
    /**
     * These four lists are added to alongside editUploadedMediaList, but the adapter and the
     * singleton read only editUploadedMediaList.
     */
    ArrayList<EditUploadedMediaModel> imageList = new ArrayList<>();
    ArrayList<EditUploadedMediaModel> videoList = new ArrayList<>();
    ArrayList<EditUploadedMediaModel> selectedImageList = new ArrayList<>();
    ArrayList<EditUploadedMediaModel> selectedVideoList = new ArrayList<>();
    /**
     * Holds the media shown in the strip and saved to the singleton. Each data load replaces it
     * with a new list, which is then handed to the adapter.
     */
    ArrayList<EditUploadedMediaModel> editUploadedMediaList = new ArrayList<>();
    EditImageUploadAdapter editImageUploadAdapter;
    /**
     * Lets onActivityResult tell the video chooser's result apart from the results that EasyImage
     * handles.
     */
    int video_request_code = 1001;
    SingletonListBusiness singletonListBusiness;
    EasyImage easyImage;
    EditBusinessProfileActivity editBusinessProfileActivity;

    public static EditAdditionalInfoFragment newInstance() {
        return new EditAdditionalInfoFragment();
    }

    /**
     * Reads one string in a requested locale. On API 17 and above it uses a separate configuration
     * context and leaves the app's Resources untouched. On older versions it switches the shared
     * Resources configuration, reads the string, then switches back, so for that short time other
     * readers of those resources also see the requested locale.
     */
    public static String getLocaleStringResource(Locale requestedLocale, int resourceId, Context context) {
        String result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) { // use latest api
            Configuration config = new Configuration(context.getResources().getConfiguration());
            config.setLocale(requestedLocale);
            result = context.createConfigurationContext(config).getText(resourceId).toString();
        } else { // support older android versions
            Resources resources = context.getResources();
            Configuration conf = resources.getConfiguration();
            Locale savedLocale = conf.locale;
            conf.locale = requestedLocale;
            resources.updateConfiguration(conf, null);

            // retrieve resources from desired locale
            result = resources.getString(resourceId);

            // restore original locale
            conf.locale = savedLocale;
            resources.updateConfiguration(conf, null);
        }

        return result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_additional_info, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs from onViewCreated so that the inflated layout exists before views are bound and
        // adapters are set.
        init();
    }

    private void init() {
        // Views are looked up in the activity's window rather than in the fragment's own view, so
        // they can be found only once this fragment's layout is attached to that window.
        ButterKnife.bind(this, requireActivity());
        globals = (Globals) requireActivity().getApplicationContext();
        editBusinessProfileActivity = (EditBusinessProfileActivity) getActivity();
        singletonListBusiness = SingletonListBusiness.getInstance();



        // A new listener is added to the activity's TabLayout each time the view is created. The
        // tab's text is compared with the additional-info title resolved in the language stored in
        // Globals, so the match follows the app's chosen language rather than the context's
        // current configuration.
        editBusinessProfileActivity.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // requireNonNull throws if a selected tab has no text.
                tabtitle = Objects.requireNonNull(tab.getText()).toString();
                if (tabtitle.equals(getLocaleStringResource(new Locale(globals.getLanguage()), R.string.tv_additional_info, getActivity()))) {
                    editBusinessProfileActivity.btn_update.setText(R.string.btn_next);
                    // The button belongs to the activity, so its label and handler are set again
                    // each time this tab is chosen. Saving to the singleton before the page
                    // changes means the next page reads the values entered here.
                    editBusinessProfileActivity.btn_update.setOnClickListener(view -> {
                        if (isValid()) {
                            setSingletonData();
                            editBusinessProfileActivity.viewPager.setCurrentItem(2);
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
        rv_social_media.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with the host before any data is pushed. A host that is not
        // EditBusinessProfileActivity fails the cast, and requireNonNull throws if the fragment
        // has no activity.
        mActivity = (EditBusinessProfileActivity) getActivity();
        Objects.requireNonNull(mActivity);
        mActivity.setAdditionalDataListener(this);
    }

    @OnClick({R.id.iv_add_image, R.id.iv_add_social_media})
    public void onClickLisnter(View view) {
        // One handler serves both buttons and picks its action by view id.
        switch (view.getId()) {
            case R.id.iv_add_social_media:
                startActivity(new Intent(getActivity(), SocialMediaActivity.class));
                break;
            case R.id.iv_add_image:
                // The limit counts every entry in editUploadedMediaList, including inactive ones
                // that the adapter hides. For example, with 10 entries of which 3 are hidden,
                // adding is still refused.
                if (editUploadedMediaList.size() < 10) {
                    checkPermissions();
                } else
                    globals.showToast(getActivity(), getString(R.string.msg_not_upload_more_imgs_or_video));
                break;
        }
    }

    /**
     * A new adapter is built on each call from globals.socialList. Because this also runs on every
     * resume, the strip shows the shared list as it stands when the user comes back from another
     * screen.
     */
    public void setSocialMediaAdapter() {
        socialList = globals.socialList;
        socialMediaAdapter = new SocialMediaAdapter(requireContext(), socialList, this);
        socialMediaAdapter.doRefresh(socialList);
        rv_social_media.setAdapter(socialMediaAdapter);
        socialMediaAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAdditionalDataReceived(UserBusinessDataModel data) {
        // After setSocialMediaAdapter has run, socialList is the same object as
        // globals.socialList, so this clear also empties the shared list before it is refilled.
        socialList.clear();
        // Only the first business in data.data is read, so an empty data list throws here.
        et_year_of_establishment.setText(String.valueOf(data.data.get(0).year_of_establishment));
        et_email.setText(data.data.get(0).business_email);
        et_business_website.setText(data.data.get(0).website);


        String facebook = data.data.get(0).facebook;
        String instagram = data.data.get(0).instagram;
        String twitter = data.data.get(0).twitter;
        String linkdin = data.data.get(0).linkdin;
        String other = data.data.get(0).other;

        // Null, empty and literal "null" links are skipped. For example, facebook "null" with a
        // real instagram link gives a list with one entry.
        if (facebook != null && !facebook.isEmpty() && !facebook.equals("null"))
            socialList.add(facebook);
        if (instagram != null && !instagram.isEmpty() && !instagram.equals("null"))
            socialList.add(instagram);
        if (twitter != null && !twitter.isEmpty() && !twitter.equals("null"))
            socialList.add(twitter);
        if (linkdin != null && !linkdin.isEmpty() && !linkdin.equals("null"))
            socialList.add(linkdin);
        if (other != null && !other.isEmpty() && !other.equals("null"))
            socialList.add(other);

        globals.socialList = socialList;

        setSocialMediaAdapter();

        // A fresh list for each load keeps media from an earlier load out of the strip.
        editUploadedMediaList = new ArrayList<>();
        {
            {
                for (int i = 0; i < data.data.get(0).business_media.size(); i++) {
                    // Type 1 is stored as an image and type 2 as a video, and items of any other
                    // type are dropped. Each kept item is created twice, so the entry in imageList
                    // or videoList is a separate object from the one in the shown list.
                    if (data.data.get(0).business_media.get(i).media_type == 1) {
                        imageList.add(new EditUploadedMediaModel(data.data.get(0).business_media.get(i).display_media_url, data.data.get(0).business_media.get(i).media_url, 1, data.data.get(0).business_media.get(i).is_active));
                        editUploadedMediaList.add(new EditUploadedMediaModel(data.data.get(0).business_media.get(i).display_media_url, data.data.get(0).business_media.get(i).media_url, 1, data.data.get(0).business_media.get(i).is_active));
                    }
                    if (data.data.get(0).business_media.get(i).media_type == 2) {
                        videoList.add(new EditUploadedMediaModel(data.data.get(0).business_media.get(i).display_media_url, data.data.get(0).business_media.get(i).media_url, 2, data.data.get(0).business_media.get(i).is_active));
                        editUploadedMediaList.add(new EditUploadedMediaModel(data.data.get(0).business_media.get(i).display_media_url, data.data.get(0).business_media.get(i).media_url, 2, data.data.get(0).business_media.get(i).is_active));
                    }
                }
                setImageUploadAdapter();
            }

        }
        et_business_website.setText(data.data.get(0).website);
        // The loaded values go into the singleton right away, so it holds them even if the user
        // never presses next on this tab.
        setSingletonData();
    }


    @Override
    public void onClickAction(String item) {

    }

    //permission
    private void checkPermissions() {
        // When permission is granted the media chooser opens. A denial is only logged, and no
        // dialog appears.
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                selectImage();
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                Log.i("ContentValues", getString(R.string.msg_permission_denied) + deniedPermissions.toString());
            }
        };
        TedPermission.with(requireContext())
                .setPermissionListener(permissionlistener)
                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .check();
    }

    private void selectImage() {
        // Both options are kept as text, and the click handler picks the action by comparing that
        // text.
        final CharSequence[] options = {getString(R.string.upload_image), getString(R.string.upload_video)};

        // A new picker is built on each open with single selection. It is stored in a field so
        // that onActivityResult can pass image results back to it.
        easyImage = new EasyImage.Builder(requireContext())
                // Setting to true will cause taken pictures to show up in the device gallery, DEFAULT false
                .setCopyImagesToPublicGalleryFolder(false)
                // Allow multiple picking
                .allowMultiple(false)
                .setFolderName("Upload Image")
                .build();

        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.title_upload_media)
                .setItems(options, (dialog, item) -> {

                    if (options[item].equals(getString(R.string.upload_image))) {
                        easyImage.openChooser(this);
                    }
                    else if (options[item].equals(getString(R.string.upload_video))) {
                        // The video path asks for the same three permissions again before it
                        // starts the system content chooser.
                        PermissionListener permissionlistener = new PermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("video/*");
                                intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                                Intent chooser = Intent.createChooser(intent, "Choose a file");
                                // The chosen video comes back to onActivityResult under
                                // video_request_code.
                                startActivityForResult(chooser, video_request_code);
                            }

                            @Override
                            public void onPermissionDenied(List<String> deniedPermissions) {
                            }
                        };
                        TedPermission.with(requireActivity())
                                .setPermissionListener(permissionlistener)
                                .setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .check();

                    }

                }).show();


    }

    public void setImageUploadAdapter() {
        // The adapter is created only once. Later calls give it the current editUploadedMediaList,
        // which is a new object after each load. Choosing yes in the delete dialog removes the
        // entry at the position captured when that row was bound.
        if (editImageUploadAdapter == null)
            editImageUploadAdapter = new EditImageUploadAdapter(requireContext(), (model, position) -> new AlertDialog.Builder(getContext())
                    .setTitle(R.string.tv_delete_image)
                    .setMessage(R.string.tv_ausywtdti)
                    .setPositiveButton(R.string.btn_yes, (dialog, which) -> {
                        editImageUploadAdapter.doRefresh(editUploadedMediaList);
                        editUploadedMediaList.remove(position);
                        dialog.dismiss();
                    })
                    .setNegativeButton(R.string.btn_no, (dialog, which) -> dialog.dismiss()).show());

        editImageUploadAdapter.doRefresh(editUploadedMediaList);
        rv_image_upload.setAdapter(editImageUploadAdapter);
        rv_image_upload.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // A null result means nothing was returned, so no video is added. A fragment made again
        // while a chooser was open (the screen recreated) has neither the media strip, until the
        // business loads, nor the picker, so that pick is dropped.
        if (requestCode == video_request_code && result != null && editImageUploadAdapter != null) {
            Uri stringUri = result.getData();
            File videofile = FileUtils.getFile(getActivity(), stringUri);
            // The local file path serves as both the display URL and the media URL, with type 2
            // for video and active flag 1.
            selectedVideoList.add(new EditUploadedMediaModel(videofile.getPath(), videofile.getPath(), 2, 1));
            videoList.add(new EditUploadedMediaModel(videofile.getPath(), videofile.getPath(), 2, 1));
            editUploadedMediaList.add(new EditUploadedMediaModel(videofile.getPath(), videofile.getPath(), 2, 1));
            editImageUploadAdapter.notifyDataSetChanged();
        }

        // easyImage is set only once selectImage has run in this fragment instance. Without it
        // there is no picker to pass the result to, so the method returns.
        if (easyImage == null) {
            return;
        }
        easyImage.handleActivityResult(requestCode, resultCode, result, requireActivity(), new DefaultCallback() {
            @Override
            public void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source) {
                for (MediaFile imgAry : imageFiles) {
                    // Each picked file is wrapped in a Uri and resolved back to a File through
                    // FileUtils. Its path is then used in the same way as for videos, but with
                    // type 1.
                    File imagefile = FileUtils.getFile(getActivity(), Uri.fromFile(imgAry.getFile()));
                    selectedImageList.add(new EditUploadedMediaModel(imagefile.getPath(), imagefile.getPath(), 1, 1));
                    imageList.add(new EditUploadedMediaModel(imagefile.getPath(), imagefile.getPath(), 1, 1));
                    editUploadedMediaList.add(new EditUploadedMediaModel(imagefile.getPath(), imagefile.getPath(), 1, 1));
                    editImageUploadAdapter.notifyDataSetChanged();
                }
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

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on every resume so that the social strip shows the current globals.socialList.
        setSocialMediaAdapter();
    }

    private void setSingletonData() {
        singletonListBusiness.setYear_of_establishment(Objects.requireNonNull(et_year_of_establishment.getText()).toString());
        singletonListBusiness.setBusiness_email(Objects.requireNonNull(et_email.getText()).toString());
        singletonListBusiness.setWebsite(Objects.requireNonNull(et_business_website.getText()).toString());
        // The singleton receives the list reference itself, so later additions or removals in
        // editUploadedMediaList are not separately re-saved here.
        singletonListBusiness.setMedia(editUploadedMediaList);
        // All five links are reset to empty first, so a link removed since the last save does not
        // stay in the singleton.
        singletonListBusiness.setFacebook("");
        singletonListBusiness.setInstagram("");
        singletonListBusiness.setTwitter("");
        singletonListBusiness.setLinkdin("");
        singletonListBusiness.setOthers("");
        // Each link is lowercased and matched by substring against the keys, in order, and the
        // first match wins, with the two Facebook keys checked first. A later link of the same
        // kind overwrites an earlier one. For example, two links that match no key leave only the
        // second in others.
        for (int i = 0; i < globals.socialList.size(); i++) {
            if (globals.socialList.get(i).toLowerCase().contains(Constant.KEY_FB) || globals.socialList.get(i).toLowerCase().contains(Constant.KEY_FACEBOOK)) {
                singletonListBusiness.setFacebook(globals.socialList.get(i));
            } else if (globals.socialList.get(i).toLowerCase().contains(Constant.KEY_INSTAGRAM)) {
                singletonListBusiness.setInstagram(globals.socialList.get(i));
            } else if (globals.socialList.get(i).toLowerCase().contains(Constant.KEY_TWITTER)) {
                singletonListBusiness.setTwitter(globals.socialList.get(i));
            } else if (globals.socialList.get(i).toLowerCase().contains(Constant.KEY_LINKED_IN)) {
                singletonListBusiness.setLinkdin(globals.socialList.get(i));
            } else {
                singletonListBusiness.setOthers(globals.socialList.get(i));
            }
        }
    }

    private boolean isValid() {
        // The checks run in order: year empty, year format, year not later than the current year,
        // then email and website only when they are filled in. The first failure shows its toast
        // and stops.
        int currentYear = calendar.get(Calendar.YEAR);
        if (UtilsValidation.isEmptyEditText(et_year_of_establishment)) {
            globals.showToast(getActivity(), getString(R.string.err_empty_year_of_establishment));
            return false;
        }
        // These UtilsValidation checks return true when the value is wrong, as the error toast
        // shown on true indicates.
        if (UtilsValidation.validateYear(et_year_of_establishment)) {
            globals.showToast(getActivity(), getString(R.string.err_valid_year_of_establishment));
            return false;
        }
        // If the calendar year is Y, a year of Y is accepted and Y+1 is rejected.
        if (Integer.parseInt(Objects.requireNonNull(et_year_of_establishment.getText()).toString().trim()) > currentYear) {
            globals.showToast(getActivity(), getString(R.string.err_valid_year_of_establishment));
            return false;
        }

        if (!UtilsValidation.isEmptyEditText(et_email)) {
            if (UtilsValidation.isValidEmailId(et_email)) {
                globals.showToast(getActivity(), getString(R.string.err_valid_email));
                return false;
            }
        }

        // An empty website is optional, so the check passes at once.
        if (UtilsValidation.isEmptyEditText(et_business_website)) {
            return true;
        } else {
            if (UtilsValidation.isValidWebUrl(Objects.requireNonNull(et_business_website.getText()).toString().trim())) {
                globals.showToast(getActivity(), getString(R.string.err_valid_website));
                return false;
            }
        }

        return true;
    }
}
