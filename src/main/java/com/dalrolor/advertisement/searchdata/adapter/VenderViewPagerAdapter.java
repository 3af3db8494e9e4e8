/*
 * Supplies the four tab fragments of the detail screen by position. getItem, getPageTitle and
 * getCount share one order, 0 to 3, and a count of 4. FragmentPagerAdapter calls getItem only when
 * its manager holds no fragment for a position yet, so newInstance normally runs once per tab
 * while the fragment is kept.
 */
package com.dalrolor.advertisement.searchdata.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalrolor.advertisement.searchdata.fragments.DetailsFragment;
import com.dalrolor.advertisement.searchdata.fragments.ImagesFragment;
import com.dalrolor.advertisement.searchdata.fragments.ReviewsFragment;
import com.dalrolor.advertisement.searchdata.fragments.VideosFragment;

/**
 * The four tabs of DetailActivity: details, images, videos and reviews. Each fragment registers
 * its own listener with DetailActivity.
 */
public class VenderViewPagerAdapter extends FragmentPagerAdapter {

    public VenderViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // This order must match getPageTitle and the count of 4; adding or moving a tab means
        // changing all three methods together.
        switch (position) {
            case 0:
                return DetailsFragment.newInstance();
            case 1:
                return ImagesFragment.newInstance();
            case 2:
                return VideosFragment.newInstance();
            case 3:
                return ReviewsFragment.newInstance();
            default:
                // Not reached while getCount returns 4, since the pager asks only for positions 0
                // to 3.
                return null;
        }
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are fixed English strings here rather than string resources, in the same order as
        // getItem.
        switch (position) {
            case 0:
                return "Details";
            case 1:
                return "Images";
            case 2:
                return "Videos";
            case 3:
                return "Reviews";
            default:
                return null;
        }
    }
}
