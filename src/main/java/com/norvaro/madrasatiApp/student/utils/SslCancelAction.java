/*
 * Runnable that, when run, calls cancel on the stored SslErrorHandler, which stops the load that
 * hit the SSL error.
 */
package com.norvaro.madrasatiApp.student.utils;

import android.webkit.SslErrorHandler;

class SslCancelAction
  implements Runnable
{
  private final SslErrorHandler handler;

  SslCancelAction(
    SslErrorHandler handler)
  {
    this.handler = handler;
  }

  @Override
  public void run()
  {
    this.handler.cancel();
  }
}
