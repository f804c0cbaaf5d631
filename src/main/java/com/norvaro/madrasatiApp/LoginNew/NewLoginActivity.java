/*
 * Login screen with three routes in: an account sign-in through MSAL, a fingerprint prompt for the
 * last saved account, and a credential login behind a connectivity check. afterViews prepares the
 * screen. It saves the current locale, creates the in-app updater, builds the biometric prompt
 * when the device can authenticate, and starts creating the single-account MSAL client.
 * callUserApi sends an authentication result's access token to the Graph profile endpoint, with
 * the replies going to Volley listeners bound to this activity. onUserRequestSucess then reads the
 * mail and display name, restores the saved locale and hands everything to prepareLogin.
 */
package com.norvaro.madrasatiApp.LoginNew;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import core.lib.app.api.AuthorizedRequest;
import app.ui.InAppUpdater;

import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.PublicClientApplication;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.NetworkUtils;
import com.norvaro.madrasatiApp.common.SessionPrefs;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewLoginActivity extends BaseLoginActivity {

    TextView hintView;
    ImageButton fingerprintButton;
    TextView channelTitleView;
    TextView subtitleView;
    CardView cardView;
    LinearLayout formLayout;
    /**
     * loginName and loginPassword feed attemptLogin; graphUrl is set by initAuthClient to the
     * Graph "me" endpoint before any profile request.
     */
    String loginName, loginPassword, graphUrl;
    IAccount account;
    InAppUpdater lifecycleHelper;
    /**
     * Null until afterViews runs; while null, onUserRequestSucess skips restoring the locale.
     */
    private Locale currentLocale;
    String userName, userMail, displayName, userId;
    LinearLayout rootLayout;
    RecyclerView rolesRecyclerView;
    ProgressBar progressBar;
    /**
     * Chooses the branch in attemptLogin: true sends the stored name and password to
     * loginWithCredentials, false goes through prepareLogin.
     */
    boolean useBiometric = false;


    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 530 is the request code of the in-app update flow
        if (requestCode == 530 && resultCode != RESULT_OK) {
            Log.d("Update flow failed!", " Result code:" + resultCode);
            if (lifecycleHelper != null) {
                lifecycleHelper.unregisterListener();
            }
        }
    }

    /**
     * With no connection only a long toast is shown and no login starts. When isReadyToLogin is
     * false, the captcha step runs first, carrying a MicrosoftLoginRunnable bound to this
     * activity.
     */
    final void checkInternetAndLogin() {

        if (NetworkUtils.isConnected(getApplicationContext())) {
            if (isReadyToLogin)
                attemptLogin();
            else {
                ShowCaptcherImageSecurity(new MicrosoftLoginRunnable(this));
            }
        } else
            Toast.makeText(getApplicationContext(), "تأكد من اتصالك بالأنترنت", Toast.LENGTH_LONG).show();
    }

    final void attemptLogin() {
        if (useBiometric) {
            loginWithCredentials(loginName, loginPassword, true);
        } else
            prepareLogin(loginName, loginPassword, session.getLastLoginMail(), session.getLastLoginName(), false);
    }

    private void applyEnglishLocale() {
        updateLocale(Locale.ENGLISH);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
    }


    @Override
    protected void onDestroy() {
        // lifecycleHelper is null if afterViews never ran, so the check avoids a crash on early
        // teardown.
        if (lifecycleHelper != null)
            lifecycleHelper.unregisterListener();
        super.onDestroy();
    }

    /**
     * Checks for an update on every resume, once afterViews has created lifecycleHelper.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (lifecycleHelper != null)
            lifecycleHelper.checkForUpdate();
    }


    /**
     * Returns silently until initAuthClient's asynchronous creation has set msalApp. The locale is
     * forced to English for sign-in, and onUserRequestSucess restores the saved one afterwards.
     */
    public void initSession() {
        if (msalApp == null) {
            return;
        }
        applyEnglishLocale();
        showProgress();
        // Each sign-in gets a fresh MsalAuthenticationCallback bound to this activity.
        msalApp.signIn(this, null, getGraphScopes(), createAuthCallback());
    }

    public void fetchMyInfo() {
        // Starts the other login screen on top of this one without finishing it.
        LoginByNoorAccountActivity_.intent(this).start();
    }


    /**
     * currentLocale must be captured here, before initSession switches to English, so
     * onUserRequestSucess can restore it. rootLayout and fingerprintButton must already be set when
     * this runs.
     */
    public void afterViews() {
        currentLocale = Locale.getDefault();
        lifecycleHelper = new InAppUpdater(this, rootLayout);
        // Fingerprint login is only offered when the device can authenticate
        if (BiometricManager.from(this).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS) {
            setupBiometricPrompt();
        }
        initAuthClient();
    }

    /**
     * No-op when setupBiometricPrompt never ran, that is, when the device cannot authenticate.
     */
    public void showBiometricPrompt() {
        if (biometricPrompt != null && promptInfo != null) {
            biometricPrompt.authenticate(promptInfo);
        }
    }


    private void setupBiometricPrompt() {
        // Assigns the shared session here, so the visibility check and the prompt title below read
        // fresh saved preferences.
        session = new SessionPrefs(this);

        // The button shows only when fingerprint login is enabled and both the last login id and
        // password are non-empty; any one missing hides it.
        if (session.isFingerPrint() && !TextUtils.isEmpty(session.getLastLoginId()) && !TextUtils.isEmpty(session.getLastLoginPassword()))
            fingerprintButton.setVisibility(View.VISIBLE);
        else
            fingerprintButton.setVisibility(View.GONE);


        // The main executor delivers BiometricAuthCallback2 results on the UI thread.
        executor = ContextCompat.getMainExecutor(getApplicationContext());
        biometricPrompt = new BiometricPrompt(NewLoginActivity.this, executor, new BiometricAuthCallback2(NewLoginActivity.this));
        BiometricPrompt.PromptInfo.Builder pBuilder = new BiometricPrompt.PromptInfo.Builder();
        // The title names the last login id when isLastLoginType is true, otherwise the last login
        // name.
        String hintMessage = "تسجيل الدخول عن طريق البصمه بحساب :" + (session.isLastLoginType() ?
                session.getLastLoginId() : session.getLastLoginName());
        pBuilder.setTitle(hintMessage);
        pBuilder.setNegativeButtonText("تسجيل الدخول");
        promptInfo = pBuilder.build();
    }

    private void initAuthClient() {

        graphUrl = "https://graph.microsoft.com/v1.0/me";
        // The client is built from the raw auth_config_single_account_release configuration, and
        // MsalSingleAccountCreatedListener receives the outcome.
        PublicClientApplication.createSingleAccountPublicClientApplication(this,
                R.raw.auth_config_single_account_release, new MsalSingleAccountCreatedListener(this));

    }


    private AuthenticationCallback createAuthCallback() {
        return new MsalAuthenticationCallback(this);
    }


    void showMsalError(Exception e) {
        // Shows the exception's toString text, so the user sees its class name followed by its
        // message.
        App.showMessage(e.toString());
    }


    void onUserRequestSucess(JSONObject response) throws JSONException {
        // Keys are matched case-insensitively: a response holding both "Mail" and "mail" leaves
        // userMail with whichever comes later. A key that is absent leaves the earlier field
        // value, which is null at first.
        JSONArray keysArray = response.names();
        for (int i = 0; i < keysArray.length(); i++) {
            String key = keysArray.getString(i);
            if (key.equalsIgnoreCase("mail"))
                userMail = response.getString(key);

            if (key.equalsIgnoreCase("displayName"))
                displayName = response.getString(key);
        }

        if (currentLocale != null)
            updateLocale(currentLocale);

        // Passes userName and userId as the first two arguments, unlike attemptLogin, which passes
        // the login name and password.
        prepareLogin(userName, userId, userMail, displayName, false);

    }


    private void updateLocale(Locale locale) {
        // API 24 (N) and above use setLocale; older versions go through the legacy path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            updateResources(this, locale);
        } else {
            updateResourcesLegacy(this, locale);
        }
    }

    @TargetApi(24)
    private static Context updateResources(Context context, Locale locale) {
        Log.d("TEST_LOCALE", "to string " + locale.getLanguage());
        Log.d("TEST_LOCALE", "language " + Locale.getDefault().getLanguage());
        // Changes the process-wide default locale as well as this activity's resource
        // configuration. The layout direction follows the locale, so restoring a right-to-left
        // locale flips the layout back.
        Locale.setDefault(locale);
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        return context.createConfigurationContext(config);
    }

    @SuppressWarnings("deprecation")
    private static Context updateResourcesLegacy(Context context, Locale locale) {
        Log.d("TEST_LOCALE", "updateResourcesLegacy lang" + locale.getLanguage());
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        // Layout direction support exists only from API 17, so older devices change only the
        // locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLayoutDirection(locale);
        }
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }

    /**
     * Handles the authentication result
     */
    void callUserApi(final IAuthenticationResult authenticationResult) {
        // Progress is shown before the request, and the Volley listeners receive both success and
        // failure.
        showProgress();

        AuthorizedRequest.send(
                this,
                graphUrl,
                authenticationResult.getAccessToken(),
                new VolleyResponseListener(this),
                new VolleyErrorListener(this)
        );

    }

    private String[] getGraphScopes() {
        // Lower-cased and split on spaces, "user.read" yields the one-element array ["user.read"];
        // a space-separated list would give one entry per scope.
        String scopes = "user.read";
        return scopes.toLowerCase().split(" ");
    }


}
