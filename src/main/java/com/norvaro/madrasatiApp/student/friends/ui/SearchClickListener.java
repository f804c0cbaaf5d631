/*
 * Runs the fragment's search when the search button is clicked, using the text currently in the
 * search field.
 */
package com.norvaro.madrasatiApp.student.friends.ui;

import android.view.View;

class SearchClickListener
    implements View.OnClickListener {

  final FriendsFragment fragment;

  SearchClickListener(FriendsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.performSearch();
  }

}
