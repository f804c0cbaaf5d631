/*
 * Shows one subject's grade summary as a list row and opens that subject's bar-chart screen when
 * the row is tapped. The list's adapter calls bindViews with each item, which stores the
 * SubjectGrades and fills in the name, evaluation text and total. onClick later reads that stored
 * object, so a row always opens whatever it was last bound to.
 */
package com.norvaro.madrasatiApp.principle.StudentsDegrees.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.recyclerview.ViewBinder;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model.SubjectGrades;

import me.grantland.widget.AutofitTextView;

import org.androidannotations.annotations.EView;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

@EView
public class PrincipleSubjectDegreeListRow extends LinearLayout implements ViewBinder<Object>, View.OnClickListener {

    @SystemService
    LayoutInflater mLayoutInflater;
    Context context;

    @ViewById(R.id.tv_name)
    protected AutofitTextView tv_name;
    SubjectGrades subjectGrades;
    @ViewById(R.id.evaluation_txtview)
    protected TextView evaluation_txtview;
    @ViewById(R.id.total_degree_txtview)
    protected TextView total_degree_txtview;

    public PrincipleSubjectDegreeListRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        Init();
    }

    public PrincipleSubjectDegreeListRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Init();
    }

    /**
     * Makes the whole row the click target; both constructors call this, so the listener is
     * registered whether or not a style attribute is given.
     */
    private void Init() {
        setOnClickListener(this);
    }

    @Override
    public void bindViews(Object data, int position) {
        // An item of any other type throws ClassCastException here; a null item skips every
        // setText call, so the views keep the text they had before.
        subjectGrades = (SubjectGrades) data;
        if (subjectGrades == null) {
            return;
        }
        tv_name.setText(subjectGrades.getSubjectName());
        // A missing evaluation text is shown as empty, so the previous row's value does not stay
        // on screen.
        evaluation_txtview.setText(subjectGrades.getDegreeText() == null ? "" : subjectGrades.getDegreeText());
        // Appending an empty string turns the total into text, e.g. 100 becomes "100".
        total_degree_txtview.setText(subjectGrades.getTotalDegree() + "");
    }

    @Override
    public void onClick(View v) {
        SubjectGradesBarchart_.intentBuilder(getContext()).putSubjectGrades(this.subjectGrades).start();
    }
}
