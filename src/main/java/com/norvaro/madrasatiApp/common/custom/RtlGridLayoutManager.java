/*
 * GridLayoutManager that always lays items out right to left, whatever the view's layout
 * direction; its constructors only delegate to the superclass.
 */
package com.norvaro.madrasatiApp.common.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class RtlGridLayoutManager extends GridLayoutManager {
    public RtlGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public RtlGridLayoutManager(Context context, int spanCount) {

        super(context, spanCount);
    }

    public RtlGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {

        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Returning true unconditionally makes spans fill from the right edge even in a left-to-right
     * layout.
     */
    @Override
    protected boolean isLayoutRTL() {

        return true;
    }


}
