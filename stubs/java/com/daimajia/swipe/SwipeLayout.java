/*
 * Stand-in for AndroidSwipeLayout (com.daimajia.swipelayout:library): a small working replacement,
 * built on AndroidX, with only the members this app calls. The last child is the surface; each
 * other child is a bottom view, put on the left or right edge by its layout_gravity, and is shown
 * by dragging the surface sideways.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.EnumMap;
import java.util.Map;

public class SwipeLayout extends FrameLayout {

    /**
     * Only left and right edges exist here; the library also lets bottom views be dragged out from
     * the top and bottom edges.
     */
    public enum DragEdge {
        Left,
        Right
    }

    private final ViewDragHelper dragHelper;
    private final Map<DragEdge, View> dragEdges = new EnumMap<>(DragEdge.class);
    private boolean swipeEnabled = true;
    private boolean edgesRead;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return swipeEnabled && child == getSurfaceView();
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return getWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                View leftView = dragEdges.get(DragEdge.Left);
                View rightView = dragEdges.get(DragEdge.Right);
                int max = leftView != null ? leftView.getWidth() : 0;
                int min = rightView != null ? -rightView.getWidth() : 0;
                return Math.max(min, Math.min(max, left));
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // Fling speed is ignored: the surface stays open only when dragged past half the
                // bottom view's width, while the library also opens or closes on a fast fling and
                // uses its own open and close thresholds.
                int left = releasedChild.getLeft();
                int target = 0;
                View leftView = dragEdges.get(DragEdge.Left);
                View rightView = dragEdges.get(DragEdge.Right);
                if (left > 0 && leftView != null && left > leftView.getWidth() / 2) target = leftView.getWidth();
                if (left < 0 && rightView != null && -left > rightView.getWidth() / 2) target = -rightView.getWidth();
                dragHelper.settleCapturedViewAt(target, releasedChild.getTop());
                ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
            }
        });
    }

    private View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    /** Puts every child but the last on the edge its layout_gravity names. */
    private void readEdges() {
        if (edgesRead) return;
        edgesRead = true;
        for (int index = 0; index < getChildCount() - 1; index++) {
            View child = getChildAt(index);
            int gravity = Gravity.getAbsoluteGravity(((LayoutParams) child.getLayoutParams()).gravity, ViewCompat.getLayoutDirection(this));
            if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) dragEdges.put(DragEdge.Left, child);
            else if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) dragEdges.put(DragEdge.Right, child);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        readEdges();
    }

    /** Sets the bottom view shown from the given edge; null leaves that edge with nothing to show. */
    public void addDrag(DragEdge dragEdge, View child) {
        readEdges();
        if (child == null) dragEdges.remove(dragEdge);
        else dragEdges.put(dragEdge, child);
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    /** Moves the surface back over the bottom views, animated when smooth is true. */
    public void close(boolean smooth) {
        View surface = getSurfaceView();
        if (surface == null) return;
        if (smooth) {
            if (dragHelper.smoothSlideViewTo(surface, 0, surface.getTop())) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            dragHelper.abort();
            surface.offsetLeftAndRight(-surface.getLeft() + getPaddingLeft());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return swipeEnabled && dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) return super.onTouchEvent(event);
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
