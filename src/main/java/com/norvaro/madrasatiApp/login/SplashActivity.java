/*
 * Launch screen that stops on rooted devices and otherwise waits for both a session load and a
 * three-second delay before routing. SplashLoadedCallback and SplashDelayCallback each set their
 * own flag. Each one calls openNextScreen only if the other flag is already true, so routing
 * starts when the later of the two finishes. openNextScreen chooses the destination from the
 * stored access token, App.getUserRole and the session's role code, then finishes the splash.
 */
package com.norvaro.madrasatiApp.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.scottyab.rootbeer.RootBeer;
import com.norvaro.madrasatiApp.LoginNew.NewLoginActivity_;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.RoleAndSchool.ChangeRoleAndSchoolActivity_;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.parent.HomeParentActivity;
import com.norvaro.madrasatiApp.student.homeStudent.HomeActivity_;
import com.norvaro.madrasatiApp.supervisor.homeSupervisor.HomeSupervisorActivity;
import com.norvaro.madrasatiApp.teacher.homeTeacher.HomeTeacherActivity_;

import droidninja.filepicker.utils.FilePickerUtilsKt;

public class SplashActivity extends BaseActivity {
    Context context;
    SessionPrefs session;
    String token;
    /**
     * These two flags are set from the two callbacks. Each callback checks the other's flag, so
     * the pair must be set before openNextScreen runs.
     */
    boolean loadDone = false;
    boolean timerDone = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        context = SplashActivity.this;
        session = new SessionPrefs(context);

        RootBeer rootBeer = new RootBeer(context);

        // When rootBeer.isRooted() is true, a toast is shown and all of this task's activities close. The
        // early return means neither the session load nor the timer starts.
        if (rootBeer.isRooted()) {
            Toast.makeText(this, "يبدو ان قيود الحماية مرفوعة عن جهازك, لذلك لايمكن تشغيل التطبيق على جهازك", Toast.LENGTH_SHORT).show();
            finishAffinity();
            return;
        }


        // The callback sets loadDone and routes only if the timer has already fired.
        runWithSession(new SplashLoadedCallback(this));

        // The next screen opens once both the session callback and this delay are done
        new Handler().postDelayed(new SplashDelayCallback(this), 3000);

        FilePickerUtilsKt.deleteInnerFiles(this);

    }

    /**
     * With no token it goes to login. With a token and user role 0, it opens the role chooser when
     * stored roles exist, otherwise login. Any other user role routes by role code. Every path
     * calls finish, so Back does not return to the splash.
     */
    final void openNextScreen() {

        token = session.getAccessToken();
        if (!TextUtils.isEmpty(token)) {
            if (App.getUserRole() == 0) {

                if (session.getRoles() != null && !session.getRoles().isEmpty()) {

                    startActivity(ChangeRoleAndSchoolActivity_.intentBuilder(this).setSchool(false).get());

                } else {
                    startActivity(NewLoginActivity_.intent(context).get());
                }

                finish();
            } else {
                Intent intent;
                // The match ignores case, so "r0003" still selects the teacher home. Teacher and
                // Principal open the same screen, and any unmatched code falls back to login.
                if (session.getRoleType().equalsIgnoreCase(Roles.Student.getValue()))
                    intent = HomeActivity_.builder(this).get();
                else if (session.getRoleType().equalsIgnoreCase(Roles.Teacher.getValue()))
                    intent = HomeTeacherActivity_.createIntentBuilder(this).get();
                else if (session.getRoleType().equalsIgnoreCase(Roles.Principal.getValue()))
                    intent = HomeTeacherActivity_.createIntentBuilder(this).get();
                else if (session.getRoleType().equalsIgnoreCase(Roles.Parent.getValue()))
                    intent = new Intent(context, HomeParentActivity.class);
                else if (session.getRoleType().equalsIgnoreCase(Roles.NoorSuperVisor.getValue()))
                    intent = new Intent(context, HomeSupervisorActivity.class);
                else
                    intent = NewLoginActivity_.intent(context).get();
                startActivity(intent);
                finish();
            }

        } else {
            startActivity(NewLoginActivity_.intent(context).get());
            finish();
        }

    }
}
