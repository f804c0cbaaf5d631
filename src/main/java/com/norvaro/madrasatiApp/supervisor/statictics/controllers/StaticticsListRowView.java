/*
 * Displays one row of the statistics list and opens its detail screen. BindingAdapter calls
 * bindItem for each position; the row keeps that item, loads its subject image and shows the
 * course and school names. A tap packs the kept item into a Bundle under "TeacherStatisticsList"
 * and asks HomeSupervisorActivity to show a StaticticsDetailsFragment. The three views are
 * assigned by the StaticticsListRow_ subclass, and the remaining ViewBinder methods pass straight
 * to ViewBinders.
 */
package com.norvaro.madrasatiApp.supervisor.statictics.controllers;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.supervisor.homeSupervisor.HomeSupervisorActivity;
import com.norvaro.madrasatiApp.supervisor.statictics.model.TeacherStatisticsList;

public class StaticticsListRowView extends LinearLayout implements ViewBinder<Object>, View.OnClickListener {

    /**
     * Kept from the constructor. onClick casts it to HomeSupervisorActivity, so the row must be
     * inflated with that activity as its context.
     */
    Context context;
    /**
     * The last bound item. It stays null until the first bindItem call.
     */
    TeacherStatisticsList statistics;
    protected TextView courseNameView;
    protected TextView schoolNameView;
    protected ImageView imageView;


    public StaticticsListRowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setupClickListener();
    }

    private void setupClickListener() {
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // The key must match the one StaticticsDetailsFragment reads with getParcelable.
        bundle.putParcelable("TeacherStatisticsList", statistics);
        StaticticsDetailsFragment example1Fragment = new StaticticsDetailsFragment();
        example1Fragment.setArguments(bundle);
        ((HomeSupervisorActivity) context).showFragment(example1Fragment, "StaticticsDetailsFragmentViewController");
    }

    @Override
    public void bindItem(Object item, int position) {
        // Any item that is not a TeacherStatisticsList throws here. A null item returns early, so
        // the row keeps the text and image it showed before.
        statistics = (TeacherStatisticsList) item;
        if (statistics == null) {
            return;
        }

        // No load is issued when the image name is null, so the ImageView keeps whatever image it
        // held earlier.
        if (statistics.getSubjectImage() != null) {
            RequestCreator requestCreator = Picasso.with(context).load("https://media.example/v15/img/subjectimages/" + statistics.getSubjectImage());
            requestCreator.error(context.getResources().getDrawable(R.drawable.home_default_image));
            requestCreator.placeholder(context.getResources().getDrawable(R.drawable.home_default_image));
            requestCreator.into(imageView);
        }
        courseNameView.setText(statistics.getSubjectTitle());
        schoolNameView.setText(statistics.getSchoolName());
    }

    public StaticticsListRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setupClickListener();
    }

    /**
     * Each ViewBinder setter hands the row and its argument to ViewBinders. The row stores none of
     * them itself.
     */
    @Override
    public void setAdapter(BindingAdapter adapter) {
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setItemListener(BaseFragment fragment) {
        ViewBinders.bindItemListener(this, fragment);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout linearLayout) {
        ViewBinders.bindSelectionListener(this, linearLayout);
    }

    @Override
    public void setActionListener(PositionCallback callback) {
        ViewBinders.bindActionListener(this, callback);

    }

    @Override
    public void setCallback(HelperCallback select) {
        ViewBinders.bindCallback(this, select);

    }

    @Override
    public void setFlag(boolean hasFlag) {
        ViewBinders.bindFlag(this, hasFlag);


    }

}
