/*
 * Handles the asynchronous reply to the grade-book request that
 * StudentsDegreeListActivity.loadDegrees sends, and writes the result into the owner's adapter,
 * recyclerView and degreeSettings. Failures and unsuccessful statuses show a message and hide the
 * progress indicator. A successful reply either replaces the listed rows or appends a page, chosen
 * by the owner's isRefreshing flag. Paging is switched back on after a refresh and switched off
 * once a page comes back empty. The empty view appears whenever the adapter ends up with no items.
 */
package com.norvaro.madrasatiApp.principle.StudentsDegrees.viewControllers;

import android.text.TextUtils;
import android.util.Log;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model.StudentsDegree;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model.StudentsDegreeBaseResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class StudentsDegreeCallback extends LoggingCallback<StudentsDegreeBaseResponse> {
    final StudentsDegreeListActivity owner;

    StudentsDegreeCallback(StudentsDegreeListActivity owner) {
        this.owner = owner;
    }

    @Override public void onFailure(Call<StudentsDegreeBaseResponse> call, Throwable throwable) {
        super.onFailure(call, throwable);

        Log.d("TAG", "onFailure : " + throwable.getMessage());
        App.showMessage("حدث خطأ");
        owner.recyclerView.hideProgress();
        // The empty view is shown only when nothing is listed yet, so a failed later page keeps
        // the earlier rows on screen.
        if (owner.adapter.getItems().isEmpty())
            owner.recyclerView.getEmptyView().setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void onResponse(Call<StudentsDegreeBaseResponse> call, Response<StudentsDegreeBaseResponse> httpResponse) {
        super.onResponse(call, httpResponse);

        // A missing body or status is treated as no data, and the empty view is shown even when
        // rows are already listed.
        if (httpResponse.body() == null || httpResponse.body().getStatus() == null) {
            owner.recyclerView.hideProgress();
            owner.recyclerView.getEmptyView().setVisibility(android.view.View.VISIBLE);

            return;
        }

        if (!httpResponse.body().getStatus().isSuccess()) {
            if (!TextUtils.isEmpty(httpResponse.body().getStatus().getMessage()))
                App.showMessage(httpResponse.body().getStatus().getMessage());
            else
                App.showMessage("حدث خطأ");

            owner.recyclerView.hideProgress();
            if (owner.adapter.getItems().isEmpty())
                owner.recyclerView.getEmptyView().setVisibility(android.view.View.VISIBLE);

            return;
        }

        StudentsDegreeBaseResponse response = httpResponse.body();
        List<StudentsDegree> students;
        // A null model or grade list becomes an empty list, so the steps below never meet null.
        if (response.getModel() != null && response.getModel().getGrades() != null)
            students = response.getModel().getGrades();
        else
            students = new ArrayList<>();
        // When the model is missing, degreeSettings keeps its previous value.
        if (response.getModel() != null)
            owner.degreeSettings = response.getModel().getDegreeSettings();

        if (owner.isRefreshing) {
            owner.adapter.setItems(students);
            owner.recyclerView.setAdapter(owner.adapter);
            // A refresh turns load-more back on, because setupRecycler or an earlier empty page
            // turned it off.
            owner.recyclerView.setupMoreListener(owner, 1);
        } else {

            // skip items that are already shown
            for (int i = 0; i < owner.adapter.getItemCount(); i++) {
                if (!students.isEmpty() && students.contains(owner.adapter.getItem(i)))
                    students.remove(owner.adapter.getItem(i));
            }

            owner.adapter.addItems(students);
        }

        // An empty page means nothing more to load, so the more listener is cleared until the next
        // refresh turns it back on.
        if (students == null || students.isEmpty()) {
            owner.recyclerView.hideProgress();
            owner.recyclerView.setupMoreListener(null, 1);
        }

        if (owner.adapter.getItems().isEmpty())
            owner.recyclerView.getEmptyView().setVisibility(android.view.View.VISIBLE);
    }

}
