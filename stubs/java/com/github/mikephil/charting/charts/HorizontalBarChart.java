/*
 * Stand-in for MPAndroidChart's HorizontalBarChart (com.github.PhilJay:MPAndroidChart, not served by
 * the registry): a small working replacement with only the members this app calls. It draws the
 * bars, axes, labels and legend on a Canvas and reports taps on bars.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Bar chart whose bars grow from left to right: entry x positions run up the side (the x axis)
 * and values run across (the left axis along the top, the right axis along the bottom).
 */
public class HorizontalBarChart extends View {

    private static final int VALUE_LABEL_COUNT = 6;

    private BarData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private OnChartValueSelectedListener mSelectionListener;
    private Highlight mHighlight;

    private boolean mDrawBarShadow = false;
    private boolean mDrawValueAboveBar = true;
    private boolean mDrawGridBackground = false;
    private boolean mPinchZoom = false;
    private boolean mScaleEnabled = true;
    private boolean mFitBars = false;
    private boolean mHighlightFullBarEnabled = false;
    private int mMaxVisibleCount = 100;
    private float mPhaseY = 1f;

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBackgroundPaint = new Paint();
    private final RectF mContent = new RectF();
    private final RectF mBar = new RectF();

    // Ranges of the last drawing, kept to map taps back to bars.
    private float mXMin, mXMax, mYMin, mYMax;

    public HorizontalBarChart(Context context) {
        super(context);
        init();
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HorizontalBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mLinePaint.setColor(Color.GRAY);
        mLinePaint.setStrokeWidth(dp(1f));
        mGridPaint.setColor(Color.LTGRAY);
        mGridPaint.setStrokeWidth(dp(0.5f));
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextSize(dp(10f));
        mBackgroundPaint.setColor(Color.rgb(240, 240, 240));
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    // ---------------------------------------------------------------- data

    public void setData(BarData data) {
        mData = data;
        mHighlight = null;
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public BarData getData() {
        return mData;
    }

    /** Re-reads the data after its entries changed and draws again. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        invalidate();
    }

    // ---------------------------------------------------------------- parts

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    // ---------------------------------------------------------------- style

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
        invalidate();
    }

    /** Values are drawn past the end of each bar when true, inside its end when false. */
    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
        invalidate();
    }

    /**
     * Only stored: this chart has no touch zoom, so the flag does nothing, unlike MPAndroidChart,
     * where it lets both axes be pinched together.
     */
    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    /**
     * Only stored, and nothing here scales the chart, unlike MPAndroidChart, which scales on pinch
     * or double tap while this is on.
     */
    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    /** Widens the x range by half a bar on each end so the outer bars are drawn whole. */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
        invalidate();
    }

