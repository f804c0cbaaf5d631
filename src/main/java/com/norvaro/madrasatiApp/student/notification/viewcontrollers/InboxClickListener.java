/*
 * Opens the inbox tab of a MessageFragment: each click builds a new NotificationFragment carrying
 * the host's cameFromParentHome flag and swaps it into the host's child container.
 */
package com.norvaro.madrasatiApp.student.notification.viewcontrollers;

import android.view.View;

/**
 * Click handler for the inbox button of {@link MessageFragment}; shows the inbox list.
 */
class InboxClickListener implements View.OnClickListener {

  private final MessageFragment fragment;

  InboxClickListener(MessageFragment fragment) {

    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    NotificationFragment.NotificationFragmentBuilder fragmentBuilder = NotificationFragment.builder();
    
    // Read at click time, after MessageFragment.onCreateView has loaded it from its arguments.
    fragmentBuilder.setCameFromParentHome(fragment.cameFromParentHome);

    MessageInboxFragment inboxFragment = fragmentBuilder.build();
    
    fragment.replaceChildFragment(inboxFragment);
  }
}
