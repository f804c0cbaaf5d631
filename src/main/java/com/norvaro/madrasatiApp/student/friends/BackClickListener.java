/*
 * Closes the friends screen when the back view is tapped, by calling closeScreen on the activity
 * it holds.
 */
package com.norvaro.madrasatiApp.student.friends;

import android.view.View;

class BackClickListener
    implements View.OnClickListener {

  final FriendsActivity_ activity;

  BackClickListener(FriendsActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.closeScreen();
  }

}
