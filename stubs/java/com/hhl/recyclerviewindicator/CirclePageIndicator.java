/*
 * Stand-in for the recyclerview indicator library (com.hhl.recyclerviewindicator), which no registry serves
 * here: the members this app calls. One dot per page of a horizontal grid RecyclerView (a page being
 * pageColumn columns of the GridLayoutManager's span count rows), the current page's dot dark; the page is
 * read again whenever the list comes to rest.
 */
package com.hhl.recyclerviewindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CirclePageIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius = 4 * getResources().getDisplayMetrics().density;
    private RecyclerView recyclerView;
    private int pageColumn = 1;
    private int currentPage;
    private OnPageChangeListener onPageChangeListener;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                int page = currentPage();
                if (page != currentPage) {
                    currentPage = page;
                    invalidate();
                    if (onPageChangeListener != null) onPageChangeListener.onPageSelected(page);
                }
            }
            if (onPageChangeListener != null) onPageChangeListener.onPageScrollStateChanged(newState);
        }
    };

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) this.recyclerView.removeOnScrollListener(scrollListener);
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
        invalidate();
    }

    public void setPageColumn(int pageColumn) {
        this.pageColumn = pageColumn;
        invalidate();
    }

    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    private int pageSize() {
        return ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount() * pageColumn;
    }

    private int currentPage() {
        int first = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        return first == RecyclerView.NO_POSITION ? currentPage : first / pageSize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (radius * 4) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (recyclerView == null || recyclerView.getAdapter() == null) return;
        int pages = (recyclerView.getAdapter().getItemCount() + pageSize() - 1) / pageSize();
        float gap = radius * 3;
        float x = (getWidth() - (pages - 1) * gap) / 2;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < pages; i++) {
            paint.setColor(i == currentPage ? 0xFF424242 : 0xFFBDBDBD);
            canvas.drawCircle(x + i * gap, y, radius, paint);
        }
    }
}
