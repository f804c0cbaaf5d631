/*
 * Shows a student's report: the name, four percentage donuts and the student's rank in the
 * classroom, the school and across schools. Once views are bound, afterView sizes the rows and
 * donuts from the screen width and starts the fetch. Every reply, good or bad, passes through
 * RefreshViews, which swaps the spinner for the content and fills in values only when a result
 * arrives. Pull-to-refresh repeats the fetch, and for a parent account the child's name and ids
 * replace the user's own. A separate button asks the server whether the degree record is approved
 * before opening the subject degree list.
 */
package com.norvaro.madrasatiApp.student.myReport.viewControllers;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.api.CallbackRetrofit2;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.Utils;
import com.norvaro.madrasatiApp.common.custom.dialog.ProgressDialog;
import com.norvaro.madrasatiApp.parent.HomeParentActivity;
import com.norvaro.madrasatiApp.principle.StudentsDegrees.viewControllers.SubjectDegreeListActivity_;
import com.norvaro.madrasatiApp.student.homeStudent.HomeActivity;
import com.norvaro.madrasatiApp.student.myReport.controller.StudentsReportsInterface;
import com.norvaro.madrasatiApp.student.myReport.model.ReportResponse;
import com.norvaro.madrasatiApp.student.myReport.model.TOrderInSubject;
import com.norvaro.madrasatiApp.student.myReport.model.TOrderResulte;
import com.norvaro.madrasatiApp.student.myReport.model.orderInSchool;
import com.norvaro.madrasatiApp.teacher.mystudents.controller.MyStudentInterface;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model.StudentsDegreeBaseResponse;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

