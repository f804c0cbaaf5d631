/*
 * Subclass of SearchUserRow that fills its checkbox, name and role views after inflation. init
 * swaps in this row's OnViewChangedNotifier just long enough to register the row and get a
 * LayoutInflater, then restores the earlier notifier. The first onFinishInflate triggers
 * onViewChanged, which looks up the views and makes a tap anywhere on the row container toggle the
 * checkbox through UserRowClickListener.
 */
package com.norvaro.madrasatiApp.student.notification.sendNewMsg.viewcontrollers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class row_msg_user_ extends SearchUserRow implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate so the lookups and the row click listener are wired only
     * once.
     */
    private boolean alreadyInflated = false;

    public row_msg_user_(Context context) {
        super(context);
        init();
    }

    /**
     * Field initializers run before the constructor body, so this notifier exists when init swaps
     * it in.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    private void init() {
        OnViewChangedNotifier oldNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        inflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
            // Views are bound before super.onFinishInflate is called, so the fields are ready when
            // inflation completes.
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        checkBox = (CheckBox) finder.internalFindViewById(R.id.cbox);
        nameView = (TextView) finder.internalFindViewById(R.id.tv_teacher_name);
        // The tv_subject_name view becomes roleView, which SearchUserRow fills with the roles
        // text.
        roleView = (TextView) finder.internalFindViewById(R.id.tv_subject_name);
        View view = finder.internalFindViewById(R.id.ll_row);
        // Without an ll_row container the row can only be toggled by tapping the checkbox itself.
        if (view != null) view.setOnClickListener(
                new UserRowClickListener ( this ) );
    }

    public row_msg_user_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public row_msg_user_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
