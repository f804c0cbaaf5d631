/*
 * Forwards a tap on the list screen's back view to the activity's goBack, which calls
 * onBackPressed.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.CopiedLessnList;

import android.view.View;

class BackClickListener
    implements View.OnClickListener {

  final CopiedLessonListActivity_ activity;

  BackClickListener(CopiedLessonListActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.goBack();
  }

}
