/*
 * Stand-in for SmoothCheckBox (cn.refactor.library:library, not served by the registry): a small
 * working replacement with only the members this app calls.
 */
package cn.refactor.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * A round check box: an empty ring when unchecked, a filled circle with a tick when checked.
 * Clicking toggles it (unless the owner makes it unclickable); the change can grow in smoothly.
 */
public class SmoothCheckBox extends View implements Checkable {

    private static final long ANIMATION_DURATION = 300L;

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mTickPath = new Path();
    private boolean mChecked;
    private float mFillFraction;

    public SmoothCheckBox(Context context) {
        super(context);
        init();
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        // XML attributes are passed only to View, unlike the library, which reads its own colour,
        // stroke and duration attributes from them; here the paints are always the fixed teal,
        // grey and white, and the animation always lasts 300 ms.
        super(context, attrs);
        init();
    }

    public SmoothCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(2 * density);
        mRingPaint.setColor(Color.rgb(223, 223, 223));
        mFillPaint.setColor(Color.rgb(0, 150, 136));
        mTickPaint.setStyle(Paint.Style.STROKE);
        mTickPaint.setStrokeWidth(2 * density);
        mTickPaint.setStrokeCap(Paint.Cap.ROUND);
        mTickPaint.setColor(Color.WHITE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        mFillFraction = checked ? 1f : 0f;
        invalidate();
    }

    /** Sets the state, growing or shrinking the filled circle when animate is true. */
    public void setChecked(boolean checked, boolean animate) {
        if (!animate) {
            setChecked(checked);
            return;
        }
        mChecked = checked;
        ValueAnimator animator = ValueAnimator.ofFloat(mFillFraction, checked ? 1f : 0f);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mFillFraction = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked, true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (25 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        float radius = Math.min(width, height) / 2f - mRingPaint.getStrokeWidth();
        canvas.drawCircle(cx, cy, radius, mRingPaint);
        if (mFillFraction > 0f) {
            canvas.drawCircle(cx, cy, radius * mFillFraction, mFillPaint);
        }
        if (mChecked && mFillFraction >= 1f) {
            mTickPath.reset();
            mTickPath.moveTo(cx - radius * 0.5f, cy);
            mTickPath.lineTo(cx - radius * 0.1f, cy + radius * 0.4f);
            mTickPath.lineTo(cx + radius * 0.5f, cy - radius * 0.35f);
            canvas.drawPath(mTickPath, mTickPaint);
        }
    }
}
