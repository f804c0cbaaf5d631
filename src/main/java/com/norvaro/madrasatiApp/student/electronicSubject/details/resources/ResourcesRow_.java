/*
 * Row view that finds its title and icon views and attaches the click listener once inflation is
 * done. Each constructor registers the row as a listener on its own notifier, which is swapped in
 * only around the registration. onFinishInflate then fires that notifier a single time.
 * onViewChanged fills the fields that ResourceRow.bindItem uses and makes a click on the root view
 * call openResource.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.resources;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ResourcesRow_
        extends com.norvaro.madrasatiApp.student.electronicSubject.details.resources.ResourceRow
        implements HasViews, OnViewChangedListener
{

    /**
     * Guards against firing the notifier a second time if onFinishInflate runs again.
     */
    private boolean injected = false;
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    public ResourcesRow_(Context context) {
        super(context);
        initInjection();
    }

    @Override
    public void onFinishInflate() {
        if (injected == false) {
            injected = true;
            viewInjector.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        titleView = ((android.widget.TextView)viewFinder.internalFindViewById(R.id.tvTitle));
        iconView = ((android.widget.ImageView)viewFinder.internalFindViewById(R.id.ivIcon));
        View view;
        view = viewFinder.internalFindViewById(R.id.llRoot);
        // If the layout has no view with that id, taps on the row open nothing.
        if (view!= null) {
            view.setOnClickListener(new RowClickListener(this));
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void initInjection() {
        // The previous notifier is put back right after registering, so only this row's
        // registration goes to viewInjector.
        OnViewChangedNotifier previousHolder = OnViewChangedNotifier.replaceNotifier(viewInjector);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousHolder);
    }

    public ResourcesRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjection();
    }

    public ResourcesRow_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInjection();
    }

}
