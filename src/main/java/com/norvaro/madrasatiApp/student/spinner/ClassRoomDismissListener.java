/*
 * Dismiss callback for the classroom spinner's popup: unless the arrow is disabled, it animates
 * the arrow level back to zero.
 */
package com.norvaro.madrasatiApp.student.spinner;

import android.widget.PopupWindow;

class ClassRoomDismissListener implements PopupWindow.OnDismissListener {
    final NiceSpinnerClassRoom room;

    ClassRoomDismissListener(NiceSpinnerClassRoom el) {
        room = el;
    }

    @Override
    public void onDismiss() {
        if (!room.arrowDisabled)
            room.animateArrow(false);
    }
}
