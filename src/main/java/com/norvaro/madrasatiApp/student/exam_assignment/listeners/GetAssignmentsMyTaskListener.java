/*
 * Callback for a my-tasks request that delivers assignments wrapped in a MyTasksBaseResponse typed
 * by Assignment, rather than as a bare list.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.listeners;

import com.norvaro.madrasatiApp.common.controller.BaseApiListener;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Assignment;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.MyTasksBaseResponse;

public interface GetAssignmentsMyTaskListener extends BaseApiListener {
    void getAssignmentsListSuccess(MyTasksBaseResponse<Assignment> assignmentObj);

}
