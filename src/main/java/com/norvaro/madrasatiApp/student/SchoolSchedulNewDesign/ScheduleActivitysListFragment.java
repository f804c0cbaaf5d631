/*
 * Shows the schedule activities for one LecutueId in a SuperRecyclerView backed by a DataAdapter,
 * fetched with a Retrofit call. after_view resets the paging state and arms a one-time setup, and
 * onResume then configures the recycler and restores the saved scroll offset. getData enqueues the
 * request, and its callback either replaces the items (first load or refresh) or appends new ones
 * (load more). onRefresh and onMoreAsked set isFirstPage and Page_num before calling getData, and
 * a scroll listener sums the vertical offset into overallScrollY.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.api.CallbackRetrofit2;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleActivities.models.ScheduleActivity;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleActivities.models.ScheduleActivityBaseModel;
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;
import com.norvaro.madrasatiApp.student.utils.FrescomagePauseOnScrollListener;
import com.norvaro.madrasatiApp.teacher.mystudents.controller.MyStudentInterface;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model.StudentsDegree;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Response;

@EFragment(R.layout.fragment_schedule_activity_list)
public class ScheduleActivitysListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {


    /**
     * Defaults to -1 when no argument is given and is passed unchanged to GetActivitiesList.
     */
    @FragmentArg
    int LecutueId = -1;
    /**
     * Starts at 1 with isFirstPage true for the first load and for a refresh; onMoreAsked
     * increments it.
     */
    int Page_num = 1;
    private boolean isFirstPage = true;
    @ViewById(R.id.recycler)
    public SuperRecyclerView superRecyclerView;
    DataAdapter madapter;
    List<StudentsDegree> studentsDegrees;
    UserData userData;

    @AfterViews
    public void after_view() {
        // madapter outlives a destroyed view (only view fields are cleared), so paging is reset
        // only when no adapter exists yet.
        if (madapter == null) { // first Call
            this.Page_num = 1;
            this.isFirstPage = true;
        }
        userData = new UserData(App.appContext);
        // Cleared for every new view, so the next onResume sets up the recycler for that view.
        isLoadForFiresTime = false;
    }

    boolean isLoadForFiresTime;

    @Override
    public void onResume() {
        super.onResume();
        // superRecyclerView is null until views are bound and again after onDestroyView, so setup
        // waits for a live view.
        if (superRecyclerView != null && !isLoadForFiresTime) {
            isLoadForFiresTime = true;
            InitRecyclerView();
        }

        // A nonzero total means the list was scrolled before. It is moved to lastOverallScrollY
        // and zeroed, so the replayed scroll is counted afresh by the listener. Example: -300 is
        // replayed as scrollBy(0, 300), since the magnitude is used.
        if (superRecyclerView != null && overallScrollY != 0) {
            lastOverallScrollY = overallScrollY;
            overallScrollY = 0;
            // Posting defers the scroll to a later main-thread message, after onResume has
            // returned.
            final Handler handler = new Handler(); // restore the previous scroll position
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    superRecyclerView.getRecyclerView().scrollBy(0, lastOverallScrollY <= 0 ? lastOverallScrollY * -1 : lastOverallScrollY);
                }
            }, 1);

        }
    }

    private void InitRecyclerView() {
        // This local shadows the field. Here it only means that no adapter has been created yet.
        boolean  isFirstPage=madapter == null;
        superRecyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager _LayoutManager = new LinearLayoutManager(getContext());
        superRecyclerView.getRecyclerView().setLayoutManager(_LayoutManager);
        studentsDegrees = new ArrayList<>();

        if (isFirstPage) {
            // The new studentsDegrees list is handed only to a newly created adapter.
            madapter = new DataAdapter(R.layout.row_schedule_activity_list, studentsDegrees, superRecyclerView.getRecyclerView());
        }
        superRecyclerView.setAdapter(madapter);
        superRecyclerView.setRefreshListener(this);
        // Load more stays off (null listener) until a successful response installs this fragment
        // as the listener.
        superRecyclerView.setupMoreListener(null, 1);
        superRecyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);

        superRecyclerView.getRecyclerView().addOnScrollListener(new FrescomagePauseOnScrollListener(true, true));
        superRecyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        superRecyclerView.getRecyclerView().setHorizontalScrollBarEnabled(false);
        superRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Running sum of vertical deltas, where positive means scrolled down. onResume
                // reads it to restore the position.
                overallScrollY += dy;
            }
        });

        // A reused adapter keeps showing its items with no new request.
        if (isFirstPage) { // first Call
            superRecyclerView.showProgress();
            getData();
        }

    }


    private void getData() {
        MyStudentInterface callBuilder = RetrofitHelper.getRetrofit().create(MyStudentInterface.class);
        Call<ScheduleActivityBaseModel> call = callBuilder
                .GetActivitiesList(LecutueId);

        call.enqueue(new CallbackRetrofit2<ScheduleActivityBaseModel>() {
            @Override
            public void onResponse(Call<ScheduleActivityBaseModel> call, Response<ScheduleActivityBaseModel> response) {
                super.onResponse(call, response);

                // The view can be destroyed before the reply arrives. onDestroyView nulls this
                // field, so the callback stops here.
                if(superRecyclerView==null)return;

                // A missing body or status is treated as empty: progress is hidden and the empty
                // view is shown.
                if (response.body() == null || response.body().getStatus() == null) {
                    superRecyclerView.hideProgress();
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                    return;
                }
                // On a server-reported failure, the server's message is shown, or a fixed fallback
                // when it is blank. The empty view appears only if nothing is already listed.
                if (!response.body().getStatus().isSuccess()) {
                    if (!TextUtils.isEmpty(response.body().getStatus().getMessage()))
                        App.showMessage(response.body().getStatus().getMessage());
                    else App.showMessage("حدث خطأ");
                    superRecyclerView.hideProgress();
                    if (madapter.getItem().isEmpty())
                        superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                    return;
                }
                ScheduleActivityBaseModel baseBody = response.body();
                if (!baseBody.getStatus().isSuccess()) {
                    if (!TextUtils.isEmpty(baseBody.getStatus().getMessage()))
                        App.showMessage(baseBody.getStatus().getMessage());
                    else App.showMessage("حدث خطأ");
                    return;
                }

                // A null resource list becomes an empty list, so the merge below can iterate it.
                List<ScheduleActivity> mList = baseBody.getResourceList() != null ? baseBody.getResourceList() : null;
                if (mList == null) mList = new ArrayList<>();

                // The first load or a refresh replaces all items and enables load more. Any other
                // response is appended.
                if (isFirstPage) {
                    if(superRecyclerView==null)return;
                    madapter.setItems(mList); // for first Call
                    superRecyclerView.setAdapter(madapter);
                    superRecyclerView.setupMoreListener(ScheduleActivitysListFragment.this, 1);
                } else {
                    // Drops returned items already in the adapter (by equals). Example: the
                    // adapter holds A and B and the response has A and C, so only C is appended.
                    for (int i = 0; i < madapter.getItemCount(); i++) {
                        if (!mList.isEmpty() && mList.contains(madapter.getItem(i))) {
                            mList.remove(madapter.getItem(i));
                        }
                    }
                    madapter.addItems(mList);
                }
                // An empty result stops paging by detaching the more listener; only a later
                // first-page response installs it again.
                if (mList == null || mList.isEmpty()) {
                    if(superRecyclerView==null)return;
                    superRecyclerView.hideProgress();
                    superRecyclerView.setupMoreListener(null, 1);

                }


                // The empty view is shown only when the adapter holds nothing after the merge.
                if (madapter.getItem().isEmpty()) {
                    if(superRecyclerView==null)return;
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ScheduleActivityBaseModel> call, Throwable e) {
                super.onFailure(call, e);
                Log.d("TAG", "onFailure : " + e.getMessage());
                App.showMessage("حدث خطأ");

                if(superRecyclerView==null)return;
                superRecyclerView.hideProgress();
                if (madapter.getItem().isEmpty())
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);

            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting to the first page makes the response replace the current items.
        isFirstPage = true;
        Page_num = 1;
        superRecyclerView.showProgress();
        getData();
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // Marks the next response as an append to the existing items.
        isFirstPage = false;
        Page_num += 1;
        getData();
    }

    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;

    /**
     * Holds the offset captured in onResume for the posted Runnable, because overallScrollY is
     * zeroed before the Runnable runs.
     */
    int lastOverallScrollY = 0;
    private int overallScrollY = 0;


}
