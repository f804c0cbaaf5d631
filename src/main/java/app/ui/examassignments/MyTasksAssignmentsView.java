/*
 * Screen contract that receives a task-list response whose items are assignments, with errors
 * reported through the inherited callback.
 */
package app.ui.examassignments;

import com.norvaro.madrasatiApp.common.controller.ErrorCallback;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Assignment;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.MyTasksBaseResponse;

public interface MyTasksAssignmentsView extends ErrorCallback {
    void showMyTaskAssignments(MyTasksBaseResponse<Assignment> myTasksBaseResponse);
}
