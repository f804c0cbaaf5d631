/*
 * Supplies the view lookups LantaVoItemView depends on. Each constructor registers this view as a
 * listener on its own OnViewChangedNotifier. When inflation finishes, the notifier calls
 * onViewChanged, which assigns the position, name, presenter and button fields by id and attaches
 * a LinkClickListener, so a button tap runs openLink.
 */
package com.norvaro.madrasatiApp.student.lantavo.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds the inflated child views into the LantaVoItemView fields and wires the link
 * button.
 */
public final class row_self_development_ extends LantaVoItemView
        implements HasViews, OnViewChangedListener {
    private boolean initialized_ = false;
    private final OnViewChangedNotifier injector_ = new OnViewChangedNotifier();

    public row_self_development_(Context context) {
        super(context);

        initInjector();
    }

    private void initInjector() {
        // The current notifier is swapped out so the registration lands on injector_, then put
        // back so the global notifier is left as it was.
        OnViewChangedNotifier contextInjector_ = OnViewChangedNotifier.replaceNotifier(injector_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(contextInjector_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // initialized_ makes the lookups and listener wiring happen once, even if onFinishInflate
        // runs again.
        if (!initialized_) {
            initialized_ = true;
            injector_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        positionView = (TextView) finder.internalFindViewById(R.id.job_title);
        nameView = (TextView) finder.internalFindViewById(R.id.name);
        presenterView = (TextView) finder.internalFindViewById(R.id.desc);
        linkButton = (Button) finder.internalFindViewById(R.id.btnLink);

        // Without a btnLink child in the layout, the row shows its text but has no way to open the
        // link.
        if (linkButton != null) {
            linkButton.setOnClickListener(new LinkClickListener(this));
        }
    }

    public row_self_development_(Context context, AttributeSet attrs) {
        super(context, attrs);

        initInjector();
    }

    public row_self_development_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initInjector();
    }
}
