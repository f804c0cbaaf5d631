/*
 * A checkable list row that displays either a ClassRoom or a StudentForClassRoom and keeps its
 * checkbox in step with selection lists held by StudentClassRoomListActivity. bindViews stores the
 * current item and its kind in fields, sets the checkbox from the host's lists, and then attaches
 * the change listener. A tap anywhere on the row flips the checkbox, which fires that listener to
 * add or remove the bound item. The listener reads those fields, so it always acts on the item
 * most recently bound to this row; outside that activity, rows never show as checked and toggles
 * update nothing.
 */
package com.norvaro.madrasatiApp.teacher.teacherassignment.viewController;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.recyclerview.ViewBinder;
import com.norvaro.madrasatiApp.teacher.teacherassignment.model.ClassRoom;
import com.norvaro.madrasatiApp.teacher.teacherassignment.model.StudentForClassRoom;

import java.util.ArrayList;

import org.androidannotations.annotations.EView;
import org.androidannotations.annotations.ViewById;

@EView
public class StudentClassRoomListRow extends LinearLayout implements ViewBinder<Object>,View.OnClickListener {
    @ViewById(R.id.cbox)
    protected CheckBox cbox;
    @ViewById(R.id.tv_name)
    protected TextView tv_name;
    @ViewById(R.id.tv_subject_name)
    protected TextView tv_subject_name;
    /**
     * The last bound item and its kind, set by bindViews and read by the change listener to decide
     * which selection list to update.
     */
    ClassRoom classRoom;
    StudentForClassRoom studentForClassRoom;
    boolean ISClassRoom = false;
    /**
     * Kept so the row can cast its host to StudentClassRoomListActivity when it reads or changes
     * the selection.
     */
    Context context;
    public StudentClassRoomListRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        Init();
    }

    public StudentClassRoomListRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        Init();
    }

    private void Init() {
        // Combined with onClick, this makes a tap anywhere on the row act like a tap on the
        // checkbox.
        setOnClickListener(this);
    }

    @Override
    public void bindViews(Object item, int position) {
        // The listener is detached before the reset. Otherwise, clearing a recycled row would
        // remove its previous item from the selection. Every bind shows whether the item is selected.
        cbox.setOnCheckedChangeListener(null);
        cbox.setChecked(isSelected(item));
        cbox.setOnCheckedChangeListener(toggleButtonChangeListener);
        // The second text line is hidden for both item kinds.
        tv_subject_name.setVisibility(View.GONE);
        if(item instanceof  ClassRoom) {
            classRoom = (ClassRoom) item;
            ISClassRoom = true;
            tv_name.setText(classRoom.getClassroomName());
        }else  if(item instanceof  StudentForClassRoom) {
            ISClassRoom = false;
            studentForClassRoom = (StudentForClassRoom) item;
            tv_name.setText(studentForClassRoom.getValue());
        }

    }

    /**
     * Membership uses the lists' contains, so it relies on the models' equals; a null list or
     * another host gives false.
     */
    private boolean isSelected(Object item) {
        if (!(context instanceof StudentClassRoomListActivity)) {
            return false;
        }
        StudentClassRoomListActivity listActivity = (StudentClassRoomListActivity) context;
        if (item instanceof ClassRoom) {
            return listActivity.selectedClassRooms != null && listActivity.selectedClassRooms.contains(item);
        }
        if (item instanceof StudentForClassRoom) {
            return listActivity.selectedStudents != null && listActivity.selectedStudents.contains(item);
        }
        return false;
    }

    /**
     * Acts only when the row's context is StudentClassRoomListActivity. In any other host,
     * toggles change nothing. The selection list is created on first use.
     */
    final CompoundButton.OnCheckedChangeListener toggleButtonChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if(context instanceof  StudentClassRoomListActivity)
            {
                StudentClassRoomListActivity listActivity = ((StudentClassRoomListActivity)context);
                // The list is chosen by the kind stored in bindViews, and the checkbox's current
                // state decides whether the item is added or removed.
                if (ISClassRoom) {
                    if (listActivity.selectedClassRooms==null)
                    {
                        listActivity.selectedClassRooms=new ArrayList<ClassRoom>();
                    }
                    if (!cbox.isChecked()) {
                        listActivity.selectedClassRooms.remove(classRoom);
                    } else {
                        listActivity.selectedClassRooms.add(classRoom);
                    }
                }else
                {
                    if (listActivity.selectedStudents==null)
                    {
                        listActivity.selectedStudents=new ArrayList<StudentForClassRoom>();
                    }
                    if (!cbox.isChecked()) {
                        listActivity.selectedStudents.remove(studentForClassRoom);
                    } else {
                        listActivity.selectedStudents.add(studentForClassRoom);
                    }
                }
            }
        }
    };
    @Override
    public void onClick(View view) {
        // setChecked fires the listener attached in bindViews, so the selection list updates the
        // same way as a direct checkbox tap.
        if (cbox.isChecked()) {
            cbox.setChecked(false);
        }else {
            cbox.setChecked(true);
        }
    }
}
