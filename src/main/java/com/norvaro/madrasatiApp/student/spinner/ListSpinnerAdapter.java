package com.norvaro.madrasatiApp.student.spinner;

import android.content.Context;

import java.util.List;

/**
 * A Spinner adapter implementation that bridges between
 * a List datasource and a Spinner widget
 */
public class ListSpinnerAdapter<T> extends BaseSpinnerAdapter<T> {

    private final List<T> items;

    public ListSpinnerAdapter(Context context, List<T> items, int backgroundSelector, int textColor, float textSize) {
        super(context, backgroundSelector, textColor ,textSize);
        this.items = items;
    }

    @Override
    public T getItemAt(int pos) {
        // Indexes the full list and ignores which item is selected.
        return items.get(pos);
    }

    @Override
    public int getCount() {
            // The selected item is left out of the drop-down, so there is one row fewer than the
            // list holds.
            return items.size() - 1;
    }

    @Override
    public T getItem(int i) {
        if (i >= selectedPosition) {
            // position requested is at or after the selected item;
            // shift it by one to skip the selected item
            return items.get(i + 1);
        }
        return items.get(i);
    }


}
