/*
 * Click handler that calls openProfile on the held MyStudentListRow_ row for each click on the
 * bound view.
 */
package com.norvaro.madrasatiApp.teacher.mystudents.viewControllers;

import android.view.View;

class ProfileClickListener implements View.OnClickListener
{
  final MyStudentListRow_ row;

  ProfileClickListener(MyStudentListRow_ row)
  {
    this.row = row;
  }

  @Override
  public void onClick(View view)
  {
    this.row.openProfile();
  }
}
