/*
 * Lists service categories as plain text rows for search. Tapping a row passes its category to the
 * ServiceAdapterListener given to the constructor. The owner passes in or replaces the categories
 * through doRefresh. An optional AdapterView.OnItemClickListener can also be reached through
 * onItemHolderClick, which the holder's onClick calls.
 */
package com.dalrolor.advertisement.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.model.ServiceListModel;
import com.dalrolor.advertisement.utility.Globals;

import java.util.ArrayList;

public class ServiceSearchAdapter extends RecyclerView.Adapter<ServiceSearchAdapter.ViewHolder> {
    Context context;
    ServiceAdapterListener listener;
    Globals globals;
    /**
     * This list is kept by reference from doRefresh. A null list counts as empty in getItemCount.
     */
    private ArrayList<ServiceListModel.Data> categoryData;
    private AdapterView.OnItemClickListener onItemClickListener;

    public ServiceSearchAdapter(Context context, ServiceAdapterListener listener) {
        this.context = context;
        this.listener = listener;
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_search, parent, false);
        // A static holder cannot reach the adapter's fields, so the adapter is passed in for click
        // forwarding.
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        ServiceListModel.Data model = categoryData.get(position);
        // The listener is passed on each bind, so rows created before a listener change still send
        // clicks to the current one.
        holder.setDatatoView(model, listener);
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list means onBindViewHolder is never called before doRefresh.
        return categoryData == null ? 0 : categoryData.size();
    }


    public void onItemHolderClick(ServiceSearchAdapter.ViewHolder itemHolder) {
        // The parent argument is null because a RecyclerView is not an AdapterView. The position
        // is -1 (RecyclerView.NO_POSITION) once the holder is detached from its item.
        if (onItemClickListener != null)
            onItemClickListener.onItemClick(null, itemHolder.itemView, itemHolder.getAdapterPosition(), itemHolder.getItemId());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ServiceSearchAdapter mAdapter;
        @BindView(R.id.textViewService)
        AppCompatTextView textViewService;

        public ViewHolder(View itemView, ServiceSearchAdapter adapter) {
            super(itemView);
            mAdapter = adapter;
            ButterKnife.bind(this, itemView);
        }

        public void setDatatoView(ServiceListModel.Data model, ServiceAdapterListener listener) {
            textViewService.setText(model.category_name);
            // The lambda replaces any earlier click listener on the view, so a recycled row sends
            // only its newest model.
            itemView.setOnClickListener(view -> {
                listener.onServiceSelected(model);
            });
        }

        @Override
        public void onClick(View v) {
            // The holder is handed to the adapter, which does nothing if no item click listener
            // has been set.
            mAdapter.onItemHolderClick(this);
        }
    }

    /**
     * The owner implements this to receive the category whose row was tapped.
     */
    public interface ServiceAdapterListener {
        void onServiceSelected(ServiceListModel.Data categoryDetail);
    }
}
