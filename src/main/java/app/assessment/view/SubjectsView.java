/*
 * Callback that delivers a list of subjects to a view and, through a separate method, switches its
 * loading state.
 */
package app.assessment.view;

import com.norvaro.madrasatiApp.common.controller.ErrorCallback;
import com.norvaro.madrasatiApp.student.selfassement.model.Subject;

import java.util.List;

public interface SubjectsView extends ErrorCallback {
    void onSubjects(List<Subject> subjects);
    void onLoading(boolean loading);
}
