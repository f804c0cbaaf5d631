/*
 * Card-style event row built on EventListRow. After inflation it binds the card, title, end date,
 * icon, type text and SimpleDraweeView image into inherited fields, and routes card taps to
 * EventRowClickListener. The constructors only register the row with a private notifier; the
 * binding itself runs from onFinishInflate.
 */
package com.norvaro.madrasatiApp.student.calendar.fragments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class row_events_new_list_ extends EventListRow
        implements HasViews, OnViewChangedListener {

    private boolean inflated_ = false;

    private final OnViewChangedNotifier synthetic_viewNotifier_ = new OnViewChangedNotifier();

    /**
     * A row created in code with new gets no onFinishInflate call from the framework, so its
     * fields stay unset until something calls it.
     */
    public row_events_new_list_(Context context) {
        super(context);
        inflate();
    }

    private void inflate() {
        OnViewChangedNotifier injector = OnViewChangedNotifier.replaceNotifier(synthetic_viewNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(injector);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // Guarded by inflated_, so a second onFinishInflate call does not look up the views or add
        // a click listener again; super runs afterwards.
        if (!inflated_) {
            inflated_ = true;
            synthetic_viewNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        cardView = (CardView) finder.internalFindViewById(R.id.root_view);
        titleView = (TextView) finder.internalFindViewById(R.id.tv_event_title);
        endDateView = (TextView) finder.internalFindViewById(R.id.tv_end_date);
        iconView = (ImageView) finder.internalFindViewById(R.id.icon_end_date);
        statusView = (TextView) finder.internalFindViewById(R.id.tv_event_type);
        avatarView = (SimpleDraweeView) finder.internalFindViewById(R.id.iv_image);
        // Without a root_view card in the layout, no click listener is attached.
        if (cardView != null) {
            cardView.setOnClickListener(new EventRowClickListener(this));
        }
    }

    public row_events_new_list_(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    public row_events_new_list_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate();
    }

}
