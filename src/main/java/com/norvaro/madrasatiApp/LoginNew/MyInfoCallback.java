/*
 * Handles the user-info reply. A missing body or a network failure reports an error and calls
 * onLoginFailed, a user with no roles is refused, and anyone else goes on to handleMyInfo. The
 * base callback's logging runs first in both paths.
 */
package com.norvaro.madrasatiApp.LoginNew;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.login.MyInfoModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

class MyInfoCallback extends LoggingCallback<MyInfoModel> {
    final BaseLoginActivity activity;

    MyInfoCallback(BaseLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<MyInfoModel> call, Throwable t) {
        super.onFailure(call, t);
        activity.dismissProgress();
        activity.onLoginFailed();
        App.showMessage("حدث خطأ ما , يرجى المحاولة مرة اخرى ");
    }

    @Override
    public void onResponse(Call<MyInfoModel> call, Response<MyInfoModel> response) {
        super.onResponse(call, response);
        activity.dismissProgress();
        // Retrofit leaves the body null for non-2xx replies, so HTTP errors also take the else
        // branch.
        if (response.body() != null) {
            List<MyInfoModel.roles> roles = response.body().getRoles();

            // The set drops duplicate roles by their equality, and a null role list counts as
            // none. The de-duplicated list only serves the emptiness test; handleMyInfo gets the
            // body unchanged.
            Set<MyInfoModel.roles> roleList = new HashSet<MyInfoModel.roles>();
            if (roles != null)
                roleList.addAll(roles);

            List<MyInfoModel.roles> value = new ArrayList<MyInfoModel.roles>();
            value.addAll(roleList);

            if (value.size() == 0) {
                App.showMessage("لا تمتلك صلاحيات الدخول للتطبيق");
                activity.onLoginFailed();
            } else {
                activity.handleMyInfo(response.body());
            }
        } else {
            activity.onLoginFailed();
            App.showMessage("حدث خطأ ما , يرجى المحاولة مرة اخرى ");
        }
    }
}
