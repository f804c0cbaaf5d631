/*
 * Concrete student row that finds its child views once the layout is inflated and hooks up the row
 * click. Construction registers the row as listener on its own notifier. onFinishInflate fires
 * that notifier, and onViewChanged then assigns the fields that bindItem writes to.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TrackStudents.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TrackStudentsListRow_ extends TrackStudentsBaseListRow implements HasViews, OnViewChangedListener {
    private boolean injected = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    public TrackStudentsListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public TrackStudentsListRow_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override // android.view.View
    public void onFinishInflate() {
        // The injected flag makes the view lookup and click hook run only once, even if
        // onFinishInflate is called again.
        if (!this.injected) {
            this.injected = true;
            this.onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this row's notifier only for the registration, then restores the previous one
        // so other views keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        this.layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.progressBar = (DonutProgress) hasViews.internalFindViewById(R.id.progress_bar);
        this.avatar = (SimpleDraweeView) hasViews.internalFindViewById(R.id.sdvImage);
        this.title = (TextView) hasViews.internalFindViewById(R.id.title);
        this.classPath = (TextView) hasViews.internalFindViewById(R.id.class_path);
        View root = hasViews.internalFindViewById(R.id.root);
        // A layout without a root id gets no click handling; with it, a tap calls onInit through
        // TrackStudentsRowClickListener.
        if (root != null) {
            root.setOnClickListener(new TrackStudentsRowClickListener(this));
        }
    }
}
