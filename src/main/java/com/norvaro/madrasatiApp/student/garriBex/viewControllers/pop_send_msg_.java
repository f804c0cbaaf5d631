package com.norvaro.madrasatiApp.student.garriBex.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

import i.a.a.c.a_2;
import i.a.a.c.b_2;
import i.a.a.c.c_2;

public final class pop_send_msg_ extends SendMessageView
        implements a_2, b_2 {
    /**
     * Keeps the binding to a single run even if onFinishInflate is called again.
     */
    private boolean injected = false;

    private final c_2 viewFinder = new c_2();

    public pop_send_msg_(Context context) {
        super(context);

        setupInjection();
    }

    // Registers this view as the listener that gets its views bound after inflation
    private void setupInjection() {
        c_2 currentFinder = c_2.a(this.viewFinder);
        c_2.a((b_2) this);
        c_2.a(currentFinder);
    }

    /**
     * Unchecked cast, so a view of the wrong type fails where the result is assigned.
     */
    @Override
    public <T extends View> T a(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!this.injected) {
            this.injected = true;
            this.viewFinder.a((a_2) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void a(a_2 finder) {
        this.et_msg_title = ((EditText) finder.a(R.id.et_msg_title));
    this.et_msg_details = ((EditText) finder.a(R.id.et_msg_details));
    this.tv_pop_title = ((TextView) finder.a(R.id.tv_pop_title));
    this.tv_msg_details = ((TextView) finder.a(R.id.tv_msg_details));
    this.tv_msg_title = ((TextView) finder.a(R.id.tv_msg_title));

    View iV_close;
    iV_close = finder.a(R.id.iv_close);
    View iV_close1;
    iV_close1 = finder.a(R.id.btn_send_msg);
    // Listeners are attached only when the layout has these views. A missing one is skipped
    // without error.
    if (iV_close != null) {
      iV_close.setOnClickListener(new DismissClickListener(this));
    }
    if (iV_close1 != null) {
      iV_close1.setOnClickListener(new SubmitClickListener(this));
    }
      // Runs last, after every field and listener is set.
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
