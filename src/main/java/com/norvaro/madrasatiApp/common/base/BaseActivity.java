/*
 * Abstract base screen that the app's activities extend. On creation it starts watching
 * connectivity, derives the key and IV used by encryptValue and decryptText from a bundled asset,
 * and prepares a shared progress dialog. runWithValidSession is the session gate: it either runs
 * the caller's task at once or logs in again with stored credentials. After a re-login,
 * LoginCallback, SubjectResultsCallback and AuthTokenCallback chain the e-subject token fetch
 * through loadSubjects and submitAppToken. The connectivity receiver is re-registered in onResume
 * and removed in onPause.
 */
package com.norvaro.madrasatiApp.common.base;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.NetworkUtils;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.login.ConnectivityReceiver;
import com.norvaro.madrasatiApp.login.ESubjectResult;
import com.norvaro.madrasatiApp.login.SplashActivity;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseActivity extends AppCompatActivity
        implements ConnectivityReceiver.ConnectivityListener {
    private ConnectivityReceiver connectivityReceiver;
    public TextView titleView;
    public LayoutInflater layoutInflater;
    public int selectedId = -1;
    public List<Integer> selectedIds = new ArrayList<>();
    /**
     * Created in onCreate, so it is null before then; showProgress and dismissProgress both check
     * for null.
     */
    SweetAlertDialog progressDialog;
  public SessionPrefs sessionPrefs;
  /**
   * Starts true and is set back to true in every onResume, so the first onNetworkRestored after
   * the screen becomes visible is ignored.
   */
  boolean skipNextNetworkCheck = true;

  /**
   * Filled by loadCryptoKeys. They stay empty if opening the asset throws an IOException, and
   * encryptValue and decryptText still pass them to App unchanged.
   */
  public String cryptoKey = "", cryptoIv = "";

  /**
   * Assigned outside this class. LogoutIfNeededTask signs out through it only when it is non-null
   * and the last login was not the parent type.
   */
  public ISingleAccountPublicClientApplication msalApp;

    /**
     * Hashes the asset named by a string resource, then reads the same asset. Fixed substrings of
     * the digest string are turned into byte offsets into the asset, and those byte ranges are cut
     * out to build the key and IV.
     */
    private void loadCryptoKeys() {
        final String filen = getString(R.string.str_filen);
        final String filenValue = hashAsset(filen);
        try {
            InputStream cbInputStream = getAssets().open(filen);
            // available() is used as the asset size, and the whole buffer is filled with one read.
            byte[] cbContents = new byte[cbInputStream.available()];
            try {
                BufferedInputStream bis = new BufferedInputStream(cbInputStream);
                bis.read(cbContents, 0, cbContents.length);
                bis.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            // Each substring is parsed as a decimal int, so those characters must be digits. Each
            // From must also not exceed its To or the asset length. Otherwise parseInt or
            // copyOfRange throws an unchecked exception that the IOException handler below does
            // not catch.
            final int ki0From = Integer.parseInt(filenValue.substring(0, 1));
            final int ki0To = Integer.parseInt(filenValue.substring(6, 8));
            final int k0i1From = Integer.parseInt(filenValue.substring(9, 11));
            final int k0i1To = Integer.parseInt(filenValue.substring(13, 15));
            final int k1i0From = Integer.parseInt(filenValue.substring(8, 11));
            final int k1i0To = Integer.parseInt(filenValue.substring(28, 31));
            final byte[] ki0Temp = Arrays.copyOfRange(cbContents, ki0From, ki0To);
            final byte[] ki1Temp = Arrays.copyOfRange(cbContents, k0i1From, k0i1To);
            final byte[] ki2Temp = Arrays.copyOfRange(cbContents, k1i0From, k1i0To);
            // The three ranges are joined in order: the first range, then the second, then the
            // third.
            final byte[] combined = new byte[ki0Temp.length + ki1Temp.length + ki2Temp.length];

            System.arraycopy(ki0Temp, 0, combined, 0, ki0Temp.length);
            System.arraycopy(ki1Temp, 0, combined, ki0Temp.length, ki1Temp.length);
            System.arraycopy(ki2Temp, 0, combined, ki0Temp.length + ki1Temp.length, ki2Temp.length);

            // The key is the first 32 bytes of the joined ranges, so they must total at least 32
            // bytes or arraycopy throws.
            final byte[] keyTemp = new byte[32];
            System.arraycopy(combined, 0, keyTemp, 0, keyTemp.length);
            cryptoKey = App.bytesToHex(keyTemp);

            final int ivfi = Integer.parseInt(filenValue.substring(29, 32));
            final int ivli = Integer.parseInt(filenValue.substring(5, 8));

            // The IV is the first 16 bytes of one more range of the asset, written to cryptoIv by
            // App.bytesToHex.
            final byte[] ivTemp = Arrays.copyOfRange(cbContents, ivfi, ivli);
            final byte[] ivTemp2 = new byte[16];
            System.arraycopy(ivTemp, 0, ivTemp2, 0, ivTemp2.length);
            cryptoIv = App.bytesToHex(ivTemp2);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any exception from dismissing is swallowed, so onDestroy can call this even when the window
     * is already gone.
     */
    public void dismissProgress() {

        try {
            if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        } catch (Exception e) {}
    }

    /**
     * Rebuilds sessionPrefs only while the activity is not finishing, and returns if it is still
     * null. Cleanup and navigation to SplashActivity run only when clearAllExceptLogin returns
     * true. finishAffinity then closes this activity and those below it with the same affinity.
     */
    public void logout() {
    if (null == sessionPrefs && !isFinishing()) {
      sessionPrefs = new SessionPrefs(this);
    }
    if (null == sessionPrefs) {
      return;
    }
    try {
      if (sessionPrefs.clearAllExceptLogin()) {
        clearOfflineCache();
        deleteInstanceId();
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finishAffinity();
      }
    } catch (Exception e) {
      Log.e("deleteInstanceId", e.getMessage());
    }
  }

    @Override
    protected void onDestroy() {
        dismissProgress();
        super.onDestroy();
    }

    /**
     * Deletes every listed download by its token, with no listener, but only when
     * App.hasStoragePermissions(false) allows it. Any exception is ignored.
     */
    protected void clearOfflineCache() {
    try {
      ir.siaray.downloadmanagerplus.classes.Downloader downloadManager = ir.siaray.downloadmanagerplus.classes.Downloader.getInstance(this);
      if (App.hasStoragePermissions(false)) {

              List<ir.siaray.downloadmanagerplus.model.DownloadItem> downloads = ir.siaray.downloadmanagerplus.classes.Downloader.getDownloadsList(this);
              if (!downloads.isEmpty()) {
                  for (ir.siaray.downloadmanagerplus.model.DownloadItem item : downloads) {
                      downloadManager.deleteFile(item.getToken(), (ir.siaray.downloadmanagerplus.interfaces.ActionListener) null);
                  }
              }
      }
    } catch (Exception e) {
    }
  }

    /**
     * FirebaseInstanceId.deleteInstanceId blocks, so InstanceIdResetTask runs it on a new thread.
     */
    protected void deleteInstanceId() {
        try {
            new Thread(new InstanceIdResetTask(this)).start();
        } catch (Exception e) {
            Log.e("deleteInstanceId", e.getMessage());
        }
    }

  /**
   * A hook: by default it only forwards to onReady.
   */
  protected void onViewsBound() {
        onReady();
    }

    public String encryptValue(String s) {
        return App.encryptToHex(s, cryptoKey, cryptoIv);
    }

    /**
     * Does nothing before onCreate has built the dialog or while the activity is finishing. A
     * BadTokenException from a window that is gone is ignored.
     */
    public void showProgress() {
        try {
            if (this.progressDialog != null && !this.isFinishing()) {
                this.progressDialog.show();
            }
        } catch (WindowManager.BadTokenException e) {
        }

    }

    /**
     * The context is cast to ConnectivityListener, so it must implement it; onCreate passes this
     * activity.
     */
    public void startNetworkMonitoring(Context context) {
        this.connectivityReceiver = new ConnectivityReceiver();
        this.connectivityReceiver.setListener((ConnectivityReceiver.ConnectivityListener) context);
        this.registerConnectivityReceiver(context);
    }

    /**
     * Exceptions are ignored, for example when the receiver is not currently registered.
     */
    public void stopNetworkMonitoring(Context context) {
  try {
    context.unregisterReceiver(this.connectivityReceiver);
  } catch (Exception e) {
  }
    }

    public void registerConnectivityReceiver(Context context) {
        context.registerReceiver(this.connectivityReceiver,
                new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.startNetworkMonitoring(this);
        // The keys are loaded before anything can call encryptValue, which runWithValidSession
        // needs for the login parameters.
        loadCryptoKeys();


        sessionPrefs = new SessionPrefs(this);

    progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
    progressDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        progressDialog.setTitleText("انتظر ..");
  progressDialog.setCancelable(false);
    }

    /**
     * Same as runWithValidSession with tokenExpired false, so a recent login lets onSuccess run
     * without a new login.
     */
    public void runWithSession(Runnable onSuccess) {
        runWithValidSession(onSuccess, false);
    }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
  }

  @Override
  protected void onPause() {
    stopNetworkMonitoring(this);
    super.onPause();
  }

  @Override
  protected void onResume() {
    skipNextNetworkCheck = true;
    // Registers again here because onPause unregistered the receiver.
    registerConnectivityReceiver(this);
    try {
      super.onResume();
      App.setCurrentActivity(this);
    } catch (Exception e) {}
      }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onNetworkRestored() {

        // Skip the first network event after the activity becomes visible.
        if (skipNextNetworkCheck) {
            skipNextNetworkCheck = false;
            return;
        }

        Log.d("accessToken", "networkAvailable: ");

        // ReconnectTask does nothing, so this call only renews the session when renewal is due.
        runWithValidSession(new ReconnectTask(this), false);
    }

    /**
     * When online with a stored token, login number and password, the task runs at once if
     * tokenExpired is false and the last login is fewer than Constants.retryLimit minutes old.
     * Otherwise the method logs in again and LoginCallback runs onSuccess. When offline or without
     * those values, it runs onSuccess directly. If tokenExpired is true with a token but no stored
     * credentials, it first shows the session-expired message, which offers logout.
     */
    public void runWithValidSession(Runnable onSuccess, boolean tokenExpired) {
        if (NetworkUtils.isConnected(this)
                && !TextUtils.isEmpty(sessionPrefs.getAccessToken())
                && !TextUtils.isEmpty(sessionPrefs.getLoginNumber())
                && !TextUtils.isEmpty(sessionPrefs.getLoginPass())) {
            if (!tokenExpired) {
                try {
                    final Date now = new Date();
                    final long loginTime = sessionPrefs.getLastTime();
                    // A stored time of -1 means no login time is known, so the code skips the
                    // shortcut and logs in again.
                    if (-1 != loginTime) {
                        Date loginDate = new Date();
                        loginDate.setTime(loginTime);

                        // Integer division truncates, so 150,000 ms since the last login counts as
                        // 2 minutes.
                        long minutes = (now.getTime() - loginDate.getTime()) / (1000 * 60);
                        if (minutes < Constants.retryLimit) {
                            // Token still valid, no need to refresh
                            onSuccess.run();
                            return;
                        }
                    }
                } catch (Exception ex) {}
            }

            // Log in again with the stored credentials
            HashMap<String, String> params = new HashMap<>();
            params.put("grant_type", "password");

      // Parent logins send UserName and Password with isParent "true". Other logins send the
      // stored id and password fields as tenantId and objectId, plus email, with isParent "false".
      // Every filled value goes through encryptValue, and unused fields are sent empty.
      if (sessionPrefs.isLastLoginType()) {
        params.put("UserName", encryptValue(sessionPrefs.getLastLoginId()));
        params.put("Password", encryptValue(sessionPrefs.getLastLoginPassword()));
        params.put("isParent", "true");
        params.put("tenantId", "");
        params.put("objectId", "");
        params.put("email", "");
      } else {
        params.put("UserName", "");
        params.put("Password", "");
                params.put("tenantId", encryptValue(sessionPrefs.getLastLoginId()));
                params.put("objectId", encryptValue(sessionPrefs.getLastLoginPassword()));
                params.put("email", encryptValue(sessionPrefs.getLastLoginMail()));
                params.put("isParent", "false");
            }

            // LoginCallback runs onSuccess once the reply arrives, so the return below keeps it
            // from also running at the end of this method.
            ApiClient.getRetrofitAlt()
                    .create(ApiService.class)
                    .login(params)
                    .enqueue(new LoginCallback(this, onSuccess));
            return;
        } else if (tokenExpired && !TextUtils.isEmpty(sessionPrefs.getAccessToken())
                && (TextUtils.isEmpty(sessionPrefs.getLoginNumber())
                || TextUtils.isEmpty(sessionPrefs.getLoginPass()))
        ) {
            // Session can't be renewed without stored credentials, logout
            App.showMessageWithAction(
                    "لقد انتهت مدة الجلسة سوف يتم تسجيل خروجك.", new SessionExpiredLogoutTask(this), SweetAlertDialog.ERROR_TYPE);
        }

        // Proceed with request that was intercepted
        onSuccess.run();
    }

    protected void onReady() {
    }

    /** Closes the side menu where the screen has one; the side menu calls it on every item. */
    public void closeMenu() {
    }
    public void onLogoutComplete() {
    }

    @Override
    public void onNetworkLost(){
        App.showMessage("يرجى التاكد من اتصالك بالشبكة");
    }

    /**
     * Streams the asset in 1024-byte chunks into a digest whose algorithm name comes from a string
     * resource. If the asset cannot be opened, the stream stays null and the first read throws
     * inside the try. That catch, like any other failure, leads to the null return.
     */
    public String hashAsset(String filename) {
        InputStream cbInputStream = null;
        try {
            cbInputStream = getAssets().open(filename);
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            byte[] buffer = new byte[1024];
            int length = 0;
            MessageDigest sha = MessageDigest.getInstance(getString(R.string.str_type));
            while (length != -1) {
                length = cbInputStream.read(buffer);
                if (length > 0) {
                    sha.update(buffer, 0, length);
                }
            }
            return App.bytesToHex(sha.digest());
        } catch (Exception e) {
        } finally {
            if (null != cbInputStream) {
                try {
                    cbInputStream.close();
                } catch (Exception ex) {
                }
            }
        }
        return null;
    }

    /**
     * Only status 410 acts. Passing tokenExpired true skips the recent-login shortcut and forces a
     * new login.
     */
    public void onApiStatusCode(int statusCode) {
        boolean expired = statusCode == 410;
        if (expired) {
            runWithValidSession(new TokenExpiredTask(this), true);
        }
    }

  /**
   * The confirm button runs LogoutIfNeededTask; the cancel button runs CancelLogoutTask, which
   * does nothing.
   */
  public void confirmLogout() {
    App.showDialogWithCallbacks(
        "تسجيل الخروج",
        "هل أنت متأكد من تسجيل الخروج ؟",
        new LogoutIfNeededTask(this),
        new CancelLogoutTask(this),
        SweetAlertDialog.WARNING_TYPE);
  }

    public String decryptText(String cipherText) {
        return App.decryptFromHex(cipherText, cryptoKey, cryptoIv);
    }


  /**
   * Builds a JSON object with AppName and Token from the result. If a put throws, the body is sent
   * with whatever was already added. AuthTokenCallback stores the returned token.
   */
  void submitAppToken(ESubjectResult result) {
    JSONObject comment = new JSONObject();
    try {
      comment.put("AppName", (Object) result.getAppName());
      comment.put("Token", (Object) result.getToken());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    RequestBody body = RequestBody.create(JSON, comment.toString());

    ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
    apiService.authenticate(body).enqueue(new AuthTokenCallback(this));
  }

  /**
   * Sends empty subjectId, treeId and schoolId. SubjectResultsCallback passes any results on to
   * submitAppToken.
   */
  public void loadSubjects() {
    Map<String, Object> params = new HashMap<>();
    params.put("subjectId", "");
    params.put("treeId", "");
    params.put("schoolId", "");
    ApiClient.getSecondaryClient()
        .create(ApiService.class)
        .getESubjectAuth(params)
        .enqueue(new SubjectResultsCallback(this));
  }


}
