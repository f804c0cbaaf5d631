/*
 * Retrofit callback for the teacher-tasks request of one section. A non-empty first list from the
 * body fills the section, anything else marks it empty, and the fragment's adapter is then
 * redrawn. Unlike the meetings and questions callbacks, it implements Callback directly, so
 * nothing is passed to LoggingCallback.
 */
package com.norvaro.madrasatiApp.student.homeStudent.myTasks.viewControllers;

import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.MyLocalMainTasks;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.TeacherResponseMyTasks;

import retrofit2.Call;
import retrofit2.Response;

class TeacherTasksCallback implements retrofit2.Callback<TeacherResponseMyTasks> {
        final MyTasksBaseFragment fragment;
        final MyLocalMainTasks tasks;

        TeacherTasksCallback(MyTasksBaseFragment fragment, MyLocalMainTasks tasks) {
            this.fragment = fragment;
            this.tasks = tasks;
        }

        @Override
        public void onFailure(Call<TeacherResponseMyTasks> call, Throwable t) {
            tasks.setEmpty(true);
            fragment.adapter.notifyDataSetChanged();
        }

        @Override
        public void onResponse(Call<TeacherResponseMyTasks> call, Response<TeacherResponseMyTasks> response) {
            // A null status counts as no data even when the first list is present.
            if (response.body() != null &&
                    response.body().getStatus() != null &&
                    response.body().getFirstList() != null &&
                    !response.body().getFirstList().isEmpty()) {
                tasks.setData(response.body().getFirstList());
                fragment.adapter.notifyDataSetChanged();
            } else {
                tasks.setEmpty(true);
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }
