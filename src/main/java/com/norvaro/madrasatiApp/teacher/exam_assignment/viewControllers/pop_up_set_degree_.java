/*
 * Extends PopUpSetDegree and wires its close and send buttons once the layout is inflated. Each
 * constructor registers the view with a private OnViewChangedNotifier. The first onFinishInflate
 * makes that notifier call onViewChanged, which finds both buttons by id and attaches click
 * handlers. A button missing from the layout simply gets no handler.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class pop_up_set_degree_ extends PopUpSetDegree implements HasViews, OnViewChangedListener {

    /**
     * Guards against a repeated onFinishInflate, so the click handlers are attached only once per
     * view.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public pop_up_set_degree_(Context context) {
        super(context);
        init_();
    }

    public pop_up_set_degree_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public pop_up_set_degree_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    // registers this view with its own notifier, then restores the previous one
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Notification runs before super.onFinishInflate, so the button handlers are already
            // attached when the parent's version runs.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View view_ib_close = hasViews.internalFindViewById(R.id.ib_close);
        View view_btn_send = hasViews.internalFindViewById(R.id.btn_send);
        if (view_ib_close != null) {
            view_ib_close.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissDialog();
                }
            });
        }
        if (view_btn_send != null) {
            view_btn_send.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The send button runs this view's close(), while ib_close runs dismissDialog;
                    // the two buttons go to different methods.
                    close();
                }
            });
        }
    }

}
