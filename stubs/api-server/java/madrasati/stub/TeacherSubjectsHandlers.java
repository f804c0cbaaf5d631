/*
 * Registers handlers on the router for teacher report, degree record, reward, track and
 * lesson-feedback routes; each builds its JSON reply from collections in the request's store.
 * Students come from the teacher's class rooms, or for a principal from the rooms holding a course
 * of the subject, as copies tagged with their room's name and id. Handlers then filter them, map
 * them to rows and cut 20-row pages with paged. addAction and saveFeedback append to
 * teacherActions and lessonFeedbacks, then read the store again for the new total or thread.
 */
package madrasati.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * The teacher's subject screens: the subject's student report and statistics, the students'
 * degree record, the teacher's tracks with their lesson contents, students and related lessons
 * and goals, the teacher's students with their stars, likes and dislikes, and the lesson
 * feedback thread of a lecture. Students are those of the teacher's class rooms (classRooms).
 */
final class TeacherSubjectsHandlers {
    static final int PAGE_SIZE = 20;

    private TeacherSubjectsHandlers() {
    }

    static void register(Router router) {
        router.post("api/TeacherReports/GetStudentReport", TeacherSubjectsHandlers::studentReport);
        router.post("api/TeacherReports/GetConcurentLessonsStudentReport", TeacherSubjectsHandlers::studentReport);
        router.post("api/StudentsDegree/List", TeacherSubjectsHandlers::degrees);
        router.post("api/StudentsDegree/Status", TeacherSubjectsHandlers::degreeStatus);
        router.post("api/StudentsDegree/StudentsRewards", TeacherSubjectsHandlers::rewards);
        router.post("api/StudentsDegree/AddStudentAction", TeacherSubjectsHandlers::addAction);
        router.post("api/Tracks/TeacherTracks", TeacherSubjectsHandlers::tracks);
        router.post("api/Tracks/TrackLessonContents", TeacherSubjectsHandlers::trackContents);
        router.post("api/Tracks/TrackStudents", TeacherSubjectsHandlers::trackStudents);
        router.post("api/Tracks/RelatedLessonsandGoals", TeacherSubjectsHandlers::relatedLessons);
        router.get("api/PrepareLesson/GetLectureClassFeedbackList", TeacherSubjectsHandlers::feedbackList);
        router.get("api/PrepareLesson/GetLectureClassFeedback", TeacherSubjectsHandlers::feedbackList);
        router.post("api/PrepareLesson/SaveLessonFeedBack", TeacherSubjectsHandlers::saveFeedback);
    }

