/*
 * Shows one student's result as a list row (name, classroom, evaluation, degree, total and
 * percentage) and opens the subject-degree list for that student when tapped. The adapter calls
 * bindViews for each item, and it keeps the StudentsDegree in a field. onClick passes that same
 * object to SubjectDegreeListActivity_, so a row opens whatever was bound to it last.
 * AndroidAnnotations binds the @ViewById fields outside the constructors, so bindViews depends on
 * that binding having already run.
 */
package com.norvaro.madrasatiApp.principle.StudentsDegrees.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.helpers.CircleImageView;
import com.norvaro.madrasatiApp.student.recyclerview.ViewBinder;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model.StudentsDegree;

import org.androidannotations.annotations.EView;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

@EView
public class StudentsPrincipleDegreeListRow extends LinearLayout implements ViewBinder<Object>, View.OnClickListener {

    @SystemService
    LayoutInflater mLayoutInflater;
    Context context;

    @ViewById(R.id.iv_image_student)
    protected CircleImageView iv_image_student;
    @ViewById(R.id.tv_name)
    protected TextView tv_name;
    @ViewById(R.id.tv_path)
    protected TextView tv_path;
    /**
     * Holds the last item given to bindViews; onClick reads it and hands it to the next screen.
     */
    StudentsDegree studentsDegree;
    @ViewById(R.id.evaluation_txtview)
    protected TextView evaluation_txtview;
    @ViewById(R.id.total_degree_txtview)
    protected TextView total_degree_txtview;
    @ViewById(R.id.student_degree_txtview)
    protected TextView student_degree_txtview;
    @ViewById(R.id.precent_degree_txtview)
    protected TextView precent_degree_txtview;

    public StudentsPrincipleDegreeListRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        Init();
    }

    public StudentsPrincipleDegreeListRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Init();
    }

    private void Init() {
        // Registers the row as its own click handler, so a tap anywhere on the row runs onClick.
        setOnClickListener(this);
    }

    @Override
    public void bindViews(Object data, int position) {
        // An item of any other type throws ClassCastException; a null item skips every setText
        // call, so the values from an earlier bind stay on screen.
        studentsDegree = (StudentsDegree) data;
        if (studentsDegree == null) {
            return;
        }
        tv_name.setText(studentsDegree.getStudentName());
        tv_path.setText(studentsDegree.getClassroomName());
        evaluation_txtview.setText(studentsDegree.getDegreeText() == null ? "" : studentsDegree.getDegreeText());
        total_degree_txtview.setText(studentsDegree.getTotalDegree() + "");
        // Like the total, the student's degree is turned into text by appending an empty string,
        // e.g. 42 becomes "42".
        student_degree_txtview.setText(studentsDegree.getDegree() + "");
        // A percent sign is added after the percentage value, e.g. 85 becomes "85%".
        precent_degree_txtview.setText(studentsDegree.getDegreePercentage() + "%");
    }

    @Override
    public void onClick(View v) {
        // The generated builder attaches the bound record to the launch intent and starts the
        // activity from the row's own context.
        SubjectDegreeListActivity_.createBuilder(getContext()).setStudentsDegree(this.studentsDegree).start();
    }
}
