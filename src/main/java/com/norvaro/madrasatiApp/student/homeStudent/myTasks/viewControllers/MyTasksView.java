/*
 * Draws one MyLocalMainTasks group as a header with an icon, a title and a count. When the group
 * is expanded it also shows a body that displays a loading bar, an empty message or a list of
 * child rows. Refresh and load-more actions change page number, data and refresh time on the
 * group. They then call its item-click listener, which performs the load. The load callbacks later
 * redraw the view through bindItem.
 */
package com.norvaro.madrasatiApp.student.homeStudent.myTasks.viewControllers;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.MyLocalMainTasks;

import java.util.Date;

public class MyTasksView extends LinearLayout implements ViewBinder<Object> {
    /**
     * Group currently bound by bindItem. Every other method reads it, so none of them may run
     * before the first bind.
     */
    MyLocalMainTasks tasks;
    ImageView iconView;
    TextView titleText;
    TextView countText;
    RecyclerView recyclerView;
    ProgressBar loadingBar;
    ImageButton refreshButton;
    CardView loadMoreCard;
    LinearLayout listContainer;
    ProgressBar loadMoreBar;
    CardView cardView;
    FrameLayout detailsFrame;
    LinearLayout emptyContainer;


    public MyTasksView(Context context) {
        super(context);
    }

