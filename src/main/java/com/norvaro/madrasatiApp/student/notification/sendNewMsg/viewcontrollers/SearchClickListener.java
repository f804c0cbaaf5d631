/*
 * Click handler for the search button; it calls search(), which reads the search field and reloads
 * the user list.
 */
package com.norvaro.madrasatiApp.student.notification.sendNewMsg.viewcontrollers;

import android.view.View;

class SearchClickListener
  implements View.OnClickListener
{
  final SelectSenderActivity_ activity;
  
  SearchClickListener(SelectSenderActivity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.search();
  }
}
