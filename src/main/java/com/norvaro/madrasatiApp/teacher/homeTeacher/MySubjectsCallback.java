/*
 * Handles the reply to the subjects request sent by SubjectsListFragment. It writes the course
 * list into the fragment's shared fields and adapter, then sets its progress, paging and
 * empty-view state. The fragment's refresh flag decides whether rows are replaced or appended;
 * onRefresh or onMoreAsked set that flag before the request is sent.
 */
package com.norvaro.madrasatiApp.teacher.homeTeacher;

import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.MySubjectsResponse;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TCourses;

import retrofit2.Call;
import retrofit2.Response;

class MySubjectsCallback extends LoggingCallback<MySubjectsResponse> {
    final SubjectsListFragment owner;

    MySubjectsCallback(SubjectsListFragment subjectsListFragment) {
        owner = subjectsListFragment;
    }

    /**
     * @param call Retrofit's call response
     * @param t    Thrown exception
     */
    @Override
    public void onFailure(Call<MySubjectsResponse> call, Throwable t) {
        super.onFailure(call, t);
        // The fragment clears recyclerView when its view is destroyed, so a reply that arrives
        // after that changes nothing.
        if (owner.recyclerView == null) return;
        Log.d("TAG", "onFailure : " + t.getMessage());

        App.showMessage("حدث خطأ");
        if (owner.recyclerView == null) return;
        owner.recyclerView.hideProgress();
        owner.recyclerView.hideMoreProgress();
        // The empty view appears only when no rows were shown before the failure; rows already on
        // screen stay.
        if (owner.coursesAdapter.getItems().isEmpty()) {
            owner.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * @param call     Retrofit's call response
     * @param response Contains response data
     */
    @Override
    public void onResponse(Call<MySubjectsResponse> call, Response<MySubjectsResponse> response) {
        super.onResponse(call, response);
        if (owner.recyclerView == null) return;
        // For any other role the course handling is skipped, and only the progress and empty-view
        // steps below run.
        if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
            if (response.body() != null && response.body().getTteacherCourses() != null) {
                owner.courses = response.body().getTteacherCourses().gettCoursesList();
                if (response.body().getTteacherCourses().gettCoursesList() != null && response.body().getTteacherCourses().gettCoursesList().size() != 0) {
                    owner.courses = response.body().getTteacherCourses().gettCoursesList();
                    if (owner.courses != null && !owner.courses.isEmpty()) {
                        for (TCourses course : owner.courses) {
                            // Every course gets the same teacher guide object, taken from the top
                            // level of the reply.
                            course.settTeacherGuides(response.body().gettTeacherGuide());
                        }
                    }
                    // A refresh replaces the rows and turns paging on, since setupRecycler leaves
                    // the more-listener unset until this point.
                    if (owner.refresh) {
                        owner.coursesAdapter.setItems(owner.courses);
                        owner.recyclerView.setAdapter(owner.coursesAdapter);
                        owner.coursesAdapter.notifyDataSetChanged();
                        owner.recyclerView.setupMoreListener(owner, 1);
                    } else {
                        // Before appending, every course already in the adapter is removed from
                        // the new list, compared by equals. With rows A and B shown and a reply of
                        // A, B and C, only C is added.
                        for (int k = 0; k < owner.coursesAdapter.getItemCount(); k++) {
                            if (!owner.courses.isEmpty()) {
                                if (owner.courses.contains(owner.coursesAdapter.getItem(k))) {
                                    owner.courses.remove(owner.coursesAdapter.getItem(k));
                                }
                            }
                        }
                        owner.coursesAdapter.addItems(owner.courses);
                        owner.coursesAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                // A missing body or course container shows the empty view and returns here,
                // without the more-progress and paging steps below.
                owner.recyclerView.hideProgress();
                owner.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
                return;
            }
        }
        owner.recyclerView.hideProgress();
        owner.recyclerView.hideMoreProgress();

        // A null or empty course list removes the more-listener, so reaching the end of the list
        // stops asking for pages.
        if (owner.courses == null || owner.courses.isEmpty()) {
            owner.recyclerView.setupMoreListener(null, 1);
        }

        if (owner.coursesAdapter.getItems().isEmpty()) {
            owner.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }
}
