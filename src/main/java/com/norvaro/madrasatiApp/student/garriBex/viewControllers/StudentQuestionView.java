/*
 * List row that summarises one question thread and opens its chat when tapped. bindItem fills the
 * title, teacher name and subject, using an Arabic placeholder whenever a value is null or empty.
 * When hosted by TeacherHomeActivity it relabels the role line and shows the student's name in
 * place of the teacher's. onItemClick reuses the item saved by bindItem to start
 * activityTeacherQuestions_ with ids chosen by whether the host is HomeStudentActivity; the
 * ViewBinder setters only delegate to ViewBinders.
 */
package com.norvaro.madrasatiApp.student.garriBex.viewControllers;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.student.garriBex.model.TQuestion;
import com.norvaro.madrasatiApp.teacher.homeTeacher.TeacherHomeActivity;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

public class StudentQuestionView extends LinearLayout implements ViewBinder<TQuestion> {
    /**
     * Bound from the row layout before bindItem; this class never assigns them.
     */
    TextView titleView, teacherNameView, subjectNameView, roleLabel;

    /**
     * Set by bindItem and read by onItemClick, so a tap depends on the row having been bound
     * first.
     */
    TQuestion question;
    int position;

    public StudentQuestionView(Context context) {
        super(context);
    }


    public StudentQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void bindItem(TQuestion question, int position) {
        this.question = question;
        this.position = position;

        // TextUtils.isEmpty treats null and zero-length text alike, so a title missing from the
        // response and a blank one both show the placeholder.
        titleView.setText(TextUtils.isEmpty(question.getQuestionTitle()) ? "غير متوفر حاليا" : question.getQuestionTitle());
        teacherNameView.setText(TextUtils.isEmpty(question.getTeacherName()) ? "غير متوفر حاليا" : question.getTeacherName());
        subjectNameView.setText(TextUtils.isEmpty(question.getSubjectName()) ? "غير متوفر حاليا" : question.getSubjectName());


        // Teachers see the student's name instead of the teacher's
        if (getContext() instanceof TeacherHomeActivity)
        {
            // Runs after the generic texts, so the student name replaces the teacher name set
            // above; on other hosts roleLabel keeps whatever text it already had.
            roleLabel.setText("الطالب :");
            teacherNameView.setText(TextUtils.isEmpty(question.getStudentName()) ? "غير متوفر حاليا" : question.getStudentName());
        }
    }


    public StudentQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(BindingAdapter adapter) {
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setItemListener(BaseFragment listener) {
        ViewBinders.bindItemListener(this, listener);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout listener) {
        ViewBinders.bindSelectionListener(this, listener);
    }

    @Override
    public void setActionListener(PositionCallback listener) {
        ViewBinders.bindActionListener(this, listener);
    }

    @Override
    public void setCallback(HelperCallback listener) {
        ViewBinders.bindCallback(this, listener);
    }

    @Override
    public void setFlag(boolean flag) {
        ViewBinders.bindFlag(this, flag);
    }

    /**
     * Requires bindItem to have run first. In the student home, teacherId and teacherName carry the
     * teacher. From any other host they carry the student, so the chat always names the other
     * party. questionId gets the numeric id and parentId gets the _Enc id of the same question.
     */
    public void onItemClick() {
        // isStudent is true only under HomeStudentActivity; a teacher home or any other host opens
        // the chat with isStudent false.
        activityTeacherQuestions_.builder(getContext())
                .isStudent(getContext() instanceof HomeStudentActivity)
                .classRoomId(question.getClassRoomId_Enc())
                .questionId(question.getId()).encryptedQuestionId(question.getId_Enc())
                .subjectId(question.getSubjectId_Enc())
                .teacherId(getContext() instanceof HomeStudentActivity ? question.getTeacherId_Enc() : question.getStudentId_Enc())
                .question(question.getQuestionTitle())
                .teacherName(getContext() instanceof HomeStudentActivity ? question.getTeacherName() : question.getStudentName())
                .start();
    }
}
