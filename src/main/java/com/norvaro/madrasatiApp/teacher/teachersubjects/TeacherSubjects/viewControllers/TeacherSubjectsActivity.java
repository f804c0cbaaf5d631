/*
 * Lists the signed-in user's subjects, with pull-to-refresh and paging. initViews resets paging,
 * adds a stage picker for principals and builds the list, which sends the first request.
 * loadCourses picks the request by role and passes the reply to TeacherSubjectsCallback, which
 * records stageId and isFirstPage when it is made and fills the adapter. Picking a stage reloads
 * from page 1. showFragment puts a fragment over the list, and onBackPressed later removes it.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherSubjects.viewControllers;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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

import api.teacher.school.SchoolApi;
import app.list.adapter.BindingAdapter;
import app.api.message.StagesCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class TeacherSubjectsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, com.malinskiy.superrecyclerview.OnMoreListener, StagesCallback {

    public TextView titleText;
    public SuperRecyclerView recyclerView;
    public FrameLayout contentFrame;
    public LinearLayout mainLayout;
    List<TCourses> courses;
    BindingAdapter adapter;
    SessionPrefs userSession;
    StageSpinnerContainer initLevelsView;
    int pageNumber = 1;
    /**
     * -1 means no stage is chosen yet. The principal request sends it as TreeId "-1" until stages
     * load.
     */
    int stageId = -1;
    boolean isFirstPage = true;
    LayoutInflater inflater;


    public void initViews() {
        this.pageNumber = 1;
        this.isFirstPage = true;
        userSession = new SessionPrefs(App.appContext);

        titleText.setText("المقررات");
        com.facebook.drawee.backends.pipeline.Fresco.initialize(this);
        if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()) {
            addInitLevelView();
        }

        setupRecyclerView();
    }

    public void onBackClicked() {
        onBackPressed();
    }

    private void addInitLevelView() {

        // The view is inflated with no parent, so the layout's own layout_ attributes are not
        // applied. addView at index 0 gives it the LinearLayout's default params and places it
        // above the list. The cast needs the layout's root to be a StageSpinnerContainer.
        initLevelsView = (StageSpinnerContainer) inflater.inflate(R.layout.view_init_level, null);
        initLevelsView.setFirstSelectable(false);
        initLevelsView.setListener(this);
        mainLayout.addView(initLevelsView, 0);
    }

    private void setupRecyclerView() {
        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.getRecyclerView().setLayoutManager(mLayoutManager);

        courses = new ArrayList<>();

        adapter = new BindingAdapter(R.layout.row_teacher_subject_list, courses, recyclerView.getRecyclerView());
        recyclerView.setAdapter(adapter);

        recyclerView.setRefreshListener(this);
        recyclerView.showProgress();
        // The more-listener starts empty. TeacherSubjectsCallback registers this activity only
        // after a non-empty first page, so paging cannot start before the list has rows.
        recyclerView.setupMoreListener(null, 1);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);
        recyclerView.getRecyclerView().addOnScrollListener(new PauseOnScrollListener(true, true));
        recyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        recyclerView.getRecyclerView().setHorizontalScrollBarEnabled(false);
        loadCourses();
    }

    private void loadCourses() {
        SchoolApi api = ApiClient.getSecondaryClient().create(SchoolApi.class);
        Call<MySubjectsResponse> call = null;
        // The teacher and general requests carry no page number; only the principal request sends
        // pageNumber.
        if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue())
            call = api.getTeacherSubjects(userSession.getSchoolId());

        if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()) {
            // All values are put in as strings, e.g. stageId 5 and page 2 become "5" and "2".
            Map map = new HashMap();
            map.put("TreeId", stageId + "");
            map.put("PageNumber", pageNumber + "");
            map.put("SchoolId", userSession.getSchoolId());
            call = api.getPrincipalSubjects(map);

        }
        // other roles use the general subjects request
        if (call == null) call = api.getSubjects();

        call.enqueue(new TeacherSubjectsCallback(this));
    }


    @Override
    public void onStagesLoaded(List<Stages> stages) {
        // Example: stages with ids 5 and 9 select 5 and reload page 1 for it. A null or empty list
        // falls back to -1. For principals this comes after the first load, which was sent with
        // -1.
        if (stages != null && stages.size() != 0)
            stageId = stages.get(0).getId();
        else
            stageId = -1;
        onRefresh();
    }


    @Override
    public void onBackPressed() {
        // Each showFragment adds one back-stack entry. With two fragments shown the count is 2, so
        // one is popped and the frame stays. With one, default back handling removes it and the
        // list comes back; with none, the activity closes.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
            titleText.setText("المقررات");
            contentFrame.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        this.isFirstPage = true;
        this.pageNumber = 1;
        recyclerView.showProgress();
        loadCourses();
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        this.pageNumber++;
        this.isFirstPage = false;
        loadCourses();

    }

    public void showFragment(Fragment fragment, String tag) {
        contentFrame.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        // replace swaps out whatever fragment content_frame holds. commit runs asynchronously, but
        // the visibility changes above take effect at once.
        ft.replace(R.id.content_frame, fragment, tag);
        ft.addToBackStack((String) null);
        ft.commit();
    }

}
