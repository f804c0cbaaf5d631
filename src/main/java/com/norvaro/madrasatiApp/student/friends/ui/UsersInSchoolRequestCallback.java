/*
 * Applies the result of a friend-request action from FriendRequestListFragment to its list. Each
 * callback closes the loading dialog, and a progress callback then updates the row at the given
 * adapter position according to which service finished.
 */
package com.norvaro.madrasatiApp.student.friends.ui;

import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.controller.WebServiceProgressCallback;
import com.norvaro.madrasatiApp.common.controller.WebServices;
import com.norvaro.madrasatiApp.student.friends.models.UsersInSchoolList;

class UsersInSchoolRequestCallback implements WebServiceProgressCallback {
    final FriendRequestListFragment fragment;

    UsersInSchoolRequestCallback(FriendRequestListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onServiceLoaded(WebServices service) {
        AppUtils.dismissLoadingDialog(fragment.loadingDialog, fragment.getActivity());
    }

    @Override
    public void onServiceProgress(WebServices service, int position) {
        AppUtils.dismissLoadingDialog(fragment.loadingDialog, fragment.getActivity());
        // For sent and cancelled requests the row stays and is redrawn with new values, and
        // cancelling also resets the requester id; accepting or refusing removes the row.
        if (service.equals(WebServices.updateFriendRequestSendRequest)) {
            ((UsersInSchoolList) fragment.adapter.getItems().get(position)).setRequestStatus("0");
            fragment.adapter.notifyDataSetChanged();
        } else if (service.equals(WebServices.updateFriendRequestCancelRequest)) {
            ((UsersInSchoolList) fragment.adapter.getItems().get(position)).setRequestStatus("0");
            ((UsersInSchoolList) fragment.adapter.getItems().get(position)).setRequesterId("0");
            fragment.adapter.notifyDataSetChanged();
        } else if (service.equals(WebServices.updateFriendRequestAgree)) {
            // position must still be the row's current index, since a removal shifts every later
            // row down by one.
            fragment.adapter.removeItem(position);
        } else if (service.equals(WebServices.updateFriendRequestDisAgree)) {
            fragment.adapter.removeItem(position);
        }
    }
}
