/*
 * Shows a business's opening hours, social links and phone number, and lets a signed-in user add
 * or update a star rating with a comment. The hosting DetailActivity pushes the loaded business
 * model into onDetailDataReceived, which fills the weekday rows, builds the social link list for a
 * horizontal RecyclerView and asks the server for the user's existing review. If that review
 * exists, the submit button is relabelled and rewired to the update request. Otherwise it posts a
 * new rating. Every request sends the user's token as a Bearer value, and a successful add or
 * update marks the activity result OK so the caller can refresh.
 */
package com.dalrolor.advertisement.searchdata.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.apis.HttpRequestHandler;
import com.dalrolor.advertisement.apis.PostRequest;
import com.dalrolor.advertisement.apis.ResponseListener;
import com.dalrolor.advertisement.listbusiness.adapters.SocialMediaAdapter;
import com.dalrolor.advertisement.login_registration.LoginActivity;
import com.dalrolor.advertisement.model.BusinessDetailsDataModel;
import com.dalrolor.advertisement.model.CommonModel;
import com.dalrolor.advertisement.model.ReviewDataModel;
import com.dalrolor.advertisement.model.SetRatingModel;
import com.dalrolor.advertisement.searchdata.DetailActivity;
import com.dalrolor.advertisement.utility.Constant;
import com.dalrolor.advertisement.utility.Globals;
import com.fuzzproductions.ratingbar.RatingBar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

/**
 * Registers itself with DetailActivity for the business data and acts as the click callback of
 * SocialMediaAdapter, so a tapped link comes back through onClickAction.
 */
