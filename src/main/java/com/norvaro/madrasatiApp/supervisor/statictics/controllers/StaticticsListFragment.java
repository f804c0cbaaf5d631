/*
 * Shows teacher statistics as a paged list. initialize() finds the title views, sets the title,
 * builds the recycler around a BindingAdapter and loads page 1; the subclass calls it once the
 * view exists. Pull-to-refresh and onResume restart at page 1, while onMoreAsked moves to the next
 * page. Each loadPage sends SchoolId, TeacherId and PageNumber, then passes the reply to
 * TeacherStatisticsCallback, which reads these package-private fields and may roll back
 * pageNumber.
 */
package com.norvaro.madrasatiApp.supervisor.statictics.controllers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.supervisor.statictics.model.TeacherStatisticsList;

import app.list.adapter.BindingAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StaticticsListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

    SuperRecyclerView recyclerView;

    List<TeacherStatisticsList> statisticsList;
    BindingAdapter adapter;
    /**
     * 1-based page counter. It rises by one per "more" request and may be lowered again by the
     * callback when a later page fails.
     */
    int pageNumber = 1;
    /**
     * Captured by each callback when the request is sent, and used to choose between replacing and
     * appending items.
     */
    boolean isFirstPage = true;

    TextView titleView;
    ImageView titleImageView;
    SessionPrefs loadingHelper;
    LoadingDialog customDialogHelper;


    /**
     * Filled from fragment arguments by the subclass before initialize(). They stay 0 when no
     * argument was given.
     */
    int teacherId;
    int schoolId;


    private void setupRecycler() {


        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.getRecyclerView().setItemAnimator(null);
        recyclerView.getRecyclerView().setLayoutManager(layoutManager);

        statisticsList = new ArrayList<>();

        // The adapter is built over statisticsList and inflates statictics_list_row_v2 for each
        // row. setItemListener(this) hands this fragment to the rows.
        adapter = new BindingAdapter(R.layout.statictics_list_row_v2, statisticsList, recyclerView.getRecyclerView());
        adapter.setItemListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.showProgress();
        recyclerView.setRefreshListener(this);

        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);
        // The same threshold of 1 is used when the callback re-arms paging after a first-page
        // reply.
        recyclerView.setupMoreListener(this, 1);

        loadPage(pageNumber);

    }

    private void showTitle() {
        // Either title view may be missing from the host activity's layout. The title is changed
        // only when both are found.
        if (titleView != null && titleImageView != null) {
            titleImageView.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            titleView.setText("الإحصائيات");
        }
    }


    public void initialize() {
        pageNumber = 1;
        isFirstPage = true;


        titleView = getActivity().findViewById(R.id.titlebar_textview);
        titleImageView = getActivity().findViewById(R.id.titlebar_imgview);
        loadingHelper = new SessionPrefs(getActivity());
        customDialogHelper = LoadingDialog.create(getActivity());

        showTitle();
        setupRecycler();
    }


    @Override
    public void onResume() {
        super.onResume();
        // recyclerView is null before the view is set up and after the subclass's onDestroyView,
        // so only a live list reloads on resume.
        if(recyclerView!=null){
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        if (recyclerView == null) {
            return;
        }
        pageNumber = 1;
        isFirstPage = true;
        recyclerView.showProgress();
        loadPage(pageNumber);
    }

    /**
     * The three counts are ignored. The next page is always pageNumber + 1 and is sent as a
     * non-first page, so the callback appends it.
     */
    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        pageNumber += 1;
        isFirstPage = false;
        loadPage(pageNumber);
    }

    private void loadPage(int page) {
        Map<String, Object> statisticaparam = new HashMap<>();
        statisticaparam.put("SchoolId", schoolId);
        statisticaparam.put("TeacherId", teacherId);
        statisticaparam.put("PageNumber", page);
        // A new service proxy is created for every page request.
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        apiService.getTeacherStatistics(statisticaparam).enqueue(new TeacherStatisticsCallback(this));
    }


}
