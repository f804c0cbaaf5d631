/*
 * Forwards a tap on a row's Select button to openLessonItems, which fetches the lesson content for
 * editing.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.CopiedLessnList;

import android.view.View;

class SelectClickListener
    implements View.OnClickListener {

  final CopiedLessonRow_ row;

  SelectClickListener(CopiedLessonRow_ row) {
    this.row = row;
  }

  @Override
  public void onClick(View view) {
    row.openLessonItems();
  }

}
