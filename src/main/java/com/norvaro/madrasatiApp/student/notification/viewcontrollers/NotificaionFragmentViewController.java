/*
 * Shows the user's notifications as a paged list in a SuperRecyclerView, fetching one page per
 * request with getNotifications. after_view resets paging and runs InitRecyclerView, which sets up
 * the adapter and listeners and starts loading page 1. onRefresh goes back to page 1 and
 * onMoreAsked moves to the next page. Page_num and isFirstPage are shared between these entry
 * points and the asynchronous reply, which reads isFirstPage when it arrives to decide whether to
 * replace the adapter's rows or append to them. An empty page detaches the more-listener, so
 * paging stops until a refresh re-arms it.
 */
package com.norvaro.madrasatiApp.student.notification.viewcontrollers;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.api.CallbackRetrofit2;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.controller.serviesInterface;
import com.norvaro.madrasatiApp.common.custom.dialog.ProgressDialog;
import com.norvaro.madrasatiApp.student.notification.model.NotificationRessponseList;
import com.norvaro.madrasatiApp.student.notification.model.basemodel.NotificationRessponseModel;
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */
@EFragment(R.layout.fragment_notification)
public class NotificaionFragmentViewController extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, OnMoreListener {
    private static final String TAG = "NotificaionFragment";
    /**
     * Single adapter for the screen, built with the notification row layout; each reply is pushed
     * into it through setItems or addItems.
     */
    public DataAdapter adapter;
    /**
     * Starting list handed to the adapter's constructor; the reply handler works on its own local
     * list of the same name.
     */
    List<NotificationRessponseList> lists;
    @SystemService
    protected LayoutInflater mLayoutInflater;
    @ViewById(R.id.recycler)
    SuperRecyclerView superRecyclerView;
    /**
     * 1-based number of the page last requested: onMoreAsked increments it before asking, a failed
     * later page steps it back, and after_view and onRefresh set it to 1.
     */
    int Page_num = 1;
    /**
     * True while the next reply should replace the rows rather than be appended; onRefresh and
     * after_view set it, onMoreAsked clears it.
     */
    boolean isFirstPage = true;
    /**
     * Optional list passed in the fragment arguments; when it holds at least one item it is shown
     * before any reply arrives.
     */
    @FragmentArg
    ArrayList<NotificationRessponseList> notificationLists;
    UserData userData;
    ProgressDialog progressDialog;

    @FragmentArg
    boolean isCameFromParentHome;

    /**
     * Runs once the views are bound, and again for each new view of the fragment, so it first puts
     * paging back on page 1 before building the list.
     */
    @AfterViews
    public void after_view() {
        Page_num = 1;
        isFirstPage = true;
        userData = new UserData(getActivity());
        progressDialog = ProgressDialog.getInstance(getActivity());
        InitRecyclerView();
    }

    private void InitRecyclerView() {
        superRecyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        superRecyclerView.getRecyclerView().setItemAnimator(null);
        superRecyclerView.getRecyclerView().setLayoutManager(layoutManager);

        lists = new ArrayList<>();
        adapter = new DataAdapter(R.layout.notification_list_row, lists, superRecyclerView.getRecyclerView());
        adapter.setFragment(NotificaionFragmentViewController.this);

        superRecyclerView.setAdapter(adapter);
        superRecyclerView.showProgress();
        superRecyclerView.setRefreshListener(this);
        superRecyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);
        // The 1 is the SuperRecyclerView threshold: onMoreAsked fires when scrolling comes within
        // one item of the end of the list.
        superRecyclerView.setupMoreListener(this, 1);

