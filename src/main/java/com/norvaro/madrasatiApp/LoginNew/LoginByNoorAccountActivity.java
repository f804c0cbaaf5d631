/*
 * Screen that signs a user in from a username field and a password field, with a fingerprint
 * shortcut that reuses stored credentials. The sign-in button and the keyboard action on the
 * password field both go through btnLogin. btnLogin validates both fields and checks connectivity.
 * It then calls loginWithCredentials directly, or shows a captcha first when isReadyToLogin is
 * still false. The fingerprint setup reads the last login from SessionPrefs and, on a successful
 * scan, fills the fields and then runs btnLogin or prepareLogin depending on the stored login
 * type. session, executor, biometricPrompt, promptInfo and isReadyToLogin are declared outside
 * this class and shared with BaseLoginActivity.
 */
package com.norvaro.madrasatiApp.LoginNew;

import android.content.ActivityNotFoundException;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.InternetConnectivity;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.Utils;
import com.norvaro.madrasatiApp.login.ForgetPassActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_login_by_noor)
public class LoginByNoorAccountActivity extends BaseLoginActivity {

    @ViewById(R.id.email)
    EditText tvUserName;
    @ViewById(R.id.password)
    EditText tvPassword;

    @ViewById(R.id.finger_sign_in_button)
    ImageButton ib_fingerPrint;

    @AfterViews
    public void AfterView() {

        tvPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // The login action id, or IME_NULL as sent for a hardware Enter key, submits like
                // the button; returning false leaves other actions to the keyboard's default
                // handling.
                if (id == R.id.login || id == EditorInfo.IME_NULL) {
                    btnLogin();
                    return true;
                }
                return false;
            }
        });
    }

    @Click(R.id.forget_password)
    public void forget_password() {
        try {
            // If no activity can handle the request, the catch below shows a toast instead of
            // letting the exception crash the screen.
            ForgetPassActivity_.builder(LoginByNoorAccountActivity.this).setTitle("نسيت كلمة المرور").setUrl("https://noor.moe.gov.sa/Noor/Login.aspx").start();

        } catch (ActivityNotFoundException e) {
            Toast.makeText(LoginByNoorAccountActivity.this, "لا يوجد تطبيق يدعم فتح الرابط", Toast.LENGTH_SHORT).show();
        }
    }

    @Click(R.id.sign_in_button)
    public void btnLogin() {
        // Username is validated first, so a bad username stops here and the password check never
        // runs.
        if (!Utils.Valed(tvUserName, null, "general"))
            return;
        if (!Utils.Valed(tvPassword, null, "pass"))
            return;

        if (InternetConnectivity.checkOnlineState(getApplicationContext())) {
            // Once the captcha callback sets isReadyToLogin, later presses on this screen skip the
            // captcha.
            if (isReadyToLogin)
                loginWithCredentials(tvUserName.getText().toString(), tvPassword.getText().toString(), true);
            else
                ShowCaptcherImageSecurity(new Runnable() {
                    @Override
                    public void run() {
                        isReadyToLogin = true;
                        // The fields are read when the captcha completes, so edits made while it
                        // was showing are used.
                        loginWithCredentials(tvUserName.getText().toString(), tvPassword.getText().toString(), true);

                    }
                });

        } else
            Toast.makeText(getApplicationContext(), "تأكد من اتصالك بالأنترنت", Toast.LENGTH_LONG).show();
    }

    private void InitLoginByFingerPrint() {
        session = new SessionPrefs(LoginByNoorAccountActivity.this);
        // The button shows only when fingerprint login is enabled and both a stored id and a
        // stored password exist.
        if (!session.isFingerPrint() || TextUtils.isEmpty(session.getLastLoginId()) || TextUtils.isEmpty(session.getLastLoginPassword()))
            ib_fingerPrint.setVisibility(View.GONE);
        else
            ib_fingerPrint.setVisibility(View.VISIBLE);

        // The main executor runs the callbacks on the UI thread, where setText and Toast may be
        // called.
        executor = ContextCompat.getMainExecutor(getApplicationContext());
        biometricPrompt = new BiometricPrompt(LoginByNoorAccountActivity.this, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                Toast.makeText(LoginByNoorAccountActivity.this, errString, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onAuthenticationSucceeded(
                    @NonNull BiometricPrompt.AuthenticationResult result) {
                String lastId = session.getLastLoginId();
                String lastPassword = session.getLastLoginPassword();

                tvUserName.setText(lastId);
                tvPassword.setText(lastPassword);
                // A true stored type repeats the full validation, connectivity and captcha path;
                // otherwise prepareLogin gets the stored mail and name with false as its last
                // argument.
                if (session.isLastLoginType())
                    btnLogin();
                else
                    prepareLogin(lastId, lastPassword, session.getLastLoginMail(), session.getLastLoginName(), false);
            }

            @Override
            public void onAuthenticationFailed() {
                Toast.makeText(LoginByNoorAccountActivity.this, "الرجاء المحاولة مرة آخرى", Toast.LENGTH_LONG).show();

            }
        });
        // BiometricPrompt requires negative button text unless device-credential fallback is
        // allowed.
        promptInfo = new BiometricPrompt.PromptInfo.Builder().setTitle("تسجيل الدخول عن طريق البصمه بحساب :" + session.getLastLoginId())
                .setNegativeButtonText("تسجيل الدخول").build();
        ib_fingerPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                biometricPrompt.authenticate(promptInfo);
            }
        });
    }

    @Click
    public void iv_back() {
        // Closing the activity returns to the previous screen in the back stack.
        finish();
    }
}
