/*
 * Shows business categories as checkboxes in a RecyclerView, each one ticked from its item's
 * isChecked flag. The adapter never changes isChecked itself. A tap only reports the row position
 * through OnClickAction, and new state appears once the caller passes a list to doRefresh, which
 * redraws every row.
 */
package com.dalrolor.advertisement.listbusiness.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.model.ServiceListModel;
import com.dalrolor.advertisement.utility.Globals;

import java.util.ArrayList;

public class BusinessCategoryAdapter extends RecyclerView.Adapter<BusinessCategoryAdapter.ViewHolder> {


    Context context;
    Globals globals;
    private ArrayList<ServiceListModel.Data> categoryData;
    OnClickAction onClickAction;

    /**
     * Keeps the caller's list reference, not a copy, and redraws all rows. A null list shows zero
     * rows because getItemCount treats null as empty.
     */
    public void doRefresh(ArrayList<ServiceListModel.Data> categories) {
        this.categoryData = categories;
        notifyDataSetChanged();
    }

    public BusinessCategoryAdapter(Context context, ArrayList<ServiceListModel.Data> categories, OnClickAction onClickAction) {
        this.context = context;
        this.categoryData = categories;
        this.onClickAction = onClickAction;
        // The application object must be a Globals, or the cast throws ClassCastException during
        // construction.
        globals = (Globals) context.getApplicationContext();
    }

    @Override
    public BusinessCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_business_category, parent, false);
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(BusinessCategoryAdapter.ViewHolder holder, int position) {
        // The holder gets the whole list plus the position rather than a single item.
        holder.setDatatoView(categoryData, position);
    }

    @Override
    public int getItemCount() {
        return categoryData != null ? categoryData.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.ch_bcategory)
        AppCompatCheckBox ch_bcategory;

        BusinessCategoryAdapter businessCategoryAdapter;

        public ViewHolder(View itemView, BusinessCategoryAdapter businessCategoryAdapter) {
            super(itemView);
            this.businessCategoryAdapter = businessCategoryAdapter;
            ButterKnife.bind(this, itemView);

        }

        public void setDatatoView(final ArrayList<ServiceListModel.Data> data, int position) {
            ch_bcategory.setText(data.get(position).category_name);
            // A tap toggles the checkbox on screen by itself, before the callback runs. The row
            // matches isChecked again only after the next bind.
            ch_bcategory.setChecked(data.get(position).isChecked);
            // The listener is replaced on every bind, so the position it reports is the one from
            // the most recent bind of this row.
            ch_bcategory.setOnClickListener(view -> onClickAction.onSelectCategory(position));
        }
    }

    public interface OnClickAction {
        void onSelectCategory(int position);
    }
}
