/*
 * Stand-in for MPAndroidChart's IAxisValueFormatter (com.github.PhilJay:MPAndroidChart, not served
 * by the registry): a small working replacement with only the members this app calls.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** Turns an axis value into the label drawn for it. */
public interface IAxisValueFormatter {

    String getFormattedValue(float value, AxisBase axis);
}
