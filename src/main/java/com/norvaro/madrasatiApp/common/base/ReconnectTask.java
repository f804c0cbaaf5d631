package com.norvaro.madrasatiApp.common.base;

/**
 * Runs after the session was checked when the network comes back; nothing to do.
 */
class ReconnectTask implements Runnable {
    final BaseActivity activity;

    ReconnectTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    }
}
