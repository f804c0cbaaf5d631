/*
 * Click listener that closes the UrlOrWebViewActivity_ given at construction by calling its
 * closeActivity method.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.viewControllers;

import android.view.View;

class UrlBackClickListener implements View.OnClickListener {
 final UrlOrWebViewActivity_ activity;

 UrlBackClickListener(UrlOrWebViewActivity_ activity) {
  this.activity = activity;
 }

 @Override
 public void onClick(View v) {
  activity.closeActivity();

 }
}
