/*
 * Screen contract for exams, showing one student exam, one teacher exam, or a list of student
 * exams.
 */
package app.ui.examassignments;

import com.norvaro.madrasatiApp.common.controller.ErrorCallback;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Exam;
import com.norvaro.madrasatiApp.teacher.teacherexam.model.TeacherExam;

import java.util.List;

public interface ExamsView extends ErrorCallback {
    void showExam(Exam exam);

    void showTeacherExam(TeacherExam teacherExam);

    void showExams(List<Exam> exams);
}
