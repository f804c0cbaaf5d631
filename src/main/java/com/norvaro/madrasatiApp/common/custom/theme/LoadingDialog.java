/*
 * A progress dialog that uses a custom layout on a transparent window and cannot be dismissed by
 * the user, so the code that shows it must also close it.
 */
package com.norvaro.madrasatiApp.common.custom.theme;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.norvaro.madrasatiApp.R;

public class LoadingDialog extends ProgressDialog {

    public Context context;

    public LoadingDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Returns null when the context is null, so callers must check the result before calling show.
     */
    public static LoadingDialog create(Context con) {
        if (con != null) {
            return new LoadingDialog(con);
        }
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Comes before super.onCreate because window features must be requested before the
        // progress dialog installs any content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_progess);
        if (getWindow() != null)
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        setCancelable(false);
    }
}
