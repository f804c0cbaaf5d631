/*
 * Shows a pull-to-refresh list of schedule activities for one lecture id that arrives as an intent
 * extra, loaded through ScheduleProjectInterface. after_view resolves the student id for student
 * users, then InitRecyclerView builds the adapter and starts the first load. getData sends one
 * request and, depending on isFirstPage, either replaces the adapter's items or appends only the
 * items not already shown. onRefresh and onMoreAsked reset or advance the page flags before
 * calling getData again.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleProjects.viewControllers;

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
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleProjects.controllers.ScheduleProjectInterface;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Activity;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleProjects.models.ScheduleProjectsBaseModel;
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;
import com.norvaro.madrasatiApp.student.utils.FrescomagePauseOnScrollListener;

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

@EActivity(R.layout.activity_schedule_project_list)
public class ScheduleProjectsListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

    @ViewById(R.id.recycler)
    public SuperRecyclerView superRecyclerView;
    @ViewById(R.id.ll_main)
    public LinearLayout ll_main;
    @ViewById(R.id.tv_title)
    public TextView tv_title;

    @SystemService
    LayoutInflater mLayoutInflater;
    DataAdapter madapter;

    List<Activity> scheduleProjects;
    /**
     * AndroidAnnotations fills this from the launching intent. If no extra was passed it stays -1,
     * and -1 is then sent as the Id path segment.
     */
    @Extra
    int LecutueId = -1;
    int Page_num = 1;
    /**
     * Decides in getData whether a response replaces the whole list (true) or is merged into it
     * (false).
     */
    private boolean isFirstPage = true;
    UserData userData;
    /**
     * Stays -1 for any role other than Student and is then sent as-is in the request path.
     */
    long StudentId = -1;

    @AfterViews
    public void after_view() {
        // Reset here so that a fresh view setup always starts from the first page.
        Page_num = 1;
        isFirstPage = true;

        userData = new UserData(App.appContext);

        tv_title.setText("أنشطة مدرسية ");
        if (App.getUserRole() == MyInfoModel.eRoles.Student.getValue()) {
            StudentId = userData.getUserId();
        }
        InitRecyclerView();
    }

    private void InitRecyclerView() {
        superRecyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        superRecyclerView.getRecyclerView().setLayoutManager(llm);
        scheduleProjects = new ArrayList<>();

        madapter = new DataAdapter(R.layout.row_schedule_project_list, scheduleProjects, superRecyclerView.getRecyclerView());
        superRecyclerView.setAdapter(madapter);
        superRecyclerView.setRefreshListener(this);
        superRecyclerView.showProgress();
        // Load-more is disabled until the first page arrives, so scrolling cannot trigger
        // onMoreAsked before there is anything to extend.
        superRecyclerView.setupMoreListener(null, 1);
        superRecyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);
        superRecyclerView.getRecyclerView().addOnScrollListener(new FrescomagePauseOnScrollListener(true, true));
        superRecyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        superRecyclerView.getRecyclerView().setHorizontalScrollBarEnabled(false);
        getData();
    }

    private void getData() {


        // Both ids go into the URL path. For example, LecutueId 5 and StudentId -1 request
        // api/Schedule/GetProjects/5/-1.
        RetrofitHelper.getRetrofit().create(ScheduleProjectInterface.class).GetProjectsList(LecutueId, StudentId).enqueue(new CallbackRetrofit2<ScheduleProjectsBaseModel>() {
            @Override
            public void onResponse(Call<ScheduleProjectsBaseModel> call, Response<ScheduleProjectsBaseModel> response) {
                // Runs CallbackRetrofit2's own handling before the handling below.
                super.onResponse(call, response);

                if (response.body() != null && response.body().getStatus() != null) {
                    if (response.body().getStatus().isSuccess()) {
                        ScheduleProjectsBaseModel resultModel = response.body();
                        if (resultModel.getStatus().isSuccess()) {
                            List<Activity> NoticesList = resultModel.getList() != null ? resultModel.getList() : null;

                            // A null list becomes an empty one, so the merge and emptiness checks
                            // below need no null test.
                            NoticesList = NoticesList != null ? NoticesList : new ArrayList<Activity>();


                            // The first page replaces all items, and only now is load-more enabled
                            // with this activity as the listener.
                            if (isFirstPage) {
                                madapter.setItems(NoticesList);
                                superRecyclerView.setAdapter(madapter);
                                superRecyclerView.setupMoreListener(ScheduleProjectsListActivity.this, 1);
                            } else {
                                // Skip items already shown before appending the next page
                                for (int i = 0; i < madapter.getItemCount(); i++) {
                                    // Matching relies on Activity's equals. Each item
                                    // already shown is removed from the new list once.
                                    if (!NoticesList.isEmpty() && NoticesList.contains(madapter.getItem(i))) {
                                        NoticesList.remove(madapter.getItem(i));
                                    }
                                }
                                // Example: if A and B are shown and the response holds A, B and C,
                                // only C is appended.
                                madapter.addItems(NoticesList);
                            }

                            // An empty page, including an empty first page, hides the spinner and
                            // stops further load-more requests.
                            if (NoticesList == null || NoticesList.isEmpty()) {
                                superRecyclerView.hideProgress();
                                superRecyclerView.setupMoreListener(null, 1);
                            }
                            // The empty view appears only when the adapter holds no items at all
                            // after this response.
                            if (madapter.getItem().isEmpty()) {
                                superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Shows the server's message if it has one, else a fixed generic error
                            // text.
                            if (!TextUtils.isEmpty(resultModel.getStatus().getMessage())) {
                                App.showMessage(resultModel.getStatus().getMessage());
                            } else {
                                App.showMessage("حدث خطأ");

                            }

                        }

                    } else {
                        // A failed status hides the spinner but leaves the current items and the
                        // empty view unchanged.
                        superRecyclerView.hideProgress();
                        if (!TextUtils.isEmpty(response.body().getStatus().getMessage())) {
                            App.showMessage(response.body().getStatus().getMessage());
                        } else {
                            App.showMessage("حدث خطأ");

                        }
                    }
                } else {
                    // A missing body or status shows the empty view even when items from an
                    // earlier page are still listed.
                    superRecyclerView.hideProgress();
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onFailure(Call<ScheduleProjectsBaseModel> call, Throwable t) {
                // On a network or parsing failure the existing items stay, and the empty view
                // shows only if nothing is listed.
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
        // Makes the next response replace the list instead of being merged into it.
        isFirstPage = true;
        Page_num = 1;
        superRecyclerView.showProgress();
        getData();
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // The request carries only the two ids, not Page_num, so a load-more gets the same
        // endpoint's answer and only the items not already shown are appended.
        Page_num++;
        isFirstPage = false;
        getData();
    }

}
