package madrasati.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Messages (inbox, outbox, a message with its replies, replying, finding receivers, sending),
 * friends and friend requests, the school's advertisements, meetings, a student's awards and
 * report, and whether a school's grade book is open to its students.
 */
final class StudentSocialHandlers {
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /** Friend request codes the app sends (requestType) and keeps (requestStatus). */
    static final String SEND = "0";
    static final String AGREE = "1";
    static final String DISAGREE = "2";
    static final String CANCEL = "4";
    static final String DELETE = "5";

    private StudentSocialHandlers() {
    }

    static void register(Router router) {
        router.get("api/Communication/GetUserMessageInbox/{page_number}/{page_size}/{schoolId}", request -> box(request, true));
        router.get("api/Communication/GetUserMessageOutbox/{page_number}/{page_size}/{schoolId}", request -> box(request, false));
        router.get("api/Communication/GetInboxMessageDeatils/{Id}", StudentSocialHandlers::messageDetails);
        router.get("api/Communication/GetOutboxMessageDeatils/{Id}", StudentSocialHandlers::messageDetails);
        router.post("api/Communication/SendReplyMessage", StudentSocialHandlers::reply);
        router.post("api/Communication/NewSearchConcept", StudentSocialHandlers::searchReceivers);
        router.post("api/Communication/SaveMessage", StudentSocialHandlers::saveMessage);

        router.post("api/Social/Friends", StudentSocialHandlers::friends);
        router.post("api/Social/School/GetAllUsersToSendRequest", StudentSocialHandlers::usersToSendRequest);
        router.post("api/Social/GetFriendRequests", StudentSocialHandlers::friendRequests);
        router.post("api/Social/UpdateFriendRequest", StudentSocialHandlers::updateFriendRequest);

        router.post("api/Ads", StudentSocialHandlers::ads);

        router.post("api/Meeting/MyMeetingList", request -> meetings(request, true));
        router.post("api/Meeting/RegisteredList", request -> meetings(request, false));

        router.get("api/Student/GetTeacherActions/{Id}/{SchoolId}", StudentSocialHandlers::teacherActions);
        router.post("api/StudentsReports/GetStudentReport", StudentSocialHandlers::studentReport);
        router.post("api/GradeBook/IsApproved", StudentSocialHandlers::gradeBookApproved);
    }

    static String now() {
        return LocalDateTime.now().withNano(0).format(STAMP);
    }

    /** A message time as the inbox rows parse it: with milliseconds (".000" when the store has none). */
    static String millis(String stamp) {
        return stamp.length() == 19 ? stamp + ".000" : stamp;
    }

    static String name(Store store, long userId) {
        return Store.text(store.user(userId), "fullName");
    }

    // ---- messages ----

