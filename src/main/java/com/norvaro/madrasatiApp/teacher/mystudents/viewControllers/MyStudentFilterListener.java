/*
 * Click handler that opens the course and classroom filter by calling showFilterDialog on the held
 * MyStudentListActivity_ activity.
 */
package com.norvaro.madrasatiApp.teacher.mystudents.viewControllers;

import android.view.View;

class MyStudentFilterListener implements View.OnClickListener
{
  final MyStudentListActivity_ activity;

  MyStudentFilterListener(MyStudentListActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.showFilterDialog();
  }
}
