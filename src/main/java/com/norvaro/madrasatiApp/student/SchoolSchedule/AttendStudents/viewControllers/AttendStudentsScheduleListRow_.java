package com.norvaro.madrasatiApp.student.SchoolSchedule.AttendStudents.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

/**
 * Row for one student. Its view fields are assigned once, after inflation.
 */
public final class AttendStudentsScheduleListRow_
    extends AttendStudentRowBase
    implements i.a.a.c.a_2, i.a.a.c.b_2
{

    /**
     * Makes onFinishInflate bind the subviews and the click listener only once, even if it is
     * called again.
     */
    private boolean viewsBound = false;
    private final i.a.a.c.c_2 lifecycleHelper = new i.a.a.c.c_2();

    public AttendStudentsScheduleListRow_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInjection();
    }

    private void initInjection() {
        // This row's helper is swapped in only for the registration call, and the previous one is
        // restored right after.
        i.a.a.c.c_2 previousNotifier = i.a.a.c.c_2.a(lifecycleHelper);
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        i.a.a.c.c_2.a(previousNotifier);
    }

    /**
     * View that was found by a call to {@link #findViewById(int)}, if any.
     *
     * @param id the id
     * @return the view
     */
    @Override
    public <T extends View> T a(int id) {
        return findViewById(id);
    }

    /**
     * Binds the views once, after the layout has been inflated.
     */
    @Override
    public void onFinishInflate() {
        if (!viewsBound) {
            viewsBound = true;
            lifecycleHelper.a((i.a.a.c.a_2) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void a(i.a.a.c.a_2 views) {
        nameView = ((TextView) views.a(R.id.tv_name));
        pathView = ((TextView) views.a(R.id.tv_path));
        statusView = ((TextView) views.a(R.id.tv_attend_status_name));
        notesView = ((TextView) views.a(R.id.tv_nots));
        typeIcon = ((ImageView) views.a(R.id.img_type));
        View view;
        // A tap anywhere on the root goes to onRowClick, which does nothing in
        // AttendStudentRowBase.
        view = views.a(R.id.root);
        if (view!= null) {
            view.setOnClickListener(new RowClickListener(this));
        }
    }

    public AttendStudentsScheduleListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjection();
    }

}
