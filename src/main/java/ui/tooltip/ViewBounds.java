/*
 * Records a view's on-screen rectangle in pixels at construction. right and bottom add width and
 * height, so left 10 with width 50 gives right 60.
 */
package ui.tooltip;

import android.view.View;

class ViewBounds {
    int left, top, right, bottom;

    ViewBounds(View view) {
        int[] coordinates = new int[2];
        view.getLocationOnScreen(coordinates);
        left = coordinates[0];
        right = left + view.getWidth();
        top = coordinates[1];
        bottom = top + view.getHeight();
    }
}
