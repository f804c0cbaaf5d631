/*
 * Displays one school role in the principal's list and opens that role's home screen when clicked.
 * bindItem stores the role and shows its school name. openHome copies the role's fields into
 * SessionPrefs and then starts the student home or the teacher home, depending on the role code.
 * The remaining ViewBinder methods hand their work to ViewBinders.
 */
package com.norvaro.madrasatiApp.principle.homePrinciple;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.homeStudent.HomeActivity_;
import com.norvaro.madrasatiApp.teacher.homeTeacher.HomeTeacherActivity_;

public class SchoolRowView extends LinearLayout implements ViewBinder<MyInfoModel.roles> {

    TextView schoolNameText;
    Context context;
    MyInfoModel.roles role;

    public SchoolRowView(Context context) {
        super(context);
        this.context = context;

    }

    public SchoolRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public SchoolRowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * bindItem must have run first, since every value here is read from the bound role.
     */
    public void openHome() {

        String roleId = role.roleId;
        String roleName = role.roleName;
        String roleType = role.codeType;
        String nationalId = role.schoolId;
        String oranizationId = role.schoolId_Enc;
        String schoolName = role.schoolName;

        // A new SessionPrefs is created on each call, bound to whichever activity is current at
        // the time.
        this.session = new SessionPrefs(App.getCurrentActivity());

        session.setRoleName(roleName);
        session.setRoleType(roleType);
        // The same schoolId value is also saved as the principle school id further down.
        session.setSchoolId(nationalId);
        session.setSchoolIdEnc(oranizationId);
        session.setSchoolName(schoolName);
        session.setClassRoomName(role.classroomName);
        session.saveSchoolStages(role.getSchoolStages());

        // Only the first manager is saved. A null or empty list clears any manager values
        // saved earlier in the session.
        if (role.getManger() != null && role.getManger().size() > 0) {
            session.setMangerId(role.getManger().get(0).getId());
            session.setMangerName(role.getManger().get(0).getFullName());


        } else {
            session.setMangerId(null);
            session.setMangerName(null);
        }
        session.setPrincipleSchoolId(nationalId);
        // Role code "R0004" opens the student home, every other role the teacher home
        Intent intent = null;
        // Switching on a String throws NullPointerException when codeType is null, so every role
        // is expected to carry a code.
        switch (roleType) {
            case "R0004":
                intent = com.norvaro.madrasatiApp.student.homeStudent.HomeActivity_.builder(App.getCurrentActivity()).get();
                break;
            default:
                intent = HomeTeacherActivity_.createIntentBuilder(App.getCurrentActivity()).get();
                break;
        }
        // The intent is started from the current activity, not from this view's own context.
        App.getCurrentActivity().startActivity(intent);
    }

    SessionPrefs session;

    @Override
    public void bindItem(MyInfoModel.roles role, int flag) {
        // The role is kept so that a later click opens the right school; the flag argument is
        // ignored.
        this.role = role;
        schoolNameText.setText(role.getSchoolName());
    }

    /**
     * The remaining interface methods delegate to the shared implementations in ViewBinders.
     */
    @Override
    public void setAdapter(BindingAdapter adapter) {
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
