/*
 * Loads the signed-in user's payment history from the server and lists it, or shows a no-data
 * message. Once the view exists, init reads the application's Globals and posts a request carrying
 * the user id and a bearer token. The success callback parses the reply with Gson, copies the
 * records into transactionList and hands that list to the adapter; a non-success reply shows the
 * empty message, and a failure shows a toast. The callback sets myTransactionModel and setAdapter
 * reads it again, so setAdapter must run after it is assigned.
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
import com.dalrolor.advertisement.apis.HttpRequestHandler;
import com.dalrolor.advertisement.apis.PostRequest;
import com.dalrolor.advertisement.apis.ResponseListener;
import com.dalrolor.advertisement.model.MyTransactionModel;
import com.dalrolor.advertisement.transaction.TranscationActivity;
import com.dalrolor.advertisement.transaction.adapter.UserTransactionAdapter;
import com.dalrolor.advertisement.utility.Globals;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

public class MyTransactionFragment extends Fragment {

    TranscationActivity transcationActivity;

    @BindView(R.id.rv_transactionlist)
    RecyclerView rv_transactionlist;


    @BindView(R.id.tv_no_transaction_data)
    AppCompatTextView tv_no_transaction_data;

    Globals globals;

    ArrayList<MyTransactionModel.Data> transactionList;
    MyTransactionModel myTransactionModel;
    UserTransactionAdapter userTransactionAdapter;

    public MyTransactionFragment() {
    }

    public static MyTransactionFragment newInstance() {
        return new MyTransactionFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host activity is of another type.
        transcationActivity = (TranscationActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transaction,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This binding repeats the one in onCreateView on the same view, so the fields point at
        // the same widgets before init runs.
        ButterKnife.bind(this,view);

        init();
    }

    private void init(){
        globals = (Globals) requireActivity().getApplicationContext();
        doRequestForTransactionData();
    }

    private void doRequestForTransactionData() {
        String url = getString(R.string.getpaymentHistoryApp);
        JSONObject params = HttpRequestHandler.getInstance().getTranscationData(globals.getUserData().data.user_id);
        PostRequest postRequest = new PostRequest(getActivity(), params, url, true, true, new ResponseListener() {

            @Override
            public void onSucceedToPostCall(String result) {
                myTransactionModel = new Gson().fromJson(result, MyTransactionModel.class);
                // Only a res of "1" counts as success. The records are copied into a fresh list,
                // and a null data field leaves that list empty, which setAdapter then shows as the
                // empty message.
                if (myTransactionModel.res.equals("1")) {
                    transactionList = new ArrayList<>();
                    if (myTransactionModel.data != null)
                        transactionList.addAll(myTransactionModel.data);
                    setAdapter();
                } else
                    handleEmptyList(false);
            }

            @Override
            public void onFailedToPostCall(int responseCode, String error, String errorBody) {
                globals.showToast(getActivity(), error);

            }
        });

        postRequest.execute("Bearer " + globals.getUserToken());
    }

    private void setAdapter(){

            // The adapter is created on the first successful response only and is refreshed on
            // later ones.
            if (userTransactionAdapter == null)
                userTransactionAdapter = new UserTransactionAdapter(requireActivity());

            userTransactionAdapter.doRefresh(transactionList);
            rv_transactionlist.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv_transactionlist.setHasFixedSize(true);

            rv_transactionlist.setAdapter(userTransactionAdapter);

            // Example: data holding three records gives 3 > 0, so the list shows; null data gives
            // 0, so the no-data text shows.
            handleEmptyList(((myTransactionModel.data != null) ? myTransactionModel.data.size() : 0) > 0);
    }

    private void handleEmptyList(boolean visible) {
        // true means there are rows, so the list is shown and the message hidden; false does the
        // reverse.
        if (visible) {
            tv_no_transaction_data.setVisibility(View.GONE);
            rv_transactionlist.setVisibility(View.VISIBLE);
        } else {
            tv_no_transaction_data.setVisibility(View.VISIBLE);
            rv_transactionlist.setVisibility(View.GONE);
        }
    }
}
