/*
 * Callback for assignment requests. One method receives a loaded list. Two overloads receive a
 * single assignment's details, either as the student Assignment or the teacher TeacherAssignment,
 * chosen by the argument's static type.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.listeners;

import com.norvaro.madrasatiApp.common.controller.BaseApiListener;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Assignment;
import com.norvaro.madrasatiApp.teacher.teacherassignment.model.TeacherAssignment;

import java.util.List;

public interface GetAssignmentsListener extends BaseApiListener {
    void getAssignmentsListSuccess(List<Assignment> listAssignment);
    void getAssigmentInfoSuccess(Assignment assignmentInfo);
    void getAssigmentInfoSuccess(TeacherAssignment assignmentInfo);
}