public class DetailsFragment extends Fragment
        implements DetailActivity.OnBusinessDetailDataReceivedListener, SocialMediaAdapter.ClickActionListener {

    @BindView(R.id.days_layout)
    LinearLayoutCompat days_layout;

    @BindView(R.id.tv_time_not_available)
    AppCompatTextView tv_time_not_available;

    @BindView(R.id.li_social)
    LinearLayoutCompat li_social;

    @BindView(R.id.rv_social_media)
    RecyclerView rv_social_media;

    @BindView(R.id.tv_mobileno)
    AppCompatTextView tv_mobile_no;


    @BindView(R.id.tv_day1)
    AppCompatTextView tv_day1;

    @BindView(R.id.tv_day2)
    AppCompatTextView tv_day2;

    @BindView(R.id.tv_day3)
    AppCompatTextView tv_day3;

    @BindView(R.id.tv_day4)
    AppCompatTextView tv_day4;

    @BindView(R.id.tv_day5)
    AppCompatTextView tv_day5;

    @BindView(R.id.tv_day6)
    AppCompatTextView tv_day6;

    @BindView(R.id.tv_day7)
    AppCompatTextView tv_day7;


    @BindView(R.id.tv_d1_time1)
    AppCompatTextView tv_d1_time1;

    @BindView(R.id.tv_d2_time1)
    AppCompatTextView tv_d2_time1;

    @BindView(R.id.tv_d3_time1)
    AppCompatTextView tv_d3_time1;

    @BindView(R.id.tv_d4_time1)
    AppCompatTextView tv_d4_time1;

    @BindView(R.id.tv_d5_time1)
    AppCompatTextView tv_d5_time1;

    @BindView(R.id.tv_d6_time1)
    AppCompatTextView tv_d6_time1;

    @BindView(R.id.tv_d7_time1)
    AppCompatTextView tv_d7_time1;

    @BindView(R.id.rating_bar)
    RatingBar rating_bar;

    @BindView(R.id.et_comment)
    AppCompatEditText et_comment;

    @BindView(R.id.btn_submit)
    AppCompatButton btn_submit;

    /**
     * Application object, fetched in init; the login state it reports decides whether rating
     * requests are sent or the sign-in dialog is shown.
     */
    Globals globals;


    /**
     * Parallel lists filled in onDetailDataReceived: index i of days, start_time and end_time
     * describe the same opening-hours entry, and setTime reads them by that shared index.
     */
    ArrayList<String> days = new ArrayList<>();
    ArrayList<String> start_time = new ArrayList<>();
    ArrayList<String> end_time = new ArrayList<>();

    /**
     * Non-empty links in the fixed order facebook, instagram, twitter, linkedin, other; handed to
     * the adapter as its data.
     */
    ArrayList<String> socialList = new ArrayList<>();
    DetailActivity dActivity;

    /**
     * rating_id comes from the user's existing review and is only sent by the update request;
     * business_del_id stays 0 until data arrives, which onResume uses to skip the rating fetch.
     */
    int rating_id, business_del_id;
    /**
     * Last review response; only its first data entry is read.
     */
    ReviewDataModel ratingDataModel;
    SocialMediaAdapter socialMediaAdapter;


    /**
     * Takes no arguments; all content arrives later through onDetailDataReceived.
     */
    public static DetailsFragment newInstance() {
        return new DetailsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast means this fragment must be hosted by DetailActivity, and requireNonNull fails
        // fast when it is not attached yet.
        dActivity = (DetailActivity) getActivity();
        Objects.requireNonNull(dActivity);
        // Registration happens here, before the view exists, so the activity's callback relies on
        // the views bound in onCreateView being ready when it fires.
        dActivity.setOnBusinessDetailDataReceivedListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail, container, false);
        // Binds the @BindView fields and the @OnClick handler to this inflated layout.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Globals must be set before any click or data callback reads login state.
        init();
        ButterKnife.bind(this, view);
    }

    @OnClick(value = {R.id.btn_submit})
    public void onClickEvent(View view) {
        switch (view.getId()) {

            case R.id.btn_submit:
                // A guest gets the login dialog instead of a request.
                if (globals.getUserData() == null) {
                    showAlertListBusinessDialog();

                } else {

                    // A rating of 0 means no star was chosen, so a toast asks for one rather than
                    // posting an empty review.
                    if (rating_bar.getRating() != 0) {
                        doRequestForAddRating();
                    } else {
                        globals.showToast(getActivity(), getString(R.string.msg_plz_give_rating));
                    }

                }


                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches the user's review on return to the screen (for example after logging in from
        // the dialog), but only once the business id is known and a user is signed in.
        if (business_del_id != 0) {
            if (globals.getUserData() != null) {

                doRequestForGetRating();
            }
        }
    }


    private void init() {
        // Globals is the application context itself, so the cast holds as long as the app declares
        // that class as its Application.
        globals = (Globals) requireActivity().getApplicationContext();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onDetailDataReceived(BusinessDetailsDataModel model) {
        // Stored first, because the rating fetch just below and every later request send this id.
        business_del_id = model.data.business_del_id;
        // The user's own review is asked for once the business id is known.
        if (globals.getUserData() != null) {
            doRequestForGetRating();
        }
        // With no hours entries the day rows are left hidden and the "not available" text is shown
        // instead.
        if (model.data.business_time.size() != 0) {
            // Fresh lists so a second delivery of data does not append to the previous hours.
            days = new ArrayList<>();
            start_time = new ArrayList<>();
            end_time = new ArrayList<>();
            days_layout.setVisibility(View.VISIBLE);

            for (int i = 0; i < model.data.business_time.size(); i++) {

                // Each entry adds one value to each of the three lists, keeping them the same
                // length; start and end times go through String.valueOf, so a missing time becomes
                // the text "null".
                days.addAll((Collections.singleton(model.data.business_time.get(i).day)));
                start_time.addAll(Collections.singletonList(String.valueOf(model.data.business_time.get(i).Start_time)));
                end_time.addAll(Collections.singletonList(String.valueOf(model.data.business_time.get(i).end_time)));

            }


            setTime();

        } else {
            tv_time_not_available.setVisibility(View.VISIBLE);
        }

        // Let the comment field scroll on its own while it is being touched
        et_comment.setOnTouchListener((v, event) -> {
            // The parent is told not to intercept while the finger is on the field, so a drag
            // scrolls the comment text instead of the page.
            if (v.getId() == R.id.et_comment) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // Masking with ACTION_MASK strips pointer-index bits so the base action is
                // compared; on lift the parent may intercept again.
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            // Returning false lets the EditText still handle the touch itself, for focus, cursor
            // and its own scrolling.
            return false;
        });

        // Rebuilt on every delivery; a link is kept only when it is neither null nor empty, e.g.
        // facebook "" and twitter "x" give the list ["x"].
        socialList = new ArrayList<>();
        String facebook = model.data.facebook;
        String instagram = model.data.instagram;
        String twitter = model.data.twitter;
        String linkdin = model.data.linkdin;
        String other = model.data.other;


        if (facebook != null) {
            if (!facebook.isEmpty()) {
                socialList.add(facebook);
            }

        }
        if (instagram != null) {
            if (!instagram.isEmpty()) {
                socialList.add(instagram);
            }

        }
        if (twitter != null) {
            if (!twitter.isEmpty()) {
                socialList.add(twitter);
            }

        }
        if (linkdin != null) {
            if (!linkdin.isEmpty()) {
                socialList.add(linkdin);
            }

        }
        if (other != null) {
            if (!other.isEmpty()) {
                socialList.add(other);
            }

        }

        // The whole social section is hidden when no link survived the filter, though the adapter
        // is still set below.
        if (socialList.size() == 0) {
            li_social.setVisibility(View.GONE);

        } else {
            li_social.setVisibility(View.VISIBLE);
        }
        setSocialMediaAdapter();

        // Commas get spaces around them for display, e.g. "111,222" shows as "111 , 222".
        tv_mobile_no.setText(model.data.mobile_number.replace(",", " , "));
    }

    public void setSocialMediaAdapter() {
        // A new adapter is made on each call with this fragment as click listener, so taps on a
        // link reach onClickAction.
        socialMediaAdapter = new SocialMediaAdapter(requireContext(), socialList, this);
        socialMediaAdapter.doRefresh(socialList);
        // Links are laid out in a single horizontal row.
        rv_social_media.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rv_social_media.setAdapter(socialMediaAdapter);
        socialMediaAdapter.notifyDataSetChanged();

    }


    /**
     * Each weekday row is filled by its own scan of the lists: every non-matching entry before the
     * match sets the row to "closed" in red, a matching entry overwrites it with "start - end" in
     * black and stops the scan, and a day with no entry ends as "closed". E.g. days [Monday,
     * Wednesday] with start [09:00, 10:00] and end [17:00, 18:00]: the Wednesday scan marks closed
     * at i=0, then shows "10:00 - 18:00" at i=1. With empty lists no loop runs and the time views
     * keep their layout text.
     */
    private void setTime() {
        tv_day1.setText(R.string.tv_monday);
        for (int i = 0; i < days.size(); i++) {

            // Day names are matched ignoring case; Monday is also skipped when its start time is
            // null, so such an entry leaves the row closed.
            if (days.get(i).equalsIgnoreCase("Monday") && start_time.get(i) != null) {

                tv_d1_time1.setTextColor(getResources().getColor(R.color.color_black));
                tv_d1_time1.setText(start_time.get(i) + " - " + end_time.get(i));


                break;
            } else {
                tv_d1_time1.setText(getString(R.string.tv_business_close));
                tv_d1_time1.setTextColor(getResources().getColor(R.color.color_red));

            }

        }

        tv_day2.setText(R.string.tv_tuesday);
        for (int i = 0; i < days.size(); i++) {
            if (days.get(i).equalsIgnoreCase("Tuesday")) {

                if (start_time != null) {

                    tv_d2_time1.setTextColor(getResources().getColor(R.color.color_black));
                    tv_d2_time1.setText(start_time.get(i) + " - " + end_time.get(i));

                    break;
                }
            } else {
                tv_d2_time1.setText(getString(R.string.tv_business_close));
                tv_d2_time1.setTextColor(getResources().getColor(R.color.color_red));

            }

        }

        tv_day3.setText(R.string.tv_wednesday);
        for (int i = 0; i < days.size(); i++) {
            if (days.get(i).equalsIgnoreCase("Wednesday")) {
                if (start_time != null) {

                    tv_d3_time1.setTextColor(getResources().getColor(R.color.color_black));
                    tv_d3_time1.setText(start_time.get(i) + " - " + end_time.get(i));

                    break;

                }
            } else {
                tv_d3_time1.setText(getString(R.string.tv_business_close));
                tv_d3_time1.setTextColor(getResources().getColor(R.color.color_red));
            }

        }
        tv_day4.setText(R.string.tv_thursday);
        for (int i = 0; i < days.size(); i++) {
            if (days.get(i).equalsIgnoreCase("Thursday")) {

                if (start_time != null) {

                    tv_d4_time1.setTextColor(getResources().getColor(R.color.color_black));
                    tv_d4_time1.setText(start_time.get(i) + " - " + end_time.get(i));

                    break;

                }
            } else {
                tv_d4_time1.setText(getString(R.string.tv_business_close));
                tv_d4_time1.setTextColor(getResources().getColor(R.color.color_red));
            }

        }

        tv_day5.setText(R.string.tv_friday);
        for (int i = 0; i < days.size(); i++) {
            if (days.get(i).equalsIgnoreCase("Friday")) {

                if (start_time != null) {


                    tv_d5_time1.setTextColor(getResources().getColor(R.color.color_black));
                    tv_d5_time1.setText(start_time.get(i) + " - " + end_time.get(i));

                    break;


                }
            } else {
                tv_d5_time1.setText(getString(R.string.tv_business_close));
                tv_d5_time1.setTextColor(getResources().getColor(R.color.color_red));
            }

        }
        tv_day6.setText(R.string.tv_saturday);

        for (int i = 0; i < days.size(); i++) {
            if (days.get(i).equalsIgnoreCase("Saturday")) {

                if (start_time != null) {


                    tv_d6_time1.setTextColor(getResources().getColor(R.color.color_black));
                    tv_d6_time1.setText(start_time.get(i) + " - " + end_time.get(i));

                    break;

                }
            } else {
                tv_d6_time1.setText(getString(R.string.tv_business_close));
                tv_d6_time1.setTextColor(getResources().getColor(R.color.color_red));
            }

        }

        tv_day7.setText(R.string.tv_sunday);

        for (int i = 0; i < days.size(); i++) {
            if (days.get(i).equalsIgnoreCase("Sunday")) {

                if (start_time != null) {

                    tv_d7_time1.setTextColor(getResources().getColor(R.color.color_black));
                    tv_d7_time1.setText(start_time.get(i) + " - " + end_time.get(i));

                    break;
                }
            } else {
                tv_d7_time1.setText(getString(R.string.tv_business_close));
                tv_d7_time1.setTextColor(getResources().getColor(R.color.color_red));
            }

        }


    }


    private void doRequestForGetRating() {

        // The endpoint URL is read from string resources; the body carries the business id and the
        // signed-in user's id, so getUserData must not be null here.
        String URL = getString(R.string.getRatingDetail);

        PostRequest postRequest = new PostRequest(getActivity(), HttpRequestHandler.getInstance().getRatingData(business_del_id, globals.getUserData().data.user_id), URL, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {

                ratingDataModel = new Gson().fromJson(response, ReviewDataModel.class);

                // Only res "1" means a review exists; the form is then prefilled from the first
                // entry.
                if (ratingDataModel.res.equals("1")) {


                    rating_bar.setRating(ratingDataModel.data.get(0).rating_star);
                    et_comment.setText(ratingDataModel.data.get(0).rating_description);
                    // From now on the button reads "update" and its click goes to
                    // doRequestForUpdateRating; the setOnClickListener call replaces the listener
                    // ButterKnife bound to onClickEvent.
                    btn_submit.setText(R.string.btn_update);
                    // Kept so the update request targets this existing review.
                    rating_id = ratingDataModel.data.get(0).rating_id;
                    btn_submit.setOnClickListener(view -> {

                        if (rating_bar.getRating() != 0) {

                            doRequestForUpdateRating();
                        } else {
                            globals.showToast(getActivity(), getString(R.string.msg_plz_give_rating));
                        }

                    });
                }


            }

            @Override
            public void onFailedToPostCall(int code, String errorMessage, String message) {
            }

        });

        // The user's token is sent with a "Bearer " prefix.
        postRequest.execute("Bearer " + globals.getUserToken());

    }

    private void doRequestForAddRating() {
        String URL = getString(R.string.addratingdetail);

        // The body holds business id, user id, the chosen star value and the comment text;
        // requireNonNull throws if the field has no editable text.
        PostRequest postRequest = new PostRequest(getActivity(), HttpRequestHandler.getInstance().getRatingJson(business_del_id, globals.getUserData().data.user_id, rating_bar.getRating(), Objects.requireNonNull(et_comment.getText()).toString()), URL, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                SetRatingModel ratingModel = new Gson().fromJson(response, SetRatingModel.class);
                if (ratingModel.res.equals("1")) {
                    // Hides the keyboard left open after typing the comment.
                    requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    globals.showToast(getActivity(), getString(R.string.msg_review_success));
                    // RESULT_OK tells whoever started DetailActivity that a review changed.
                    dActivity.setResult(Activity.RESULT_OK);
                    ((DetailActivity) requireActivity()).setCountText(false);

                } else {

                    // Any other res shows the server's message as given.
                    globals.showToast(dActivity, ratingModel.message);
                }


            }

            @Override
            public void onFailedToPostCall(int code, String errorMessage, String message) {
            }

        });

        postRequest.execute("Bearer " + globals.getUserToken());
    }


    private void doRequestForUpdateRating() {

        String URL = getString(R.string.updateRatingDetail);

        // Same fields as adding a rating, plus the rating_id read by doRequestForGetRating, which
        // identifies the review to change.
        PostRequest postRequest = new PostRequest(getActivity(), HttpRequestHandler.getInstance().getUpdateRatingData(rating_id, business_del_id, globals.getUserData().data.user_id, rating_bar.getRating(), Objects.requireNonNull(et_comment.getText()).toString()), URL, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                // The reply is only checked for res and message, so the shared CommonModel is
                // enough.
                CommonModel ratingModel = new Gson().fromJson(response, CommonModel.class);
                if (ratingModel.res.equals("1")) {
                    requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    // Same success handling as an added rating, but with the update message.
                    dActivity.setResult(Activity.RESULT_OK);
                    ((DetailActivity) requireActivity()).setCountText(false);
                    globals.showToast(getActivity(), getString(R.string.msg_review_update_success));

                } else {
                    globals.showToast(dActivity, ratingModel.message);
                }
            }

            @Override
            public void onFailedToPostCall(int code, String errorMessage, String message) {
            }

        });

        postRequest.execute("Bearer " + globals.getUserToken());
    }

    public void showAlertListBusinessDialog() {
        // Built with its own style and layout each time it is shown.
        Dialog dialog = new Dialog(dActivity, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back press or an outside tap does not close it; only the two buttons
        // do.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_alert_listbusiness);
        // Full width, height fitted to content.
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        if (dialog.getWindow() != null) {
            // A transparent window background lets the layout's own background shape show through.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        AppCompatButton btn_cancel = dialog.findViewById(R.id.btn_cancel);
        AppCompatButton btn_login = dialog.findViewById(R.id.btn_login);


        btn_cancel.setOnClickListener(view ->
                dialog.dismiss());

        btn_login.setOnClickListener(view -> {
            // Login opens on top of this screen; onResume fetches the review once the user comes
            // back signed in.
            startActivity(new Intent(dActivity, LoginActivity.class));
            dialog.dismiss();
        });

        dialog.show();
    }

    @Override
    public void onClickAction(String socialLink) {

        // Each app branch first asks the package manager for a launch intent; a null result means
        // that app is not installed, and a toast says so instead of opening the link.
        if (getPlatform(socialLink) == Constant.KEY_FACEBOOK) {

            Intent facebookIntent = requireActivity().getPackageManager().getLaunchIntentForPackage(Constant.FACEBOOK_APP);
            if (facebookIntent != null) {
                // The Facebook link is rewritten by getFacebookPageURL into a form the installed
                // app can open, and the intent is pinned to that package.
                Uri uri = Uri.parse(getFacebookPageURL(requireContext(), socialLink));
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                i.setPackage(Constant.FACEBOOK_APP);
                startActivity(i);
            } else {
                globals.showToast(getContext(), getString(R.string.msg_the_application_does_not_exist));
            }

        } else if (getPlatform(socialLink) == Constant.KEY_INSTAGRAM) {

            Intent instagramIntent = requireActivity().getPackageManager().getLaunchIntentForPackage(Constant.INSTAGRAM_APP);
            if (instagramIntent != null) {
                // The link is passed unchanged, and the intent is limited to that app's package.
                Uri uri = Uri.parse(socialLink);
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                i.setPackage(Constant.INSTAGRAM_APP);
                startActivity(i);
            } else {
                globals.showToast(getActivity(), getString(R.string.msg_the_application_does_not_exist));
            }
        } else if (getPlatform(socialLink) == Constant.KEY_TWITTER) {
            Intent twitterIntent = requireActivity().getPackageManager().getLaunchIntentForPackage(Constant.twitter_APP);
            if (twitterIntent != null) {
                Uri uri = Uri.parse(socialLink);
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                i.setPackage(Constant.twitter_APP);
                startActivity(i);
            } else {
                globals.showToast(getActivity(), getString(R.string.msg_the_application_does_not_exist));
            }

        } else if (getPlatform(socialLink) == Constant.KEY_LINKED_IN) {

            Intent linkedInIntent = requireActivity().getPackageManager().getLaunchIntentForPackage(Constant.LINKEDIN_APP);
            if (linkedInIntent != null) {
                Uri uri = Uri.parse(socialLink);
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                i.setPackage(Constant.LINKEDIN_APP);
                startActivity(i);
            } else {
                globals.showToast(getActivity(), getString(R.string.msg_the_application_does_not_exist));
            }

        } else {

            // Uri.parse keeps the text as given, so a link without a scheme may find no activity
            // to handle it; the user is then told so.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(socialLink));
            // Links not routed to one of the four app branches open in any activity that handles
            // ACTION_VIEW; none available is caught and reported.
            try {
                startActivity(i);
            } catch (ActivityNotFoundException e) {
                globals.showToast(getActivity(), getString(R.string.msg_the_application_does_not_exist));
            }

        }


    }

    /**
     * Classifies a link by case-insensitive substring tests against Constant keys, in a fixed
     * order: the two Facebook keys, then Instagram, Twitter, LinkedIn and finally the http key.
     * The first match wins, so a link containing both a Facebook key and the Twitter key is
     * labelled "facebook".
     */
    private String getPlatform(String url) {
        String platform = null;

        if (url.toLowerCase().contains(Constant.KEY_FB) || url.toLowerCase().contains(Constant.KEY_FACEBOOK))
            platform = "facebook";
        else if (url.toLowerCase().contains(Constant.KEY_INSTAGRAM))
            platform = "instagram";
        else if (url.toLowerCase().contains(Constant.KEY_TWITTER))
            platform = "twitter";
        else if (url.toLowerCase().contains(Constant.KEY_LINKED_IN))
            platform = "linkedin";
        else if (url.toLowerCase().contains(Constant.KEY_HTTP))
            platform = "other";

        // null when no key matches, including links without the http key.
        return platform;
    }

    // Builds a link the installed Facebook app can open; falls back to the plain URL
    public static String getFacebookPageURL(Context context, String url) {

        // Reading the package info and application info both throw NameNotFoundException when the
        // app is not installed, which drops to the plain URL.
        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            boolean fbAppEnabled = packageManager.getApplicationInfo("com.facebook.katana", 0).enabled;
            // A disabled app also gets the plain URL.
            if (fbAppEnabled) {
                if (versionCode >= 3002850) {
                    return "fb://facewebmodal/f?href=" + url;
                } else {
                    return "fb://page/" + url;
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return url;
    }

}
