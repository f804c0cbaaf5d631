/*
 * Fills one row of the teacher evaluations list from a TeacherEvaluationList item. The view fields
 * start out null and are looked up by a subclass after inflation, so bindItem only works once the
 * row has been inflated. bindItem turns the evaluation date into a relative time label, sets the
 * donut to the average degree and fills the three name labels. The listener and adapter setters
 * store the fragment or pass the argument to ViewBinders along with this view.
 */
package com.norvaro.madrasatiApp.supervisor.teacherEvaluation.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.supervisor.teacherEvaluation.model.TeacherEvaluationList;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TeacherEvaluationItemView extends RelativeLayout implements ViewBinder<TeacherEvaluationList>
{
    /**
     * Package-private so the inflating subclass can assign these views directly.
     */
    TextView timeAgo;

    DonutProgress degreeView;
    TextView teacherName;
    TextView schoolName;
    TextView surveyName;

    /**
     * Last bound item and its list position, replaced on every bindItem call.
     */
    TeacherEvaluationList evaluation;
    int position;

    BaseFragment listener;

    public TeacherEvaluationItemView(Context context) {
        super(context);
    }

    @Override
    public void bindItem(TeacherEvaluationList item, int position) {
        evaluation = item;
        this.position = position;
        // A new formatter is built on each bind. The server string is read as Riyadh local time
        // because it has no zone suffix. DateFormat.parse(String) reads from the start, so
        // trailing text such as fractional seconds is ignored.
        SimpleDateFormat oldFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        oldFormat.setTimeZone(TimeZone.getTimeZone("Asia/Riyadh"));
        Date oldDate = null;
        try {
            oldDate = oldFormat.parse(evaluation.getEvaluationDate());
        } catch (Exception e) {
            // If parsing fails, oldDate stays null and that null is what formatRelativeTime
            // receives.
            e.printStackTrace();
        }
        timeAgo.setText(AppUtils.formatRelativeTime(oldDate, new Date()));
        // intValue() drops any fraction, so an average of 87.6 is drawn as 87.
        degreeView.setProgress(evaluation.getSurveyAvgDegree().intValue());
        surveyName.setText(evaluation.getSurveyName());
        teacherName.setText(evaluation.getTeacherName());
        schoolName.setText(evaluation.getSchoolName());
    }

    public TeacherEvaluationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TeacherEvaluationItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    public void setItemListener(BaseFragment listener) {
        this.listener = listener;
    }
    @Override
    public void setAdapter(BindingAdapter adapter) {
        ViewBinders.bindAdapter(this, adapter);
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
    public void setFlag(boolean flag) {
        ViewBinders.bindFlag(this, flag);
    }
}
