/*
 * Handles the reply of the save-lesson-plan call. After LoggingCallback's own handling, it closes
 * the progress indicator and shows a dialog chosen by the returned status; on a true status, the
 * dialog's action navigates home through NavigateHomeRunnable.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_tabs;

import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.SaveLastLessonPlanResponse;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Callback for save lesson plan API
 */
class SaveLessonPlanCallback extends LoggingCallback<SaveLastLessonPlanResponse> {
    final LessonItemsTabsActivity activity;

    SaveLessonPlanCallback(LessonItemsTabsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<SaveLastLessonPlanResponse> call, Response<SaveLastLessonPlanResponse> response) {
        super.onResponse(call, response);
        activity.dismissProgress();
        // A null body or a null status gets the fixed error text. A false status shows the backend
        // message as it came.
        if (response.body() == null || response.body().getStatus() == null) {
            App.showMessage("\u062d\u062f\u062b \u062e\u0637\u0623");
        } else if (response.body().getStatus().getStatus()) {
            // NavigateHomeRunnable is handed to the dialog as its action and is not run here.
            App.showMessageWithAction(response.body().getStatus().getMessage(),
                    new NavigateHomeRunnable(this), SweetAlertDialog.SUCCESS_TYPE);
        } else {
            App.showMessage(response.body().getStatus().getMessage());
        }
    }

    @Override
    public void onFailure(Call<SaveLastLessonPlanResponse> call, Throwable t) {
        super.onFailure(call, t);
        // Failures are logged with the throwable's message before the same fixed error text is
        // shown.
        Log.d("TAG", "onFailure : " + t.getMessage());
        activity.dismissProgress();
        App.showMessage("\u062d\u062f\u062b \u062e\u0637\u0623");
    }
}
