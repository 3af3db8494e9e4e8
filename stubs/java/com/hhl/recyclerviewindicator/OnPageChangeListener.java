/*
 * Stand-in for the recyclerview indicator library (com.hhl.recyclerviewindicator), which no registry serves
 * here: the page callbacks of CirclePageIndicator.
 */
package com.hhl.recyclerviewindicator;

public interface OnPageChangeListener {
    void onPageSelected(int page);

    void onPageScrollStateChanged(int state);
}
