/*
 * Screen contract for assignments. It can show a single student assignment, a single teacher
 * assignment, or a list of student assignments, with errors going through the inherited callback.
 */
package app.ui.examassignments;

import com.norvaro.madrasatiApp.common.controller.ErrorCallback;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Assignment;
import com.norvaro.madrasatiApp.teacher.teacherassignment.model.TeacherAssignment;

import java.util.List;

public interface AssignmentsView extends ErrorCallback {
    void showAssignment(Assignment assignment);

    void showTeacherAssignment(TeacherAssignment teacherAssignment);

    void showAssignments(List<Assignment> assignments);

}
