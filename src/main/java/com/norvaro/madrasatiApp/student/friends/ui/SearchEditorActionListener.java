/*
 * Runs the fragment's search when the keyboard's search action is pressed.
 */
package com.norvaro.madrasatiApp.student.friends.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener
    implements TextView.OnEditorActionListener {

  final FriendsListFragment fragment;

  SearchEditorActionListener(FriendsListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // Returning true consumes only the search action; other actions return false and keep their
    // default handling.
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      fragment.performSearch();
      return true;
    }
    return false;
  }

}
