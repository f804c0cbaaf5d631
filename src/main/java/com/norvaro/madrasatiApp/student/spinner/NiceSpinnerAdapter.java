/*
 * Backs a spinner dropdown with a List and hides the entry at mSelectedIndex. getCount reports one
 * fewer than the list size, and getItem skips over the hidden index. getItemInDataset reads the
 * raw list index directly.
 */
package com.norvaro.madrasatiApp.student.spinner;

import android.content.Context;

import java.util.List;

/**
 * NiceSpinner filled by a list of items is created through this class.
 */
public class NiceSpinnerAdapter<T> extends NiceSpinnerBaseAdapter {

    private final List<T> mItems;

    public NiceSpinnerAdapter(Context context, List<T> items, int backgroundSelector, int textColor, float textSize) {
        super(context, backgroundSelector, textColor, textSize);
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size() - 1;
    }

    @Override
    public T getItem(int position) {
        // With mSelectedIndex 2, position 2 returns list element 3, so the selected entry is never
        // listed.
        if (position >= mSelectedIndex) {
            return mItems.get(position + 1);
        }
        return mItems.get(position);
    }

    @Override
    public T getItemInDataset(int position) {
        return mItems.get(position);
    }
}
