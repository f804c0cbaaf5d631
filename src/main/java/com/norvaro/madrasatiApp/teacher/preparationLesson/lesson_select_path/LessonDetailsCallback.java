/*
 * Handles the response to the request that fetches a full lesson plan. On success it copies the
 * lecture's lessons, vocabulary, skills, strategies, tools and attachments into the activity's
 * lessonPlan, adds the selected units, splits the attachments and opens the next screen. Both
 * failure paths dismiss progress and show an error dialog whose action calls saveLessonPlan.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path;

import android.text.TextUtils;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.callback.LessonPlanCallback;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.LessonPlanBaseModel;

class LessonDetailsCallback implements LessonPlanCallback {
    final SelectLessonPathActivity2 activity;

    LessonDetailsCallback(SelectLessonPathActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LessonPlanBaseModel model) {
        this.activity.dismissProgress();
        // A missing model and a missing lecture both count as failure. The server message is used
        // only when a status exists, reports not-successful and has text. For example, a status
        // with isSuccess true but no lecture still shows the generic message.
        if (model == null || model.getLecture() == null) {
            // Prefer the server's failure message when one is given
            String message = (model == null || model.getStatus() == null || model.getStatus().isSuccess() || TextUtils.isEmpty(model.getStatus().getMessage())) ? "حدث خطأ" : model.getStatus().getMessage();
            App.showMessageWithAction(message, new RetryLessonRunnable(this), SweetAlertDialog.ERROR_TYPE);
            return;
        }
        this.activity.lessonPlan.setLessons(model.getLecture().getLessons());
        this.activity.lessonPlan.setTitle(model.getLecture().getTitle());
        this.activity.lessonPlan.setTreeId(model.getLecture().getTreeId());
        this.activity.lessonPlan.setLessonVocabulary(model.getLecture().getLessonVocabulary());
        this.activity.lessonPlan.setThinkingSkills(model.getLecture().getThinkingSkills());
        this.activity.lessonPlan.setStrategies(model.getLecture().getStrategies());
        this.activity.lessonPlan.setTeachingTools(model.getLecture().getTeachingTools());
        this.activity.lessonPlan.setAttachmentFiles(model.getLecture().getAttachmentFiles());
        // The selected lessons come from the activity's current selectedUnits, not from the
        // response.
        this.activity.lessonPlan.setSelectedLessons(this.activity.selectedUnits);
        // The fetched attachments are split before the next activity opens.
        this.activity.splitAttachments(this.activity.lessonPlan);
        this.activity.openNextActivity();
    }

    @Override
    public void onError(Throwable e) {
        this.activity.dismissProgress();
        App.showMessageWithAction("حدث خطأ", new RetryPathRunnable(this), SweetAlertDialog.ERROR_TYPE);
    }
}
