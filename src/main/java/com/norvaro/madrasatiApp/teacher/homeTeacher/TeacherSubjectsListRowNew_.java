/*
 * Subclass of TeacherSubjectRowView that binds its image, title and description views, and a root
 * click listener, once the row's layout is inflated. Each constructor registers the row on a
 * private notifier and sets the inflater. onFinishInflate then fires that notifier a single time,
 * which runs onViewChanged.
 */
package com.norvaro.madrasatiApp.teacher.homeTeacher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TeacherSubjectsListRowNew_
        extends TeacherSubjectRowView
        implements HasViews, OnViewChangedListener
{

    /**
     * Stops the views from being bound twice if onFinishInflate runs again.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public TeacherSubjectsListRowNew_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        injectInflater();
    }

    private void injectInflater() {
        // The listener lands on viewNotifier because viewNotifier is current when registration
        // happens; the previous notifier is restored right after.
        OnViewChangedNotifier previousViewNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        inflater = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        OnViewChangedNotifier.replaceNotifier(previousViewNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int viewId) {
        return ((T) findViewById(viewId));
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            // The notifier fires before super.onFinishInflate, so the parent already sees the
            // bound fields.
            viewNotifier.notifyViewChanged(((HasViews) this));
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        courseImage = ((SimpleDraweeView) finder.internalFindViewById(R.id.sdvImage));
        nameText = ((TextView) finder.internalFindViewById(R.id.title));
        pathText = ((TextView) finder.internalFindViewById(R.id.describe));
        View _rootView = finder.internalFindViewById(R.id.root);
        // If the layout has no view with id root, no RowClickListener is attached.
        if (_rootView!= null) {
            _rootView.setOnClickListener(new RowClickListener(this));
        }
    }

    public TeacherSubjectsListRowNew_(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectInflater();
    }

}
