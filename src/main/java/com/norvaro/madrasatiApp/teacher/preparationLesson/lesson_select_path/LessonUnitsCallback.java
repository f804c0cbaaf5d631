/*
 * Handles the response listing the schedule's lesson units. On success it replaces the activity's
 * lessonPlan with the results and then runs initLessonPlan and setupSelectedLessonsList in that
 * order. A null model, null results or a thrown error dismisses progress and offers a retry that
 * calls loadScheduleUnits.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path;

import android.text.TextUtils;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.callback.LessonPlanCallback;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.LessonPlanBaseModel;

class LessonUnitsCallback implements LessonPlanCallback {
    final SelectLessonPathActivity2 activity;

    LessonUnitsCallback(SelectLessonPathActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LessonPlanBaseModel model) {
        this.activity.dismissProgress();
        if (model == null || model.getResults() == null) {
            // Prefer the server's failure message when one is given
            String message = (model == null || model.getStatus() == null || model.getStatus().isSuccess() || TextUtils.isEmpty(model.getStatus().getMessage())) ? "حدث خطأ , لا يمكن اعداد الدرس في الوقت الحالي" : model.getStatus().getMessage();
            App.showMessageWithAction(message, new ReloadPathRunnable(this), SweetAlertDialog.ERROR_TYPE);
            return;
        }
        // The plan is replaced before initLessonPlan and setupSelectedLessonsList run, so any read
        // of lessonPlan inside them sees these results.
        this.activity.lessonPlan = model.getResults();
        this.activity.initLessonPlan();
        this.activity.setupSelectedLessonsList();
    }

    @Override
    public void onError(Throwable e) {
        this.activity.dismissProgress();
        App.showMessageWithAction("حدث خطأ , لا يمكن اعداد الدرس في الوقت الحالي", new ReloadUnitsRunnable(this), SweetAlertDialog.ERROR_TYPE);
    }
}
