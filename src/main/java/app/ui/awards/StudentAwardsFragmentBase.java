/*
 * Base awards screen. initData reads the signed-in identity from session preferences and switches
 * to the selected child's ids for a parent. It then requests award counts from the secondary API
 * client and registers pull-to-refresh, whose handler repeats the same request. A separate
 * callback applies the results by writing into these package-visible view fields.
 */
package app.ui.awards;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.login.MyInfoModel;

import app.api.awards.StudentAwardsService;

public class StudentAwardsFragmentBase extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    SessionPrefs userInfo;
    String targetId = "-1", schoolId = "-1";
    public LinearLayout progressLayout;
    public TextView starsCount, likeCount, dislikeCount;
    SwipeRefreshLayout mySwipeRefreshLayout;

    private void loadAwards() {
        // Assumes the views are already bound; if called before binding, it throws on a null
        // progress panel.
        progressLayout.setVisibility(View.VISIBLE);
        ApiClient.getSecondaryClient().create(StudentAwardsService.class)
                .getTeacherActions(targetId, schoolId)
                .enqueue(new StudentAwardsCallback(this));
    }

    @Override
    public void onRefresh() {
        loadAwards();
    }

    public void initData() {
        userInfo = new SessionPrefs(App.appContext);
        targetId = userInfo.getIdEnc();
        schoolId = userInfo.getSchoolIdEnc();
        // a parent sees the awards of the selected child
        if (App.getUserRole() == MyInfoModel.eRoles.Parent.getValue()) {
            targetId = userInfo.getChildUserIdEnc() + "";
            schoolId = userInfo.getChildSchoolIdEnc();
        }
        loadAwards();
        // The refresh listener is set after the first request, so later pulls reuse the ids chosen
        // above.
        mySwipeRefreshLayout.setOnRefreshListener(this);
    }
}
