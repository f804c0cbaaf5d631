/*
 * Abstract LinearLayout base for pop-up content: its three constructors pass straight to
 * LinearLayout, and each subclass must implement AfterView, which takes an AlertDialog.
 */
package com.norvaro.madrasatiApp.common.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

public abstract class BasePopUp extends LinearLayout {

    public BasePopUp(Context context) {
        super(context);
    }

    public BasePopUp(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BasePopUp(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void AfterView(AlertDialog dialog);
}
