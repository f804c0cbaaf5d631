package com.norvaro.madrasatiApp.common.base;

/**
 * Cancel action of the logout confirmation; does nothing.
 */
class CancelLogoutTask implements Runnable {
    final BaseActivity activity;

    CancelLogoutTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    }

}
