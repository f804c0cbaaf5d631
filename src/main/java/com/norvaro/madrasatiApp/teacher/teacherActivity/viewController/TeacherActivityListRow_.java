/*
 * Extends the TeacherActivityListRow view so that, once its XML is inflated, its child views are
 * found and stored in the parent's fields. Click listeners are then attached to the row, its info
 * and send targets, and its status text. Each constructor registers the row on its own notifier.
 * onFinishInflate then fires that notifier once, which calls onViewChanged to do the binding
 * before the parent's onFinishInflate runs.
 */
package com.norvaro.madrasatiApp.teacher.teacherActivity.viewController;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.norvaro.madrasatiApp.R;

import me.grantland.widget.AutofitTextView;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TeacherActivityListRow_ extends TeacherActivityListRow implements HasViews, OnViewChangedListener {
    /**
     * Guards onFinishInflate so binding and listener setup happen at most once per row instance,
     * even if the callback fires again.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier viewHierarchy = new OnViewChangedNotifier();

    public TeacherActivityListRow_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public TeacherActivityListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    private void init_() {
        // Swaps this row's notifier in only for the registration call, then restores the previous
        // one, so the row listens on its own notifier without disturbing whichever notifier was
        // current.
        OnViewChangedNotifier oldViewHierarchy = OnViewChangedNotifier.replaceNotifier(viewHierarchy);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(oldViewHierarchy);
    }

    /**
     * <p>The call delegates to {@link #findViewById(int)}</p>
     */
    @Override
    public <T extends View> T internalFindViewById(int viewId) {
        return findViewById(viewId);
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            // Binding runs before super.onFinishInflate, so the parent's version already sees the
            // bound fields.
            viewHierarchy.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Fields are null for ids missing from the inflated layout; the listeners below attach
        // only to views that were found.
        swipeLayout = (SwipeLayout) finder.internalFindViewById(R.id.ll_row);
        statusText = (TextView) finder.internalFindViewById(R.id.main_exam_disable_textview);
        titleText = (TextView) finder.internalFindViewById(R.id.name);
        accessTypeText = (TextView) finder.internalFindViewById(R.id.assignmentTypeTitle);
        creatorText = (TextView) finder.internalFindViewById(R.id.accessTypeTitle);
        breadcrumbText = (AutofitTextView) finder.internalFindViewById(R.id.lessonBreadcrumb);
        teacherInfoView = finder.internalFindViewById(R.id.send_assignment);

        View show_info = finder.internalFindViewById(R.id.show_info);
        View master_view = finder.internalFindViewById(R.id.master_view);

        if (show_info != null) {
            show_info.setOnClickListener(new ActivityStatusClickListener(this));
        }
        if (master_view != null) {
            master_view.setOnClickListener(new ActivityListClickListener(this));
        }
        if (teacherInfoView != null) {
            teacherInfoView.setOnClickListener(new AddAssignmentClickListener(this));
        }
        if (statusText != null) {
            statusText.setOnClickListener(new ToggleClickListener(this));
        }
    }
}
