/*
 * Click handler that cancels the sender-picking screen by calling its cancel(), which just
 * finishes the activity.
 */
package com.norvaro.madrasatiApp.student.notification.sendNewMsg.viewcontrollers;

import android.view.View;

class BackClickListener
  implements View.OnClickListener
{
  final SelectSenderActivity_ activity;
  
  BackClickListener(SelectSenderActivity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.cancel();
  }
}
