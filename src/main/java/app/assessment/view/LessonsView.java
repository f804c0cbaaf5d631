/*
 * Callback that delivers a list of EvalutionLessonModel.Lesson items to a view in one call.
 */
package app.assessment.view;

import com.norvaro.madrasatiApp.common.controller.ErrorCallback;
import com.norvaro.madrasatiApp.student.selfassement.model.EvalutionLessonModel;

import java.util.List;

public interface LessonsView extends ErrorCallback {
    void onLessons(List<EvalutionLessonModel.Lesson> lessons);
}
