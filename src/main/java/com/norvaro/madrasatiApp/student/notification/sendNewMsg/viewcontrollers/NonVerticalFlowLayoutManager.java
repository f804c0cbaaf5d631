package com.norvaro.madrasatiApp.student.notification.sendNewMsg.viewcontrollers;

import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

/**
 * FlowLayoutManager subclass whose canScrollVertically() always returns false; keeps the creating activity.
 */
class NonVerticalFlowLayoutManager
  extends FlowLayoutManager
{
  final SendMsgActivity activity;
  
  NonVerticalFlowLayoutManager(SendMsgActivity activity)
  {
    super();
    this.activity = activity;
  }
  
  @Override
  public boolean canScrollVertically()
  {
    return false;
  }
}