    /** The students of the signed-in teacher's class rooms in the school, with their class room name. */
    static List<JsonObject> students(Request request, String schoolId) {
        Store store = request.store();
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject room : TeacherClassesHandlers.teacherRooms(request, schoolId)) {
            addStudents(store, room, result);
        }
        return result;
    }

    /** Adds the class room's students to the list, each a copy with its class room's name and id. */
    private static void addStudents(Store store, JsonObject room, List<JsonObject> result) {
        for (JsonElement id : room.getAsJsonArray("studentIds")) {
            JsonObject student = store.user(id.getAsLong());
            if (student == null) continue;
            JsonObject copy = student.deepCopy();
            copy.addProperty("classroomName", Store.text(room, "name"));
            copy.addProperty("classRoomId", room.get("id").getAsInt());
            result.add(copy);
        }
    }

    static String school(Request request) {
        String schoolId = request.param("SchoolId");
        return schoolId == null ? request.param("schoolId") : schoolId;
    }

    static int page(Request request) {
        String page = request.param("PageNumber");
        if (page == null) page = request.param("pageNumber");
        return page == null || page.isEmpty() ? 1 : Math.max(1, Integer.parseInt(page));
    }

    static JsonObject paged(List<JsonObject> items, int page) {
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(items.size(), page * PAGE_SIZE); i++) list.add(items.get(i));
        JsonObject pagingInfo = new JsonObject();
        pagingInfo.addProperty("pageNumber", page);
        pagingInfo.addProperty("pageSize", PAGE_SIZE);
        pagingInfo.addProperty("totalItems", items.size());
        pagingInfo.addProperty("totalPages", (items.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonObject results = new JsonObject();
        results.add("list", list);
        results.add("pagingInfo", pagingInfo);
        return results;
    }

    static int count(Store store, String list, long studentId, String school) {
        return store.find(list, i -> school.equals(Store.text(i, "schoolId")) && i.has("answers")
                && i.getAsJsonObject("answers").has(String.valueOf(studentId))).size();
    }

    /** The students of the school's class rooms that hold a course of the subject, with their class room name. */
    static List<JsonObject> subjectStudents(Request request, String schoolId, String subjectId) {
        Store store = request.store();
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject room : store.find("classRooms", r -> schoolId.equals(Store.text(r, "schoolId")))) {
            if (store.find("teacherCourses", c -> schoolId.equals(Store.text(c, "schoolId")) && Store.text(c, "subjectId").equals(subjectId)
                    && Store.text(c, "classRoomId").equals(Store.text(room, "id"))).isEmpty()) continue;
            addStudents(store, room, result);
        }
        return result;
    }

    /**
     * The subject's students (SchoolId, SubjectId) with what they have done: each student's
     * assignments and exams of the school, their share of all, and the teacher's tracks progress.
     * A teacher gets the students of the own class rooms, the school's principal those of the
     * class rooms that hold the subject.
     */
    static Reply studentReport(Request request) {
        Store store = request.store();
        String schoolId = school(request);
        boolean principal = schoolId != null && AuthHandlers.holdsRole(request.user(), "R0002", schoolId);
        if (schoolId == null || !principal && !AuthHandlers.holdsRole(request.user(), "R0003", schoolId)) {
            return Reply.status(403, TeacherClassesHandlers.statusReply(false, "لست معلما في هذه المدرسة"));
        }
        int assignments = store.find("assignments", a -> schoolId.equals(Store.text(a, "schoolId"))).size();
        int exams = store.find("exams", e -> schoolId.equals(Store.text(e, "schoolId"))).size();
        List<JsonObject> rows = new ArrayList<>();
        JsonArray statistics = new JsonArray();
        int order = 0;
        for (JsonObject student : principal ? subjectStudents(request, schoolId, request.param("SubjectId")) : students(request, schoolId)) {
            long id = student.get("id").getAsLong();
            int doneAssignments = count(store, "assignments", id, schoolId);
            int doneExams = count(store, "exams", id, schoolId);
            JsonObject row = new JsonObject();
            row.addProperty("studentId", id);
            row.addProperty("fullName", Store.text(student, "fullName"));
            row.addProperty("genderId", student.has("genderId") ? student.get("genderId").getAsInt() : 1);
            row.addProperty("orderNumber", ++order);
            row.addProperty("assignmentCount", doneAssignments);
            row.addProperty("assignmentDegreePercentage", assignments == 0 ? 0 : 100 * doneAssignments / assignments);
            row.addProperty("examCount", doneExams);
            row.addProperty("examDegreePercentage", exams == 0 ? 0 : 100 * doneExams / exams);
            row.addProperty("concurrentLessonCount", 0);
            row.addProperty("concurrentLessonPercentage", 0);
            row.addProperty("downloadSubjectPercentage", 0);
            row.addProperty("defaultTracksGoalProgress", student.has("points") ? student.get("points").getAsInt() : 0);
            rows.add(row);
            JsonObject stat = new JsonObject();
            stat.addProperty("studentId", id);
            stat.addProperty("studentName", Store.text(student, "fullName"));
            stat.addProperty("genderId", row.get("genderId").getAsInt());
            stat.addProperty("countView", doneAssignments + doneExams);
            stat.addProperty("allCount", assignments + exams);
            stat.addProperty("percentage", assignments + exams == 0 ? 0 : 100 * (doneAssignments + doneExams) / (assignments + exams));
            statistics.add(stat);
        }
        JsonObject results = paged(rows, page(request));
        results.add("studentStatisticsList", statistics);
        JsonObject reply = TeacherClassesHandlers.statusReply(true, "");
        reply.add("results", results);
        return Reply.ok(reply);
    }

    /** The degree record of the teacher's students (gradeBook entries of the school), open for entry, a page (PageNumber) at a time. */
    static Reply degrees(Request request) {
        Store store = request.store();
        String schoolId = school(request);
        String search = request.param("SearchName");
        List<JsonObject> grades = new ArrayList<>();
        for (JsonObject student : students(request, schoolId)) {
            if (search != null && !search.isEmpty() && !Store.text(student, "fullName").contains(search)) continue;
            JsonObject grade = new JsonObject();
            grade.addProperty("id", student.get("id").getAsLong());
            grade.addProperty("studentId", student.get("id").getAsLong());
            grade.addProperty("studentName", Store.text(student, "fullName"));
            grade.addProperty("classroomName", Store.text(student, "classroomName"));
            grade.addProperty("classRoomId", student.get("classRoomId").getAsInt());
            int points = student.has("points") ? student.get("points").getAsInt() : 0;
            grade.addProperty("degree", points);
            grade.addProperty("totalDegree", 100);
            grade.addProperty("degreePercentage", points);
            grades.add(grade);
        }
        JsonObject settings = new JsonObject();
        settings.addProperty("assignments", 10);
        settings.addProperty("exams", 40);
        settings.addProperty("attendance", 10);
        settings.addProperty("lessons", 20);
        settings.addProperty("project", 20);
        settings.addProperty("totalDegree", 100);
        JsonObject model = new JsonObject();
        model.add("degreeSettings", settings);
        model.add("grades", paged(grades, page(request)).get("list"));
        JsonObject reply = TeacherClassesHandlers.statusReply(true, "");
        reply.add("model", model);
        reply.addProperty("isApproved", true);
        return Reply.ok(reply);
    }

    /** Whether the degree record may be entered: open to the teachers and principal of the school. */
    static Reply degreeStatus(Request request) {
        String schoolId = school(request);
        boolean staff = schoolId != null && (AuthHandlers.holdsRole(request.user(), "R0003", schoolId) || AuthHandlers.holdsRole(request.user(), "R0002", schoolId));
        JsonObject reply = TeacherClassesHandlers.statusReply(staff, staff ? "" : "سجل درجات الطلاب غير متاح الان");
        reply.addProperty("isApproved", staff);
        return Reply.ok(reply);
    }

    static final String[] ACTIONS = {"", "star", "like", "dislike"};

    static int actions(Store store, long studentId, String schoolId, String type) {
        return store.find("teacherActions", a -> Store.text(a, "studentId").equals(String.valueOf(studentId))
                && schoolId.equals(Store.text(a, "schoolId")) && type.equals(Store.text(a, "type"))).size();
    }

    /** The teacher's students (filtered by SearchName and ClassRoomId) with their stars, likes and dislikes. */
    static Reply rewards(Request request) {
        Store store = request.store();
        String schoolId = school(request);
        String search = request.param("SearchName");
        String room = request.param("ClassRoomId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject student : students(request, schoolId)) {
            if (search != null && !search.isEmpty() && !Store.text(student, "fullName").contains(search)) continue;
            if (room != null && !room.isEmpty() && !room.equals("-1") && !room.equals(Store.text(student, "classRoomId"))) continue;
            long id = student.get("id").getAsLong();
            JsonObject row = new JsonObject();
            row.addProperty("studId", id);
            row.addProperty("fullName", Store.text(student, "fullName"));
            row.addProperty("classroomName", Store.text(student, "classroomName"));
            row.addProperty("genderId", student.has("genderId") ? student.get("genderId").getAsInt() : 1);
            row.addProperty("schoolId", Integer.parseInt(schoolId));
            row.addProperty("starsCount", actions(store, id, schoolId, "star"));
            row.addProperty("likesCount", actions(store, id, schoolId, "like"));
            row.addProperty("dislikesCount", actions(store, id, schoolId, "dislike"));
            rows.add(row);
        }
        JsonObject reply = TeacherClassesHandlers.statusReply(true, "");
        JsonObject list = new JsonObject();
        list.add("list", paged(rows, page(request)).getAsJsonArray("list"));
        reply.add("studentlist", list);
        return Reply.ok(reply);
    }

    /** Gives the student Id a star (ItemType 1), like (2) or dislike (3); answers the student's new total of it. */
    static Reply addAction(Request request) {
        Store store = request.store();
        String schoolId = school(request);
        String studentId = request.param("Id");
        String typeText = request.param("ItemType");
        int type = typeText == null ? 0 : Integer.parseInt(typeText);
        boolean mine = false;
        for (JsonObject student : students(request, schoolId)) mine |= Store.text(student, "id").equals(studentId);
        if (!mine || type < 1 || type > 3) {
            return Reply.status(400, TeacherClassesHandlers.statusReply(false, "لا يمكن تنفيذ الإجراء"));
        }
        JsonObject action = new JsonObject();
        action.addProperty("studentId", studentId);
        action.addProperty("schoolId", schoolId);
        action.addProperty("teacherId", request.userId());
        action.addProperty("type", ACTIONS[type]);
        store.list("teacherActions").add(action);
        JsonObject reply = TeacherClassesHandlers.statusReply(true, "");
        reply.addProperty("total", actions(store, Long.parseLong(studentId), schoolId, ACTIONS[type]));
        return Reply.ok(reply);
    }

    /** The school's tracks of the subject (schoolId, subjectId), paged. */
    static Reply tracks(Request request) {
        Store store = request.store();
        String schoolId = school(request);
        String subjectId = request.param("subjectId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject track : store.find("tracks", t -> schoolId != null && schoolId.equals(Store.text(t, "schoolId"))
                && (subjectId == null || subjectId.equals(Store.text(t, "subjectId"))))) {
            JsonObject row = track.deepCopy();
            row.remove("lessons");
            row.addProperty("counts", track.has("lessons") ? track.getAsJsonArray("lessons").size() : 0);
            rows.add(row);
        }
        JsonObject reply = TeacherClassesHandlers.statusReply(true, "");
        reply.add("results", paged(rows, page(request)));
        return Reply.ok(reply);
    }

    /** The lesson contents of track TrackId, paged. */
    static Reply trackContents(Request request) {
        JsonObject track = request.store().first("tracks", "id", request.param("TrackId"));
        List<JsonObject> rows = new ArrayList<>();
        if (track != null && track.has("lessons")) {
            for (JsonElement element : track.getAsJsonArray("lessons")) {
                JsonObject lesson = element.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("id", lesson.get("id").getAsInt());
                row.addProperty("lessonContentId", lesson.get("lessonId").getAsInt());
                row.addProperty("lessonContentName", Store.text(lesson, "name"));
                row.addProperty("totalGoalProgress", 0);
                rows.add(row);
            }
        }
        JsonObject reply = TeacherClassesHandlers.statusReply(track != null, track == null ? "المسار غير موجود" : "");
        reply.add("results", paged(rows, page(request)));
        return Reply.ok(reply);
    }

    /** The students of the track trackId: the teacher's students of the track's school. */
    static Reply trackStudents(Request request) {
        JsonObject track = request.store().first("tracks", "id", request.param("trackId"));
        List<JsonObject> rows = new ArrayList<>();
        if (track != null) {
            for (JsonObject student : students(request, Store.text(track, "schoolId"))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", student.get("id").getAsLong());
                row.addProperty("studentId", student.get("id").getAsLong());
                row.addProperty("fullName", Store.text(student, "fullName"));
                row.addProperty("userName", Store.text(student, "userName"));
                row.addProperty("classroomName", Store.text(student, "classroomName"));
                row.addProperty("classroomId", student.get("classRoomId").getAsInt());
                row.addProperty("genderId", student.has("genderId") ? student.get("genderId").getAsInt() : 1);
                row.addProperty("isActive", true);
                row.addProperty("defaultTracksGoalProgress", 0);
                rows.add(row);
            }
        }
        JsonObject reply = TeacherClassesHandlers.statusReply(track != null, track == null ? "المسار غير موجود" : "");
        reply.add("results", paged(rows, page(request)));
        return Reply.ok(reply);
    }

    /**
     * The lessons related to lesson content LessonContentId: the lessons of its tree node, each
     * with the goals of the goals catalog as its children.
     */
    static Reply relatedLessons(Request request) {
        Store store = request.store();
        JsonObject lesson = store.first("treeLessons", "id", request.param("LessonContentId"));
        JsonArray results = new JsonArray();
        if (lesson != null) {
            for (JsonObject related : store.find("treeLessons", l -> Store.text(l, "treeId").equals(Store.text(lesson, "treeId")))) {
                JsonObject item = new JsonObject();
                item.addProperty("title", Store.text(related, "title"));
                JsonArray goals = new JsonArray();
                for (JsonObject goal : store.find("lessonGoalCatalog", g -> "goal".equals(Store.text(g, "kind")))) {
                    goals.add(new JsonPrimitive(Store.text(goal, "title")));
                }
                item.add("goals", goals);
                results.add(item);
            }
        }
        JsonObject reply = TeacherClassesHandlers.statusReply(lesson != null, lesson == null ? "الدرس غير موجود" : "");
        reply.add("results", results);
        return Reply.ok(reply);
    }

    /**
     * The top-level feedback of lecture lectureId (or of the lecture of feedback id), oldest first;
     * the replies show in each one's thread. A lectureId that names no lecture but a feedback (the
     * feedback's screen asks so) gets that feedback and its replies.
     */
    static Reply feedbackList(Request request) {
        Store store = request.store();
        String lectureId = request.param("lectureId");
        String id = request.param("id");
        String lecture;
        JsonArray list;
        if (lectureId != null && store.first("lectures", "id", Store.dec(lectureId)) == null) {
            String feedbackId = Store.dec(lectureId);
            list = rows(store, store.find("lessonFeedbacks", f -> feedbackId.equals(Store.text(f, "id")) || feedbackId.equals(Store.text(f, "parentId"))));
        } else {
            if (lectureId != null) {
                lecture = Store.dec(lectureId);
            } else {
                JsonObject first = store.first("lessonFeedbacks", "id", Store.dec(id));
                lecture = first == null ? "" : Store.text(first, "lectureClassId");
            }
            list = thread(store, lecture);
        }
        JsonObject reply = TeacherClassesHandlers.statusReply(true, "");
        reply.add("feedbacks", list);
        return Reply.ok(reply);
    }

    static JsonArray thread(Store store, String lecture) {
        return rows(store, store.find("lessonFeedbacks", f -> lecture.equals(Store.text(f, "lectureClassId")) && Store.text(f, "parentId").isEmpty()));
    }

    static JsonArray rows(Store store, List<JsonObject> feedbacks) {
        JsonArray list = new JsonArray();
        for (JsonObject item : feedbacks) {
            JsonObject row = item.deepCopy();
            row.addProperty("id_Enc", Store.enc(item.get("id").getAsLong()));
            row.addProperty("lectureClassId_Enc", Store.enc(Store.text(item, "lectureClassId")));
            row.addProperty("sender", Store.text(store.user(item.get("senderId").getAsLong()), "fullName"));
            list.add(row);
        }
        return list;
    }

    /** Adds a message (Message, at least 3 characters) to the thread of lecture LectureClassId, as a reply to ParentId when given. */
    static Reply saveFeedback(Request request) {
        Store store = request.store();
        String message = request.param("Message");
        String lecture = Store.dec(request.param("LectureClassId"));
        if (message == null || message.trim().length() <= 2 || lecture == null || store.first("lectures", "id", lecture) == null) {
            return Reply.status(400, TeacherClassesHandlers.statusReply(false, "يجب ان يكون عدد الاحرف اكبر من 2"));
        }
        JsonObject feedback = new JsonObject();
        feedback.addProperty("id", store.nextId("lessonFeedbacks"));
        feedback.addProperty("lectureClassId", lecture);
        feedback.addProperty("senderId", request.userId());
        feedback.addProperty("message", message);
        String parent = request.param("ParentId");
        if (parent != null) feedback.addProperty("parentId", Store.dec(parent));
        feedback.addProperty("committedOnDistributionPlan", "true".equals(request.param("CommittedOnDistributionPlan")));
        feedback.addProperty("visitWasMade", "true".equals(request.param("VisitWasMade")));
        feedback.addProperty("createDate", java.time.LocalDateTime.now().withNano(0).toString());
        store.list("lessonFeedbacks").add(feedback);
        JsonObject reply = TeacherClassesHandlers.statusReply(true, "تم الارسال بنجاح");
        reply.add("feedbacks", thread(store, lecture));
        return Reply.ok(reply);
    }
}
