/*
 * Fills the Videos tab from business detail data that DetailActivity pushes to it. onCreate
 * registers the fragment as the activity's video listener; onCreateView inflates and binds the
 * views; onVideoDataReceived filters the media, then creates or refreshes the adapter and switches
 * between the grid and the empty message. The callback uses rv_videos, so it relies on the view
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
import com.dalrolor.advertisement.searchdata.adapter.VideoAdapter;
import com.dalrolor.advertisement.utility.MediaViewActivity;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Videos tab of DetailActivity: the business's active videos; a tap plays one in MediaViewActivity.
 */
public class VideosFragment extends Fragment implements DetailActivity.OnVideoDataReceivedListener {

    @BindView(R.id.rv_videos)
    RecyclerView rv_videos;

    @BindView(R.id.tv_no_data_videos)
    AppCompatTextView tv_no_data_videos;

    /**
     * Null until the first delivery; after that, later deliveries go through doReferesh on the
     * same adapter instead of building a new one.
     */
    VideoAdapter videoAdapter;

    public static VideosFragment newInstance() {
        return new VideosFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be DetailActivity; any other host throws
        // ClassCastException here.
        DetailActivity dActivity = (DetailActivity) getActivity();
        Objects.requireNonNull(dActivity).setOnVideoDataReceivedListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_videos, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onVideoDataReceived(BusinessDetailsDataModel model) {
        ArrayList<BusinessDetailsDataModel.Business_media> videos = new ArrayList<>();
        for (BusinessDetailsDataModel.Business_media media : model.data.business_media) {
            // Every active item whose media_type is not 1 counts as a video, the exact complement
            // of ImagesFragment's filter. Example: items (active, 1), (active, 2), (inactive, 2)
            // give this list only the second.
            if (media.is_active == 1 && media.media_type != 1) {
                videos.add(media);
            }
        }
        if (videoAdapter == null) {
            // A tap opens MediaViewActivity with the item's display_media_url and flag true, where
            // the image tab passes false.
            videoAdapter = new VideoAdapter(requireActivity(), videos, data -> {
                Intent intent = new Intent(getActivity(), MediaViewActivity.class);
                intent.putExtra("mediaUrl", data.display_media_url);
                intent.putExtra("flag", true);
                startActivity(intent);
            });
            // Layout manager and adapter are set only on the first delivery, as a 3-column grid.
            rv_videos.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            rv_videos.setAdapter(videoAdapter);
        } else {
            videoAdapter.doReferesh(videos);
        }
        // An empty result still refreshes the adapter, then hides the grid and shows the no-data
        // text.
        rv_videos.setVisibility(videos.isEmpty() ? View.GONE : View.VISIBLE);
        tv_no_data_videos.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
