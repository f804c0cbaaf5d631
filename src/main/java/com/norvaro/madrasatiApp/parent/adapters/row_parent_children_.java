/*
 * Finishes ChildRowView by finding its child views after XML inflation and making a tap on the
 * root view call openHome. Each constructor calls init, which registers the row with its own
 * OnViewChangedNotifier. onFinishInflate fires that notifier once, and onViewChanged then fills
 * the inherited view fields and attaches a ChildRowClickListener.
 */
package com.norvaro.madrasatiApp.parent.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class row_parent_children_ extends ChildRowView implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    private boolean injected = false;

    public row_parent_children_(final Context context) {
        super(context);
        init();
    }

    private void init() {
        // The static register call attaches to whichever notifier is current, so this row's
        // notifier is swapped in for it, and the previous one is put back so an enclosing
        // component keeps its own.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(final int viewId) {
        return (T)(findViewById(viewId));
    }

    @Override
    public void onFinishInflate() {
        // The injected flag makes the lookups and the listener attachment run at most once per
        // instance.
        if (!injected) {
            injected=true;
            // Runs before super.onFinishInflate, so the view fields are already set by the time
            // the superclass code runs.
            notifier.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(final HasViews finder) {
        tvStudentName = ((TextView) finder.internalFindViewById(R.id.tvStudentName));
        tvClassName = ((TextView) finder.internalFindViewById(R.id.tvClassName));
        tvSchoolName = ((TextView) finder.internalFindViewById(R.id.tvSchoolName));
        studentBadge = ((ImageView) finder.internalFindViewById(R.id.studentBadge));
        image = ((ImageView) finder.internalFindViewById(R.id.image));
        android.view.View view = finder.internalFindViewById(R.id.root);
        // If the layout has no view with the root id, the row gets no click listener and openHome
        // is never called from it.
        if (view != null) {
            view.setOnClickListener(new ChildRowClickListener(this));
        }
    }

    public row_parent_children_(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public row_parent_children_(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

}
