/*
 * Shows a list of business sub-categories as one-line text rows in a RecyclerView. The list lives
 * in subDetailModel and is replaced wholesale by doReferesh. Each row is inflated from
 * item_sub_detail, its text view is bound by ButterKnife in the ViewHolder constructor, and
 * onBindViewHolder hands the entry at that position to setDataToView, which shows the nested
 * category name.
 */
package com.dalrolor.advertisement.searchdata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.model.BusinessDetailsDataModel;
import com.dalrolor.advertisement.utility.Globals;

import java.util.ArrayList;

public class SubdetailAdapter extends RecyclerView.Adapter<SubdetailAdapter.ViewHolder> {

    /**
     * Starts empty, so an adapter built with only a context reports zero rows; the list
     * constructor or doReferesh may set it to null, which getItemCount also counts as zero.
     */
    private ArrayList<BusinessDetailsDataModel.Business_sub_category> subDetailModel = new ArrayList<>();
    Context context;
    Globals globals;


    public SubdetailAdapter(Context context){
        this.context=context;
        // Throws ClassCastException if the application object is not a Globals.
        this.globals= (Globals) context.getApplicationContext();
    }

    public SubdetailAdapter(ArrayList<BusinessDetailsDataModel.Business_sub_category> subDetailModel){
        this.subDetailModel = subDetailModel;
    }


    /**
     * Keeps the caller's list itself, so later edits to it appear after the next notify;
     * notifyDataSetChanged rebinds every visible row.
     */
    public void doReferesh(ArrayList<BusinessDetailsDataModel.Business_sub_category> subDetailModel) {
        this.subDetailModel = subDetailModel;
        notifyDataSetChanged();
    }




    @NonNull

    @Override
    public SubdetailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_detail, parent, false);
        return new SubdetailAdapter.ViewHolder(view, this);

    }

    @Override
    public void onBindViewHolder(@NonNull SubdetailAdapter.ViewHolder holder, int position) {

        // If a bind throws, the error is printed. The recycled row then keeps whatever text it
        // showed before; an entry without its nested sub-category shows no text.
        try {
            holder.setDataToView(subDetailModel.get(position));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return subDetailModel != null ? subDetailModel.size() : 0;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_subdetail)
        AppCompatTextView tv_subdetail;

        SubdetailAdapter subdetailAdapter;

        ViewHolder(View itemView, SubdetailAdapter subdetailAdapter) {
            super(itemView);
            // Must run before setDataToView, since it is what assigns tv_subdetail from itemView.
            ButterKnife.bind(this, itemView);
            this.subdetailAdapter=subdetailAdapter;
            itemView.setOnClickListener(this);

        }

        void setDataToView(BusinessDetailsDataModel.Business_sub_category details_sub) {
            // Setting an empty string, rather than skipping, clears the name a recycled row held;
            // a null details_sub throws NullPointerException, which onBindViewHolder catches.
            tv_subdetail.setText(details_sub.businsess_subcategory == null ? "" : details_sub.businsess_subcategory.Category_name);

        }

        @Override
        public void onClick(View v) {

        }

    }
}
