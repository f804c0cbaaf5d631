/*
 * A ViewPager subclass that adds no behaviour. Its two constructors pass straight through, so it
 * can be built in code or inflated from XML.
 */
package com.norvaro.madrasatiApp.common.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager of the app's image pager screens.
 */
public class BaseViewPager extends ViewPager {

    public BaseViewPager(Context context) {
        super(context);
    }

    public BaseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
