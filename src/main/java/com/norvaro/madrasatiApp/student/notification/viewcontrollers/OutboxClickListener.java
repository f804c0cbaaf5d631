/*
 * Opens the outbox tab of a MessageFragment: each click builds a new outbox fragment with the
 * host's cameFromParentHome flag and swaps it into the host's child container.
 */
package com.norvaro.madrasatiApp.student.notification.viewcontrollers;

import android.view.View;

/**
 * Click handler for the outbox button of {@link MessageFragment}; shows the outbox list.
 */
class OutboxClickListener implements View.OnClickListener {

  private final MessageFragment fragment;

  OutboxClickListener(MessageFragment fragment) {

    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    OutboxMessageFragmentInjected.OutboxMessageFragmentBuilder fragmentBuilder = OutboxMessageFragmentInjected.builder();
    
    // Read at click time, after the host has loaded it from its arguments.
    fragmentBuilder.setCameFromParentHome(fragment.cameFromParentHome);
    
    OutboxMessageFragment outboxFragment = fragmentBuilder.build();
    
    fragment.replaceChildFragment(outboxFragment);
  }
}
