/*
 * Finishes a friend-request update started by FriendsListFragment.updateFriendRequest. Both
 * callbacks dismiss the loading dialog that method showed, and a progress callback also removes
 * the affected row.
 */
package com.norvaro.madrasatiApp.student.friends.ui;

import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.controller.WebServiceProgressCallback;
import com.norvaro.madrasatiApp.common.controller.WebServices;

class FriendRequestCallback implements WebServiceProgressCallback {
    final FriendsListFragment fragment;

    FriendRequestCallback(FriendsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onServiceLoaded(WebServices service) {
        AppUtils.dismissLoadingDialog(fragment.loader, fragment.getActivity());
    }

    @Override
    public void onServiceProgress(WebServices service, int position) {
        AppUtils.dismissLoadingDialog(fragment.loader, fragment.getActivity());
        // position is the userPosition passed to updateFriendRequest, so it must still match the
        // adapter index when the reply arrives.
        fragment.adapter.removeItem(position);
    }
}
