/*
 * Subclass of SelectedUserRow that wires its views once its layout is inflated. Each constructor
 * runs init, which briefly installs this row's own OnViewChangedNotifier, registers the row with
 * it and fetches a LayoutInflater, then restores the earlier notifier. The first onFinishInflate
 * fires the notifier, and onViewChanged looks up the name text and hooks the delete button to
 * DeleteUserClickListener.
 */
package com.norvaro.madrasatiApp.student.notification.sendNewMsg.viewcontrollers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class row_msg_select_user_ extends SelectedUserRow implements HasViews, OnViewChangedListener {

    /**
     * Makes sure the lookups and the delete listener are wired only on the first onFinishInflate.
     */
    private boolean alreadyInflated = false;

    public row_msg_select_user_(Context context) {
        super(context);
        init();
    }

    /**
     * Field initializers run before the constructor body, so this notifier exists by the time init
     * uses it.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    private void init() {
        OnViewChangedNotifier oldNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        inflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Putting the earlier notifier back sends later registrations to it rather than to this
        // row's notifier.
        OnViewChangedNotifier.replaceNotifier(oldNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int viewId) {
        return (T) findViewById(viewId);
    }


    @Override
    public void onFinishInflate() {
        if (!alreadyInflated) {
            alreadyInflated = true;
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        nameView = (TextView) finder.internalFindViewById(R.id.tv_user_name);
        View view = finder.internalFindViewById(R.id.btn_delete);
        // The null check lets a layout without a delete button still bind; only the name view is
        // then set.
        if (view != null) view.setOnClickListener(
                new DeleteUserClickListener ( this ) );
    }

    public row_msg_select_user_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public row_msg_select_user_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
