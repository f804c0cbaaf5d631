/*
 * Click handler that forwards each click to onLikeClick on the held MyStudentListRow_ row.
 */
package com.norvaro.madrasatiApp.teacher.mystudents.viewControllers;

import android.view.View;

class LikeClickListener implements View.OnClickListener
{
  final MyStudentListRow_ row;

  LikeClickListener(MyStudentListRow_ row)
  {
    this.row = row;
  }

  @Override
  public void onClick(View view)
  {
    this.row.onLikeClick();
  }
}
