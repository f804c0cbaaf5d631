/*
 * Concrete friend-request row that looks up its child views once inflation finishes and wires the
 * agree and disagree areas to onAgreeClick and onDisagreeClick. Construction registers the row
 * with a private OnViewChangedNotifier. The first onFinishInflate notifies it, and onViewChanged
 * then fills the FriendRequestRow fields by id. Until then every field is null, so the row must be
 * inflated before bindItem.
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

public final class row_frinds_request_ extends FriendRequestRow  implements HasViews,
     OnViewChangedListener {

    /**
     * Set on the first onFinishInflate so that a repeat call does not look up views and attach
     * listeners again.
     */
    private boolean injected = false;

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public row_frinds_request_(Context context) {
        super(context);
        injectDependencies();
    }

    // Registers this view with its own notifier so its children get bound after inflation
    private final void injectDependencies() {
        // registerOnViewChangedListener adds to whichever notifier is current. The private
        // notifier is swapped in for that call, and the earlier one is put back.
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
            // Fills the fields before super.onFinishInflate runs.
            injector.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        this.name = (TextView) finder.internalFindViewById(R.id.name);
        // Ids differ from field names here: roleName uses role_name, dateText uses fromTime,
        // sendRequestImage uses imgSendRequest.
        this.roleName = (TextView) finder.internalFindViewById(R.id.role_name);
        this.dateText = (TextView) finder.internalFindViewById(R.id.fromTime);
        this.image = (ImageView) finder.internalFindViewById(R.id.image);
        this.sendRequestImage = (ImageView) finder.internalFindViewById(R.id.imgSendRequest);
        this.linearDisAgree = (LinearLayout) finder.internalFindViewById(R.id.linearDisAgree);
        this.linearAgree = (LinearLayout) finder.internalFindViewById(R.id.linearAgree);
        this.requestpending = (LinearLayout) finder.internalFindViewById(R.id.requestpending);

        // A missing area stays null and gets no listener. The other fields are assigned even when
        // the lookup returns null.
        if (linearAgree != null) {
            linearAgree.setOnClickListener(new AgreeClickListener(this));
        }
        if (linearDisAgree != null) {
            linearDisAgree.setOnClickListener(new DisagreeClickListener(this));
        }
    }

    public row_frinds_request_(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectDependencies();
    }

    public row_frinds_request_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        injectDependencies();
    }
}
