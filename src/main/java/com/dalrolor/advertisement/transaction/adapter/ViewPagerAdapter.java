/*
 * Supplies the two pages of the transaction screen: position 0 is the subscription fragment and
 * position 1 the transaction history fragment, with matching tab titles. getCount fixes the page
 * count at two, so the pager asks only for those positions.
 */
package com.dalrolor.advertisement.transaction.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalrolor.advertisement.transaction.fragments.MyTransactionFragment;
import com.dalrolor.advertisement.transaction.fragments.SubscriptionFragment;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                return SubscriptionFragment.newInstance();

            case 1:
                return MyTransactionFragment.newInstance();

            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return 2;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // These titles become the tab labels once the tab layout is set up with this pager.
        switch (position){
            case 0:
                return "Subscription";

            case 1:
                return "My Transaction";


            default:
                return null;
        }
    }
}
