/*
 * Click handler that switches from the student home back to the parent home. It resets every
 * stored child field in the session to zero or empty, then starts HomeParentActivity, so the
 * parent screen opens with no child selected.
 */
package com.norvaro.madrasatiApp.student.homeStudent;

import android.content.Intent;
import android.view.View;

import com.norvaro.madrasatiApp.parent.HomeParentActivity;

class ParentSwitchListener implements View.OnClickListener {
    final HomeStudentActivity activity;
    ParentSwitchListener(HomeStudentActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Clear the selected son's session data before returning to the parent home
        activity.userSession.setChildUserId(0L);
        activity.userSession.setChildSchoolId("0");
        activity.userSession.setChildFullName("");
        activity.userSession.setChildUserIdEnc("");
        activity.userSession.setChildSchoolName("");
        activity.userSession.setChildImagePass("");
        Intent parentActivity = new Intent(activity, HomeParentActivity.class);
        // The student activity is not finished here, so it stays below the parent screen on the
        // back stack unless HomeParentActivity clears it.
        activity.startActivity(parentActivity);
    }
}
