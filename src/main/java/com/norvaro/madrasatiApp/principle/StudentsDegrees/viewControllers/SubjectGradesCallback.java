/*
 * Handles the asynchronous reply that carries subject grade rows for a StudentDegreesActivity, and
 * fills that activity's adapter and recycler. Failures and unsuccessful statuses show a message
 * and hide progress. A successful reply replaces the rows when the owner's firstPage flag is set,
 * and otherwise appends only the rows not yet listed. An empty reply turns load-more off, and the
 * empty view appears whenever the adapter is left with no items.
 */
package com.norvaro.madrasatiApp.principle.StudentsDegrees.viewControllers;

import android.text.TextUtils;
import android.util.Log;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model.StudentsDegreeBaseResponse;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model.SubjectGrades;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class SubjectGradesCallback extends LoggingCallback<StudentsDegreeBaseResponse> {
    final StudentDegreesActivity owner;

    SubjectGradesCallback(StudentDegreesActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<StudentsDegreeBaseResponse> call, Throwable throwable) {
        super.onFailure(call, throwable);

        Log.d("TAG", "onFailure : "+throwable.getMessage());
        App.showMessage("حدث خطأ");
        owner.recyclerView.hideProgress();
        // On failure the empty view is shown only when no rows are listed, so earlier rows stay
        // visible.
        if(owner.adapter.getItems().isEmpty()){
            owner.recyclerView.getEmptyView().setVisibility(android.view.View.VISIBLE);
        }
    }

    @Override
    public void onResponse(Call<StudentsDegreeBaseResponse> call, Response<StudentsDegreeBaseResponse> httpResponse) {
        super.onResponse(call, httpResponse);

        // A missing body or status is handled as no data and shows the empty view whatever rows
        // are listed.
        if(httpResponse.body() == null || httpResponse.body().getStatus() ==null){
            owner.recyclerView.hideProgress();
            owner.recyclerView.getEmptyView().setVisibility(android.view.View.VISIBLE);

            return;
        }

        // An unsuccessful status shows the server's message when there is one, and otherwise the
        // fixed message. The empty view is left as it was.
        if (!httpResponse.body().getStatus().isSuccess()) {
            if(!TextUtils.isEmpty(httpResponse.body().getStatus().getMessage())){
                App.showMessage(httpResponse.body().getStatus().getMessage());
            } else {
                App.showMessage("حدث خطأ");
            }
            owner.recyclerView.hideProgress();
            return;
        }

        StudentsDegreeBaseResponse response = httpResponse.body();
        List<SubjectGrades> subjectGrades;
        // A null model or subject list becomes an empty list.
        if (response.getModel() != null && response.getModel().getSubjectGrades() != null) {

            subjectGrades = response.getModel().getSubjectGrades();
        } else{
            subjectGrades = new ArrayList<>();
        }

        // This callback never turns load-more on; it only turns it off further down.
        if (owner.firstPage) {
            owner.adapter.setItems(subjectGrades);
            owner.recyclerView.setAdapter(owner.adapter);
        } else{

            // skip items that are already shown
            for(int i = 0; i < owner.adapter.getItemCount(); i++){
                if(!subjectGrades.isEmpty() && subjectGrades.contains(owner.adapter.getItem(i))){
                    subjectGrades.remove(owner.adapter.getItem(i));
                }
            }

            owner.adapter.addItems(subjectGrades);
        }

        // An empty reply ends paging by clearing the more listener.
        if(subjectGrades == null || subjectGrades.isEmpty()){
            owner.recyclerView.hideProgress();
            owner.recyclerView.setupMoreListener(null, 1);
        }

        if(owner.adapter.getItems().isEmpty()){
            owner.recyclerView.getEmptyView().setVisibility(android.view.View.VISIBLE);
        }

    }

}
