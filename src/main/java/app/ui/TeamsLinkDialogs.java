/*
 * Shows a warning-type SweetAlert dialog about a Teams link through App.showDialogWithCallbacks.
 * The first callback opens the join link through MessageSendTask, and the second is an
 * EmptyRunnable.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;

public abstract class TeamsLinkDialogs {

    public static void show(Context context, String join, String JEFormattedDate) {
        show(context, join, JEFormattedDate, false);
    }

    public static void show(Context context, String join, String JEFormattedDate, boolean isDetails) {
        String local = context.getString(R.string.microsoft_teams_link_message);
        // A non-empty date is put in front of the message, so a date D gives "D , " followed by
        // the link text; a null or empty date falls back to the plain message.
        String msg = !TextUtils.isEmpty(JEFormattedDate) ? (JEFormattedDate + " , " + context.getString(R.string.microsoft_teams_link_message)) : local;
        App.showDialogWithCallbacks(context.getString(R.string.microsoft_teams_link_title),
                msg,
                new MessageSendTask(context, join),
                new EmptyRunnable(),
                SweetAlertDialog.WARNING_TYPE);
    }
}
