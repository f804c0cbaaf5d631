/*
 * A card-shaped list row that meets the ViewBinder contract by handing each adapter, listener,
 * callback and flag setter to the matching ViewBinders.bind method, together with this row. It
 * keeps no fields of its own, so every value given to a setter ends up only wherever ViewBinders
 * puts it.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.unitDetails.learn;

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

public class LearnRowBase
    extends CardView
    implements ViewBinder<Object>
{


    /**
     * The three constructors mirror CardView's, so the row can be built from code or inflated from
     * XML, with or without a default style attribute.
     */
    public LearnRowBase(Context context) {
        super(context);
    }

    public LearnRowBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LearnRowBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void bindItem(Object existingItem, int position) {
    }

    @Override
    public void setAdapter(BindingAdapter adapter) {
        // Each setter passes this row as the first argument so ViewBinders can tie the value to
        // this particular view; none of them keeps the value in a field here.
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setItemListener(BaseFragment listener) {
        ViewBinders.bindItemListener(this, listener);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout listener) {
        ViewBinders.bindSelectionListener(this, listener);
    }

    @Override
    public void setActionListener(PositionCallback stateProgressBar) {
        ViewBinders.bindActionListener(this, stateProgressBar);
    }

    @Override
    public void setCallback(HelperCallback callback) {
        ViewBinders.bindCallback(this, callback);
    }

    @Override
    public void setFlag(boolean flag) {
        ViewBinders.bindFlag(this, flag);
    }

}
