/*
 * Builds the settings list from the stored session. afterViews, called once the views are bound,
 * creates SessionPrefs, fills items and hands them to a BindingAdapter on the recycler. With no
 * access token the list stays empty. Otherwise a role-switching row may be added, chosen by how
 * many roles there are and whether their code types match, followed by a fingerprint row when
 * biometric authentication is available. The view fields are assigned from outside before
 * afterViews runs, and afterViews uses them directly.
 */
package com.norvaro.madrasatiApp.Settings;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.biometric.BiometricManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.login.MyInfoModel;

import app.list.adapter.BindingAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SettingsBaseActivity extends BaseActivity {

    RecyclerView recycler;
    TextView toolbarTitleView;
    TextView versionView;
    ImageView menuIcon;
    List<settingsItem> items;
    BindingAdapter adapter;

    SessionPrefs session;

    /**
     * Compares each codeType with the first, ignoring case; a null or empty list counts as not
     * uniform. Example: codes R0002 and r0002 give true.
     */
    private boolean allRolesSameCode(List<MyInfoModel.roles> roleList) {
        if (roleList == null || roleList.isEmpty())
            return false;
        String firstCode = roleList.get(0).codeType;
        for (MyInfoModel.roles role : roleList) {
            if (!firstCode.equalsIgnoreCase(role.codeType)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true as soon as any codeType repeats exactly, case included. Example: R0002, R0003,
     * R0002 gives true at the third role.
     */
    private boolean hasDuplicateCodeType(List<MyInfoModel.roles> roleList) {
        if (roleList == null || roleList.isEmpty())
            return false;
        List<String> seen = new ArrayList<>();
        for (MyInfoModel.roles role : roleList) {
            if (seen.contains(role.codeType))
                return true;
            seen.add(role.codeType);
        }
        return false;
    }

    private void setupRecycler() {

        recycler.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recycler.setItemAnimator(null);
        recycler.setLayoutManager(mLayoutManager);

        // The adapter keeps the items list built by loadSettingsItems, so that method must run
        // first, as it does in afterViews.
        adapter = new BindingAdapter(R.layout.row_settings_list, items, recycler);
        recycler.setAdapter(adapter);
    }

    private void loadSettingsItems() {
        // items is replaced on each call, so a rebuild never keeps rows from an earlier run.
        items = new ArrayList<>();

        // A missing or empty token leaves the list empty, and setupRecycler then shows no rows.
        if (TextUtils.isEmpty(session.getAccessToken())) {
            return;
        }

        addRoleItems();

        // Add fingerprint toggle only if device supports it
        if (BiometricManager.from(this).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS) {
            items.add(new settingsItem("استخدام البصمه لتسجيل الدخول", 0, settingsItem.SettingEnum.FINGER_PRINT));
        }

    }


    private void addRoleItems(){
        List<MyInfoModel.roles> roles = session.getRoles();
        // A single role or none adds no switching row.
        if (roles != null && roles.size() > 1) {
            // first role's code and name
            String codeType = roles.get(0).codeType;
            String roleName = roles.get(0).roleName;

            // Check if all roles have the same codeType
            boolean allSame = allRolesSameCode(roles);

            // Three outcomes: all codes equal gives a school-change row for the listed codes only;
            // some codes repeat gives a school-change row that also carries the first role's name;
            // all codes distinct gives a role-change row.
            if (allSame) {
                // The switch ignores case, as allSame does. Shared codes
                // outside these five add no row.
                switch (codeType.toUpperCase(Locale.ROOT)) {
                    case "R0002":
                    case "R0003":
                    case "R0004":
                    case "R0005":
                    case "R0045":
                        items.add(new settingsItem("تغيير المدرسة", R.drawable.sidemenu_add_friend_icon, settingsItem.SettingEnum.CHANGE_SCHOOL));
                        break;
                }
            } else if (hasDuplicateCodeType(roles)) {
                items.add(new settingsItem("تغيير الدور او المدرسة",roleName, R.drawable.sidemenu_activities_icon, settingsItem.SettingEnum.CHANGE_SCHOOL));
            } else {
                items.add(new settingsItem("تغيير الدور", roleName, R.drawable.sidemenu_activities_icon, settingsItem.SettingEnum.CHANGE_ROLES));
            }
        }
    }

    protected void afterViews() {

        toolbarTitleView.setText("الإعدادات");
        // session must exist before loadSettingsItems reads the token and roles.
        session = new SessionPrefs(this);
        menuIcon.setVisibility(View.GONE);

        loadSettingsItems();
        setupRecycler();
        versionView.setText(AppUtils.versionLabel);

    }

    protected void goBack() {
        super.onBackPressed();
    }
}
