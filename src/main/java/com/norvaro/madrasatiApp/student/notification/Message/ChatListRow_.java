/*
 * Subclass of MessageBubbleView that wires its ten child views through the AndroidAnnotations
 * notifier API. Construction registers this row as the listener on its own OnViewChangedNotifier.
 * After the layout XML is inflated, onFinishInflate fires that notifier once, which calls
 * onViewChanged. onViewChanged looks up each view by id and stores it in the protected fields that
 * the parent's bind methods use. These fields must be set before bindItem runs, because the bind
 * methods call methods on the containers directly.
 */
package com.norvaro.madrasatiApp.student.notification.Message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChatListRow_ extends MessageBubbleView
        implements HasViews, OnViewChangedListener {

    private boolean injected = false;
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    public ChatListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectViews();
    }

    public ChatListRow_(Context context, AttributeSet attrs, int defStyles) {
        super(context, attrs, defStyles);
        injectViews();
    }

    private void injectViews() {
        // replaceNotifier swaps in this row's notifier, so the static register call attaches the
        // listener to it. The previous notifier is then restored, so other views being built keep
        // theirs.
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The injected flag limits the view lookup to the first onFinishInflate.
        if (!injected) {
            injected = true;
            viewHelper.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // A lookup returns null if the id is absent from the inflated layout. Each cast assumes
        // the XML has a LinearLayout or TextView at that id; any other view type throws
        // ClassCastException.
        leftContainer = (LinearLayout)  finder.internalFindViewById(R.id.ll_left);
        leftReceiverText = (TextView)  finder.internalFindViewById(R.id.tv_left_recevier);
        leftDateText = (TextView)  finder.internalFindViewById(R.id.tv_left_date);
        leftMessageText = (TextView)  finder.internalFindViewById(R.id.tv_left_msg);
        leftSenderText = (TextView)  finder.internalFindViewById(R.id.left_sender);
        rightContainer = (LinearLayout)  finder.internalFindViewById(R.id.ll_right);
        rightReceiverText = (TextView)  finder.internalFindViewById(R.id.tv_right_recevier);
        rightDateText = (TextView)  finder.internalFindViewById(R.id.tv_right_date);
        rightMessageText = (TextView)  finder.internalFindViewById(R.id.tv_right_msg);
        rightSenderText = (TextView)  finder.internalFindViewById(R.id.right_sender);
    }
}
