/*
 * Passes every keyboard editor action from the search field to onEditorSearch() and returns true,
 * so the action counts as handled even when it is not a search.
 */
package com.norvaro.madrasatiApp.student.notification.sendNewMsg.viewcontrollers;

import android.view.KeyEvent;
import android.widget.TextView;

class EditorActionListener
  implements TextView.OnEditorActionListener
{
  final SelectSenderActivity_ activity;
  
  EditorActionListener(SelectSenderActivity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
  {
    this.activity.onEditorSearch(textView, actionId, event);
    return true;
  }
}
