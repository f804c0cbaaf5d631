/*
 * Callback for a request that loads activities; on success the implementer receives the parsed
 * list, alongside the BaseApiListener contract.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.listeners;

import com.norvaro.madrasatiApp.common.controller.BaseApiListener;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Activity;

import java.util.List;

public interface GetActivitiesListener extends BaseApiListener {

    void getActivitiesListSuccess(List<Activity> activities);
}
