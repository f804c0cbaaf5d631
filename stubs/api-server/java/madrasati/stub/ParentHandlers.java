package madrasati.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The parent's side: the signed-in parent's children, and the parent's confirmation of a child's
 * data (the pop-up the parent home shows once per child).
 */
final class ParentHandlers {

    private ParentHandlers() {
    }

    static void register(Router router) {
        router.get("api/MyChildren", ParentHandlers::myChildren);
        router.get("api/UpdateParentConfirm", ParentHandlers::updateParentConfirm);
    }

    /**
     * The children of the signed-in parent (schoolid is the parent's school; the children may learn
     * in any school), each with the school, class room, badge and unread alerts. Only a user who
     * holds the parent role may ask.
     */
    static Reply myChildren(Request request) {
        Store store = request.store();
        JsonObject parent = request.user();
        if (!AuthHandlers.holdsRole(parent, "R0005", null)) {
            return Reply.status(403, AuthHandlers.envelope(false, "هذه الخدمة لأولياء الأمور فقط"));
        }
        JsonArray children = new JsonArray();
        for (JsonElement childId : parent.has("children") ? parent.getAsJsonArray("children") : new JsonArray()) {
            JsonObject child = store.user(childId.getAsLong());
            if (child == null) continue;
            JsonObject studentRole = null;
            for (JsonElement role : child.getAsJsonArray("roles")) {
                if ("R0004".equals(Store.text(role.getAsJsonObject(), "code"))) studentRole = role.getAsJsonObject();
            }
            String schoolId = Store.text(studentRole, "schoolId");
            int points = child.has("points") ? child.get("points").getAsInt() : 0;
            String badge = points >= 90 ? "SB001" : points >= 75 ? "SB002" : points >= 60 ? "SB003" : points >= 40 ? "SB004" : "SB005";
            long id = child.get("id").getAsLong();
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.addProperty("id_Enc", Store.enc(id));
            item.addProperty("fullName", Store.text(child, "fullName"));
            item.addProperty("nationalId", Store.text(child, "userName"));
            item.addProperty("genderId", child.has("genderId") ? child.get("genderId").getAsInt() : 0);
            item.addProperty("imagePath", Store.text(child, "imagePath"));
            item.addProperty("schoolId", Integer.parseInt(schoolId));
            item.addProperty("schoolId_Enc", Store.enc(schoolId));
            item.addProperty("schoolName", Store.text(store.school(schoolId), "name"));
            item.addProperty("classroomName", Store.text(studentRole, "classroomName"));
            item.addProperty("studentBadgeCode", badge);
            item.addProperty("studentBadgeCssClass", "badge-" + badge.toLowerCase());
            item.addProperty("educationalLevelEvalution", points);
            item.addProperty("userAlertsCount", store.find("alerts", a -> a.get("userId").getAsLong() == id).size());
            item.addProperty("parentConfirmPopup", !confirmed(parent, id));
            children.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("children", children);
        return Reply.ok(reply);
    }

    /** Records that the parent confirmed the data of one child (studentId_Enc); later lists no longer ask. */
    static Reply updateParentConfirm(Request request) {
        JsonObject parent = request.user();
        String studentId = Store.dec(request.param("studentId_Enc"));
        boolean isChild = false;
        for (JsonElement childId : parent.has("children") ? parent.getAsJsonArray("children") : new JsonArray()) {
            if (childId.getAsString().equals(studentId)) isChild = true;
        }
        if (!isChild) {
            return Reply.status(404, AuthHandlers.envelope(false, "الطالب ليس من أبنائك"));
        }
        synchronized (request.store()) {
            if (!parent.has("confirmedChildren")) parent.add("confirmedChildren", new JsonArray());
            if (!confirmed(parent, Long.parseLong(studentId))) parent.getAsJsonArray("confirmedChildren").add(Long.parseLong(studentId));
        }
        return Reply.ok(AuthHandlers.envelope(true, "تم تأكيد البيانات"));
    }

    private static boolean confirmed(JsonObject parent, long childId) {
        if (!parent.has("confirmedChildren")) return false;
        for (JsonElement id : parent.getAsJsonArray("confirmedChildren")) {
            if (id.getAsLong() == childId) return true;
        }
        return false;
    }
}
