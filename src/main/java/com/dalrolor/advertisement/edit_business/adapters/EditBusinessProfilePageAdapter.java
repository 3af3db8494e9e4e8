/*
 * Supplies the business edit pager with its three fragments and their tab titles, both chosen by
 * position so an index always pairs a page with its own title. Each getItem call builds a fresh
 * fragment through newInstance, and titles are read from string resources through the stored
 * Context.
 */
package com.dalrolor.advertisement.edit_business.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.edit_business.fragments.EditAdditionalInfoFragment;
import com.dalrolor.advertisement.edit_business.fragments.EditBusinessDetailsFragment;
import com.dalrolor.advertisement.edit_business.fragments.EditHoursOfOperationFragment;

/**
 * The three tabs of EditBusinessProfileActivity. The fragments find their own tab by comparing its
 * title with these strings, and move on with setCurrentItem(1) and (2), so the order is fixed.
 */
public class EditBusinessProfilePageAdapter extends FragmentPagerAdapter {

    /**
     * Used only by getPageTitle to resolve titles, so it must stay usable for as long as the pager
     * asks for them.
     */
    Context context;

    public EditBusinessProfilePageAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return EditBusinessDetailsFragment.newInstance();
            case 1:
                return EditAdditionalInfoFragment.newInstance();
            // Position 2, and any position other than 0 or 1, gives the hours tab.
            default:
                return EditHoursOfOperationFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem and getPageTitle; a larger count would repeat the hours
        // tab through their default branches.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.tv_business_details);
            case 1:
                return context.getString(R.string.tv_additional_info);
            default:
                return context.getString(R.string.tv_hours_of_operation);
        }
    }
}
