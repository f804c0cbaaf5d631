/*
 * A list row view that shows one classroom's name, breadcrumb and subject, teacher and student
 * counts, and opens that classroom's schedule when tapped. bindViews stores the item in
 * classRoomList, which onClick later reads, so a row whose last bind was null ignores taps. A tap
 * builds a SchoolScheduleFragment for the classroom id and hands it to whichever of the two home
 * activities holds the row; any other context does nothing.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.ClassRoomList;
import com.norvaro.madrasatiApp.student.homeStudent.HomeActivity;
import com.norvaro.madrasatiApp.student.recyclerview.ViewBinder;
import com.norvaro.madrasatiApp.teacher.homeTeacher.HomeTeacherActivity;

import org.androidannotations.annotations.EView;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

@EView
public class SchoolScheduleClassroomListRow extends LinearLayout implements ViewBinder<Object>, View.OnClickListener {
    /**
     * Kept so onClick can tell which activity hosts the row.
     */
    Context context;

    @ViewById(R.id.tv_name)
    protected TextView tv_name;

    @ViewById(R.id.total_courses)
    protected TextView total_courses;

    @ViewById(R.id.total_teachers)
    protected TextView total_teachers;

    @ViewById(R.id.total_students)
    protected TextView total_students;
    @ViewById(R.id.chapter_commander)
    protected TextView chapter_commander;

    @SystemService
    LayoutInflater mLayoutInflater;

    /**
     * Last bound item, shared between bindViews and onClick.
     */
    ClassRoomList classRoomList;

    public SchoolScheduleClassroomListRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        Init();
    }

    public SchoolScheduleClassroomListRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Init();
    }

    private void Init() {
        // The whole row is the tap target, not a single child view.
        setOnClickListener(this);
    }

    @Override
    public void bindViews(Object item, int position) {
        // A null item passes the cast, leaves the old texts shown and disables clicks.
        classRoomList = (ClassRoomList) item;
        if (classRoomList == null)
            return;


        tv_name.setText(classRoomList.getClassroomName());
        chapter_commander.setText(classRoomList.getBreadcrumb());
        // String concatenation turns the count into text, so setText gets a CharSequence rather
        // than a number.
        total_courses.setText("" + classRoomList.getSubjectsCount());
        total_teachers.setText("" + classRoomList.getTeachersCount());
        total_students.setText("" + classRoomList.getStudentsCount());

    }

    @Override
    public void onClick(View view) {
        if (classRoomList == null)
            return;
        // Both branches build the same fragment and tag; only the host activity type differs.
        if (context instanceof HomeActivity) {
            SchoolScheduleFragment SchoolScheduleFragment = SchoolScheduleFragment_
                    .builder()
                    .ClassRoomId(classRoomList.getId())
                    .build();
            ((HomeActivity) context).addFragement(SchoolScheduleFragment, "SchoolScheduleFragment");

        } else if (context instanceof HomeTeacherActivity) {
            SchoolScheduleFragment SchoolScheduleFragment = SchoolScheduleFragment_
                    .builder()
                    .ClassRoomId(classRoomList.getId())
                    .build();
            ((HomeTeacherActivity) context).addFragement(SchoolScheduleFragment, "SchoolScheduleFragment");
        }

    }
}
