/*
 * Row in the send screen's selected-recipients list that shows one User's name and can remove that
 * user. bindItem stores the user and position and sets the name text; removeUser passes the stored
 * user to the hosting SendMsgActivity, which drops it and redraws the list. nameView is filled by
 * row_msg_select_user_ after inflation, and the ViewBinder setters only delegate to ViewBinders.
 */
package com.norvaro.madrasatiApp.student.notification.sendNewMsg.viewcontrollers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.notification.chat.models.User;

public class SelectedUserRow extends LinearLayout implements ViewBinder<User> {


    /**
     * Item from the last bind and the object removeUser sends; it is null until bindItem runs.
     */
    User user;
    int position;
    TextView nameView;
    LayoutInflater inflater;

    // Removes this row's user from the sending activity's selection
    public void removeUser() {
        ((SendMsgActivity) getContext()).removeUser(user);
    }

    public SelectedUserRow(Context context) {
        super(context);
    }

    public SelectedUserRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectedUserRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindItem(User data, int position) {
        user = data;
        this.position = position;
        // nameView must already be set by onViewChanged, or this throws NullPointerException.
        nameView.setText(user.getName());
    }

    /**
     * The ViewBinder setters from here on delegate to ViewBinders unchanged.
     */
    @Override
    public void setAdapter(BindingAdapter adapter) {
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setItemListener(BaseFragment listener) {
        ViewBinders.bindItemListener(this, listener);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout listener) {
        ViewBinders.bindSelectionListener(this, listener);
    }

    @Override
    public void setActionListener(PositionCallback listener) {
        ViewBinders.bindActionListener(this, listener);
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
