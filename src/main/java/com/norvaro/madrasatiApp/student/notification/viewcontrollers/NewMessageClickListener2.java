/*
 * Forwards a tap on the outbox new-message button to the owning fragment's openNewMessage. That
 * method then picks the school-picker dialog or the compose screen.
 */
package com.norvaro.madrasatiApp.student.notification.viewcontrollers;

import android.view.View;

class NewMessageClickListener2 implements android.view.View.OnClickListener {
    final OutboxMessageFragmentInjected outer;
    NewMessageClickListener2(OutboxMessageFragmentInjected outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(android.view.View v) {
        outer.openNewMessage();
    }
}
