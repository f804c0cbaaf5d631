/*
 * Lists a teacher's statistics records in a paged, pull-to-refresh SuperRecyclerView. after_view
 * sets the toolbar title, builds the list and requests page 1. onRefresh resets to page 1, and
 * onMoreAsked moves to the next page. Both go through loadData, which sends SchoolId, TeacherId
 * and PageNumber to getTeacherStatistics. A first-page response replaces the adapter's items, a
 * later page is appended without duplicates, and an empty page stops further loading. The
 * listeners and the callback share Page_num and isFirstPage, so a failed later page rolls Page_num
 * back and can be retried.
 */
package com.norvaro.madrasatiApp.supervisor.statictics.controllers;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.custom.dialog.ProgressDialog;
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;
import com.norvaro.madrasatiApp.supervisor.statictics.model.GetTeacherStatistics;
import com.norvaro.madrasatiApp.supervisor.statictics.model.TeacherStatisticsList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Response;

@EFragment(R.layout.fragment_friends_request_v2)
public class StaticticsFragmentViewController extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

    private static final String TAG = "StaticticsFragment";

    /**
     * Filled from the fragment arguments before the views exist, and sent as TeacherId on every
     * request.
     */
    @FragmentArg
    int teacherId;

    @FragmentArg
    int schoolId;

    /**
     * Bound from R.id.recycler and set to null when the view is destroyed; the callbacks check for
     * null and stop early once that has happened.
     */
    @ViewById(R.id.recycler)
    SuperRecyclerView superRecyclerView;

    /**
     * Backs the rows, built over lists with the statictics_list_row_v2 row layout.
     */
    private DataAdapter adapter;
    List<TeacherStatisticsList> lists;

    ImageView titleImageView;
    TextView titleTextView;

    UserData userData;
    ProgressDialog progressDialog;

    /**
     * Number of the page most recently requested. It starts at 1, onMoreAsked increments it, and a
     * failed later page decrements it.
     */
    int Page_num = 1;
    /**
     * Whether the next response replaces the list (true) or extends it (false).
     */
    boolean isFirstPage = true;

    /**
     * Runs once the views are bound and resets paging, so a recreated view always starts again
     * from page 1.
     */
    @AfterViews
    public void after_view() {
        Page_num = 1;
        isFirstPage = true;

        // The title views belong to the host activity; if either is missing, UpdateToolbarTitle
        // leaves the toolbar unchanged.
        titleTextView = (TextView) getActivity().findViewById(R.id.titlebar_textview);
        titleImageView = (ImageView) getActivity().findViewById(R.id.titlebar_imgview);
        userData = new UserData(getActivity());
        progressDialog = ProgressDialog.getInstance(getActivity());
        UpdateToolbarTitle();
        InitRecyclerView();
    }

    private void UpdateToolbarTitle() {
        if (titleTextView != null && titleImageView != null) {
            titleImageView.setVisibility(View.GONE);
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText("الإحصائيات");
        }
    }

    private void InitRecyclerView() {
        superRecyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        superRecyclerView.getRecyclerView().setItemAnimator(null);
        superRecyclerView.getRecyclerView().setLayoutManager(layoutManager);
        lists = new ArrayList<>();

        // The adapter is told about this fragment and starts over an empty list that responses
        // later fill.
        adapter = new DataAdapter(R.layout.statictics_list_row_v2, lists, superRecyclerView.getRecyclerView());
        adapter.setFragment(this);
        superRecyclerView.setAdapter(adapter);

        // Puts the list into its loading state before the first request goes out.
        superRecyclerView.showProgress();

        superRecyclerView.setRefreshListener(this);
        superRecyclerView.setRefreshingColorResources(
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);

        // Registers onMoreAsked with a threshold of 1 item; a response with an empty page later
        // removes it again.
        superRecyclerView.setupMoreListener(this, 1);
        loadData(Page_num);
    }

    /**
     * Every request carries the same school and teacher, and only PageNumber changes. The response
     * replaces or extends the list according to the page kind captured at send time.
     */
    private void loadData(int pageNumber) {
        // Copies the shared flag at send time, because a refresh or a load-more may change
        // isFirstPage before this response arrives.
        final boolean firstPage = isFirstPage;
        Map<String, Object> params = new HashMap<>();
        params.put("SchoolId", schoolId);
        params.put("TeacherId", teacherId);
        params.put("PageNumber", pageNumber);


        RetrofitHelper.getRetrofitGson().create(ApiService.class)
                .getTeacherStatistics(params).enqueue(new CallbackRetrofit2<GetTeacherStatistics>() {
            @Override
            public void onResponse(Call<GetTeacherStatistics> call, Response<GetTeacherStatistics> response) {
                super.onResponse(call, response);
                Log.d(TAG, "onResponse");

                if (superRecyclerView == null)
                    return;

                if (response.body() == null) {
                    // Rolls back only for a later page, and only while Page_num still names this
                    // request. For example, if page 3 fails while Page_num is 3, Page_num goes
                    // back to 2 and the next onMoreAsked asks for page 3 again. If a refresh has
                    // reset Page_num to 1 in the meantime, it is left alone.
                    if (!firstPage && Page_num == pageNumber) Page_num--;
                    App.showMessage("حدث خطأ");
                    superRecyclerView.hideProgress();
                    return;

                }
                // A missing status counts as success; only an explicit false shows the server's
                // message and stops here.
                if (response.body().getStatus() != null) {
                    if (!response.body().getStatus().getSuccess()) {
                        if (!firstPage && Page_num == pageNumber) Page_num--;
                        App.showMessage(response.body().getStatus().getMessage());
                        superRecyclerView.hideProgress();
                        return;
                    }
                }
                // A missing result or list becomes an empty list, so the code below needs no null
                // checks.
                List<TeacherStatisticsList> users = null;
                if (response.body().getResult() != null) {
                    users = response.body().getResult().getList();
                }

                if (users == null) {
                    users = new ArrayList<>();
                }

                // A first page replaces the items and registers load-more again, since an earlier
                // empty page may have removed it.
                if (firstPage) {
                    adapter.setItems(users);
                    superRecyclerView.setAdapter(adapter);
                    superRecyclerView.setupMoreListener(StaticticsFragmentViewController.this, 1);
                } else {

                    // Drops from the incoming page every item equal to one already shown, using
                    // TeacherStatisticsList.equals. For example, if A and B are shown and the page
                    // brings B and C, only C is appended.
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        if (!(users.isEmpty()) && (users.contains(adapter.getItem(i)))) {
                            users.remove(adapter.getItem(i));
                        }
                    }
                    adapter.addItems(users);
                }

                // An empty page, counted after duplicates are removed, ends paging by removing the
                // more listener; only a first-page load registers it again.
                if (users.isEmpty()) {
                    superRecyclerView.hideProgress();
                    superRecyclerView.setupMoreListener(null, 1);
                }

                // The empty view is shown only when the adapter holds no item after this response.
                if (adapter.getItem().isEmpty()) {
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call<GetTeacherStatistics> call, Throwable throwable) {
                super.onFailure(call, throwable);
                Log.d("TAG", "onFailure : " + throwable.getMessage());

                if (superRecyclerView == null)
                    return;

                // Applies the same rollback rule as a failed response, then makes the empty view
                // visible whatever the list currently holds.
                if (!firstPage && Page_num == pageNumber) Page_num--;
                App.showMessage("حدث خطأ");
                superRecyclerView.hideProgress();
                superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Restarts from page 1. It returns early when the view has been destroyed.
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

    /**
     * The scroll figures are ignored; the page counter alone decides what to request.
     */
    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        Page_num++;
        isFirstPage = false;
        loadData(Page_num);
    }

    /**
     * Every resume with a live view reloads from page 1, so coming back to this screen always
     * refreshes the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (superRecyclerView != null)
            onRefresh();
    }
}
