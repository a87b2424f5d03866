/*
 * Scroll listener that calls onLoading when the third item from the end becomes the last visible
 * one during a drag or fling.
 */
package com.zalmetro.exj.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 加载更多Item的监听
 *
 */

public abstract class OnLoadMoreListener extends RecyclerView.OnScrollListener {
    private boolean isScolled = false;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Turns true when dragging starts, stays true while scrolling settles, and turns false
        // once scrolling is idle.
        isScolled = newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView
                .SCROLL_STATE_SETTLING;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int totalItemCount = layoutManager.getItemCount();
        // The cast requires a LinearLayoutManager or a subclass such as GridLayoutManager.
        int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        // 判断是否滑到倒数第三条, totalItemCount为Adapter中的数据--lastVisibleItemPosition是当前显示的最后一条数据的Position
        if (isScolled && totalItemCount != lastVisibleItemPosition && lastVisibleItemPosition == (totalItemCount - 3)) {
            onLoading(totalItemCount, lastVisibleItemPosition);
        }
    }

    protected abstract void onLoading(int itemCount, int lastVisibleItem);
}
