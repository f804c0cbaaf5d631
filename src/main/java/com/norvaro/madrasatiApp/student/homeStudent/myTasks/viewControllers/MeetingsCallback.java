/*
 * Retrofit callback for the current-meetings request of one task section. Each outcome is first
 * passed to LoggingCallback. The section is then filled with the meeting list or marked empty, and
 * the fragment's shared adapter is notified so the row redraws.
 */
package com.norvaro.madrasatiApp.student.homeStudent.myTasks.viewControllers;

import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.MyLocalMainTasks;
import com.norvaro.madrasatiApp.student.studentsmeeting.model.basemodel.RegisteredMeetingsModel;

import retrofit2.Call;
import retrofit2.Response;

class MeetingsCallback extends LoggingCallback<RegisteredMeetingsModel> {
        final MyTasksBaseFragment fragment;
        final MyLocalMainTasks tasks;

        MeetingsCallback(MyTasksBaseFragment fragment, MyLocalMainTasks tasks) {
            this.fragment = fragment;
            this.tasks = tasks;
        }

        @Override
        public void onFailure(Call<RegisteredMeetingsModel> call, Throwable t) {
            super.onFailure(call, t);
            tasks.setEmpty(true);
            fragment.adapter.notifyDataSetChanged();
        }

        @Override
        public void onResponse(Call<RegisteredMeetingsModel> call, Response<RegisteredMeetingsModel> response) {
            super.onResponse(call, response);
            // The body, its status, its result and the list must all be non-null, and the list
            // must be non-empty. Any missing piece, including an error response with no body,
            // falls to the empty branch.
            if (response.body() != null &&
                    response.body().getStatus() != null &&
                    response.body().getResult() != null &&
                    response.body().getResult().getList() != null &&
                    !response.body().getResult().getList().isEmpty()) {
                tasks.setData(response.body().getResult().getList());
                fragment.adapter.notifyDataSetChanged();
            } else {
                tasks.setEmpty(true);
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }
