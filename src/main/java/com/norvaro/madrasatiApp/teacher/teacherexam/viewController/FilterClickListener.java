/*
 * Forwards a filter icon click to showFilterDialog, which opens the course popup only once courses
 * are loaded.
 */
package com.norvaro.madrasatiApp.teacher.teacherexam.viewController;

import android.view.View;

class FilterClickListener
  implements View.OnClickListener
{
  final TeacherExamActivity_ activity;
  
  FilterClickListener(TeacherExamActivity_ ac)
  {
    activity = ac;
  }
  
  @Override
  public void onClick(View view)
  {
    activity.showFilterDialog();
  }
}
