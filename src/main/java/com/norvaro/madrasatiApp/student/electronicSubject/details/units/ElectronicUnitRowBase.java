/*
 * A base list row for a subject unit that expands to show its children. bindItem sets the title
 * and builds a nested list of the subject's child items inside an ExpandableLayout. toggleExpanded
 * opens or closes that layout and swaps the arrow icon. The view fields come from a subclass's
 * lookups and must be set before bindItem or toggleExpanded runs.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.units;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubject;

import java.util.Collection;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ElectronicUnitRowBase
    extends LinearLayoutCompat
    implements ViewBinder<Object>
{

    /**
     * Adapter for the nested list, created anew by each setupUnitsList call with row_e_unit_data
     * as its row layout.
     */
    private HelperCallback<ESubject> unitsAdapter;
    ExpandableLayout expandLayout;
    RecyclerView unitsList;
    ESubject subject;
    ImageView expandIcon;
    TextView titleView;


    public ElectronicUnitRowBase(Context context) {
        super(context);
    }

    public ElectronicUnitRowBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ElectronicUnitRowBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void setupUnitsList() {
        // Needs subject to be set first. It replaces any earlier adapter, gives the new one a
        // slide-in-from-bottom animation and a vertical linear layout, then hands it the subject's
        // children cast to a raw Collection.
        unitsAdapter = new HelperCallback<>(R.layout.row_e_unit_data);
        unitsAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        unitsList.setLayoutManager(new LinearLayoutManager(getContext()));
        unitsList.setAdapter(unitsAdapter);
        unitsAdapter.setList((Collection) subject.getChildren());
    }

    void toggleExpanded() {
        // The second argument animates the change. The icon then reads the new state: a collapsed
        // row becomes expanded and shows ic_e_arrow_down, and a second click collapses it and
        // shows ic_e_arrow_right.
        expandLayout.setExpanded(!expandLayout.isExpanded(), true);
        expandIcon.setImageResource(expandLayout.isExpanded() ? R.drawable.ic_e_arrow_down : R.drawable.ic_e_arrow_right);
    }

    @Override
    public void bindItem(Object data, int position) {
        // An item that is not an ESubject makes the cast throw. The nested list is rebuilt on
        // every bind, so a reused row shows only the newly bound subject's children.
        subject = (ESubject) data;
        titleView.setText(subject.getTitle());
        setupUnitsList();
    }

    @Override
    public void setAdapter(BindingAdapter adapter) {
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setActionListener(PositionCallback stateProgressBar) {
        ViewBinders.bindActionListener(this, stateProgressBar);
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
    public void setCallback(HelperCallback callback) {
        ViewBinders.bindCallback(this, callback);
    }

    @Override
    public void setFlag(boolean flag) {
        ViewBinders.bindFlag(this, flag);
    }

}
