package madrasati.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The principal's side: the study tree (stage, level, semester, unit), the grade book by student
 * and by subject, the school report (students' badges and order), and the school's ads (add,
 * update, delete, delete an attachment). The ads go to the same "ads" list the students' ad list
 * reads.
 */
final class PrincipalHandlers {
    static final int PAGE_SIZE = 10;

    private PrincipalHandlers() {
    }

    static void register(Router router) {
        router.post("api/DrawTreeToClassLesson", request -> treeChildren(request, request.param("treeId")));
        router.post("api/DrawTreeToSemester", request -> treeChildren(request, request.param("id")));
        router.post("api/StudentsReports/PrincipalGradeBookReport", PrincipalHandlers::principalGradeBook);
        router.post("api/StudentsReports/GradeBookReport", PrincipalHandlers::studentGradeBook);
        router.post("api/StudentsReports/GetStudentBadges", request -> schoolReport(request, false));
        router.post("api/StudentsReports/GetStudentOrders", request -> schoolReport(request, true));
        router.post("api/PrincipleAds", PrincipalHandlers::schoolAds);
        router.post("api/Ads/AddAd", request -> saveAd(request, false));
        router.put("api/Ads/UpdateAd", request -> saveAd(request, true));
        router.delete("api/Ads/DeleteAttach/{schoolId}/{id}", PrincipalHandlers::deleteAttachment);
        router.delete("api/Ads/{schoolId}/{id}", PrincipalHandlers::deleteAd);
        router.post("api/Ads/UploadAdImage", PrincipalHandlers::uploadAttachment);
        router.post("api/Ads/UploadAdFile", PrincipalHandlers::uploadAttachment);
    }

    // ---- tree ----

    /** The child nodes of one node of the study tree, in id order; an unknown node has none. */
    static Reply treeChildren(Request request, String parentId) {
        List<JsonObject> nodes = request.store().find("tree", node -> Store.text(node, "parentId").equals(parentId));
        nodes.sort(Comparator.comparingLong(node -> node.get("id").getAsLong()));
        JsonArray results = new JsonArray();
        for (JsonObject node : nodes) {
            JsonObject stage = new JsonObject();
            stage.addProperty("id", node.get("id").getAsInt());
            stage.addProperty("codeId", Store.text(node, "codeId"));
            stage.addProperty("codeType", Store.text(node, "codeType"));
            stage.addProperty("title", Store.text(node, "title"));
            results.add(stage);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.add("results", results);
        return Reply.ok(reply);
    }

    /** Whether node lies at or under the tree node ancestor. */
    static boolean under(Store store, long node, long ancestor) {
        // a stage stands as a parent id only (the schools' stages), not as a node of the tree
        for (JsonObject at = store.first("tree", "id", node); at != null; at = store.first("tree", "id", Store.text(at, "parentId"))) {
            if (at.get("id").getAsLong() == ancestor || at.get("parentId").getAsLong() == ancestor) return true;
        }
        return node == ancestor;
    }

    // ---- grade book ----

    /**
     * One page of ten students of the school (SchoolId) with their total over all subjects,
     * filtered by the name part SearchInput and the tree node TreeId (a level, or the stage above
     * it), best first. Only the school's principal may ask.
     */
    static Reply principalGradeBook(Request request) {
        Store store = request.store();
        String schoolId = request.param("SchoolId");
        if (!AuthHandlers.holdsRole(request.user(), "R0002", schoolId)) {
            return Reply.status(403, AuthHandlers.envelope(false, "لا تملك صلاحية عرض درجات هذه المدرسة"));
        }
        int page = request.param("PageNumber") == null ? 1 : Math.max(1, Integer.parseInt(request.param("PageNumber")));
        String search = request.param("SearchInput") == null ? "" : request.param("SearchInput").trim();
        String tree = request.param("TreeId");
        Map<Long, List<JsonObject>> byStudent = new LinkedHashMap<>();
        for (JsonObject row : store.find("gradeBook", r -> schoolId != null && schoolId.equals(Store.text(r, "schoolId"))
                && (tree == null || tree.isEmpty() || "-1".equals(tree) || "0".equals(tree)
                || under(store, r.get("treeId").getAsLong(), Long.parseLong(tree))))) {
            byStudent.computeIfAbsent(row.get("studentId").getAsLong(), id -> new ArrayList<>()).add(row);
        }
        List<JsonObject> students = new ArrayList<>();
        for (Map.Entry<Long, List<JsonObject>> entry : byStudent.entrySet()) {
            JsonObject student = store.user(entry.getKey());
            if (!Store.text(student, "fullName").contains(search)) continue;
            JsonObject item = total(entry.getValue());
            item.addProperty("id", entry.getKey());
            item.addProperty("studentId", entry.getKey());
            item.addProperty("studentName", Store.text(student, "fullName"));
            students.add(item);
        }
        students.sort(Comparator.comparingInt((JsonObject s) -> s.get("degreePercentage").getAsInt()).reversed());
        JsonArray grades = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(students.size(), page * PAGE_SIZE); i++) {
            grades.add(students.get(i));
        }
        JsonObject model = new JsonObject();
        model.add("grades", grades);
        model.add("degreeSettings", degreeSettings());
        JsonObject reply = AuthHandlers.envelope(true, "");
        reply.add("model", model);
        return Reply.ok(reply);
    }

    /** One student's (UserId) grades per subject in the school (SchoolId). */
    static Reply studentGradeBook(Request request) {
        Store store = request.store();
        String schoolId = request.param("SchoolId");
        String userId = request.param("UserId");
        JsonObject student = userId == null ? null : store.user(Long.parseLong(userId));
        if (student == null) {
            return Reply.status(404, AuthHandlers.envelope(false, "الطالب غير موجود"));
        }
        if (!HomeHandlers.maySee(request.user(), student, schoolId)) {
            return Reply.status(403, AuthHandlers.envelope(false, "لا تملك صلاحية عرض درجات هذا الطالب"));
        }
        JsonArray subjectGrades = new JsonArray();
        for (JsonObject row : store.find("gradeBook", r -> Store.text(r, "studentId").equals(userId)
                && (schoolId == null || schoolId.equals(Store.text(r, "schoolId"))))) {
            JsonObject item = total(List.of(row));
            JsonObject room = store.first("classRooms", "id", Store.text(row, "classRoomId"));
            item.addProperty("id", row.get("subjectId").getAsInt());
            item.addProperty("subjectId", row.get("subjectId").getAsInt());
            item.addProperty("subjectName", Store.text(row, "subjectName"));
            item.addProperty("classroomName", Store.text(room, "name"));
            item.addProperty("subjectDegree", item.get("degree").getAsInt() + " / " + item.get("totalDegree").getAsInt());
            for (String part : new String[] {"Assignment", "Exams", "Attendance", "Lessons"}) {
                item.addProperty("total" + part, row.get("total" + part).getAsInt());
            }
            subjectGrades.add(item);
        }
        JsonObject model = new JsonObject();
        model.add("subjectGrades", subjectGrades);
        model.add("degreeSettings", degreeSettings());
        JsonObject reply = AuthHandlers.envelope(true, "");
        reply.add("model", model);
        return Reply.ok(reply);
    }

    /** The sums of grade book rows: each part, the degree, the total degree and the percentage with its grade text. */
    static JsonObject total(List<JsonObject> rows) {
        int assignment = 0, exams = 0, attendance = 0, lessons = 0, totalDegree = 0;
        for (JsonObject row : rows) {
            assignment += row.get("assignment").getAsInt();
            exams += row.get("exams").getAsInt();
            attendance += row.get("attendance").getAsInt();
            lessons += row.get("lessons").getAsInt();
            totalDegree += row.get("totalAssignment").getAsInt() + row.get("totalExams").getAsInt()
                    + row.get("totalAttendance").getAsInt() + row.get("totalLessons").getAsInt();
        }
        int degree = assignment + exams + attendance + lessons;
        int percentage = totalDegree == 0 ? 0 : Math.round(degree * 100f / totalDegree);
        JsonObject item = new JsonObject();
        item.addProperty("classRoomId", rows.get(0).get("classRoomId").getAsInt());
        item.addProperty("assignment", assignment);
        item.addProperty("exams", exams);
        item.addProperty("attendance", attendance);
        item.addProperty("lessons", lessons);
        item.addProperty("degree", degree);
        item.addProperty("totalDegree", totalDegree);
        item.addProperty("degreePercentage", percentage);
        item.addProperty("degreeText", percentage >= 90 ? "ممتاز" : percentage >= 80 ? "جيد جدا" : percentage >= 65 ? "جيد" : percentage >= 50 ? "مقبول" : "ضعيف");
        return item;
    }

    static JsonObject degreeSettings() {
        JsonObject settings = new JsonObject();
        settings.addProperty("assignments", 10);
        settings.addProperty("exams", 40);
        settings.addProperty("attendance", 20);
        settings.addProperty("lessons", 30);
        settings.addProperty("totalDegree", 100);
        return settings;
    }

    // ---- school report ----

    /**
     * One page of ten students of the school (SchoolId) whose name holds SearchInput: with their
     * badge from their points (badges), or ordered by points within the tree node TreeId, with
     * their place (orders). The school's principals and teachers may ask.
     */
    static Reply schoolReport(Request request, boolean order) {
        Store store = request.store();
        String schoolId = request.param("SchoolId");
        JsonObject viewer = request.user();
        if (!AuthHandlers.holdsRole(viewer, "R0002", schoolId) && !AuthHandlers.holdsRole(viewer, "R0003", schoolId)) {
            return Reply.status(403, AuthHandlers.envelope(false, "لا تملك صلاحية عرض تقارير هذه المدرسة"));
        }
        int page = request.param("PageNumber") == null ? 1 : Math.max(1, Integer.parseInt(request.param("PageNumber")));
        String search = request.param("SearchInput") == null ? "" : request.param("SearchInput");
        String tree = request.param("TreeId");
        boolean byTree = order && tree != null && !tree.isEmpty() && !"-1".equals(tree) && !"0".equals(tree);
        List<JsonObject> students = store.find("users", u -> AuthHandlers.holdsRole(u, "R0004", schoolId)
                && Store.text(u, "fullName").contains(search)
                && (!byTree || !store.find("gradeBook", r -> r.get("studentId").getAsLong() == u.get("id").getAsLong()
                        && under(store, r.get("treeId").getAsLong(), Long.parseLong(tree))).isEmpty()));
        students.sort(Comparator.comparingInt((JsonObject u) -> u.has("points") ? u.get("points").getAsInt() : 0).reversed());
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(students.size(), page * PAGE_SIZE); i++) {
            JsonObject student = students.get(i);
            int points = student.has("points") ? student.get("points").getAsInt() : 0;
            String badge = points >= 90 ? "SB001" : points >= 75 ? "SB002" : points >= 60 ? "SB003" : points >= 40 ? "SB004" : "SB005";
            String classroomName = "";
            for (JsonElement role : student.getAsJsonArray("roles")) {
                if (schoolId.equals(Store.text(role.getAsJsonObject(), "schoolId"))) classroomName = Store.text(role.getAsJsonObject(), "classroomName");
            }
            JsonObject item = new JsonObject();
            item.addProperty("fullName", Store.text(student, "fullName"));
            item.addProperty("nationalId", Store.text(student, "userName"));
            item.addProperty("genderId", student.has("genderId") ? student.get("genderId").getAsInt() : 0);
            if (student.has("imagePath")) item.addProperty("imagePath", Store.text(student, "imagePath"));
            item.addProperty("classroomName", classroomName);
            item.addProperty("schoolId", Integer.parseInt(schoolId));
            item.addProperty("schoolName", Store.text(store.school(schoolId), "name"));
            item.addProperty("roleId", 4);
            item.addProperty("studentBadgeCode", badge);
            item.addProperty("studentBadgeCssClass", "badge-" + badge.toLowerCase());
            if (order) item.addProperty("orderInClassRoomSubject", String.valueOf(i + 1));
            list.add(item);
        }
        JsonObject pagingInfo = new JsonObject();
        pagingInfo.addProperty("pageNumber", page);
        pagingInfo.addProperty("pageSize", PAGE_SIZE);
        pagingInfo.addProperty("totalItems", students.size());
        JsonObject result = new JsonObject();
        result.add("list", list);
        JsonObject status = new JsonObject();
        status.addProperty("success", true);
        status.add("pagingInfo", pagingInfo);
        status.add("result", result);
        JsonObject reply = new JsonObject();
        reply.add("status", status);
        return Reply.ok(reply);
    }

    // ---- ads ----

    /** The school's (SchoolId) ads for its principal: all of them, or one class room's (classRoomId above 0). */
    static Reply schoolAds(Request request) {
        String schoolId = request.param("SchoolId");
        if (!AuthHandlers.holdsRole(request.user(), "R0002", schoolId)) {
            return Reply.status(403, AuthHandlers.envelope(false, "لا تملك صلاحية عرض إعلانات هذه المدرسة"));
        }
        String room = request.param("classRoomId");
        long classRoomId = room == null || room.isEmpty() ? -1 : Long.parseLong(room);
        JsonObject results = new JsonObject();
        results.add("list", StudentSocialHandlers.adsFor(request, request.user(), schoolId, classRoomId));
        JsonObject reply = AuthHandlers.envelope(true, "");
        reply.add("results", results);
        return Reply.ok(reply);
    }

    /**
     * Adds an ad (or updates the ad Id) of the school (SchoolId), for one class room (ClassRoomId)
     * or the whole school, from the form the app posts: Title, Description, PublishStartDate and
     * PublishEndDate (yyyy-MM-dd), StartTime and EndTime (hh:mm a), TargetGroup, files and Links.
     * An empty title or an end before the start is refused with 400 and the field's message in
     * modelState. Only the school's principals and teachers may post.
     */
    static Reply saveAd(Request request, boolean update) {
        Store store = request.store();
        String schoolId = request.param("SchoolId");
        JsonObject user = request.user();
        if (!AuthHandlers.holdsRole(user, "R0002", schoolId) && !AuthHandlers.holdsRole(user, "R0003", schoolId)) {
            return Reply.status(403, AuthHandlers.envelope(false, "لا تملك صلاحية إضافة إعلان في هذه المدرسة"));
        }
        String title = request.param("Title") == null ? "" : request.param("Title").trim();
        String start = stamp(request.param("PublishStartDate"), request.param("StartTime"));
        String end = stamp(request.param("PublishEndDate"), request.param("EndTime"));
        JsonObject modelState = new JsonObject();
        if (title.isEmpty()) modelState.add("Title", one("عنوان الإعلان مطلوب"));
        if (start == null) modelState.add("PublishStartDate", one("تاريخ بداية النشر غير صحيح"));
        if (end == null) modelState.add("PublishEndDate", one("تاريخ نهاية النشر غير صحيح"));
        if (start != null && end != null && end.compareTo(start) < 0) modelState.add("EndTime", one("وقت النهاية قبل وقت البداية"));
        if (modelState.size() > 0) {
            JsonObject refused = new JsonObject();
            refused.addProperty("message", "The request is invalid.");
            refused.add("modelState", modelState);
            return Reply.status(400, refused);
        }
        String classRoom = request.param("ClassRoomId");
        long classRoomId = classRoom == null || classRoom.isEmpty() ? 0 : Long.parseLong(classRoom);
        JsonObject ad;
        synchronized (store) {
            if (update) {
                ad = store.first("ads", "id", request.param("Id"));
                if (ad == null || !Store.text(ad, "schoolId").equals(schoolId)) {
                    return Reply.status(404, AuthHandlers.envelope(false, "الإعلان غير موجود"));
                }
            } else {
                ad = new JsonObject();
                ad.addProperty("id", store.nextId("ads"));
                ad.addProperty("schoolId", schoolId);
                ad.addProperty("createdBy", request.userId());
                ad.add("likes", new JsonArray());
                ad.add("dislikes", new JsonArray());
                ad.add("attachments", new JsonArray());
                store.list("ads").add(ad);
            }
            ad.addProperty("classRoomId", classRoomId);
            ad.addProperty("title", title);
            ad.addProperty("description", request.param("Description") == null ? "" : request.param("Description"));
            ad.addProperty("publishStartDate", start);
            ad.addProperty("publishEndDate", end);
            JsonElement body = request.json();
            if (body != null && body.isJsonObject()) {
                if (body.getAsJsonObject().has("TargetGroup")) ad.add("targetGroup", body.getAsJsonObject().get("TargetGroup"));
                JsonArray attachments = ad.getAsJsonArray("attachments");
                for (String kind : new String[] {"files", "Links"}) {
                    if (!body.getAsJsonObject().has(kind)) continue;
                    for (JsonElement sent : body.getAsJsonObject().getAsJsonArray(kind)) {
                        JsonObject attachment = sent.getAsJsonObject().deepCopy();
                        long next = 1;
                        for (JsonElement a : attachments) next = Math.max(next, a.getAsJsonObject().get("id").getAsLong() + 1);
                        attachment.addProperty("id", next);
                        attachment.addProperty("createdDate", start);
                        attachments.add(attachment);
                    }
                }
            }
        }
        JsonObject reply = AuthHandlers.envelope(true, update ? "تم تعديل الإعلان بنجاح" : "تمت إضافة الإعلان بنجاح");
        reply.addProperty("success", true);
        reply.addProperty("message", Store.text(reply.getAsJsonObject("status"), "message"));
        reply.addProperty("id", ad.get("id").getAsLong());
        return Reply.ok(reply);
    }

    /** "yyyy-MM-ddTHH:mm:ss" from a day (yyyy-MM-dd) and a time (hh:mm a, 00:00 when absent); null when the day is not one. */
    static String stamp(String day, String time) {
        if (day == null || !day.matches("\\d{4}-\\d{2}-\\d{2}")) return null;
        if (time == null || time.isEmpty()) return day + "T00:00:00";
        try {
            java.time.LocalTime at = java.time.LocalTime.parse(time.trim().toUpperCase(java.util.Locale.US),
                    java.time.format.DateTimeFormatter.ofPattern("hh:mm a", java.util.Locale.US));
            return day + "T" + at + ":00";
        } catch (java.time.format.DateTimeParseException notATime) {
            return null;
        }
    }

    private static JsonArray one(String message) {
        JsonArray messages = new JsonArray();
        messages.add(message);
        return messages;
    }

    /** Removes one attachment (id) of an ad of the school; the poster of the ad or a principal may. */
    static Reply deleteAttachment(Request request) {
        Store store = request.store();
        String schoolId = request.path("schoolId");
        long id = Long.parseLong(request.path("id"));
        synchronized (store) {
            for (JsonObject ad : store.find("ads", a -> schoolId.equals(Store.text(a, "schoolId")))) {
                JsonArray attachments = ad.getAsJsonArray("attachments");
                for (int i = 0; i < attachments.size(); i++) {
                    if (attachments.get(i).getAsJsonObject().get("id").getAsLong() != id) continue;
                    if (!mayChange(request, ad)) return Reply.status(403, denied());
                    attachments.remove(i);
                    return Reply.ok(done("تم حذف المرفق"));
                }
            }
        }
        return Reply.status(404, refusal("المرفق غير موجود"));
    }

    /** Removes an ad (id) of the school; the poster of the ad or a principal may. */
    static Reply deleteAd(Request request) {
        Store store = request.store();
        String schoolId = request.path("schoolId");
        synchronized (store) {
            JsonObject ad = store.first("ads", "id", Store.dec(request.path("id")));
            if (ad == null || !schoolId.equals(Store.text(ad, "schoolId"))) return Reply.status(404, refusal("الإعلان غير موجود"));
            if (!mayChange(request, ad)) return Reply.status(403, denied());
            store.list("ads").remove(ad);
        }
        return Reply.ok(done("تم حذف الإعلان"));
    }

    private static boolean mayChange(Request request, JsonObject ad) {
        return ad.get("createdBy").getAsLong() == request.userId()
                || AuthHandlers.holdsRole(request.user(), "R0002", Store.text(ad, "schoolId"));
    }

    private static JsonObject done(String message) {
        JsonObject reply = AuthHandlers.envelope(true, message);
        reply.addProperty("success", true);
        reply.addProperty("message", message);
        return reply;
    }

    private static JsonObject refusal(String message) {
        JsonObject reply = AuthHandlers.envelope(false, message);
        reply.addProperty("success", false);
        reply.addProperty("message", message);
        return reply;
    }

    private static JsonObject denied() {
        return refusal("لا تملك صلاحية تعديل هذا الإعلان");
    }

    /**
     * Keeps the file of a multipart upload (an ad's, an event's or a student's answer's picture or
     * file) with the wall's uploads, where its download link finds it, and answers its stored path
     * under status.data.relativePath.
     */
    static Reply uploadAttachment(Request request) {
        String path = SchoolCommunityHandlers.keep(request);
        if (path == null) {
            return Reply.status(400, AuthHandlers.envelope(false, "لا يوجد ملف"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("relativePath", path);
        JsonObject status = Reply.status(true, "");
        status.add("data", data);
        JsonObject reply = new JsonObject();
        reply.add("status", status);
        return Reply.ok(reply);
    }
}
