/*
 * Screen contract that receives a task-list response whose items are exams.
 */
package app.ui.examassignments;

import com.norvaro.madrasatiApp.common.controller.ErrorCallback;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Exam;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.MyTasksBaseResponse;

public interface MyTasksExamsView extends ErrorCallback {
    void showMyTaskExams(MyTasksBaseResponse<Exam> myTasksBaseResponse);
}
