package com.norvaro.madrasatiApp.common.base;

/**
 * Runs after the session was renewed on a 410 response; nothing to do.
 */
class TokenExpiredTask implements Runnable {
    final BaseActivity activity;

    TokenExpiredTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    }
}
