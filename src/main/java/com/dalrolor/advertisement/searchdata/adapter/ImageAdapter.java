/*
 * Shows a business's media as a list of images in a RecyclerView, each loaded from its display URL
 * into a clipped image view. The list given to the constructor or to doReferesh is kept by
 * reference and read by getItemCount and onBindViewHolder. doReferesh swaps the list and redraws
 * every row. Each bound row reports taps through ImageAdpaterListener with the Business_media it
 * shows, and a null list yields zero rows.
 */
package com.dalrolor.advertisement.searchdata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.model.BusinessDetailsDataModel;
import com.dalrolor.advertisement.utility.Globals;

import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

    Context context;
    /**
     * Kept by reference and may be null, which getItemCount treats as an empty list.
     */
    private ArrayList<BusinessDetailsDataModel.Business_media> serviceListModel;
    private AdapterView.OnItemClickListener onItemClickListener;
    ImageAdpaterListener listener;
    Globals globals;

    /**
     * Callback for a tap on a bound row, given the media item that row currently shows.
     */
    public interface ImageAdpaterListener {
        void onImageClick(BusinessDetailsDataModel.Business_media data);
    }

    public ImageAdapter(Context context, ArrayList<BusinessDetailsDataModel.Business_media> serviceListModel, ImageAdpaterListener listener) {
        this.context = context;
        this.serviceListModel = serviceListModel;
        this.listener = listener;
        // The application object must be a Globals, or this cast throws ClassCastException when
        // the adapter is built.
        globals = (Globals) context.getApplicationContext();
    }

    /**
     * Replaces the whole list and redraws every row, with no per-item diffing.
     */
    public void doReferesh(ArrayList<BusinessDetailsDataModel.Business_media> serviceListModel) {
        this.serviceListModel = serviceListModel;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void onItemHolderClick(ViewHolder itemHolder) {
        if (onItemClickListener != null) {
            // The AdapterView argument is always null here. The position is read at click time, so
            // it reflects moves since binding, and it can be RecyclerView.NO_POSITION while a
            // layout update is pending.
            onItemClickListener.onItemClick(null, itemHolder.itemView, itemHolder.getAdapterPosition(), itemHolder.getItemId());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row its layout params, while
        // RecyclerView does the attaching itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_images, parent, false);
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // RecyclerView only binds positions below getItemCount, so the list is non-null whenever
        // this runs.
        holder.setDataToView(serviceListModel.get(position));
    }

    @Override
    public int getItemCount() {
        return serviceListModel != null ? serviceListModel.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageAdapter imageAdapter;
        @BindView(R.id.iv_business)
        AppCompatImageView iv_business;

        public ViewHolder(View itemView, ImageAdapter imageAdapter) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            this.imageAdapter = imageAdapter;

            itemView.setOnClickListener(this);
        }

        public void setDataToView(BusinessDetailsDataModel.Business_media data) {

            // Glide loads asynchronously into the recycled view and cancels that view's earlier
            // request. The same drawable shows while the image loads and if the load fails.
            Glide.with(context).load(data.display_media_url).placeholder(R.drawable.no_image_available2).error(R.drawable.no_image_available2).into(iv_business);
            // Clipping to the outline makes the image follow the view's outline shape, for example
            // rounded corners from its background.
            iv_business.setClipToOutline(true);

            // Each bind installs a new lambda capturing this row's data, so a tap reports the item
            // most recently bound to the holder. The adapter's listener must be non-null by the
            // time of the tap.
            itemView.setOnClickListener(view -> listener.onImageClick(data));
        }

        @Override
        public void onClick(View view) {
            imageAdapter.onItemHolderClick(this);
        }
    }
}
