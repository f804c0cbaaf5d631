/*
 * Click handler that forwards each click to onStarClick on the held MyStudentListRow_ row.
 */
package com.norvaro.madrasatiApp.teacher.mystudents.viewControllers;

import android.view.View;

class StarClickListener implements View.OnClickListener
{
  final MyStudentListRow_ row;

  StarClickListener(MyStudentListRow_ row)
  {
    this.row = row;
  }

  @Override
  public void onClick(View view)
  {
    this.row.onStarClick();
  }
}
