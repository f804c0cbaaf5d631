package com.norvaro.madrasatiApp.student.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A SimpleDraweeView that draws with a transform matrix driven by
 * scale and gesture detectors.
 */

public class ZoomableDraweeView extends SimpleDraweeView {


        private ScaleGestureDetector scaleDetector;
    /** Current zoom scale */
    float scale = 1f;

    private GestureDetector gestureDetector;
    ZoomCallback zoomCallback;
    GestureCallback gestureCallback;


    /**
     * This matrix is concatenated onto the canvas in every onDraw. resetZoom sets it back to
     * identity.
     */
    Matrix transformMatrix;
    float focusX;
    float focusY;

    /**
     * Every constructor goes through the three-argument one, so both detectors and the matrix
     * exist before onTouchEvent or onDraw can use them.
     */
    private void initDetectors(){
        scaleDetector = new ScaleGestureDetector(getContext(),
                new ZoomScaleListener(this));
        transformMatrix = new Matrix();
        gestureDetector = new GestureDetector(getContext(), new ZoomGestureListener(this));

    }

    public ZoomableDraweeView(Context context) {
        this(context, null);
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDetectors();
    }

/*********************************************************************
 *
 *  View Zoom / Pan Management
 *
 *********************************************************************/

    /** Resets the transform and the zoom scale. */
    public void resetZoom(){
        transformMatrix.reset();

        scale = 1f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /** Draws the view with the current transform applied. */
    @Override
    protected void onDraw(Canvas canvas) {
        // Saving and restoring the canvas stops the zoom matrix from affecting anything drawn
        // after this view on the same canvas.
        int saveCount = canvas.save();

        // apply the current transform
        canvas.concat(transformMatrix);


        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if(!scaleDetector.isInProgress()){ //NOTE onScale takes priority over onScroll so only parse scroll if not scaling
            gestureDetector.onTouchEvent(event);
        }
        // Returning true takes the whole gesture, so MOVE and UP events keep arriving even when
        // neither detector acted on the DOWN event.
        return true;
    }

    public interface ZoomCallback {
        void onZoomReset();
    }

    public interface GestureCallback {
        void onGestureEnd();
    }




}
