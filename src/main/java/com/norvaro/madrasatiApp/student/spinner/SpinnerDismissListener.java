/*
 * Dismiss callback for a NiceSpinner's popup: it calls animateArrow(false) on the spinner unless
 * the spinner's hideArrow flag is set.
 */
package com.norvaro.madrasatiApp.student.spinner;

import android.widget.PopupWindow;

class SpinnerDismissListener implements PopupWindow.OnDismissListener {
    final NiceSpinner spinner;

    SpinnerDismissListener(NiceSpinner el) {
        spinner = el;
    }

    @Override
    public void onDismiss() {
        if (!spinner.hideArrow)
            spinner.animateArrow(false);
    }
}
