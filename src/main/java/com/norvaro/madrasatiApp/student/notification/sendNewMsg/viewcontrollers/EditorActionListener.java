package com.norvaro.madrasatiApp.student.notification.sendNewMsg.viewcontrollers;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Forwards editor actions to onEditorSearch, which only searches on the search action.
 */
class EditorActionListener
  implements TextView.OnEditorActionListener
{
  final SelectSenderActivity_ activity;
  
  EditorActionListener(SelectSenderActivity_ paramSelectSenderActivity_)
  {
    this.activity = paramSelectSenderActivity_;
  }
  
  @Override
  public boolean onEditorAction(TextView paramTextView, int paramInt, KeyEvent paramKeyEvent)
  {
    this.activity.onEditorSearch(paramTextView, paramInt, paramKeyEvent);
    // Always true, so every editor action counts as handled, not just search.
    return true;
  }
}
