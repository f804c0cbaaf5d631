/*
 * Runnable that leaves the player screen by calling goBack on the activity held by the given
 * PlayerCallback.
 */
package com.norvaro.madrasatiApp.teacher.quran_assignment;

class BackPressRunnable
    implements Runnable
{

    final PlayerCallback callback;

    BackPressRunnable(PlayerCallback playerCallback) {
        callback = playerCallback;
    }

    @Override
    public void run() {
        callback.activity.goBack();
    }

}
