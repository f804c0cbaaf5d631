/*
 * Handles the classroom-list response for the tabs activity. Every outcome first dismisses the
 * loading dialog and then calls populateTabs once. This means the tab strip and pager are built
 * even when the request fails or returns no list. Only a successful body with a list adds
 * classroom tabs before that call.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postsList.viewController;

import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.classRoom.PostTabClassRoomModel;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.classRoom.PostTabClassRoomResponse;
import com.norvaro.madrasatiApp.schoolCommunity.postsList.model.tabClassRoomItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ClassRoomCallback implements Callback<PostTabClassRoomResponse> {
    final SchoolCommunityBaseActivity activity;

    ClassRoomCallback(SchoolCommunityBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<PostTabClassRoomResponse> call, Throwable t) {
        AppUtils.dismissLoadingDialog(activity.loadingDialog, activity);
        activity.populateTabs();
    }

    @Override
    public void onResponse(Call<PostTabClassRoomResponse> call, Response<PostTabClassRoomResponse> response) {
        AppUtils.dismissLoadingDialog(activity.loadingDialog, activity);
        if (response.body() != null && response.body().getResults() != null && response.body().getResults().getList() != null) {
            // Each classroom is inserted at index 0, so the incoming order reverses. For example,
            // tabItems [School, PublicPage] plus classrooms [A, B] becomes [B, A, School,
            // PublicPage].
            for (PostTabClassRoomModel classRoomModel : response.body().getResults().getList())
                activity.tabItems.add(0, new tabClassRoomItem(classRoomModel.getClassroomName(), "ClassRoom", 1, classRoomModel.getId()));
            activity.populateTabs();
        }
        else
            activity.populateTabs();
    }
}
