/*
 * Reacts when a task group is selected or asks for data. It expands that group, collapses the
 * others and redraws. When loading is requested and needed, it starts the fetch that matches the
 * group's type on the MyTasksListFragment. The callbacks created there fill the group and redraw
 * once more.
 */
package com.norvaro.madrasatiApp.student.homeStudent.myTasks.viewControllers;

import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.MyLocalMainTasks;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.TaskClickListener;

class TasksItemClickHandler implements TaskClickListener {
    final MyTasksListFragment adapter;

    TasksItemClickHandler(MyTasksListFragment adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onTaskClick(MyLocalMainTasks tasks, boolean load) {
        // Groups are matched by the value of their task type, not by identity. Any group whose
        // type value equals the chosen one ends up expanded.
        for (MyLocalMainTasks item : adapter.tasks) {
            item.setExpanded(false);
            if (tasks.getTasksType().getValue() == item.getTasksType().getValue()) {
                item.setExpanded(true);
            }
        }
        // With load set to false the expansion is only redrawn. This is the path refreshIfStale
        // takes for data less than an hour old.
        if (!load) {
            adapter.adapter.notifyDataSetChanged();
            return;
        }
        // A load-more request past page 1 skips this early redraw. MyTasksView.loadMore has
        // already shown its progress bar, and the load callback redraws when the page arrives.
        if ((!tasks.isLoadMore()) || tasks.getPageNumber() == 1) {
            adapter.adapter.notifyDataSetChanged();
        }
        // A fetch happens only when the group holds no data or is a load-more group. A group that
        // has data and is not load-more is just expanded.
        if (tasks.getData().isEmpty() || tasks.isLoadMore()) {

            // Each task type picks a MyTasksListFragment loader. The assignment and exam variants
            // pass a type value from Constants. A type with no case here starts no load.
            switch (tasks.getTasksType()) {
                case Student_STANDARD_LECTURES:
                    adapter.loadTasksByStatus(tasks);
                    break;
                case STUDENT_VIRTUAL_CLASSES:
                    adapter.loadSonTasks(tasks);
                    break;
                case STUDENT_CURRENT_ASSIGNMENTS_PublishedAssignments:
                    adapter.loadExamsOfType(tasks, Constants.AssignmenntType.PublishedAssignments.getValue());
                    break;
                case STUDENT_CURRENT_ASSIGNMENTS_AssignmentsOnTimeTable:
                    adapter.loadExamsOfType(tasks, Constants.AssignmenntType.AssignmentsOnTimeTable.getValue());
                    break;
                case STUDENT_CURRENT_ASSIGNMENTS_AssignmentsNotOnTimeTable:
                    adapter.loadExamsOfType(tasks, Constants.AssignmenntType.AssignmentsNotOnTimeTable.getValue());
                    break;
                case STUDENT_CURRENT_EXAMS_PublishedExams:
                    adapter.loadExamsByType(tasks, Constants.ExamType.PublishedExam.getValue());
                    break;
                case STUDENT_CURRENT_EXAMS_ExamsOnTimeTable:
                    adapter.loadExamsByType(tasks, Constants.ExamType.ExamOnTimeTable.getValue());
                    break;
                case STUDENT_CURRENT_EXAMS_ExamsNotOnTimeTable:
                    adapter.loadExamsByType(tasks, Constants.ExamType.ExamNotOnTimeTable.getValue());
                    break;
                case STUDENT_FINAL_EXAMS:
                    adapter.loadExamsByType(tasks, Constants.ExamType.FinalExam.getValue());
                    break;
                case STUDENT_CURRENT_PROJECTS:
                    adapter.loadExams(tasks);
                    break;

                case STUDENT_CURRENT_MEETINGS:
                    adapter.loadPage(tasks);
                    break;
            }
        }


    }
}
