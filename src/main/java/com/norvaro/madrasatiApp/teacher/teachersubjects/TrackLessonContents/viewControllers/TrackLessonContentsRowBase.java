/*
 * Base for a list row that shows one track lesson content: bindItem takes an entry from the
 * adapter, fills the title and donut progress from it, and keeps it for the two navigation
 * actions. openPreview builds a teacher-mode preview fragment for the content and asks the host
 * activity to show it; openRelatedLessons starts the related lessons and goals screen for the same
 * content id. The ViewBinder setters pass this row and the given object to ViewBinders.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TrackLessonContents.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.viewController.PreviewLessonFragmentWithArgs;
import com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.viewController.PreviewLessonListFragment;
import com.norvaro.madrasatiApp.teacher.teachersubjects.RelatedLessonsandGoals.viewControllers.RelatedLessonsAndGoalsActivity_;
import com.norvaro.madrasatiApp.teacher.teachersubjects.TrackLessonContents.model.TTrackLessonContents;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

public class TrackLessonContentsRowBase extends LinearLayout implements ViewBinder<Object> {
    /**
     * Entry last bound; null until bindItem receives a non-null item.
     */
    TTrackLessonContents item;
    protected TextView titleView;
    protected DonutProgress progressBar;
    LayoutInflater inflater;

    /**
     * Context passed at construction; openPreview checks its type to pick the host.
     */
    Context context;

    public TrackLessonContentsRowBase(Context context, AttributeSet attrs) {
        super(context,attrs);
        this.context = context;
        initViews();
    }

    public TrackLessonContentsRowBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {

    }


    @Override
    public void bindItem(Object item, int position) {

        // The adapter passes items as Object; anything other than TTrackLessonContents throws
        // ClassCastException here.
        this.item = (TTrackLessonContents) item;

        // A null item returns before touching the views, so they keep whatever they showed before.
        if (this.item == null) {
            return;
        }

        titleView.setText(this.item.getLessonContentName());
        // The float is truncated to an int, e.g. 72.9 becomes 72; missing progress arrives as 0
        // through the getter.
        progressBar.setProgress((int) (this.item.getTotalGoalProgress()));
    }

    /**
     * Reads item without a check, so it must run after bindItem has stored a non-null entry.
     */
    protected void openPreview() {
        PreviewLessonFragmentWithArgs.PreviewLessonFragmentBuilder builder = PreviewLessonFragmentWithArgs.builder();
        builder.setTeacher(true);
        builder.setLessonContentId(item.getLessonContentId());
        builder.setTitle(item.getLessonContentName());
        PreviewLessonListFragment previewLessonListFragment = builder.build();

        // Only the two activity types tested here can host the fragment; with any other context
        // nothing opens.
        if (context instanceof HomeStudentActivity) {

            ((HomeStudentActivity)context).showFragment(previewLessonListFragment, "PreviewLessonListFragment");

        } else if(context instanceof TrackLessonContentsBaseActivity){

            ((TrackLessonContentsBaseActivity) context).showFragment(previewLessonListFragment, "PreviewLessonListFragment");

        }
    }
    protected void openRelatedLessons(){
        // Launches through the related screen's intent builder, with the lesson content id as the
        // only extra.
        RelatedLessonsAndGoalsActivity_.intentBuilder(getContext())
                .lessonContentId(item.getLessonContentId())
                .start();
    }

    @Override
    public void setAdapter(BindingAdapter adapter) {
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setItemListener(BaseFragment listener) {
        ViewBinders.bindItemListener(this, listener);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout listener) {
        ViewBinders.bindSelectionListener(this, listener);
    }

    @Override
    public void setActionListener(PositionCallback listener) {
        ViewBinders.bindActionListener(this, listener);
    }

    @Override
    public void setCallback(HelperCallback helperCallback) {
        ViewBinders.bindCallback(this, helperCallback);
    }

    @Override
    public void setFlag(boolean f_flag) {
        ViewBinders.bindFlag(this, f_flag);
    }
}
