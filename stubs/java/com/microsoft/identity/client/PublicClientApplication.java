/*
 * Plain stand-in for MSAL (com.microsoft.identity.client:msal): Microsoft sign-in cannot run here,
 * so signIn answers at once with an account and access token made from the login hint, which the
 * app then takes to its own API. Only the members this app calls.
 */
package com.microsoft.identity.client;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PublicClientApplication implements ISingleAccountPublicClientApplication {

    /** The account name used when signIn is given no login hint. */
    static final String DEFAULT_ACCOUNT = "local.user";

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private IAccount signedInAccount;

    private PublicClientApplication() {
    }

    /** Hands a new single-account client to the listener on the main thread. */
    public static void createSingleAccountPublicClientApplication(Context context, int configFileResourceId,
            final ISingleAccountApplicationCreatedListener listener) {
        final PublicClientApplication application = new PublicClientApplication();
        application.mainThread.post(new Runnable() {
            @Override
            public void run() {
                listener.onCreated(application);
            }
        });
    }

    /** Signs in at once as the hinted account; the access token carries the account name. */
    @Override
    public void signIn(Activity activity, String loginHint, String[] scopes, final AuthenticationCallback callback) {
        final String userName = loginHint != null && !loginHint.isEmpty() ? loginHint : DEFAULT_ACCOUNT;
        String tenant = userName.contains("@") ? userName.substring(userName.indexOf('@') + 1) : "local";
        final Map<String, Object> claims = new HashMap<>();
        claims.put("preferred_username", userName);
        claims.put("oid", UUID.nameUUIDFromBytes(userName.getBytes(Charset.forName("UTF-8"))).toString());
        claims.put("tid", UUID.nameUUIDFromBytes(tenant.getBytes(Charset.forName("UTF-8"))).toString());
        final String accessToken = "msal." + Base64.encodeToString(userName.getBytes(Charset.forName("UTF-8")),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        final IAccount account = new IAccount() {
            @Override
            public Map<String, ?> getClaims() {
                return Collections.unmodifiableMap(claims);
            }
        };
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                signedInAccount = account;
                callback.onSuccess(new IAuthenticationResult() {
                    @Override
                    public String getAccessToken() {
                        return accessToken;
                    }

                    @Override
                    public IAccount getAccount() {
                        return account;
                    }
                });
            }
        });
    }

    @Override
    public void signOut(final SignOutCallback callback) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                signedInAccount = null;
                callback.onSignOut();
            }
        });
    }
}
