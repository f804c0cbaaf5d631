/*
 * Click handler on the picker's footer that calls confirmSelection(), so the chosen users go back
 * to the caller as the activity result.
 */
package com.norvaro.madrasatiApp.student.notification.sendNewMsg.viewcontrollers;

import android.view.View;

class ConfirmClickListener
  implements View.OnClickListener
{
  final SelectSenderActivity_ activity;
  
  ConfirmClickListener(SelectSenderActivity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.confirmSelection();
  }
}
