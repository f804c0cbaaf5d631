/*
 * Wraps a WebView certificate-error handler so that running it cancels the pending load. The
 * client it is given is kept alongside.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController;

import android.webkit.SslErrorHandler;

class SslCancelRunnable implements Runnable {
    final SubjectWebViewClient client;
    final SslErrorHandler sslErrorHandler;

    SslCancelRunnable(SubjectWebViewClient client, SslErrorHandler sslErrorHandler) {
        this.client = client;
        this.sslErrorHandler = sslErrorHandler;
    }

    @Override
    public void run() {
        sslErrorHandler.cancel();
    }
}
