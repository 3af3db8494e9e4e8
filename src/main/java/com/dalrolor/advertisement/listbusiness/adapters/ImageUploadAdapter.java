/*
 * Shows uploaded media as a row of thumbnails, loading each URL with Glide and laying a play icon
 * over videos, with a cancel button on each item. The list stays null, and so shows zero rows,
 * until doRefresh supplies one. The adapter never edits the list. A cancel tap only passes the
 * item and its bind-time position to ImageUploadAdapterListner.
 */
package com.dalrolor.advertisement.listbusiness.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.model.UploadedMedia;
import com.dalrolor.advertisement.utility.Globals;

import java.util.ArrayList;

public class ImageUploadAdapter extends RecyclerView.Adapter<ImageUploadAdapter.ViewHolder> {

    Context context;
    ArrayList<UploadedMedia> mediaaUploadList;
    ImageUploadAdapterListner listener;
    Globals globals;

    public ImageUploadAdapter(Context context, ImageUploadAdapterListner listener) {
        this.context = context;
        this.listener = listener;
        globals = (Globals) context.getApplicationContext();
    }


    /**
     * Stores the caller's list reference directly and redraws every row.
     */
    public void doRefresh(ArrayList<UploadedMedia> mediaList) {
        this.mediaaUploadList = mediaList;
        notifyDataSetChanged();
    }

    @Override
    public ImageUploadAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_upload_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageUploadAdapter.ViewHolder holder, int position) {

        // RecyclerView binds only positions below getItemCount, so get(position) stays in range
        // while the list is not null.
        holder.setDatatoView(mediaaUploadList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mediaaUploadList != null ? mediaaUploadList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        AppCompatImageView iv_image;

        @BindView(R.id.iv_play)
        AppCompatImageView iv_play;

        @BindView(R.id.ib_cancel)
        AppCompatImageButton ib_cancel;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setDatatoView(UploadedMedia media, int position) {

            // A mediaType of 2 gets the visible play icon and a mediaType of 1 hides it. Both load
            // the same URL with the same placeholder and error drawable. Any other value skips
            // both branches, so the image and the play icon are left as they were.
            if (media.mediaType == 2) {

                iv_play.setVisibility(View.VISIBLE);
                // Glide ties this load to the adapter's context. The placeholder shows while
                // loading, and the error drawable shows if the URL fails to load.
                Glide.with(context)
                        .load(media.getMediaUrl())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.no_image_available)
                                .error(R.drawable.no_image_available)
                        )
                        .into(iv_image);
            } else if (media.mediaType == 1) {
                iv_play.setVisibility(View.GONE);
                Glide.with(context)
                        .load(media.getMediaUrl())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.no_image_available)
                                .error(R.drawable.no_image_available)
                        )
                        .into(iv_image);

            }

            // The lambda captures the media and position from this bind. Rebinding replaces it, so
            // a recycled row reports its newest item.
            ib_cancel.setOnClickListener(view -> listener.onCancelSelected(media, position));

        }
    }

    public interface ImageUploadAdapterListner {
        void onCancelSelected(UploadedMedia media, int position);
    }
}
