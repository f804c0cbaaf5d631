/*
 * Forwards a click on the hide view to hideTourGuide, which saves the don't-show-again checkbox
 * and hides the tour.
 */
package com.norvaro.madrasatiApp.teacher.teacherexam.viewController;

import android.view.View;

class HideTourClickListener
  implements View.OnClickListener
{
  final TeacherExamActivity_ activity;
  
  HideTourClickListener(TeacherExamActivity_ ac)
  {
    activity = ac;
  }
  
  @Override
  public void onClick(View view)
  {
    activity.hideTourGuide();
  }
}
