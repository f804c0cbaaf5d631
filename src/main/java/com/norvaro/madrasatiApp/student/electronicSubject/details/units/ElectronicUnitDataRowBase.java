/*
 * A base list row for one child unit of an electronic subject. bindItem shows the ESubject's
 * title, sets a fixed line colour and check icon, and decides whether the separator line shows. A
 * click routed to openUnitDetails starts the unit details screen for the bound subject. A subclass
 * fills the view fields before binding, and setCallback supplies the HelperCallback whose item
 * count marks the last row.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.units;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.electronicSubject.details.unitDetails.UnitDetailsMainActivity_;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubject;

public class ElectronicUnitDataRowBase
    extends LinearLayoutCompat
    implements ViewBinder<Object>
{

    /**
     * Set by setCallback; bindItem only reads its getItemCount, and when it is null no row is
     * treated as the last one.
     */
    HelperCallback listener;
    ESubject subject;
    View viewLine;
    ImageView checkedImage;
    TextView titleView;


    public ElectronicUnitDataRowBase(Context context) {
        super(context);
    }

    public ElectronicUnitDataRowBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ElectronicUnitDataRowBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    void openUnitDetails() {
        // Starts UnitDetailsMainActivity_ through its builder with the subject from the most
        // recent bindItem call, using this view's context.
        UnitDetailsMainActivity_.createBuilder(getContext())
                .setSubject(subject)
                .start();
    }

    @Override
    public void bindItem(Object data, int position) {
        // The item must be an ESubject, or the cast throws ClassCastException. viewLine,
        // checkedImage and titleView must already be set, because the calls below use them
        // directly.
        subject = (ESubject) data;

        viewLine.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorGrayD9DCE3));
        checkedImage.setImageResource(R.drawable.ic_e_unit_selected);

        // the last row of the list hides its separator line
        if(listener != null && position == listener.getItemCount()-1){
            // With getItemCount() of 5, for example, position 4 hides the line and positions 0 to
            // 3 show it. INVISIBLE keeps the line's space, so row heights stay equal.
            viewLine.setVisibility(INVISIBLE);
        }else{
            // The line is set back to VISIBLE because the same row can be bound again for a
            // position that is not the last.
            viewLine.setVisibility(VISIBLE);
        }
        titleView.setText(subject.getTitle());
    }

    @Override
    public void setAdapter(BindingAdapter adapter) {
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
        // The callback is also kept here so bindItem can read the list size.
        this.listener = callback;
    }

    @Override
    public void setFlag(boolean flag) {
        ViewBinders.bindFlag(this, flag);
    }

}
