/*
 * RelativeLayout that forces its height to equal its measured width.
 */
package com.norvaro.madrasatiApp.student.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = this.getMeasuredWidth();
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(childWidthSize, View.MeasureSpec.EXACTLY);
        // The width spec is passed for both dimensions, so children are measured in a square. For
        // example, a parent offering 300 px wide by 500 px tall yields 300 by 300. An UNSPECIFIED
        // width spec makes getDefaultSize return the 0 passed in, so the layout becomes 0 by 0.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
