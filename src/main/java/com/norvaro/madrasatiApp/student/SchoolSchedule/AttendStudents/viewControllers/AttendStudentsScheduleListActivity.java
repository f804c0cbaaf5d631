/*
 * Shows a paged, pull-to-refresh list of students for one scheduled lecture on one date, fetched
 * by posting the lecture's ids and the date to the AttendStudents endpoint. After the views are
 * bound, InitRecyclerView wires the adapter and listeners and makes the first request. onRefresh
 * and onMoreAsked re-enter getData and set isFirstPage, which the response callback reads to
 * choose between replacing and appending items. The callback turns load-more on after a first page
 * and off when a page comes back empty, shows server errors as messages, and reveals the empty
 * view when the adapter holds nothing.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.AttendStudents.viewControllers;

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
import com.norvaro.madrasatiApp.student.SchoolSchedule.AttendStudents.controllers.AttendStudentsScheduleInterface;
import com.norvaro.madrasatiApp.student.SchoolSchedule.AttendStudents.models.AttendStudent;
import com.norvaro.madrasatiApp.student.SchoolSchedule.AttendStudents.models.AttendStudentsScheduleBaseModel;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DaySchedule;
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;
import com.norvaro.madrasatiApp.student.utils.FrescomagePauseOnScrollListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

@EActivity(R.layout.activity_attend_students_schedule_list)
public class AttendStudentsScheduleListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

  @ViewById(R.id.tv_title)
  public TextView tv_title;
  @ViewById(R.id.ll_main)
  public LinearLayout ll_main;

  @SystemService
  LayoutInflater mLayoutInflater;
  @ViewById(R.id.recycler)
  public SuperRecyclerView superRecyclerView;

  /**
   * Injected from the launching intent's extras; getData calls its getters directly, so it must be
   * non-null before the views are bound.
   */
  @Extra
  DaySchedule DaySchedule = null;
  @Extra
  String AttendDate = null;

  UserData userData;

  DataAdapter madapter;
  /**
   * Backing list handed to the adapter at creation; later pages reach the adapter through setItems
   * and addItems, not through this field.
   */
  List<AttendStudent> attendStudents;

  int Page_num = 1;

  /**
   * Read by the response callback to decide whether a page replaces the adapter's items or is
   * appended; after_view and onRefresh set it true, onMoreAsked sets it false.
   */
  private boolean isFirstPage = true;

  @AfterViews
  public void after_view() {
    Page_num = 1;
    isFirstPage = true;
    userData = new UserData(App.appContext);

    tv_title.setText("الطلاب الغائبين ");

    InitRecyclerView();
  }

  private void InitRecyclerView() {
    superRecyclerView.getRecyclerView().setHasFixedSize(true);
    LinearLayoutManager mgr = new LinearLayoutManager(this);
    superRecyclerView.getRecyclerView().setLayoutManager(mgr);

    attendStudents = new ArrayList<>();
    //create adapter
    madapter =
        new DataAdapter(R.layout.row_schedule_attend_students_list, attendStudents, superRecyclerView.getRecyclerView());
    superRecyclerView.setAdapter(madapter);

    superRecyclerView.setRefreshListener(this);
    superRecyclerView.showProgress();
    // A null listener keeps onMoreAsked from firing before the first response; the callback
    // installs this activity as the listener once a first page is shown.
    superRecyclerView.setupMoreListener(null, 1);
    superRecyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
        android.R.color.holo_green_light, android.R.color.holo_red_light);

    superRecyclerView.getRecyclerView().addOnScrollListener(new FrescomagePauseOnScrollListener(true, true));
    superRecyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
    superRecyclerView.getRecyclerView().setHorizontalScrollBarEnabled(false);
    getData();
  }

  private void getData() {
    // If a put throws JSONException, the remaining keys are skipped and the request is still sent
    // with the keys added so far.
    JSONObject postparams = new JSONObject();

    try {
      postparams.put("SchoolId", DaySchedule.getSchoolId());
      postparams.put("SubjectId", DaySchedule.getSubjectId());
      postparams.put("ClassRoomId", DaySchedule.getClassRoomId());
      postparams.put("LectureId", DaySchedule.getLecutueId());
      postparams.put("AttendDate", AttendDate);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), postparams.toString());

    RetrofitHelper.getRetrofit().create(AttendStudentsScheduleInterface.class).AttendStudents(requestBody)
        .enqueue(new CallbackRetrofit2<AttendStudentsScheduleBaseModel>() {
          @Override
          public void onResponse(Call<AttendStudentsScheduleBaseModel> call,
              Response<AttendStudentsScheduleBaseModel> response) {
            super.onResponse(call, response);

            // A missing body or status counts as no data: the spinner stops and the empty view is
            // shown, with no message.
            if (response.body() == null || response.body().getStatus() == null) {
              superRecyclerView.hideProgress();

              superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
              return;
            }

            // On a reported failure the server's message is shown if non-empty, otherwise a fixed
            // fallback text; the current items and empty view are left unchanged.
            if (!response.body().getStatus().isSuccess()) {//Not Success
              superRecyclerView.hideProgress();
              if (!TextUtils.isEmpty(response.body().getStatus().getMessage())) {
                App.showMessage(response.body().getStatus().getMessage());
              } else {
                App.showMessage("حدث خطأ");
              }
              return;
            }

            AttendStudentsScheduleBaseModel model = response.body();

            if (!model.getStatus().isSuccess()) {//Not Success
              if (!TextUtils.isEmpty(model.getStatus().getMessage())) {
                App.showMessage(model.getStatus().getMessage());
              } else {
                App.showMessage("حدث خطأ");
              }
              return;
            }

            List<AttendStudent> attendStudentList = null;
            if (model.getAttendStudent() != null) {
              attendStudentList = model.getAttendStudent();
            }
            // from here on the list is never null
            if (attendStudentList == null) {
              attendStudentList = new ArrayList<>();
            }

            // A first page, from the initial load or a refresh, replaces all items and re-attaches
            // the adapter, then enables load-more with a threshold of 1.
            if (isFirstPage) {
              madapter.setItems(attendStudentList);
              superRecyclerView.setAdapter(madapter);
              superRecyclerView.setupMoreListener(AttendStudentsScheduleListActivity.this, 1);
            } else { // | add items in next page |
              // Drops incoming students already in the adapter, compared with AttendStudent's
              // equals; for example, an adapter holding A,B and a page of A,B,C leaves only C to
              // append.
              for (int i = 0; i < madapter.getItemCount(); i++) {
                if (!attendStudentList.isEmpty() && attendStudentList.contains(madapter.getItem(i))) {
                  attendStudentList.remove(madapter.getItem(i));
                }
              }
              madapter.addItems(attendStudentList);
            }
            // A page that is empty after duplicates are removed ends paging: progress stops and
            // load-more stays off until the next refresh re-enables it.
            if (attendStudentList == null || attendStudentList.isEmpty()) {
              superRecyclerView.hideProgress();
              superRecyclerView.setupMoreListener(null, 1);
            }
            // Runs after either branch, so a first page or refresh that yields nothing shows the
            // empty view.
            if (madapter.getItem().isEmpty()) {
              superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
            }
          }

          @Override
          public void onFailure(Call<AttendStudentsScheduleBaseModel> call, Throwable t) {
            super.onFailure(call, t);
            Log.d("TAG", "onFailure : " + t.getMessage());

            // Items already listed stay visible; the empty view appears only if none were loaded.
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
    // Restarts from the first page so the callback replaces the items instead of appending.
    isFirstPage = true;
    Page_num = 1;
    superRecyclerView.showProgress();
    getData();
  }

  @Override
  public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
    // Called by the SuperRecyclerView when scrolling nears the end; the next response is treated
    // as a follow-on page, deduplicated and appended.
    Page_num++;
    isFirstPage = false;
    getData();
  }

}
