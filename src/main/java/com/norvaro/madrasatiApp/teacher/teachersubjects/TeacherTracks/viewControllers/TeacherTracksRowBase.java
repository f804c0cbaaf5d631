/*
 * Renders one track in the list and opens the screens reached from it. bindItem stores the track
 * and fills the title, description, default-track label and progress ring. The click handlers set
 * up by TeacherTracksListRow_ then open the lesson contents or the track students for the stored
 * track. The remaining ViewBinder methods hand their argument to ViewBinders for this row.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherTracks.viewControllers;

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
import com.norvaro.madrasatiApp.student.MySubjectsTask.myTracks.model.TTrack;
import com.norvaro.madrasatiApp.teacher.teachersubjects.TrackLessonContents.viewControllers.TrackLessonContentsActivity_;
import com.norvaro.madrasatiApp.teacher.teachersubjects.TrackStudents.viewControllers.TrackStudentsActivity_;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

public class TeacherTracksRowBase
        extends LinearLayout
        implements ViewBinder<Object> {

    LayoutInflater inflater;
    Context context;
    /**
     * The last item bound; both open methods read its title and id.
     */
    TTrack track;
    protected DonutProgress progressBar;
    protected TextView title;
    protected TextView description;
    protected TextView type;

    public TeacherTracksRowBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    public TeacherTracksRowBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {

    }

    @Override
    public void bindItem(final Object item, int position) {
        // The cast throws ClassCastException for any item that is not a TTrack; a null item
        // returns before any view is touched.
        track = (TTrack) item;
        if (track == null)
            return;

        title.setText(track.getS_title());
        description.setText(track.getS_description());

        // The list reuses rows, so the non-default branch must hide the label that a previous
        // default track made visible.
        if (track.isB_is_default()) {
            type.setText("المسار الإفتراضي");
            type.setVisibility(VISIBLE);
        } else {
            type.setVisibility(GONE);
        }

        // The percentage is narrowed to int, so a fractional value such as 66.7 shows as 66.
        progressBar.setProgress((int) track.getTrackProgressPercentage());
    }

    protected void openLessonContents() {
        // Passes the stored track's title and id as extras; openTrackStudents sends the same pair
        // to its own screen.
        TrackLessonContentsActivity_.intentBuilder(getContext())
                .title(track.getS_title())
                .trackId(track.getmPk_i_id())
                .start();
    }

    protected void openTrackStudents() {
        TrackStudentsActivity_.intentBuilder(getContext())
                .title(track.getS_title())
                .trackId(track.getmPk_i_id())
                .start();
    }

    @Override
    public void setAdapter(BindingAdapter adapter) {

        ViewBinders.bindAdapter(this, adapter);

    }

    @Override
    public void setItemListener(BaseFragment fragment) {
        ViewBinders.bindItemListener(this, fragment);

    }

    @Override
    public void setSelectionListener(BaseLinearLayout baseLinearLayout) {
        ViewBinders.bindSelectionListener(this, baseLinearLayout);
    }

    @Override
    public void setActionListener(PositionCallback positionCallback) {
        ViewBinders.bindActionListener(this, positionCallback);
    }

    @Override
    public void setCallback(HelperCallback helperCallback) {
        ViewBinders.bindCallback(this, helperCallback);
    }

    @Override
    public void setFlag(boolean b) {
        ViewBinders.bindFlag(this, b);
    }

}
