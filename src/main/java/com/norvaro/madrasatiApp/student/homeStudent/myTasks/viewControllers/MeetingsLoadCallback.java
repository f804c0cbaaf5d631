/*
 * Handles the response for a group's registered meetings. It appends each page's list to the
 * group's data and clears the load-more progress flag. It converts the meetings paging info into
 * the GetAssignmentsRes.PagingInfo type the group stores. Failures and empty responses mark the
 * group empty. Every path ends with a redraw through the MyTasksListFragment adapter.
 */
package com.norvaro.madrasatiApp.student.homeStudent.myTasks.viewControllers;

import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.exam_assignment.model.GetAssignmentsRes;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.MyLocalMainTasks;
import com.norvaro.madrasatiApp.student.studentsmeeting.model.RegisteredMeetingsPagingInfo;
import com.norvaro.madrasatiApp.student.studentsmeeting.model.basemodel.RegisteredMeetingsModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

class MeetingsLoadCallback extends LoggingCallback<RegisteredMeetingsModel> {
    final MyTasksListFragment adapter;
    final MyLocalMainTasks tasks;

    MeetingsLoadCallback(MyTasksListFragment adapter, MyLocalMainTasks tasks) {
        this.adapter = adapter;
        this.tasks = tasks;
    }

    @Override
    public void onFailure(Call<RegisteredMeetingsModel> call, Throwable t) {
        // The LoggingCallback base handling runs first, before the group state is changed.
        super.onFailure(call, t);
        tasks.setLoadMoreProgress(false);
        tasks.setEmpty(true);
        adapter.adapter.notifyDataSetChanged();
    }

    @Override
    public void onResponse(Call<RegisteredMeetingsModel> call, Response<RegisteredMeetingsModel> response) {
        super.onResponse(call, response);

        // Each link of the body chain is checked before the list is read. A body with no status
        // counts as empty, even if it carries results.
        if (response.body() == null || response.body().getStatus() == null || response.body().getResults() == null || response.body().getResults().getList() == null || response.body().getResults().getList().isEmpty()) {
            tasks.setEmpty(true);
            tasks.setLoadMoreProgress(false);
            adapter.adapter.notifyDataSetChanged();
            return;
        }
        // The data list may be null for this group, so one is created before the append.
        if (tasks.getData() == null) {
            tasks.setData(new ArrayList<>());
        }
        tasks.getData().addAll(response.body().getResults().getList());
        // The meetings paging values are copied field by field into the paging type the group
        // holds. If the response has no paging info, a freshly constructed PagingInfo is stored
        // instead.
        GetAssignmentsRes.PagingInfo pagingInfo = new GetAssignmentsRes.PagingInfo();
        RegisteredMeetingsPagingInfo res = response.body().getResults().getPagingInfo();
        if (res != null) {
            pagingInfo.setCurrentPage(res.getCurrentPage());
            pagingInfo.setPageSize(res.getPageSize());
            pagingInfo.setTotalItems(res.getTotalItems());
            pagingInfo.setTotalPages(res.getTotalPages());
        }
        tasks.setLoadMoreProgress(false);
        tasks.setPagingInfo(pagingInfo);
        adapter.adapter.notifyDataSetChanged();
    }
}
