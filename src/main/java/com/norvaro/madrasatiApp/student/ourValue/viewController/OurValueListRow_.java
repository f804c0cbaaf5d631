/*
 * Binds a value row's views after inflation. Each constructor registers the row with its own
 * notifier, and onFinishInflate fires that notifier once. That call looks up the title and
 * description text views and attaches a click listener to the video link view.
 */
package com.norvaro.madrasatiApp.student.ourValue.viewController;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OurValueListRow_
    extends OurValueListRow
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against binding twice if onFinishInflate is called again.
     */
    private boolean attached = false;
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public OurValueListRow_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        injectDependencies();
    }

    private void injectDependencies() {
        // Registration happens while this row's injector is swapped in, and the previous notifier
        // is then restored, so the row receives only its own view-change event.
        OnViewChangedNotifier tmpInjector = OnViewChangedNotifier.replaceNotifier(injector);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(tmpInjector);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
    	return findViewById(id);
    }

    @Override
	public void onFinishInflate() {
        if (!attached) {
            attached = true;
            // Views are bound before the superclass's onFinishInflate runs, so they are already
            // set when it executes.
            injector.notifyViewChanged((HasViews) this);
        }
    	super.onFinishInflate();
    }

    @Override
	public void onViewChanged(HasViews finder) {
        titleView = ((TextView) finder.internalFindViewById(R.id.title));
        descriptionView = ((TextView) finder.internalFindViewById(R.id.describe));
        View view = finder.internalFindViewById(R.id.video_link);
        if (view != null) {
            view.setOnClickListener(new OurValueRowClickListener(this));
        }
	}

    public OurValueListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectDependencies();
    }

}
