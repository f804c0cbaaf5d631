/*
 * Click listener that calls goBack on the ScreenShotsActivity_ given at construction, once per
 * click.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.viewControllers;

import android.view.View;

class ScreenShotsBackListener implements View.OnClickListener {
 final ScreenShotsActivity_ activity;

 ScreenShotsBackListener(ScreenShotsActivity_ activity) {
  this.activity = activity;
 }

 @Override
 public void onClick(View v) {
  activity.goBack();

 }
}
