/*
 * Pages through a list of posters with a ViewPager it creates itself and adds to fill the whole
 * frame. setPosters and removeAllPosters change the slider's own list and then notify
 * PosterAdapter, which reads that same list for the page count and for each page's content. Each
 * page is a new ImageView built in instantiateItem and removed in destroyItem. The click listener
 * is read at tap time, so it can be set before or after the posters.
 */
package com.dalrolor.advertisement.posterslider.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.posterslider.events.OnPosterClickListener;
import com.dalrolor.advertisement.posterslider.posters.Poster;
import com.dalrolor.advertisement.posterslider.posters.RemoteImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through posters: images loaded from their URL, videos shown as a placeholder. A tap
 * reports the poster's position to the OnPosterClickListener.
 */
public class PosterSlider extends FrameLayout {

    /**
     * The only list the adapter reads; it is refilled in place, never replaced, so the adapter
     * always sees the same object.
     */
    private final List<Poster> posters = new ArrayList<>();
    private final ViewPager viewPager;
    private OnPosterClickListener onPosterClickListener;

    public PosterSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setAdapter(new PosterAdapter());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Copies the given list instead of keeping it, so later changes to the caller's list don't
     * show until setPosters runs again; a null list throws from addAll.
     */
    public void setPosters(List<Poster> posters) {
        this.posters.clear();
        this.posters.addAll(posters);
        viewPager.getAdapter().notifyDataSetChanged();
    }

    public void setOnPosterClickListener(OnPosterClickListener onPosterClickListener) {
        this.onPosterClickListener = onPosterClickListener;
    }

    public void removeAllPosters() {
        posters.clear();
        viewPager.getAdapter().notifyDataSetChanged();
    }

    private class PosterAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return posters.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        /**
         * POSITION_NONE makes ViewPager destroy and rebuild every page on notifyDataSetChanged;
         * without it, pages already built would keep showing the old posters after setPosters or
         * removeAllPosters.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Poster poster = posters.get(position);
            // Only a RemoteImage is loaded from its URL; any other Poster, such as a RemoteVideo,
            // gets the placeholder drawable and nothing else.
            if (poster instanceof RemoteImage) {
                Glide.with(getContext()).load(((RemoteImage) poster).getUrl())
                        .placeholder(R.drawable.no_image_available).into(imageView);
            } else {
                imageView.setImageResource(R.drawable.no_image_available);
            }
            // The position is fixed when the page is built; since every page is rebuilt after a
            // data change, it matches the current list. With no listener set, taps do nothing.
            imageView.setOnClickListener(v -> {
                if (onPosterClickListener != null) {
                    onPosterClickListener.onClick(position);
                }
            });
            // The page view itself is the key object returned here, which is why isViewFromObject
            // can compare view == object and destroyItem can cast the key back to a View.
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
