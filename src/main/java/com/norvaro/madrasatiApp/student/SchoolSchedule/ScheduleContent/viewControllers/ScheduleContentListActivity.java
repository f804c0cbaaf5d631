/*
 * Shows a lesson's content items in a pull-to-refresh, load-more list. After the views are bound,
 * the list is set up with an empty adapter and load-more off. getData then fetches the content
 * list for LessonID and puts a row for the lesson's own page in front of the returned items.
 * Page_num and isFirstPage are shared state: onRefresh and onMoreAsked set them before calling
 * getData, and the response handler reads isFirstPage to choose between replacing the adapter's
 * items and appending new ones. Load-more is switched on only after a successful first load, and
 * off again when a load yields no new rows.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.viewControllers;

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
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.api.CallbackRetrofit2;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.models.ScheduleContent;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.models.ScheduleContentBaseModel;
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

@EActivity(R.layout.activity_schedule_content_list)
public class ScheduleContentListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

    @ViewById(R.id.recycler)
    public SuperRecyclerView superRecyclerView;
    UserData userData;
    DataAdapter madapter;
    @ViewById(R.id.tv_title)
    public TextView tv_title;
    @ViewById(R.id.ll_main)
    public LinearLayout ll_main;
    @SystemService
    LayoutInflater mLayoutInflater;
    /**
     * Page counter: reset to 1 on setup and refresh, and raised by one per load-more. getData
     * sends only LessonID, so the counter does not change the request.
     */
    int Page_num = 1;
    /**
     * True for the first load and for refreshes, false after onMoreAsked. It selects replace or
     * append in getData's response handler.
     */
    private boolean isFirstPage = true;
    List<StudentsDegree> studentsDegrees;
/**
 * Lesson to load, read from the launching intent. It stays "-1" when the intent carries no such
 * extra.
 */
@Extra
    String LessonID="-1";

    @AfterViews
    public void after_view() {
        // Reset paging so the first response replaces the list instead of appending to it.
        Page_num = 1;
        isFirstPage = true;

        userData = new UserData(App.appContext);
        tv_title.setText("محتويات الدرس ");

        InitRecyclerView();
    }


    private void InitRecyclerView() {
        superRecyclerView.getRecyclerView().setHasFixedSize(true);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        superRecyclerView.getRecyclerView().setLayoutManager(llm);
        studentsDegrees = new ArrayList<>();
        // The adapter starts on an empty list; response handling later replaces or extends its
        // items.
        madapter = new DataAdapter(R.layout.row_schedule_content_list, studentsDegrees, superRecyclerView.getRecyclerView());


        superRecyclerView.setAdapter(madapter);
        superRecyclerView.setRefreshListener(this);
        superRecyclerView.showProgress();
        // Load-more stays off until the first successful response registers this activity as
        // listener, so scrolling an empty list asks for nothing.
        superRecyclerView.setupMoreListener(null, 1);
        superRecyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);
        superRecyclerView.getRecyclerView().addOnScrollListener(new FrescomagePauseOnScrollListener(true, true));
        superRecyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        superRecyclerView.getRecyclerView().setHorizontalScrollBarEnabled(false);
        getData();
    }


    private void getData() {
        // A new service proxy is created for each call from the Retrofit instance that
        // RetrofitHelper returns. enqueue runs the request asynchronously, and the callbacks below
        // update the views.
        final MyStudentInterface request = RetrofitHelper.getRetrofit().create(MyStudentInterface.class);

        request.GetContentList(LessonID).enqueue(new CallbackRetrofit2<ScheduleContentBaseModel>() {
            @Override
            public void onResponse(Call<ScheduleContentBaseModel> call, Response<ScheduleContentBaseModel> response) {
                super.onResponse(call, response);

                // A missing body or status shows the empty view and ends. A status that reports
                // failure shows the server's message, or a fixed fallback text when that message
                // is empty.
                if (response.body() != null && response.body().getStatus() != null) {
                    if (!response.body().getStatus().isSuccess()) {
                        superRecyclerView.hideProgress();
                        if (!TextUtils.isEmpty(response.body().getStatus().getMessage())) {
                            App.showMessage(response.body().getStatus().getMessage());
                        } else {
                            App.showMessage("حدث خطأ");
                        }
                        return;
                    }
                } else {
                    superRecyclerView.hideProgress();
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                    return;
                }


                ScheduleContentBaseModel model = response.body();
                if (!model.getStatus().isSuccess()) {
                    if (!TextUtils.isEmpty(model.getStatus().getMessage())) {
                        App.showMessage(model.getStatus().getMessage());
                    } else {
                        App.showMessage("حدث خطأ");
                    }
                    return;
                }

                // The lesson's own HTML page is shown as the first item of the list
                ScheduleContent lessonHtmlpath=new ScheduleContent();
                lessonHtmlpath.setLinkOrPath(response.body().getLessonHtmlpath());
                lessonHtmlpath.setTitle(response.body().getLessonTitle());
                lessonHtmlpath.setId(response.body().getLessonId());
                lessonHtmlpath.setActivityTypeCode(Constants.ActivityTypeCodeFromIEN.PDF.getValue());


                // The lesson row is inserted at index 0 of the server's own list only when that
                // list exists. A null list ends up as a fresh empty list without the lesson row.
                // Example: three items from the server give four rows, with the lesson row first.
                List<ScheduleContent> scheduleContentList = null;
                if (model.getList() != null) {
                    scheduleContentList = model.getList();
                    scheduleContentList.add(0,lessonHtmlpath);
                }

                if (scheduleContentList == null) {
                    scheduleContentList = new ArrayList<>();
                }


                // First load or refresh: replace all rows and turn load-more on with this activity
                // as listener.
                if (isFirstPage) {
                    madapter.setItems(scheduleContentList);
                    superRecyclerView.setAdapter(madapter);
                    superRecyclerView.setupMoreListener(ScheduleContentListActivity.this, 1);
                } else {

                    // Later loads drop any row that is already in the adapter, compared by
                    // contains and remove through equals, so only new rows are appended. If every
                    // returned row equals one already shown, the list is left empty and nothing is
                    // added.
                    for (int i = 0; i < madapter.getItemCount(); i++) {
                        if (!scheduleContentList.isEmpty() && scheduleContentList.contains(madapter.getItem(i))) {
                            scheduleContentList.remove(madapter.getItem(i));
                        }
                    }
                    madapter.addItems(scheduleContentList);
                }

                // An empty page turns load-more off so no further pages are requested. This check
                // runs after the lesson row is added and the shown rows are dropped, so it is true
                // when the server list was null or a later load repeated only rows already shown.
                if (scheduleContentList == null || scheduleContentList.isEmpty()) {
                    superRecyclerView.hideProgress();
                    superRecyclerView.setupMoreListener(null, 1);
                }

                // The empty view appears only when the adapter holds no rows after this response.
                if (madapter.getItem().isEmpty()) {
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onFailure(Call<ScheduleContentBaseModel> call, Throwable t) {
                super.onFailure(call, t);
                // A failed call keeps whatever rows are already shown; the empty view appears only
                // if there are none.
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
        // Pull-to-refresh resets paging so the response replaces the list rather than appending to
        // it.
        isFirstPage = true;
        Page_num = 1;
        superRecyclerView.showProgress();

        getData();
    }


    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {

        // Marks the next response as a later page, so getData appends only rows that are not yet
        // shown.
        Page_num = Page_num + 1;
        isFirstPage = false;
        getData();
    }
}
