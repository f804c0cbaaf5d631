/*
 * Shows one incoming friend request in a list and turns taps on its agree and disagree areas into
 * calls on the owning request-list fragment. bindItem copies the user and position into fields and
 * fills the name, role, date and photo. The click handlers later read those same fields, so a tap
 * reports the item bound last. The child views are plain fields that stay null until the
 * row_frinds_request_ subclass assigns them after inflation, so bindItem must not run before that.
 */
package com.norvaro.madrasatiApp.student.friends.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.controller.WebServices;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.common.DateUtils;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.student.friends.models.UsersInSchoolList;
import com.norvaro.madrasatiApp.student.friends.ui.FriendRequestListFragment;
import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

public class FriendRequestRow  extends RelativeLayout implements ViewBinder<UsersInSchoolList> {

    /**
     * Child views looked up by the row_frinds_request_ subclass once inflation finishes. They are
     * null until then.
     */
    TextView name, roleName, dateText;
    ImageView image, sendRequestImage;
    LinearLayout linearDisAgree, linearAgree, requestpending;
    /**
     * Item and list position from the latest bindItem. Both are handed to the fragment on agree or
     * disagree.
     */
    UsersInSchoolList user;
    int position;
    /**
     * Fragment set through setItemListener. Taps only act when it is a FriendRequestListFragment;
     * with null or any other fragment they do nothing.
     */
    BaseFragment listener;

    public FriendRequestRow(Context context) {
        super(context);
    }

    /**
     * Reject path: sends the bound user and position to the fragment with code "2" and the
     * disagree service constant.
     */
    public void onDisagreeClick() {
        if (listener instanceof FriendRequestListFragment)
            ((FriendRequestListFragment)listener).updateFriendRequest(user, position, "2", WebServices.updateFriendRequestDisAgree);
    }

    public FriendRequestRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bindItem(UsersInSchoolList user, int position) {
        this.user = user;
        this.position = position;

        name.setText(this.user.getFullName());
        roleName.setText(this.user.getRoleName());
        // The text is the time part, two spaces, then the day part. A null date clears
        // dateText.
        if (user.getDate() != null)
            dateText.setText(DateUtils.formatDatePart(this.user.getDate(), "time") + "  " + DateUtils.formatDatePart(this.user.getDate(), "day"));
        else
            dateText.setText("");

        // The default icon is put back before any load, so a user without an image path shows it
        // instead of the previous user's photo. cancelRequest drops a Picasso load still pending
        // on this view from an earlier bind, which could otherwise finish later and overwrite the
        // new picture.
        Drawable picture = getContext().getResources().getDrawable(R.drawable.boy_icon);
        Picasso.with(getContext()).cancelRequest(image);
        image.setImageDrawable(picture);
        // With a non-null path, Picasso loads the absolute URL from AppUtils and shows the default
        // icon while loading and on error.
        if (this.user.getImagePath() != null) {
            RequestCreator builder = Picasso.with(getContext()).load(com.norvaro.madrasatiApp.student.utils.AppUtils.toAbsoluteUrl(this.user.getImagePath()));
            builder.error(picture);
            builder.placeholder(picture);
            builder.into(image);
        }



        // Parent sessions see the request but cannot answer it: both areas are disabled and drawn
        // at half opacity. SessionPrefs is read again on every bind.
        if (new SessionPrefs(getContext()).isParent())
        {
            linearDisAgree.setEnabled(false);
            linearDisAgree.setAlpha(0.5f);

            linearAgree.setEnabled(false);
            linearAgree.setAlpha(0.5f);
        }

    }

    public FriendRequestRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setItemListener(BaseFragment listener) {
        this.listener = listener;
    }

    /**
     * Accept path: sends the bound user and position with code "1" and the agree service constant.
     */
    public void onAgreeClick() {
        if (listener instanceof FriendRequestListFragment)
            ((FriendRequestListFragment)listener).updateFriendRequest(user, position, "1", WebServices.updateFriendRequestAgree);
    }


    /**
     * These ViewBinder setters keep no state; each one hands this row and its argument to the
     * shared ViewBinders helpers.
     */
    @Override
    public void setAdapter(BindingAdapter adapter) {
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout selectionListener) {
        ViewBinders.bindSelectionListener(this, selectionListener);
    }

    @Override
    public void setActionListener(PositionCallback actionListener) {
        ViewBinders.bindActionListener(this, actionListener);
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
