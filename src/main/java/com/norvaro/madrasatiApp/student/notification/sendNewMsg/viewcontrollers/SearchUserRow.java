/*
 * List row for the recipient picker: it binds one search result, shows its name and roles, and
 * keeps a checkbox in step with the picker activity's selectedUsers list. On each bind,
 * refreshView clears the check with the listener detached, builds a User for the result, then
 * swaps in the already-selected User and checks the box when the ids match. Check changes after
 * that reset reach the activity's toggleUser through UserCheckChangeListener. The row's context
 * must be a SelectSenderActivity, and row_msg_user_ must fill the view fields before any bind.
 */
package com.norvaro.madrasatiApp.student.notification.sendNewMsg.viewcontrollers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.norvaro.madrasatiApp.student.notification.sendNewMsg.model.TSerchUser;

public class SearchUserRow extends LinearLayout implements ViewBinder<TSerchUser> {

    /**
     * Item from the last bind; refreshView reads it, so bindItem sets it before redrawing.
     */
    TSerchUser searchUser;
    int position;

    /**
     * These three view fields are set in row_msg_user_.onViewChanged from the row layout;
     * refreshView dereferences them, so binding before inflation throws NullPointerException.
     */
    TextView nameView;

    TextView roleView;

    CheckBox checkBox;

    LayoutInflater inflater;


    /**
     * User handed to the activity on check changes: either a new one built from the result, or the
     * exact instance already in the activity's selectedUsers when the ids match.
     */
    User selectedUser;

    /**
     * One listener per row, reused across binds; refreshView detaches and reattaches it around the
     * reset.
     */
    final CompoundButton.OnCheckedChangeListener checkListener = new UserCheckChangeListener(this);


    public SearchUserRow(Context context) {
        super(context);
    }

    public SearchUserRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchUserRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void refreshView() {
        // Reset the check state without notifying the listener
        checkBox.setOnCheckedChangeListener(null);
        // Each bind starts unchecked because a recycled row still holds the previous item's check
        // state.
        checkBox.setChecked(false);
        checkBox.setOnCheckedChangeListener(checkListener);

        nameView.setText(searchUser.getFullName());
        roleView.setText(searchUser.getSchoolUserRoles());
        // The id goes through string concatenation and Integer.parseInt to become an int; the
        // display name is "roles: name", or just the name when roles is null, so roles R and name
        // N give "R: N".
        this.selectedUser = new User(Integer.parseInt("" + searchUser.getId()),
                searchUser.getSchoolUserRoles() == null ? searchUser.getFullName() : searchUser.getSchoolUserRoles() + ": " + searchUser.getFullName(),
                null, searchUser.getUserIdEnc());
        // Check the row if this user is already selected
        for (User user : ((SelectSenderActivity) this.getContext()).selectedUsers) {
            if (user.getId() == searchUser.getId()) {
                this.selectedUser = user;
                // This setChecked runs with checkListener attached again, so it also calls
                // toggleUser(true, user) on the activity; break stops at the first matching id.
                checkBox.setChecked(true);
                break;
            }
        }
    }

    @Override
    public void bindItem(TSerchUser data, int position) {
        // Adapter entry point: the item and position are stored first because refreshView reads
        // searchUser.
        searchUser = data;
        this.position = position;

        refreshView();
    }

    /**
     * Flips the checkbox; once a bind has attached checkListener, each flip is reported to the
     * activity's toggleUser.
     */
    public void toggleChecked() {

        if (checkBox.isChecked()) {
            checkBox.setChecked(false);
        } else {
            checkBox.setChecked(true);
        }
    }

    /**
     * This setter and the five after it only pass this row and the argument to the matching
     * ViewBinders helper.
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
