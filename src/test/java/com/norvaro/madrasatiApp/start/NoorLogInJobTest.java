package com.norvaro.madrasatiApp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvaro.madrasatiApp.LoginNew.LoginByNoorAccountActivity_;
import com.norvaro.madrasatiApp.LoginNew.NewLoginActivity_;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.RoleAndSchool.ChangeRoleAndSchoolActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The log-in screen's Noor account entry opens the Noor form (with no control it does not
 * answer); a teacher of two schools who logs in there is asked for the school.
 */
@RunWith(StartRunner.class)
public class NoorLogInJobTest {

    @Test
    public void noorEntryOpensTheFormAndATeacherOfTwoSchoolsChoosesTheSchool() {
        StartHost.server();
        NewLoginActivity_ logIn = StartHost.open(NewLoginActivity_.intent(RuntimeEnvironment.getApplication()).get());
        StartHost.tap(logIn.findViewById(R.id.btn_login_by_noor));
        Intent opened = StartHost.awaitStarted(logIn);
        assertEquals(LoginByNoorAccountActivity_.class.getName(), opened.getComponent().getClassName());
        // the form shows only the controls it answers: one log-in button, no fingerprint button
        android.app.Activity form = StartHost.open(opened);
        assertEquals(java.util.List.of("اسم المستخدم", "كلمة المرور", "تسجيل الدخول", "نسيت كلمة المرور"),
                StartHost.visibleTexts(form.findViewById(android.R.id.content)));
        assertFalse(form.findViewById(R.id.finger_sign_in_button).isShown());

        Intent next = StartHost.logIn("1200000001", "Teacher@123");

        assertEquals(ChangeRoleAndSchoolActivity_.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_School", false));
    }
}
