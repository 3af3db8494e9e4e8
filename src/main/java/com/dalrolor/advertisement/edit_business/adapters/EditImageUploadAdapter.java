/*
 * Shows a horizontal strip of uploaded images and videos, one row per EditUploadedMediaModel, and
 * reports taps on a row's cancel button to a listener. The owner passes its whole list through
 * doRefresh, which stores that reference and redraws every row. Because the adapter keeps no copy,
 * later changes the owner makes to the list appear at the next redraw. Inactive items are shrunk
 * to zero size instead of being left out, so row positions stay equal to indexes in the owner's
 * list.
 */
package com.dalrolor.advertisement.edit_business.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.model.EditUploadedMediaModel;
import com.dalrolor.advertisement.utility.Globals;

import java.util.ArrayList;

public class EditImageUploadAdapter extends RecyclerView.Adapter<EditImageUploadAdapter.ViewHolder> {

    Context context;
    Globals globals;
    EditImageUploadAdapterListner listener;
    ArrayList<EditUploadedMediaModel> mediaaUploadList;

    public EditImageUploadAdapter(Context context, EditImageUploadAdapterListner listener) {
        this.context = context;
        this.listener = listener;
        // The application object is cast to Globals, so an app whose Application is of another
        // type fails here with a ClassCastException.
        globals = ((Globals) context.getApplicationContext());
    }

    public void doRefresh(ArrayList<EditUploadedMediaModel> mediaaUploadList) {
        this.mediaaUploadList = mediaaUploadList;
        notifyDataSetChanged();
    }

    public interface EditImageUploadAdapterListner {
        void onCancelSelected(EditUploadedMediaModel model, int position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_upload_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The list is null until doRefresh is first called, but getItemCount then reports 0, so
        // this line is not reached without a list.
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
        @BindView(R.id.li_image)
        LinearLayoutCompat li_image;
        /** The row's own size, given back when a row hidden at 0x0 becomes active again. */
        final ViewGroup.LayoutParams activeLayoutParams;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // These params are read once, before any bind, so they hold the size set by the
            // layout. A bind of an inactive item swaps in a 0x0 object, and without this saved
            // copy a recycled holder could not grow back to full size.
            activeLayoutParams = li_image.getLayoutParams();
        }


        public void setDatatoView(EditUploadedMediaModel model, int position) {
            // An is_Active of exactly 1 shows the row and any other value hides it. Within a shown
            // row, mediaType 2 adds the play overlay and mediaType 1 hides it. Any other type sets
            // no image, overlay or click handler for this row.
            if (model.is_Active == 1) {
                li_image.setVisibility(View.VISIBLE);
                li_image.setLayoutParams(activeLayoutParams);
                if (model.mediaType == 2) {
                    iv_play.setVisibility(View.VISIBLE);
                    Glide.with(context).load(model.getDisplayMediaUrl()).apply(new RequestOptions().placeholder(R.drawable.no_image_available).error(R.drawable.no_image_available)).into(iv_image);
                    // The lambda captures the position given at bind time, and that value is what
                    // the listener receives.
                    ib_cancel.setOnClickListener(view -> listener.onCancelSelected(model, position));
                } else if (model.mediaType == 1) {
                    iv_play.setVisibility(View.GONE);
                    Glide.with(context).load(model.getDisplayMediaUrl()).apply(new RequestOptions().placeholder(R.drawable.no_image_available).error(R.drawable.no_image_available)).into(iv_image);
                    ib_cancel.setOnClickListener(view -> listener.onCancelSelected(model, position));

                }
            } else {
                li_image.setVisibility(View.GONE);
                // Zero width and height make the hidden row take no space in the strip while it
                // still keeps its position in the list.
                li_image.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            }
        }
    }
}
