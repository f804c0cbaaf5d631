/*
 * Row view for one class room in a list. bindItem stores the ClassRoomList item and writes its
 * name, breadcrumb and three counts into the text views. A tap on the row builds the schedule
 * calendar fragment for that room's id and hands it to the host activity, found by testing the
 * type of the Context the view was built with. The remaining ViewBinder methods pass this view and
 * their argument on to the ViewBinders helpers.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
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
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.ClassRoomList;
import com.norvaro.madrasatiApp.principle.homePrinciple.HomePrincipleActivity;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.teacher.homeTeacher.TeacherHomeActivity;

public class ClassRoomItemView extends LinearLayout implements ViewBinder<Object>,View.OnClickListener  {
    protected TextView nameView;
    protected TextView breadcrumbView;
    protected TextView subjectsView;
    protected TextView teachersView;
    protected TextView studentsView;
    LayoutInflater inflater;
    /**
     * Last item given to bindItem; null until the first bind, and onClick reads it to get the room
     * id.
     */
    ClassRoomList classRoom;

    /**
     * Kept from the constructor so onClick can test which home activity hosts the row.
     */
    Context context;

    public ClassRoomItemView(Context context, AttributeSet attrs) {
        // Passes 0 as defStyleAttr, so no default style attribute applies.
        this(context, attrs, 0);
    }

    public ClassRoomItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        init();

    }

    private void init() {
        // The row itself is the click target, and onClick does nothing until bindItem has set
        // classRoom.
        this.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (classRoom == null) return;
        // Navigation works only when the host is the student, teacher or principal home activity.
        // Any other context ignores the click.
        if (context instanceof HomeStudentActivity) {
            // Each branch builds the same fragment from the room id and passes it with the tag
            // SchoolScheduleFragment; only the cast to the host activity differs.
            SchoolScheduleCalendarFragment.SchoolScheduleCalendarFragmentBuilder schoolScheduleCalendarFragmentBuilder = SchoolScheduleCalendarFragment.builder();
            schoolScheduleCalendarFragmentBuilder.setClassRoomId(classRoom.getId());
            SchoolScheduleFragment schoolScheduleFragment = schoolScheduleCalendarFragmentBuilder.build();
            ((HomeStudentActivity) context).showFragment(schoolScheduleFragment, "SchoolScheduleFragment");
        } else if (context instanceof TeacherHomeActivity) {
            SchoolScheduleCalendarFragment.SchoolScheduleCalendarFragmentBuilder schoolScheduleCalendarFragmentBuilder = SchoolScheduleCalendarFragment.builder();
            schoolScheduleCalendarFragmentBuilder.setClassRoomId(classRoom.getId());
            SchoolScheduleFragment schoolScheduleFragment = schoolScheduleCalendarFragmentBuilder.build();
            ((TeacherHomeActivity) context).showFragment(schoolScheduleFragment, "SchoolScheduleFragment");
        } else if (context instanceof HomePrincipleActivity) {
            SchoolScheduleCalendarFragment.SchoolScheduleCalendarFragmentBuilder schoolScheduleCalendarFragmentBuilder = SchoolScheduleCalendarFragment.builder();
            schoolScheduleCalendarFragmentBuilder.setClassRoomId(classRoom.getId());
            ((HomePrincipleActivity) context).showFragment(schoolScheduleCalendarFragmentBuilder.build(), "SchoolScheduleFragment");
        }

    }

    @Override
    public void bindItem(Object item, int position) {
        // The cast throws ClassCastException for items of any other type; a null item clears
        // classRoom, which turns clicks off, and leaves the texts as they were.
        classRoom = (ClassRoomList) item;
        if (classRoom == null) return;
        nameView.setText(classRoom.getClassroomName());
        breadcrumbView.setText(classRoom.getBreadcrumb());
        // Appending an empty string turns each count into text, so the CharSequence overload of
        // setText is used rather than setText(int), which expects a string resource id.
        subjectsView.setText(classRoom.getSubjectsCount() + "");
        teachersView.setText(classRoom.getTeachersCount() + "");
        studentsView.setText(classRoom.getStudentsCount() + "");
    }



    /********************************************************************************
     * Other
     *******************************************************************************/

    @Override
    public void setAdapter(BindingAdapter adapter) {
        // Each setter below passes this view with its argument to the matching ViewBinders helper
        // and stores nothing itself.
        ViewBinders.bindAdapter(this, adapter);

    }

    @Override
    public void setItemListener(BaseFragment baseFragment) {
        ViewBinders.bindItemListener(this, baseFragment);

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
