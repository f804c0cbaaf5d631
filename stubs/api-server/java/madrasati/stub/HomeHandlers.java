package madrasati.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/**
 * What the role homes load at start: the student's badge (menu) and the signed-in user's alerts
 * (the home's notification icon).
 */
final class HomeHandlers {
    static final int ALERTS_PAGE_SIZE = 10;

    private HomeHandlers() {
    }

    static void register(Router router) {
        router.post("api/StudentsReports/StudentBadge", HomeHandlers::studentBadge);
        router.get("api/Notification/UserAlerts/List/{page_number}", HomeHandlers::userAlerts);
    }

    /**
     * The badge code of a student (SchoolId, StudentId) from the student's points: SB001 diamond
     * from 90, SB002 gold from 75, SB003 silver from 60, SB004 bronze from 40, else SB005 white.
     * The student, the student's parent and the staff of the student's school may ask.
     */
    static Reply studentBadge(Request request) {
        Store store = request.store();
        String schoolId = String.valueOf(request.param("SchoolId"));
        String studentId = String.valueOf(request.param("StudentId"));
        JsonObject student = store.first("users", "id", studentId);
        if (student == null || !AuthHandlers.holdsRole(student, "R0004", schoolId)) {
            return Reply.status(404, AuthHandlers.envelope(false, "الطالب غير موجود في هذه المدرسة"));
        }
        if (!maySee(request.user(), student, schoolId)) {
            return Reply.status(403, AuthHandlers.envelope(false, "لا تملك صلاحية عرض بيانات هذا الطالب"));
        }
        int points = student.has("points") ? student.get("points").getAsInt() : 0;
        String badge = points >= 90 ? "SB001" : points >= 75 ? "SB002" : points >= 60 ? "SB003" : points >= 40 ? "SB004" : "SB005";
        JsonObject reply = AuthHandlers.envelope(true, "");
        reply.addProperty("results", badge);
        return Reply.ok(reply);
    }

    /** Whether the signed-in user is the student, a parent of the student or staff of the student's school. */
    static boolean maySee(JsonObject viewer, JsonObject student, String schoolId) {
        if (viewer.get("id").getAsLong() == student.get("id").getAsLong()) return true;
        if (viewer.has("children")) {
            for (JsonElement child : viewer.getAsJsonArray("children")) {
                if (child.getAsLong() == student.get("id").getAsLong()) return true;
            }
        }
        return AuthHandlers.holdsRole(viewer, "R0002", schoolId) || AuthHandlers.holdsRole(viewer, "R0003", schoolId)
                || AuthHandlers.holdsRole(viewer, "R0045", schoolId);
    }

    /** The signed-in user's alerts, newest first, one page of ten. */
    static Reply userAlerts(Request request) {
        Store store = request.store();
        int page = Math.max(1, Integer.parseInt(request.path("page_number")));
        List<JsonObject> alerts = store.find("alerts", a -> a.get("userId").getAsLong() == request.userId());
        alerts.sort(Comparator.comparing((JsonObject a) -> Store.text(a, "date")).reversed());
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * ALERTS_PAGE_SIZE; i < Math.min(alerts.size(), page * ALERTS_PAGE_SIZE); i++) {
            JsonObject alert = alerts.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("id", alert.get("id").getAsLong());
            item.addProperty("alertMessage", Store.text(alert, "alertMessage"));
            item.addProperty("senderName", Store.text(store.first("users", "id", Store.text(alert, "senderId")), "fullName"));
            item.addProperty("date", Store.text(alert, "date"));
            item.addProperty("itemTypeCode", alert.get("itemTypeCode").getAsInt());
            item.addProperty("itemId", Store.text(alert, "itemId"));
            list.add(item);
        }
        JsonObject pagingInfo = new JsonObject();
        pagingInfo.addProperty("pageNumber", page);
        pagingInfo.addProperty("pageSize", ALERTS_PAGE_SIZE);
        pagingInfo.addProperty("totalItems", alerts.size());
        pagingInfo.addProperty("totalPages", (alerts.size() + ALERTS_PAGE_SIZE - 1) / ALERTS_PAGE_SIZE);
        JsonObject results = new JsonObject();
        results.add("list", list);
        results.add("pagingInfo", pagingInfo);
        JsonObject reply = AuthHandlers.envelope(true, "");
        reply.add("results", results);
        return Reply.ok(reply);
    }
}
