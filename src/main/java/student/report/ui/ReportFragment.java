/*
 * Shows a student's report: a name, four percentage donuts and three ranking lines. Once the
 * subclass has bound the views, init sizes rows and donuts from the screen width and sends the
 * report request. ReportCallback then calls showReport with the result, and pull-to-refresh
 * repeats the request. Separately, loadData asks the server whether the degree record may be
 * opened, and StudentDegreeCallback acts on the reply. Session data decides whether the parent's
 * selected child or the signed-in student is reported.
 */
package student.report.ui;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.parent.HomeParentActivity;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.student.myReport.model.ReportResponse;
import com.norvaro.madrasatiApp.student.myReport.model.TOrderInSubject;
import com.norvaro.madrasatiApp.student.myReport.model.TOrderResulte;
import com.norvaro.madrasatiApp.student.myReport.model.orderInSchool;

import student.report.api.ReportApi;
import com.norvaro.madrasatiApp.teacher.mystudents.controller.MyStudentInterface;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class ReportFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    SwipeRefreshLayout mySwipeRefreshLayout;
    TextView nameView;
    LinearLayout topPanel;
    LinearLayout ll_main;
    LinearLayout ll_row1;
    LinearLayout ll_row2;
    ProgressBar progress_bar;
    TextView tv_order_in_classroom;
    TextView tv_order_in_school;
    TextView tv_order_in_schools;
    DonutProgress progress_bar_evaluation_stage;
    DonutProgress progress_bar_evaluation_chapter;
    DonutProgress progress_bar_evaluation_objectives_achieved;
    DonutProgress progress_bar_evaluation_attendance_in_concurrent_lessons;
    /**
     * Screen width in pixels; it stays 0 until init reads the display metrics.
     */
    int screenWidth = 0;

    private SessionPrefs session;

    /**
     * These hold the last values received by showReport; any of them may stay null when the server
     * omits it.
     */
    TOrderInSubject subjectOrder;
    orderInSchool schoolOrder, schoolsOrder, classroomOrder;
    private Call<ReportResponse> reportCall;
    /**
     * Created by loadStudentDegree and dismissed by StudentDegreeCallback, which reads this field.
     */
    LoadingDialog loadingDialog;

    /**
     * Requires the hosting activity to be a BaseActivity, whose title view is set here. Every
     * bound view must be present, since each is used without a null check.
     */
    public void init() {

        session = new SessionPrefs(getActivity());
        ((BaseActivity) getActivity()).titleView.setText(getString(R.string.my_report));


        // A parent account shows the selected child's name; any other account shows its own full
        // name.
        if (session.isParent()) {
            nameView.setText(session.getChildFullName());
        } else {
            nameView.setText(session.getFullName());

        }

        mySwipeRefreshLayout.setOnRefreshListener(this);
        // Metrics come from the activity's default display. If the context is none of the three
        // activity types, widthPixels stays 0 and every size below becomes 0.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (getContext() instanceof HomeStudentActivity) {
            Display display = ((HomeStudentActivity) getContext()).getWindowManager().getDefaultDisplay();
            display.getMetrics(displayMetrics);
        } else if (getContext() instanceof HomeParentActivity) {
            Display display = ((HomeParentActivity) getContext()).getWindowManager().getDefaultDisplay();
            display.getMetrics(displayMetrics);
        } else if (getContext() instanceof BaseActivity) {
            Display display = ((BaseActivity) getContext()).getWindowManager().getDefaultDisplay();
            display.getMetrics(displayMetrics);
        }
        screenWidth = displayMetrics.widthPixels;

        LinearLayout.LayoutParams layoutParams_row1 = (LinearLayout.LayoutParams) ll_row1.getLayoutParams();
        // Each row is 45% of the screen width tall, truncated: a 1080 px wide screen gives 1080 ×
        // 0.45 = 486 px.
        layoutParams_row1.height = (int) ((double) screenWidth * 0.45);
        ll_row1.setLayoutParams(layoutParams_row1);

        LinearLayout.LayoutParams layoutParams_row2 = (LinearLayout.LayoutParams) ll_row2.getLayoutParams();
        layoutParams_row2.height = (int) ((double) screenWidth * 0.45);
        ll_row2.setLayoutParams(layoutParams_row2);

        FrameLayout.LayoutParams stageParams = (FrameLayout.LayoutParams) progress_bar_evaluation_stage.getLayoutParams();
        // Each donut is a square 20% of the screen width on each side: 1080 px gives 216 px.
        stageParams.height = (int) ((double) screenWidth * 0.2);
        stageParams.width = (int) ((double) screenWidth * 0.2);
        progress_bar_evaluation_stage.setLayoutParams(stageParams);


        FrameLayout.LayoutParams chapterParams = (FrameLayout.LayoutParams) progress_bar_evaluation_chapter.getLayoutParams();
        chapterParams.height = (int) ((double) screenWidth * 0.2);
        chapterParams.width = (int) ((double) screenWidth * 0.2);
        progress_bar_evaluation_chapter.setLayoutParams(chapterParams);


        FrameLayout.LayoutParams objectivesParams = (FrameLayout.LayoutParams) progress_bar_evaluation_objectives_achieved.getLayoutParams();
        objectivesParams.height = (int) ((double) screenWidth * 0.2);
        objectivesParams.width = (int) ((double) screenWidth * 0.2);
        progress_bar_evaluation_objectives_achieved.setLayoutParams(objectivesParams);


        FrameLayout.LayoutParams attendanceParams = (FrameLayout.LayoutParams) progress_bar_evaluation_attendance_in_concurrent_lessons.getLayoutParams();
        attendanceParams.height = (int) ((double) screenWidth * 0.2);
        attendanceParams.width = (int) ((double) screenWidth * 0.2);
        progress_bar_evaluation_attendance_in_concurrent_lessons.setLayoutParams(attendanceParams);


        loadReport();

    }

    /**
     * Entry point for RetryClickListener; it starts the degree-approval check rather than
     * reloading the report.
     */
    protected void loadData() {
        loadStudentDegree();
    }

    @Override
    public void onRefresh() {
        // The spinner shows and the content hides until showReport, called from ReportCallback,
        // reverses both.
        progress_bar.setVisibility(View.VISIBLE);
        ll_main.setVisibility(View.GONE);
        loadReport();
    }

    void showReport(TOrderResulte resulte) {
        // topPanel is null once the subclass has released its views in onDestroyView, so a reply
        // that arrives afterwards is ignored.
        if (topPanel == null) return;
        progress_bar.setVisibility(View.GONE);
        ll_main.setVisibility(View.VISIBLE);
        mySwipeRefreshLayout.setRefreshing(false);

        // Null means failure: the loading state is cleared, but the previous figures stay on
        // screen.
        if (resulte == null) return;

        subjectOrder = resulte.gettOrderInSubject();
        classroomOrder = resulte.getOrderInClassroom();
        schoolOrder = resulte.getOrderInSchool();
        schoolsOrder = resulte.getOrderInSchools();

        if (subjectOrder != null) {
            // Percentages are cast to int, which drops the fraction: 87.9 shows as 87.
            progress_bar_evaluation_objectives_achieved.setProgress((int) (subjectOrder.getDefaultTracksGoalProgress()));
            progress_bar_evaluation_attendance_in_concurrent_lessons.setProgress((int) (subjectOrder.getConcurrentLessonPercentage()));
            progress_bar_evaluation_chapter.setProgress((int) (subjectOrder.getExamDegreePercentage()));
            progress_bar_evaluation_stage.setProgress((int) (subjectOrder.getAssignmentDegreePercentage()));
        }
        // Each ranking is formatted into its string resource under an Arabic locale; a missing
        // order object shows 0.
        tv_order_in_classroom.setText(String.format(new Locale("ar"), getString(R.string.order_in_classroom), classroomOrder == null ? 0 : classroomOrder.getOrderNumberInClassroom()));
        tv_order_in_school.setText(String.format(new Locale("ar"), getString(R.string.order_in_school), schoolOrder == null ? 0 : schoolOrder.getOrderNumberInSchool()));
        tv_order_in_schools.setText(String.format(new Locale("ar"), getString(R.string.order_in_schooles), schoolsOrder == null ? 0 : schoolsOrder.getOrderNumberInSchools()));
    }

    private void loadReport() {


        // Uses the secondary API client and builds a new ReportApi proxy on each call.
        ReportApi restClient = ApiClient.getSecondaryClient().create(ReportApi.class);

        Map<String, Object> params = new HashMap<>();
        params.put("SchoolId", String.valueOf(session.isParent() ? session.getChildSchoolId() : session.getSchoolId()));
        params.put("StudentId", String.valueOf(session.isParent() ? session.getChildUserId() : session.getId()) + "");
        if (session.isParent())
            params.put("UId", String.valueOf(session.isParent() ? session.getChildUserId() : session.getId()));
        params.put("SubjectId", "0");

        // For parents, the school and student identifiers come from the selected child; otherwise
        // they come from the account itself. The subject is fixed at "0".
        reportCall = restClient.getStudentReport(
                String.valueOf(session.isParent() ? session.getChildSchoolId() : session.getSchoolId()) + "",
                String.valueOf(session.isParent() ? session.getChildUserId() : session.getId()) + "",
                "0"
        );

        // The call runs asynchronously and is kept in reportCall; ReportCallback hands the outcome
        // to showReport.
        reportCall.enqueue(new ReportCallback(this));
    }

    private void loadStudentDegree() {
        // Without an attached activity no dialog can be shown, so nothing is sent.
        if (getActivity() == null)
            return;
        loadingDialog = LoadingDialog.create(getActivity());
        loadingDialog.show();

        // The session is rebuilt from the application context, replacing the one made in init.
        session = new SessionPrefs(App.appContext);

        MyStudentInterface restClient = ApiClient.getSecondaryClient().create(MyStudentInterface.class);
        JSONObject jsonObject = new JSONObject();
        try {
            // The request body is a JSON object that holds only session.getSchoolId().
            jsonObject.put("SchoolId", (Object) session.getSchoolId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // StudentDegreeCallback dismisses the dialog, then either shows a message or opens the
        // degree list.
        restClient.IsApproved(body)
                .enqueue(new StudentDegreeCallback(this));
    }


}
