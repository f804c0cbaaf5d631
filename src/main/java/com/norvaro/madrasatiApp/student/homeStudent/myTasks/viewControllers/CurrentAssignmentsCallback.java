/*
 * Receives the assignment list fetched for one task section, stores it in that section's
 * MyLocalMainTasks and asks the fragment's shared adapter to redraw. An empty list and an error
 * both mark the section empty instead. The single teacher-assignment and single-assignment
 * callbacks have empty bodies, so only the list result or an error changes this section.
 */
package com.norvaro.madrasatiApp.student.homeStudent.myTasks.viewControllers;

import com.norvaro.madrasatiApp.student.exam_assignment.model.Assignment;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.MyLocalMainTasks;
import com.norvaro.madrasatiApp.teacher.teacherassignment.model.TeacherAssignment;

import app.ui.examassignments.AssignmentsView;

import java.util.List;

class CurrentAssignmentsCallback implements AssignmentsView {
        final MyTasksBaseFragment fragment;
        final MyLocalMainTasks tasks;

        CurrentAssignmentsCallback(MyTasksBaseFragment fragment, MyLocalMainTasks tasks) {
            this.fragment = fragment;
            this.tasks = tasks;
        }

        @Override
        public void showTeacherAssignment(TeacherAssignment teacherAssignment) {
        }

        @Override
        public void showAssignment(Assignment assignment) {
        }

        @Override
        public void showAssignments(List<Assignment> assignments) {
            if (assignments.isEmpty()) {
                tasks.setEmpty(true);
                fragment.adapter.notifyDataSetChanged();
                return;
            }
            // setData is reached only with a list holding at least one assignment.
            tasks.setData(assignments);
            fragment.adapter.notifyDataSetChanged();
        }

        @Override
        public void onError(Throwable throwable) {
            tasks.setEmpty(true);
            fragment.adapter.notifyDataSetChanged();
        }
    }
