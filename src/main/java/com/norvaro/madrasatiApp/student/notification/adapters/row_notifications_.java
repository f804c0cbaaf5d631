/*
 * Connects the four view fields of NotificationItemView to the inflated row layout. The
 * constructor registers the view on its own notifier, and the first onFinishInflate fires that
 * notifier. onViewChanged then looks up the name, time, description and icon views, so bindItem
 * can use them as soon as inflation is complete.
 */
package com.norvaro.madrasatiApp.student.notification.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class row_notifications_ extends NotificationItemView
    implements HasViews, OnViewChangedListener
{

    private boolean injected;
    /**
     * This notifier is private to the instance, so only this row's onViewChanged is triggered by
     * it.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public row_notifications_(Context context)
    {
        super(context);
        injected = false;
        injectViews();
    }

    public row_notifications_(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        injected = false;
        injectViews();
    }

    public row_notifications_(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        injected = false;
        injectViews();
    }

    // Registers this view on its own notifier, then restores the previous one
    private void injectViews()
    {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Assigns the package-private fields that bindItem writes to; if an id is missing from the
     * layout, findViewById leaves the matching field null.
     */
    public void onViewChanged(HasViews vf)
    {
        nameView = (TextView)vf.internalFindViewById(R.id.name);
        timeView = (TextView)vf.internalFindViewById(R.id.fromTime);
        descView = (TextView)vf.internalFindViewById(R.id.desc);
        imageView = (ImageView)vf.internalFindViewById(R.id.image);
    }

    public <T extends View> T internalFindViewById(int i)
    {
        return findViewById(i);
    }

    public void onFinishInflate()
    {
        // The flag guards against a repeated onFinishInflate. Injection runs before
        // super.onFinishInflate, so the fields are in place before the parent finishes inflating.
        if(!injected)
        {
            injected = true;
            injector.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }
}
