package madrasati.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Sign-in and session: log in (user and password, or the Microsoft account's tenant and object
 * ids), my info with roles and schools, device registration, and the e-subject token exchange that
 * follows log in. Renewal is a fresh log in with the stored credentials; role change and logout
 * happen on the device.
 */
final class AuthHandlers {
    /** Role names as the app's MyInfoModel.eRoles writes them, by role code. */
    static final Map<String, String> ROLE_NAMES = Map.of(
            "R0001", "مدير النظام",
            "R0002", "قائد مدرسة",
            "R0003", "معلم",
            "R0004", "طالب",
            "R0005", "ولي أمر ",
            "R0045", "مشرف");

    private AuthHandlers() {
    }

    static void register(Router router) {
        router.open("POST", "token", AuthHandlers::logIn);
        router.get("api/MyInfo", AuthHandlers::myInfo);
        router.post("api/SetUserDevices", AuthHandlers::setUserDevice);
        router.post("api/DeleteUserDevices", AuthHandlers::deleteUserDevice);
        router.get("api/ESubjectAuth", AuthHandlers::eSubjectAuth);
        router.open("POST", "api/Auth", AuthHandlers::appAuth);
    }

    /** OAuth password grant; isParent=true means Noor user name and password, else a Microsoft account. */
    static Reply logIn(Request request) {
        Store store = request.store();
        if (!"password".equals(request.form("grant_type"))) {
            return Reply.status(400, Reply.message("error", "unsupported_grant_type"));
        }
        JsonObject user;
        if ("true".equalsIgnoreCase(request.form("isParent"))) {
            String userName = store.credential(request.form("UserName"));
            String password = store.credential(request.form("Password"));
            user = store.first("users", "userName", userName);
            if (user == null || userName.isEmpty() || !Store.text(user, "password").equals(password)) user = null;
        } else {
            String tenantId = store.credential(request.form("tenantId"));
            String objectId = store.credential(request.form("objectId"));
            user = null;
            for (JsonObject candidate : store.find("users", u -> u.has("microsoft"))) {
                JsonObject account = candidate.getAsJsonObject("microsoft");
                if (!objectId.isEmpty() && Store.text(account, "tenantId").equalsIgnoreCase(tenantId)
                        && Store.text(account, "objectId").equalsIgnoreCase(objectId)) {
                    user = candidate;
                }
            }
        }
        if (user == null) {
            JsonObject error = Reply.message("error", "invalid_grant");
            error.addProperty("error_description", "اسم المستخدم أو كلمة المرور غير صحيحة");
            return Reply.status(400, error);
        }
        Store.Session session = store.issueToken(user.get("id").getAsLong());
        JsonObject token = new JsonObject();
        token.addProperty("access_token", session.token());
        token.addProperty("token_type", "bearer");
        token.addProperty("expires_in", String.valueOf(store.tokenLifetimeSeconds()));
        return Reply.ok(token);
    }

    /** The signed-in user's profile and one role entry per role and school. */
    static Reply myInfo(Request request) {
        Store store = request.store();
        JsonObject user = request.user();
        JsonObject info = new JsonObject();
        info.addProperty("fullName", Store.text(user, "fullName"));
        info.addProperty("nationalId", Store.text(user, "userName"));
        info.addProperty("genderID", user.has("genderId") ? user.get("genderId").getAsInt() : 0);
        info.addProperty("id", user.get("id").getAsLong());
        info.addProperty("id_Enc", Store.enc(user.get("id").getAsLong()));
        info.addProperty("isStudentConfirmPopup", user.has("studentConfirmPopup") && user.get("studentConfirmPopup").getAsBoolean());
        JsonArray roles = new JsonArray();
        for (JsonElement element : user.getAsJsonArray("roles")) {
            JsonObject held = element.getAsJsonObject();
            String code = Store.text(held, "code");
            JsonObject school = store.school(Store.text(held, "schoolId"));
            JsonObject role = new JsonObject();
            role.addProperty("roleId", String.valueOf(Integer.parseInt(code.substring(1))));
            role.addProperty("roleName", ROLE_NAMES.getOrDefault(code, code));
            role.addProperty("classroomName", Store.text(held, "classroomName"));
            role.addProperty("codeType", code);
            role.addProperty("schoolName", Store.text(school, "name"));
            role.addProperty("schoolId", Store.text(held, "schoolId"));
            role.addProperty("schoolId_Enc", Store.enc(Store.text(held, "schoolId")));
            role.add("manager", managers(store, code, Store.text(held, "schoolId")));
            role.add("schoolStages", school != null && school.has("stages") ? school.get("stages").deepCopy() : new JsonArray());
            roles.add(role);
        }
        info.add("roles", roles);
        return Reply.ok(info);
    }

