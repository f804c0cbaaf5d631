/*
 * List row that shows one InboxMessageDeatilsResult as a bubble on the left or the right. bindItem
 * stores the item and its position, then calls bindRightMessage or bindLeftMessage depending on
 * isRightMessage. Each helper shows one container, hides the other, and fills body, sender,
 * receiver and date. The body is parsed as HTML. The date is the preformatted string when present,
 * otherwise the server time formatted as "time" then "day". The ViewBinder setters forward to
 * ViewBinders, and the child view fields are assigned by ChatListRow_ before binding.
 */
package com.norvaro.madrasatiApp.student.notification.Message;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.notification.model.InboxMessageDeatilsResult;

public class MessageBubbleView extends LinearLayout implements ViewBinder<Object>, View.OnClickListener {


    /**
     * Assigned in ChatListRow_.onViewChanged; null until inflation finishes.
     */
    protected LinearLayout leftContainer;
    protected TextView leftReceiverText;
    protected TextView leftDateText;
    protected TextView leftMessageText;
    protected TextView leftSenderText;
    protected LinearLayout rightContainer;
    protected TextView rightReceiverText;
    protected TextView rightDateText;
    protected TextView rightMessageText;
    protected TextView rightSenderText;
    Context context;



    /**
     * Last bound item; the bind helpers read it here instead of taking it as a parameter.
     */
    InboxMessageDeatilsResult message;
    int position;

    public MessageBubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        initClickListener();
    }

    private void bindRightMessage() {

        // Both visibilities are set on every bind because rows are recycled; a row last used for
        // the other side would otherwise keep its old container visible.
        leftContainer.setVisibility(GONE);
        rightContainer.setVisibility(VISIBLE);

        if (message == null) {
            // A null message also hides the right container, leaving the row blank.
            rightContainer.setVisibility(GONE);
            return;
        }

        // A null body shows an empty string; Html.fromHtml turns tags and entities into styled
        // text.
        rightMessageText.setText(message.getBody() != null ? Html.fromHtml(message.getBody()) :"");
        rightSenderText.setText(message.getSenderName());
        rightReceiverText.setText(message.getReceiveName());
        // When dateString is empty, formatServerTime runs twice on the same raw date, and the
        // "time" part comes first, joined by a space.
        if (!TextUtils.isEmpty(message.getDateString()))
            rightDateText.setText(message.getDateString());
        else
            rightDateText.setText(AppUtils.formatServerTime(message.getDate(), "time") + " " + AppUtils.formatServerTime(message.getDate(), "day"));




    }



    private void initClickListener() {
        setOnClickListener(this);
    }

    @Override
    public void bindItem(Object item, int position) {
        // The cast throws ClassCastException if the adapter supplies any other item type.
        message = (InboxMessageDeatilsResult) item;
        this.position = position;

        // A null item returns before anything is reset, so the row keeps the content and
        // visibility from its previous bind.
        if (message == null) {
            return;
        }

        // MessageDetailsLoadCallback marks the thread's parent message as right and its replies as
        // left, so the parent renders on the right and the replies on the left.
        if (!message.isRightMessage()) {
            bindLeftMessage();

        } else
            bindRightMessage();

    }

    public MessageBubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initClickListener();
    }

    private void bindLeftMessage() {

        // Mirror of bindRightMessage, with the left container shown and the right one hidden.
        leftContainer.setVisibility(VISIBLE);
        rightContainer.setVisibility(GONE);

        if (message == null) {
            leftContainer.setVisibility(GONE);
            return;
        }

        // Same null-body and HTML handling as the right bubble.
        leftMessageText.setText(message.getBody() != null ? Html.fromHtml(message.getBody()) :"");
        leftSenderText.setText(message.getSenderName());
        leftReceiverText.setText(message.getReceiveName());
        if (!TextUtils.isEmpty(message.getDateString()))
            leftDateText.setText(message.getDateString());
        else
            leftDateText.setText(AppUtils.formatServerTime(message.getDate(), "time") + " " + AppUtils.formatServerTime(message.getDate(), "day"));



    }



    @Override
    public void onClick(View view) {

    }

    @Override
    public void setAdapter(BindingAdapter adapter) {
        // Each ViewBinder setter passes this view and the value to the matching ViewBinders
        // helper.
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setItemListener(BaseFragment itemListener) {
        ViewBinders.bindItemListener(this, itemListener);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout listener) {
        ViewBinders.bindSelectionListener(this, listener);
    }

    @Override
    public void setActionListener(PositionCallback callback) {
        ViewBinders.bindActionListener(this, callback);
    }

    @Override
    public void setCallback(HelperCallback callback) {
        ViewBinders.bindCallback(this, callback);
    }

    @Override
    public void setFlag(boolean flag) {
        ViewBinders.bindFlag(this, flag);
    }

}
