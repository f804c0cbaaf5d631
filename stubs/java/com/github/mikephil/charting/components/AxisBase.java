/*
 * Stand-in for MPAndroidChart's AxisBase (com.github.PhilJay:MPAndroidChart, not served by the
 * registry): a small working replacement with only the members this app calls.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/** Settings shared by the x axis and the value axes: line, grid, range, spacing and label text. */
public abstract class AxisBase extends ComponentBase {

    protected boolean mDrawAxisLine = true;
    protected boolean mDrawGridLines = true;
    protected boolean mCustomAxisMin = false;
    protected boolean mCustomAxisMax = false;
    protected float mAxisMinimum = 0f;
    protected float mAxisMaximum = 0f;
    protected boolean mGranularityEnabled = false;
    protected float mGranularity = 1f;
    protected IAxisValueFormatter mAxisValueFormatter;

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    /** Fixes the lower end of the axis instead of taking it from the data. */
    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    /** Fixes the upper end of the axis instead of taking it from the data. */
    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    public boolean isAxisMinCustom() {
        return mCustomAxisMin;
    }

    public boolean isAxisMaxCustom() {
        return mCustomAxisMax;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    /** Smallest step between two labels of this axis. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public boolean isGranularityEnabled() {
        return mGranularityEnabled;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mAxisValueFormatter = formatter;
    }

    /** The label for one axis value: the formatter's text, else the value itself. */
    public String getFormattedLabel(float value) {
        if (mAxisValueFormatter != null) {
            return mAxisValueFormatter.getFormattedValue(value, this);
        }
        if (value == (long) value) {
            return String.valueOf((long) value);
        }
        return String.format(java.util.Locale.US, "%.1f", value);
    }
}
