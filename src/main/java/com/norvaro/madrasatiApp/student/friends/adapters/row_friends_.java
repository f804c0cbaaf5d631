/*
 * Concrete friend row that finds its child views after inflation and wires the delete area to
 * deleteFriend, using the AndroidAnnotations view-notifier API. Each constructor registers the row
 * as a listener on its own notifier. The first onFinishInflate fires that notifier once, and
 * onViewChanged then assigns the FriendRow fields and attaches the click listener. The fields stay
 * null until this has run, so binding must come after inflation finishes.
 */
package com.norvaro.madrasatiApp.student.friends.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.helpers.CircleImageView;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class row_friends_ extends FriendRow  implements HasViews,
     OnViewChangedListener {

    /**
     * Guards onFinishInflate so the view lookup and listener wiring happen at most once per
     * instance.
     */
    private boolean injected = false;

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public row_friends_(Context context) {
        super(context);
        injectDependencies();
    }

    // Registers this view with its own notifier so its children get bound after inflation
    private final void injectDependencies() {
        // The notifier API registers listeners on a static current notifier. So this swaps in the
        // row's own notifier, registers the row, then restores the previous one so that outer code
        // keeps its notifier.
        OnViewChangedNotifier _prev = OnViewChangedNotifier.replaceNotifier(injector);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(_prev);
    }

    @Override
    public final <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's target type must match the view found for the id, or the
        // cast fails at its use site.
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!injected) {
            injected = true;
            // The fields are assigned before the superclass callback runs.
            injector.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Each id is looked up within this row; an id absent from the layout gives null.
        this.name = (TextView) finder.internalFindViewById(R.id.name);
        this.roleName = (TextView) finder.internalFindViewById(R.id.roleName);
        this.image = (CircleImageView) finder.internalFindViewById(R.id.image);
        this.DeleteFriend = (LinearLayout) finder.internalFindViewById(R.id.linearDeleteFriend);

        // A layout without the delete area leaves the field null and attaches no listener.
        if (DeleteFriend != null) {
            DeleteFriend.setOnClickListener(new DeleteFriendClickListener(this));
        }
    }

    public row_friends_(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectDependencies();
    }

    public row_friends_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        injectDependencies();
    }
}
