package com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController;

import android.webkit.SslErrorHandler;

/**
 * Wraps cancel() on the given SSL error handler so the call can be posted or run later.
 */
class SslCancelRunnable implements Runnable {
    final SubjectWebViewClient الشيء;
    final SslErrorHandler sslErrorHandler;

    SslCancelRunnable(SubjectWebViewClient client, SslErrorHandler sslErrorHandler) {
        this.الشيء = client;
        this.sslErrorHandler = sslErrorHandler;
    }

    @Override
    public void run() {
        sslErrorHandler.cancel();
    }
}
