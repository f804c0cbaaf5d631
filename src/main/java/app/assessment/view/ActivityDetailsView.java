/*
 * Callback through which a view receives an activity details response together with an Activity.
 */
package app.assessment.view;

import com.norvaro.madrasatiApp.common.controller.ErrorCallback;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Activity;
import com.norvaro.madrasatiApp.student.exam_assignment.model.GetActivityDetailsRes;

public interface ActivityDetailsView extends ErrorCallback {
    void onActivityDetails(GetActivityDetailsRes assignment,Activity activity);
}
