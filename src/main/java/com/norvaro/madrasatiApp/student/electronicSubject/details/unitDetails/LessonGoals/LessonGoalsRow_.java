/*
 * Binds the row's title, position and icon views once its children have been inflated. Each
 * constructor swaps this row's own notifier in, registers the row on it, and restores the previous
 * notifier. onFinishInflate then fires that notifier a single time.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.unitDetails.LessonGoals;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;


public final class LessonGoalsRow_
    extends LessonGoalsRowView
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes the binding run at most once even if onFinishInflate is called again.
     */
    private boolean injected = false;
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    public LessonGoalsRow_(Context context) {
        super(context);
        initInjector();
    }

    private void initInjector() {
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T)(super.findViewById(id)));
    }

    @Override
    public void onFinishInflate() {
        if (!injected) {
            injected = true;
            // Fires before super.onFinishInflate, so the fields are assigned before the base view
            // finishes inflating.
            viewInjector.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    public LessonGoalsRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjector();
    }

    public LessonGoalsRow_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInjector();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Lookups start at this row, so the ids must belong to its own layout; a missing tvPos
        // makes bindItem throw.
        titleView = ((TextView) finder.internalFindViewById(R.id.tvTitle));
        positionView = ((TextView) finder.internalFindViewById(R.id.tvPos));
        iconView = ((ImageView) finder.internalFindViewById(R.id.ivIcon));
    }

}
