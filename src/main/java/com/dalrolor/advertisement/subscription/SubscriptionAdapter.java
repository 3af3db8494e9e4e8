/*
 * Shows one card per subscription package and reports the chosen package through
 * SubScriptionAdapterListener. doRefresh replaces the backing list and redraws every row.
 * onBindViewHolder fills each row's texts and attaches the select-button listener.
 */
package com.dalrolor.advertisement.subscription;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.model.SubscriptionPackageModel;
import com.dalrolor.advertisement.utility.Globals;

import java.util.ArrayList;

public class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.MyViewHolder> {


    /**
     * Called with a row's package when its select button is tapped; set once in the constructor.
     */
    SubScriptionAdapterListener listener;
    Context context;
    private ArrayList<SubscriptionPackageModel.Data> packageData;
    private AdapterView.OnItemClickListener onItemClickListener;
    Globals globals;

    public SubscriptionAdapter(Context context ,SubScriptionAdapterListener listener) {
        this.context = context;
        this.listener = listener;
        globals = (Globals) context.getApplicationContext();

    }

    /**
     * Keeps the caller's list reference instead of copying it, so later changes to that list show
     * after the next notify.
     */
    public void doRefresh(ArrayList<SubscriptionPackageModel.Data> packageData) {
        this.packageData = packageData;

        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void onItemHolderClick(MyViewHolder itemHolder) {

        if (onItemClickListener != null)
            onItemClickListener.onItemClick(null, itemHolder.itemView, itemHolder.getAdapterPosition(), itemHolder.getItemId());

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscription_package, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // RecyclerView passes a position below getItemCount, so packageData is non-null whenever
        // this runs.
        holder.setDatatoView(packageData.get(position),listener);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before doRefresh.
        return packageData != null ? packageData.size() : 0;

    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_package_title)
        AppCompatTextView tv_package_title;
        @BindView(R.id.tv_package_data)
        AppCompatTextView tv_package_data;
        @BindView(R.id.tv_price)
        AppCompatTextView tv_price;

        @BindView(R.id.btn_select_now)
        AppCompatButton btn_select_now;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * package_description goes into the title view and package_name into the data view. The
         * click listener is replaced on each bind, so a recycled row selects its current package.
         */
        public void setDatatoView(SubscriptionPackageModel.Data data, SubScriptionAdapterListener listener) {
            tv_package_title.setText(data.package_description);
            tv_package_data.setText(data.package_name);
            tv_price.setText(data.package_amount);
            btn_select_now.setOnClickListener(v->listener.onPackageSelected(data));
        }
    }


    public interface SubScriptionAdapterListener {
        void onPackageSelected(SubscriptionPackageModel.Data data);
    }
}
