/*
 * Reloads the user list on every text change in the search field: onTextChanged calls search(),
 * which resends the query with the current text, while the before and after hooks do nothing.
 */
package com.norvaro.madrasatiApp.student.notification.sendNewMsg.viewcontrollers;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher
  implements TextWatcher
{
  final SelectSenderActivity owner;
  
  SearchTextWatcher(SelectSenderActivity owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void afterTextChanged(Editable s) {}
  
  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
  
  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
    this.owner.search();
  }
}
