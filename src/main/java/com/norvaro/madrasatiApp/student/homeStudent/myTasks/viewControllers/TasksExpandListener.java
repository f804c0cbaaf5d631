/*
 * Expands the clicked section, and on a refresh decides whether to redraw and which
 * MyTasksBaseFragment loader to call for that section's type.
 */
package com.norvaro.madrasatiApp.student.homeStudent.myTasks.viewControllers;

import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.MyLocalMainTasks;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.TaskClickListener;

/**
 * Expands the chosen section of MyTasksBaseFragment and collapses every other one. Sections are
 * matched by type value, not by identity.
 */
class TasksExpandListener implements TaskClickListener {
    final MyTasksBaseFragment fragment;

    TasksExpandListener(MyTasksBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTaskClick(MyLocalMainTasks task, boolean isFromRefresh) {
        for (MyLocalMainTasks i : fragment.taskList) {
            i.setExpanded(false);

            if (task.getTasksType().getValue() == i.getTasksType().getValue())
                i.setExpanded(true);
        }

        // A plain click only redraws to show the new expanded state and fetches nothing.
        if (!isFromRefresh)
            fragment.adapter.notifyDataSetChanged();
        else {
            // During a refresh, adding page 2 or later skips the full redraw; first pages and
            // sections not in load-more mode redraw at once.
            if (!task.isLoadMore() || task.getPageNumber() == 1)
                fragment.adapter.notifyDataSetChanged();


            // Fetches only when the section has no data yet or more pages remain; a type with no
            // case in this switch fetches nothing.
            if (task.getData().isEmpty() || task.isLoadMore()) {
                switch (task.getTasksType()) {
                    case TEACHER_CURRENT_ASSIGNMENTS:
                        fragment.loadCurrentAssignments(task);
                        break;
                    case TEACHER_CURRENT_MEETINGS:
                        fragment.loadCurrentMeetings(task);
                        break;
                    case TEACHER_CURRENT_PROJECTS:
                        fragment.loadActivities(task);
                        break;
                    case TEACHER_CONCURRENT_LECTURES:
                        fragment.loadTeacherTasks(task);
                        break;
                    case TEACHER_STUDENTS_QUESTIONS:
                        fragment.loadStudentsQuestions(task);
                        break;
                }
            }
        }
    }
}
