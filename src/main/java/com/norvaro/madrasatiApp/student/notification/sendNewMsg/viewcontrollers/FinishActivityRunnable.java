/*
 * When run, finishes the message-sending activity held by the given callback; used as the success
 * dialog's action.
 */
package com.norvaro.madrasatiApp.student.notification.sendNewMsg.viewcontrollers;

class FinishActivityRunnable
  implements Runnable
{
  final SendMessageCallback owner;
  
  FinishActivityRunnable(SendMessageCallback callback)
  {
    this.owner = callback;
  }
  
  @Override
  public void run()
  {
    this.owner.activity.finish();
  }
}
