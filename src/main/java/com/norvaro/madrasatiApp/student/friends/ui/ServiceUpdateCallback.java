/*
 * Receives the result of a friend-request action started by UsersInSchoolFragment, closes its
 * loading dialog and updates the affected row.
 */
package com.norvaro.madrasatiApp.student.friends.ui;

import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.controller.WebServiceProgressCallback;
import com.norvaro.madrasatiApp.common.controller.WebServices;
import com.norvaro.madrasatiApp.student.friends.models.UsersInSchoolList;

/**
 * Updates a single row of UsersInSchoolFragment after a friend-request action. position is the
 * adapter index handed to updateFriendRequest.
 */
class ServiceUpdateCallback implements WebServiceProgressCallback
{
    final UsersInSchoolFragment owner;

    ServiceUpdateCallback(UsersInSchoolFragment fragment)
    {
        owner = fragment;
    }

    public void onServiceLoaded(WebServices service)
    {
        // Only closes the loading dialog; no row is changed here.
        AppUtils.dismissLoadingDialog(owner.loadingDialog, owner.getActivity());

    }

    public void onServiceProgress(WebServices service, int position)
    {
        AppUtils.dismissLoadingDialog(owner.loadingDialog, owner.getActivity());


        // A send action sets the row status to "0" and a cancel action sets it to "4", while other
        // services leave the row as it is. position must still be a valid index into the adapter's
        // items.
        if (service.equals(WebServices.updateFriendRequestSendRequest))
        {

            ((UsersInSchoolList)owner.adapter.getItems().get(position)).setRequestStatus(String.valueOf(0));
            // Redraws the whole list so that the changed status shows.
            owner.adapter.notifyDataSetChanged();
        }
        if (service.equals(WebServices.updateFriendRequestCancelRequest))
        {

            ((UsersInSchoolList)owner.adapter.getItems().get(position)).setRequestStatus(String.valueOf(4));
            owner.adapter.notifyDataSetChanged();
        }
    }
}
