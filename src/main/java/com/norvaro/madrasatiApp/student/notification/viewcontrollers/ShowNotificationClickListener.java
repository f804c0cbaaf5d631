package com.norvaro.madrasatiApp.student.notification.viewcontrollers;

import android.view.View;

/**
 * Click handler for the notification button of {@link NotificationMainFragment};
 * calls showNotificationTab.
 */
class ShowNotificationClickListener implements View.OnClickListener {

  private final NotificationMainFragment fragment;

  ShowNotificationClickListener(NotificationMainFragment fragment) {

    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {

    // Runs on every click, including the programmatic click from selectDefaultTab.
    fragment.showNotificationTab();
  }

}
