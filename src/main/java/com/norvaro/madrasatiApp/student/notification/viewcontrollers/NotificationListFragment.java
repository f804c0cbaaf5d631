/*
 * Shows notifications in a pull-to-refresh list that loads further pages on scroll. init resets
 * paging, creates the session and the loading dialog, then builds the list. Notifications handed
 * in as arguments are shown at once; otherwise page 1 is fetched. Refresh and load-more only
 * adjust page and isFirstPage, then fetch again. Each request's callback is given this fragment,
 * so these fields, the adapter and the recycler view are state it shares with that callback.
 */
package com.norvaro.madrasatiApp.student.notification.viewcontrollers;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.list.adapter.BindingAdapter;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.student.notification.model.NotificationRessponseList;

import java.util.ArrayList;
import java.util.List;

public class NotificationListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

    boolean cameFromParentHome;
    /**
     * List passed in through the arguments; when it is non-empty it is shown instead of fetching
     * the first page.
     */
    ArrayList<NotificationRessponseList> notifications;

    List<NotificationRessponseList> items;
    /**
     * Number of the last page asked for, starting at 1.
     */
    int page = 1;
    SuperRecyclerView recyclerView;
    public BindingAdapter adapter;

    /**
     * Set to true by init and refresh, and to false by load-more, before each request is made.
     */
    boolean isFirstPage = true;
    SessionPrefs session;
    protected LayoutInflater mLayoutInflater;

    private void setupRecyclerView() {
        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.getRecyclerView().setItemAnimator(null);
        recyclerView.getRecyclerView().setLayoutManager(layoutManager);
        items = new ArrayList<>();
        // Rows are built from notification_list_row, and this fragment is registered as the
        // adapter's item listener.
        adapter = new BindingAdapter(R.layout.notification_list_row, items, recyclerView.getRecyclerView());
        adapter.setItemListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.showProgress();
        recyclerView.setRefreshListener(this);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);
        // Registers this fragment for load-more with a threshold of 1, so further pages come
        // through onMoreAsked.
        recyclerView.setupMoreListener(this, 1);

        // Show the notifications passed in as arguments, if there are any
        if (notifications != null && !notifications.isEmpty()) {
            // With passed-in notifications no request is made at this point, so page stays 1 and
            // the first load-more asks for page 2.
            page = 1;
            adapter.setItems(notifications);
            recyclerView.setAdapter(adapter);
            recyclerView.setupMoreListener(this, 1);
        } else {
            loadNotifications(page);
        }
    }

    @Override
    public void onRefresh() {
        // The view can be gone when a refresh arrives, because the injected subclass nulls
        // recyclerView in onDestroyView.
        if (recyclerView == null) return;
        // Both fields are reset before the request, so a later load-more continues from page 2.
        page = 1;
        isFirstPage = true;
        recyclerView.showProgress();
        loadNotifications(page);
    }

    LoadingDialog loadingDialog;

    public void init() {
        page = 1;
        isFirstPage = true;
        // setupRecyclerView uses recyclerView at once, so init is called from the injected
        // subclass's onViewChanged after the view has been looked up.
        session = new SessionPrefs(getActivity());
        loadingDialog = LoadingDialog.create(getActivity());
        setupRecyclerView();
    }


    /**
     * The parameter shadows the field, but every caller passes the field, so both hold the same
     * number when the asynchronous request is queued.
     */
    private void loadNotifications(int page) {
        ApiClient.getPrimaryClient()
                .create(ApiService.class)
                .getNotifications(page)
                .enqueue(new NotificationCallback(this));
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        // Example: after page 2 has loaded, nearing the end sets page to 3 and isFirstPage to
        // false, then asks for page 3.
        page++;
        isFirstPage = false;
        loadNotifications(page);
    }
}
