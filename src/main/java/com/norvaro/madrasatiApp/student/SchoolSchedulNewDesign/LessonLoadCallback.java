/*
 * Handles the reply to a lesson plan request made for a SchoolScheduleDetailsTabsFragment. When
 * the reply carries results, they become the fragment's lessonPlan and setupContent builds the
 * screen. An empty reply or a failed request instead shows an error dialog, and the runnable
 * passed with it pops the fragment's back stack. Both paths first hide the fragment's
 * loadingLayout, and both do nothing at all when it is null.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.callback.LessonPlanCallback;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.LessonPlanBaseModel;

class LessonLoadCallback implements LessonPlanCallback
{
    final SchoolScheduleDetailsTabsFragment fragment;

    LessonLoadCallback(SchoolScheduleDetailsTabsFragment f)
    {
        fragment = f;
    }

    @Override
    public void onSuccess(LessonPlanBaseModel lessonPlanBaseModel)
    {
        LinearLayout loadingLayout = fragment.loadingLayout;
        if (loadingLayout == null)
            return;

        loadingLayout.setVisibility(View.GONE);

        // Example: a reply with a successful status but null results still falls through to the
        // error path and shows the fixed default message, because the server's message is used
        // only when the status reports failure.
        if (lessonPlanBaseModel != null && lessonPlanBaseModel.getResults() != null)
        {
            fragment.lessonPlan = lessonPlanBaseModel.getResults();
            fragment.setupContent();
            return;
        }

        // Prefer the server's message when the request failed with one
        String errorMsg = lessonPlanBaseModel != null && lessonPlanBaseModel.getStatus() != null
                && !lessonPlanBaseModel.getStatus().isSuccess()
                && !TextUtils.isEmpty(lessonPlanBaseModel.getStatus().getMessage())
                ? lessonPlanBaseModel.getStatus().getMessage()
                : "حدث خطأ , لا يمكن عرض الدرس في الوقت الحالي";
        App.showMessageWithAction(errorMsg, new FragmentPopRunnable(this), SweetAlertDialog.ERROR_TYPE);
    }

    @Override
    public void onError(Throwable e)
    {
        LinearLayout loadingLayout = fragment.loadingLayout;
        if (loadingLayout == null)
            return;

        loadingLayout.setVisibility(View.GONE);
        App.showMessageWithAction("حدث خطأ , لا يمكن عرض الدرس في الوقت الحالي",
                new FragmentPopFallbackRunnable(this), SweetAlertDialog.ERROR_TYPE);
    }
}
