/*
 * A list row that shows one subject's name, degree text and total degree. A tap opens
 * SubjectGradesBarchart_ with that subject. bindItem stores the item for the click handler, and
 * the ViewBinder setters pass their arguments on to ViewBinders.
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
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model.SubjectGrades;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

import me.grantland.widget.AutofitTextView;

public class SubjectGradesItemView extends LinearLayout
        implements ViewBinder<Object>, android.view.View.OnClickListener{

    Context context;
    protected AutofitTextView subjectNameView;
    protected TextView degreeTextView;
    protected TextView totalDegreeView;
    LayoutInflater inflater;
    /**
     * The last bound item, sent to the chart screen on click. It is null before the first bind or
     * after a null item.
     */
    SubjectGrades subjectGrades;

    /**
     * Each constructor makes the row its own click listener, so a tap anywhere on it opens the
     * chart.
     */
    public SubjectGradesItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setupClickListener();
    }

    public SubjectGradesItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setupClickListener();
    }

    /**
     * These setters only call the matching ViewBinders helper with this row.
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
        // The chart activity reads this value back from the subjectGrades extra, so a null here
        // arrives there as null.
        SubjectGradesBarchart_.intentBuilder(getContext())
                .putSubjectGrades(subjectGrades)
                .start();
    }

    @Override
    public void bindItem(Object object, int pos) {
        // The cast throws for any item that is not a SubjectGrades. A null item returns early and
        // leaves a recycled row showing its previous texts.
        subjectGrades = (SubjectGrades) object;
        if (subjectGrades == null)
            return;

        subjectNameView.setText(subjectGrades.getSubjectName());
        // A null degree text is shown as empty, and the total becomes text by string
        // concatenation.
        degreeTextView.setText(subjectGrades.getDegreeText() == null ? "" : subjectGrades.getDegreeText());
        totalDegreeView.setText("" + subjectGrades.getTotalDegree());
    }
}
