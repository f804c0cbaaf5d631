/*
 * Chat list row that shows one message in either a left or a right bubble. bindViews casts the
 * item to a message result, stores it with its position and chooses a side from isRightMessage.
 * Each bind method hides the other container, fills in the sender, the receiver and the
 * HTML-rendered body, and then chooses the date text. Both constructors register the row as its
 * own click listener, and onClick does nothing.
 */
package com.norvaro.madrasatiApp.student.notification.Message;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.Common;
import com.norvaro.madrasatiApp.student.notification.model.InboxMessageDeatilsResult;
import com.norvaro.madrasatiApp.student.recyclerview.ViewBinder;

import org.androidannotations.annotations.EView;
import org.androidannotations.annotations.ViewById;

@EView
public class ChatListRow extends LinearLayout implements ViewBinder<Object>, View.OnClickListener {

    Context context;
    @ViewById(R.id.tv_left_msg)
    protected TextView tv_left_msg;
    @ViewById(R.id.tv_left_recevier)
    protected TextView tv_left_recevier;
    @ViewById(R.id.tv_left_date)
    protected TextView tv_left_date;
    @ViewById(R.id.left_sender)
    protected TextView left_sender;
    @ViewById(R.id.tv_right_msg)
    protected TextView tv_right_msg;
    @ViewById(R.id.right_sender)
    protected TextView right_sender;
    @ViewById(R.id.tv_right_recevier)
    protected TextView tv_right_recevier;
    @ViewById(R.id.tv_right_date)
    protected TextView tv_right_date;

    @ViewById(R.id.ll_right)
    protected LinearLayout ll_right;
    @ViewById(R.id.ll_left)
    protected LinearLayout ll_left;

    public ChatListRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        Init();
    }

    public ChatListRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Init();
    }


    private void Init() {
        setOnClickListener(this);
    }

    InboxMessageDeatilsResult object;
    int position;

    @Override
    public void bindViews(Object param, int position) {
        // Items of any other type throw a ClassCastException here.
        this.object = (InboxMessageDeatilsResult) param;
        this.position = position;

        // For a null item the method returns before either container's visibility is set.
        if (object == null) return;

        if (!object.isRightMessage()) {
            BindLeft();
        } else {
            BindRight();
        }
    }

    private void BindRight() {
        // Both containers are set on every bind, so a reused row never shows the previous item's
        // side.
        ll_left.setVisibility(GONE);
        ll_right.setVisibility(VISIBLE);
        if (object == null) {
            ll_right.setVisibility(GONE);
            return;
        }
        // A null body shows as empty text; otherwise the HTML markup is rendered into styled text.
        tv_right_msg.setText(object.getBody() != null ?
                Html.fromHtml(object.getBody()) :
                "");
        right_sender.setText(object.getSenderName());
        tv_right_recevier.setText(object.getReceiveName());
        // A ready-made date string is used when present; otherwise the text is built as the "time"
        // format of getDate, a space, then its "day" format.
        if (!TextUtils.isEmpty(object.getDateString())) {
            tv_right_date.setText(object.getDateString());
        } else {
            tv_right_date.setText(Common.getDate(object.getDate(), "time") + " " + Common.getDate(object.getDate(), "day"));

        }

    }

    /**
     * Mirrors BindRight for messages where isRightMessage is false.
     */
    private void BindLeft() {
        ll_left.setVisibility(VISIBLE);
        ll_right.setVisibility(GONE);
        if (object == null) {
            ll_left.setVisibility(GONE);
            return;
        }
        tv_left_msg.setText(object.getBody() != null ?
                Html.fromHtml(object.getBody()) :
                "");
        left_sender.setText(object.getSenderName());
        tv_left_recevier.setText(object.getReceiveName());
        if (!TextUtils.isEmpty(object.getDateString())) {
            tv_left_date.setText(object.getDateString());
        } else {
            tv_left_date.setText(Common.getDate(object.getDate(), "time") + " " + Common.getDate(object.getDate(), "day"));

        }


    }

    @Override
    public void onClick(View v) {
    }


}
