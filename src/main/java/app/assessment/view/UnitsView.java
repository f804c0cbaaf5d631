/*
 * Callback that delivers a list of TUnit items to a view, alongside the inherited ErrorCallback
 * methods.
 */
package app.assessment.view;

import com.norvaro.madrasatiApp.common.controller.ErrorCallback;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TUnit;

import java.util.List;

public interface UnitsView extends ErrorCallback {
    void onUnits(List<TUnit> units);
}
