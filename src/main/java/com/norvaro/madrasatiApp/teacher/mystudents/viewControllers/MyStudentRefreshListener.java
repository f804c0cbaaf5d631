/*
 * Click handler that calls onSearchSubmit on the held MyStudentListActivity_ activity each time
 * the bound view is clicked.
 */
package com.norvaro.madrasatiApp.teacher.mystudents.viewControllers;

import android.view.View;

class MyStudentRefreshListener implements View.OnClickListener
{
  final MyStudentListActivity_ activity;

  MyStudentRefreshListener(MyStudentListActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.onSearchSubmit();
  }
}
