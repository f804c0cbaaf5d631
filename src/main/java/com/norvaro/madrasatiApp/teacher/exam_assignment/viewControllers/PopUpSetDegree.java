package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.app.AlertDialog;

import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;

/**
 * The bottom-sheet pop-up for a student's degree. App.createBottomSheetDialog hands it its dialog
 * once shown; the close and send buttons dismiss it.
 */
public class PopUpSetDegree extends BaseLinearLayout {
    AlertDialog dialog;

    public PopUpSetDegree(Context context) {
        super(context);
    }

    public PopUpSetDegree(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopUpSetDegree(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setup(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void close() {
        dismissDialog();
    }
}
