/*
 * Renders one settings row and acts on taps on it. bindItem stores the settingsItem, shows its
 * icon and title, swaps the icon for the switch on the fingerprint row, and sets the switch from
 * the stored fingerprint flag. A tap dispatches on the item's setting value. The fingerprint row
 * toggles the switch, which writes the flag to SessionPrefs through SwitchCheckListener. Role and
 * school rows open the role and school screen, and a logout row asks the hosting BaseActivity to
 * confirm. A subclass must assign the view fields before bindItem runs.
 */
package com.norvaro.madrasatiApp.Settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.norvaro.madrasatiApp.RoleAndSchool.ChangeRoleAndSchoolActivity_;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.common.SessionPrefs;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

public class SettingsRowView extends LinearLayout implements ViewBinder<Object>, View.OnClickListener{

    protected ImageView icon;
    protected TextView title;
    protected TextView roleText;
    protected Switch fingerPrintSwitch;

    Context context;
    settingsItem item;
    /**
     * Created anew in bindItem; SwitchCheckListener writes through it, so it must be set before
     * the switch changes.
     */
    SessionPrefs session;
    public SettingsRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setClickListener();
    }

    private void setClickListener() {
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // Taps on a row that has not been bound do nothing.
        if (this.item == null)
            return;

        // getSetting_Enum returns an empty string when no setting is set, and that matches none of
        // the branches.
        if (settingsItem.SettingEnum.FINGER_PRINT.getValue().equalsIgnoreCase(item.getSetting_Enum())) {

            fingerPrintSwitch.toggle();
        }
        else if (settingsItem.SettingEnum.CHANGE_ROLES.getValue().equalsIgnoreCase(item.getSetting_Enum())) {

            // Role change opens the screen with setSchool false. Both CHANGE_SCHOOL rows use
            // the branch below with true.
            ChangeRoleAndSchoolActivity_.intentBuilder(getContext())
                    .setSchool(false)
                    .start();
        }
        else if (settingsItem.SettingEnum.CHANGE_SCHOOL.getValue().equalsIgnoreCase(item.getSetting_Enum())) {

            ChangeRoleAndSchoolActivity_.intentBuilder(getContext())
                    .setSchool(true)
                    .start();
        }
        else if (settingsItem.SettingEnum.LOGOUT.getValue().equalsIgnoreCase(item.getSetting_Enum())) {

            // Logout is ignored when the row is not hosted in a BaseActivity.
            if(getContext() instanceof BaseActivity){
                ((BaseActivity) getContext()).confirmLogout();
            }

        }

    }

    @Override
    public void bindItem(Object item, int position) {
        // Throws ClassCastException if the adapter passes anything other than a settingsItem; a
        // null item is stored and returns early.
        this.item = (settingsItem) item;

        if (this.item == null)
            return;

        session = new SessionPrefs(this.context);

        icon.setImageResource(this.item.getMenu_Icon());
        title.setText(this.item.getMenu_Name());

        // Compared case-sensitively here, while onClick ignores case.
        if (this.item.getSetting_Enum().equals(settingsItem.SettingEnum.FINGER_PRINT.getValue())) {

            icon.setVisibility(GONE);
            fingerPrintSwitch.setVisibility(VISIBLE);
        }

        // Every row's switch gets the stored flag, whether or not the switch is visible.
        fingerPrintSwitch.setChecked(session.isFingerPrint());
        // A new listener is attached on each bind, and it reads session from this row when the
        // change happens.
        fingerPrintSwitch.setOnCheckedChangeListener(new SwitchCheckListener(this));

    }

    public SettingsRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setClickListener();
    }

    @Override
    public void setAdapter(BindingAdapter adapter) {
        // Each ViewBinder setter only passes this row and the value on to ViewBinders.
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setItemListener(BaseFragment listener) {
        ViewBinders.bindItemListener(this, listener);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout listener) {
        ViewBinders.bindSelectionListener(this, listener);
    }

    @Override
    public void setActionListener(PositionCallback listener) {
        ViewBinders.bindActionListener(this, listener);
    }

    @Override
    public void setCallback(HelperCallback callback) {
        ViewBinders.bindCallback(this, callback);
    }

    @Override
    public void setFlag(boolean flag) {
        ViewBinders.bindFlag(this, flag);
    }

}
