/*
 * Final row class that looks up the row's child views after layout inflation, assigns them to the
 * inherited ExamRowView fields and attaches the two click handlers. Each instance registers itself
 * on its own OnViewChangedNotifier when constructed. onFinishInflate fires that notifier once,
 * which calls onViewChanged with this row as the view finder.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.Activities;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class row_activity_list_ extends ExamRowView
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    private boolean inflated = false;

    public row_activity_list_(Context context) {
        super(context);
        initNotifier();
    }

    public row_activity_list_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initNotifier();
    }

    public row_activity_list_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initNotifier();
    }

    private void initNotifier() {
        // Registration goes to whichever notifier is current. This row's notifier is swapped in
        // for the call, and the previous one is restored so other components' registrations stay
        // where they were.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The flag stops views from being looked up and listeners attached a second time if
        // inflation finishes again. The notifier fires before super.onFinishInflate.
        if (!inflated) {
            inflated = true;
            notifier.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Lookups use the ids of the row layout. A view missing from the layout leaves its field
        // null, and bindItem then fails when it writes to that field.
        this.titleView = (TextView) finder.internalFindViewById(R.id.exam_title);
        this.subjectView = (TextView) finder.internalFindViewById(R.id.exam_subject_title);
        this.statusContainer = (LinearLayout) finder.internalFindViewById(R.id.ll_bg);
        this.stateView = (TextView) finder.internalFindViewById(R.id.exam_state_txtview);
        this.startView = (TextView) finder.internalFindViewById(R.id.exam_start_txtview);
        this.endView = (TextView) finder.internalFindViewById(R.id.exam_end_txtview);
        this.gradeView = (TextView) finder.internalFindViewById(R.id.exam_degree_txtview);
        this.feedbackView = (TextView) finder.internalFindViewById(R.id.exam_feedback_txtview);
        this.techNotLayout = (LinearLayout) finder.internalFindViewById(R.id.tec_not);
        View root_view = finder.internalFindViewById(R.id.root_view);
        // Either clickable view may be absent, so a listener is attached only to a view that was
        // found.
        if (techNotLayout != null) {
            techNotLayout.setOnClickListener(new TecNotClickListener(this));
        }
        if (root_view != null) {
            root_view.setOnClickListener(new RootViewClickListener(this));
        }
    }

}
