/*
 * Subclass of SchoolRowView that fills in its child views after inflation. Each constructor
 * registers the row with its own notifier; onFinishInflate then fires it once, and onViewChanged
 * looks up the school name label and attaches the RowClickListener that leads to openHome.
 */
package com.norvaro.madrasatiApp.principle.homePrinciple;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;


public final class row_schools_ extends SchoolRowView
        implements HasViews, OnViewChangedListener {

    /**
     * Guards onFinishInflate so the view lookup runs no more than once.
     */
    private boolean viewInjected = false;

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public row_schools_(Context context) {
        super(context);
        initInjector();
    }

    // Registers this view with its own notifier, then restores the previous one
    private void initInjector() {
        // The previous notifier is put back afterwards, so registering this row does not change
        // the notifier other views use.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injector);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    @SuppressWarnings({"unchecked", "UnusedDeclaration"})
    public <T extends View> T internalFindViewById(int resId) {
        return (T) findViewById(resId);
    }

    @Override
    public void onFinishInflate() {
        if (!viewInjected) {
            viewInjected = true;
            // Notifying before calling super means schoolNameText is set before bindItem can use
            // it.
            injector.notifyViewChanged((HasViews) this);
        }

        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        schoolNameText = (TextView)finder.internalFindViewById(R.id.tvSchollName);

        {
            // If the layout has no relative view, the row shows its name but does nothing when
            // tapped.
            View view = finder.internalFindViewById(R.id.relative);
            if (view!= null) {
                view.setOnClickListener(new RowClickListener(this));
            }
        }
    }
    public row_schools_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjector();
    }

    public row_schools_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInjector();
    }
}
