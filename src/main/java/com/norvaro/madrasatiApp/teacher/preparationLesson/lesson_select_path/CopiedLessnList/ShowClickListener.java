/*
 * Forwards a tap on a row's Show button to openLessonContent, which fetches the lesson's full
 * details for viewing.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.CopiedLessnList;

import android.view.View;

class ShowClickListener
    implements View.OnClickListener {

  final CopiedLessonRow_ row;

  ShowClickListener(CopiedLessonRow_ row) {
    this.row = row;
  }

  @Override
  public void onClick(View view) {
    row.openLessonContent();
  }

}
