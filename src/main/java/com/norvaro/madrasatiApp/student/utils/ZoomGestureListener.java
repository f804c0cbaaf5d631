/*
 * Turns touch gestures on a ZoomableDraweeView into actions. A long press reports the end of a
 * gesture, a drag pans the view's transform matrix only while it is zoomed in past 1x, and a
 * confirmed single tap asks for a zoom reset. It works directly on the view's package-visible
 * fields and redraws through invalidate.
 */
package com.norvaro.madrasatiApp.student.utils;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Handle the view touch callbacks.
 */
class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {

    final ZoomableDraweeView zoomView;

    ZoomGestureListener(ZoomableDraweeView zoomView) {
        this.zoomView = zoomView;
    }


    @Override
    public void onLongPress(MotionEvent event) {
        if (zoomView.gestureCallback != null)
            zoomView.gestureCallback.onGestureEnd();
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (zoomView.scale > 1f) {
            zoomView.transformMatrix.postTranslate(-distanceX, -distanceY);
            zoomView.invalidate();
        }
        return true;
    }


    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (zoomView.zoomCallback != null)
            zoomView.zoomCallback.onZoomReset();
        return true;
    }
}
