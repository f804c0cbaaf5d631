/*
 * Holds a context and a string, and on run hands both to AppUtils.openUrl; TeamsLinkDialogs gives
 * it the join link.
 */
package app.ui;

import android.content.Context;

import com.norvaro.madrasatiApp.common.AppUtils;

class MessageSendTask implements Runnable {
    final String message;
    final Context context;

    MessageSendTask(Context context, String msg) {
        this.context = context;
        this.message = msg;
    }

    @Override
    public void run() {
        AppUtils.openUrl(context, message);
    }
}
