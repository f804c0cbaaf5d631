/*
 * Callback for an activity-details request, receiving a GetActivityDetailsRes together with an
 * Activity on success.
 */
package com.norvaro.madrasatiApp.student.selfassement.listeners;

import com.norvaro.madrasatiApp.common.controller.BaseApiListener;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Activity;
import com.norvaro.madrasatiApp.student.exam_assignment.model.GetActivityDetailsRes;

public interface GetActivityByIdListener extends BaseApiListener {

    void geActivityDetailsSuccess(GetActivityDetailsRes res, Activity activity);
}
