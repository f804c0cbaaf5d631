/*
 * Linear layout base that keeps the dialog passed to setup so the view can dismiss it later.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.app.AlertDialog;

import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;

public class BaseCustomView extends BaseLinearLayout {


    /**
     * Null until setup runs. closeDialog and dismissDialog both call dismiss on it, so calling
     * either one before setup throws a NullPointerException.
     */
    AlertDialog dialog;

    public BaseCustomView(Context context) {
        super(context);
    }

    public BaseCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setup(AlertDialog dialog) {
        this.dialog = dialog;
    }


    public void closeDialog() {
        this.dialog.dismiss();

    }

    public void dismissDialog() {
        this.dialog.dismiss();

    }

}
