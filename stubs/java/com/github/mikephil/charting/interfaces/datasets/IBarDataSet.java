/*
 * Stand-in for MPAndroidChart's IBarDataSet (com.github.PhilJay:MPAndroidChart, not served by the
 * registry): a small working replacement with only the members this app calls.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

/** What a bar chart reads from one of its data sets to draw it. */
public interface IBarDataSet {

    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    String getLabel();

    int getColor();

    int getColor(int index);

    boolean isDrawIconsEnabled();

    boolean isHighlightEnabled();

    boolean isDrawValuesEnabled();
}
