/*
 * Fills the Reviews tab by fetching reviews from the server instead of reading them from the
 * detail model. onCreate registers the fragment with DetailActivity; each onReviewDataReceived
 * takes only business_del_id from the delivered detail and posts a request. On success the answer
 * is parsed into ReviewDataModel and passed to setAdapter, which builds the adapter once and
 * refreshes it afterwards. A failed request shows the error message as a toast and leaves the list
 * as it was.
 */
package com.dalrolor.advertisement.searchdata.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.apis.HttpRequestHandler;
import com.dalrolor.advertisement.apis.PostRequest;
import com.dalrolor.advertisement.apis.ResponseListener;
import com.dalrolor.advertisement.model.BusinessDetailsDataModel;
import com.dalrolor.advertisement.model.ReviewDataModel;
import com.dalrolor.advertisement.searchdata.DetailActivity;
import com.dalrolor.advertisement.searchdata.adapter.ReviewAdapter;
import com.dalrolor.advertisement.utility.Globals;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Reviews tab of DetailActivity: every review of the business, fetched each time the detail
 * (re)loads, so a new or updated rating shows here too.
 */
public class ReviewsFragment extends Fragment implements DetailActivity.OnReviewDataReceivedListener {

    @BindView(R.id.rv_reviews)
    RecyclerView rv_reviews;

    @BindView(R.id.tv_no_data_reviews)
    AppCompatTextView tv_no_data_reviews;

    /**
     * Null until the first successful response; non-null switches setAdapter to doRefresh.
     */
    ReviewAdapter reviewAdapter;

    public static ReviewsFragment newInstance() {
        return new ReviewsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DetailActivity dActivity = (DetailActivity) getActivity();
        // The cast requires the host to be DetailActivity; any other host throws
        // ClassCastException here.
        Objects.requireNonNull(dActivity).setOnReviewDataReceivedListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_reviews, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onReviewDataReceived(BusinessDetailsDataModel model) {
        // Only the business id is used from the delivered model; the reviews themselves come from
        // the request.
        doRequestForReviews(model.data.business_del_id);
    }

    /**
     * getRatingDetail without a user_id answers all reviews of the business.
     */
    private void doRequestForReviews(int business_del_id) {
        // The application object supplies both the user token and the toast helper used by the
        // callbacks.
        Globals globals = (Globals) requireActivity().getApplicationContext();
        String url = getString(R.string.getRatingDetail);
        JSONObject jsonObject = HttpRequestHandler.getInstance().getReviewData(business_del_id);
        new PostRequest(getActivity(), jsonObject, url, false, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String result) {
                // Success needs res "1" and non-null data; any other answer yields an empty list,
                // so a rejected or empty response still clears the old reviews and shows the
                // no-data text. Example: res "0" gives an empty list and tv_no_data_reviews
                // becomes visible.
                ReviewDataModel reviewDataModel = new Gson().fromJson(result, ReviewDataModel.class);
                ArrayList<ReviewDataModel.Data> reviews = new ArrayList<>();
                if (reviewDataModel.res.equals("1") && reviewDataModel.data != null) {
                    reviews.addAll(reviewDataModel.data);
                }
                setAdapter(reviews);
            }

            @Override
            public void onFailedToPostCall(int errorCode, String errorMessage, String jsonResponse) {
                // setAdapter is not called here, so reviews from an earlier load stay on screen.
                globals.showToast(getActivity(), errorMessage);
            }
        }).execute("Bearer " + globals.getUserToken());
    }

    /**
     * The first call creates the adapter with a vertical LinearLayoutManager; later calls hand the
     * new list to doRefresh.
     */
    private void setAdapter(ArrayList<ReviewDataModel.Data> reviews) {
        if (reviewAdapter == null) {
            reviewAdapter = new ReviewAdapter(requireActivity(), reviews);
            rv_reviews.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv_reviews.setAdapter(reviewAdapter);
        } else {
            reviewAdapter.doRefresh(reviews);
        }
        // List and empty text are toggled on every call, so they always match the latest list.
        rv_reviews.setVisibility(reviews.isEmpty() ? View.GONE : View.VISIBLE);
        tv_no_data_reviews.setVisibility(reviews.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
