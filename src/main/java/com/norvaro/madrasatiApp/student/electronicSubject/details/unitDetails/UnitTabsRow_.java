/*
 * Binds a tab row's child views and its click handler once the row's layout has been inflated.
 * Each constructor calls injectViews, which briefly makes this row's own notifier current so that
 * the row's listener registration lands on it. onFinishInflate fires that notifier on the first
 * call only. onViewChanged then fills title, root and arrow and attaches a UnitTabClickListener to
 * the card.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.unitDetails;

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

public final class UnitTabsRow_
    extends UnitTabsRowBase
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps a repeated onFinishInflate from looking up the views and adding click listeners a
     * second time.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public UnitTabsRow_(Context context) {
        super(context);
        injectViews();
    }


    private void injectViews() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Lands on onViewChangedNotifier_ because that notifier was made current on the line
        // above.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Restores the previous notifier so that registrations made elsewhere are not redirected
        // to this row.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // views are bound only once, after the first inflation
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The lookups search this row's own subtree; an id absent from the layout leaves its field
        // null, and bindItem would then throw.
        title = ((TextView) hasViews.internalFindViewById(R.id.tvTitle));
        root = ((LinearLayout) hasViews.internalFindViewById(R.id.llRoot));
        arrow = ((ImageView) hasViews.internalFindViewById(R.id.arrow));
        View view_cardRoot = hasViews.internalFindViewById(R.id.cardRoot);
        // Only the card is clickable; a layout without cardRoot gets no tap handling.
        if (view_cardRoot!= null) {
            view_cardRoot.setOnClickListener(new UnitTabClickListener(this));
        }
    }

    public UnitTabsRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectViews();
    }

    public UnitTabsRow_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        injectViews();
    }

}
