/*
 * Click listener that opens the row's content by calling openContent on the
 * ScheduleContentListRow_ passed to its constructor.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.viewControllers;

import android.view.View;

class ScheduleRowClickListener implements View.OnClickListener {
 final ScheduleContentListRow_ row;

 ScheduleRowClickListener(ScheduleContentListRow_ row) {
  this.row = row;
 }

 @Override
 public void onClick(View v) {
  row.openContent();

 }
}
