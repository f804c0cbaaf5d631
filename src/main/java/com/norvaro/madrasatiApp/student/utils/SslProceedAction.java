/*
 * Runnable that, when run, calls proceed on the stored SslErrorHandler, so the WebView goes on
 * loading the page despite the SSL error.
 */
package com.norvaro.madrasatiApp.student.utils;

import android.webkit.SslErrorHandler;

class SslProceedAction implements Runnable {
          private final SslErrorHandler handler;

          SslProceedAction(
            SslErrorHandler handler)
          {
            this.handler = handler;
          }

          @Override
          public void run()
          {
            this.handler.proceed();
          }
        }
