/*
 * Receives a parsed LessonPlanBaseModel through onSuccess; failure reporting is inherited from
 * ErrorCallback.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.callback;

import com.norvaro.madrasatiApp.common.controller.ErrorCallback;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.LessonPlanBaseModel;

public interface LessonPlanCallback extends ErrorCallback {
    public void onSuccess(LessonPlanBaseModel result);
}
