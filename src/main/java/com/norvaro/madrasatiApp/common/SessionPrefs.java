/*
 * Keeps the signed-in user's session and remembered login in one private SharedPreferences file
 * named LMS_PREFS, through per-key getters and setters. Every setter writes with commit, so the
 * value is stored before the call returns. Names, class-room names, login strings and the expiry
 * value pass through encodeText on write and decodeText on read, and both change the text only
 * when the context is a BaseActivity. Children, roles and school stages are stored as Gson JSON
 * strings. clearAllExceptLogin wipes the session but keeps the remembered-login keys, and the
 * constructor must get a non-null context before any other method is used.
 */
package com.norvaro.madrasatiApp.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.parent.models.ChildModel;
import com.norvaro.madrasatiApp.principle.initLevels.model.Stages;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class SessionPrefs {
    public final String primaryKey;
    public final String primaryIv;
    public final String secondaryKey;
    public final String secondaryIv;
    Context context;
    SharedPreferences prefs;

    public SessionPrefs(Context _context) {
        primaryKey = "PRIMARY_KEY_PLACEHOLDER";
        primaryIv = "PRIMARY_IV_PLACEHOLDER";
        secondaryKey = "SECONDARY_KEY_PLACEHOLDER";
        secondaryIv = "SECONDARY_IV_PLACEHOLDER";
        // With a null context the constructor returns before prefs is assigned, so every later
        // getter or setter on that instance would dereference a null prefs; callers must pass a
        // real context.
        if (_context == null)
            return;
        this.context = _context;
        // MODE_PRIVATE limits the file to this app, and every SessionPrefs instance that opens
        // LMS_PREFS reads and writes the same stored values.
        prefs = context.getSharedPreferences("LMS_PREFS", Context.MODE_PRIVATE);
    }

    /**
     * Reverses encodeText for keys written through it, such as SchoolName, FullName and the
     * LastLogin strings; for a context that is not a BaseActivity the stored string is returned
     * unchanged.
     */
    private String decodeText(String text){
        return (context instanceof BaseActivity) ? ((BaseActivity) context).decryptText(text) : text;
    }

    /**
     * Goes through BaseActivity.encryptValue only for a BaseActivity context. A key written
     * through encodeText and read through decodeText from different context types is transformed
     * on one side only.
     */
    private String encodeText(String text){
        return (context instanceof BaseActivity) ? ((BaseActivity) context).encryptValue(text) : text;
    }

    public void setIdEnc(String value) {
        // id_Enc is stored as given, without encodeText, and getIdEnc falls back to "0" when it
        // has never been written.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("id_Enc", value);
        editor.commit();
    }

    public String getRoleType() {
        return prefs.getString("RoleType", "");
    }

    public String getSchoolId() {
        // A missing key gives "" here, which TextUtils.isEmpty turns into "0", so absent and empty
        // both read as "0"; a stored "12" is returned as "12".
        String id = prefs.getString("SchoolId", "");
        return TextUtils.isEmpty(id) ? "0" : id;
    }

    public String getSchoolIdEnc() {
        // Same rule as getSchoolId but for the lowercase-s key schoolId_Enc, which only
        // setSchoolIdEnc writes.
        String id = prefs.getString("schoolId_Enc", "");
        return TextUtils.isEmpty(id) ? "0" : id;
    }

    public String getSchoolName() {
        return decodeText(prefs.getString("SchoolName", ""));
    }

    public String getTokenType() {
        return prefs.getString("TokenType", "");
    }
    public String getIdEnc() {
        return prefs.getString("id_Enc", "0");
    }

    public String getYoutubeUrl() {
        // Unlike most string getters this returns null, not an empty string, when
        // setYoutubeUrlValue has never run.
        return prefs.getString("YoutubeUrl", null);
    }

    public boolean isFingerPrint() {
        return prefs.getBoolean("FingerPrint", false);
    }

    public Boolean isParentConfirmPopup() {
        return prefs.getBoolean("isParentConfirmPopup", false);
    }

    public Boolean isStudentConfirmPopup() {
        return prefs.getBoolean("isStudentConfirmPopup", false);
    }

    public void setAccessToken(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        // The key AcceessToken must be spelled exactly as in getAccessToken, and
        // clearAllExceptLogin removes it.
        editor.putString("AcceessToken", value);
        editor.commit();
    }

    public void setChildUserId(long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("ChildUserId", value);
        editor.commit();
    }

    public void setChildFullName(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        // Stored through encodeText, so getChildFullName has to read it through decodeText from
        // the same kind of context to get the original text back.
        editor.putString("ChildFullName", encodeText(value));
        editor.commit();
    }


    public void setChildImagePass(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("ChildImagePass", encodeText(value));
        editor.commit();
    }

    public void setChildSchoolId(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("ChildSchoolId", value);
        editor.commit();
    }

    public void setChildSchoolIdEnc(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("ChildSchoolId_Enc", value);
        editor.commit();
    }

    public String getAccessToken() {
        return prefs.getString("AcceessToken", "");
    }

    public String getChildClassRoomName() {
        return decodeText(prefs.getString("ChildClassRoomName", ""));
    }

    public String getChildFullName() {
        return decodeText(prefs.getString("ChildFullName", ""));
    }

    public void setExpiresIn(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        // The expiry is kept as an encoded string, not as a number, so no arithmetic can be done
        // on it without decoding first.
        editor.putString("ExpiresIn", encodeText(value));
        editor.commit();
    }

    public void setFullName(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("FullName",  encodeText(value));
        editor.commit();
    }

    public String getChildSchoolName() {
        return decodeText(prefs.getString("ChildSchoolName", ""));
    }

    public long getChildUserId() {
        // Returns 0 when setChildUserId has never run.
        return prefs.getLong("ChildUserId", 0);
    }
    public String getChildUserIdEnc() {
        return prefs.getString("ChildUserId_Enc", "0");
    }

    public String getClassRoomName() {
        return decodeText(prefs.getString("ClassRoomName", ""));
    }

    public void setNationalId(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("NationalId", encodeText(value));
        editor.commit();
    }

    public String getFullName() {
        return decodeText(prefs.getString("FullName", ""));
    }

    public boolean isParent() {
        return prefs.getBoolean("IsParent", false);
    }

    public void setRoleName(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("RoleName",  value);
        editor.commit();
    }

    public void setRoleType(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("RoleType", value);
        editor.commit();
    }

    public void setSchoolId(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("SchoolId", value);
        editor.commit();
    }
    public void setSchoolIdEnc(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("schoolId_Enc", value);
        editor.commit();
    }
    public void setSchoolName(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("SchoolName", encodeText(value));
        editor.commit();
    }

    public void setTokenType(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("TokenType", value);
        editor.commit();
    }


    public String getLoginNumber() {
        return decodeText(prefs.getString("LoginNumber", ""));
    }

    public void setChildUserIdEnc(String idEnc) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("ChildUserId_Enc", idEnc);
        editor.commit();
    }

    public void setLastLoginId(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("LastLoginId", encodeText(value));
        editor.commit();
    }

    public void setYoutubeUrlValue(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("YoutubeUrl", value);
        editor.commit();
    }
    public void setChildSchoolName(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("ChildSchoolName", encodeText(value));
        editor.commit();
    }

    public void setLoginPass(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("LoginPass", encodeText(value));
        editor.commit();
    }

    public void setMangerId(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("MangerId", value);
        editor.commit();
    }

    public void setRoleId(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("RoleId", value);
        editor.commit();
    }

    public void setLastLoginMail(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("LastLoginMail", encodeText(value));
        editor.commit();
    }

    public void setLastLoginName(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("LastLoginName", encodeText(value));
        editor.commit();
    }

    public void setLastLoginPassword(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("LastLoginPassword",encodeText(value));
        editor.commit();
    }

    public Boolean isUpdateMyTask() {
        return prefs.getBoolean("UpdateMyTask", false);
    }

    public long getId() {
        return prefs.getLong("id", 0);
    }

    public void setClassRoomName(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("ClassRoomName", encodeText(value));
        editor.commit();
    }

    public void setUpdateMyTask(boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("UpdateMyTask", value);
        editor.commit();
    }

    public void setLoginNumber(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("LoginNumber", encodeText(value));
        editor.commit();
    }

    public void setMangerName(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("MangerName", value);
        editor.commit();
    }

    public void setPrincipleSchoolId(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("PrincipleSchoolId", value);
        editor.commit();
    }

    public Date getDate(String key) {
        // Uses -1 as the mark for an absent key: a missing key returns null, otherwise the long is
        // read again and used as milliseconds since the epoch. A stored 0 gives the epoch instant,
        // while a stored -1 also yields null.
        if (prefs.getLong(key, -1) == -1) {
            return null;
        }
        Date date = new Date();
        date.setTime(prefs.getLong(key, -1));
        return date;
    }

    public String getRoleId() {
        // Defaults to "0" rather than an empty string when no role has been stored.
        return prefs.getString("RoleId", "0");
    }

    public void setGenderId(int genderId) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("genderID", genderId);
        editor.commit();
    }

    public void setIsParent(boolean isParent) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("IsParent", isParent);
        editor.commit();
    }

    public void setId(long ID) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("id", ID);
        editor.commit();
    }

    public boolean isShowTourGuideAssigment() {
        return prefs.getBoolean("ShowTourGuideAssigment", false);
    }

    public boolean isShowTourGuideExam() {
        return prefs.getBoolean("ShowTourGuideExam", false);
    }

    public boolean clearAllExceptLogin() {
        boolean clear = false;
        SharedPreferences.Editor edit = prefs.edit();

        Map<String, ?> prefsMap = prefs.getAll();
        for (Map.Entry<String, ?> pref : prefsMap.entrySet()) {
            // The eight keys named here, compared ignoring case, survive: the LastLogin values,
            // FirstTime, LastTime and FingerPrint. Every other key, including AcceessToken,
            // RoleType and the stored JSON lists, is removed.
            if (!pref.getKey().equalsIgnoreCase("LastLoginId") && !pref.getKey().equalsIgnoreCase("LastLoginPassword") &&
                    !pref.getKey().equalsIgnoreCase("LastLoginType") && !pref.getKey().equalsIgnoreCase("LastLoginMail") &&
                    !pref.getKey().equalsIgnoreCase("FirstTime") && !pref.getKey().equalsIgnoreCase("LastLoginName") &&
                    !pref.getKey().equalsIgnoreCase("LastTime") && !pref.getKey().equalsIgnoreCase("FingerPrint")) {
                // Each removal is applied on its own with apply, which queues the write
                // asynchronously, unlike the setters that commit.
                edit.remove(pref.getKey()).apply();
                clear = true;
            }
        }
        // True when at least one key was removed; with only LastLoginId and FingerPrint stored
        // nothing is removed and the result is false.
        return clear;
    }

    public String getChildSchoolId() {
        return prefs.getString("ChildSchoolId", "");
    }

    public String getChildSchoolIdEnc() {
        return prefs.getString("ChildSchoolId_Enc", "");
    }

    public String getESubjectAccessToken() {
        return prefs.getString("ESubjectAccessToken", "");
    }

    public String getLastLoginId() {
        // The default here is null, not an empty string, so for a non-BaseActivity context the
        // result is null when no login was saved.
        return decodeText(prefs.getString("LastLoginId",null));
    }

    public String getLastLoginMail() {
        return decodeText(prefs.getString("LastLoginMail", null));
    }

    public String getLastLoginName() {
        return decodeText(prefs.getString("LastLoginName", null));
    }

    public String getLastLoginPassword() {
        return decodeText(prefs.getString("LastLoginPassword", null));
    }

    public Boolean isLastLoginType() {
        // Defaults to true when setLastLoginType has never run, and the key survives
        // clearAllExceptLogin.
        return prefs.getBoolean("LastLoginType", true);
    }

    public long getLastTime() {
        // -1 means setLastTime has never been called; the key survives clearAllExceptLogin.
        return prefs.getLong("LastTime", -1);
    }

    public String getLoginPass() {
        return decodeText(prefs.getString("LoginPass", ""));
    }

    public void setLastLoginType(boolean type) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("LastLoginType", type);
        editor.commit();
    }

    public void setParentConfirmPopup(boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isParentConfirmPopup", value);
        editor.commit();
    }

    public void setShowTourGuideExam(boolean showTourGuideExam) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("ShowTourGuideExam", showTourGuideExam);
        editor.commit();
    }

    public void setStudentConfirmPopup(boolean showPopup) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isStudentConfirmPopup", showPopup);
        editor.commit();
    }

    public void setESubjectAccessToken(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("ESubjectAccessToken", value);
        editor.commit();
    }

    public void saveChildren(List<ChildModel> children) {
        Gson gson = new Gson();
        SharedPreferences.Editor prefsEditor = prefs.edit();
        // The whole list is stored as one JSON string under parentChildrenList, the key
        // getChildren reads back.
        prefsEditor.putString("parentChildrenList", gson.toJson(children));
        prefsEditor.commit();
    }

    public void setChildClassRoomName(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("ChildClassRoomName", encodeText(value));
        editor.commit();
    }

    public void setStudent(boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isStudent", value);
        editor.commit();
    }

    //save Roles
    public void saveRoles(List<MyInfoModel.roles> roles) {
        Gson gson = new Gson();
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString("rolesList", gson.toJson(roles));
        prefsEditor.commit();
    }

    public List<Stages> getSchoolStages() {
        Gson gson = new Gson();
        // Before saveSchoolStages runs, json is null and Gson.fromJson returns null, so callers
        // get null rather than an empty list; a saved empty list comes back as an empty list.
        String json = prefs.getString("schoolStages", null);
        StagesListType stagesListType = new StagesListType(this);
        // The Type from StagesListType is what tells Gson which element class to build inside the
        // list.
        Type type = stagesListType.getType();
        return gson.fromJson(json, type);
    }
    //get saved children
    public List<ChildModel> getChildren() {
        Gson gson = new Gson();
        // Same rule as getSchoolStages: null until saveChildren has run, and clearAllExceptLogin
        // removes this key, so it is null again after that.
        String json = prefs.getString("parentChildrenList", null);
        ChildListType childListType = new ChildListType(this);
        Type type = childListType.getType();
        return gson.fromJson(json, type);
    }

    public List<MyInfoModel.roles> getRoles() {
        Gson gson = new Gson();
        // Reads the JSON that saveRoles wrote to rolesList, or null if it was never saved or was
        // cleared.
        String json = prefs.getString("rolesList", null);
        RolesListType rolesListType = new RolesListType(this);
        Type type = rolesListType.getType();
        return gson.fromJson(json, type);
    }

    public void saveSchoolStages(List<Stages> stages) {
        Gson gson = new Gson();
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString("schoolStages", gson.toJson(stages));
        prefsEditor.commit();
    }

    public void setShowTourGuideAssigment(boolean showTourGuideAssigment) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("ShowTourGuideAssigment", showTourGuideAssigment);
        editor.commit();
    }

    public void setLastTime(long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("LastTime", value);
        editor.commit();
    }

    public void setFingerPrint(boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("FingerPrint", value);
        editor.commit();
    }

    /**
     * Writes a long under a key chosen by the caller; a value stored this way can be read back as
     * a Date through getDate.
     */
    public void setLongByKey(long value, String eSubjectID) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(eSubjectID, value);
        editor.commit();
    }
}
