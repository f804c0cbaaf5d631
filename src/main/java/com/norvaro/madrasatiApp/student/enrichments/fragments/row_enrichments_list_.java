/*
 * The row view class that binds LearningResourceView's child views after inflation. Each
 * constructor registers the row with its own notifier. onFinishInflate fires that notifier once,
 * and onViewChanged then finds the name, type, learning path, creator and two image views by id.
 * It also makes a tap on root_view call reload through RowClickListener. Until inflation finishes,
 * the view fields inherited from LearningResourceView stay null, so bindItem needs an inflated
 * row.
 */
package com.norvaro.madrasatiApp.student.enrichments.fragments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class row_enrichments_list_ extends LearningResourceView
        implements HasViews, OnViewChangedListener {
    private boolean initialized = false;
    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    public row_enrichments_list_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        injectViewBinder();
    }

    public row_enrichments_list_(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectViewBinder();
    }

    public row_enrichments_list_(Context context) {
        super(context);
        injectViewBinder();
    }

    private void injectViewBinder() {
        // The global notifier is swapped only while registering, so the listener lands on this
        // row's viewBinder. The previous one is restored so that other components are not
        // affected.
        OnViewChangedNotifier previousBinder = OnViewChangedNotifier.replaceNotifier(viewBinder);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousBinder);
    }

    @Override
    public <T extends View> T internalFindViewById(int viewId) {
        return findViewById(viewId);
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps the binding to one run per instance, even if onFinishInflate is called
        // again.
        if (!initialized) {
            initialized = true;
            viewBinder.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }


    @Override
    public void onViewChanged(HasViews viewFinder) {

        // An id missing from the inflated layout leaves its field null.
        this.nameTextView = ((TextView) (viewFinder.internalFindViewById(R.id.name)));
        this.typeTextView = ((TextView) (viewFinder.internalFindViewById(R.id.type)));
        this.learningPathTextView = ((TextView) (viewFinder.internalFindViewById(R.id.learningPath)));
        this.creatorTextView = ((TextView) (viewFinder.internalFindViewById(R.id.creatorFullname)));
        this.thumbnailImageView = ((ImageView) (viewFinder.internalFindViewById(R.id.img_url)));
        this.typeImageView = ((ImageView) (viewFinder.internalFindViewById(R.id.img_type)));

        View view;

        view = viewFinder.internalFindViewById(R.id.root_view);

        // The click listener is attached only when the layout has a root_view; without it, tapping
        // the row opens nothing.
        if (view != null) {
            view.setOnClickListener(new RowClickListener(this));
        }

    }


}
