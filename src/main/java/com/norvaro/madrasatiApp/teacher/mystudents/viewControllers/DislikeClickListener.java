/*
 * Click handler that forwards any click to onDislikeClick on the held MyStudentListRow_ row.
 */
package com.norvaro.madrasatiApp.teacher.mystudents.viewControllers;

import android.view.View;

class DislikeClickListener implements View.OnClickListener
{
  final MyStudentListRow_ row;

  DislikeClickListener(MyStudentListRow_ row)
  {
    this.row = row;
  }

  @Override
  public void onClick(View view)
  {
    this.row.onDislikeClick();
  }
}
