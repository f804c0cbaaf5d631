/*
 * Finishes SubjectGradesItemView by creating a layout inflater at construction and, once the row's
 * XML is inflated, filling the inherited subject name, evaluation and total degree fields. init
 * registers the row with its own notifier; onFinishInflate fires that notifier a single time,
 * which calls onViewChanged.
 */
package com.norvaro.madrasatiApp.principle.StudentsDegrees.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

import me.grantland.widget.AutofitTextView;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PrincipleSubjectDegreeListRow_ extends SubjectGradesItemView implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    private boolean injected = false;

    public PrincipleSubjectDegreeListRow_(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // The inflater is assigned during construction, before any child view is looked up.
        inflater = ((LayoutInflater)(getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)));
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(final int viewId) {
        return (T)(findViewById(viewId));
    }

    @Override
    public void onFinishInflate() {
        // The guard means a repeated onFinishInflate never runs the lookups a second time.
        if (!injected) {
            injected=true;
            notifier.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(final HasViews finder) {
        // The view with the tv_name id must be an AutofitTextView, or this cast throws
        // ClassCastException; a missing id leaves the field null.
        subjectNameView = ((AutofitTextView) finder.internalFindViewById(R.id.tv_name));
        degreeTextView = ((TextView) finder.internalFindViewById(R.id.evaluation_txtview));
        totalDegreeView = ((TextView) finder.internalFindViewById(R.id.total_degree_txtview));
    }

    public PrincipleSubjectDegreeListRow_(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

}
