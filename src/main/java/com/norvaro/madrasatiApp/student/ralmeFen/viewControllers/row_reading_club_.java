/*
 * Binds a row view's title, description and open button once its layout has finished inflating,
 * using the AndroidAnnotations notifier. Each constructor clears inflated_ and registers this view
 * with its own notifier. The first onFinishInflate then fires that notifier, which calls
 * onViewChanged to look the views up by id and attach the click handler.
 */
package com.norvaro.madrasatiApp.student.ralmeFen.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;


public final class row_reading_club_ extends RalmeFenRow
    implements HasViews, OnViewChangedListener
{

    private boolean inflated_;
    private final OnViewChangedNotifier viewInjector_ = new OnViewChangedNotifier();

    public row_reading_club_(Context context)
    {
        super(context);
        inflated_ = false;
        injectViews();
    }

    private void injectViews()
    {
        // Makes viewInjector_ the current notifier just long enough for the registration to land
        // on it, then puts the previous notifier back so other registrations are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewInjector_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id)
    {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate()
    {
        // Runs the lookups only on the first call; later calls go straight to the superclass.
        if (!inflated_)
        {
            inflated_ = true;
            viewInjector_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews viewfinder)
    {
        titleView = (TextView)viewfinder.internalFindViewById(R.id.tv_file_name);
        descriptionView = (TextView)viewfinder.internalFindViewById(R.id.tv_file_disc);
        openButton = (Button)viewfinder.internalFindViewById(R.id.btn_open_file);
        // findViewById returns null when the layout lacks that id, so the listener is attached
        // only when the button exists.
        if (openButton != null)
        {
            openButton.setOnClickListener(new RalmeFenRowClickListener(this));
            return;
        } else
        {
            return;
        }
    }

    public row_reading_club_(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        inflated_ = false;
        injectViews();
    }

    public row_reading_club_(Context context, AttributeSet attributeset, int i)
    {
        super(context, attributeset, i);
        inflated_ = false;
        injectViews();
    }
}