    /** The principals of the school, for every role but the principal's own. */
    private static JsonArray managers(Store store, String code, String schoolId) {
        JsonArray managers = new JsonArray();
        if ("R0002".equals(code)) return managers;
        for (JsonObject principal : store.find("users", u -> holdsRole(u, "R0002", schoolId))) {
            JsonObject manager = new JsonObject();
            manager.addProperty("id", principal.get("id").getAsString());
            manager.addProperty("fullName", Store.text(principal, "fullName"));
            managers.add(manager);
        }
        return managers;
    }

    static boolean holdsRole(JsonObject user, String code, String schoolId) {
        for (JsonElement role : user.getAsJsonArray("roles")) {
            if (code.equals(Store.text(role.getAsJsonObject(), "code"))
                    && (schoolId == null || schoolId.equals(Store.text(role.getAsJsonObject(), "schoolId")))) {
                return true;
            }
        }
        return false;
    }

    /** The school of a student (the school of the student role), or "" for others. */
    static String studentSchool(JsonObject user) {
        for (JsonElement role : user.getAsJsonArray("roles")) {
            if ("R0004".equals(Store.text(role.getAsJsonObject(), "code"))) {
                return Store.text(role.getAsJsonObject(), "schoolId");
            }
        }
        return "";
    }

    /** Records the device's push token for the signed-in user ({Token, Type, UserId (id_Enc), UUID}). */
    static Reply setUserDevice(Request request) {
        Store store = request.store();
        String userId = Store.dec(String.valueOf(request.param("UserId")));
        if (!String.valueOf(request.userId()).equals(userId)) {
            return Reply.status(403, envelope(false, "لا يمكن تسجيل جهاز لمستخدم آخر"));
        }
        String uuid = store.credential(request.param("UUID"));
        synchronized (store) {
            JsonArray devices = store.list("devices");
            for (int i = devices.size() - 1; i >= 0; i--) {
                if (uuid.equals(Store.text(devices.get(i).getAsJsonObject(), "uuid"))) devices.remove(i);
            }
            JsonObject device = new JsonObject();
            device.addProperty("id", store.nextId("devices"));
            device.addProperty("userId", request.userId());
            device.addProperty("token", store.credential(request.param("Token")));
            device.addProperty("type", request.param("Type"));
            device.addProperty("uuid", uuid);
            devices.add(device);
        }
        return Reply.ok(envelope(true, ""));
    }

    /** Drops the signed-in user's device with the given UUID (or push token). */
    static Reply deleteUserDevice(Request request) {
        Store store = request.store();
        String uuid = store.credential(request.param("UUID"));
        String token = store.credential(request.param("Token"));
        boolean removed = false;
        synchronized (store) {
            JsonArray devices = store.list("devices");
            for (int i = devices.size() - 1; i >= 0; i--) {
                JsonObject device = devices.get(i).getAsJsonObject();
                if (device.get("userId").getAsLong() == request.userId()
                        && (uuid.equals(Store.text(device, "uuid")) || token.equals(Store.text(device, "token")))) {
                    devices.remove(i);
                    removed = true;
                }
            }
        }
        return Reply.ok(envelope(removed, removed ? "" : "الجهاز غير مسجل"));
    }

    /** Issues the token for the electronic-subjects application that log in hands on to api/Auth. */
    static Reply eSubjectAuth(Request request) {
        Store store = request.store();
        JsonObject appToken = new JsonObject();
        appToken.addProperty("appName", "ESubject");
        appToken.addProperty("token", store.randomToken());
        appToken.addProperty("userId", request.userId());
        synchronized (store) {
            store.list("appTokens").add(appToken);
        }
        JsonObject reply = envelope(true, "");
        JsonObject results = new JsonObject();
        results.addProperty("token", Store.text(appToken, "token"));
        results.addProperty("appName", "ESubject");
        reply.add("results", results);
        return Reply.ok(reply);
    }

    /** Exchanges an application token from api/ESubjectAuth for that application's access token for its user. */
    static Reply appAuth(Request request) {
        Store store = request.store();
        String appName = String.valueOf(request.param("AppName"));
        String token = String.valueOf(request.param("Token"));
        JsonObject issued = null;
        for (JsonObject candidate : store.find("appTokens", t -> token.equals(Store.text(t, "token")))) {
            if (appName.equalsIgnoreCase(Store.text(candidate, "appName"))) {
                issued = candidate;
            }
        }
        JsonObject reply = new JsonObject();
        if (issued == null) {
            reply.addProperty("responseCode", 401);
            reply.addProperty("responseMessage", "الرمز غير صالح");
            return Reply.status(401, reply);
        }
        JsonObject items = new JsonObject();
        items.addProperty("token", store.issueToken(issued.get("userId").getAsLong()).token());
        reply.addProperty("responseCode", 200);
        reply.addProperty("responseMessage", "");
        reply.add("items", items);
        return Reply.ok(reply);
    }

    /** {"status": {"success": ..., "message": ...}}, the envelope the app's base models read. */
    static JsonObject envelope(boolean success, String message) {
        JsonObject envelope = new JsonObject();
        envelope.add("status", Reply.status(success, message));
        return envelope;
    }
}
