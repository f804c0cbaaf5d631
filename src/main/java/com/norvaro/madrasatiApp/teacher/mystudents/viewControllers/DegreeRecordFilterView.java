/*
 * Filter popup body that lets the teacher pick a course and a classroom, then hands the choice
 * back to the student list screen. setup must run after the spinners are bound to the inflated
 * layout, because it fills them and preselects the host's current course and classroom.
 * applySelection later writes the spinner selections into the host, triggers its refresh and
 * closes the dialog. dismiss closes it without changing anything.
 */
package com.norvaro.madrasatiApp.teacher.mystudents.viewControllers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.classRoom.PostTabClassRoomModel;
import com.norvaro.madrasatiApp.student.spinner.NiceSpinner;
import com.norvaro.madrasatiApp.student.spinner.NiceSpinnerClassRoom;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TCourses;

import java.util.List;

public class DegreeRecordFilterView  extends LinearLayout {
    /**
     * Spinner fields start null and are assigned by the subclass once its views are bound; every
     * method here dereferences them.
     */
    NiceSpinner courseSpinner;

    NiceSpinnerClassRoom classRoomSpinner;

    TextView titleView;

    AlertDialog dialog;

    List<TCourses> courses;
    List<PostTabClassRoomModel> classRooms;
    Activity activity;

    public DegreeRecordFilterView(Context context) {
        super(context);
    }

    public DegreeRecordFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DegreeRecordFilterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public void setup(AlertDialog dialog, List<TCourses> courses, List<PostTabClassRoomModel> classRooms,Activity activity) {

        this.dialog =dialog;
        this.courses=courses;
        this.classRooms=classRooms;
        this.activity=activity;


        // With a null or empty list setItems is skipped, so the spinner keeps whatever items it
        // already had.
        if ((courses!=null)&&(!courses.isEmpty()))
        courseSpinner.setItems(courses);

        if ((classRooms!=null)&&(!classRooms.isEmpty()))
        classRoomSpinner.setItems(classRooms);

        // Preselection only runs when the passed activity is the student list screen; a subject or
        // classroom id of -1 marks the placeholder entry and is not selected.
        if (activity instanceof MyStudentListActivity) {
            if ((((MyStudentListActivity) getContext()).course!=null)&&(((MyStudentListActivity) getContext()).course.getSubjectId()!=-1))
                courseSpinner.selectBySubjectId(((MyStudentListActivity) getContext()).course.getSubjectId());
            if ((((MyStudentListActivity) getContext()).classRoom!=null)&&(((MyStudentListActivity) getContext()).classRoom.getId()!=-1))
                classRoomSpinner.selectItemById(((MyStudentListActivity) getContext()).classRoom.getId());
        }

    }




    /**
     * For any other host the dialog is only closed. For the list screen the selected items,
     * possibly the -1 placeholders, become its filter, and onRefresh reloads from page one.
     */
    public void applySelection(){
        if (activity instanceof MyStudentListActivity) {
            ((MyStudentListActivity) getContext()).course=  (TCourses)courseSpinner.getSelectedItem();
            ((MyStudentListActivity) getContext()).classRoom= (PostTabClassRoomModel)classRoomSpinner.getSelectedItem();
            ((MyStudentListActivity) getContext()).onRefresh();
        }


        dialog.dismiss();
    }


    public void dismiss(){
        dialog.dismiss();
    }

}
