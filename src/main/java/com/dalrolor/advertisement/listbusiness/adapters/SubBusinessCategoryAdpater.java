/*
 * Shows subcategories as checkboxes in a RecyclerView, ticked from each item's isChecked flag. A
 * tap on a checkbox reports its position through OnClickAction. The adapter never changes the
 * flags, so new state appears only after doRefresh redraws the rows. Clicks on a row view outside
 * the checkbox go through onItemHolderClick to the optional listener set with
 * setOnItemClickListener.
 */
package com.dalrolor.advertisement.listbusiness.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.model.ServiceListModel;
import com.dalrolor.advertisement.utility.Globals;

import java.util.ArrayList;

public class SubBusinessCategoryAdpater extends RecyclerView.Adapter<SubBusinessCategoryAdpater.ViewHolder> {

    /**
     * Starts empty rather than null, so the adapter can be attached before any data arrives.
     * doRefresh may still set it to null, which getItemCount treats as zero rows.
     */
    private ArrayList<ServiceListModel.Data> subcategoryData = new ArrayList<>();
    OnClickAction onClickAction;
    Context context;
    Globals globals;
    private AdapterView.OnItemClickListener onItemClickListener;

    public void doRefresh(ArrayList<ServiceListModel.Data> subcategories) {
        this.subcategoryData = subcategories;
        notifyDataSetChanged();
    }

    public SubBusinessCategoryAdpater(Context context, OnClickAction action) {
        this.context = context;
        onClickAction = action;
        globals = (Globals) context.getApplicationContext();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        onItemClickListener = listener;
    }


    /**
     * The static nested ViewHolder can call this private method because nested classes share
     * access. It passes a null parent, the current adapter position and the holder's id, and does
     * nothing when no listener is set.
     */
    private void onItemHolderClick(ViewHolder holder) {

        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(null, holder.itemView, holder.getAdapterPosition(), holder.getItemId());
        }
    }


    @Override
    public SubBusinessCategoryAdpater.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_category, parent, false);
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(SubBusinessCategoryAdpater.ViewHolder holder, final int position) {

        // Unlike BusinessCategoryAdapter, binding happens here rather than in the holder. The
        // checkbox listener is replaced on each bind, so it reports the position from the latest
        // bind.
        holder.cb_subcategory.setText(subcategoryData.get(position).category_name);
        holder.cb_subcategory.setChecked(subcategoryData.get(position).isChecked);
        holder.cb_subcategory.setOnClickListener(view -> onClickAction.onSelectSubCategory(position));
    }

    @Override
    public int getItemCount() {
        return subcategoryData != null ? subcategoryData.size() : 0;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.cb_subcategory)
        AppCompatCheckBox cb_subcategory;
        SubBusinessCategoryAdpater subBusinessCategoryAdpater;

        public ViewHolder(View itemView, SubBusinessCategoryAdpater subBusinessCategoryAdpater) {
            super(itemView);
            this.subBusinessCategoryAdpater = subBusinessCategoryAdpater;
            ButterKnife.bind(this, itemView);

            // Taps that land on the checkbox go to its own listener set in onBindViewHolder, while
            // the rest of the row goes to onClick.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            subBusinessCategoryAdpater.onItemHolderClick(ViewHolder.this);
        }
    }

    public interface OnClickAction {
        void onSelectSubCategory(int position);
    }
}
