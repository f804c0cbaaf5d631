/*
 * Shows the user's stored roles as a vertical list to choose from. Once the views are bound, the
 * roles are read from UserData and handed, with the row_change_role layout, to a DataAdapter that
 * fills recyclerView. The back icon acts like the system back button.
 */
package com.norvaro.madrasatiApp.RoleAndSchool;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_change_role)
public class ChangeRoleAndSchoolActivity extends BaseActivity {

    @Extra
    boolean is_School = false;
    UserData userData;
    @ViewById(R.id.rv_roles)
    RecyclerView recyclerView;
    List<MyInfoModel.roles> roles;

    /**
     * Runs after the layout views are injected, so recyclerView is set here; the roles must be
     * loaded before InitRecyclerViewRole builds the adapter from them.
     */
    @AfterViews
    public void AfterView() {
        userData = new UserData(ChangeRoleAndSchoolActivity.this);

        roles = userData.GetRolse();

        InitRecyclerViewRole();
    }

    private void InitRecyclerViewRole() {
        DataAdapter adapter = new DataAdapter(R.layout.row_change_role, roles, recyclerView);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(ChangeRoleAndSchoolActivity.this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Click({R.id.iv_back})
    protected void iv_back() {
        super.onBackPressed();
    }
}