    /** Value texts are drawn only while the chart holds fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
        invalidate();
    }

    /**
     * Never read, unlike MPAndroidChart, where it makes a tap on a stacked bar highlight the whole
     * bar.
     */
    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBarEnabled = enabled;
    }

    /** Grows the bars from zero to their values over the given time. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mPhaseY = 0f;
        animator.start();
    }

    // ---------------------------------------------------------------- drawing

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        computeRanges();
        float textHeight = mTextPaint.getFontSpacing();
        float legendHeight = mLegend.isEnabled() && !mLegend.isDrawInsideEnabled() ? measureLegendHeight() : 0f;
        boolean legendOnTop = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;

        float labelWidth = 0f;
        if (mXAxis.isEnabled()) {
            for (float x : xLabelPositions()) {
                labelWidth = Math.max(labelWidth, mTextPaint.measureText(mXAxis.getFormattedLabel(x)));
            }
        }
        float pad = dp(8f);
        float top = getPaddingTop() + pad + (mAxisLeft.isEnabled() ? textHeight : 0f) + (legendOnTop ? legendHeight : 0f);
        float bottom = getHeight() - getPaddingBottom() - pad - (mAxisRight.isEnabled() ? textHeight : 0f)
                - (legendOnTop ? 0f : legendHeight);
        float left = getPaddingLeft() + pad + labelWidth + (labelWidth > 0 ? pad / 2 : 0f);
        float right = getWidth() - getPaddingRight() - pad;
        mContent.set(left, top, Math.max(left + 1, right), Math.max(top + 1, bottom));

        if (mDrawGridBackground) {
            canvas.drawRect(mContent, mBackgroundPaint);
        }
        drawValueAxis(canvas, mAxisLeft, mContent.top, true);
        drawValueAxis(canvas, mAxisRight, mContent.bottom, false);
        drawXAxis(canvas);
        drawBars(canvas);
        if (mLegend.isEnabled()) {
            drawLegend(canvas, legendOnTop, legendHeight);
        }
        if (mDescription.isEnabled() && mDescription.getText() != null && !mDescription.getText().isEmpty()) {
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - getPaddingRight() - pad,
                    getHeight() - getPaddingBottom() - pad / 2, mTextPaint);
        }
    }

    private void computeRanges() {
        float half = mFitBars ? mData.getBarWidth() / 2f : 0f;
        mXMin = mData.getXMin() - half;
        mXMax = mData.getXMax() + half;
        if (mXMax <= mXMin) {
            mXMin -= mData.getBarWidth() / 2f + 0.5f;
            mXMax += mData.getBarWidth() / 2f + 0.5f;
        }
        // Both value axes use the left axis's range, and every data set is drawn against it.
        // MPAndroidChart instead gives each axis its own range from its own data sets and limits,
        // and by default adds space above the top value. Without custom limits the range here is
        // the data stretched to include zero, e.g. values 3 and 8 give 0 to 8.
        YAxis axis = mAxisLeft;
        mYMin = axis.isAxisMinCustom() ? axis.getAxisMinimum() : Math.min(0f, mData.getYMin());
        mYMax = axis.isAxisMaxCustom() ? axis.getAxisMaximum() : Math.max(0f, mData.getYMax());
        if (mYMax <= mYMin) {
            mYMax = mYMin + 1f;
        }
    }

    /** Screen y of an entry x position: x grows upwards. */
    private float pixelForX(float x) {
        return mContent.bottom - (x - mXMin) / (mXMax - mXMin) * mContent.height();
    }

    /** Screen x of a value: values grow to the right. */
    private float pixelForValue(float value) {
        return mContent.left + (value - mYMin) / (mYMax - mYMin) * mContent.width();
    }

    /** Label positions: every granularity step between the first and last entry. */
    private float[] xLabelPositions() {
        float first = mData.getXMin();
        float last = mData.getXMax();
        float step = mXAxis.isGranularityEnabled() && mXAxis.getGranularity() > 0 ? mXAxis.getGranularity() : 1f;
        // A label goes at every step, capped at 200, e.g. entries at 0 to 9 with step 1 give 10
        // labels. MPAndroidChart instead spaces about six labels by default and uses the
        // granularity only as the smallest gap.
        int count = (int) Math.floor((last - first) / step) + 1;
        count = Math.max(1, Math.min(count, 200));
        float[] positions = new float[count];
        for (int i = 0; i < count; i++) {
            positions[i] = first + i * step;
        }
        return positions;
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        boolean onRight = mXAxis.getPosition() == XAxis.XAxisPosition.TOP
                || mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE;
        float lineX = onRight ? mContent.right : mContent.left;
        mTextPaint.setTextSize(dp(10f));
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        float textOffset = (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
        for (float x : xLabelPositions()) {
            float y = pixelForX(x);
            if (mXAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(mContent.left, y, mContent.right, y, mGridPaint);
            }
            // Labels always sit left of the content whatever the axis position; TOP moves only the
            // axis line. MPAndroidChart moves the labels to the right side too.
            canvas.drawText(mXAxis.getFormattedLabel(x), mContent.left - dp(4f), y - textOffset, mTextPaint);
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            canvas.drawLine(lineX, mContent.top, lineX, mContent.bottom, mLinePaint);
        }
    }

    private void drawValueAxis(Canvas canvas, YAxis axis, float lineY, boolean labelsAbove) {
        if (!axis.isEnabled()) {
            return;
        }
        // The text size and colour are fixed here, unlike MPAndroidChart, which uses each axis's
        // own text size and colour.
        mTextPaint.setTextSize(dp(10f));
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // Labels fall at even steps from the exact minimum to the maximum, e.g. 0 to 8 gives 0,
        // 1.6, 3.2, 4.8, 6.4 and 8. MPAndroidChart rounds its steps to tidy numbers.
        float step = (mYMax - mYMin) / (VALUE_LABEL_COUNT - 1);
        for (int i = 0; i < VALUE_LABEL_COUNT; i++) {
            float value = mYMin + i * step;
            float x = pixelForValue(value);
            if (axis.isDrawGridLinesEnabled()) {
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mGridPaint);
            }
            float textY = labelsAbove ? lineY - dp(3f) : lineY - mTextPaint.ascent() + dp(3f);
            canvas.drawText(axis.getFormattedLabel(value), x, textY, mTextPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            canvas.drawLine(mContent.left, lineY, mContent.right, lineY, mLinePaint);
        }
    }

    private void drawBars(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        float base = pixelForValue(Math.max(mYMin, Math.min(0f, mYMax)));
        boolean drawValues = mData.getEntryCount() < mMaxVisibleCount;
        mTextPaint.setTextSize(dp(mData.getValueTextSize()));
        float textOffset = (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
        canvas.save();
        canvas.clipRect(mContent.left, mContent.top, getWidth(), mContent.bottom);
        for (int setIndex = 0; setIndex < mData.getDataSetCount(); setIndex++) {
            IBarDataSet set = mData.getDataSetByIndex(setIndex);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float barTop = pixelForX(entry.getX() + half);
                float barBottom = pixelForX(entry.getX() - half);
                if (mDrawBarShadow) {
                    mBarPaint.setColor(Color.argb(40, 0, 0, 0));
                    canvas.drawRect(mContent.left, barTop, mContent.right, barBottom, mBarPaint);
                }
                float end = pixelForValue(clampValue(entry.getY() * mPhaseY));
                mBar.set(Math.min(base, end), barTop, Math.max(base, end), barBottom);
                mBarPaint.setColor(set.getColor(i));
                canvas.drawRect(mBar, mBarPaint);
                if (mHighlight != null && mHighlight.getDataSetIndex() == setIndex
                        && mHighlight.getX() == entry.getX()) {
                    mBarPaint.setColor(Color.argb(120, 0, 0, 0));
                    canvas.drawRect(mBar, mBarPaint);
                }
                float centerY = (barTop + barBottom) / 2f;
                float valueX = mDrawValueAboveBar ? mBar.right + dp(4f) : mBar.right - dp(4f);
                if (drawValues && set.isDrawValuesEnabled()) {
                    // White inside the bar end and black past it, unlike MPAndroidChart, which
                    // uses the data set's value text colour in both places.
                    mTextPaint.setColor(mDrawValueAboveBar ? Color.BLACK : Color.WHITE);
                    mTextPaint.setTextAlign(mDrawValueAboveBar ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    String text = formatValue(entry.getY());
                    canvas.drawText(text, valueX, centerY - textOffset, mTextPaint);
                    valueX += mDrawValueAboveBar ? mTextPaint.measureText(text) + dp(4f) : 0f;
                }
                Drawable icon = entry.getIcon();
                if (icon != null && set.isDrawIconsEnabled()) {
                    int size = (int) Math.min(dp(16f), barBottom - barTop);
                    int iconLeft = (int) valueX;
                    int iconTop = (int) (centerY - size / 2f);
                    icon.setBounds(iconLeft, iconTop, iconLeft + size, iconTop + size);
                    icon.draw(canvas);
                }
            }
        }
        canvas.restore();
    }

    private float clampValue(float value) {
        return Math.max(mYMin, Math.min(mYMax, value));
    }

    private static String formatValue(float value) {
        if (value == (long) value) {
            return String.valueOf((long) value);
        }
        return String.format(java.util.Locale.US, "%.1f", value);
    }

    private float measureLegendHeight() {
        float form = dp(mLegend.getFormSize());
        float line = Math.max(form, mTextPaint.getFontSpacing()) + dp(4f);
        return line * legendRows().length + dp(4f);
    }

    /** Splits the data sets into legend rows: one per set when vertical, wrapped when horizontal. */
    private int[][] legendRows() {
        int count = mData.getDataSetCount();
        if (mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
            int[][] rows = new int[count][];
            for (int i = 0; i < count; i++) {
                rows[i] = new int[]{i};
            }
            return rows;
        }
        float available = getWidth() - getPaddingLeft() - getPaddingRight() - dp(16f);
        java.util.List<int[]> rows = new java.util.ArrayList<>();
        java.util.List<Integer> row = new java.util.ArrayList<>();
        float used = 0f;
        for (int i = 0; i < count; i++) {
            float width = legendEntryWidth(i);
            if (!row.isEmpty() && used + width > available) {
                rows.add(toArray(row));
                row.clear();
                used = 0f;
            }
            row.add(i);
            used += width;
        }
        if (!row.isEmpty()) {
            rows.add(toArray(row));
        }
        return rows.toArray(new int[rows.size()][]);
    }

    private static int[] toArray(java.util.List<Integer> list) {
        int[] array = new int[list.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = list.get(i);
        }
        return array;
    }

    private float legendEntryWidth(int setIndex) {
        String label = mData.getDataSetByIndex(setIndex).getLabel();
        return dp(mLegend.getFormSize()) + dp(3f) + (label == null ? 0f : mTextPaint.measureText(label))
                + dp(mLegend.getXEntrySpace());
    }

    private void drawLegend(Canvas canvas, boolean onTop, float legendHeight) {
        mTextPaint.setTextSize(dp(10f));
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float form = dp(mLegend.getFormSize());
        float line = Math.max(form, mTextPaint.getFontSpacing()) + dp(4f);
        int[][] rows = legendRows();
        float y;
        if (mLegend.isDrawInsideEnabled()) {
            y = onTop ? mContent.top + dp(4f) : mContent.bottom - line * rows.length;
        } else {
            y = onTop ? getPaddingTop() + dp(4f) : getHeight() - getPaddingBottom() - legendHeight + dp(4f);
        }
        for (int[] row : rows) {
            float rowWidth = 0f;
            for (int index : row) {
                rowWidth += legendEntryWidth(index);
            }
            float x;
            switch (mLegend.getHorizontalAlignment()) {
                case RIGHT:
                    x = getWidth() - getPaddingRight() - dp(8f) - rowWidth;
                    break;
                case CENTER:
                    x = (getWidth() - rowWidth) / 2f;
                    break;
                default:
                    x = getPaddingLeft() + dp(8f);
                    break;
            }
            float centerY = y + line / 2f;
            for (int index : row) {
                IBarDataSet set = mData.getDataSetByIndex(index);
                mBarPaint.setColor(set.getColor());
                canvas.drawRect(x, centerY - form / 2f, x + form, centerY + form / 2f, mBarPaint);
                String label = set.getLabel();
                if (label != null) {
                    canvas.drawText(label, x + form + dp(3f),
                            centerY - (mTextPaint.descent() + mTextPaint.ascent()) / 2f, mTextPaint);
                }
                x += legendEntryWidth(index);
            }
            y += line;
        }
    }

    // ---------------------------------------------------------------- selection

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || mSelectionListener == null && !isClickable()) {
            return super.onTouchEvent(event);
        }
        // Only the lifted finger counts, so there is no dragging or zooming as in MPAndroidChart.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            selectAt(event.getX(), event.getY());
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void selectAt(float touchX, float touchY) {
        if (mContent.isEmpty()) {
            return;
        }
        float half = mData.getBarWidth() / 2f;
        for (int setIndex = 0; setIndex < mData.getDataSetCount(); setIndex++) {
            IBarDataSet set = mData.getDataSetByIndex(setIndex);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                if (touchY >= pixelForX(entry.getX() + half) && touchY <= pixelForX(entry.getX() - half)
                        && touchX >= mContent.left) {
                    if (!set.isHighlightEnabled()) {
                        continue;
                    }
                    // Tapping the bar that is already highlighted selects it again. MPAndroidChart
                    // clears the highlight in that case and calls onNothingSelected.
                    mHighlight = new Highlight(entry.getX(), entry.getY(), setIndex);
                    invalidate();
                    if (mSelectionListener != null) {
                        mSelectionListener.onValueSelected(entry, mHighlight);
                    }
                    return;
                }
            }
        }
        mHighlight = null;
        invalidate();
        if (mSelectionListener != null) {
            mSelectionListener.onNothingSelected();
        }
    }
}
