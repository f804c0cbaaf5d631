/*
 * Finishes the login flow after the schedule request, whatever its outcome: the user's roles are
 * cut down to those the activity supports, and the user is sent on by role. After the base
 * callback's logging and dismissing the progress indicator, both paths run the same steps.
 */
package com.norvaro.madrasatiApp.LoginNew;

import android.util.Log;

import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DayScheduleBaseModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class RolesFilterCallback extends LoggingCallback<DayScheduleBaseModel> {
    final BaseLoginActivity activity;
    final MyInfoModel myInfo;

    RolesFilterCallback(BaseLoginActivity activity, MyInfoModel myInfo) {
        this.activity = activity;
        this.myInfo = myInfo;
    }

    @Override
    public void onFailure(Call<DayScheduleBaseModel> call, Throwable e) {
        super.onFailure(call, e);
        Log.d("TAG", "onFailure : " + e.getMessage());
        activity.dismissProgress();
        List<MyInfoModel.roles> contactsFiltered = new ArrayList<>();
        // Example: roles with code types A and B, where only A is supported, become a list holding
        // just A. setRoles then replaces the list on the same myInfo the caller passed in.
        for (MyInfoModel.roles contact : myInfo.roles) {
            if (activity.isSupportedRole(contact.getCodeType())) {
                contactsFiltered.add(contact);
            }
        }
        myInfo.setRoles(contactsFiltered);
        activity.navigateByRole(myInfo);
    }

    @Override
    public void onResponse(Call<DayScheduleBaseModel> call, Response<DayScheduleBaseModel> response) {
        super.onResponse(call, response);
        activity.dismissProgress();
        List<MyInfoModel.roles> contactsFiltered = new ArrayList<>();
        for (MyInfoModel.roles contact : myInfo.roles) {
            if (activity.isSupportedRole(contact.getCodeType())) {
                contactsFiltered.add(contact);
            }
        }
        myInfo.setRoles(contactsFiltered);
        activity.navigateByRole(myInfo);
    }
}
