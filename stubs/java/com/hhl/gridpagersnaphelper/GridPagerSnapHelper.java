/*
 * Stand-in for the grid pager snap helper library (com.hhl.gridpagersnaphelper), which no registry serves here:
 * the members this app calls. Snaps a horizontal grid RecyclerView page by page, a page being `column`
 * columns of `row` items; a fling moves one page.
 */
package com.hhl.gridpagersnaphelper;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class GridPagerSnapHelper extends SnapHelper {

    private int row = 1;
    private int column = 1;

    public GridPagerSnapHelper setRow(int row) {
        this.row = row;
        return this;
    }

    public GridPagerSnapHelper setColumn(int column) {
        this.column = column;
        return this;
    }

    /** The leftmost child stands for the current scroll position. */
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        View first = null;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            if (first == null || layoutManager.getDecoratedLeft(child) < layoutManager.getDecoratedLeft(first)) first = child;
        }
        return first;
    }

    /**
     * For a page's first item (a fling's target) the distance to bring it to the list's left edge; for any
     * other item, the distance to the nearer of its page's start and the next page's start.
     */
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int width = layoutManager.getDecoratedMeasuredWidth(targetView);
        int columnIndex = layoutManager.getPosition(targetView) / row;
        int pageStart = layoutManager.getDecoratedLeft(targetView) - (columnIndex % column) * width;
        int dx = pageStart - layoutManager.getPaddingLeft();
        if (columnIndex % column != 0 && dx < -width * column / 2) dx += width * column;
        return new int[]{layoutManager.canScrollHorizontally() ? dx : 0, 0};
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        View first = findSnapView(layoutManager);
        if (first == null) return RecyclerView.NO_POSITION;
        int pageSize = row * column;
        int page = layoutManager.getPosition(first) / pageSize + (velocityX > 0 ? 1 : 0);
        int target = page * pageSize;
        return target < layoutManager.getItemCount() ? target : RecyclerView.NO_POSITION;
    }
}
