/*
 * Row view for tree nodes that finds its child views and attaches its click listeners once
 * inflation finishes. Each constructor registers the row on its own notifier, and the first
 * onFinishInflate fires it. onViewChanged then binds the title and routes clicks on the
 * self-assessment, tracks and root areas to openQuestions, onTracksClicked and loadChildren.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.Tree.viewController;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TreeListRow_
    extends TreeRowView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate, so the view lookups and listener setup in onViewChanged(...) run at
     * most once per instance.
     */
    private boolean injected = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public TreeListRow_(Context context, AttributeSet attributeset, int i)
    {
        super(context, attributeset, i);
        initNotifier();
    }

    public TreeListRow_(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        initNotifier();
    }

    /**
     * registerOnViewChangedListener adds the listener to whichever notifier is current. This row's
     * notifier is made current for the call and the previous one is restored, so other
     * registrations are left untouched.
     */
    private void initNotifier()
    {
        OnViewChangedNotifier viewinjector = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(viewinjector);
    }

    @Override
    public <T extends View> T internalFindViewById(int i)
    {
        // Searches only this row's own subtree.
        return findViewById(i);
    }

    @Override
    public void onFinishInflate()
    {
        if (!injected)
        {
            injected = true;
            // All child views exist by the time onFinishInflate runs, so the lookups in
            // onViewChanged can find them.
            notifier.notifyViewChanged(((HasViews) (this)));
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews viewfinder)
    {
        titleView = (TextView)viewfinder.internalFindViewById(R.id.title);
        View view = viewfinder.internalFindViewById(R.id.Self_assessment_layout);
        View tracksLayout = viewfinder.internalFindViewById(R.id.tracks_layout);
        View rootLayout = viewfinder.internalFindViewById(R.id.root);
        // Each click area is optional, and a layout without it simply gets no listener for it.
        // bindItem, however, uses titleView without a check, so R.id.title must exist.
        if (view != null)
        {
            view.setOnClickListener(new SelfAssessmentClickListener(this));
        }
        if (tracksLayout != null)
        {
            tracksLayout.setOnClickListener(new TracksClickListener(this));
        }
        if (rootLayout != null)
        {
            rootLayout.setOnClickListener(new RootClickListener(this));
        }
    }
}
