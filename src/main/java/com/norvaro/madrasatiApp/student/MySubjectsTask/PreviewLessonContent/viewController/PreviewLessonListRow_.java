/*
 * Row view for one preview lesson that binds its child views after inflation. The constructors
 * register the row with its own notifier, and the first onFinishInflate fires it. onViewChanged
 * then assigns the title, type label, icon and viewed-indicator fields of PreviewLessonView and
 * sets a click listener on the root.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.viewController;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds the row's child views once inflation finishes. Lookups in internalFindViewById(int) search this row's own
 * view tree.
 */
public final class PreviewLessonListRow_ extends PreviewLessonView
        implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so view binding happens at most once.
     */
    private boolean viewInjected = false;

    private final OnViewChangedNotifier viewRegistry = new OnViewChangedNotifier();

    public PreviewLessonListRow_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        injectViews();
    }

    private void injectViews() {
        // Registration goes to this row's registry rather than a global one, and the previous
        // notifier is restored so other components are unaffected.
        OnViewChangedNotifier previousRegistry = OnViewChangedNotifier.replaceNotifier(viewRegistry);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousRegistry);
    }

    @Override
    public <T extends View> T internalFindViewById(int viewId) {
        return (T)(findViewById(viewId));
    }
    @Override
    public void onFinishInflate() {
        // The flag keeps onViewChanged(finder) to a single run even if onFinishInflate is called more than
        // once.
        if (!viewInjected) {
            viewInjected = true;
            viewRegistry.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews finder) {

        // Any of these ids absent from the inflated layout leaves the matching field null.
        titleView = (TextView)finder.internalFindViewById(R.id.title);
        typeLabel = (TextView)finder.internalFindViewById(R.id.type);
        iconView = (ImageView)finder.internalFindViewById(R.id.type_image);
        viewedIndicator = (ImageView)finder.internalFindViewById(R.id.viewed_img);

        // The click listener is attached only when a root view exists, so a layout without it
        // gives a row that ignores taps.
        View view = finder.internalFindViewById(R.id.root);
        if (view != null) {
            view.setOnClickListener(new LessonRowClickListener(this));
        }
    }

    public PreviewLessonListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);

        injectViews();
    }

}
