/*
 * Receives one page of exams for a MyLocalMainTasks group and appends it to the data the group
 * already holds. It also records the paging info and clears the load-more progress flag that
 * MyTasksView.loadMore sets. After every path, including an error, the MyTasksListFragment adapter
 * is notified to redraw.
 */
package com.norvaro.madrasatiApp.student.homeStudent.myTasks.viewControllers;

import app.ui.examassignments.MyTasksExamsView;

import com.norvaro.madrasatiApp.student.exam_assignment.model.Exam;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.MyLocalMainTasks;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.MyTasksBaseResponse;

class ExamsLoadCallback implements MyTasksExamsView {
    final MyTasksListFragment adapter;
    final MyLocalMainTasks tasks;

    ExamsLoadCallback(MyTasksListFragment adapter, MyLocalMainTasks tasks) {
        this.adapter = adapter;
        this.tasks = tasks;
    }

    @Override
    public void showMyTaskExams(MyTasksBaseResponse<Exam> data) {
        // A null response, a null result list and an empty result list are all treated as an empty
        // page.
        if (data == null || data.getResults() == null || data.getResults().isEmpty()) {
            tasks.setEmpty(true);
            tasks.setLoadMoreProgress(false);
            // Paging info is kept even for an empty page, as long as the response itself exists.
            if (data != null) {
                tasks.setPagingInfo(data.getPagingInfo());
            }
            adapter.adapter.notifyDataSetChanged();
            return;
        }
        tasks.setLoadMoreProgress(false);
        tasks.setPagingInfo(data.getPagingInfo());
        // Results are appended rather than replacing the list. With page 1 already held, a
        // load-more for page 2 leaves both pages in the group.
        tasks.getData().addAll(data.getResults());
        adapter.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable t) {
        tasks.setEmpty(true);
        tasks.setLoadMoreProgress(false);
        adapter.adapter.notifyDataSetChanged();
    }
}
