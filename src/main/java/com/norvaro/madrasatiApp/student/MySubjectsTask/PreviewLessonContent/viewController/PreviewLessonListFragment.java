/*
 * Lists a lesson's preview items in a SuperRecyclerView, for both teachers and students.
 * initFragment is the entry point once the recycler is bound. It reads the school and user from
 * session prefs, takes lessonId from trackLesson, sets the activity title and builds a fresh
 * adapter. Teachers get one request with no paging; students load numbered pages through loadPage.
 * page and isFirstPage are shared with the callbacks, which read isFirstPage to decide whether to
 * replace or append rows. Pull-to-refresh resets both fields, and load-more advances the page.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.viewController;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.list.adapter.BindingAdapter;
import app.api.lesson.LessonContentApi;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.model.TPreviewLesson;
import com.norvaro.madrasatiApp.student.MySubjectsTask.myTrackLesson.model.TTrackLesson;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.teacher.teachersubjects.TrackLessonContents.viewControllers.TrackLessonContentsBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreviewLessonListFragment
        extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {
    boolean isTeacher = false;
    /**
     * Page number for the student request; reset to 1 on init and refresh, increased by
     * onMoreAsked.
     */
    int page = 1;
    int lessonContentId;
    String title;
    TTrackLesson trackLesson;
    String schoolId = "";
    /**
     * Stays -1 unless trackLesson is set, and is then sent as the lesson filter and stamped on
     * each loaded item.
     */
    int lessonId = -1;
    long userId = -1;
    /**
     * Read by PreviewLessonListCallback: true replaces the rows, false appends the page.
     */
    boolean isFirstPage = true;

    protected SuperRecyclerView recycler;
    List<TPreviewLesson> items;
    BindingAdapter adapter;

    SessionPrefs prefs;

    TextView titleView;
    ImageView iconView;

    /**
     * Resetting page and isFirstPage here makes a recreated view start again from page one.
     */
    protected void initFragment() {
        page = 1;
        isFirstPage = true;
        this.prefs = new SessionPrefs(App.appContext);
        schoolId = prefs.getSchoolId();
        // A parent session loads the child's data, so the child's user id is used instead of the
        // account's own id.
        userId = prefs.isParent() ? prefs.getChildUserId() : prefs.getId();

        if (trackLesson != null) {
            lessonId = trackLesson.getmPk_i_id();
        }

        // Title views are looked up in the activity; either may be null, which updateTitle guards
        // against.
        titleView = getActivity().findViewById(R.id.titlebar_textview);
        iconView = getActivity().findViewById(R.id.titlebar_imgview);
        updateTitle();

        setupRecycler();
    }

    /**
     * Each call builds a new empty adapter and shows progress before the first request, so earlier
     * rows are discarded.
     */
    private void setupRecycler() {
        recycler.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycler.getRecyclerView().setItemAnimator(null);
        recycler.getRecyclerView().setLayoutManager(layoutManager);
        items = new ArrayList<>();
        adapter = new BindingAdapter(R.layout.row_preview_lesson_list, items, recycler.getRecyclerView());
        recycler.setAdapter(adapter);
        recycler.showProgress();
        recycler.setRefreshListener(this);
        recycler.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);
        // Threshold 1 makes load-more fire when the list is scrolled to within one item of its
        // end.
        recycler.setupMoreListener(this, 1);
        if (isTeacher) {
            loadPreviewLessons();
        } else {
            loadPage(page);
        }
    }

    /**
     * Recomputed on resume as well, since another screen may have changed the shared title bar.
     * The student home shows the track lesson's name and hides the icon; the teacher contents
     * activity shows the title argument.
     */
    private void updateTitle() {
        if (getActivity() instanceof HomeStudentActivity) {

            if (titleView != null && iconView != null) {
                iconView.setVisibility(View.GONE);
                titleView.setVisibility(View.VISIBLE);
                titleView.setText("");
                if (trackLesson != null) {
                    titleView.setText(trackLesson.getS_name());
                }
            }


        } else if (getActivity() instanceof TrackLessonContentsBaseActivity) {
            ((TrackLessonContentsBaseActivity) getActivity()).titleText.setText(title);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateTitle();
    }

    /**
     * Teacher content is fetched by lessonContentId and schoolId only; page is not sent, and
     * TeacherPreviewLessonCallback switches load-more off after the result.
     */
    private void loadPreviewLessons() {
        Map<String, String> data = new HashMap<>();
        data.put("lessonContentId", "" + lessonContentId);
        data.put("schoolId", schoolId);
        ApiClient.getSecondaryClient().create(LessonContentApi.class).teacherPreviewLessonContent(data).enqueue(new TeacherPreviewLessonCallback(this));
    }

    @Override
    public void onRefresh() {
        page = 1;
        isFirstPage = true;
        if (isTeacher) {
            loadPreviewLessons();
        } else {
            loadPage(page);
        }
    }

    @Override
    public void onMoreAsked(int itemsBeforeMore, int maxLastVisiblePosition, int remainingItemsBeforeMore) {
        // The counter moves before the request, e.g. after page 1 is shown the next request asks
        // for page 2; isFirstPage false makes the callback append.
        page++;
        isFirstPage = false;
        if (isTeacher) {
            loadPreviewLessons();
        } else {
            loadPage(page);
        }

    }


    /**
     * All query values go as strings; userId is the child's id for a parent session.
     */
    private void loadPage(int page) {
        ApiClient.getSecondaryClient().create(LessonContentApi.class).previewLessonContent(schoolId, lessonId + "", userId + "", page + "")
                .enqueue(new PreviewLessonListCallback(this));
    }


}