        loadData(Page_num);
        // With a non-empty argument list the rows are filled at once; the page-1 reply still
        // replaces them later, because isFirstPage is true when it arrives.
        if (notificationLists != null && !notificationLists.isEmpty()) {
            Page_num = 1;
            adapter.setItems(notificationLists);
            superRecyclerView.setAdapter(adapter);
            superRecyclerView.setupMoreListener(NotificaionFragmentViewController.this, 1);
        } else {
            loadData(Page_num);
        }
    }

    private void loadData(int pageNo) {
        // A fresh service proxy is created from the shared Retrofit instance for each request.
        serviesInterface apiInterface = RetrofitHelper.getRetrofitGson().create(serviesInterface.class);
        apiInterface.getNotifications(pageNo).enqueue(new CallbackRetrofit2<NotificationRessponseModel>() {
            @Override
            public void onResponse(Call<NotificationRessponseModel> call, retrofit2.Response<NotificationRessponseModel> response) {
                super.onResponse(call, response);
                Log.d(TAG, "onResponse");
                // onDestroyView sets the recycler to null, so a reply that lands after the view is
                // gone is dropped here.
                if (superRecyclerView == null)
                    return;
                // A missing body, for example after an unsuccessful HTTP status, shows the error
                // message and hides the spinner; rows already shown stay.
                if (response.body() == null) {
                    App.showMessage("حدث خطأ");
                    superRecyclerView.hideProgress();
                    return;
                }
                // Without a results object the spinner is hidden with no message and the adapter
                // is left as it was.
                if (response.body().getResults() == null) {
                    superRecyclerView.hideProgress();
                    return;
                }
                List<NotificationRessponseList> lists = null;
                if (response.body().getResults().getList() != null) {
                    lists = response.body().getResults().getList();
                }
                // A missing list is treated as an empty page, which ends paging below.
                if (lists == null) {
                    lists = new ArrayList<>();
                }
                // Re-setting the adapter and the more-listener re-arms paging that an earlier
                // empty page may have switched off.
                if (isFirstPage) {
                    adapter.setItems(lists);
                    superRecyclerView.setAdapter(adapter);
                    superRecyclerView.setupMoreListener(NotificaionFragmentViewController.this, 1);
                } else {
                    // Drops from the new page every item the adapter already holds, compared with
                    // equals: with A, B, C shown and a page of C, D, only D is appended.
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        if (!lists.isEmpty() && lists.contains(adapter.getItem(i))) {
                            lists.remove(adapter.getItem(i));
                        }
                    }
                    adapter.addItems(lists);
                }
                // An empty page, including one whose items were all duplicates, hides the spinner
                // and detaches the more-listener, so no later page is asked for until onRefresh.
                if (lists.isEmpty()) {
                    superRecyclerView.hideProgress();
                    superRecyclerView.setupMoreListener(null, 1);
                }
                // When the adapter holds no rows at all, the layout's empty view is shown.
                if(adapter.getItem().isEmpty())
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<NotificationRessponseModel> call, Throwable t) {
                super.onFailure(call, t);
                Log.d("TAG", "onFailure : " + t.getMessage());
                // A failed later page rolls the counter back so the same page is asked for again.
                if (pageNo > 1 && Page_num == pageNo)
                    Page_num = pageNo - 1;
                // The counter is handled before this check. Example: Page_num is 3 and page 3
                // fails, so it becomes 2; the Page_num == pageNo test leaves the counter alone if
                // a newer request has already moved it.
                if (superRecyclerView == null)
                    return;
                App.showMessage("حدث خطأ");
                superRecyclerView.hideProgress();
                if (adapter.getItem().isEmpty())
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Pull-to-refresh handler: ignored without a view; otherwise it restarts at page 1, and that
     * reply replaces every row and re-arms paging.
     */
    @Override
    public void onRefresh() {
        if (superRecyclerView == null)
            return;
        Page_num = 1;
        isFirstPage = true;
        superRecyclerView.showProgress();
        loadData(Page_num);
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        // The counter moves before the request, so the reply and any failure rollback refer to
        // this new page number.
        Page_num++;
        isFirstPage = false;
        loadData(Page_num);
    }


}
