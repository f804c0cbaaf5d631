/*
 * Extends StageSpinnerContainer and wires its views through AndroidAnnotations'
 * OnViewChangedNotifier. Each constructor registers this view with a private notifier and obtains
 * a LayoutInflater. When inflation finishes, onFinishInflate fires the notifier once.
 * onViewChanged then looks up the select-level view and the root layout by id and calls show,
 * which loads the first row.
 */
package com.norvaro.madrasatiApp.principle.initLevels.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class initLevels_
    extends StageSpinnerContainer
    implements HasViews, OnViewChangedListener
{


    private boolean injected = false;
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public initLevels_(Context context) {
        super(context);
        setupInjector();
    }

    public initLevels_(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupInjector();
    }

    public initLevels_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupInjector();
    }

    private void setupInjector() {
        // Swaps in this view's notifier so the registration goes to it, then restores the previous
        // notifier so other views being built keep theirs.
        final OnViewChangedNotifier lastInjector = OnViewChangedNotifier.replaceNotifier(injector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        inflater = (android.view.LayoutInflater) getContext().getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
        OnViewChangedNotifier.replaceNotifier(lastInjector);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Lets the notifier find child views; the unchecked cast means a wrong type fails at the
        // caller's cast.
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The flag stops the views from being looked up and show from running a second time if
        // onFinishInflate is called again.
        if (!injected) {
            injected = true;
            injector.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        selectLevelView = ((RelativeLayout) viewFinder.internalFindViewById(R.id.rv_select_level));
        rootLayout = ((LinearLayout) viewFinder.internalFindViewById(R.id.ll_root));
        // Runs only after both fields are assigned, because show makes selectLevelView visible and
        // addRow adds to rootLayout.
        this.show();
    }

}
