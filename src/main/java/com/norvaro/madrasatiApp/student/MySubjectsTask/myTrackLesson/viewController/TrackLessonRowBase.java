/*
 * Row view that displays one TTrackLesson and opens screens for it. Through the ViewBinder
 * bindItem hook, each row receives its item, stores the lesson and fills in the title and
 * description. The click handlers later use that stored lesson to open either a preview fragment
 * in HomeStudentActivity or the related-lessons activity. The remaining ViewBinder setters
 * delegate to ViewBinders helpers.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.myTrackLesson.viewController;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.viewController.PreviewLessonFragmentWithArgs;
import com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.viewController.PreviewLessonListFragment;
import com.norvaro.madrasatiApp.student.MySubjectsTask.myTrackLesson.model.TTrackLesson;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.teacher.teachersubjects.RelatedLessonsandGoals.viewControllers.RelatedLessonsAndGoalsActivity_;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

public class TrackLessonRowBase extends LinearLayout implements ViewBinder<Object> {

    protected TextView titleView;
    protected TextView descriptionView;

    /**
     * Kept from the constructor so that openPreview can test whether the row lives in
     * HomeStudentActivity.
     */
    Context context;
    /**
     * The lesson bound most recently; the click handlers act on it.
     */
    TTrackLesson lesson;

    public TrackLessonRowBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public TrackLessonRowBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();

    }

    private void initViews() {
    }

    protected void openPreview() {
        PreviewLessonFragmentWithArgs.PreviewLessonFragmentBuilder builder = PreviewLessonFragmentWithArgs.builder();
        builder.setTrackLesson(lesson);
        PreviewLessonListFragment previewLessonFragment = builder.build();
        // Only a HomeStudentActivity host shows the preview. In any other context the fragment is
        // built and then dropped, so the click has no visible effect.
        if (context instanceof HomeStudentActivity) {
            ((HomeStudentActivity) context).showFragment(previewLessonFragment, "TreeListFragment");
        }


    }

    protected void openRelatedLessons() {
        // Passes the lesson's id as lessonContentId to the related-lessons activity.
        RelatedLessonsAndGoalsActivity_.intentBuilder(getContext()).lessonContentId(lesson.getmPk_i_id()).start();
    }

    @Override
    public void bindItem(Object item, int position) {
        // The cast throws ClassCastException for any non-null item that is not a TTrackLesson. A
        // null item stores null and leaves the text views as they were.
        lesson = (TTrackLesson) item;
        if (lesson == null) {
            return;
        }
        // A null name or description shows as empty text.
        titleView.setText(lesson.getS_name());
        descriptionView.setText(lesson.getS_description());

    }

    @Override
    public void setItemListener(BaseFragment listener) {
        // Each setter here hands the row and the value to the matching ViewBinders helper; this
        // class keeps no copy of the value.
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
    public void setCallback(HelperCallback callback) {
        ViewBinders.bindCallback(this, callback);
    }

    @Override
    public void setAdapter(BindingAdapter adapter) {
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setFlag(boolean value) {
        ViewBinders.bindFlag(this, value);
    }

}
