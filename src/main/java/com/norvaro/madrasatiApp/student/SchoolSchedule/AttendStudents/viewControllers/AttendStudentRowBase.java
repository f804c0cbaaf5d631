/*
 * Renders one attendance record as a list row. bindItem casts the item to AttendStudent, fills the
 * name and classroom views, and shows the status and note views only when they have text. None of
 * the view fields are assigned in this class, so a subclass must set them before bindItem runs, or
 * the setText calls throw a NullPointerException. The six listener and adapter setters each pass
 * this row to the matching ViewBinders method and keep nothing themselves.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.AttendStudents.viewControllers;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.SchoolSchedule.AttendStudents.models.AttendStudent;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

public class AttendStudentRowBase
    extends LinearLayout
    implements ViewBinder<Object>
{

    protected TextView nameView;
    protected TextView pathView;
    protected TextView statusView;
    protected TextView notesView;
    protected ImageView typeIcon;
    /**
     * Holds the item from the latest bindItem call; it is null when a null item was passed in.
     */
    AttendStudent attendStudent;
    /**
     * Set from whichever constructor ran.
     */
    android.content.Context context;

    public AttendStudentRowBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    private void initViews() {
    }

    /**
     * Bind.
     *
     * @param o        the o
     * @param position the position
     */
    @Override
    public void bindItem(Object o, int position) {
        // Any item that is not an AttendStudent throws ClassCastException here; a null item casts
        // to null and is caught by the check below.
        attendStudent = ((com.norvaro.madrasatiApp.student.SchoolSchedule.AttendStudents.models.AttendStudent)o);
        if (null == attendStudent) {
            return;
        }
        // TextUtils.isEmpty treats null as empty, so fromHtml always gets a string; the name and
        // classroom are parsed as HTML, so markup in them is rendered rather than shown.
        nameView.setText(Html.fromHtml(TextUtils.isEmpty(attendStudent.getStudentName())?"":attendStudent.getStudentName()));
        pathView.setText(Html.fromHtml(TextUtils.isEmpty(attendStudent.getClassRoomName())?"":attendStudent.getClassRoomName()));

        // This view is hidden on every bind and not only for new rows, so a row bound again with
        // an empty status drops the text from its earlier item. Example: first bound with a
        // non-empty status, then with an empty one, the view ends up GONE.
        statusView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(attendStudent.getAttendStatusName())) {

            statusView.setVisibility(View.VISIBLE);
            statusView.setText(attendStudent.getAttendStatusName());
        }

        // Same reset as the status view; a non-empty note is shown after a fixed label prefix.
        notesView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(attendStudent.getNote())) {

            notesView.setVisibility(View.VISIBLE);
            notesView.setText("ملاحظات: "+attendStudent.getNote());
        }
    }

    /**
     * Row click.
     */
    protected void onRowClick() {
    }

    /**
     * Instantiates a new Attend student row base.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public AttendStudentRowBase(Context context, AttributeSet attrs) {
        // Does the same as the three-argument constructor, so either inflation path reaches
        // initViews with context set.
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * Sets adapter.
     *
     * @param adapter the adapter
     */
    @Override
    public void setAdapter(BindingAdapter adapter) {
        // Like each setter below, this hands the row to ViewBinders instead of storing the value
        // in a field.
        ViewBinders.bindAdapter(this, adapter);
    }

    /**
     * Sets item listener.
     *
     * @param context the context
     */
    @Override
    public void setItemListener(BaseFragment context) {
        ViewBinders.bindItemListener(this, context);
    }

    /**
     * Sets selection listener.
     *
     * @param context the context
     */
    @Override
    public void setSelectionListener(BaseLinearLayout context) {
        ViewBinders.bindSelectionListener(this, context);
    }

    /**
     * Sets position callback.
     *
     * @param callback the callback
     */
    @Override
    public void setActionListener(PositionCallback callback) {
        ViewBinders.bindActionListener(this, callback);
    }

    /**
     * Sets helper callback.
     *
     * @param callback the callback
     */
    @Override
    public void setCallback(HelperCallback callback) {
        ViewBinders.bindCallback(this, callback);
    }

    /**
     * Sets flag.
     *
     * @param flag the flag
     */
    @Override
    public void setFlag(boolean flag) {
        ViewBinders.bindFlag(this, flag);
    }

}
