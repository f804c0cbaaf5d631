/*
 * Stand-in for StepperIndicator (com.badoualy:stepper-indicator, not served by the registry): a
 * small working replacement with only the members this app calls.
 */
package com.badoualy.stepperindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of step circles joined by lines that follows a ViewPager: steps before the current page
 * are filled, the current one is ringed, later ones are grey. Tapping a circle reports its step.
 */
public class StepperIndicator extends View implements ViewPager.OnPageChangeListener {

    /** Told which step circle was tapped. */
    public interface OnStepClickListener {
        void onStepClicked(int step);
    }

    private final List<OnStepClickListener> mOnStepClickListeners = new ArrayList<>();
    private final Paint mDonePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPendingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mPager;
    private int mStepCount;
    private int mCurrentStep;

    public StepperIndicator(Context context) {
        super(context);
        init();
    }

    public StepperIndicator(Context context, AttributeSet attrs) {
        // XML attributes reach only View, unlike the library, which reads its own stepper
        // attributes from them; here colours and sizes are fixed, and the step count comes only
        // from setViewPager.
        super(context, attrs);
        init();
    }

    public StepperIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        mDonePaint.setColor(Color.rgb(0, 150, 136));
        mDonePaint.setStrokeWidth(2 * density);
        mPendingPaint.setColor(Color.LTGRAY);
        mPendingPaint.setStyle(Paint.Style.STROKE);
        mPendingPaint.setStrokeWidth(2 * density);
        mLinePaint.setColor(Color.LTGRAY);
        mLinePaint.setStrokeWidth(2 * density);
    }

    /**
     * Follows the pager's pages, one step per page; with keepLastPage the last page is a closing
     * page and gets no step of its own.
     */
    public void setViewPager(ViewPager pager, boolean keepLastPage) {
        if (mPager != null) {
            mPager.removeOnPageChangeListener(this);
        }
        mPager = pager;
        int pages = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        mStepCount = Math.max(0, pages - (keepLastPage ? 1 : 0));
        mCurrentStep = Math.min(pager.getCurrentItem(), Math.max(0, mStepCount - 1));
        pager.addOnPageChangeListener(this);
        requestLayout();
        invalidate();
    }

    public void addOnStepClickListener(OnStepClickListener listener) {
        mOnStepClickListeners.add(listener);
    }

    public int getStepCount() {
        return mStepCount;
    }

    public int getCurrentStep() {
        return mCurrentStep;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredHeight = (int) (32 * getResources().getDisplayMetrics().density)
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    private float radius() {
        return Math.min(12 * getResources().getDisplayMetrics().density,
                (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - mDonePaint.getStrokeWidth());
    }

    /** Horizontal centre of a step circle; steps run from the layout's start edge. */
    private float stepCenterX(int step) {
        float start = getPaddingLeft() + radius() + mDonePaint.getStrokeWidth();
        float end = getWidth() - getPaddingRight() - radius() - mDonePaint.getStrokeWidth();
        float x = mStepCount <= 1 ? (start + end) / 2f : start + (end - start) * step / (mStepCount - 1);
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL ? getWidth() - x : x;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mStepCount == 0) {
            return;
        }
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = radius();
        for (int step = 0; step < mStepCount - 1; step++) {
            float from = stepCenterX(step);
            float to = stepCenterX(step + 1);
            float direction = Math.signum(to - from);
            canvas.drawLine(from + direction * radius, centerY, to - direction * radius, centerY,
                    step < mCurrentStep ? mDonePaint : mLinePaint);
        }
        for (int step = 0; step < mStepCount; step++) {
            float x = stepCenterX(step);
            if (step < mCurrentStep) {
                mDonePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x, centerY, radius, mDonePaint);
            } else if (step == mCurrentStep) {
                mDonePaint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(x, centerY, radius, mDonePaint);
                mDonePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x, centerY, radius / 2f, mDonePaint);
            } else {
                canvas.drawCircle(x, centerY, radius, mPendingPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mStepCount == 0 || mOnStepClickListeners.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int nearest = 0;
            for (int step = 1; step < mStepCount; step++) {
                if (Math.abs(stepCenterX(step) - event.getX()) < Math.abs(stepCenterX(nearest) - event.getX())) {
                    nearest = step;
                }
            }
            for (OnStepClickListener listener : mOnStepClickListeners) {
                listener.onStepClicked(nearest);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentStep = Math.min(position, Math.max(0, mStepCount - 1));
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
