/*
 * Fills the Images tab from business detail data that DetailActivity pushes to it. onCreate
 * registers the fragment as the activity's image listener; onCreateView inflates and binds the
 * views; onImageDataReceived filters the media, then creates or refreshes the adapter and switches
 * between the grid and the empty message. The callback uses rv_images, so it relies on the view
 * having been bound before the activity delivers data.
 */
package com.dalrolor.advertisement.searchdata.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.model.BusinessDetailsDataModel;
import com.dalrolor.advertisement.searchdata.DetailActivity;
import com.dalrolor.advertisement.searchdata.adapter.ImageAdapter;
import com.dalrolor.advertisement.utility.MediaViewActivity;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Images tab of DetailActivity: the business's active images; a tap shows one in MediaViewActivity.
 */
public class ImagesFragment extends Fragment implements DetailActivity.OnImagesDataReceivedListener {

    @BindView(R.id.rv_images)
    RecyclerView rv_images;

    @BindView(R.id.tv_no_data_images)
    AppCompatTextView tv_no_data_images;

    /**
     * Null until the first delivery; after that, later deliveries go through doReferesh on the
     * same adapter instead of building a new one.
     */
    ImageAdapter imageAdapter;

    public static ImagesFragment newInstance() {
        return new ImagesFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be DetailActivity; any other host throws
        // ClassCastException here.
        DetailActivity dActivity = (DetailActivity) getActivity();
        Objects.requireNonNull(dActivity).setOnImagesDataReceivedListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_images, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onImageDataReceived(BusinessDetailsDataModel model) {
        ArrayList<BusinessDetailsDataModel.Business_media> images = new ArrayList<>();
        for (BusinessDetailsDataModel.Business_media media : model.data.business_media) {
            // Only active items with media_type 1 count as images. VideosFragment keeps every
            // other active type, so each active item lands in exactly one tab. Example: items
            // (active, 1), (active, 2), (inactive, 1) give this list only the first.
            if (media.is_active == 1 && media.media_type == 1) {
                images.add(media);
            }
        }
        if (imageAdapter == null) {
            // A tap opens MediaViewActivity with the item's display_media_url and flag false;
            // VideosFragment opens the same screen with flag true.
            imageAdapter = new ImageAdapter(requireActivity(), images, data -> {
                Intent intent = new Intent(getActivity(), MediaViewActivity.class);
                intent.putExtra("mediaUrl", data.display_media_url);
                intent.putExtra("flag", false);
                startActivity(intent);
            });
            // Layout manager and adapter are set only on the first delivery, as a 3-column grid.
            rv_images.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            rv_images.setAdapter(imageAdapter);
        } else {
            imageAdapter.doReferesh(images);
        }
        // An empty result still refreshes the adapter, then hides the grid and shows the no-data
        // text.
        rv_images.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
        tv_no_data_images.setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
