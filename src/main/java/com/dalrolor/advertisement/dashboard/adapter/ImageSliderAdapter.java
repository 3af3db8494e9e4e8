/*
 * Shows a list of slider entries in an auto image slider, one page per entry, each page loading
 * the entry's media URL with Glide. The owner passes in or replaces the list through doRefresh,
 * which asks the slider to redraw. Until then getCount returns 0, so no page is bound against a
 * null list. Each holder loads its image with the adapter's context and uses one drawable both
 * while loading and when loading fails.
 */
package com.dalrolor.advertisement.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.model.ImageSliderModel;
import com.dalrolor.advertisement.utility.Globals;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;

public class ImageSliderAdapter extends SliderViewAdapter<ImageSliderAdapter.SliderAdapterVH> {
    Context context;
    private ArrayList<ImageSliderModel.Data> mSliderItems;
    Globals globals;

    public ImageSliderAdapter(Context context) {
        this.context = context;
        // The application object is cast to Globals, so running under any other application class
        // throws ClassCastException here.
        globals = (Globals) context.getApplicationContext();

    }

    public void doRefresh(ArrayList<ImageSliderModel.Data> sliderItems) {
        // Only the reference is stored. Changes the caller later makes to this list appear on the
        // next redraw.
        this.mSliderItems = sliderItems;
        this.notifyDataSetChanged();

    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // The layout is inflated with no parent, so its root gets no layout params from the slider
        // at this point.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_imageslider, null);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {
        // The slider asks only for positions below getCount, and getCount reads the same list, so
        // this index stays in range while the list is unchanged.
        viewHolder.setDataToBind(mSliderItems.get(position));
    }

    @Override
    public int getCount() {
        return mSliderItems != null ? mSliderItems.size() : 0;
    }

    public class SliderAdapterVH extends SliderViewAdapter.ViewHolder {
        @BindView(R.id.iv_image_slider)
        public AppCompatImageView iv_image_slider;
        View itemView;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            // ButterKnife fills iv_image_slider here, before setDataToBind can use it.
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }

        public void setDataToBind(ImageSliderModel.Data sliderData) {
            Glide.with(context)
                    .load(sliderData.media_url)
                    .placeholder(R.drawable.no_image_available2)
                    .error(R.drawable.no_image_available2)
                    .into(iv_image_slider);

        }
    }

}
