/*
 * Abstract LinearLayout that forwards the three standard view constructors unchanged, so
 * subclasses can be built in code or inflated from XML, and requires each subclass to implement
 * setup.
 */
package com.norvaro.madrasatiApp.common.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class BaseLinearLayout extends LinearLayout {
    public BaseLinearLayout(Context context) {
        super(context);
    }

    public BaseLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The argument is an androidx AlertDialog, whatever the parameter name suggests.
     */
    public abstract void setup(androidx.appcompat.app.AlertDialog baseActivity);
}
