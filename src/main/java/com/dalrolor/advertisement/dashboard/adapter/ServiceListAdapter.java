/*
 * Shows service categories as fixed-width rows. Each row loads the category icon with Glide and
 * shows the category name. Tapping a row passes its category to the ServiceListAdapterListener
 * given to the constructor. The owner passes in or replaces the categories through doRefresh, and
 * a null entry in the list is bound as a hidden row. An optional AdapterView.OnItemClickListener
 * is reached through onItemHolderClick, which the holder's onClick calls.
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
import com.dalrolor.advertisement.model.ServiceListModel;
import com.dalrolor.advertisement.utility.Globals;

import java.util.ArrayList;

public class ServiceListAdapter extends RecyclerView.Adapter<ServiceListAdapter.ViewHolder> {
    Context context;
    ServiceListAdapterListener listener;
    Globals globals;
    private ArrayList<ServiceListModel.Data> categoryData;
    /**
     * This width is applied to each holder's layout params when the holder is created. Changing
     * the field later affects only holders created afterwards.
     */
    int mItemWidth;
    /**
     * This listener may stay null. onItemHolderClick checks for null before calling it.
     */
    private AdapterView.OnItemClickListener onItemClickListener;

    public ServiceListAdapter(Context context, int itemWidth, ServiceListAdapterListener listener) {
        this.context = context;
        this.listener = listener;
        this.mItemWidth = itemWidth;
        globals = (Globals) context.getApplicationContext();
    }

    public void doRefresh(ArrayList<ServiceListModel.Data> categoryData) {
        this.categoryData = categoryData;
        notifyDataSetChanged();

    }


    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_list, parent, false);
        // The holder takes the adapter and the width so it can size itself and send clicks back to
        // the adapter.
        return new ViewHolder(view, this, mItemWidth);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        ServiceListModel.Data model = categoryData.get(position);
        holder.setDatatoView(model, listener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound before the first doRefresh.
        return categoryData == null ? 0 : categoryData.size();
    }


    public void onItemHolderClick(ServiceListAdapter.ViewHolder itemHolder) {
        // The parent argument is null because a RecyclerView is not an AdapterView. The position
        // can be RecyclerView.NO_POSITION (-1) if the holder is no longer tied to an adapter item.
        if (onItemClickListener != null)
            onItemClickListener.onItemClick(null, itemHolder.itemView, itemHolder.getAdapterPosition(), itemHolder.getItemId());
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ServiceListAdapter mAdapter;
        @BindView(R.id.iv_category_image)
        AppCompatImageView iv_category_image;
        @BindView(R.id.tv_category_name)
        AppCompatTextView tv_category_name;

        public ViewHolder(View itemView, ServiceListAdapter adapter, int itemWidth) {
            super(itemView);
            mAdapter = adapter;
            ButterKnife.bind(this, itemView);
            // This changes the params object created by inflation against the parent in place, so
            // only the width changes and the height stays as the layout set it.
            itemView.getLayoutParams().width = itemWidth;
        }

        public void setDatatoView(ServiceListModel.Data model, ServiceListAdapterListener listener) {
            // A null entry gives a GONE row, so the list can keep the index without showing
            // anything.
            if (model != null) {
                // A recycled holder may have been hidden for a null entry earlier, so it is made
                // visible again here.
                itemView.setVisibility(View.VISIBLE);

                Glide.with(context)
                        .load(model.category_icon)
                        .placeholder(R.drawable.ic_service_placeholder)
                        .error(R.drawable.ic_service_placeholder)
                        .into(iv_category_image);

                tv_category_name.setText(model.category_name);
                // The lambda replaces any click listener already on the view, so only the model
                // from the latest bind is sent.
                itemView.setOnClickListener(view -> {
                    listener.onServiceSelected(model);
                });
            } else {
                itemView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // The holder is forwarded to the adapter, which reports it to the optional item click
            // listener.
            mAdapter.onItemHolderClick(this);
        }
    }

    /**
     * The owner implements this to receive the category whose row was tapped.
     */
    public interface ServiceListAdapterListener {
        void onServiceSelected(ServiceListModel.Data categoryDetail);
    }
}
