/*
 * Builds the settings screen. After the views are bound, it hides the menu icon, builds a list of
 * settingsItem entries, shows them through a DataAdapter and prints the version text from Common.
 * Entries are added only when an access token is stored. The role entries depend on how the stored
 * roles' code types repeat, and a fingerprint entry appears only when the device's biometric check
 * reports success.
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
import com.norvaro.madrasatiApp.common.Common;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_settings)
public class SettingsActivity extends BaseActivity {
    @ViewById(R.id.recycler_set)
    RecyclerView recycler;
    List<settingsItem> settingsItems;
    DataAdapter adapter;
    @ViewById(R.id.menuicon)
    ImageView menuicon;
    @ViewById(R.id.txt_version)
    TextView txt_version;
    @ViewById(R.id.titlebar_textview)
    TextView toolbar_title;
    UserData userData;

    @AfterViews
    protected void AfterViews() {
        toolbar_title.setText("الإعدادات");
        userData = new UserData(this);
        menuicon.setVisibility(View.GONE);
        // initMenuItem must run before InitRecyclerView, which passes settingsItems to the
        // adapter; in the other order the adapter would receive null.
        initMenuItem();
        InitRecyclerView();

        txt_version.setText(Common.VersionString);
    }

    private void InitRecyclerView() {

        recycler.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recycler.setItemAnimator(null);
        recycler.setLayoutManager(mLayoutManager);
        adapter = new DataAdapter(R.layout.row_settings_list, settingsItems, recycler);
        recycler.setAdapter(adapter);
    }

    private void initMenuItem() {
        // The list is created before the token check, so a logged-out user still gets an empty,
        // non-null list for the adapter.
        settingsItems = new ArrayList<>();

        if (TextUtils.isEmpty(userData.getAcceessToken())) {
            return;
        }
        initRolesList();

        if (BiometricManager.from(this).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS) {
            settingsItems.add(new settingsItem("استخدام البصمه لتسجيل الدخول", 0, settingsItem.SettingEnum.FINGER_PRINT));
        }
    }

    private void initRolesList() {

        List<MyInfoModel.roles> roles = userData.GetRolse();

        // With no roles or a single role there is nothing to switch, so no role entry is added.
        if (roles == null || roles.size() <= 1)
            return;

        String firstCodetype = roles.get(0).codeType;
        String currentRoleName = roles.get(0).roleName;
        // There are three cases. If every code type matches the first, a school-change entry is
        // added, but only for the listed codes. If some code type appears twice among differing
        // ones, a role-or-school entry is added. If all code types are distinct, a role-only entry
        // is added. For example, types A, A, B take the second case and A, B the third.
        if (ISAllTheSameRole(roles)) {
            switch (firstCodetype) {
                case "R0002":
                case "R0003":
                case "R0004":
                case "R0005":
                case "R0045":
                    settingsItems.add(new settingsItem("تغيير المدرسة", R.drawable.sidemenu_add_friend_icon, settingsItem.SettingEnum.CHANGE_SCHOOL));
                    break;
                default:
            }

        } else if (ISRolesRepeatMoreTanOne(roles)) {
            settingsItems.add(new settingsItem("تغيير الدور او المدرسة", currentRoleName, R.drawable.sidemenu_activities_icon, settingsItem.SettingEnum.CHANGE_SCHOOL));
        } else {
            settingsItems.add(new settingsItem("تغيير الدور", currentRoleName, R.drawable.sidemenu_activities_icon, settingsItem.SettingEnum.CHANGE_ROLES));
        }


    }

    @Click(R.id.ic_back)
    protected void ic_back() {
        super.onBackPressed();
    }

    /**
     * Compares every code type with the first one, ignoring case, and returns false for a null or
     * empty list.
     */
    private boolean ISAllTheSameRole(List<MyInfoModel.roles> roles) {
        if (roles == null || roles.isEmpty()) return false;

        String firstCodetype = roles.get(0).codeType;

        for (MyInfoModel.roles r : roles) {

            if (!firstCodetype.equalsIgnoreCase(r.codeType)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns true as soon as a code type is seen a second time. The comparison uses exact string
     * equality through contains.
     */
    private boolean ISRolesRepeatMoreTanOne(List<MyInfoModel.roles> roles) {
        if (roles == null || roles.isEmpty()) return false;

        List<String> list = new ArrayList<>();
        for (MyInfoModel.roles r : roles) {
            if (list.contains(r.codeType))
                return true;

            else list.add(r.codeType);
        }

        return false;
    }
}
