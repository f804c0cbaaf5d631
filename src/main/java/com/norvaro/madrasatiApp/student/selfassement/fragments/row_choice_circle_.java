/*
 * ChoiceCircleRow view wired through an AndroidAnnotations notifier. Both constructors call
 * initialize, which registers this view as a listener and fetches a LayoutInflater; when inflation
 * finishes, onFinishInflate fires the notifier, and onViewChanged then finds numberText and puts a
 * ChoiceCircleClickListener on rootView.
 */
package com.norvaro.madrasatiApp.student.selfassement.fragments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;


public final class row_choice_circle_ extends ChoiceCircleRow
		implements HasViews,OnViewChangedListener
{

	/**
	 * Makes the notifier fire only on the first onFinishInflate call.
	 */
	private boolean inflated = false;
	private final OnViewChangedNotifier inflateHelper = new OnViewChangedNotifier();

	public row_choice_circle_(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize();
	}

	public row_choice_circle_(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	private void initialize() {
		// The value returned here is handed back to OnViewChangedNotifier.replaceNotifier at the end of this method, so the
		// setting in place before this constructor is put back.
		final OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(this.inflateHelper);
		// Runs while inflateHelper is the installed notifier, so this view is registered with its
		// own helper.
		OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
		this.inflater = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));

		OnViewChangedNotifier.replaceNotifier(previousViewInjector);
	}

	@Override
	public <T extends View> T internalFindViewById(int viewId)
	{
		return findViewById(viewId);
	}

	@Override
	public void onFinishInflate() {
		if (!inflated) {
			this.inflated = true;
			// Runs before super.onFinishInflate, so numberText and the click listener are already
			// set when the superclass method executes.
			this.inflateHelper.notifyViewChanged((HasViews) this);

		}
		super.onFinishInflate();
	}

	@Override
	public void onViewChanged(HasViews views)
	{
		this.numberText = ((TextView)views.internalFindViewById(R.id.choice_img));
		View rootView = views.internalFindViewById(R.id.rootView);
		// A layout without rootView gets no click listener.
		if (rootView != null) {
			rootView.setOnClickListener(new ChoiceCircleClickListener(this));
		}
	}
}
