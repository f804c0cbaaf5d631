/*
 * Screen contract that receives a list of activities to display and reports errors through the
 * inherited callback.
 */
package app.ui.examassignments;

import com.norvaro.madrasatiApp.common.controller.ErrorCallback;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Activity;

import java.util.List;

public interface ActivitiesView extends ErrorCallback {
    void showActivities(List<Activity> activities);
}
