package com.norvaro.madrasatiApp.common.custom.dialog;

import android.content.Context;

import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;

/**
 * The app's loading dialog (LoadingDialog), under the name these callers use. Utils.Show/
 * HideProgressDialog show and dismiss it.
 */
public class ProgressDialog extends LoadingDialog {

    public ProgressDialog(Context context) {
        super(context);
    }

    /**
     * Returns null when context is null, as LoadingDialog.create does; Utils skips a null dialog.
     */
    public static ProgressDialog getInstance(Context context) {
        if (context != null) {
            return new ProgressDialog(context);
        }
        return null;
    }
}
