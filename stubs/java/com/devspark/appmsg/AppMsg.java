/*
 * Stand-in for Android-AppMsg (com.devspark:appmsg, not served by the registry): a small working
 * replacement with only the members this app calls.
 */
package com.devspark.appmsg;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.PriorityQueue;

/**
 * A coloured strip of text shown inside a view group (by default the activity's content) for a
 * while, like a toast that belongs to the screen. Messages queue up: a higher priority goes first,
 * equal priorities in the order they were shown.
 */
public class AppMsg {

    public static final int LENGTH_SHORT = 3000;
    public static final int LENGTH_LONG = 5000;

    public static final Style STYLE_ALERT = new Style(LENGTH_LONG, android.R.color.holo_red_light);
    public static final Style STYLE_INFO = new Style(LENGTH_SHORT, android.R.color.holo_blue_light);

    /** How long a message stays and the colour resource behind its text. */
    public static class Style {

        private final int duration;
        private final int background;

        public Style(int duration, int resId) {
            this.duration = duration;
            this.background = resId;
        }

        public int getDuration() {
            return duration;
        }

        public int getBackground() {
            return background;
        }
    }

    private static final PriorityQueue<AppMsg> QUEUE = new PriorityQueue<>(11,
            (first, second) -> first.mPriority != second.mPriority
                    ? Integer.compare(second.mPriority, first.mPriority)
                    : Long.compare(first.mSequence, second.mSequence));
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static AppMsg sShowing;
    private static long sNextSequence;

    private final Activity mActivity;
    private final TextView mView;
    private int mDuration;
    private ViewGroup mParent;
    private int mPriority;
    private int mLayoutGravity = Gravity.TOP;
    private long mSequence;

    private AppMsg(Activity activity, CharSequence text, Style style) {
        mActivity = activity;
        mDuration = style.getDuration();
        mView = new TextView(activity);
        mView.setText(text);
        mView.setTextColor(Color.WHITE);
        mView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mView.setGravity(Gravity.CENTER);
        int padding = (int) (10 * activity.getResources().getDisplayMetrics().density);
        mView.setPadding(padding, padding, padding, padding);
        mView.setBackgroundResource(style.getBackground());
    }

    public static AppMsg makeText(Activity context, CharSequence text, Style style) {
        return new AppMsg(context, text, style);
    }

    /** How long the message stays, in milliseconds. */
    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void setPriority(int priority) {
        mPriority = priority;
    }

    /** The view group the message is shown in, instead of the activity's content. */
    public void setParent(ViewGroup parent) {
        mParent = parent;
    }

    /** Where the strip sits in its parent, e.g. Gravity.BOTTOM. */
    public void setLayoutGravity(int gravity) {
        mLayoutGravity = gravity;
    }

    /** Queues the message; it appears once the messages before it have gone. */
    public void show() {
        mSequence = sNextSequence++;
        QUEUE.add(this);
        showNext();
    }

    public boolean isShowing() {
        return mView.getParent() != null;
    }

    private static void showNext() {
        if (sShowing != null || QUEUE.isEmpty()) {
            return;
        }
        final AppMsg msg = QUEUE.poll();
        if (msg.mActivity.isFinishing()) {
            showNext();
            return;
        }
        ViewGroup parent = msg.mParent != null
                ? msg.mParent : (ViewGroup) msg.mActivity.findViewById(android.R.id.content);
        if (parent == null) {
            showNext();
            return;
        }
        sShowing = msg;
        parent.addView(msg.mView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, msg.mLayoutGravity));
        HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (msg.mView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) msg.mView.getParent()).removeView(msg.mView);
                }
                sShowing = null;
                showNext();
            }
        }, msg.mDuration);
    }
}
