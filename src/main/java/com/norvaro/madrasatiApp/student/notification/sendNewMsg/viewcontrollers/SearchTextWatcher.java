package com.norvaro.madrasatiApp.student.notification.sendNewMsg.viewcontrollers;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-runs the user search on every text change.
 */
class SearchTextWatcher
  implements TextWatcher
{
  final SelectSenderActivity owner;
  
  SearchTextWatcher(SelectSenderActivity paramSelectSenderActivity)
  {
    this.owner = paramSelectSenderActivity;
  }
  
  @Override
  public void afterTextChanged(Editable paramEditable) {}
  
  @Override
  public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {}
  
  @Override
  public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
    // Each change, including deletions, starts a new network request through search().
    this.owner.search();
  }
}
