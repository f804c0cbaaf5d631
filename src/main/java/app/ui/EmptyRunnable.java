/*
 * Provides a Runnable whose run does nothing; TeamsLinkDialogs passes it as the dialog's second
 * callback.
 */
package app.ui;

class EmptyRunnable implements Runnable {
    @Override
    public void run() {

    }
}
