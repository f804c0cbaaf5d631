/*
 * Persists the signed-in user's session, role, school and child details in one private
 * SharedPreferences file, mostly as one save and one get method per key. Each save method writes
 * through its own editor with commit, so the value is on disk before it returns, and each getter
 * supplies a fixed default when the key is absent. Lists of roles, children and school stages are
 * stored as JSON strings through Gson and rebuilt with a TypeToken. deleteAccessToke wipes
 * everything except the remembered-login and fingerprint keys, so those survive a logout while
 * tokens, ids and cached lists do not.
 */
package com.norvaro.madrasatiApp.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.parent.models.ChildModel;
import com.norvaro.madrasatiApp.principle.initLevels.model.Stages;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class UserData {

    /**
     * Every UserData instance opens the same file by this name, so values saved through one
     * instance are read back by any other.
     */
    public static final String PREFS_NAME = "LMS_PREFS";
    Context context;
    SharedPreferences mPrefs;

    /**
     * A null context leaves mPrefs null, and every accessor below dereferences mPrefs, so callers
     * must pass a non-null context.
     */
    public UserData(Context context) {
        if (context == null) return;
        this.context = context;
        mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }


    /**
     * commit writes synchronously and returns a success flag that is discarded here; the same
     * pattern repeats in every save method.
     */
    public void SaveAcceessToken(String value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("AcceessToken", value);
        editor.commit();
    }
    public String getAcceessToken() {
        return mPrefs.getString("AcceessToken", "");
    }


    public void SaveTokenType(String value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("TokenType", value);
        editor.commit();
    }
    public String getTokenType() {
        return mPrefs.getString("TokenType", "");
    }


    public void SaveExpiresIn(String value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("ExpiresIn", value);
        editor.commit();
    }
    public String getExpiresIn() {
        return mPrefs.getString("ExpiresIn", "");
    }


    public void SaveFullName(String value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("FullName", value);
        editor.commit();
    }
    public String getFullName() {
        return mPrefs.getString("FullName", "");
    }

    public void SaveGenderID(int value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putInt("genderID", value);
        editor.commit();
    }
    public int getGenderID() {
        // Falls back to 1 when no gender id has been stored.
        return mPrefs.getInt("genderID", 1);
    }

    public void SaveChildImagePass(String value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("ChildImagePass", value);
        editor.commit();
    }

    public String getChildImagePass() {
        return mPrefs.getString("ChildImagePass", "");
    }

    public void SaveChildFullName(String value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("ChildFullName", value);
        editor.commit();
    }

    public String getChildFullName() {
        return mPrefs.getString("ChildFullName", "");
    }

    public void SaveNationalId(String value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("NationalId", value);
        editor.commit();
    }

    public String getNationalId() {
        return mPrefs.getString("NationalId", "");
    }

    public void saveUserId(long value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putLong("id", value);
        editor.commit();
    }
    public long getUserId() {
        return mPrefs.getLong("id", 0);
    }

    public void saveUserIdEnc(String value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("id_Enc", value);
        editor.commit();
    }
    public String getUserIdEnc() {
        // Defaults to the string "0", unlike most string getters here, which default to empty.
        return mPrefs.getString("id_Enc", "0");
    }

    public void saveChildUserId(long value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putLong("ChildUserId", value);
        editor.commit();
    }
    public long getChildUserId() {
        return mPrefs.getLong("ChildUserId", 0);
    }


    public void saveChildUserIdEnc(String value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("ChildUserId_Enc", value);
        editor.commit();
    }
    public String getChildUserIdEnc() {
        return mPrefs.getString("ChildUserId_Enc", "0");
    }


    public void setIsStudent(boolean value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putBoolean("isStudent", value);
        editor.commit();
    }
    public boolean getIsStudent() {
        // Defaults to true, so a fresh install reads as a student until setIsStudent(false) is
        // called.
        return mPrefs.getBoolean("isStudent", true);
    }


    public void setIsParent(boolean value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putBoolean("IsParent", value);
        editor.commit();
    }
    public boolean getIsParent() {
        return mPrefs.getBoolean("IsParent", false);
    }

    public void SaveRoleId(String value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("RoleId", value);
        editor.commit();
    }
    public String getRoleId() {
        // Defaults to "0" when no role id is stored.
        return mPrefs.getString("RoleId", "0");
    }

    public void SaveRoleName(String value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("RoleName", value);
        editor.commit();
    }
    public void SaveRoleType(String value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("RoleType", value);
        editor.commit();
    }
    public String getRoleName() {
        return mPrefs.getString("RoleName", "");
    }


    public void SaveChildSchoolId(String value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("ChildSchoolId", value);
        editor.commit();
    }
    public String getChildSchoolId() {
        return mPrefs.getString("ChildSchoolId", "");
    }

    public void SaveChildSchoolIdEnc(String value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("ChildSchoolId_Enc", value);
        editor.commit();
    }

    public String getChildSchoolIdEnc() {
        return mPrefs.getString("ChildSchoolId_Enc", "");
    }

    public void SaveChildSchoolName(String value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("ChildSchoolName", value);
        editor.commit();
    }
    public String getChildSchoolName() {
        return mPrefs.getString("ChildSchoolName", "");
    }

    public void SaveChildClassRoomName(String value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("ChildClassRoomName", value);
        editor.commit();
    }
    public String getChildClassRoomName() {
        return mPrefs.getString("ChildClassRoomName", "");
    }

    /**
     * Reads the key written by SaveRoleType.
     */
    public String getRoleType() {
        return mPrefs.getString("RoleType", "");
    }

    public String getPrincipleSchoolId() {
        return mPrefs.getString("PrincipleSchoolId", "");
    }
    public void SavePrincipleSchoolId(String value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("PrincipleSchoolId", value);
        editor.commit();
    }

    public void SaveSchoolId(String value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("SchoolId", value);
        editor.commit();
    }
    public String getSchoolId() {
        // Both a missing key and a stored empty string come back as "0"; storing "" reads back
        // "0".
        String schoolId = mPrefs.getString("SchoolId", "");
        return TextUtils.isEmpty(schoolId) ? "0" : schoolId;
    }


    public void SaveSchoolIdEnc(String value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("schoolId_Enc", value);
        editor.commit();
    }
    public String getSchoolIdEnc() {
        // Same rule as getSchoolId: empty or missing gives "0".
        String result = mPrefs.getString("schoolId_Enc", "");
        return TextUtils.isEmpty(result) ? "0" : result;
    }

    public void SaveSchoolName(String value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("SchoolName", value);
        editor.commit();
    }
    public String getSchoolName() {
        return mPrefs.getString("SchoolName", "");
    }

    public void SaveClassRoomName(String value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("ClassRoomName", value);
        editor.commit();
    }
    public String getClassRoomName() {
        return mPrefs.getString("ClassRoomName", "");
    }

    public void SaveMangerId(String value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("MangerId", value);
        editor.commit();
    }
    public String getMangerId() {
        return mPrefs.getString("MangerId", "");
    }

    public void SaveMangerName(String value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("MangerName", value);
        editor.commit();
    }
    public String getMangerName() {
        return mPrefs.getString("MangerName", "");
    }

    // Clears session data, keeping the remembered login and fingerprint settings
    public boolean deleteAccessToke()
    {
        // getAll returns a snapshot, so removing keys through the editor while looping does not
        // disturb this iteration.
        Map<String,?> keys = mPrefs.getAll();
        boolean result=false;
        SharedPreferences.Editor editor = mPrefs.edit();


        // result becomes true as soon as any key is removed; an empty file, or one holding only
        // kept keys, returns false.
        for (Map.Entry<String,?> entry : keys.entrySet())
        {
            // Key comparison ignores case, so a key such as "fingerprint" is kept as well.
            // LoginNumber and LoginPass are not in this list and are removed.
            if (entry.getKey().equalsIgnoreCase("LastLoginId")
                    || entry.getKey().equalsIgnoreCase("LastLoginPassword")
                    || entry.getKey().equalsIgnoreCase("LastLoginType")
                    || entry.getKey().equalsIgnoreCase("LastLoginMail")
                    || entry.getKey().equalsIgnoreCase("FirstTime")
                    || entry.getKey().equalsIgnoreCase("LastLoginName")
                    || entry.getKey().equalsIgnoreCase("LastTime")
                    || entry.getKey().equalsIgnoreCase("FingerPrint")
            )
                continue;

            // apply is called once per removal, each time queuing an asynchronous write of
            // everything removed so far, unlike the commit used by the save methods.
            editor.remove(entry.getKey()).apply();
            result=true;
        }
        return result;
    }

    public void SaveBookDownloadID(String value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("BookDownloadID", value);
        editor.commit();
    }

    public String getBookDownloadID() {
        return mPrefs.getString("BookDownloadID", "");
    }


    public void setShowTourGuideExam(boolean show) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putBoolean("ShowTourGuideExam", show);
        editor.commit();
    }

    public boolean IsShowTourGuideExam() {
        return mPrefs.getBoolean("ShowTourGuideExam", false);
    }

    public void setShowTourGuideAssigment(boolean show) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putBoolean("ShowTourGuideAssigment", show);
        editor.commit();
    }

    public boolean IsShowTourGuideAssigment() {
        return mPrefs.getBoolean("ShowTourGuideAssigment", false);
    }
    /**
     * The list is stored as a single JSON string under "rolesList", and GetRolse reads it back.
     */
    public void PutRolse(List<MyInfoModel.roles> roleslist) {
        Gson gson = new Gson();
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("rolesList", gson.toJson(roleslist));
        editor.commit();
    }

    public void PutParentChildrenList(List<ChildModel> childrenList) {
        Gson gson = new Gson();
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("parentChildrenList", gson.toJson(childrenList));
        editor.commit();
    }


    /**
     * When nothing was stored, getString yields null and Gson returns null for null input, so
     * callers get null rather than an empty list.
     */
    public List<ChildModel> GetParentChildrenList() {
        Gson gson = new Gson();
        String json = mPrefs.getString("parentChildrenList", null);
        Type type = new TypeToken<List<ChildModel>>() {
        }.getType();
        return gson.fromJson(json, type);
    }


    /**
     * Returns null until PutSchoolStages has stored a list.
     */
    public List<Stages> GetSchoolStages() {
        Gson gson = new Gson();
        String json = mPrefs.getString("schoolStages", null);
        Type type = new TypeToken<List<Stages>>() {
        }.getType();
        return gson.fromJson(json, type);
    }


    public void PutSchoolStages(List<Stages> schoolStages) {
        Gson gson = new Gson();
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("schoolStages", gson.toJson(schoolStages));
        editor.commit();
    }

    /**
     * Rebuilds the roles list with a TypeToken so Gson produces MyInfoModel.roles elements;
     * returns null if PutRolse was never called.
     */
    public List<MyInfoModel.roles> GetRolse() {
        Gson gson = new Gson();
        String json = mPrefs.getString("rolesList", null);
        Type type = new TypeToken<List<MyInfoModel.roles>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    /**
     * LoginNumber and LoginPass are cleared by deleteAccessToke, unlike the LastLogin keys.
     */
    public void SaveLoginNumber(String value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("LoginNumber", value);
        editor.commit();
    }
    public String getLoginNumber() {
        return mPrefs.getString("LoginNumber", "");
    }

    public void SaveLoginPass(String value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("LoginPass", value);
        editor.commit();
    }
    public String getLoginPass() {
        return mPrefs.getString("LoginPass", "");
    }

    /**
     * Stored under "LastTime", a key that deleteAccessToke keeps.
     */
    public void SaveLoginLastTime(long value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putLong("LastTime", value);
        editor.commit();
    }
    public long getLastTime() {
        // Returns -1 when no time has been saved.
        return mPrefs.getLong("LastTime", -1);
    }

    public void setFingerPrint(boolean value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putBoolean("FingerPrint", value);
        editor.commit();
    }
    public boolean isFingerPrint() {
        return mPrefs.getBoolean("FingerPrint", false);
    }

    /**
     * The LastLogin getters default to null rather than empty, so a missing value is
     * distinguishable from a saved empty string.
     */
    public void setLastLoginId(String value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("LastLoginId", value);
        editor.commit();
    }
    public String getLastLoginId() {
        return mPrefs.getString("LastLoginId", null);
    }

    public void setLastLoginPassword(String value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("LastLoginPassword", value);
        editor.commit();
    }
    public String getLastLoginPassword() {
        return mPrefs.getString("LastLoginPassword", null);
    }

    public void setLastLoginMail(String value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("LastLoginMail", value);
        editor.commit();
    }
    public String getLastLoginMail() {
        return mPrefs.getString("LastLoginMail", null);
    }

    public void setLastLoginName(String value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("LastLoginName", value);
        editor.commit();
    }
    public String getLastLoginName() {
        return mPrefs.getString("LastLoginName", null);
    }

    public void setLastLoginType(boolean value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putBoolean("LastLoginType", value);
        editor.commit();
    }
    public Boolean getLastLoginType() {
        // Unboxed default true is autoboxed into the Boolean return type, so this never returns
        // null.
        return mPrefs.getBoolean("LastLoginType", true);
    }

    public void setUpdateMyTask(boolean value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putBoolean("UpdateMyTask", value);
        editor.commit();
    }
    public Boolean getUpdateMyTask() {
        return mPrefs.getBoolean("UpdateMyTask", false);
    }

    /**
     * The type argument is used directly as the preferences key, so each refresh kind needs its
     * own distinct string.
     */
    public void setLastRefreshDate(long date, String type) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putLong(type, date);
        editor.commit();
    }
    public Date getLastRefreshDate(String type) {
        // -1 marks an absent value, so a stored -1 also reads as null; for example,
        // setLastRefreshDate(1000, "x") then getLastRefreshDate("x") gives a Date at 1000 ms after
        // the epoch.
        if (mPrefs.getLong(type, -1) == -1) return null;
        Date date = new Date();
        date.setTime(mPrefs.getLong(type, -1));
        return date;
    }


    public String getYoutubeUrl() {
        // Defaults to null when no URL has been saved.
        return mPrefs.getString("YoutubeUrl", null);
    }

    public void setYoutubeUrl(String url) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("YoutubeUrl", url);
        editor.commit();
    }
}
