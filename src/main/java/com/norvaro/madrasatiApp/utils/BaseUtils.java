/*
 * Holds static helpers. OpenMicrosoftTeams shows a warning dialog with a title and message from
 * string resources. Only its confirm callback acts, opening Url through Common.openWebPage with
 * the given context.
 */
package com.norvaro.madrasatiApp.utils;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Common;

public abstract class BaseUtils{

    public static void OpenMicrosoftTeams(Context context,String Url){

        App.showDialogWithCallbacks(

                context.getString(R.string.microsoft_teams_link_title),
                context.getString(R.string.microsoft_teams_link_message),

                new Runnable() {
                    @Override
                    public void run() {
                        // The Runnable captures context and Url, so both must still be valid when
                        // the user confirms.
                        Common.openWebPage(context, Url);
                    }
                },
                new Runnable() {
                    // The cancel callback is empty, so declining opens nothing.
                    @Override
                    public void run() {
                    }
                },
                SweetAlertDialog.WARNING_TYPE);
    }


}
