/*
 * A card-based list row that meets the ViewBinder contract by passing each adapter, listener,
 * callback and flag hook to the matching ViewBinders helper. Its bindItem ignores both value and
 * position, so a row built on it displays whatever its inflated layout holds. The three
 * constructors match CardView's, so the row can be created from code or inflated from XML with
 * attributes and a default style.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.unitDetails.getReady;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;

public class DayScheduleListRowBase
    extends CardView
    implements ViewBinder<Object>
{


    public DayScheduleListRowBase(Context context) {
        super(context);
    }

    public DayScheduleListRowBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DayScheduleListRowBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(BindingAdapter adapter) {
        // Every hook hands this card itself to the helper, not one of its children.
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setItemListener(BaseFragment fragment) {
        ViewBinders.bindItemListener(this, fragment);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout fragment) {
        ViewBinders.bindSelectionListener(this, fragment);
    }

    @Override
    public void setActionListener(PositionCallback fragment) {
        ViewBinders.bindActionListener(this, fragment);
    }

    @Override
    public void setCallback(HelperCallback fragment) {
        ViewBinders.bindCallback(this, fragment);
    }

    @Override
    public void setFlag(boolean isSelected) {
        ViewBinders.bindFlag(this, isSelected);
    }

    @Override
    public void bindItem(Object value, int pos) {
    }

}
