/*
 * Shows one friend in a list with a delete area and forwards a tap on that area to the owning
 * friends-list fragment. bindItem stores the friend and position in fields that deleteFriend later
 * reads, fills the name and role, and loads the photo. The delete area is hidden on the current
 * user's own entry and disabled for parent sessions. The row_friends_ subclass assigns the child
 * views after inflation.
 */
package com.norvaro.madrasatiApp.student.friends.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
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
import com.norvaro.madrasatiApp.common.helpers.CircleImageView;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.student.friends.models.FriendsList;
import com.norvaro.madrasatiApp.student.friends.ui.FriendsListFragment;
import com.norvaro.madrasatiApp.student.utils.AppUtils;
import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

public class FriendRow extends RelativeLayout implements ViewBinder<FriendsList> {

	TextView name,roleName;
	CircleImageView image;
	/**
	 * Delete area. The row_friends_ subclass attaches a listener to it that calls deleteFriend.
	 */
	LinearLayout DeleteFriend;
	FriendsList friend;
	int position;
	/**
	 * Set through setItemListener. deleteFriend only acts when it is a FriendsListFragment.
	 */
	BaseFragment listener;

	public FriendRow(Context context) {
		super(context);
	}

	public FriendRow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void bindItem(FriendsList friend, int position) {
		this.friend = friend;
		this.position = position;

		name.setText(this.friend.getFullName());
		roleName.setText(this.friend.getRoleName());

		// The current user's own entry cannot be deleted
		DeleteFriend.setVisibility(friend.getId() == (new SessionPrefs(this.getContext()).getId()) ? View.GONE : View.VISIBLE);
		// Cancel any pending Picasso load on this view and reset the default icon, so a photo from
		// an earlier bind cannot appear on this friend.
		Picasso.with(getContext()).cancelRequest(image);
		image.setImageResource(R.drawable.boy_icon);
		// Unlike the other rows, an empty path is treated like null. For a path of "" the default
		// icon stays and no load starts.
		if(!TextUtils.isEmpty(friend.getImagePath())) {
			Drawable picture = getContext().getResources().getDrawable(R.drawable.boy_icon);
			RequestCreator builder = Picasso.with(getContext()).load(AppUtils.toAbsoluteUrl(friend.getImagePath()));
			builder.error(picture);
			builder.placeholder(picture);
			builder.into(image);
		}


		// For parents the delete area stays visible but is disabled and dimmed to half opacity.
		if (new SessionPrefs(getContext()).isParent())
		{
			DeleteFriend.setEnabled(false);
			DeleteFriend.setAlpha(0.5f);
		}


	}

	public FriendRow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setItemListener(BaseFragment listener) {
		this.listener = listener;
	}

	/**
	 * Passes the bound friend and position to the fragment with code "5" and the DeleteFriend
	 * service constant. It goes through the same updateFriendRequest method name that the other
	 * rows use.
	 */
	public void deleteFriend() {
		if (listener instanceof FriendsListFragment) {
			((FriendsListFragment)listener).updateFriendRequest(friend, position,"5" ,WebServices.DeleteFriend);
		}

	}

	/**
	 * ViewBinder plumbing: each setter only delegates to ViewBinders with this row.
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
