/*
 * Keeps an expansion fraction from 0 to 1, scales the measured height by it in onMeasure, and
 * hides the view at 0. setExpanded moves the fraction at once or through a ValueAnimator,
 * cancelling any running one first.
 */
package net.cachapa.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for ExpandableLayout (net.cachapa.expandablelayout): a small working replacement with
 * only the members this app calls. A FrameLayout whose height grows from nothing to its content's
 * height when expanded, and back when collapsed, animated or at once. The layout attributes
 * el_expanded and el_duration are read when the app's resources declare them.
 */
public class ExpandableLayout extends FrameLayout {

    private static final int DEFAULT_DURATION = 300;

    private int duration = DEFAULT_DURATION;
    private boolean expanded;
    /** Share of the content's height shown: 0 collapsed, 1 expanded. */
    private float expansion;
    private ValueAnimator animator;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            readAttributes(context, attrs);
        }
        expansion = expanded ? 1f : 0f;
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        int expandedAttr = context.getResources().getIdentifier("el_expanded", "attr", context.getPackageName());
        int durationAttr = context.getResources().getIdentifier("el_duration", "attr", context.getPackageName());
        if (expandedAttr != 0) {
            TypedArray values = context.obtainStyledAttributes(attrs, new int[]{expandedAttr});
            expanded = values.getBoolean(0, false);
            values.recycle();
        }
        if (durationAttr != 0) {
            TypedArray values = context.obtainStyledAttributes(attrs, new int[]{durationAttr});
            duration = values.getInt(0, DEFAULT_DURATION);
            values.recycle();
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expand) {
        setExpanded(expand, true);
    }

    public void setExpanded(boolean expand, boolean animate) {
        if (expand == expanded) {
            return;
        }
        expanded = expand;
        float target = expand ? 1f : 0f;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (animate && duration > 0) {
            // The animator keeps ValueAnimator's default accelerate-decelerate curve, where the
            // library uses a fast-out-slow-in interpolator.
            animator = ValueAnimator.ofFloat(expansion, target);
            animator.setDuration(duration);
            animator.addUpdateListener(animation -> setExpansion((Float) animation.getAnimatedValue()));
            animator.start();
        } else {
            setExpansion(target);
        }
    }

    private void setExpansion(float value) {
        expansion = value;
        setVisibility(value == 0f ? GONE : VISIBLE);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        setMeasuredDimension(getMeasuredWidth(), Math.round(height * expansion));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (!expanded) {
            setVisibility(GONE);
        }
    }
}
