package com.norvaro.madrasatiApp.common;

/**
 * Runnable whose run() has no effect; the cancel action of showTransferDialog.
 */
class NoOpRunnable implements Runnable {

    @Override
    public void run() {
    }
}
