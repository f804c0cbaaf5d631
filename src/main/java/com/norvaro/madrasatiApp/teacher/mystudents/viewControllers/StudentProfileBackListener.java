/*
 * Click handler that calls goBack on the held StudentProfileActivity_ activity for every click on
 * the bound view.
 */
package com.norvaro.madrasatiApp.teacher.mystudents.viewControllers;

import android.view.View;

class StudentProfileBackListener implements View.OnClickListener
{
  final StudentProfileActivity_ activity;

  StudentProfileBackListener(StudentProfileActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.goBack();
  }
}
