/*
 * Back-arrow click handler that returns from the role screen via goBack.
 */
package com.norvaro.madrasatiApp.RoleAndSchool;

import android.view.View;

class ChangeRoleBackClickListener implements View.OnClickListener {
  final ChangeRoleAndSchoolActivity_ activity;

  ChangeRoleBackClickListener(ChangeRoleAndSchoolActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.goBack();
  }
}
