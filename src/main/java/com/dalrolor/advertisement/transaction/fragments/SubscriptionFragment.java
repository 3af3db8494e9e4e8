/*
 * Lists the subscription packages fetched from the server. onCreateView binds the views;
 * onViewCreated sets globals and then starts the request, whose callbacks rely on globals being
 * set first. A successful answer is parsed into SubscriptionPackageModel and handed to
 * setPackageAdapter, which shows the list or the empty text. A failure only shows a toast. The
 * request runs each time the fragment's view is created.
 */
package com.dalrolor.advertisement.transaction.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.apis.PostRequest;
import com.dalrolor.advertisement.apis.ResponseListener;
import com.dalrolor.advertisement.model.SubscriptionPackageModel;
import com.dalrolor.advertisement.subscription.SubscriptionAdapter;
import com.dalrolor.advertisement.utility.Globals;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The Subscription tab of TranscationActivity: the packages the server offers. Buying one happens
 * in SubscriptionActivity, at the end of listing a business, so Select here does nothing.
 */
public class SubscriptionFragment extends Fragment {

    @BindView(R.id.rv_subscription_package)
    RecyclerView rv_subscription_package;

    @BindView(R.id.tv_no_data_subscription)
    AppCompatTextView tv_no_data_subscription;

    /**
     * Assigned in onViewCreated before the request starts; the request and both of its callbacks
     * read it.
     */
    Globals globals;
    /**
     * Created on the first successful response; later responses reuse it through doRefresh.
     */
    SubscriptionAdapter subscriptionAdapter;

    public static SubscriptionFragment newInstance() {
        return new SubscriptionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscription, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        globals = (Globals) requireActivity().getApplicationContext();
        doRequestForSubscription();
    }

    private void doRequestForSubscription() {
        String url = getString(R.string.getsubscriptionPackagesApp);
        // The request body is an empty JSON object, and the bearer token from globals is passed to
        // execute.
        new PostRequest(getActivity(), new JSONObject(), url, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                SubscriptionPackageModel model = new Gson().fromJson(response, SubscriptionPackageModel.class);
                ArrayList<SubscriptionPackageModel.Data> packageList = new ArrayList<>();
                // Success needs res "1" and non-null data; any other answer gives an empty list,
                // which shows the no-data text instead of the list.
                if (model.res.equals("1") && model.data != null) {
                    packageList.addAll(model.data);
                }
                setPackageAdapter(packageList);
            }

            @Override
            public void onFailedToPostCall(int errorCode, String text, String errorBody) {
                // The list is not touched on failure, so whatever was shown before stays.
                globals.showToast(getActivity(), text);
            }
        }).execute("Bearer " + globals.getUserToken());
    }

    private void setPackageAdapter(ArrayList<SubscriptionPackageModel.Data> packageList) {
        if (subscriptionAdapter == null) {
            // The adapter is built without a list; on the first and every later call alike, the
            // list arrives through doRefresh just below.
            subscriptionAdapter = new SubscriptionAdapter(requireActivity(), data -> {
            });
            rv_subscription_package.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv_subscription_package.setAdapter(subscriptionAdapter);
        }
        subscriptionAdapter.doRefresh(packageList);
        // List and empty text are toggled on every call, so they always match the latest package
        // list.
        rv_subscription_package.setVisibility(packageList.isEmpty() ? View.GONE : View.VISIBLE);
        tv_no_data_subscription.setVisibility(packageList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
