package com.norvaro.madrasatiApp.student.notification.Message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

public final class ChatListRow_ extends MessageBubbleView
        implements i.a.a.c.a_2, i.a.a.c.b_2 {

    /**
     * Ensures the view fields are bound only once per instance, even if onFinishInflate runs
     * again.
     */
    private boolean injected = false;
    private final i.a.a.c.c_2 viewHelper = new i.a.a.c.c_2();

    /**
     * Both constructors run injectViews, so the row behaves the same however it is created.
     */
    public ChatListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectViews();
    }

    public ChatListRow_(Context context, AttributeSet attrs, int defStyles) {
        super(context, attrs, defStyles);
        injectViews();
    }

    private void injectViews() {
        i.a.a.c.c_2 previousViewHelper = i.a.a.c.c_2.a(viewHelper);
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        i.a.a.c.c_2.a(previousViewHelper);
    }

    /**
     * Looks ids up within this row's own hierarchy.
     */
    @Override
    public <T extends View> T a(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!injected) {
            injected = true;
            viewHelper.a((i.a.a.c.a_2) this);
        }
        // The fields are bound before super.onFinishInflate runs.
        super.onFinishInflate();
    }

    /**
     * The row layout must contain all ten ids with these widget types. The bind methods in
     * MessageBubbleView dereference these fields without null checks, and a different widget type
     * fails the cast.
     */
    @Override
    public void a(i.a.a.c.a_2 finder) {
        leftContainer = (LinearLayout)  finder.a(R.id.ll_left);
        leftReceiverText = (TextView)  finder.a(R.id.tv_left_recevier);
        leftDateText = (TextView)  finder.a(R.id.tv_left_date);
        leftMessageText = (TextView)  finder.a(R.id.tv_left_msg);
        leftSenderText = (TextView)  finder.a(R.id.left_sender);
        rightContainer = (LinearLayout)  finder.a(R.id.ll_right);
        rightReceiverText = (TextView)  finder.a(R.id.tv_right_recevier);
        rightDateText = (TextView)  finder.a(R.id.tv_right_date);
        rightMessageText = (TextView)  finder.a(R.id.tv_right_msg);
        rightSenderText = (TextView)  finder.a(R.id.right_sender);
    }
}