@EFragment(R.layout.fragment_student_reports)
public class MyReportFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "MyReportFragment";
    @ViewById(R.id.mySwipeRefreshLayout)
    SwipeRefreshLayout mySwipeRefreshLayout;
    @ViewById(R.id.tv_name)
    TextView tv_name;
    @ViewById(R.id.topPanel)
    LinearLayout topPanel;
    @ViewById(R.id.ll_main)
    LinearLayout ll_main;
    @ViewById(R.id.ll_row1)
    LinearLayout ll_row1;
    @ViewById(R.id.ll_row2)
    LinearLayout ll_row2;
    @ViewById(R.id.progress_bar)
    ProgressBar progress_bar;
    @ViewById(R.id.tv_order_in_classroom)
    TextView tv_order_in_classroom;
    @ViewById(R.id.tv_order_in_school)
    TextView tv_order_in_school;
    @ViewById(R.id.tv_order_in_schools)
    TextView tv_order_in_schools;
    @ViewById(R.id.progress_bar_evaluation_stage)
    DonutProgress progress_bar_evaluation_stage;
    @ViewById(R.id.progress_bar_evaluation_chapter)
    DonutProgress progress_bar_evaluation_chapter;
    @ViewById(R.id.progress_bar_evaluation_objectives_achieved)
    DonutProgress progress_bar_evaluation_objectives_achieved;
    @ViewById(R.id.progress_bar_evaluation_attendance_in_concurrent_lessons)
    DonutProgress progress_bar_evaluation_attendance_in_concurrent_lessons;
    /**
     * Last rank blocks and subject percentages received. Each successful reply replaces them, and
     * they stay null until the first one.
     */
    orderInSchool orderInClassRoom;
    orderInSchool orderInSchool;
    orderInSchool orderInSchools;
    TOrderInSubject tOrderInSubject;
    /**
     * Screen width in pixels, read in afterView and used there only to size the layout.
     */
    int width = 0;
    private Call<ReportResponse> callReportResponse;
    /**
     * Created in afterView and created again in GetIsApproved before each approval request.
     */
    private UserData userData;
    /**
     * Dialog shown during the approval check and hidden in both of its callbacks.
     */
    private ProgressDialog pd;

    @AfterViews
    public void afterView() {
        userData = new UserData(App.appContext);
        ((BaseActivity) getActivity()).titleView.setText(getString(R.string.my_report));
        // A parent account sees the child's name; any other account sees its own.
        if (userData.getIsParent())
            tv_name.setText(userData.getChildFullName());
        else
            tv_name.setText(userData.getFullName());
        mySwipeRefreshLayout.setOnRefreshListener(this);
        // Metrics are read through whichever activity type hosts the fragment. If the context
        // matches none of the three, metrics keep their defaults, so width becomes 0 and the rows
        // and donuts below get zero size.
        DisplayMetrics metrics = new DisplayMetrics();
        if (getContext() instanceof HomeActivity)
            ((HomeActivity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        else if (getContext() instanceof HomeParentActivity)
            ((HomeParentActivity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        else if (getContext() instanceof BaseActivity)
            ((BaseActivity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
        // This cast needs ll_row1's parent to be a LinearLayout. Each row gets 45% of the width,
        // truncated: a width of 1080 px gives 486 px.
        LinearLayout.LayoutParams paramslinear = (LinearLayout.LayoutParams) ll_row1.getLayoutParams();
        paramslinear.height = (int) (((double) width) * 0.45);
        ll_row1.setLayoutParams(paramslinear);
        paramslinear = (LinearLayout.LayoutParams) ll_row2.getLayoutParams();
        paramslinear.height = (int) (((double) width) * 0.45);
        ll_row2.setLayoutParams(paramslinear);
        // Each donut is made square at 20% of the width, so a width of 1080 px gives 216 x 216.
        // These casts need each donut's parent to be a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) progress_bar_evaluation_stage.getLayoutParams();
        params.height = (int) (((double) width) * 0.20);
        params.width = (int) (((double) width) * 0.20);
        progress_bar_evaluation_stage.setLayoutParams(params);
        params = (FrameLayout.LayoutParams) progress_bar_evaluation_chapter.getLayoutParams();
        params.height = (int) (((double) width) * 0.20);
        params.width = (int) (((double) width) * 0.20);
        progress_bar_evaluation_chapter.setLayoutParams(params);
        params = (FrameLayout.LayoutParams) progress_bar_evaluation_objectives_achieved.getLayoutParams();
        params.height = (int) (((double) width) * 0.20);
        params.width = (int) (((double) width) * 0.20);
        progress_bar_evaluation_objectives_achieved.setLayoutParams(params);
        params = (FrameLayout.LayoutParams) progress_bar_evaluation_attendance_in_concurrent_lessons.getLayoutParams();
        params.height = (int) (((double) width) * 0.20);
        params.width = (int) (((double) width) * 0.20);
        progress_bar_evaluation_attendance_in_concurrent_lessons.setLayoutParams(params);
        // Runs last, so the layout is sized before any result fills it.
        loadData();
    }

    /**
     * Requests the report with subject id "0". Every completed path ends in RefreshViews, which
     * clears the loading state.
     */
    private void loadData() {
        StudentsReportsInterface sri = RetrofitHelper.getRetrofit().create(StudentsReportsInterface.class);
        Map<String, String> reportParams = new HashMap<>();
        reportParams.put("SchoolId", String.valueOf((userData.getIsParent() ? userData.getChildSchoolId() : userData.getSchoolId())));
        reportParams.put("StudentId", String.valueOf(userData.getIsParent() ? userData.getChildUserId() : userData.getUserId()) + "");
        if (userData.getIsParent())
            reportParams.put("UId", String.valueOf((userData.getIsParent() ? userData.getChildUserId() : userData.getUserId())));
        reportParams.put("SubjectId", "0");
        (callReportResponse = sri.GetStudentReport(String.valueOf(userData.getIsParent() ? userData.getChildSchoolId() : userData.getSchoolId()) + "", String.valueOf(userData.getIsParent() ? userData.getChildUserId() : userData.getUserId()) + "", "0")).enqueue(new CallbackRetrofit2<ReportResponse>() {
            @Override
            public void onResponse(Call<ReportResponse> call, retrofit2.Response<ReportResponse> response) {
                super.onResponse(call, response);
                // All four links must be non-null to reach the status check. Otherwise the message
                // is shown and the view only leaves its loading state.
                if (response.body() != null && response.body().mResponseStatus != null && response.body().getOrderResulte() != null && response.body().getOrderResulte().gettOrderInSubject() != null) {
                    // A false status shows the toast and stops the spinner, and the values keep
                    // their current state.
                    if (response.body().mResponseStatus.getStatus())
                        RefreshViews(response.body().getOrderResulte());
                    else {
                        App.showMessage("حدث خطأ");
                        RefreshViews(null);
                    }
                } else {
                    App.showMessage("حدث خطأ");
                    RefreshViews(null);
                }
            }

            @Override
            public void onFailure(Call<ReportResponse> call, Throwable t) {
                super.onFailure(call, t);
                // A failure shows no message; it only logs and ends the loading state.
                Log.d("TAG", "onFailure : " + t.getMessage());
                RefreshViews(null);
            }
        });
    }

    private void RefreshViews(TOrderResulte orderResulte) {
        // topPanel is null once the view is destroyed, because the subclass clears its bound views
        // in onDestroyView. A reply that arrives after that returns here without touching any
        // view.
        if (topPanel == null)
            return;
        topPanel.setVisibility(View.VISIBLE);
        progress_bar.setVisibility(View.GONE);
        ll_main.setVisibility(View.VISIBLE);
        mySwipeRefreshLayout.setRefreshing(false);
        // Visibility and refresh state are reset before this check, so a null result still ends
        // the loading state.
        if (orderResulte == null)
            return;
        tOrderInSubject = orderResulte.gettOrderInSubject();
        orderInClassRoom = orderResulte.getOrderInClassroom();
        orderInSchool = orderResulte.getOrderInSchool();
        orderInSchools = orderResulte.getOrderInSchools();
        if (tOrderInSubject != null) {
            // The cast truncates each percentage, so 72.9 shows as 72.
            progress_bar_evaluation_objectives_achieved.setProgress((int) tOrderInSubject.getDefaultTracksGoalProgress());
            progress_bar_evaluation_attendance_in_concurrent_lessons.setProgress((int) tOrderInSubject.getConcurrentLessonPercentage());
            progress_bar_evaluation_chapter.setProgress((int) tOrderInSubject.getExamDegreePercentage());
            progress_bar_evaluation_stage.setProgress((int) tOrderInSubject.getAssignmentDegreePercentage());
        }
        // A missing rank block prints 0 through the format string.
        tv_order_in_classroom.setText(String.format(getString(R.string.order_in_classroom), (orderInClassRoom == null ? 0 : orderInClassRoom.getOrderNumberInClassroom())));
        tv_order_in_school.setText(String.format(getString(R.string.order_in_school), (orderInSchool == null ? 0 : orderInSchool.getOrderNumberInSchool())));
        tv_order_in_schools.setText(String.format(getString(R.string.order_in_schooles), (orderInSchools == null ? 0 : orderInSchools.getOrderNumberInSchools())));
    }

    @Override
    public void onRefresh() {
        // Hides the content and shows the spinner; RefreshViews reverses both when the reply
        // arrives.
        progress_bar.setVisibility(View.VISIBLE);
        ll_main.setVisibility(View.GONE);
        loadData();
    }

    @Click(R.id.student_degree)
    protected void student_degree() {
        GetIsApproved();
    }

    private void GetIsApproved() {
        // A detached fragment shows no dialog and sends no request.
        if (getActivity() == null)
            return;
        pd = ProgressDialog.getInstance(getActivity());
        pd.show();
        userData = new UserData(App.appContext);
        MyStudentInterface msi = RetrofitHelper.getRetrofit().create(MyStudentInterface.class);
        JSONObject jsonObject = new JSONObject();
        try {
            // The body is a JSON object holding the signed-in user's own SchoolId. If put throws,
            // the exception is printed and an empty object is sent.
            jsonObject.put("SchoolId", userData.getSchoolId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        msi.IsApproved(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .enqueue(new CallbackRetrofit2<StudentsDegreeBaseResponse>() {
                    @Override
                    public void onResponse(Call<StudentsDegreeBaseResponse> call, retrofit2.Response<StudentsDegreeBaseResponse> response) {
                        super.onResponse(call, response);
                        // The dialog is hidden before any branch, so every outcome closes it.
                        Utils.HideProgressDialog(pd, getActivity());
                        // The first else pairs with isApproved and the second with the null check.
                        // A missing status and a record that is not approved therefore show the
                        // same message.
                        if (response.body() != null && response.body().getStatus() != null)
                            if (response.body().isApproved())
                                SubjectDegreeListActivity_.createBuilder(getContext()).start();
                            else
                                App.showMessage("سجل درجات الطلاب غير متاح الان");
                        else
                            App.showMessage("سجل درجات الطلاب غير متاح الان");
                    }

                    @Override
                    public void onFailure(Call<StudentsDegreeBaseResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        Log.d("TAG", "onFailure : " + t.getMessage());
                        Utils.HideProgressDialog(pd, getActivity());
                        App.showMessage("سجل درجات الطلاب غير متاح الان");
                    }
                });
    }


}
