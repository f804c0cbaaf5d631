/*
 * Spinner that tracks whether its dropdown is open and reports openings and closings to an
 * optional PopupListener. performClick marks the popup open before the normal click handling. The
 * next time the window regains focus while the popup is marked open, onWindowFocusChanged treats
 * that as the dropdown closing and calls closePopup.
 */
package com.norvaro.madrasatiApp.student.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Spinner;

public class CustomSpinner extends Spinner{

    private PopupListener popupListener;
    /**
     * A flag kept by this class only; it is set true on click and false by closePopup and is never
     * read from the Spinner itself.
     */
    private boolean popupOpen = false;

    public interface PopupListener {
        public void onPopupOpened();

        public void onPopupClosed();
    }

    public CustomSpinner(Context context, int mode) {
        super(context, mode);

    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyle, int mode) {
        super(context, attrs, defStyle, mode);

    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public CustomSpinner(Context context) {
        super(context);

    }

    public boolean isPopupOpen() {
        return popupOpen;
    }

    /**
     * Clears the flag and notifies the listener without dismissing anything. Calling it while the
     * list is shown leaves the list visible.
     */
    public void closePopup() {

        this.popupOpen = false;
        if (popupListener != null) {
            popupListener.onPopupClosed();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        Log.d("CustomSpinner", "onWindowFocusChanged");
        super.onWindowFocusChanged(hasWindowFocus);
        // Regaining window focus while the popup is open means the dropdown was dismissed.
        if (isPopupOpen() && hasWindowFocus) {
            Log.i("CustomSpinner", "closing popup");
            closePopup();
        }
    }

    /**
     * The flag and the listener callback come before super.performClick, so the listener hears of
     * the opening before the dropdown is shown.
     */
    @Override
    public boolean performClick() {
        this.popupOpen = true;
        if (popupListener != null) {
            popupListener.onPopupOpened();
        }
        return super.performClick();
    }

}
