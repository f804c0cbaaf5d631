/*
 * Runs the related-lessons list screen. afterViews sets the title, initializes Fresco and sets up
 * the SuperRecyclerView. Then loadLessons sends the current lessonContentId to RelatedLessonsApi.
 * RelatedLessonsCallback later writes the reply into the shared lessons field and calls
 * setLessonsAdapter, which rebuilds the adapter over that field. Swipe refresh repeats the load.
 * Back handling either pops a fragment or leaves the screen.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.RelatedLessonsandGoals.viewControllers;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.student.utils.PauseOnScrollListener;
import com.norvaro.madrasatiApp.teacher.teachersubjects.RelatedLessonsandGoals.model.RelatedLessonsandGoalsBaseResponse;
import com.norvaro.madrasatiApp.teacher.teachersubjects.RelatedLessonsandGoals.model.TRelatedLessonsandGoals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.teacher.relatedlessons.RelatedLessonsApi;
import com.facebook.drawee.backends.pipeline.Fresco;
import retrofit2.Call;

/**
 * Base list screen. RelatedLessonsAndGoalsActivity_ assigns the view fields before afterViews
 * runs.
 */
public class RelatedLessonsBaseActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

    /**
     * Sent as the LessonContentId request value. The subclass sets it from the launching intent
     * before the first load.
     */
    int lessonContentId;

    public TextView titleText;

    public SuperRecyclerView recyclerView;

    public FrameLayout contentFrame;

    LayoutInflater inflater;
    private LessonsAdapter adapter;

    /**
     * Shared with RelatedLessonsCallback, which replaces it after each successful response. Both
     * callback paths check it to decide whether to show the empty view.
     */
    List<TRelatedLessonsandGoals> lessons;

    /**
     * Starts at 1 and is reset to 1 by afterViews and onRefresh. onMoreAsked adds one per call.
     */
    int page = 1;

    /**
     * The lessons field must exist before setLessonsAdapter, because the adapter is built over
     * that field. loadLessons comes last, so the progress view and refresh listener are in place
     * before the callback can run.
     */
    private void initRecyclerView() {
        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);
        lessons = new ArrayList<>();
        setLessonsAdapter(lessons);

        recyclerView.setRefreshListener(this);
        recyclerView.showProgress();
        recyclerView.setupMoreListener(null, 1);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);

        recyclerView.getRecyclerView().addOnScrollListener(new PauseOnScrollListener(true, true));

        recyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        recyclerView.getRecyclerView().setHorizontalScrollBarEnabled(false);
        loadLessons();

    }

    /**
     * Requests the lessons and goals related to the current lesson content.
     */
    private void loadLessons() {
        // For lessonContentId 42 the map holds LessonContentId -> "42". The call is queued without
        // blocking, and RelatedLessonsCallback updates the screen when it completes.
        Map<String, String> params = new HashMap<String, String>();
        params.put("LessonContentId", "" + lessonContentId);

        RelatedLessonsApi relatedLessonsApi = ApiClient.getSecondaryClient().create(RelatedLessonsApi.class);
        Call<RelatedLessonsandGoalsBaseResponse> lessonsCall = relatedLessonsApi.fetchRelatedLessons(params);
        lessonsCall.enqueue(new RelatedLessonsCallback(this));
    }

    /**
     * Builds a new adapter over the field this.lessons, not the parameter. Each caller assigns the
     * field first, so both refer to the same list.
     */
    protected void setLessonsAdapter(List<TRelatedLessonsandGoals> lessons) {
        adapter = new LessonsAdapter(this, this.lessons);
        adapter.setExpandCollapseListener(new ExpandListener(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        recyclerView.showProgress();
        loadLessons();
    }

    @Override
    public void onBackPressed() {
        // With more than one fragment on the back stack, the top one is popped and the screen
        // stays. Otherwise the default back handling runs, then the list is shown again under the
        // default title and the content frame is hidden.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
            titleText.setText("الدروس المرتبطة والأهداف");
            contentFrame.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called from onViewChanged once titleText, recyclerView and contentFrame are bound. Each call
     * resets page and rebuilds the list setup, which starts a new load.
     */
    public void afterViews() {
        page = 1;
        titleText.setText("الدروس المرتبطة والأهداف");
        Fresco.initialize(this);
        initRecyclerView();
    }

    /**
     * Handler behind BackClickListener. It goes through onBackPressed, so a tap on the back view
     * and the system button behave the same.
     */
    public void onBackClick() {
        onBackPressed();
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        page++;
    }
}
