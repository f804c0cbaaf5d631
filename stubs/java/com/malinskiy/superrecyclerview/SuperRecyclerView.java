/*
 * Stand-in for SuperRecyclerView (com.malinskiy:superrecyclerview): a small working replacement,
 * built on AndroidX, with only the members this app calls. A FrameLayout holding a RecyclerView
 * inside a SwipeRefreshLayout, a progress view, an empty view and a load-more progress view.
 * Layout attributes (app namespace, optional): layout_empty, layout_progress, layout_moreProgress.
 */
package com.malinskiy.superrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SuperRecyclerView extends FrameLayout {

    private static final String APP_NAMESPACE = "http://schemas.android.com/apk/res-auto";

    private final RecyclerView recyclerView;
    private final SwipeRefreshLayout swipeRefreshLayout;
    private final View progressView;
    private final View emptyView;
    private final View moreProgressView;

    private OnMoreListener onMoreListener;
    private int itemsLeftToLoadMore = 10;
    private boolean loadingMore;

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            onDataChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onDataChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onDataChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onDataChanged();
        }
    };

    public SuperRecyclerView(Context context) {
        this(context, null);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        swipeRefreshLayout.setEnabled(false);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        emptyView = inflateOrDefault(attrs, "layout_empty", new FrameLayout(context), Gravity.CENTER);
        emptyView.setVisibility(GONE);
        progressView = inflateOrDefault(attrs, "layout_progress", new ProgressBar(context), Gravity.CENTER);
        progressView.setVisibility(GONE);
        moreProgressView = inflateOrDefault(attrs, "layout_moreProgress", new ProgressBar(context), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        moreProgressView.setVisibility(GONE);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                checkForMore();
            }
        });
    }

    private View inflateOrDefault(AttributeSet attrs, String attribute, View fallback, int gravity) {
        int layout = attrs == null ? 0 : attrs.getAttributeResourceValue(APP_NAMESPACE, attribute, 0);
        View view = layout != 0 ? LayoutInflater.from(getContext()).inflate(layout, this, false) : fallback;
        LayoutParams params = new LayoutParams(
                layout != 0 ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                layout != 0 ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, gravity);
        addView(view, params);
        return view;
    }

    /** Asks for more once the last visible item is within the set count of the list's end. */
    private void checkForMore() {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (onMoreListener == null || loadingMore || adapter == null) return;
        int lastVisible = lastVisiblePosition(recyclerView.getLayoutManager());
        int total = adapter.getItemCount();
        if (lastVisible < 0 || total - lastVisible > itemsLeftToLoadMore) return;
        loadingMore = true;
        moreProgressView.setVisibility(VISIBLE);
        onMoreListener.onMoreAsked(total, itemsLeftToLoadMore, lastVisible);
    }

    private static int lastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int last = -1;
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        if (layoutManager != null && layoutManager.getChildCount() > 0) {
            return layoutManager.getPosition(layoutManager.getChildAt(layoutManager.getChildCount() - 1));
        }
        return -1;
    }

    private void onDataChanged() {
        progressView.setVisibility(GONE);
        swipeRefreshLayout.setVisibility(VISIBLE);
        moreProgressView.setVisibility(GONE);
        loadingMore = false;
        swipeRefreshLayout.setRefreshing(false);
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        emptyView.setVisibility(adapter != null && adapter.getItemCount() == 0 ? VISIBLE : GONE);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public RecyclerView.Adapter getAdapter() {
        return recyclerView.getAdapter();
    }

    /** Sets the adapter, shows the list and watches the adapter's data for changes. */
    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter<?> old = recyclerView.getAdapter();
        if (old != null) old.unregisterAdapterDataObserver(dataObserver);
        recyclerView.setAdapter(adapter);
        if (adapter != null) adapter.registerAdapterDataObserver(dataObserver);
        progressView.setVisibility(GONE);
        swipeRefreshLayout.setVisibility(VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
    }

    /** onMoreAsked is called when at most max items are left below the last visible one. */
    public void setupMoreListener(OnMoreListener onMoreListener, int max) {
        this.onMoreListener = onMoreListener;
        this.itemsLeftToLoadMore = max;
        loadingMore = false;
    }

    public void removeMoreListener() {
        onMoreListener = null;
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        swipeRefreshLayout.setEnabled(listener != null);
        swipeRefreshLayout.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    public void setRefreshingColorResources(int... colorResIds) {
        swipeRefreshLayout.setColorSchemeResources(colorResIds);
    }

    /** Hides the list and the empty view and shows the progress view. */
    public void showProgress() {
        swipeRefreshLayout.setVisibility(INVISIBLE);
        emptyView.setVisibility(GONE);
        progressView.setVisibility(VISIBLE);
    }

    /** Hides the progress view and shows the list again. */
    public void hideProgress() {
        progressView.setVisibility(GONE);
        swipeRefreshLayout.setVisibility(VISIBLE);
    }

    /** Hides the load-more progress view and lets the next scroll to the end ask for more. */
    public void hideMoreProgress() {
        moreProgressView.setVisibility(GONE);
        loadingMore = false;
    }

    public View getEmptyView() {
        return emptyView;
    }
}
