/*
 * Shows trending service categories in a RecyclerView, one row per TrendingServiceDataModel.Data,
 * with a Glide-loaded icon and the category name taken from each item's business_category. The
 * list is held by reference and swapped wholesale through doRefresh, which redraws every row. Each
 * ViewHolder binds its two views with ButterKnife when created. On bind it fills them and sends
 * taps to the TrendingListAdapterListener with that row's item.
 */
package com.dalrolor.advertisement.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.model.TrendingServiceDataModel;
import com.dalrolor.advertisement.utility.Globals;

import java.util.ArrayList;

public class TrendingListAdapter extends RecyclerView.Adapter<TrendingListAdapter.ViewHolder> {

    Context context;
    Globals globals;
    TrendingListAdapterListener listener;
    /**
     * Null until doRefresh is first called. getItemCount treats null as an empty list.
     */
    private ArrayList<TrendingServiceDataModel.Data> trendcategoryData;
    /**
     * Optional. It is only reached through onItemHolderClick, from the click listener set in the
     * ViewHolder constructor.
     */
    private AdapterView.OnItemClickListener onItemClickListener;

    /**
     * The context must belong to an application whose application context is Globals, or the cast
     * throws ClassCastException.
     */
    public TrendingListAdapter(Context context, TrendingListAdapterListener listener) {
        this.context = context;
        this.listener = listener;
        globals = (Globals) context.getApplicationContext();
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes to that list show up only after
     * another refresh or notify call.
     */
    public void doRefresh(ArrayList<TrendingServiceDataModel.Data> trendcategoryList) {
        this.trendcategoryData = trendcategoryList;
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        onItemClickListener = itemClickListener;
    }

    /**
     * Passes null as the AdapterView. The position can be RecyclerView.NO_POSITION if the holder
     * was detached before the click arrived.
     */
    public void onItemHolderClick(TrendingListAdapter.ViewHolder itemHolder) {
        if (onItemClickListener != null)
            onItemClickListener.onItemClick(null, itemHolder.itemView, itemHolder.getAdapterPosition(), itemHolder.getItemId());
    }

    @NonNull
    @Override
    public TrendingListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_service_list, viewGroup, false);
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull TrendingListAdapter.ViewHolder viewHolder, int i) {

        // trendcategoryData is non-null here, because getItemCount reports 0 rows while it is
        // null.
        viewHolder.setDatatoView(trendcategoryData.get(i), listener);
    }

    @Override
    public int getItemCount() {
        return trendcategoryData == null ? 0 : trendcategoryData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TrendingListAdapter mAdapter;

        @BindView(R.id.iv_category_image)
        AppCompatImageView iv_category_image;

        @BindView(R.id.tv_category_name)
        AppCompatTextView tv_category_name;


        public ViewHolder(@NonNull View itemView, TrendingListAdapter adapter) {
            super(itemView);
            mAdapter = adapter;

            // Fills iv_category_image and tv_category_name before setDatatoView reads them.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

        }

        public void setDatatoView(TrendingServiceDataModel.Data data, TrendingListAdapter.TrendingListAdapterListener listener) {

            // The placeholder drawable shows while the icon loads and also replaces it if the load
            // fails.
            Glide.with(context).load(data.business_category.category_icon).placeholder(R.drawable.ic_service_placeholder).error(R.drawable.ic_service_placeholder).into(iv_category_image);
            tv_category_name.setText(data.business_category.category_name);
            // Replaces the listener set in the constructor, so once a row is bound, a tap delivers
            // that row's data to the TrendingListAdapterListener.
            itemView.setOnClickListener(view -> listener.onTrendingServiceSelected(data));
        }

        @Override
        public void onClick(View view) {
            mAdapter.onItemHolderClick(ViewHolder.this);
        }
    }

    /**
     * Implemented by the screen that owns the adapter, to react when a trending category row is
     * tapped.
     */
    public interface TrendingListAdapterListener {
        void onTrendingServiceSelected(TrendingServiceDataModel.Data data);
    }
}
