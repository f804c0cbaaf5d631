/*
 * Lists the activities of one lesson, whose id comes in as an intent extra, in a pull-to-refresh
 * recycler view. After the views are bound, the list is set up and the first request is sent. The
 * Retrofit callback either replaces the adapter contents or appends the items not already shown.
 * isFirstPage decides which: onRefresh sets it and onMoreAsked clears it before each new request.
 * Load-more starts off, is switched on after a first-page response, and is switched off again when
 * a response brings no new items.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleActivities.viewControllers;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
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
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleActivities.models.ScheduleActivity;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleActivities.models.ScheduleActivityBaseModel;
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;
import com.norvaro.madrasatiApp.student.utils.FrescomagePauseOnScrollListener;
import com.norvaro.madrasatiApp.teacher.mystudents.controller.MyStudentInterface;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model.StudentsDegree;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Response;

@EActivity(R.layout.activity_schedule_activity_list)
public class ScheduleActivitysListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

    /**
     * Defaults to -1 when the launching intent has no such extra, and is sent unchanged as the
     * only argument of each request.
     */
    @Extra
    int LecutueId = -1;


    @ViewById(R.id.tv_title)
    public TextView tv_title;

    @SystemService
    LayoutInflater mLayoutInflater;

    @ViewById(R.id.ll_main)
    public LinearLayout ll_main;
    @ViewById(R.id.recycler)
    public SuperRecyclerView superRecyclerView;
    List<StudentsDegree> studentsDegrees;
    DataAdapter madapter;


    int Page_num = 1;
    /**
     * True means the next response replaces the list, and false means it is appended after
     * duplicates are removed.
     */
    private boolean isFirstPage = true;
    UserData userData;

    @AfterViews
    public void after_view() {

        // Reset here so that each binding of the views starts with a first-page load.
        Page_num = 1;
        isFirstPage = true;
        userData = new UserData(App.appContext);

        tv_title.setText("محتويات الدرس ");

        InitRecyclerView();
    }


    private void InitRecyclerView() {

        superRecyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        superRecyclerView.getRecyclerView().setLayoutManager(mLayoutManager);

        studentsDegrees = new ArrayList<>();
        madapter = new DataAdapter(R.layout.row_schedule_activity_list, studentsDegrees, superRecyclerView.getRecyclerView());

        superRecyclerView.setAdapter(madapter);
        superRecyclerView.setRefreshListener(this);
        superRecyclerView.showProgress();
        // A null listener keeps load-more off until a first-page response has filled the list.
        superRecyclerView.setupMoreListener(null, 1);
        superRecyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);


        superRecyclerView.getRecyclerView().addOnScrollListener(new FrescomagePauseOnScrollListener(true, true));

        superRecyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        superRecyclerView.getRecyclerView().setHorizontalScrollBarEnabled(false);
        // The request starts only after the adapter and listeners exist, so the callback always
        // finds madapter set.
        getData();
    }

    private void getData() {

        RetrofitHelper.getRetrofit().create(MyStudentInterface.class).GetActivitiesList(LecutueId).enqueue(new CallbackRetrofit2<ScheduleActivityBaseModel>() {
            @Override
            public void onResponse(Call<ScheduleActivityBaseModel> call, Response<ScheduleActivityBaseModel> response) {
                super.onResponse(call, response);

                // A missing body or status counts as no data: the spinner stops and the empty view
                // shows, even if earlier items are still listed.
                if (response.body() == null || response.body().getStatus() == null) {

                    superRecyclerView.hideProgress();
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);

                    return;

                }

                // On a failed status, the empty view shows only when nothing is listed yet, and a
                // non-empty server message is shown in place of the generic one.
                if (!response.body().getStatus().isSuccess()) {

                    superRecyclerView.hideProgress();
                    if (madapter.getItem().isEmpty()) {
                        superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                    }

                    if (!TextUtils.isEmpty(response.body().getStatus().getMessage())) {
                        App.showMessage(response.body().getStatus().getMessage());
                        return;
                    }

                    App.showMessage("حدث خطأ");

                    return;
                }

                ScheduleActivityBaseModel model = response.body();

                if (!model.getStatus().isSuccess()) {


                    if (!TextUtils.isEmpty(model.getStatus().getMessage())) {
                        App.showMessage(model.getStatus().getMessage());
                        return;
                    }

                    App.showMessage("حدث خطأ");
                    return;
                }

                // A null resource list becomes an empty list, so the steps below never see null.
                List<ScheduleActivity> activitiesResponses = null;

                if (model.getResourceList() != null) {

                    activitiesResponses = model.getResourceList();
                }


                if (activitiesResponses == null) {

                    activitiesResponses = new ArrayList<>();
                }

                // First page: the items replace the adapter contents, the adapter is attached
                // again, and load-more is enabled with a threshold of one item.
                if (isFirstPage) {

                    madapter.setItems(activitiesResponses);
                    superRecyclerView.setAdapter(madapter);
                    superRecyclerView.setupMoreListener(ScheduleActivitysListActivity.this, 1);

                } else {

                    // drop items already shown before appending the next page
                    for (int i = 0; i < madapter.getItemCount(); i++) {
                        // Only entries equal to one already shown are dropped. For example, with A
                        // and B shown and A, B, C returned, only C is appended.
                        if (!activitiesResponses.isEmpty() && activitiesResponses.contains(madapter.getItem(i))) {
                            activitiesResponses.remove(madapter.getItem(i));
                        }
                    }

                    madapter.addItems(activitiesResponses);
                }


                // An empty result, including a later page whose items were all duplicates, stops
                // the spinner and turns load-more off until the next refresh.
                if (activitiesResponses == null || activitiesResponses.isEmpty()) {

                    superRecyclerView.hideProgress();
                    superRecyclerView.setupMoreListener(null, 1);

                }


                // This is checked after both branches, so an empty first page, or an append made
                // while nothing was listed, shows the empty view.
                if (madapter.getItem().isEmpty()) {
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);

                }


            }

            @Override
            public void onFailure(Call<ScheduleActivityBaseModel> call, Throwable t) {
                super.onFailure(call, t);
                Log.d("TAG", "onFailure : " + t.getMessage());

                App.showMessage("حدث خطأ");
                superRecyclerView.hideProgress();
                if (madapter.getItem().isEmpty()) {
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                }


            }
        });


    }


    @Click(R.id.iv_back)
    public void iv_back() {
        onBackPressed();
    }




    @Override
    public void onRefresh() {

        // Marks the next response as a first page, so it replaces the list instead of being
        // appended.
        isFirstPage = true;
        Page_num = 1;
        superRecyclerView.showProgress();
        getData();
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {

        // Clearing the flag sends the next response down the append-and-deduplicate branch.
        Page_num++;
        isFirstPage = false;
        getData();

    }
}
