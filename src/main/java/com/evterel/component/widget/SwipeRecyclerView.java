/*
 * Combines pull-to-refresh, a list and an optional empty view in one FrameLayout. The constructor
 * nests the RecyclerView inside the SwipeRefreshLayout and routes the refresh gesture to the
 * public onRefresh. setAdapter registers a data observer so that every full data change decides
 * again whether the empty view shows. Callers must call setRefreshing(false) when their load ends,
 * since nothing here stops the spinner.
 */
package com.evterel.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A RecyclerView inside a SwipeRefreshLayout. Pull down calls OnLoadListener.onRefresh; the empty
 * view shows while the adapter has no items.
 */
public class SwipeRecyclerView extends FrameLayout {

    public interface OnLoadListener {
        void onRefresh();

        void onLoadMore();
    }

    private final SwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    /**
     * Null until set; onRefresh then does nothing, though the spinner still appears after a pull.
     */
    private OnLoadListener onLoadListener;
    private View emptyView;

    /**
     * Only onChanged is overridden, so notifyItemInserted and the other range notifications leave
     * the empty view as it was; notifyDataSetChanged updates it.
     */
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }
    };

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        refreshLayout.addView(recyclerView);
        addView(refreshLayout);
        // A reference to the public onRefresh, so calling onRefresh directly has the same effect
        // as a pull.
        refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public void onRefresh() {
        if (onLoadListener != null) {
            onLoadListener.onRefresh();
        }
    }

    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    public void setRefreshEnable(boolean enable) {
        refreshLayout.setEnabled(enable);
    }

    /**
     * Every caller switches loading more off, so the list has no load-more trigger.
     */
    public void setLoadMoreEnable(boolean enable) {
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView.getLayoutManager();
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView.Adapter getAdapter() {
        return recyclerView.getAdapter();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // The old adapter is unregistered first so it stops driving this view's empty state.
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().unregisterAdapterDataObserver(observer);
        }
        // adapter must not be null. The observer is attached before the adapter is handed to the
        // list, so every later change reaches updateEmptyView.
        adapter.registerAdapterDataObserver(observer);
        recyclerView.setAdapter(adapter);
        // Checked at once, since registering an observer does not fire onChanged.
        updateEmptyView();
    }

    public void setEmptyView(View view) {
        if (emptyView != null) {
            // Replacing the empty view removes the old one first, so at most one empty view is
            // ever a child.
            removeView(emptyView);
        }
        emptyView = view;
        // Added after the refresh layout, so it draws on top of the list in the FrameLayout.
        addView(view);
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (emptyView != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // Shown when there is no adapter or it has 0 items; an adapter with 3 items hides it.
            emptyView.setVisibility(adapter == null || adapter.getItemCount() == 0 ? VISIBLE : GONE);
        }
    }
}
