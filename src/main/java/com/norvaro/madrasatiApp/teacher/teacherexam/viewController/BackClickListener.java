/*
 * Forwards a click on the back view to the exams activity's goBack, which calls onBackPressed.
 */
package com.norvaro.madrasatiApp.teacher.teacherexam.viewController;

import android.view.View;

class BackClickListener
  implements View.OnClickListener
{
  final TeacherExamActivity_ activity;
  
  BackClickListener(TeacherExamActivity_ ac)
  {
    activity = ac;
  }
  
  @Override
  public void onClick(View view)
  {
    activity.goBack();
  }
}
