/*
 * A list row that shows one track: its title, its description, a label only when it is the default
 * track, and its progress as a ring. Tapping the row opens the track's lesson contents, and
 * tapping the students area opens the track's students; each screen is passed the track's title
 * and id.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherTracks.viewControllers;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.MySubjectsTask.myTracks.model.TTrack;
import com.norvaro.madrasatiApp.student.recyclerview.ViewBinder;
import com.norvaro.madrasatiApp.teacher.teachersubjects.TrackLessonContents.viewControllers.TrackLessonContentsActivity_;
import com.norvaro.madrasatiApp.teacher.teachersubjects.TrackStudents.viewControllers.TrackStudentsActivity_;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EView;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

@EView
public class TeacherTracksListRow extends LinearLayout implements ViewBinder<Object> {

    Context context;

    @SystemService
    LayoutInflater mLayoutInflater;
    private ProgressDialog pd;
    AlertDialog.Builder builder;
    AlertDialog alertDialog;

    @ViewById(R.id.title)
    protected TextView title;
    @ViewById(R.id.description)
    protected TextView description;
    @ViewById(R.id.type)
    protected TextView type;
    @ViewById(R.id.progress_bar)
    protected DonutProgress progress_bar;

    /**
     * Holds the item from the last bindViews call; both click handlers read it, so they depend on
     * a bind having happened first.
     */
    TTrack tTrack;

    public TeacherTracksListRow(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        Init();
    }

    private void Init() {

    }

    public TeacherTracksListRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        Init();
    }

    @Override
    public void bindViews(Object item, int position) {
        // The adapter's item is cast to TTrack; a null item returns early and leaves the previous
        // texts in place.
        tTrack = (TTrack) item;

        if (tTrack == null)
            return;
        title.setText(tTrack.getS_title());
        description.setText(tTrack.getS_description());
        // The label is hidden for other tracks because a recycled row may have shown it before.
        if (tTrack.isB_is_default()) {
            type.setText("المسار الإفتراضي");
            type.setVisibility(View.VISIBLE);
        } else
            type.setVisibility(View.GONE);

        // The percentage is truncated to an int for the ring, e.g. 67.9 shows as 67.
        progress_bar.setProgress((int) tTrack.getTrackProgressPercentage());
    }

    @Click(R.id.root)
    protected void root() {
        TrackLessonContentsActivity_.intentBuilder(getContext()).title(tTrack.getS_title())
                .trackId(tTrack.getmPk_i_id()).start();
    }

    @Click(R.id.track_students_layout)
    protected void track_students_layout() {
        TrackStudentsActivity_.intentBuilder(getContext()).title(tTrack.getS_title())
                .trackId(tTrack.getmPk_i_id()).start();
    }
}
