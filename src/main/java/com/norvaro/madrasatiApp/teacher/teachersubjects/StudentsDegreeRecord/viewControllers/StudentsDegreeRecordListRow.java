/*
 * A list row that shows a student's name, classroom, evaluation text and total degree, and opens
 * that student's bar chart when tapped. bindViews stores the bound StudentsDegree, and onClick
 * reads it back. onClick passes the degree settings held by the hosting
 * StudentsDegreeRecordListActivity to the chart screen.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.viewControllers;

import android.app.ProgressDialog;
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
public class StudentsDegreeRecordListRow extends LinearLayout implements ViewBinder<Object>, View.OnClickListener {



    @ViewById(R.id.tv_name)
    protected TextView tv_name;

    @ViewById(R.id.tv_path)
    protected TextView tv_path;

    @ViewById(R.id.total_degree_txtview)
    protected TextView total_degree_txtview;

    @ViewById(R.id.iv_image_student)
    protected CircleImageView iv_image_student;


    @ViewById(R.id.evaluation_txtview)
    protected TextView evaluation_txtview;

    /**
     * Set by bindViews and read by onClick. It is null until the first bind, and it stays null if
     * the bound object was null.
     */
    StudentsDegree studentsDegree;




    ProgressDialog pDialog;

    private ProgressDialog pd;



    Context context;

    /**
     * Both constructors call Init, so the row is clickable whichever one inflation uses.
     */
    public StudentsDegreeRecordListRow(Context context, AttributeSet attrs,
                                       int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        this.context = context;
        Init();
    }

    public StudentsDegreeRecordListRow(Context context, AttributeSet attrs) {

        super(context, attrs);
        this.context = context;
        Init();

    }

    @SystemService
    LayoutInflater mLayoutInflater;


    private void Init() {

        setOnClickListener(this);

    }

    @Override
    public void bindViews(Object dataObject, int position) {

        studentsDegree = (StudentsDegree) dataObject;


        // A null item returns early and leaves the previously bound texts in place.
        if (studentsDegree == null)
            return;


        tv_name.setText(studentsDegree.getStudentName());
        tv_path.setText(studentsDegree.getClassroomName());

        // A missing evaluation text is shown as an empty string.
        evaluation_txtview.setText(studentsDegree.getDegreeText() == null ?"":studentsDegree.getDegreeText());

        // The degree is turned into a string by concatenation before being shown.
        total_degree_txtview.setText(studentsDegree.getDegree()+"");

    }

    @Override
    public void onClick(View v) {


        // The chart is opened only when the row sits in StudentsDegreeRecordListActivity, because
        // the settings are read from that activity's field.
        if (getContext() instanceof StudentsDegreeRecordListActivity)
        {

            StudentsDegreeBarchart_.intentBuilder(getContext())
                    .withStudentsDegree(studentsDegree)
                    .withDegreeSettings(((StudentsDegreeRecordListActivity) getContext()).settings)
                    .start();

        }

    }
}
