/*
 * Click handler that calls goBack on the held MyStudentListActivity_ activity whenever the bound
 * view is clicked.
 */
package com.norvaro.madrasatiApp.teacher.mystudents.viewControllers;

import android.view.View;

class MyStudentBackListener implements View.OnClickListener
{
  final MyStudentListActivity_ activity;

  MyStudentBackListener(MyStudentListActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.goBack();
  }
}