    public MyTasksView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTasksView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A new BindingAdapter is built on every bind, using the row_child_task_list layout over the
     * group's current data list.
     */
    private void setupRecycler() {
        BindingAdapter adapter = new BindingAdapter(R.layout.row_child_task_list, tasks.getData(),this.recyclerView);
        LinearLayoutManager llm = new LinearLayoutManager(this.getContext());
        this.recyclerView.setLayoutManager(llm);
        this.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void bindItem(Object item, int position) {
        this.tasks = (MyLocalMainTasks) item;
        titleText.setText(tasks.getName());
        // The count shows the size of the loaded data when there is any. Otherwise it shows the
        // group's own count value.
        if (tasks != null && tasks.getData() != null && !tasks.getData().isEmpty()) {
            countText.setText(tasks.getData().size() + "");
        } else {
            countText.setText(tasks.getCount() + "");
        }
        if (!tasks.isLoadMore()) {
            this.loadMoreCard.setVisibility(GONE);
        }else {
            this.loadMoreCard.setVisibility(VISIBLE);
        }
        // Hides the load-more card once everything is loaded. For example, with totalItems 20 and
        // 20 items held it is hidden, while with 10 items held it stays visible.
        if (tasks.isLoadMore() && tasks.getPagingInfo() != null && tasks.getPagingInfo().getTotalItems() <= tasks.getData().size()) {
            this.loadMoreCard.setVisibility(GONE);
        }
        iconView.setImageResource(tasks.getIcon());
        // The expanded body starts in the loading state. The empty state then overrides it, and
        // held data overrides both, so data wins even when the empty flag is set.
        if (tasks.isExpanded()) {
            titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
            ImageViewCompat.setImageTintList(iconView, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorAccent)));
            detailsFrame.setVisibility(View.VISIBLE);
            listContainer.setVisibility(GONE);
            emptyContainer.setVisibility(GONE);
            loadingBar.setVisibility(View.VISIBLE);
            if (tasks.isEmpty()) {
                emptyContainer.setVisibility(View.VISIBLE);
                refreshButton.setVisibility(View.GONE);
                loadingBar.setVisibility(GONE);
            }
            if (tasks != null && tasks.getData() != null && !tasks.getData().isEmpty()) {
                loadingBar.setVisibility(View.GONE);
                refreshButton.setVisibility(View.VISIBLE);
                emptyContainer.setVisibility(GONE);
                listContainer.setVisibility(View.VISIBLE);
                loadMoreBar.setVisibility(tasks.isLoadMoreProgress() ? View.VISIBLE : GONE);
                setupRecycler();

            }
        } else {
            titleText.setTextColor(Color.parseColor("#4f5157"));
            refreshButton.setVisibility(View.GONE);
            detailsFrame.setVisibility(GONE);
            listContainer.setVisibility(GONE);
            emptyContainer.setVisibility(GONE);
            loadingBar.setVisibility(GONE);
            ImageViewCompat.setImageTintList(iconView, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.light_gray)));
        }


    }

    /**
     * These binder hooks each hand this view and the given object to the matching ViewBinders
     * method.
     */
    @Override
    public void setAdapter(BindingAdapter adapter) {
        ViewBinders.bindAdapter(this, adapter);
    }


    @Override
    public void setItemListener(BaseFragment fragment) {
        ViewBinders.bindItemListener(this, fragment);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout view) {
        ViewBinders.bindSelectionListener(this, view);
    }

    @Override
    public void setActionListener(PositionCallback listener) {
        ViewBinders.bindActionListener(this, listener);
    }

    @Override
    public void setCallback(HelperCallback helper) {
        ViewBinders.bindCallback(this, helper);
    }

    /**
     * Delegates to refreshTasks, so both entry points follow the same five-minute rule.
     */
    public void onRefresh() {
        refreshTasks();
    }

    /**
     * Shows the progress bar right away and moves to the next page. It then asks the listener to
     * load with load set to true. The load callbacks clear the progress flag when the page arrives
     * or fails.
     */
    public void loadMore() {
        loadMoreBar.setVisibility(VISIBLE);
        tasks.setLoadMoreProgress(true);
        tasks.setPageNumber(tasks.getPageNumber() + 1);
        tasks.getItemClick().onTaskClick(tasks, true);
    }

    /**
     * The first refresh, or one made at least five minutes after the last, resets to page 1,
     * clears the data and reloads. A sooner refresh only shows the spinner briefly and then
     * redraws the data already held.
     */
    public void refreshTasks() {
        Date now = new Date();
        Date lastRefreshDate = tasks.getLastRefreshDate();
        if (lastRefreshDate == null) {
            tasks.setLastRefreshDate(now);
            tasks.setEmpty(false);
            tasks.setPageNumber(1);
            tasks.getData().clear();
            tasks.getItemClick().onTaskClick(tasks, true);
            return;
        }
        // Integer division truncates, so 4 minutes 59 seconds gives 4 and takes the short path.
        long diff = now.getTime() - lastRefreshDate.getTime();
        long minutes = (diff / (1000 * 60));
        // Within five minutes of the last refresh only the loading indicator is shown again
        if (minutes < 5) {
            listContainer.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.GONE);
            loadingBar.setVisibility(View.VISIBLE);
            // After 600 ms, RefreshTasksRunnable hides the spinner and shows the list or the empty
            // message, based on the data already held.
            new Handler(Looper.getMainLooper()).postDelayed(new RefreshTasksRunnable(this), 600);
        } else {
            tasks.setLastRefreshDate(now);
            tasks.setEmpty(false);
            tasks.setPageNumber(1);
            tasks.getData().clear();
            tasks.getItemClick().onTaskClick(tasks, true);
        }
    }

    /**
     * Unlike refreshTasks, this keeps the held data and page number. The first call loads. A call
     * made 60 or more minutes after the last refresh loads again and updates the refresh time. For
     * example, at 59 minutes it only expands the group, passing load as false.
     */
    public void refreshIfStale() {
        Date now = new Date();
        Date lastRefreshDate = tasks.getLastRefreshDate();
        if (lastRefreshDate == null) {
            tasks.setLastRefreshDate(now);
            tasks.getItemClick().onTaskClick(tasks, true);
            return;
        }
        long minutes = (now.getTime() - lastRefreshDate.getTime()) / (1000 * 60);
        // Data older than an hour is reloaded, otherwise the item is only expanded
        if (minutes >= 60) {
            tasks.setLastRefreshDate(now);
            tasks.getItemClick().onTaskClick(tasks, true);
        }else{
            tasks.getItemClick().onTaskClick(tasks, false);
        }
    }

    @Override
    public void setFlag(boolean isForFragment) {
        ViewBinders.bindFlag(this, isForFragment);
    }


}
