/*
 * Shows a business's media items as image thumbnails in a RecyclerView and reports a tapped item
 * to a VideoAdapterListener. Each row is inflated from item_detail_videos and its views are bound
 * by ButterKnife in the ViewHolder constructor. onBindViewHolder passes the item at that position
 * plus the listener to setDataToView, which loads display_media_url with Glide and installs the
 * tap handler. doReferesh swaps the whole list and redraws.
 */
package com.dalrolor.advertisement.searchdata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.model.BusinessDetailsDataModel;
import com.dalrolor.advertisement.utility.Globals;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {
    /**
     * Held by reference to the caller's list; getItemCount reports zero rows for null, so no bind
     * is requested then.
     */
    private ArrayList<BusinessDetailsDataModel.Business_media> serviceListModel;
    Context context;
    Globals globals;
    VideoAdapterListener listener;
    private AdapterView.OnItemClickListener onItemClickListener;


    public VideoAdapter(Context context, ArrayList<BusinessDetailsDataModel.Business_media> serviceListModel, VideoAdapterListener listener){
        this.context=context;
        this.serviceListModel=serviceListModel;
        this.listener=listener;
        // Throws ClassCastException if the application object is not a Globals.
        this.globals= (Globals) context.getApplicationContext();
    }

    public void doReferesh(ArrayList<BusinessDetailsDataModel.Business_media> serviceListModel ) {
        this.serviceListModel = serviceListModel;
        notifyDataSetChanged();
    }
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    private void onItemHolderClick(ImageAdapter.ViewHolder itemHolder) {

        if (onItemClickListener != null)
            onItemClickListener.onItemClick(null, itemHolder.itemView, itemHolder.getAdapterPosition(), itemHolder.getItemId());

    }


    @NonNull
    @Override
    public VideoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_videos, parent, false);
        return new VideoAdapter.ViewHolder(view, this);

    }

    @Override
    public void onBindViewHolder(@NonNull VideoAdapter.ViewHolder holder, int position) {
        // Unlike SubdetailAdapter, nothing is caught here, so a null entry or a failing lookup
        // propagates out of the bind.
        holder.setDataToView(serviceListModel.get(position),listener);
    }


    @Override
    public int getItemCount() {
        return serviceListModel != null ? serviceListModel.size() : 0;
    }


    public interface VideoAdapterListener{
        public void onVideoClick(BusinessDetailsDataModel.Business_media businessDetailVideoModel);

    }

    /**
     * Non-static so setDataToView can reach the outer adapter's context for Glide.with.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_video)
        AppCompatImageView iv_video;
        @BindView(R.id.iv_play)
        AppCompatImageView iv_play;
        VideoAdapter videoAdapter;

        public ViewHolder(View view, VideoAdapter videoAdapter) {
            super(view);
            ButterKnife.bind(this, view);
            this.videoAdapter=videoAdapter;
            // Each bind replaces this listener with the lambda in setDataToView, so onClick below
            // only runs for a holder that was never bound.
            view.setOnClickListener(this);

        }



        public void setDataToView(BusinessDetailsDataModel.Business_media business_media, VideoAdapterListener listener) {

            // The placeholder shows while loading and the error image when the load fails;
            // starting a new load into iv_video cancels the one a recycled row had begun.
            Glide.with(context)
                    .load(business_media.display_media_url).apply(new RequestOptions().placeholder(R.drawable.no_image_available).error(R.drawable.no_image_available)).into(iv_video);

            // Clips the drawn image to the view's outline, which by default comes from its
            // background; setClipToOutline needs API 21.
            iv_video.setClipToOutline(true);

            // The lambda captures this row's business_media, so a tap reports the item last bound
            // to the row; listener must be non-null at tap time or the click throws
            // NullPointerException.
            itemView.setOnClickListener(v->listener.onVideoClick(business_media));


        }

        @Override
        public void onClick(View v) {

        }
    }
}
