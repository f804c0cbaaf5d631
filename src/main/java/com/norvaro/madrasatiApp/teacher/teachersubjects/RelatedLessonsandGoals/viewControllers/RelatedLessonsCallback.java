/*
 * Handles the reply to the related-lessons request by writing into the activity's shared lessons,
 * recyclerView and adapter. A non-empty list replaces the lessons and rebuilds the adapter. An
 * empty or missing list installs a new empty list, and a null body or failure leaves the current
 * lessons alone. On all three paths the progress view is hidden and the empty view is shown when
 * no lessons are held.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.RelatedLessonsandGoals.viewControllers;

import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.teacher.teachersubjects.RelatedLessonsandGoals.model.RelatedLessonsandGoalsBaseResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

class RelatedLessonsCallback extends LoggingCallback<RelatedLessonsandGoalsBaseResponse> {

    final RelatedLessonsBaseActivity activity;

    RelatedLessonsCallback(RelatedLessonsBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<RelatedLessonsandGoalsBaseResponse> call, Throwable t) {
        // Failure keeps any lessons already shown. If a refresh fails while 5 lessons are listed,
        // they stay and the empty view is not forced visible. It appears only when no lessons are
        // held.
        super.onFailure(call, t);

        String errorMessage = t.getMessage();
        Log.d("TAG","onFailure : " + errorMessage);

        App.showMessage("حدث خطأ");
        activity.recyclerView.hideProgress();

        if (activity.lessons == null || activity.lessons.isEmpty())
            activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);

    }

    @Override
    public void onResponse(Call<RelatedLessonsandGoalsBaseResponse> call, Response<RelatedLessonsandGoalsBaseResponse> response) {
        super.onResponse(call, response);

        // A null body returns here, after the progress is hidden and the empty view shown when no
        // lessons are held.
        if (response.body() == null) {
            App.showMessage("حدث خطأ");
            activity.recyclerView.hideProgress();
            if (activity.lessons == null || activity.lessons.isEmpty())
                activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            return;
        }

        // A missing or empty list clears the lessons held, so a refresh that returns nothing shows
        // the empty view.
        if (response.body().gettRelatedLessonsandGoalses() != null && !(response.body().gettRelatedLessonsandGoalses()).isEmpty()) {
            // For example, a body with 3 lessons gives a new adapter over those 3 groups and
            // leaves the empty view as it was. An empty list gives an adapter over a new empty
            // list, and the check below then shows the empty view.
            activity.lessons = response.body().gettRelatedLessonsandGoalses();
            activity.setLessonsAdapter(activity.lessons);
        } else {
            activity.lessons = new ArrayList<>();
            activity.setLessonsAdapter(activity.lessons);
        }

        // Progress is hidden only after the adapter swap, so the spinner covers the whole update.
        activity.recyclerView.hideProgress();

        if (activity.lessons == null || activity.lessons.isEmpty())
            activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);

    }

}
