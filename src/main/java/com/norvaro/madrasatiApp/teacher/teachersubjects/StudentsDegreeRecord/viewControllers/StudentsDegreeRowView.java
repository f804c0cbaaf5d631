/*
 * Shows one student's name, classroom, degree text and degree as a list row, and opens a chart
 * screen for that student when tapped. bindItem stores the item that a later tap uses. The
 * ViewBinder setters pass their arguments on to the matching ViewBinders helpers.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.CircleImageView;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model.StudentsDegree;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

public class StudentsDegreeRowView extends LinearLayout  implements ViewBinder<Object>, View.OnClickListener
{
    protected CircleImageView avatarView;
    protected TextView nameView;
    protected TextView classroomView;
    protected TextView degreeTextView;
    protected TextView degreeView;

    LayoutInflater inflater;
    StudentsDegree studentsDegree;
    Context context;

    public StudentsDegreeRowView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.context = context;
        // Both constructors end in init, so the row handles taps whichever one is used.
        init();
    }

    public StudentsDegreeRowView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A tap only does something when the row's context is a StudentsDegreeRecordListActivity,
        // because the chart screen also takes that activity's degree settings. In any other
        // context the tap is ignored.
        if(getContext() instanceof StudentsDegreeRecordListActivity) {
            StudentsDegreeBarchart_.intentBuilder(getContext())
                    .withStudentsDegree(studentsDegree)
                    .withDegreeSettings(((StudentsDegreeRecordListActivity) getContext()).settings)
                    .start();
        }
    }

    @Override
    public void bindItem(Object item, int position) {
        // onClick uses the item kept here. A null item returns before any text is set.
        studentsDegree = (StudentsDegree) item;
        if(studentsDegree == null) return;


            nameView.setText(studentsDegree.getStudentName());
            classroomView.setText(studentsDegree.getClassroomName());
            // A missing degree text is shown as an empty string.
            degreeTextView.setText(studentsDegree.getDegreeText() == null ? "" : studentsDegree.getDegreeText());
            // Appending "" turns the degree into a String, so setText never takes it as a string
            // resource id the way it would take an int.
            degreeView.setText(studentsDegree.getDegree() + "");
    }



    /**
     * Each ViewBinder setter below passes this row and its argument to the ViewBinders helper of
     * the same name.
     */
    @Override
    public void setAdapter(BindingAdapter adapter) {
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setItemListener(BaseFragment itemCallback) {
        ViewBinders.bindItemListener(this, itemCallback);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout selectionCallback) {
        ViewBinders.bindSelectionListener(this, selectionCallback);
    }

    @Override
    public void setActionListener(PositionCallback actionCallback) {
        ViewBinders.bindActionListener(this, actionCallback);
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
