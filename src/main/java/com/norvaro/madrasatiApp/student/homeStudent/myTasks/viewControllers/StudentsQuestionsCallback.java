/*
 * Retrofit callback for one section's students-questions request. After LoggingCallback handles
 * each outcome, the list found under the body's status is stored in the section, or the section is
 * marked empty. In both cases the fragment's adapter is then notified.
 */
package com.norvaro.madrasatiApp.student.homeStudent.myTasks.viewControllers;

import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.MyLocalMainTasks;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.StudentsQuestionsBaseResponse;

import retrofit2.Call;
import retrofit2.Response;

class StudentsQuestionsCallback extends LoggingCallback<StudentsQuestionsBaseResponse> {
        final MyTasksBaseFragment fragment;
        final MyLocalMainTasks tasks;

        StudentsQuestionsCallback(MyTasksBaseFragment fragment, MyLocalMainTasks tasks) {
            this.fragment = fragment;
            this.tasks = tasks;
        }

        @Override
        public void onFailure(Call<StudentsQuestionsBaseResponse> call, Throwable t) {
            super.onFailure(call, t);
            tasks.setEmpty(true);
            fragment.adapter.notifyDataSetChanged();
        }

        @Override
        public void onResponse(Call<StudentsQuestionsBaseResponse> call, Response<StudentsQuestionsBaseResponse> response) {
            super.onResponse(call, response);
            // The list is read from getStatus().getResult(). A missing body, status or result, or
            // an empty list, all lead to the empty branch.
            if (response.body() != null &&
                    response.body().getStatus() != null &&
                    response.body().getStatus().getResult() != null &&
                    !response.body().getStatus().getResult().isEmpty()) {
                tasks.setData(response.body().getStatus().getResult());
                fragment.adapter.notifyDataSetChanged();
            } else {
                tasks.setEmpty(true);
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }
