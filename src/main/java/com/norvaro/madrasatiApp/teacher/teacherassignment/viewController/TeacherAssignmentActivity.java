/*
 * Shows a paged list of assignments for the signed-in user, fetched twenty per page. afterViews
 * sets up the header and filter controls, requests the subjects when showFilter is set, adds a
 * stage picker for principals, and then builds the list, which starts the first load. onRefresh
 * and onMoreAsked set pageNumber and isFirstPage before loadAssignments runs, and
 * TeacherAssignmentCallback reads isFirstPage to decide whether to replace or extend the adapter's
 * items. For principals, onStagesLoaded sets SubjectId and refreshes.
 */
package com.norvaro.madrasatiApp.teacher.teacherassignment.viewController;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.principle.initLevels.model.Stages;
import com.norvaro.madrasatiApp.principle.initLevels.viewControllers.StageSpinnerContainer;
import com.norvaro.madrasatiApp.student.utils.PauseOnScrollListener;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.MySubjectsResponse;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TCourses;
import com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers.PopFilterView;
import com.norvaro.madrasatiApp.teacher.teacherassignment.model.TeacherAssignment;
import com.norvaro.madrasatiApp.teacher.teacherassignment.model.TeacherAssignmentBaseResponse;
import app.api.message.StagesCallback;
import app.list.adapter.BindingAdapter;
import api.teacher.assignment.TeacherAssignmentApi;
import api.teacher.school.SchoolApi;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class TeacherAssignmentActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener, StagesCallback {


    /**
     * Sent as subjectId in every assignments request. While it is -1, a principal gets the empty
     * view and no request is made.
     */
    public int SubjectId = -1;

    public LinearLayout container;
    public TextView titleText;
    public TextView subtitleView;

    public ImageView filterIcon;
    public SuperRecyclerView assignmentList;

    /**
     * Must be set before afterViews reads it. afterViews forces it to false for principals, but
     * only after the filter controls are already configured.
     */
    public boolean showFilter = false;




    /**
     * Starts at 1 and rises by one for each load-more. It is sent both in the JSON body and as a
     * call argument.
     */
    int pageNumber = 1;

    List<TeacherAssignment> assignments;
    BindingAdapter assignmentAdapter;

    boolean isFirstPage=true;

    TextView hintView;
    RelativeLayout filterBar;
    CheckBox activeOnlyCheckBox;



    AlertDialog filterDialog;
    AlertDialog.Builder dialogBuilder;

    /**
     * Starts empty and is replaced by MySubjectsCallback. showCourseFilter refuses to open while
     * it is empty.
     */
    List<TCourses> courses = new ArrayList<>();


    SessionPrefs schoolHelper;


    /**
     * Stores the checkbox state in the session prefs and hides the bar. While the stored flag is
     * set, afterViews keeps the bar hidden for teachers.
     */
    public void applyFilter() {
        schoolHelper.setShowTourGuideAssigment(activeOnlyCheckBox.isChecked());
        filterBar.setVisibility(View.GONE);

    }


    /**
     * Must be set before showInitLevels or showCourseFilter run, since both inflate layouts with
     * it.
     */
    LayoutInflater inflater;

    StageSpinnerContainer levelView;
    List<Stages> stages = new ArrayList<>();

    private void showInitLevels() {


        assignmentList.hideProgress();

        // The stage picker is inflated without a parent and inserted at index 0 of container. This
        // activity receives its stages through onStagesLoaded.
        levelView =
                (StageSpinnerContainer) inflater.inflate(R.layout.view_init_level, null);
        levelView.setFirstSelectable(true);
        levelView.setListener(this);
        container.addView(levelView, 0);

        // At this point SubjectId is still -1, so for a principal this first load ends at the
        // empty view until stages arrive.
        setupList();

    }
    @Override
    public void onStagesLoaded(List<Stages> list) {

        // With a non-empty list, the first stage's id becomes SubjectId: stages with ids 4 and 9
        // select 4. A null or empty list keeps the previous SubjectId, and onRefresh runs in both
        // cases.
        if (list!=null)
            Log.d("onSubjectIdChange"," size" + list.size());

        stages = list;
        if (stages != null && stages.size() > 0) SubjectId = stages.get(0).getId();

       onRefresh();

    }

    public void afterViews() {
        // Paging state is reset first so the load that setupList starts asks for page 1 and
        // replaces the adapter's items.
        pageNumber=1;
        isFirstPage=true;

        schoolHelper = new SessionPrefs(App.appContext);

        titleText.setText("الواجبات");
        hintView.setText("اسحب لتعطيل واجب");


        // Without showFilter, the icon, subtitle and filter bar are hidden and no subject request
        // is made. With it, the courses load in the background.
        if (!showFilter) {
            filterIcon.setVisibility(View.GONE);
            subtitleView.setVisibility(View.GONE);

            filterBar.setVisibility(View.GONE);
        } else {
            filterIcon.setVisibility(View.VISIBLE);
            subtitleView.setVisibility(View.VISIBLE);

            loadSchoolSubjects();
        }


        if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()) {
            showFilter = false;
            showInitLevels();

        }

        // For teachers, the bar's visibility follows the flag stored by applyFilter, overriding
        // the hidden state set above when the flag is clear.
        if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue() ) {

        if (schoolHelper.isShowTourGuideAssigment()) filterBar.setVisibility(View.GONE);

        else filterBar.setVisibility(View.VISIBLE);

        }

        com.facebook.drawee.backends.pipeline.Fresco.initialize(this);

        setupList();
    }


    private void setupList() {



        // Each call builds a fresh assignments list and a fresh adapter, and registers this
        // activity for pull-to-refresh.
        assignmentList.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        assignmentList.getRecyclerView().setLayoutManager(linearLayoutManager);
        assignments = new ArrayList<>();

        assignmentAdapter = new BindingAdapter(R.layout.row_teacher_assignment_list, assignments, assignmentList.getRecyclerView());
        assignmentList.setAdapter(assignmentAdapter);
        assignmentList.setRefreshListener(this);
        assignmentList.showProgress();

        // No more-listener is set yet; TeacherAssignmentCallback installs this activity as the
        // more-listener once a first page arrives.
        assignmentList.setupMoreListener(null, 1);
        assignmentList.setRefreshingColorResources(android.R.color.holo_orange_light,
                android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light);
        assignmentList.getRecyclerView().addOnScrollListener(new PauseOnScrollListener(true, true));
        assignmentList.getRecyclerView().setVerticalScrollBarEnabled(false);
        assignmentList.getRecyclerView().setHorizontalScrollBarEnabled(false);

        loadAssignments();
    }

    private void loadSchoolSubjects() {
        SchoolApi api = ApiClient.getSecondaryClient().create(SchoolApi.class);
        Call<MySubjectsResponse> call = api.getSubjects(schoolHelper.getSchoolId());
        call.enqueue(new MySubjectsCallback(this));
    }



    private void loadAssignments() {
        TeacherAssignmentApi api = ApiClient.getSecondaryClient().create(TeacherAssignmentApi.class);

        // The body carries page size 20, the current page, the Current status filter, SubjectId
        // and the school id. It is serialized by Gson and reparsed by org.json before becoming a
        // UTF-8 JSON RequestBody.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("PageSize", "20");
        jsonObject.addProperty("PageNumber", pageNumber + "");
        jsonObject.addProperty("searchByStatus", "Current");
        jsonObject.addProperty("Status", "2");
        jsonObject.addProperty("subjectId", SubjectId);
        jsonObject.addProperty("SchoolId", new SessionPrefs(this).getSchoolId() + "");

        RequestBody body = null;

        try {
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    new JSONObject(new Gson().toJson(jsonObject)).toString());
        } catch (JSONException e) {
            // A JSONException during the reparse stops the progress indicator, shows the empty
            // view and a message, and sends no request.
            assignmentList.hideProgress();
            assignmentList.getEmptyView().setVisibility(View.VISIBLE);
            App.showMessage("حدث خطأ ");

            return;
        }

        Call<TeacherAssignmentBaseResponse> call = null;


        // Principals use the principal endpoint and must have a SubjectId; every other role uses
        // the teacher endpoint without that check.
        if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()) {
            if (SubjectId == -1) {
                assignmentList.hideProgress();
                assignmentList.getEmptyView().setVisibility(View.VISIBLE);
                return;
            }

            else call = api.getPrincipalAssignments(pageNumber, body);
        }

        else call = api.getTeacherAssignments(pageNumber, body);

        call.enqueue(new TeacherAssignmentCallback(this));

    }

    @Override
    public void onBackPressed() {

            super.onBackPressed();

    }



    public void onBackClicked() { onBackPressed();}


    public void showCourseFilter() {

        // An empty list here means the subjects never arrived or came back empty.
        if (courses == null || courses.size() == 0) {
            App.showMessage("لا يتوفر مقررات");
            return;
        }

        PopFilterView filterView =
                (PopFilterView) inflater.inflate(R.layout.pop_filter, null);

        dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(filterView);
        filterDialog = dialogBuilder.create();
        // The dialog is created before bind so that the popup view receives the dialog it lives
        // in, together with the courses and this activity.
        filterView.bind(filterDialog, courses, this);
        filterDialog.setCancelable(true);
        filterDialog.setCanceledOnTouchOutside(true);
        filterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        filterDialog.show();


    }


    @Override
    public void onRefresh() {
        // Returns early before the list view exists. Otherwise it resets to page 1 so that the
        // callback replaces the items.
        if (assignmentList == null) return;
        pageNumber = 1;
        isFirstPage = true;
        assignmentList.showProgress();
        loadAssignments();
    }



    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        if (assignmentList == null) return;
        // Moves to the next page, for example from 1 to 2, and clears isFirstPage so that the
        // callback appends.
        pageNumber ++;
        isFirstPage = false;
        loadAssignments();
    }
}
