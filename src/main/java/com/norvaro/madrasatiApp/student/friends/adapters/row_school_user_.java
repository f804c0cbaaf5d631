/*
 * Concrete school-user row that finds its child views once inflation finishes and wires the
 * request button to toggleFriendRequest. Each constructor registers the row with its own
 * OnViewChangedNotifier. The first onFinishInflate fires it, and onViewChanged fills the
 * SchoolUserRow fields by id. The fields are null until that happens, so the row must be inflated
 * before bindItem touches them.
 */
package com.norvaro.madrasatiApp.student.friends.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class row_school_user_ extends SchoolUserRow  implements HasViews,
     OnViewChangedListener {

    /**
     * Ensures the lookup and listener wiring run only on the first onFinishInflate.
     */
    private boolean injected = false;

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public row_school_user_(Context context) {
        super(context);
        injectDependencies();
    }

    // Registers this view with its own notifier so its children get bound after inflation
    private final void injectDependencies() {
        // Registration goes to the static current notifier, so the row's own notifier is made
        // current for the call and the earlier one restored afterwards.
        OnViewChangedNotifier _prev = OnViewChangedNotifier.replaceNotifier(injector);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(_prev);
    }

    @Override
    public final <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!injected) {
            injected = true;
            // Fills the fields before the superclass callback runs.
            injector.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        this.name = (TextView) finder.internalFindViewById(R.id.name);
        // Ids differ from field names: role_name, fromTime, txtSendRequest and imgSendRequest back
        // roleName, dateText, sendRequestText and sendIcon.
        this.roleName = (TextView) finder.internalFindViewById(R.id.role_name);
        this.dateText = (TextView) finder.internalFindViewById(R.id.fromTime);
        this.sendRequestText = (TextView) finder.internalFindViewById(R.id.txtSendRequest);
        this.image = (ImageView) finder.internalFindViewById(R.id.image);
        this.sendIcon = (ImageView) finder.internalFindViewById(R.id.imgSendRequest);
        this.linearSendRequest = (LinearLayout) finder.internalFindViewById(R.id.linearSendRequest);
        this.requestSendRequest = (LinearLayout) finder.internalFindViewById(R.id.requestSendRequest);

        // Only linearSendRequest receives a click listener here; if that area is absent it stays
        // null and no listener is set.
        if (linearSendRequest != null) {
            linearSendRequest.setOnClickListener(new SendRequestClickListener(this));
        }
    }

    public row_school_user_(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectDependencies();
    }

    public row_school_user_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        injectDependencies();
    }
}
