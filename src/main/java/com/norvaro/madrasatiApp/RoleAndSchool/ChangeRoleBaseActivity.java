/*
 * Base role-picker screen. After views are bound, afterViews loads the saved roles from
 * SessionPrefs and shows them in a vertical list. Each row uses the row_change_role layout through
 * BindingAdapter.
 */
package com.norvaro.madrasatiApp.RoleAndSchool;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.adapter.BindingAdapter;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.login.MyInfoModel;

import java.util.List;

public class ChangeRoleBaseActivity extends BaseActivity {

    RecyclerView roleRecyclerView;
    SessionPrefs appSession;
    List<MyInfoModel.roles> roles;
    /**
     * Set from the is_School extra; RoleItemView reads it to choose between the school and role
     * icons.
     */
    boolean isSchool = false;

    public void afterViews() {
        appSession = new SessionPrefs(this);
        roles = appSession.getRoles();
        setupRoleList();
    }

    protected void goBack(){
        // Calls the inherited onBackPressed directly, skipping any override declared in this class
        // or its subclasses.
        super.onBackPressed();
    }

    private void setupRoleList() {

        BindingAdapter roleAdapter = new BindingAdapter(R.layout.row_change_role,roles,roleRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        roleRecyclerView.setLayoutManager(layoutManager);
        roleRecyclerView.setAdapter(roleAdapter);

    }

}
