package com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherSubjects.viewControllers;

import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.MySubjectsResponse;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TCourses;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Handles the subjects response for both roles. Teachers read getTteacherCourses and principals
 * read getMySubjectsResponse. Any other role goes straight to the shared tail at the end.
 */
class TeacherSubjectsCallback extends LoggingCallback<MySubjectsResponse> {

    final TeacherSubjectsActivity activity;
    /** The stage or level the request was sent for, and whether it asked for the first page. */
    final int stageId;
    final boolean firstPage;

    TeacherSubjectsCallback(TeacherSubjectsActivity activity) {
        this.activity = activity;
        this.stageId = activity.stageId;
        this.firstPage = activity.isFirstPage;
    }

    /**
     * On failure a message is shown. recyclerView.getEmptyView() is made visible only if the adapter is still
     * empty, so rows already listed stay on screen. A failed later page is asked again on the next
     * scroll to the end.
     */
    @Override
    public void onFailure(Call<MySubjectsResponse> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());
        App.showMessage("حدث خطأ");
        activity.recyclerView.hideProgress();
        activity.recyclerView.hideMoreProgress();
        if (!firstPage)
            activity.pageNumber--;

        if (activity.adapter.getItems().isEmpty()) {
            activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onResponse(Call<MySubjectsResponse> call, Response<MySubjectsResponse> response) {
        super.onResponse(call, response);

        if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue())
        {
            // A null body or a null teacher section returns early and skips the shared tail below.
            if (response.body() == null || response.body().getTteacherCourses() == null) {
                activity.recyclerView.hideProgress();
                activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
                return;
            }

            // activity.courses is replaced by the new list. When it has no entries the checks in
            // the tail see that empty or missing list.
            if (response.body().getTteacherCourses().gettCoursesList() != null && response.body().getTteacherCourses().gettCoursesList().size() != 0) {

                activity.courses = response.body().getTteacherCourses().gettCoursesList();

                if (activity.courses != null && !activity.courses.isEmpty()) {

                    // Every course gets the same teacher guide list, taken from the top level of
                    // the body.
                    for (TCourses t : activity.courses) {

                        t.settTeacherGuides(response.body().gettTeacherGuide());
                    }
                }


                // The first page replaces the adapter items. Later pages are appended instead.
                if (activity.isFirstPage) {
                    activity.adapter.setItems(activity.courses);
                    activity.recyclerView.setAdapter(activity.adapter);
                    activity.adapter.notifyDataSetChanged();
                    activity.recyclerView.setupMoreListener(activity, 1);
                } else {

                    // skip courses the adapter already shows before appending the next page
                    for (int i = 0; i < activity.adapter.getItemCount(); i++)
                        if (!activity.courses.isEmpty() && activity.courses.contains(activity.adapter.getItem(i)))
                            activity.courses.remove(activity.adapter.getItem(i));

                    // Duplicates are detected through TCourses equality. For example, with A and B
                    // shown and a page of B and C, only C is appended.
                    activity.adapter.addItems(activity.courses);
                    activity.adapter.notifyDataSetChanged();
                }


            } else {
                activity.courses = response.body().getTteacherCourses().gettCoursesList();
                // An empty first page (a stage or level with no subjects) clears the rows of the one
                // before; a late reply for an earlier one does not.
                if (firstPage && stageId == activity.stageId)
                    activity.adapter.setItems(new ArrayList<>());
            }
        }
        else if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue())
        {
            // Same early return as the teacher branch, applied to the principal section.
            if (response.body() == null || response.body().getMySubjectsResponse() == null) {
                activity.recyclerView.hideProgress();
                activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
                return;
            }

            if (response.body().getMySubjectsResponse().gettCoursesList() != null && response.body().getMySubjectsResponse().gettCoursesList().size() != 0) {

                // Same rule as the teacher branch: courses take the new list.
                activity.courses = response.body().getMySubjectsResponse().gettCoursesList();

                if (activity.courses != null && !activity.courses.isEmpty()) {

                    for (TCourses t : activity.courses) {

                        t.settTeacherGuides(response.body().gettTeacherGuide());
                    }
                }


                if (activity.isFirstPage) {
                    activity.adapter.setItems(activity.courses);
                    activity.recyclerView.setAdapter(activity.adapter);
                    activity.adapter.notifyDataSetChanged();
                    activity.recyclerView.setupMoreListener(activity, 1);
                } else {

                    // skip courses the adapter already shows before appending the next page
                    for (int i = 0; i < activity.adapter.getItemCount(); i++)
                        if (!activity.courses.isEmpty() && activity.courses.contains(activity.adapter.getItem(i)))
                            activity.courses.remove(activity.adapter.getItem(i));

                    activity.adapter.addItems(activity.courses);
                    activity.adapter.notifyDataSetChanged();
                }


            } else {
                activity.courses = response.body().getMySubjectsResponse().gettCoursesList();
                // An empty first page (a stage or level with no subjects) clears the rows of the one
                // before; a late reply for an earlier one does not.
                if (firstPage && stageId == activity.stageId)
                    activity.adapter.setItems(new ArrayList<>());
            }
        }

        // This tail runs for every role that did not return early, including responses to the
        // general subjects request.
        activity.recyclerView.hideProgress();
        activity.recyclerView.hideMoreProgress();
        // An empty or missing course list makes the same recyclerView.setupMoreListener(null, 1) call that is made
        // during setup.
        if (activity.courses == null || activity.courses.isEmpty())  activity.recyclerView.setupMoreListener(null, 1);

        if (activity.adapter.getItems().isEmpty()) {
            activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }


    }
}
