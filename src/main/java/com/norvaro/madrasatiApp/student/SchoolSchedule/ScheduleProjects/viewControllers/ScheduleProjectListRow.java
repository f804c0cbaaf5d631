/*
 * Renders one row of the schedule project list. bindViews casts the bound item to Activity, shows
 * its name and lecture path as HTML, and writes its start and end times through DateTimeUtiles
 * with a Hijri flag. A missing time shows a fixed placeholder text instead. The view fields are
 * injected by AndroidAnnotations, so bindViews can only fill them once that binding has run.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleProjects.viewControllers;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.DateTimeUtiles;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Activity;
import com.norvaro.madrasatiApp.student.recyclerview.ViewBinder;

import java.util.Locale;

import me.grantland.widget.AutofitTextView;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EView;
import org.androidannotations.annotations.ViewById;

/**
 * One row of the schedule project list, filled from a Activity by bindViews.
 */
@EView
public class ScheduleProjectListRow extends LinearLayout implements ViewBinder<Object> {

    @ViewById(R.id.img_type)
    protected ImageView img_type;
    @ViewById(R.id.type)
    protected TextView type;
    @ViewById(R.id.tv_title)
    protected AutofitTextView tv_title;
    @ViewById(R.id.tv_teacher_name)
    protected AutofitTextView tv_teacher_name;
    @ViewById(R.id.tv_path)
    protected AutofitTextView tv_path;
    @ViewById(R.id.tv_from_date)
    protected AutofitTextView tv_from_date;
    @ViewById(R.id.tv_to_date)
    protected AutofitTextView tv_to_date;

    /**
     * Holds the last item passed to bindViews, or null if that item was null.
     */
    Activity scheduleProject;
    Context context;
    UserData userData;

    private ProgressDialog pd;


    public ScheduleProjectListRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        Init();
    }

    /**
     * There is no single-argument constructor, so the row can only be built with attributes, as
     * when inflated from layout XML.
     */
    public ScheduleProjectListRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Init();
    }

    private void Init() {

        userData = new UserData(context);

    }


    /**
     * The item is cast without a type check, so the adapter must hold only Activity items
     * or null.
     */
    @Override
    public void bindViews(Object item, int pos) {
        scheduleProject = (Activity) item;

        // A null item returns before any view is touched, so the views keep whatever text an
        // earlier binding set.
        if (scheduleProject == null)
            return;

        // Html.fromHtml turns tags and entities in the name into styled text rather than showing
        // them literally.
        tv_title.setText(Html.fromHtml(scheduleProject.getName()));
        tv_path.setText(Html.fromHtml(scheduleProject.getLecturePath()));


        if (scheduleProject.getStartTime() != null) {
            // Format, locale and Hijri flag are all set on every call, so the output does not
            // depend on earlier settings on the returned instance. The 12-hour pattern with a
            // marker turns 14:05 into 02:05 PM, and Locale.ENGLISH keeps Latin digits and AM/PM.
            tv_from_date.setText(DateTimeUtiles.getInstance().setFormat("yyyy-MM-dd hh:mm a").setLocal(Locale.ENGLISH).setISHijri(true).ToString(scheduleProject.getStartTime()));
        } else {
            tv_from_date.setText("غير متوفر");
        }

        if (scheduleProject.getEndTime() != null) {
            tv_to_date.setText(DateTimeUtiles.getInstance().setFormat("yyyy-MM-dd hh:mm a").setLocal(Locale.ENGLISH).setISHijri(true).ToString(scheduleProject.getEndTime()));
        } else {
            tv_to_date.setText("غير متوفر");

        }


    }

    @Click(R.id.root)
    protected void root() {


    }


}
