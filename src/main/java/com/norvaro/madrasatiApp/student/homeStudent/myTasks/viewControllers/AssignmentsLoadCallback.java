/*
 * Takes the result of an assignments fetch for one task section and merges it into that section's
 * state. A non-empty page is added after the section's existing data, and the page's paging info
 * is stored. An empty, null or failed result marks the section empty. Every path clears the
 * load-more spinner and redraws through the fragment's shared adapter.
 */
package com.norvaro.madrasatiApp.student.homeStudent.myTasks.viewControllers;

import app.ui.examassignments.MyTasksAssignmentsView;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Assignment;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.MyLocalMainTasks;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.MyTasksBaseResponse;

import java.util.List;

class AssignmentsLoadCallback implements MyTasksAssignmentsView {
    final MyTasksListFragment fragment;
    final MyLocalMainTasks task;

    AssignmentsLoadCallback(MyTasksListFragment fragment, MyLocalMainTasks task) {
        this.fragment = fragment;
        this.task = task;
    }

    @Override
    public void onError(Throwable e) {
        task.setEmpty(true);
        task.setLoadMoreProgress(false);
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void showMyTaskAssignments(MyTasksBaseResponse<Assignment> response) {
        if (response != null && response.getResults() != null && !response.getResults().isEmpty()) {
            task.setLoadMoreProgress(false);
            task.setPagingInfo(response.getPagingInfo());
            List<Object> mainTasks = task.getData();
            // Results are added, not swapped in, so page 2 follows page 1; loadTasks puts in a new
            // empty list before a refresh starts again.
            mainTasks.addAll(response.getResults());
            fragment.adapter.notifyDataSetChanged();
        } else {
            task.setEmpty(true);
            task.setLoadMoreProgress(false);
            if (response != null)
                task.setPagingInfo(response.getPagingInfo());
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
