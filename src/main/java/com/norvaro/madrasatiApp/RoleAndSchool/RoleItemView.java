/*
 * Role-list row that shows one saved role and, when chosen, makes it the active role. bindItem
 * fills the title and picks the icon from the hosting activity's isSchool flag.
 * saveRoleAndNavigate writes the role's details into SessionPrefs, then opens the home screen that
 * matches the role id. The remaining ViewBinder methods forward to ViewBinders so the shared
 * adapter can hook up listeners and flags. titleView and iconView must be bound before bindItem
 * runs, which changeRoleList_ does once it is inflated.
 */
package com.norvaro.madrasatiApp.RoleAndSchool;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.parent.HomeParentActivity;
import com.norvaro.madrasatiApp.student.homeStudent.HomeActivity_;
import com.norvaro.madrasatiApp.supervisor.homeSupervisor.HomeSupervisorActivity;
import com.norvaro.madrasatiApp.teacher.homeTeacher.HomeTeacherActivity_;

public class RoleItemView extends LinearLayout implements ViewBinder<Object> {

    TextView titleView;
    ImageView iconView;

    MyInfoModel.roles role;
    int position;
    SessionPrefs appSession;

    public RoleItemView(Context context) {
        super(context);
    }

    public RoleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindItem(Object item, int pos) {
        // The adapter's item must be a MyInfoModel.roles; for example a role "Teacher" at school
        // "X" shows as "Teacher - X".
        role = (MyInfoModel.roles) item;
        this.position = pos;
        titleView.setText(role.getRoleName() + " - " + role.getSchoolName());

        // The school icon is used only when the host is a ChangeRoleBaseActivity with isSchool
        // set; any other context gets the role icon.
        if(getContext() instanceof ChangeRoleBaseActivity && ((ChangeRoleBaseActivity) getContext()).isSchool){
            iconView.setImageResource(R.drawable.ic_school_icon);
        }else {
            iconView.setImageResource(R.drawable.ic_role_icon);
        }
    }

    public void saveRoleAndNavigate() {

        appSession = new SessionPrefs(getContext());

        // The session is written before any screen is started, so the new home screen reads the
        // selected role.
        appSession.setRoleType(role.getCodeType());
        appSession.setRoleName(role.roleName);
        appSession.setSchoolId(role.schoolId);
        appSession.setSchoolIdEnc(role.schoolId_Enc);
        appSession.setSchoolName(role.schoolName);
        appSession.setClassRoomName(role.classroomName);
        appSession.saveSchoolStages(role.getSchoolStages());
        appSession.setRoleId(role.getRoleId());
        // Only the first manager is kept. A null or empty list clears previously stored manager
        // values.
        if (role.getManger() != null && role.getManger().size() > 0) {
            appSession.setMangerId(role.getManger().get(0).getId());
            appSession.setMangerName(role.getManger().get(0).getFullName());
        } else {
            appSession.setMangerId(null);
            appSession.setMangerName(null);
        }

        // Role id "4" opens the student home, "2" and "3" the teacher home, "5" the parent home
        // and "45" the supervisor home. Any other id updates the session without navigating.
        switch (role.getRoleId()) {
            case "4":
                Intent intent = HomeActivity_.builder(getContext()).get();
                getContext().startActivity(intent);
                if (getContext() instanceof AppCompatActivity) {
                    ((AppCompatActivity) getContext()).finishAffinity();
                }
                break;
            case "2":
            case "3":
                Intent teacherHomeIntent = HomeTeacherActivity_.createIntentBuilder(getContext()).get();
                getContext().startActivity(teacherHomeIntent);
                if (getContext() instanceof AppCompatActivity) {
                    ((AppCompatActivity) getContext()).finishAffinity();
                }
                break;

            case "5":
                Intent parentHomeIntent = new Intent(getContext(), HomeParentActivity.class);
                getContext().startActivity(parentHomeIntent);
                if (getContext() instanceof AppCompatActivity) {
                    ((AppCompatActivity) getContext()).finishAffinity();
                }
                break;
            case "45":
                // Only the "45" role also stores the school id as the principle school id before
                // navigating.
                appSession.setPrincipleSchoolId(role.schoolId);
                Intent supervisorHomeIntent = new Intent(getContext(), HomeSupervisorActivity.class);
                getContext().startActivity(supervisorHomeIntent);
                if (getContext() instanceof AppCompatActivity) {
                    ((AppCompatActivity) getContext()).finishAffinity();
                }
                break;

        }


    }

    @Override
    public void setAdapter(BindingAdapter adapter) {
        // Each ViewBinder method hands this row and its argument to the matching ViewBinders
        // helper.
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
