/*
 * Web service callback for sending a reply from MessageDetailsActivity. Both outcomes dismiss the
 * loading dialog first. Failure then shows the error_msg string. Success appends the sent text to
 * repliesAdapter as a left-side item and clears the reply field.
 */
package com.norvaro.madrasatiApp.student.notification.Message;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.common.controller.WebServiceCallback;
import com.norvaro.madrasatiApp.common.controller.WebServices;
import com.norvaro.madrasatiApp.student.notification.model.InboxMessageDeatilsResult;

import java.util.Date;

class MessageSendCallback implements WebServiceCallback {

    final MessageDetailsActivity activity;

    MessageSendCallback(MessageDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceFailure(WebServices webServices) {
        com.norvaro.madrasatiApp.common.base.AppUtils.dismissLoadingDialog(activity.loadingDialog, activity);
        App.showMessage(activity.getResources().getString(R.string.error_msg));
    }

    @Override
    public void onServiceSuccess(WebServices webServices) {
        com.norvaro.madrasatiApp.common.base.AppUtils.dismissLoadingDialog(activity.loadingDialog, activity);

        InboxMessageDeatilsResult message = new InboxMessageDeatilsResult();

        // The field is read here, before it is cleared at the end; reversing that order would add
        // an empty body.
        message.setBody(activity.replyEditText.getText().toString());
        // The current device time in this pattern becomes the raw date; no dateString is set, so
        // MessageBubbleView formats it through formatServerTime.
        message.setDate(AppUtils.formatDate(new Date(), "yyyy-MM-dd'T'HH:mm:ss.SSS", false));
        message.setSenderName(activity.messageHelper.getFullName());
        message.setReceiveName(activity.message.getSenderName());
        // Marked left like the replies built in MessageDetailsLoadCallback, so it renders the same
        // way.
        message.setRightMessage(false);

        activity.repliesAdapter.addItem(message);
        activity.replyEditText.setText("");
    }
}
