/*
 * Concrete form view that binds SendMessageView's fields from layout ids once inflation finishes.
 * Each constructor registers the view with its own OnViewChangedNotifier. onFinishInflate then
 * fires that notifier once, which calls onViewChanged to look up the text fields, attach
 * DismissClickListener to the close icon and SubmitClickListener to the send button, and finally
 * call onBound.
 */
package com.norvaro.madrasatiApp.student.garriBex.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;


public final class pop_send_msg_ extends SendMessageView
        implements HasViews, OnViewChangedListener {
    private boolean injected = false;

    private final OnViewChangedNotifier viewFinder = new OnViewChangedNotifier();

    public pop_send_msg_(Context context) {
        super(context);

        setupInjection();
    }

    // Registers this view as the listener that gets its views bound after inflation
    private void setupInjection() {
        OnViewChangedNotifier currentFinder = OnViewChangedNotifier.replaceNotifier(this.viewFinder);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(currentFinder);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The injected flag limits binding to the first call, and it runs before
        // super.onFinishInflate.
        if (!this.injected) {
            this.injected = true;
            this.viewFinder.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        this.et_msg_title = ((EditText) finder.internalFindViewById(R.id.et_msg_title));
    this.et_msg_details = ((EditText) finder.internalFindViewById(R.id.et_msg_details));
    this.tv_pop_title = ((TextView) finder.internalFindViewById(R.id.tv_pop_title));
    this.tv_msg_details = ((TextView) finder.internalFindViewById(R.id.tv_msg_details));
    this.tv_msg_title = ((TextView) finder.internalFindViewById(R.id.tv_msg_title));

    View iV_close;
    iV_close = finder.internalFindViewById(R.id.iv_close);
    View iV_close1;
    iV_close1 = finder.internalFindViewById(R.id.btn_send_msg);
    // A missing id leaves that control without a listener instead of failing on null.
    if (iV_close != null) {
      iV_close.setOnClickListener(new DismissClickListener(this));
    }
    if (iV_close1 != null) {
      iV_close1.setOnClickListener(new SubmitClickListener(this));
    }
      // Runs last, after every field and listener found in the layout is in place.
      onBound();
    }

    public pop_send_msg_(Context context, AttributeSet attrs) {
        super(context, attrs);

        setupInjection();
    }

    public pop_send_msg_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setupInjection();
    }

}
