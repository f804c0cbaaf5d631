/*
 * A PopComment view that wires up its child views once inflation finishes. Each constructor
 * registers the view with its own OnViewChangedNotifier. The first onFinishInflate fires that
 * notifier, and onViewChanged then looks up the comment input and attaches the close and send
 * click listeners.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;


public final class pop_comment_ extends PopComment implements HasViews, OnViewChangedListener {
    /**
     * Guards the lookup so that a repeated onFinishInflate does not rebind the views or add the
     * listeners twice.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public pop_comment_(Context context) {
        super(context);
        injectViews();
    }

    public pop_comment_(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectViews();
    }

    public pop_comment_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        injectViews();
    }

    private void injectViews() {
        // Makes this view's notifier the current one only while registering, then restores the
        // previous notifier, so the registration targets this instance alone.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The child views are looked up before super.onFinishInflate(), so the fields are already
        // set when the superclass hook runs.
        if (!this.initialized) {
            this.initialized = true;
            this.injector.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Cast without a null check; the field stays null if the layout has no et_msg view.
        this.commentInput = (EditText) finder.internalFindViewById(R.id.et_msg);

        View closeView = finder.internalFindViewById(R.id.iv_close);
        View doneView = finder.internalFindViewById(R.id.btn_done);

        // A layout without the close or done view simply gets no listener for it.
        if (closeView != null)
            closeView.setOnClickListener(new PopCommentCloseListener(this));

        if (doneView != null)
            doneView.setOnClickListener(new PopCommentSendListener(this));
    }
}
