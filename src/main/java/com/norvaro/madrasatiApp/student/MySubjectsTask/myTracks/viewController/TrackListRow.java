/*
 * A list row that shows one track. bindItem casts the item to a TTrack, keeps it as the current
 * track and fills the title, description and author texts. It shows either the default-track label
 * or the author line. openTrackLessons later uses that stored track and the constructor's context
 * to open the track's lesson list, so it depends on bindItem having run first.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.myTracks.viewController;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.MySubjectsTask.myTrackLesson.viewController.TrackLessonFragment;
import com.norvaro.madrasatiApp.student.MySubjectsTask.myTrackLesson.viewController.TrackLessonListFragment;
import com.norvaro.madrasatiApp.student.MySubjectsTask.myTracks.model.TTrack;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;

public class TrackListRow extends LinearLayout implements ViewBinder<Object> {

    protected TextView titleText;

    protected TextView descriptionText;

    protected TextView defaultLabel;

    protected TextView createdByText;

    TTrack track;
    Context context;

    public TrackListRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        setup();
    }

    public TrackListRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context=context;
        setup();
    }

    private void setup(){
    }


    @Override
    public void setAdapter(BindingAdapter adapter) {
        // Like the other setters below, this stores nothing on the row and passes the value, with
        // this row, to ViewBinders.
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setCallback(HelperCallback callback) {
        ViewBinders.bindCallback(this, callback);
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
    public void setFlag(boolean flag) {
        ViewBinders.bindFlag(this, flag);
    }


    @Override
    public void bindItem(Object item, int position) {

        // The field is set before the null check, so a null item clears the previous track; an
        // item that is not a TTrack throws ClassCastException here.
        track = (TTrack) item;
        if (track == null) {
            return;
        }

        // Subject name and title are joined with a dash, e.g. subject Math and title Algebra give
        // "Math - Algebra"; the text views must already be assigned here.
        titleText.setText(track.getS_subject_name() + " - " + track.getS_title());
        descriptionText.setText(track.getS_description());
        createdByText.setText("من إنشاء: " + track.getS_created_by_name());

        // Each branch sets both views, so rebinding a row between a default and a non-default
        // track never leaves both lines visible or both hidden.
        if (track.isB_is_default()) {
            defaultLabel.setText("المسار الإفتراضي");
            defaultLabel.setVisibility(View.VISIBLE);
            createdByText.setVisibility(View.GONE);
        }else {
            defaultLabel.setVisibility(View.GONE);
            createdByText.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Shows the lesson list for the stored track under the tag "TrackLessonListFragment"; outside
     * HomeStudentActivity nothing is shown, and before any binding the builder is given null.
     */
    protected void openTrackLessons(){
        TrackLessonFragment.Builder builder = TrackLessonFragment.builder();
        builder.track(track);
        TrackLessonListFragment fragment = builder.build();
        if(context instanceof HomeStudentActivity) {
            ((HomeStudentActivity)context).showFragment(fragment, "TrackLessonListFragment");
        }
    }

}
