/*
 * Lists the students of an exam, activity or assignment under answered and not-answered tabs, with
 * a progress figure for the whole group. The mode flags are checked in order: activity mode first,
 * then exam mode, otherwise assignment. Together with byStudentId and the ids, they pick the
 * endpoint for both the student list and the progress request. afterViews labels the tabs, selects
 * the answered tab (which loads the students) and starts the progress request, so callers must set
 * the ids and mode flags before it runs. StudentsCallback does the tab filtering and reads
 * answeredTabSelected, needsReload and studentsAdapter from this activity.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.api.Response.BaseResponse;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.StudentsResponse;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TStudents;

import api.teacher.school.SchoolApi;
import app.api.assignments.AssignmentExamService;
import app.list.adapter.BindingAdapter;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExamStudentsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    public SuperRecyclerView studentsList;
    public TextView titleText;
    TextView answeredTabText;
    LinearLayout answeredTabLine;
    TextView notAnsweredTabText;
    LinearLayout notAnsweredTabLine;
    DonutProgress progressBar;
    RelativeLayout emptyLayout;
    BindingAdapter studentsAdapter;
    SessionPrefs schoolInfo;
    public int pageNumber;
    /**
     * The ids default to 0; which of them are used depends on the mode, and in assignment mode a
     * non-zero studentId takes priority over groupId.
     */
    public long groupId = 0;
    public int examId = 0;
    public int studentId = 0;
    public long assignmentId = 0;
    public boolean byStudentId;
    /**
     * Checked before isExamMode, so activity mode wins when both are true; with both false, the
     * assignment endpoints are used.
     */
    public boolean isActivityMode;
    /**
     * True by default, so the exam endpoints are used unless a caller changes the flags.
     */
    public boolean isExamMode = true;
    /**
     * Read by StudentsCallback to decide which students to drop from the response.
     */
    boolean answeredTabSelected = true;
    /**
     * Read by StudentsCallback: true replaces the adapter items, false appends the response to
     * them.
     */
    boolean needsReload = true;
    /**
     * StudentsCallback reassigns this to the filtered response list; setupRecycler builds each new
     * adapter over whatever list it holds at that moment.
     */
    List<TStudents> students=new ArrayList<>();
    private Call<StudentsResponse> studentsCall;
    Call<BaseResponse> statusCall;

    public void afterViews() {
        // Reset before the first loads, so both initial requests use the endpoints that are not
        // by-student, even if a caller set this flag earlier.
        byStudentId = false;
        schoolInfo = new SessionPrefs(App.appContext);

        // When neither mode is set, the tab labels keep the text the layout gave them.
        if (isActivityMode) {
            answeredTabText.setText("قام بحل النشاط");
            notAnsweredTabText.setText("لم يقم بحل النشاط");
        } else if (isExamMode) {
            answeredTabText.setText("قام بحل الامتحان");
            notAnsweredTabText.setText("لم يقم بحل الامتحان");
        }

        // selectTab starts the student request; the progress request runs separately, and either
        // may finish first.
        selectTab(true);
        loadStatus();


    }


    public void closeScreen() {
        this.finish();
    }

    /**
     * Cancelling first makes the previous tab's request end as cancelled, which StudentsCallback
     * ignores instead of showing an error.
     */
    public void showNotAnswered() {
        if (studentsCall != null)
            studentsCall.cancel();
        selectTab(false);
    }

    public void showAnswered() {
        if (studentsCall != null)
            studentsCall.cancel();
        selectTab(true);
    }

    /**
     * Recolours both tabs to activate the chosen one and stores the choice for StudentsCallback,
     * then rebuilds the list and reloads; needsReload is left as it was.
     */
    private void selectTab(boolean isAnsweredTabSelected) {
        this.answeredTabSelected = isAnsweredTabSelected;

        notAnsweredTabText.setTextColor(getResources().getColor(R.color.tab_text_deactive));
        notAnsweredTabLine.setBackgroundColor(getResources().getColor(R.color.tab_dash_deactive));
        answeredTabText.setTextColor(getResources().getColor(R.color.tab_text_deactive));
        answeredTabLine.setBackgroundColor(getResources().getColor(R.color.tab_dash_deactive));

        if (!isAnsweredTabSelected) {
            notAnsweredTabText.setTextColor(getResources().getColor(R.color.tab_text_active));
            notAnsweredTabLine.setBackgroundColor(getResources().getColor(R.color.tab_dash_active));
        } else {
            answeredTabText.setTextColor(getResources().getColor(R.color.tab_text_active));
            answeredTabLine.setBackgroundColor(getResources().getColor(R.color.tab_dash_active));
        }

        setupRecycler();
    }

    private void setupRecycler() {
        studentsList.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        studentsList.getRecyclerView().setLayoutManager(linearLayoutManager);
        studentsAdapter = new BindingAdapter(R.layout.row_students_exam_assignment, students, studentsList.getRecyclerView());
        studentsList.setAdapter(studentsAdapter);
        studentsList.setRefreshListener(this);
        studentsList.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);

        loadStudents();
    }

    /**
     * Marks the next response as a full replacement, so the refreshed rows are not appended to the
     * old ones.
     */
    @Override
    public void onRefresh() {
        needsReload = true;
        loadStudents();
    }

    /**
     * Chooses the student endpoint by mode. Activity mode uses groupId and assignmentId. Exam mode
     * uses examId, through the by-student service when byStudentId is set. Assignment mode uses
     * studentId through the by-student service when that flag is set; otherwise studentId with
     * assignment 0 when studentId is non-zero, else groupId and assignmentId. For example,
     * assignment mode with studentId 12 and byStudentId false calls getAssignmentStudents(12, 0).
     */
    private void loadStudents() {
        SchoolApi api = ApiClient.getSecondaryClient().create(SchoolApi.class);
        AssignmentExamService examService = ApiClient.getSecondaryClient().create(AssignmentExamService.class);
            studentsList.showProgress();
        // The by-student endpoints receive this map empty.
        HashMap<String, String> params = new HashMap();

        if (isActivityMode) {
            studentsCall = api.getActivityStudents(this.groupId, this.assignmentId);
        } else if (isExamMode) {
            if (byStudentId)
                studentsCall = examService.getExamStudents(this.examId, params);
            else
                studentsCall = api.getExamStudents(this.examId);
        } else {
            if (byStudentId)
                studentsCall = examService.getStudentsInAssignment(this.studentId, params);
            else
            if (studentId != 0) {
                studentsCall = api.getAssignmentStudents(this.studentId, 0L);
            } else {
                studentsCall = api.getAssignmentStudents(this.groupId, this.assignmentId);
            }
        }

        studentsCall.enqueue(new StudentsCallback(this));
    }

    /**
     * Picks the progress endpoint with the same mode order; the school id comes from sessionPrefs
     * rather than schoolInfo.
     */
    private void loadStatus() {
        SchoolApi api = ApiClient.getSecondaryClient().create(SchoolApi.class);

        if (isActivityMode) {
            statusCall = api.getActivityProgress(this.groupId, sessionPrefs.getSchoolId());
        } else if (isExamMode) {
            // With byStudentId set, this sends groupId instead of examId; once afterViews has
            // reset the flag, examId is used.
            statusCall = api.getExamProgress(byStudentId ? this.groupId : this.examId, sessionPrefs.getSchoolId());
        } else {
            // A non-zero studentId wins: studentId 0 with groupId 55 sends 55.
            statusCall = api.getAssignmentProgress(this.studentId !=0 ? this.studentId : this.groupId, sessionPrefs.getSchoolId());
        }

        statusCall.enqueue(new ExamStatusCallback(this));
    }
}
