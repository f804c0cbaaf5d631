/*
 * A list row that shows one activity's name, lecture path and start and end times, and forwards
 * the adapter's binder hooks to ViewBinders. The widget fields are protected and filled by a
 * subclass after inflation. bindItem writes into them each time the adapter recycles the row. Both
 * constructors keep the context and create session preferences.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleProjects.viewControllers;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

import com.norvaro.madrasatiApp.common.DateFormatter;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Activity;

import java.util.Locale;

import me.grantland.widget.AutofitTextView;

public class ScheduleProjectRowView extends LinearLayout implements ViewBinder<Object> {

    protected AutofitTextView fromDateView;
    protected AutofitTextView toDateView;
    protected AutofitTextView titleView;
    protected AutofitTextView teacherNameView;
    protected AutofitTextView pathView;
    protected TextView typeView;
    protected ImageView typeImageView;
    /**
     * Holds the item from the last bind.
     */
    Activity project;
    SessionPrefs prefs;
    Context context;

    public ScheduleProjectRowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initPrefs();
    }

    private void initPrefs() {

        prefs = new SessionPrefs(context);
    }

    /**
     * The item must be a Activity, or the cast throws ClassCastException. A null item
     * returns early and leaves the texts from the previous bind in place.
     */
    @Override
    public void bindItem(Object item, int position) {
        project = (Activity) item;
        if (project == null) {
            return;
        }

        // Html.fromHtml turns markup in the name and path into styled text instead of showing the
        // tags.
        titleView.setText(Html.fromHtml(project.getName()));
        pathView.setText(Html.fromHtml(project.getLecturePath()));
        if (project.getStartTime() != null) {
            // The pattern, Arabic locale and Hijri flag are set right before each format call. In
            // the pattern, hh is the 12-hour clock and a is the AM/PM marker, so a time in the
            // evening shows as its 12-hour value with a PM marker.
            DateFormatter dateFormatter = DateFormatter.getInstance();
            dateFormatter.setPattern("yyyy-MM-dd hh:mm a");
            dateFormatter.setLocale(new Locale("ar"));
            dateFormatter.setHijri(true);
            String fromDate = dateFormatter.format(project.getStartTime());
            fromDateView.setText(fromDate);
        } else {

            // A row without a start time shows a fixed placeholder text instead of a date, so no
            // text is left over from a recycled row.
            fromDateView.setText("غير متوفر");
        }
        if (project.getEndTime() != null) {

            // Same settings as for the start time, repeated because this branch can run when the
            // start time was null.
            DateFormatter dateFormatter = DateFormatter.getInstance();
            dateFormatter.setPattern("yyyy-MM-dd hh:mm a");
            dateFormatter.setLocale(new Locale("ar"));
            dateFormatter.setHijri(true);

            String toDate = dateFormatter.format(project.getEndTime());
            toDateView.setText(toDate);

        } else {

            toDateView.setText("غير متوفر");
        }
    }

    /**
     * Called by the row's click listener. The body is empty here, so a click does nothing unless a
     * subclass overrides it.
     */
    protected void onRowClick() {
    }

    /**
     * Each binder setter passes this row and the given object to the matching ViewBinders method.
     */
    @Override
    public void setAdapter(BindingAdapter adapter) {
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setItemListener(BaseFragment fragment) {
        ViewBinders.bindItemListener(this, fragment);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout linearLayout) {
        ViewBinders.bindSelectionListener(this, linearLayout);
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
    public void setFlag(boolean flag) {
        ViewBinders.bindFlag(this, flag);
    }

    /**
     * Matches the three-argument constructor: it stores the context and creates prefs, so both
     * paths leave the row in the same state.
     */
    public ScheduleProjectRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPrefs();

    }
}
