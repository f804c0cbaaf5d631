/*
 * Callback for exam requests: a list method plus two getExamInfoSuccess overloads taking either
 * the student Exam or the teacher TeacherExam, picked by the argument's static type.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.listeners;

import com.norvaro.madrasatiApp.common.controller.BaseApiListener;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Exam;
import com.norvaro.madrasatiApp.teacher.teacherexam.model.TeacherExam;

import java.util.List;

public interface GetExamsListener extends BaseApiListener {
    void getExamsListSuccess(List<Exam> listExams);
    void getExamInfoSuccess(Exam examInfo);
    void getExamInfoSuccess(TeacherExam examInfo);
}
