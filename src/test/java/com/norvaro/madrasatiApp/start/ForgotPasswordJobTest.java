/*
 * Goes from the start screen through the Noor button to NoorLoginActivity and taps its
 * forgot-password link. It checks that the started intent targets ForgetPassActivity_, opens that
 * screen, and reads its title and the address its WebView was last asked to load.
 */
package com.norvaro.madrasatiApp.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.norvaro.madrasatiApp.LoginNew.NewLoginActivity_;
import com.norvaro.madrasatiApp.LoginNew.NoorLoginActivity;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.login.ForgetPassActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** "Forgot password" on the Noor form opens Noor's page in the app's web page screen. */
@RunWith(StartRunner.class)
public class ForgotPasswordJobTest {

    @Test
    public void forgotPasswordOpensNoorsPage() {
        NewLoginActivity_ start = StartHost.open(NewLoginActivity_.intent(RuntimeEnvironment.getApplication()).get());
        StartHost.tap(start.findViewById(R.id.btn_login_by_noor));
        // The intent started by the start screen's tap is opened as a real activity, so the form's
        // views exist to be tapped.
        NoorLoginActivity form = StartHost.open(StartHost.awaitStarted(start));

        StartHost.tap(form.findViewById(R.id.forget_password));

        Intent opened = StartHost.awaitStarted(form);
        assertEquals(ForgetPassActivity_.class.getName(), opened.getComponent().getClassName());
        ForgetPassActivity_ page = StartHost.open(opened);
        assertEquals("نسيت كلمة المرور", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // The shadow records the URL passed to the WebView; the test checks this recorded value
        // rather than any fetched page.
        assertEquals("https://noor.moe.gov.sa/Noor/Login.aspx", shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl());
    }
}
