/*
 * Applies pinch zoom to a ZoomableDraweeView. Each scale step multiplies the view's stored scale
 * and post-scales its transform matrix around the focus point. Any step that would bring the scale
 * to 1x or below instead resets the zoom entirely, so the view never shows content smaller than
 * its base size.
 */
package com.norvaro.madrasatiApp.student.utils;

import android.view.ScaleGestureDetector;

/**
 * Handle the view zooming callback in which the zoom action can be either zooming in or out.
 */
class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    final ZoomableDraweeView zoomView;

    ZoomScaleListener(ZoomableDraweeView zoomView) {
        this.zoomView = zoomView;
    }


    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();

        // For example, a scale of 1.5 with a factor of 0.6 gives 0.9, which takes the reset
        // branch. A scale of 1 with a factor of 1.2 gives 1.2, which is applied.
        float currScale = zoomView.scale * scaleFactor;

        if (currScale > 1f) {//Zooming in.
            // A focus coordinate of 0 is treated as unset and replaced by the view's centre on
            // that axis.
            if (zoomView.focusX == 0)
                zoomView.focusX = zoomView.getWidth() / 2f;
            if (zoomView.focusY == 0)
                zoomView.focusY = zoomView.getHeight() / 2f;

            zoomView.scale = currScale;

            zoomView.transformMatrix.postScale(scaleFactor, scaleFactor, zoomView.focusX,
                    zoomView.focusY);

            zoomView.invalidate();

        } else {//Zooming Out.
            float tmpScale = zoomView.scale;
            zoomView.resetZoom();
        }
        return true;
    }
}