    /** One page of the signed-in user's received (inbox) or sent (outbox) messages, newest first. */
    static Reply box(Request request, boolean inbox) {
        Store store = request.store();
        long me = request.userId();
        int page = Math.max(1, Integer.parseInt(request.path("page_number")));
        int size = Math.max(1, Integer.parseInt(request.path("page_size")));
        List<JsonObject> messages = store.find("messages", m -> inbox
                ? Store.contains(m.getAsJsonArray("receiverIds"), me) : m.get("senderId").getAsLong() == me);
        messages.sort(Comparator.comparing((JsonObject m) -> Store.text(m, "date")).reversed());
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(messages.size(), page * size); i++) {
            JsonObject message = messages.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("id", message.get("id").getAsLong());
            item.addProperty("subject", Store.text(message, "subject"));
            item.addProperty("senderName", inbox ? name(store, message.get("senderId").getAsLong()) : receivers(store, message));
            item.addProperty("date", millis(Store.text(message, "date")));
            item.addProperty("isRead", !inbox || Store.contains(message.getAsJsonArray("readBy"), me));
            list.add(item);
        }
        JsonObject status = Reply.status(true, "");
        status.add("list", list);
        JsonObject reply = new JsonObject();
        reply.add("status", status);
        return Reply.ok(reply);
    }

    static String receivers(Store store, JsonObject message) {
        StringBuilder names = new StringBuilder();
        for (JsonElement id : message.getAsJsonArray("receiverIds")) {
            if (names.length() > 0) names.append("، ");
            names.append(name(store, id.getAsLong()));
        }
        return names.toString();
    }

    /** A message the signed-in user sent or received, or null. */
    static JsonObject visibleMessage(Request request, String id) {
        JsonObject message = request.store().first("messages", "id", id);
        if (message == null) return null;
        long me = request.userId();
        return message.get("senderId").getAsLong() == me || Store.contains(message.getAsJsonArray("receiverIds"), me)
                ? message : null;
    }

    /** A message with its replies; opening a received message marks it read. */
    static Reply messageDetails(Request request) {
        Store store = request.store();
        synchronized (store) {
            JsonObject message = visibleMessage(request, request.path("Id"));
            if (message == null) {
                JsonObject missing = new JsonObject();
                missing.add("status", Reply.status(false, "الرسالة غير موجودة"));
                return Reply.status(404, missing);
            }
            long me = request.userId();
            if (!Store.contains(message.getAsJsonArray("readBy"), me) && message.get("senderId").getAsLong() != me) {
                message.getAsJsonArray("readBy").add(me);
            }
            JsonArray replays = new JsonArray();
            for (JsonElement element : message.getAsJsonArray("replies")) {
                JsonObject reply = element.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("replay", Store.text(reply, "body"));
                item.addProperty("sendDate", Store.text(reply, "date"));
                replays.add(item);
            }
            JsonObject result = new JsonObject();
            result.addProperty("id", message.get("id").getAsLong());
            result.addProperty("senderName", name(store, message.get("senderId").getAsLong()));
            result.addProperty("receiveName", receivers(store, message));
            result.addProperty("body", Store.text(message, "body"));
            result.addProperty("date", Store.text(message, "date"));
            result.addProperty("dateString", Store.text(message, "date").replace('T', ' '));
            result.addProperty("rightMessage", message.get("senderId").getAsLong() == me);
            result.add("replays", replays);
            JsonObject status = Reply.status(true, "");
            status.add("result", result);
            JsonObject reply = new JsonObject();
            reply.add("status", status);
            return Reply.ok(reply);
        }
    }

    /** Adds a reply (answerBody) to a message (id) the signed-in user sent or received. */
    static Reply reply(Request request) {
        Store store = request.store();
        String body = String.valueOf(request.param("answerBody")).trim();
        JsonObject reply = new JsonObject();
        synchronized (store) {
            JsonObject message = visibleMessage(request, request.param("id"));
            if (message == null || body.isEmpty() || "null".equals(body)) {
                reply.add("status", Reply.status(false, message == null ? "الرسالة غير موجودة" : "الرجاء كتابة الرد"));
                return Reply.ok(reply);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("senderId", request.userId());
            answer.addProperty("body", body);
            answer.addProperty("date", now());
            message.getAsJsonArray("replies").add(answer);
        }
        reply.add("status", Reply.status(true, ""));
        return Reply.ok(reply);
    }

    /** The users of the school (SchoolId) whose name holds SearchName, other than the signed-in user. */
    static Reply searchReceivers(Request request) {
        Store store = request.store();
        String schoolId = request.param("SchoolId");
        String search = request.param("SearchName") == null ? "" : request.param("SearchName").trim();
        JsonArray list = new JsonArray();
        for (JsonObject user : store.find("users", u -> u.get("id").getAsLong() != request.userId())) {
            String roles = "";
            for (JsonElement role : user.getAsJsonArray("roles")) {
                if (schoolId != null && schoolId.equals(Store.text(role.getAsJsonObject(), "schoolId"))) {
                    roles = AuthHandlers.ROLE_NAMES.getOrDefault(Store.text(role.getAsJsonObject(), "code"), "");
                }
            }
            if (roles.isEmpty() || !Store.text(user, "fullName").contains(search)) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", user.get("id").getAsLong());
            item.addProperty("userIdEnc", Store.enc(user.get("id").getAsLong()));
            item.addProperty("fullName", Store.text(user, "fullName"));
            item.addProperty("schoolUserRoles", roles);
            list.add(item);
        }
        JsonObject status = new JsonObject();
        status.addProperty("success", true);
        status.add("list", list);
        JsonObject reply = new JsonObject();
        reply.add("status", status);
        return Reply.ok(reply);
    }

    /** Keeps a new message (Subject, Body, ToUsers) from the signed-in user; it shows in their outbox and each receiver's inbox. */
    static Reply saveMessage(Request request) {
        Store store = request.store();
        JsonObject posted = request.json() != null && request.json().isJsonObject() ? request.json().getAsJsonObject() : new JsonObject();
        JsonArray to = posted.has("ToUsers") ? posted.getAsJsonArray("ToUsers") : new JsonArray();
        String subject = Store.text(posted, "Subject").trim();
        if (to.size() == 0) return Reply.ok(Reply.baseResponse(false, "الرجاء اختيار المرسل إليهم"));
        if (subject.isEmpty()) return Reply.ok(Reply.baseResponse(false, "الرجاء إدخال عنوان الرسالة"));
        JsonArray receivers = new JsonArray();
        for (JsonElement id : to) {
            if (store.user(id.getAsLong()) == null) return Reply.ok(Reply.baseResponse(false, "مستخدم غير موجود"));
            receivers.add(id.getAsLong());
        }
        synchronized (store) {
            JsonObject message = new JsonObject();
            message.addProperty("id", store.nextId("messages"));
            message.addProperty("senderId", request.userId());
            message.add("receiverIds", receivers);
            message.addProperty("subject", subject);
            message.addProperty("body", Store.text(posted, "Body"));
            message.addProperty("date", now());
            message.add("readBy", new JsonArray());
            message.add("replies", new JsonArray());
            store.list("messages").add(message);
        }
        return Reply.ok(Reply.baseResponse(true, ""));
    }

    // ---- friends ----

    /** The friendship record between two users, or null. */
    static JsonObject friendship(Store store, long one, long other) {
        for (JsonObject f : store.find("friendships", f -> (f.get("requesterId").getAsLong() == one && f.get("receiverId").getAsLong() == other)
                || (f.get("requesterId").getAsLong() == other && f.get("receiverId").getAsLong() == one))) {
            return f;
        }
        return null;
    }

    static JsonObject person(Store store, JsonObject user, String schoolId) {
        JsonObject item = new JsonObject();
        item.addProperty("id", user.get("id").getAsLong());
        item.addProperty("fullName", Store.text(user, "fullName"));
        if (user.has("imagePath")) item.addProperty("imagePath", Store.text(user, "imagePath"));
        String role = "";
        for (JsonElement r : user.getAsJsonArray("roles")) {
            if (schoolId == null || schoolId.equals(Store.text(r.getAsJsonObject(), "schoolId"))) {
                role = AuthHandlers.ROLE_NAMES.getOrDefault(Store.text(r.getAsJsonObject(), "code"), role);
            }
        }
        item.addProperty("roleName", role);
        return item;
    }

    static JsonObject page(JsonArray list, int page, int total) {
        return page(list, page, 20, total);
    }

    static JsonObject page(JsonArray list, int page, int size, int total) {
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) rows.add(list.get(i));
        JsonObject results = new JsonObject();
        results.add("list", rows);
        results.add("pagingInfo", Reply.pagingInfo(page, size, total));
        JsonObject reply = AuthHandlers.envelope(true, "");
        reply.add("results", results);
        return reply;
    }

    static int pageNumber(Request request) {
        String page = request.param("pageNumber");
        return page == null ? 1 : Math.max(1, Integer.parseInt(page));
    }

    static long viewer(Request request) {
        return request.param("UId") != null && !request.param("UId").isEmpty() ? Long.parseLong(request.param("UId")) : request.userId();
    }

    /** The accepted friends of the signed-in user (or a parent's child, UId) whose name holds searchInput. */
    static Reply friends(Request request) {
        Store store = request.store();
        long me = viewer(request);
        String search = request.param("searchInput") == null ? "" : request.param("searchInput");
        JsonArray list = new JsonArray();
        for (JsonObject f : store.find("friendships", f -> AGREE.equals(Store.text(f, "status"))
                && (f.get("requesterId").getAsLong() == me || f.get("receiverId").getAsLong() == me))) {
            long other = f.get("requesterId").getAsLong() == me ? f.get("receiverId").getAsLong() : f.get("requesterId").getAsLong();
            JsonObject user = store.user(other);
            if (Store.text(user, "fullName").contains(search)) list.add(person(store, user, request.param("schoolId")));
        }
        return Reply.ok(page(list, pageNumber(request), list.size()));
    }

    /** The users of the school who are not yet friends, each with "0" when a request of the user's waits. */
    static Reply usersToSendRequest(Request request) {
        Store store = request.store();
        long me = request.userId();
        String schoolId = request.param("schoolId");
        JsonArray list = new JsonArray();
        for (JsonObject user : store.find("users", u -> u.get("id").getAsLong() != me && AuthHandlers.holdsRole(u, "R0004", schoolId))) {
            JsonObject f = friendship(store, me, user.get("id").getAsLong());
            if (f != null && AGREE.equals(Store.text(f, "status"))) continue;
            JsonObject item = person(store, user, schoolId);
            boolean waiting = f != null && SEND.equals(Store.text(f, "status")) && f.get("requesterId").getAsLong() == me;
            item.addProperty("requestStatus", waiting ? SEND : CANCEL);
            if (f != null) item.addProperty("date", millis(Store.text(f, "date")));
            list.add(item);
        }
        return Reply.ok(page(list, pageNumber(request), list.size()));
    }

    /** The requests other users sent to the signed-in user that wait for an answer. */
    static Reply friendRequests(Request request) {
        Store store = request.store();
        long me = request.userId();
        JsonArray list = new JsonArray();
        for (JsonObject f : store.find("friendships", f -> f.get("receiverId").getAsLong() == me && SEND.equals(Store.text(f, "status")))) {
            JsonObject item = person(store, store.user(f.get("requesterId").getAsLong()), request.param("schoolId"));
            item.addProperty("requestStatus", SEND);
            item.addProperty("date", millis(Store.text(f, "date")));
            list.add(item);
        }
        return Reply.ok(page(list, pageNumber(request), list.size()));
    }

    /**
     * requestType 0 sends a request to friendId, 4 withdraws it, 1 and 2 accept or refuse friendId's
     * request, 5 ends a friendship.
     */
    static Reply updateFriendRequest(Request request) {
        Store store = request.store();
        long me = request.userId();
        long other = Long.parseLong(request.param("friendId"));
        String type = String.valueOf(request.param("requestType"));
        if (store.user(other) == null || other == me) return Reply.status(404, AuthHandlers.envelope(false, "المستخدم غير موجود"));
        synchronized (store) {
            JsonObject f = friendship(store, me, other);
            switch (type) {
                case SEND:
                    if (f != null) return Reply.ok(AuthHandlers.envelope(false, "يوجد طلب صداقة أو صداقة قائمة"));
                    f = new JsonObject();
                    f.addProperty("id", store.nextId("friendships"));
                    f.addProperty("requesterId", me);
                    f.addProperty("receiverId", other);
                    f.addProperty("status", SEND);
                    f.addProperty("date", now());
                    store.list("friendships").add(f);
                    return Reply.ok(AuthHandlers.envelope(true, "تم إرسال طلب الصداقة"));
                case CANCEL:
                    if (f == null || !SEND.equals(Store.text(f, "status")) || f.get("requesterId").getAsLong() != me) {
                        return Reply.ok(AuthHandlers.envelope(false, "لا يوجد طلب لإلغائه"));
                    }
                    store.list("friendships").remove(f);
                    return Reply.ok(AuthHandlers.envelope(true, "تم إلغاء الطلب"));
                case AGREE:
                case DISAGREE:
                    if (f == null || !SEND.equals(Store.text(f, "status")) || f.get("receiverId").getAsLong() != me) {
                        return Reply.ok(AuthHandlers.envelope(false, "لا يوجد طلب صداقة من هذا المستخدم"));
                    }
                    if (AGREE.equals(type)) {
                        f.addProperty("status", AGREE);
                    } else {
                        store.list("friendships").remove(f);
                    }
                    return Reply.ok(AuthHandlers.envelope(true, AGREE.equals(type) ? "تم قبول الطلب" : "تم رفض الطلب"));
                case DELETE:
                    if (f == null || !AGREE.equals(Store.text(f, "status"))) return Reply.ok(AuthHandlers.envelope(false, "ليس صديقاً"));
                    store.list("friendships").remove(f);
                    return Reply.ok(AuthHandlers.envelope(true, "تم حذف الصديق"));
                default:
                    return Reply.status(400, AuthHandlers.envelope(false, "نوع الطلب غير معروف"));
            }
        }
    }

    // ---- advertisements ----

    /** The school's (SchoolId) ads that the user, or the parent's child (UId), may see: school-wide ones and their class rooms'. */
    static Reply ads(Request request) {
        JsonObject results = new JsonObject();
        results.add("list", adsFor(request, request.store().user(viewer(request)), request.param("SchoolId"), -1));
        JsonObject reply = AuthHandlers.envelope(true, "");
        reply.add("results", results);
        return Reply.ok(reply);
    }

    /**
     * The school's ads that the user (who) may see, all or one class room's (classRoomId above 0),
     * as the ad lists show them to the signed-in user.
     */
    static JsonArray adsFor(Request request, JsonObject who, String schoolId, long classRoomId) {
        Store store = request.store();
        List<JsonObject> rooms = StudentScheduleHandlers.classRoomsOf(store, who, schoolId);
        long me = request.userId();
        JsonArray list = new JsonArray();
        for (JsonObject ad : store.find("ads", a -> schoolId != null && schoolId.equals(Store.text(a, "schoolId")))) {
            long adRoomId = ad.get("classRoomId").getAsLong();
            JsonObject room = null;
            for (JsonObject r : rooms) {
                if (r.get("id").getAsLong() == adRoomId) room = r;
            }
            if (adRoomId > 0 && room == null || classRoomId > 0 && adRoomId != classRoomId) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", Store.text(ad, "id"));
            item.addProperty("idEnc", Store.enc(Store.text(ad, "id")));
            item.addProperty("title", Store.text(ad, "title"));
            item.addProperty("description", Store.text(ad, "description"));
            item.addProperty("classRoomId", adRoomId);
            item.addProperty("classroomName", Store.text(room, "name"));
            item.addProperty("fullName", name(store, ad.get("createdBy").getAsLong()));
            item.addProperty("publishStartDate", Store.text(ad, "publishStartDate"));
            item.addProperty("publishEndDate", Store.text(ad, "publishEndDate"));
            item.addProperty("likeCount", String.valueOf(ad.getAsJsonArray("likes").size()));
            item.addProperty("disLikeCount", String.valueOf(ad.getAsJsonArray("dislikes").size()));
            item.addProperty("isUserLiked", String.valueOf(Store.contains(ad.getAsJsonArray("likes"), me)));
            item.addProperty("isUserDisLiked", String.valueOf(Store.contains(ad.getAsJsonArray("dislikes"), me)));
            item.add("adsAttachments", ad.getAsJsonArray("attachments"));
            list.add(item);
        }
        return list;
    }

    // ---- meetings ----

    /** One page (PageNumber, PageSize) of the meetings the user presents (mine) or is registered in, of the school (SchoolId). */
    static Reply meetings(Request request, boolean mine) {
        return meetings(request, mine, meeting -> true);
    }

    /** As meetings(request, mine), of the meetings the filter keeps. */
    static Reply meetings(Request request, boolean mine, Predicate<JsonObject> wanted) {
        Store store = request.store();
        long me = viewer(request);
        String schoolId = request.param("SchoolId");
        JsonArray list = new JsonArray();
        for (JsonObject meeting : store.find("meetings", m -> (schoolId == null || schoolId.equals(Store.text(m, "schoolId")))
                && (mine ? m.get("presenterId").getAsLong() == me : Store.contains(m.getAsJsonArray("registeredIds"), me)) && wanted.test(m))) {
            list.add(meeting(store, meeting));
        }
        String size = request.param("PageSize");
        return Reply.ok(page(list, pageNumber(request), size == null ? 20 : Math.max(1, Integer.parseInt(size)), list.size()));
    }

    /** A meeting as the app's meeting rows read it (RegisteredMeetingsList). */
    static JsonObject meeting(Store store, JsonObject meeting) {
        JsonObject item = new JsonObject();
        item.addProperty("id", meeting.get("id").getAsLong());
        item.addProperty("title", Store.text(meeting, "title"));
        item.addProperty("description", Store.text(meeting, "description"));
        item.addProperty("startDate", Store.text(meeting, "startDate"));
        item.addProperty("endDate", Store.text(meeting, "endDate"));
        item.addProperty("duration", meeting.get("duration").getAsInt());
        item.addProperty("presenterId", meeting.get("presenterId").getAsLong());
        item.addProperty("presenterName", name(store, meeting.get("presenterId").getAsLong()));
        item.addProperty("presenterUrl", Store.text(meeting, "joinUrl") + "?presenter=1");
        item.addProperty("team_JoinUrl", Store.text(meeting, "joinUrl"));
        return item;
    }

    // ---- awards and report ----

    /** The likes, dislikes and stars teachers gave the student (Id, plain or _Enc) in the school. */
    static Reply teacherActions(Request request) {
        Store store = request.store();
        String studentId = Store.dec(request.path("Id"));
        String schoolId = Store.dec(request.path("SchoolId"));
        JsonObject student = store.user(Long.parseLong(studentId));
        if (student == null || !HomeHandlers.maySee(request.user(), student, schoolId)) {
            return Reply.status(403, AuthHandlers.envelope(false, "لا تملك صلاحية عرض بيانات هذا الطالب"));
        }
        int likes = 0;
        int dislikes = 0;
        int stars = 0;
        for (JsonObject action : store.find("teacherActions", a -> studentId.equals(Store.text(a, "studentId")) && schoolId.equals(Store.text(a, "schoolId")))) {
            String type = Store.text(action, "type");
            if ("like".equals(type)) likes++;
            if ("dislike".equals(type)) dislikes++;
            if ("star".equals(type)) stars++;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("likes", likes);
        reply.addProperty("dislikes", dislikes);
        reply.addProperty("stars", stars);
        return Reply.ok(reply);
    }

    /** 1 plus the number of students of the group whose points are higher. */
    static int rank(List<JsonObject> students, int points) {
        int rank = 1;
        for (JsonObject other : students) {
            if ((other.has("points") ? other.get("points").getAsInt() : 0) > points) rank++;
        }
        return rank;
    }

    /**
     * The student's (StudentId) order by points in the class room, the school and all schools, and
     * the student's progress in the subject (subjectId, 0 for all) from the grade book: the share of
     * the assignments', exams', attendance's and lessons' marks the student got, in percent.
     */
    static Reply studentReport(Request request) {
        Store store = request.store();
        String schoolId = request.param("schoolId");
        JsonObject student = store.user(Long.parseLong(request.param("StudentId")));
        if (student == null || !AuthHandlers.holdsRole(student, "R0004", schoolId) || !HomeHandlers.maySee(request.user(), student, schoolId)) {
            return Reply.status(403, Reply.baseResponse(false, "لا تملك صلاحية عرض تقرير هذا الطالب"));
        }
        int points = student.has("points") ? student.get("points").getAsInt() : 0;
        List<JsonObject> all = store.find("users", u -> AuthHandlers.holdsRole(u, "R0004", null));
        List<JsonObject> school = store.find("users", u -> AuthHandlers.holdsRole(u, "R0004", schoolId));
        List<JsonObject> classroom = new java.util.ArrayList<>();
        for (JsonObject room : StudentScheduleHandlers.classRoomsOf(store, student, schoolId)) {
            for (JsonElement id : room.getAsJsonArray("studentIds")) classroom.add(store.user(id.getAsLong()));
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", student.get("id").getAsLong());
        order.addProperty("orderNumberInClassroom", rank(classroom, points));
        order.addProperty("orderNumberInSchool", rank(school, points));
        order.addProperty("orderNumberInSchools", rank(all, points));
        String subjectId = request.param("subjectId");
        String[] marks = {"assignment", "exams", "attendance", "lessons"};
        String[] totals = {"totalAssignment", "totalExams", "totalAttendance", "totalLessons"};
        String[] shares = {"assignmentDegreePercentage", "examDegreePercentage", "concurrentLessonPercentage", "defaultTracksGoalProgress"};
        double[] got = new double[4];
        double[] total = new double[4];
        for (JsonObject row : store.find("gradeBook", g -> g.get("studentId").getAsLong() == student.get("id").getAsLong()
                && schoolId.equals(Store.text(g, "schoolId")) && (subjectId == null || "0".equals(subjectId) || subjectId.equals(Store.text(g, "subjectId"))))) {
            for (int i = 0; i < marks.length; i++) {
                got[i] += row.get(marks[i]).getAsDouble();
                total[i] += row.get(totals[i]).getAsDouble();
            }
        }
        JsonObject subject = new JsonObject();
        subject.addProperty("id", student.get("id").getAsLong());
        for (int i = 0; i < shares.length; i++) subject.addProperty(shares[i], total[i] == 0 ? 0 : 100 * got[i] / total[i]);
        JsonObject results = new JsonObject();
        results.add("orderInSubject", subject);
        results.add("orderInClassroom", order);
        results.add("orderInSchool", order);
        results.add("orderInSchools", order);
        JsonObject reply = Reply.baseResponse(true, "");
        reply.add("results", results);
        return Reply.ok(reply);
    }

    /** Whether the grade book of the school (SchoolId) is approved for its students and their parents to see, as {isApproved, status}. */
    static Reply gradeBookApproved(Request request) {
        JsonObject approval = request.store().first("gradeBookApprovals", "schoolId", request.param("SchoolId"));
        JsonObject reply = AuthHandlers.envelope(true, "");
        reply.addProperty("isApproved", approval != null && approval.get("approved").getAsBoolean());
        return Reply.ok(reply);
    }
}
