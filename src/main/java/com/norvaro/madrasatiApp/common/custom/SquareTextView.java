/*
 * Text view drawn as a square calendar-style cell. onMeasure and onSizeChanged pass the width in
 * place of the height. setCellType and setHighlighted store the state, and the next onDraw picks
 * the look from cellType. That look can be a border, an underline, a text color or a filled
 * background. It applies only when highlighted, and the text is drawn afterwards on top.
 */
package com.norvaro.madrasatiApp.common.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

public class SquareTextView extends TextView {

    /**
     * Values compared against cellType in onDraw.
     */
    public static int TYPE_BOTTOM_LINE = 1;
    public static int TYPE_DEFAULT = 2;
    public static int TYPE_RED_TEXT = 3;
    public static int TYPE_GREEN_TEXT = 4;
    public static int TYPE_SELECTED = 5;
    /**
     * Equals the default of cellType, so a highlighted cell is drawn as today unless setCellType
     * was called.
     */
    public static int TYPE_TODAY = 0;

    public int cellType;

    public SquareTextView(Context context) {
        super(context);
        initPaints();
    }

    public SquareTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public SquareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    Paint fillPaint = new Paint();
    Paint borderPaint = new Paint();
    Paint extraPaint = new Paint();
    boolean isCurrentMonth = false;
    boolean hasMarker = false;
    boolean isHighlighted = false;

    /**
     * onDraw later switches borderPaint to STROKE and a new color before drawing, so this initial
     * style and color are overridden.
     */
    private void initPaints() {

        borderPaint.setAntiAlias(true);
        borderPaint.setColor(getResources().getColor(R.color.colorPrimary));
        borderPaint.setStyle(Paint.Style.FILL);

    }

    @Override
    protected void onDraw(Canvas canvas) {

        // When not highlighted, nothing here runs, so any background or text color set earlier
        // stays in place.
        if (isHighlighted) {

            setBackgroundResource(R.drawable.cell_bg);

            if (cellType == TYPE_TODAY) {
                setTextColor(getResources().getColor(R.color.today_date_strok));
                borderPaint.setStyle(Paint.Style.STROKE);
                // The 2dp stroke is centred on the view's edges, so about half of it falls outside
                // the canvas.
                borderPaint.setStrokeWidth(dpToPx(getContext(), 2));
                borderPaint.setColor(getResources().getColor(R.color.today_date_strok));
                canvas.drawRect(0, 0, getWidth(), getHeight(), borderPaint);
            } else if (cellType == TYPE_BOTTOM_LINE) {
                borderPaint.setStyle(Paint.Style.STROKE);
                borderPaint.setStrokeWidth(dpToPx(getContext(), 3));
                borderPaint.setColor(getResources().getColor(R.color.today_date_strok));
                // Draws a strip 3dp tall along the bottom edge, outlined with a 3dp stroke.
                canvas.drawRect(0, getHeight() - dpToPx(getContext(), 3), getWidth(), getHeight(), borderPaint);
            } else if (cellType == TYPE_RED_TEXT) {
                setTextColor(0xffED9E4E);
            } else if (cellType == TYPE_GREEN_TEXT) {
                setTextColor(0xffF0CBA9);
            } else if (cellType == TYPE_SELECTED) {
                setTextColor(Color.WHITE);
                setBackgroundColor(getResources().getColor(R.color.today_date_strok));
            } else if (cellType == TYPE_DEFAULT) {
            }
        }
        // Called after the border is drawn, so the text paints over it.
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec for both dimensions makes the measured height follow the width,
        // keeping the cell square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Reports w as the new height so size-change handling also sees a square.
        super.onSizeChanged(w, w, oldw, oldh);
    }

    public void setCellType(int type) {
        this.cellType = type;
    }

    public void setHighlighted(boolean isHighlighted) {
        this.isHighlighted = isHighlighted;
    }

    /**
     * Converts using the display density and truncates to int; at density 2.0, 3dp gives 6px.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
