/*
 * A list row that shows one student's name, classroom, degree text, total degree, degree and
 * percentage. The adapter hands each row its item through bindItem, which also keeps that item for
 * the click handler. A tap starts the activity built by SubjectDegreeListActivity_ with the bound
 * student. The ViewBinder setters pass their arguments on to ViewBinders.
 */
package com.norvaro.madrasatiApp.principle.StudentsDegrees.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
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

public class StudentsDegreeItemView extends LinearLayout
        implements ViewBinder<Object>, android.view.View.OnClickListener{

    Context context;
    protected TextView nameView;
    protected TextView classroomView;
    protected TextView degreeTextView;
    protected TextView totalDegreeView;
    protected TextView degreeView;
    protected TextView percentageView;
    protected CircleImageView avatarView;
    LayoutInflater inflater;
    /**
     * Item from the latest bindItem call, which onClick passes on. It is null before the first
     * bind or after a null item.
     */
    StudentsDegree student;

    /**
     * Each constructor makes the row its own click listener, so a tap anywhere on it runs onClick.
     */
    public StudentsDegreeItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setupClickListener();
    }

    public StudentsDegreeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setupClickListener();
    }

    /**
     * The ViewBinder setters here do nothing beyond calling the matching ViewBinders helper with
     * this row.
     */
    @Override
    public void setAdapter(BindingAdapter adapter) {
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
    public void setFlag(boolean state) {
        ViewBinders.bindFlag(this, state);
    }
    private void setupClickListener() {
        this.setOnClickListener(this);
    }

    @Override
    public void onClick(android.view.View view) {
        // Passes whichever item was bound last, which may be null.
        SubjectDegreeListActivity_.createBuilder(getContext())
                .setStudentsDegree(student)
                .start();
    }

    @Override
    public void bindItem(Object object, int pos) {
        // The cast throws ClassCastException for any item that is not a StudentsDegree. A null
        // item returns early and leaves a recycled row showing its previous texts.
        student = (StudentsDegree) object;
        if (student == null)
            return;

        nameView.setText(student.getStudentName());
        classroomView.setText(student.getClassroomName());
        // A null degree text is shown as an empty string.
        degreeTextView.setText(student.getDegreeText() == null ? "" : student.getDegreeText());
        // The numbers become text by string concatenation, and the percentage gets a % sign
        // appended.
        totalDegreeView.setText(student.getTotalDegree() + "");
        degreeView.setText(student.getDegree() + "");
        percentageView.setText(student.getDegreePercentage() + "%");
    }
}
