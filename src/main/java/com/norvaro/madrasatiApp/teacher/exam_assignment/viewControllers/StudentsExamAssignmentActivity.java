/*
 * Shows the students of a published activity, exam or assignment in two tabs, those who answered
 * and those who did not, plus a donut chart filled from a server average. after_view sets the tab
 * labels, then starts two independent requests: the average through GetStudentAvg, and the student
 * list through ClickTab, InitRecyclerView and loadData. loadData picks one of several endpoints
 * from IsActivity, is_exam and ISForLectureClass, and keeps only the rows that match the tab
 * chosen in is_resolved. The pending list call is kept in callStudentsResponse so that tab
 * switches and onDestroy can cancel it.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.api.CallbackRetrofit2;
import com.norvaro.madrasatiApp.common.api.Response.BaseResponse;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.controllers.ScheduleExamAssignmentInterface;
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;
import com.norvaro.madrasatiApp.teacher.exam_assignment.controller.ExamAssignmentInterface;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.StudentsResponse;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TStudents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Response;

@EActivity(R.layout.activity_teacher_students_exam)
public class StudentsExamAssignmentActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @ViewById(R.id.recycler)
    public SuperRecyclerView superRecyclerView;
    /**
     * InitRecyclerView rebuilds this adapter on every tab click, before loadData sends the request
     * whose response fills it.
     */
    DataAdapter madapter;
    @ViewById(R.id.progress_bar_student_avg)
    DonutProgress progress_bar_student_avg;


    /**
     * Used for the activity and non-lecture assignment lists, for every average request except the
     * exam average outside a lecture class, and as the exam id for the average when
     * ISForLectureClass is set.
     */
    @Extra
    public long mid = 0;

    @Extra
    public boolean IsActivity;

    @Extra
    public boolean ISForLectureClass; // تحضير المعلم

    @Extra("LectureClassId")
    public long lectureClassId;

    /**
     * Used for both exam student lists and, outside a lecture class, for the exam average.
     */
    @Extra
    public int publishedExamId = 0;

    @Extra
    public int publishedAssignmentId = 0;
    int assignmentType;

    /**
     * IsActivity is checked first in every branch, so this flag only matters when IsActivity is
     * false.
     */
    @Extra
    public boolean is_exam = true;
    Call<BaseResponse> baseResponseCall;
    /**
     * True means the answered tab is shown, and loadData drops rows whose isAnswered is 0; false
     * drops rows whose isAnswered is 1.
     */
    boolean is_resolved = true;
    @ViewById(R.id.tv_title)
    public TextView tv_title;

    @ViewById(R.id.tv_not_resolved)
    TextView tv_not_resolved;
    @ViewById(R.id.tv_resolved)
    TextView tv_resolved;
    @ViewById(R.id.ll_dash_not_resolved)
    LinearLayout ll_dash_not_resolved;
    @ViewById(R.id.ll_dash_resolved)
    LinearLayout ll_dash_resolved;
    UserData userData;
    @ViewById(R.id.ll_footer)
    RelativeLayout ll_footer;

    private boolean isFirstPage = true;


    /**
     * Starts empty for the first adapter; each successful response replaces it with the filtered
     * server list.
     */
    List<TStudents> tStudentsList = new ArrayList<>();

    @AfterViews
    public void after_view() {
        userData = new UserData(App.appContext);

        // When neither flag is set (the assignment case), both tab labels keep the text from the
        // layout.
        if (IsActivity)
        {
            tv_resolved.setText("قام بحل النشاط");
            tv_not_resolved.setText("لم يقم بحل النشاط");
        }
        else if (is_exam)
        {
            tv_resolved.setText("قام بحل الامتحان");
            tv_not_resolved.setText("لم يقم بحل الامتحان");
        }

        // Opening on the answered tab also sends the first list request.
        ClickTab(true);
        GetStudentAvg();
    }

    private void GetStudentAvg() {
        ExamAssignmentInterface eai = RetrofitHelper.getRetrofit().create(ExamAssignmentInterface.class);

        if (IsActivity)
        {
            baseResponseCall = eai.GetStudentsAvgActivity(mid, userData.getSchoolId());
        }
        else if (is_exam) {
            // In a lecture class the exam average is keyed by mid; otherwise by publishedExamId.
            baseResponseCall = eai.GetStudentsAvgExam( ISForLectureClass ? mid : publishedExamId, userData.getSchoolId());

        }
        else {
            baseResponseCall = eai.GetStudentsAvgAssignment(mid, userData.getSchoolId());

        }

        baseResponseCall.enqueue(new CallbackRetrofit2<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                super.onResponse(call, response);
                // The donut is only updated when both the body and its status object exist;
                // otherwise it keeps its previous value.
                if (response.body() != null && response.body().mResponseStatus != null) {
                    progress_bar_student_avg.setProgress(response.body().mResponseStatus.getResult());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                super.onFailure(call, t);
                Log.d("TAG", "onFailure : " + t.getMessage());
                App.showMessage("حدث خطأ");

            }
        });
    }

    /**
     * Each call makes a new layout manager and a new adapter over the current tStudentsList, so
     * the previous tab's rows are dropped before loadData refills the list.
     */
    private void InitRecyclerView() {

        superRecyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        superRecyclerView.getRecyclerView().setLayoutManager(layoutManager);

        //1- Create DataAdapter
        madapter = new DataAdapter(R.layout.row_students_exam_assignment, tStudentsList, superRecyclerView.getRecyclerView());
        //2- Set DataAdapter to RecyclerView
        superRecyclerView.setAdapter(madapter);

        // Pull-to-refresh calls onRefresh on this activity.
        superRecyclerView.setRefreshListener(this);
        //change color loding..
        superRecyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);

        loadData();
    }


    @Click(R.id.ll_not_resolved)
    public void ll_not_resolved() {
        // Cancelling the pending request stops a late answer for the old tab from filling the new
        // one; the cancelled call reaches onFailure, which sees isCanceled and shows no error.
        if (callStudentsResponse != null) {
            callStudentsResponse.cancel();
        }
        ClickTab(false);
    }

    @Click(R.id.ll_resolved)
    public void ll_resolved() {
        if (callStudentsResponse != null) {
            callStudentsResponse.cancel();
        }
        ClickTab(true);
    }

    @Click(R.id.iv_back)
    public void iv_back() {
        finish();
    }


    /**
     * Both tabs are first reset to inactive colours and then only the chosen one is highlighted,
     * so exactly one tab looks active. The stored flag is read later by the response filter.
     */
    private void ClickTab(boolean is_resolved) {
        this.is_resolved = is_resolved;
        tv_not_resolved.setTextColor(getResources().getColor(R.color.tab_text_deactive));
        ll_dash_not_resolved.setBackgroundColor(getResources().getColor(R.color.tab_dash_deactive));
        tv_resolved.setTextColor(getResources().getColor(R.color.tab_text_deactive));
        ll_dash_resolved.setBackgroundColor(getResources().getColor(R.color.tab_dash_deactive));

        if (!is_resolved) {
            tv_not_resolved.setTextColor(getResources().getColor(R.color.tab_text_active));
            ll_dash_not_resolved.setBackgroundColor(getResources().getColor(R.color.tab_dash_active));
        } else {
            tv_resolved.setTextColor(getResources().getColor(R.color.tab_text_active));
            ll_dash_resolved.setBackgroundColor(getResources().getColor(R.color.tab_dash_active));
        }
        InitRecyclerView();
    }

    /**
     * Only the most recent list request is kept, because each loadData overwrites it; cancelling
     * it leaves older calls untouched.
     */
    private Call<StudentsResponse> callStudentsResponse;

    private void loadData() {
        ExamAssignmentInterface eai = RetrofitHelper.getRetrofit().create(ExamAssignmentInterface.class);
        ScheduleExamAssignmentInterface seai = RetrofitHelper.getRetrofit().create(ScheduleExamAssignmentInterface.class);

        superRecyclerView.showProgress();
        // Passed empty to both lecture-class endpoints.
        HashMap<String, String> map = new HashMap<>();
        if (IsActivity)
        {
            callStudentsResponse = eai.GetStudentsInActivity(mid);
        }
        else if (is_exam) {

            if (ISForLectureClass) // تحضير المعلم
            {
                callStudentsResponse = seai.GetExamStudents(publishedExamId,map);
            }
           else {
                callStudentsResponse = eai.GetExamStudents(publishedExamId);
            }

        }
        else {
            if (ISForLectureClass) // تحضير المعلم
            {
                callStudentsResponse = seai.GetStudentsInAssignment(publishedAssignmentId,map);
            }
            else {
                callStudentsResponse = eai.GetStudentsInAssignment(mid);
            }
        }

        callStudentsResponse.enqueue(new CallbackRetrofit2<StudentsResponse>() {
            @Override
            public void onResponse(Call<StudentsResponse> call, Response<StudentsResponse> response) {
                super.onResponse(call, response);
                // Both spinners stop before the body is checked, so every return path below leaves
                // them hidden.
                superRecyclerView.setRefreshing(false);
                superRecyclerView.hideProgress();
                if (response.body() == null) {
                    App.showMessage("حدث خطأ");
                    superRecyclerView.hideProgress();
                    return;
                }
                // A missing status object shows the empty view without touching the adapter, so on
                // pull-to-refresh the earlier rows stay on screen.
                if (response.body().getStudentStatusResponse() == null) {
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                    return;
                }
                tStudentsList = response.body().getStudentStatusResponse().gettStudentsList();
                if (tStudentsList != null) {
                    // Iterator.remove is used because removing from the list inside a for-each
                    // loop would throw ConcurrentModificationException. For example, with
                    // isAnswered values [1, 0, 1], the answered tab keeps two rows and the other
                    // tab keeps one; a value such as 2 would be kept in both tabs.
                    Iterator<TStudents> iterator = tStudentsList.iterator();
                    while (iterator.hasNext()) {
                        TStudents student = iterator.next();
                        if (is_resolved) {
                            if (student.getIsAnswered() == 0) {
                                iterator.remove();
                            }
                        } else {
                            if (student.getIsAnswered() == 1) {
                                iterator.remove();
                            }
                        }
                    }
                }
                // On the first page the adapter's items are replaced and the adapter is attached
                // again; otherwise the rows are appended.
                if (isFirstPage) {
                    madapter.setItems(tStudentsList);
                    superRecyclerView.setAdapter(madapter);
                } else {
                    madapter.addItems(tStudentsList);
                }
                madapter.notifyDataSetChanged();

                // An empty result after filtering shows the empty view.
                if (madapter.getItem().isEmpty()) {
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<StudentsResponse> call, Throwable t) {
                super.onFailure(call, t);
                Log.d("TAG", "onFailure : " + t.getMessage());
                // Calls cancelled by a tab switch or by onDestroy skip the error message and the
                // view changes.
                if (!call.isCanceled()) {
                    App.showMessage("حدث خطأ");
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                    superRecyclerView.hideProgress();
                    superRecyclerView.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting the flag makes the response replace the current rows instead of appending to
        // them; the adapter and the tab stay as they are.
        isFirstPage = true;
        loadData();
    }


    public void addFragement(Fragment fragment, String tag) {
        // The fragment replaces whatever is in content_frame and is put on the back stack, so Back
        // removes it. commitAllowingStateLoss lets the commit go through even after the activity
        // state has been saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame, fragment, tag)
                .addToBackStack(null).
                commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps the callback from touching views after the activity is gone; the
        // cancelled call takes the isCanceled path in onFailure.
        if (callStudentsResponse != null)
            callStudentsResponse.cancel();
        super.onDestroy();
    }
}
