/*
 * Displays one school as a list row with its name, principals, stages and two teacher counts, and
 * opens the teachers screen for it on tap. bindItem keeps the item and position and fills the text
 * views, which the row_supervisor_schools_ subclass looks up after inflation, so they must be set
 * before any bind. The other setters pass their argument and this row to ViewBinders helpers.
 */
package com.norvaro.madrasatiApp.supervisor.homeSupervisor.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;
import app.supervisor.teachers.BaseTeachersFragment;
import app.supervisor.teachers.TeachersFragment;

import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.supervisor.homeSupervisor.HomeSupervisorActivity;
import com.norvaro.madrasatiApp.supervisor.homeSupervisor.model.SupervisorSchoolsSchoolList;

public class SchoolRowView extends RelativeLayout implements ViewBinder<SupervisorSchoolsSchoolList> {

    SupervisorSchoolsSchoolList school;
    TextView schoolNameTextView;
    TextView classNameTextView;
    TextView principalTextView;
    TextView teachersTextView;
    TextView supervisedTeachersTextView;
    RelativeLayout childLayout;
    int position;
    BaseFragment listener;

    public SchoolRowView(Context context) {
        super(context);

    }

    public SchoolRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bindItem(SupervisorSchoolsSchoolList item, int position) {
        this.school = item;
        this.position = position;
        this.schoolNameTextView.setText(this.school.getSchoolName());
        this.principalTextView.setText(this.school.getPrinspals());
        this.classNameTextView.setText(this.school.getStages());
        // Counts go through String.valueOf because TextView.setText with an int would treat it as
        // a string resource id.
        this.teachersTextView.setText(String.valueOf(this.school.getTeacherCount()));
        this.supervisedTeachersTextView.setText(String.valueOf(this.school.getMyTeacherCount()));
    }

    public SchoolRowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setItemListener(BaseFragment listener) {
        this.listener = listener;
    }

    /**
     * Uses the school from the last bindItem; the row's context must be HomeSupervisorActivity or
     * the cast fails.
     */
    public void showCalendar() {
        TeachersFragment.TeachersFragmentBuilder teachersFragmentBuilder = TeachersFragment.builder();
        teachersFragmentBuilder.withSchool(school);

        // Shown through the activity's showFragment under the CalendarFragment tag.
        BaseTeachersFragment fragment = teachersFragmentBuilder.build();
        ((HomeSupervisorActivity) getContext()).showFragment(fragment, "CalendarFragment");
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
    public void setActionListener(PositionCallback callback) {
        ViewBinders.bindActionListener(this, callback);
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
