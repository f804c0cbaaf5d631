/*
 * Renders one student row in the track-students list. The adapter calls bindViews with each item;
 * it casts the item to TTrackStudents and writes the full name, classroom name and goal progress
 * into the injected views. Both constructors keep the context and call Init, which currently has
 * an empty body. The row-click handler on root is registered but does nothing. The dialog and
 * inflater fields are declared but not used by the methods shown.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TrackStudents.viewControllers;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.recyclerview.ViewBinder;
import com.norvaro.madrasatiApp.teacher.teachersubjects.TrackStudents.model.TTrackStudents;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EView;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

@EView
public class TrackStudentsListRow extends LinearLayout implements ViewBinder<Object> {


    @SystemService
    LayoutInflater mLayoutInflater;
    Context context;
    @ViewById(R.id.sdvImage)
    protected SimpleDraweeView sdvImage;

    @ViewById(R.id.title)
    protected TextView title;
    @ViewById(R.id.class_path)
    protected TextView class_path;

    @ViewById(R.id.progress_bar)
    protected DonutProgress progress_bar;


    TTrackStudents tTrackStudents;



    private ProgressDialog pd;

    AlertDialog.Builder builder;
    AlertDialog alertDialog;




    public TrackStudentsListRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        Init();
    }

    public TrackStudentsListRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Init();
    }

    @Override
    public void bindViews(Object object, int position) {

        // The cast throws if the adapter passes an item of another type. A null item passes the
        // cast and leaves the previous values on screen because of the early return.
        tTrackStudents = (TTrackStudents) object;

        if (tTrackStudents == null) {
            return;
        }

        title.setText(tTrackStudents.getFullName());
        // The cast to int truncates the progress value before it goes to the donut view.
        progress_bar.setProgress((int) tTrackStudents.getDefaultTracksGoalProgress());
        class_path.setText(tTrackStudents.getClassroomName());

    }

    private void Init() {

    }

    @Click(R.id.root)
    protected void root() {

    }


}
