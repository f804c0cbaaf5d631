/*
 * Shared login flow for the login screens. loginWithCredentials posts an encrypted credential map
 * through the primary ApiClient. completeLogin fetches the user's info, and handleMyInfo registers
 * this device through the secondary client. navigateByRole saves the session and opens the home
 * screen for the user's role. The credential fields set by prepareLogin and loginWithCredentials
 * are read back in navigateByRole, so both must belong to the same login attempt. onCreate asks
 * Firebase for the instance ID, and showBiometricPrompt offers fingerprint sign-in on the
 * main-thread executor.
 */
package com.norvaro.madrasatiApp.LoginNew;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.google.firebase.iid.FirebaseInstanceId;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.RoleAndSchool.ChangeRoleAndSchoolActivity_;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.RecaptchaActivity;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.login.devices.UserDeviceApi;
import com.norvaro.madrasatiApp.parent.HomeParentActivity;
import com.norvaro.madrasatiApp.student.homeStudent.HomeActivity_;
import com.norvaro.madrasatiApp.supervisor.homeSupervisor.HomeSupervisorActivity;
import com.norvaro.madrasatiApp.teacher.homeTeacher.HomeTeacherActivity_;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseLoginActivity extends RecaptchaActivity {

    /**
     * Session store. navigateByRole writes through it before replacing it with a fresh
     * SessionPrefs, so it must already be assigned (for example by onLoginFailed) when that method
     * runs.
     */
    SessionPrefs session;

    /**
     * Built in showBiometricPrompt and kept as fields so the prompt and its settings outlive that
     * call.
     */
    androidx.biometric.BiometricPrompt biometricPrompt;
    androidx.biometric.BiometricPrompt.PromptInfo promptInfo;

    /**
     * Credentials of the current attempt, stored by prepareLogin and loginWithCredentials and
     * later written to the session by navigateByRole.
     */
    private String username;

    private String email;
    private String password;

    /**
     * tenantId is only saved as the last login name. token and deviceUuid are encrypted into the
     * device-registration body in handleMyInfo.
     */
    String tenantId;
    String token;
    String deviceUuid;
    private boolean isParent;
    /**
     * DelayedLoginRunnable sets this to true when the runnable given to ShowCaptcherImageSecurity
     * runs; NoorLoginActivity.onLoginClick then skips the captcha step.
     */
    boolean isReadyToLogin = false;

    Executor executor;

    /**
     * Wipes stored session data except the login entries, using a new SessionPrefs that also
     * becomes the session field.
     */
    void onLoginFailed() {
        session = new SessionPrefs(this);
        session.clearAllExceptLogin();
    }
    /**
     * The main executor makes BiometricAuthCallback run on the UI thread. A negative button text
     * is needed because build() rejects a prompt without one when device credentials are not
     * allowed.
     */
    void showBiometricPrompt() {
        executor = ContextCompat.getMainExecutor(getApplicationContext());
        biometricPrompt = new androidx.biometric.BiometricPrompt(this, executor, new BiometricAuthCallback(this));
        androidx.biometric.BiometricPrompt.PromptInfo.Builder builder = new androidx.biometric.BiometricPrompt.PromptInfo.Builder();
        builder.setTitle("تسجيل الدخول عن طريق البصمه");
        builder.setSubtitle("حفظ البيانات");
        builder.setNegativeButtonText("تسجيل الدخول");
        promptInfo = builder.build();
        biometricPrompt.authenticate(promptInfo);
    }
    /**
     * Shows progress and requests the signed-in user's info from the primary API; MyInfoCallback
     * receives the result.
     */
    void completeLogin() {
        showProgress();
        ApiClient.getPrimaryClient().create(ApiService.class).getMyInfo().enqueue(new MyInfoCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance ID arrives later, asynchronously, through LoginTokenListener.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new LoginTokenListener(this));
    }
    /**
     * True only for the five role codes that navigateByRole can route; null or any other code
     * gives false. Matching is exact and case-sensitive.
     */
    boolean isSupportedRole(String checkForRole) {
        if (checkForRole == null) return false;
        switch (checkForRole) {
            case "R0002":
            case "R0003":
            case "R0004":
            case "R0005":
            case "R0045": {
                return true;
            }
        }
        return false;
    }
    void handleMyInfo(MyInfoModel myInfoModel) {
        // The reply may arrive after the screen is gone; returning here skips the device
        // registration.
        if (isDestroyed()) return;
        showProgress();
        JSONObject jsonObject = new JSONObject();
        // Token and device UUID are encrypted, while the encoded user id is sent as is; Type is
        // always 0 here.
        try {
            jsonObject.put("Token", encryptValue(token));
            jsonObject.put("Type", 0);
            jsonObject.put("UserId", myInfoModel.id_Enc);
            jsonObject.put("UUID", encryptValue(deviceUuid));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        // myInfoModel is passed along with RolesFilterCallback so it is available when the
        // registration reply comes back.
        ApiClient.getSecondaryClient().create(UserDeviceApi.class).registerDevice(requestBody).enqueue(new RolesFilterCallback(this, myInfoModel));
    }
    public void prepareLogin(String username, String password, String email, String tenantId, boolean isParent) {
        // email must be stored before loginWithCredentials runs, because its non-parent branch
        // encrypts this field.
        this.email = email;
        this.tenantId = tenantId;
        loginWithCredentials(username, password, isParent);
    }

    public void loginWithCredentials(String username, String password, boolean isParent) {
        // Kept for navigateByRole, which writes them to the session once roles are known.
        this.username = username;
        this.password = password;
        this.isParent = isParent;
        showProgress();
        HashMap<String, String> data = new HashMap<>();
        data.put("grant_type", "password");

        // The map always carries the same keys, and the unused ones are sent empty. Parent login
        // encrypts username and password into UserName and Password. The other branch sends the
        // username argument as tenantId and the password argument as objectId. Example:
        // loginWithCredentials("abc", "xyz", false) sends tenantId=encrypt(abc),
        // objectId=encrypt(xyz) and email=encrypt(email).
        if (isParent) {
            data.put("UserName", encryptValue(username));
            data.put("Password", encryptValue(password));
            data.put("isParent", "true");
            data.put("tenantId", "");
            data.put("objectId", "");
            data.put("email", "");
        } else {
            data.put("UserName", "");
            data.put("Password", "");
            data.put("tenantId", encryptValue(username));
            data.put("objectId", encryptValue(password));
            data.put("email", encryptValue(email));
            data.put("isParent", "false");
        }

        // LoginCallback receives the username and isParent of this attempt along with the
        // activity.
        ApiClient.getPrimaryClient().create(ApiService.class).login(data).enqueue(new LoginCallback(this, username, isParent));
    }
    protected void navigateByRole(MyInfoModel myInfoModel) {
        String fullName = myInfoModel.getFullName();
        myInfoModel.getNationalId();
        // Duplicates are removed through a HashSet, so equality follows the roles class's equals
        // and hashCode. rolesList then follows the set's iteration order, not the server's, so
        // "first role" below means first in that order.
        List<MyInfoModel.roles> roles = myInfoModel.getRoles();
        Set<MyInfoModel.roles> rolesSet = new HashSet<>();
        rolesSet.addAll(roles);
        List<MyInfoModel.roles> rolesList = new ArrayList<>();
        rolesList.addAll(rolesSet);
        // With no roles, nothing is saved and no screen opens.
        if (rolesList.size() == 0) {
            App.showMessage("لا تمتلك صلاحيات الدخول للتطبيق");
            return;
        }
        // Writes the attempt's credentials and user details through the existing session field.
        session.setLoginNumber(username);
        session.setLoginPass(password);
        session.setLastLoginId(username);
        session.setLastLoginPassword(password);
        session.setLastLoginType(isParent);
        session.setLastLoginMail(email);
        session.setLastLoginName(tenantId);
        session.setChildUserIdEnc(myInfoModel.id_Enc);
        session.setStudentConfirmPopup(myInfoModel.isStudentConfirmPopup());
        // Every value used for a single role comes from the first entry of rolesList.
        String roleId = rolesList.get(0).roleId;
        String roleName = rolesList.get(0).roleName;
        String roleCode = rolesList.get(0).codeType;
        String schoolId = rolesList.get(0).schoolId;
        String schoolId_Enc = rolesList.get(0).schoolId_Enc;
        String schoolName = rolesList.get(0).schoolName;
        String classRoomName = rolesList.get(0).classroomName;
        // All later writes go to this freshly created SessionPrefs.
        session = new SessionPrefs(this);
        session.setId(myInfoModel.getId());
        session.setIdEnc(myInfoModel.getId_Enc());
        session.setNationalId(username);
        session.setRoleName(roleName);
        session.setRoleType(roleCode);
        session.setFullName(fullName);
        session.setGenderId(myInfoModel.getGenderID());
        session.setSchoolId(schoolId);
        session.setSchoolIdEnc(schoolId_Enc);
        session.setSchoolName(schoolName);
        session.setClassRoomName(classRoomName);
        session.saveSchoolStages(rolesList.get(0).getSchoolStages());
        session.saveRoles(rolesList);
        // Manager details are saved only when the first role has a non-empty manager list, and
        // only its first entry is used.
        if (rolesList.get(0).getManger() != null && rolesList.get(0).getManger().size() > 0) {
            session.setMangerId(rolesList.get(0).getManger().get(0).getId());
            session.setMangerName(rolesList.get(0).getManger().get(0).getFullName());
        }

        // One role opens that role's home screen directly; several roles open
        // ChangeRoleAndSchoolActivity_ so the user can pick one.
        if (rolesList.size() == 1) {
            Intent intent;
            // R0002, R0005 and R0045 also call App.initialize, while R0003 and R0004 do not. An
            // unknown code shows an error and returns without starting anything or closing this
            // screen.
            switch (roleCode) {
                case "R0002":
                    session.setRoleId(roleId);
                    intent = HomeTeacherActivity_.createIntentBuilder(BaseLoginActivity.this).get();
                    App.initialize(BaseLoginActivity.this);
                    break;
                case "R0003":
                    session.setRoleId(roleId);
                    intent = HomeTeacherActivity_.createIntentBuilder(BaseLoginActivity.this).get();
                    break;
                case "R0004":
                    session.setRoleId(roleId);
                    intent = HomeActivity_.builder(BaseLoginActivity.this).get();
                    break;
                case "R0005":
                    session.setRoleId(roleId);
                    intent = new Intent(BaseLoginActivity.this, HomeParentActivity.class);
                    App.initialize(BaseLoginActivity.this);
                    break;
                case "R0045":
                    session.setRoleId(roleId);
                    intent = new Intent(BaseLoginActivity.this, HomeSupervisorActivity.class);
                    App.initialize(BaseLoginActivity.this);
                    break;
                default:
                    App.showMessage(getResources().getString(R.string.error_occured));
                    return;
            }
            startActivity(intent);
            // finishAffinity closes this activity and those below it in the task, so back does not
            // return to login.
            finishAffinity();
        } else {
            // setSchool(true) when every role shares one code type, for example two R0002 roles at
            // different schools; mixed codes give false.
            if (allRolesSameCode(rolesList)) {
                ChangeRoleAndSchoolActivity_.intentBuilder(this).setSchool(true).start();
            } else {
                ChangeRoleAndSchoolActivity_.intentBuilder(this).setSchool(false).start();
            }
            finishAffinity();
        }
    }

    /**
     * False for null or empty input. Compares each codeType with the first one ignoring case, so
     * R0002 and r0002 count as the same.
     */
    private boolean allRolesSameCode(List<MyInfoModel.roles> rolesList) {
        if (rolesList == null || rolesList.isEmpty()) {
            return false;
        }
        String code = rolesList.get(0).codeType;
        return rolesList.stream()
                .allMatch(role -> code.equalsIgnoreCase(role.codeType));
    }
}
