/*
 * Callback for a lessons request whose success method receives a list of
 * EvalutionLessonModel.Lesson items.
 */
package com.norvaro.madrasatiApp.student.selfassement.listeners;

import com.norvaro.madrasatiApp.common.controller.BaseApiListener;
import com.norvaro.madrasatiApp.student.selfassement.model.EvalutionLessonModel;

import java.util.List;

public interface GetLessonsListener extends BaseApiListener {
    void getLessonsListSuccess(List<EvalutionLessonModel.Lesson> lessonList);

}
