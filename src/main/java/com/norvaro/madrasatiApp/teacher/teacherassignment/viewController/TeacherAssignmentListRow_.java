/*
 * Binds an assignment row's views and click targets through AndroidAnnotations. Each constructor
 * registers the row with its own notifier, and the first onFinishInflate fires it. onViewChanged
 * then fills the fields and routes clicks on the info, master, send and disable views through the
 * four Row listeners to showInfo, openAssignment, openAddAssignment and confirmToggle.
 */
package com.norvaro.madrasatiApp.teacher.teacherassignment.viewController;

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

/**
 * Concrete assignment row. onViewChanged(finder_) fills the fields that TeacherAssignmentRowBase.bind uses
 * unguarded.
 */
public final class TeacherAssignmentListRow_
    extends TeacherAssignmentRowBase
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate, so the views are looked up and the listeners attached only
     * once per row.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public < T extends View >T internalFindViewById(int id) {
        return findViewById(id);
    }

    public TeacherAssignmentListRow_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initNotifier();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            viewNotifier.notifyViewChanged(((HasViews) this));
        }
        // The parent onFinishInflate runs after binding, so it already sees the bound fields.
        super.onFinishInflate();
    }

    private void initNotifier() {
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public TeacherAssignmentListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initNotifier();
    }

    @Override
    public void onViewChanged(HasViews finder_) {
        // bindItem calls close(true) on this field at every bind, so the id must be present in the
        // row layout.
        this.swipeLayout = ((SwipeLayout) finder_.internalFindViewById(R.id.ll_row));
        this.disableTextView = ((TextView) finder_.internalFindViewById(R.id.main_exam_disable_textview));
        this.nameTextView = ((TextView) finder_.internalFindViewById(R.id.name));
        this.assignmentTypeTextView = ((TextView) finder_.internalFindViewById(R.id.assignmentTypeTitle));
        this.accessTypeTextView = ((TextView) finder_.internalFindViewById(R.id.accessTypeTitle));
        this.lessonBreadcrumbView = ((AutofitTextView) finder_.internalFindViewById(R.id.lessonBreadcrumb));
        // Kept in a field because bindItem hides it for principals.
        this.sendButton = finder_.internalFindViewById(R.id.send_assignment);
        View info = finder_.internalFindViewById(R.id.show_info);
        View master = finder_.internalFindViewById(R.id.master_view);
        // Listeners are attached only to views that exist; the info and master views serve only as
        // click targets and are not stored.
        if (info!= null) {
            info.setOnClickListener(new RowInfoClickListener(this));
        }
        if (master!= null) {
            master.setOnClickListener(new RowMasterClickListener(this));
        }
        if (sendButton!= null) {
            sendButton.setOnClickListener(new RowAddClickListener(this));
        }
        if (disableTextView!= null) {
            disableTextView.setOnClickListener(new RowToggleClickListener(this));
        }
    }

}
