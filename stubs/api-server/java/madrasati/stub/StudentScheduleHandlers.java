/*
 * Routes schedule and calendar requests, through register, to static handlers that read and change
 * the Store each request carries, and wrap their rows in the shared envelope or status objects.
 * DaySchedule picks the rooms and teacher whose lectures count, keeps the lectures listed on the
 * day's weekday, sorts them by slot number and builds each row with period, which adds attendance
 * only once a student's own period has started. Exam and assignment handlers reach a period item's
 * class room through periodRoom, which returns null unless the caller is the period's teacher or
 * the school's principal. Adding, editing and deleting events and attachments take the store's
 * lock, so an id is picked and the events list is changed in one step. An edit fills a deep copy
 * of the event and copies its fields back only when fill finds no problem, so a rejected edit
 * leaves the stored event unchanged.
 */
package madrasati.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The school schedule and the calendar: a day's periods for a student, a teacher or a class room,
 * the class rooms a teacher or principal sees, a period's activities, teacher note, attending
 * students, projects, assignments and exams with the class room's answers to them and their
 * average, and the calendar's events of a day with adding, opening, editing and deleting an
 * event and its attachments.
 */
final class StudentScheduleHandlers {
    private static final DateTimeFormatter SCHEDULE_DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    /** The zone the app reads period and item times in (its date formats': Asia/Riyadh). */
    static final java.time.ZoneId APP_ZONE = java.time.ZoneId.of("Asia/Riyadh");

    private StudentScheduleHandlers() {
    }

    static void register(Router router) {
        router.post("api/Schedule/DaySchedule", StudentScheduleHandlers::daySchedule);
        router.post("api/ClassRooms/GetList", StudentScheduleHandlers::classRooms);
        router.get("api/Schedule/GetActivities/{LecutueId}", StudentScheduleHandlers::activities);
        router.get("api/Schedule/GetTeacherNote/{Id}", StudentScheduleHandlers::activities);
        router.post("api/Schedule/AttendStudents", StudentScheduleHandlers::attendStudents);
        router.get("api/Schedule/GetContent/{lesson_id}", StudentScheduleHandlers::content);
        router.get("api/Schedule/GetProjects/{Id}/{StudentId}", StudentScheduleHandlers::projects);
        router.get("api/Schedule/GetAssignments/{Id}/{StudentId}", StudentScheduleHandlers::assignments);
        router.get("api/Schedule/GetExams/{Id}/{StudentId}", StudentScheduleHandlers::exams);
        router.post("api/Exam/GetExamStudentsForLectureClass", r -> periodStudents(r, "exam", "examId"));
        router.post("api/Assignment/GetStudentsInAssignmentForLectureClass", r -> periodStudents(r, "assignment", "assignmentId"));
        router.get("api/PrepareLesson/LessonFullDetails", StudentScheduleHandlers::lessonFullDetails);
        router.get("api/Student/GetLessonseContent", StudentScheduleHandlers::lessonFullDetails);

        router.post("api/Calendar/GetUserCalendarForDay", StudentScheduleHandlers::calendarDay);
        router.post("api/Events/AddEvent", StudentScheduleHandlers::addEvent);
        router.put("api/Events/UpdateEvent", StudentScheduleHandlers::updateEvent);
        router.get("api/Events/Details", StudentScheduleHandlers::eventDetails);
        router.delete("api/Events/{school_id}/{event_id}", StudentScheduleHandlers::deleteEvent);
        router.delete("api/Events/DeleteAttach/{school_id}/{event_id}", StudentScheduleHandlers::deleteAttachment);
        router.post("api/Events/UploadEventFile", PrincipalHandlers::uploadAttachment);
        router.post("api/Events/UploadEventImage", PrincipalHandlers::uploadAttachment);
    }

    // ---- schedule ----

    /** The class rooms a user sits in (student), teaches (teacher) or heads (principal, all of the school). */
    static List<JsonObject> classRoomsOf(Store store, JsonObject user, String schoolId) {
        long id = user.get("id").getAsLong();
        boolean principal = AuthHandlers.holdsRole(user, "R0002", schoolId);
        return store.find("classRooms", room -> (schoolId == null || schoolId.equals(Store.text(room, "schoolId")))
                && (principal || Store.contains(room.getAsJsonArray("studentIds"), id) || Store.contains(room.getAsJsonArray("teacherIds"), id)));
    }

    /**
     * The periods of one day (SchedulDateTime dd-MM-yyyy, today when absent), each lecture on the
     * weekdays it lists (1 Monday to 7 Sunday): of ClassRoomId when
     * it is set, else the parent's child's (ChildId), else the teacher's own periods and the
     * student's class rooms' periods.
     */
    static Reply daySchedule(Request request) {
        Store store = request.store();
        String schoolId = request.param("SchoolId");
        LocalDate day = request.param("SchedulDateTime") == null ? LocalDate.now(APP_ZONE)
                : LocalDate.parse(request.param("SchedulDateTime"), SCHEDULE_DAY);
        long classRoomId = request.param("ClassRoomId") == null ? -1 : Long.parseLong(request.param("ClassRoomId"));
        JsonObject who = request.user();
        if (request.param("ChildId") != null) {
            who = store.user(Long.parseLong(request.param("ChildId")));
            if (who == null || !HomeHandlers.maySee(request.user(), who, schoolId)) {
                return Reply.status(403, AuthHandlers.envelope(false, "لا تملك صلاحية عرض جدول هذا الطالب"));
            }
        }
        List<Long> rooms = new ArrayList<>();
        if (classRoomId > 0) {
            rooms.add(classRoomId);
        } else {
            for (JsonObject room : classRoomsOf(store, who, schoolId)) {
                if (Store.contains(room.getAsJsonArray("studentIds"), who.get("id").getAsLong())) rooms.add(room.get("id").getAsLong());
            }
        }
        long teacherId = classRoomId > 0 ? -1 : who.get("id").getAsLong();
        List<JsonObject> periods = store.find("lectures", lecture -> Store.contains(lecture.getAsJsonArray("days"), day.getDayOfWeek().getValue())
                && (rooms.contains(lecture.get("classRoomId").getAsLong()) || lecture.get("teacherId").getAsLong() == teacherId));
        periods.sort(Comparator.comparingInt(lecture -> lecture.get("slotNumber").getAsInt()));
        JsonArray list = new JsonArray();
        for (JsonObject lecture : periods) {
            list.add(period(store, lecture, day, who));
        }
        JsonObject reply = AuthHandlers.envelope(true, "");
        reply.add("daySchedule", list);
        return Reply.ok(reply);
    }

    /**
     * A period as DaySchedule reads it; slotStart and slotEnd tell whether its start and end have
     * passed in the app's zone, and once it has started a student's own period carries the
     * student's attendance.
     */
    static JsonObject period(Store store, JsonObject lecture, LocalDate day, JsonObject who) {
        JsonObject room = store.first("classRooms", "id", Store.text(lecture, "classRoomId"));
        JsonObject teacher = store.user(lecture.get("teacherId").getAsLong());
        String date = day.toString();
        JsonObject item = new JsonObject();
        item.addProperty("id", lecture.get("id").getAsLong());
        item.addProperty("id_Enc", Store.enc(lecture.get("id").getAsLong()));
        item.addProperty("lectureId", lecture.get("id").getAsLong());
        item.addProperty("lectureId_Enc", Store.enc(lecture.get("id").getAsLong()));
        item.addProperty("title", Store.text(lecture, "title"));
        item.addProperty("subjectId", lecture.get("subjectId").getAsLong());
        item.addProperty("subjectId_Enc", Store.enc(lecture.get("subjectId").getAsLong()));
        item.addProperty("subjectName", Store.text(lecture, "subjectName"));
        item.addProperty("teacherId", lecture.get("teacherId").getAsLong());
        item.addProperty("teacherName", Store.text(teacher, "fullName"));
        item.addProperty("classRoomId", lecture.get("classRoomId").getAsLong());
        item.addProperty("classRoomName", Store.text(room, "name"));
        item.addProperty("schoolId", Store.text(room, "schoolId"));
        item.addProperty("schoolId_Enc", Store.enc(Store.text(room, "schoolId")));
        item.addProperty("schoolName", Store.text(store.school(Store.text(room, "schoolId")), "name"));
        item.addProperty("slotNumber", lecture.get("slotNumber").getAsInt());
        item.addProperty("slotName", Store.text(lecture, "slotName"));
        item.addProperty("date", date + "T00:00:00");
        item.addProperty("startTime", clock(Store.text(lecture, "startTime")));
        item.addProperty("endTime", clock(Store.text(lecture, "endTime")));
        item.addProperty("slotStart", LocalDateTime.now(APP_ZONE).isAfter(day.atTime(LocalTime.parse(Store.text(lecture, "startTime")))));
        item.addProperty("slotEnd", LocalDateTime.now(APP_ZONE).isAfter(day.atTime(LocalTime.parse(Store.text(lecture, "endTime")))));
        item.addProperty("lessonContentId", lecture.has("lessonContentId") ? lecture.get("lessonContentId").getAsInt() : 0);
        item.addProperty("lessonContentId_Enc", lecture.has("lessonContentId") ? Store.enc(lecture.get("lessonContentId").getAsInt()) : "");
        item.addProperty("lessonType", lecture.get("lessonType").getAsInt());
        item.addProperty("classType", lecture.get("classType").getAsInt());
        item.addProperty("studentId", who.get("id").getAsLong());
        item.addProperty("studentName", Store.text(who, "fullName"));
        if (item.get("slotStart").getAsBoolean() && Store.contains(room.getAsJsonArray("studentIds"), who.get("id").getAsLong())) {
            JsonObject record = attendance(store, lecture.get("id").getAsLong(), who.get("id").getAsLong());
            item.addProperty("attendStatusId", record == null ? 0 : record.get("attendStatusId").getAsInt());
            item.addProperty("attendStatus", record == null ? "حاضر" : Store.text(record, "attendStatusName"));
        }
        return item;
    }

    /**
     * The student's recorded attendance of the lecture, or null (present). attendStatusId is
     * numbered as the app reads it: 0 present, 1 absent, 2 absent without excuse, 3 late without
     * excuse, 4 late.
     */
    static JsonObject attendance(Store store, long lectureId, long studentId) {
        JsonObject record = null;
        for (JsonObject absence : store.find("attendance", a -> a.get("lectureId").getAsLong() == lectureId
                && a.get("studentId").getAsLong() == studentId)) {
            record = absence;
        }
        return record;
    }

    /** "HH:mm:ss" as the schedule rows show and parse it: 12-hour "hh:mm" with ص (am) or م (pm). */
    static String clock(String time) {
        int hours = Integer.parseInt(time.substring(0, 2));
        String minutes = time.substring(3, 5);
        int twelve = hours % 12 == 0 ? 12 : hours % 12;
        return String.format("%02d:%s %s", twelve, minutes, hours < 12 ? "ص" : "م");
    }

    /** One page of ten class rooms of the signed-in teacher or principal in SchoolId. */
    static Reply classRooms(Request request) {
        Store store = request.store();
        int page = request.param("PageNumber") == null ? 1 : Math.max(1, Integer.parseInt(request.param("PageNumber")));
        List<JsonObject> rooms = classRoomsOf(store, request.user(), request.param("SchoolId"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(rooms.size(), page * 10); i++) {
            JsonObject room = rooms.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("id", room.get("id").getAsLong());
            item.addProperty("classroomName", Store.text(room, "name"));
            item.addProperty("studentsCount", room.getAsJsonArray("studentIds").size());
            item.addProperty("teachersCount", room.getAsJsonArray("teacherIds").size());
            item.addProperty("subjectsCount", store.find("lectures", l -> l.get("classRoomId").getAsLong() == room.get("id").getAsLong())
                    .stream().map(l -> l.get("subjectId").getAsLong()).distinct().count());
            list.add(item);
        }
        JsonObject classrooms = new JsonObject();
        classrooms.add("classroomlList", list);
        JsonObject reply = AuthHandlers.envelope(true, "");
        reply.add("list", classrooms);
        return Reply.ok(reply);
    }

    static JsonObject lecture(Store store, String id) {
        return store.first("lectures", "id", Store.dec(id));
    }

    /**
     * The lesson plan of a period (lessonId_Enc, or LectureClassId from My tasks: its lecture) as
     * its details tabs read it: the teacher's saved plan, else the lecture's plan in the store
     * titled after the lecture.
     */
    static Reply lessonFullDetails(Request request) {
        Store store = request.store();
        String id = request.param("lessonId_Enc");
        JsonObject lecture = lecture(store, id != null ? id : request.param("LectureClassId"));
        if (lecture == null) return Reply.status(404, AuthHandlers.envelope(false, "الحصة غير موجودة"));
        JsonObject reply = AuthHandlers.envelope(true, "");
        reply.add("results", plan(store, lecture));
        return Reply.ok(reply);
    }

    /** The lecture's plan: the teacher's saved plan, else the lecture's plan in the store titled after the lecture. */
    static JsonObject plan(Store store, JsonObject lecture) {
        JsonObject saved = store.first("lessonPlans", "timeTableId", Store.text(lecture, "id"));
        JsonObject plan = saved != null ? saved.deepCopy() : lecture.has("plan") ? lecture.getAsJsonObject("plan").deepCopy() : new JsonObject();
        plan.addProperty("timeTableId", lecture.get("id").getAsInt());
        if (saved == null) {
            plan.addProperty("title", Store.text(lecture, "title"));
            plan.addProperty("lessonType", lecture.get("lessonType").getAsInt());
            plan.addProperty("teacherNote", Store.text(lecture, "teacherNote"));
        }
        return plan;
    }

    /** A period's activities and the teacher's note (by lecture id or its _Enc form). */
    static Reply activities(Request request) {
        JsonObject lecture = lecture(request.store(), request.path("LecutueId") != null ? request.path("LecutueId") : request.path("Id"));
        if (lecture == null) return Reply.status(404, AuthHandlers.envelope(false, "الحصة غير موجودة"));
        JsonObject reply = AuthHandlers.envelope(true, "");
        reply.add("resourceList", lecture.has("activities") ? lecture.getAsJsonArray("activities") : new JsonArray());
        reply.addProperty("teacherNote", Store.text(lecture, "teacherNote"));
        return Reply.ok(reply);
    }

    /** A lesson's content (lesson_id, the lecture's lessonContentId_Enc or plain): its page and its items. */
    static Reply content(Request request) {
        String lessonId = Store.dec(request.path("lesson_id"));
        JsonObject lesson = null;
        for (JsonObject lecture : request.store().find("lectures", l -> lessonId.equals(Store.text(l, "lessonContentId")))) {
            lesson = lecture;
        }
        if (lesson == null) return Reply.status(404, AuthHandlers.envelope(false, "الدرس غير موجود"));
        JsonObject reply = AuthHandlers.envelope(true, "");
        reply.addProperty("lessonId", Integer.parseInt(lessonId));
        reply.addProperty("lessonTitle", Store.text(lesson, "title"));
        reply.addProperty("lessonHtmlpath", "https://files.school.example/lessons/" + lessonId + ".pdf");
        reply.add("list", lesson.has("content") ? lesson.getAsJsonArray("content") : new JsonArray());
        return Reply.ok(reply);
    }

    /** The students of the period's class room with their attendance on AttendDate (present unless recorded). */
    static Reply attendStudents(Request request) {
        Store store = request.store();
        JsonObject lecture = lecture(store, request.param("LectureId"));
        if (lecture == null) return Reply.status(404, AuthHandlers.envelope(false, "الحصة غير موجودة"));
        JsonObject room = store.first("classRooms", "id", Store.text(lecture, "classRoomId"));
        JsonArray list = new JsonArray();
        for (JsonElement studentId : room.getAsJsonArray("studentIds")) {
            JsonObject student = store.user(studentId.getAsLong());
            JsonObject record = attendance(store, lecture.get("id").getAsLong(), studentId.getAsLong());
            JsonObject item = new JsonObject();
            item.addProperty("studentId", studentId.getAsLong());
            item.addProperty("studentName", Store.text(student, "fullName"));
            item.addProperty("classRoomId", room.get("id").getAsLong());
            item.addProperty("classRoomName", Store.text(room, "name"));
            item.addProperty("teacherId", Store.text(lecture, "teacherId"));
            item.addProperty("attendDate", String.valueOf(request.param("AttendDate")));
            item.addProperty("attendStatusId", record == null ? 0 : record.get("attendStatusId").getAsInt());
            item.addProperty("attendStatusName", record == null ? "حاضر" : Store.text(record, "attendStatusName"));
            item.addProperty("note", record == null ? "" : Store.text(record, "note"));
            list.add(item);
        }
        JsonObject reply = AuthHandlers.envelope(true, "");
        reply.add("attendStudent", list);
        return Reply.ok(reply);
    }

    /** The period items of one kind, each with the student's grade when StudentId is a student who has one. */
    static List<JsonObject> periodItems(Request request, String kind) {
        JsonObject lecture = lecture(request.store(), request.path("Id"));
        long lectureId = lecture == null ? -1 : lecture.get("id").getAsLong();
        return request.store().find("periodItems", item -> kind.equals(Store.text(item, "kind")) && item.get("lectureId").getAsLong() == lectureId);
    }

    static Reply projects(Request request) {
        JsonArray list = new JsonArray();
        for (JsonObject item : periodItems(request, "project")) {
            JsonObject project = new JsonObject();
            project.addProperty("id", item.get("id").getAsLong());
            project.addProperty("projectId", item.get("id").getAsLong());
            project.addProperty("name", Store.text(item, "name"));
            project.addProperty("description", Store.text(item, "description"));
            project.addProperty("startTime", Store.text(item, "startTime"));
            project.addProperty("endTime", Store.text(item, "endTime"));
            project.addProperty("totalGrad", item.get("totalGrade").getAsDouble());
            list.add(project);
        }
        JsonObject reply = AuthHandlers.envelope(true, "");
        reply.add("list", list);
        return Reply.ok(reply);
    }

    static Reply assignments(Request request) {
        JsonArray list = new JsonArray();
        for (JsonObject item : periodItems(request, "assignment")) {
            JsonObject assignment = new JsonObject();
            assignment.addProperty("id", item.get("id").getAsLong());
            assignment.addProperty("assignmentId", item.get("id").getAsLong());
            assignment.addProperty("idEnc", Store.enc(item.get("id").getAsLong()));
            assignment.addProperty("assignmentIdEnc", Store.enc(item.get("id").getAsLong()));
            assignment.addProperty("name", Store.text(item, "name"));
            assignment.addProperty("startTime", Store.text(item, "startTime"));
            assignment.addProperty("endTime", Store.text(item, "endTime"));
            assignment.addProperty("totalGrad", item.get("totalGrade").getAsDouble());
            assignment.addProperty("published", true);
            list.add(assignment);
        }
        JsonObject reply = new JsonObject();
        reply.add("statusResponse", Reply.baseStatus(true, ""));
        reply.add("assignmentList", list);
        return Reply.ok(reply);
    }

    static Reply exams(Request request) {
        JsonArray list = new JsonArray();
        for (JsonObject item : periodItems(request, "exam")) {
            JsonObject exam = new JsonObject();
            exam.addProperty("id", item.get("id").getAsLong());
            exam.addProperty("examId", item.get("id").getAsLong());
            exam.addProperty("idEnc", Store.enc(item.get("id").getAsLong()));
            exam.addProperty("examIdEnc", Store.enc(item.get("id").getAsLong()));
            exam.addProperty("name", Store.text(item, "name"));
            exam.addProperty("duration", item.has("duration") ? item.get("duration").getAsInt() : 0);
            exam.addProperty("startTime", Store.text(item, "startTime"));
            exam.addProperty("endTime", Store.text(item, "endTime"));
            exam.addProperty("totalGrade", item.get("totalGrade").getAsDouble());
            exam.addProperty("published", true);
            list.add(exam);
        }
        JsonObject reply = new JsonObject();
        reply.add("statusResponse", Reply.baseStatus(true, ""));
        reply.add("examsList", list);
        return Reply.ok(reply);
    }

    /**
     * The students of the class room of a period's exam or assignment (idKey: the period item's
     * id), each with their answer to it (periodAnswers), for the period's teacher or the school's
     * principal.
     */
    static Reply periodStudents(Request request, String kind, String idKey) {
        Store store = request.store();
        JsonObject item = store.first("periodItems", "id", request.param(idKey));
        JsonObject room = periodRoom(request, kind, item);
        if (room == null) {
            return Reply.status(404, AuthHandlers.envelope(false, "العنصر غير موجود"));
        }
        JsonArray list = new JsonArray();
        for (JsonElement studentId : room.getAsJsonArray("studentIds")) {
            JsonObject student = store.user(studentId.getAsLong());
            JsonObject answer = null;
            for (JsonObject a : store.find("periodAnswers", a -> a.get("periodItemId").getAsLong() == item.get("id").getAsLong()
                    && a.get("studentId").getAsLong() == studentId.getAsLong())) {
                answer = a;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", studentId.getAsLong());
            row.addProperty("studentId", studentId.getAsLong());
            row.addProperty("fullName", Store.text(student, "fullName"));
            row.addProperty("classroomName", Store.text(room, "name"));
            row.addProperty("genderId", student.has("genderId") ? student.get("genderId").getAsInt() : 1);
            row.addProperty("isAnswered", answer == null ? 0 : 1);
            row.addProperty("grade", answer == null ? 0 : answer.get("grade").getAsDouble());
            row.addProperty("totalGrade", item.get("totalGrade").getAsDouble());
            row.addProperty("feedBack", Store.text(answer, "feedback"));
            row.addProperty("answerText", Store.text(answer, "answerText"));
            if (answer != null) row.addProperty("createdDate", Store.text(answer, "createdDate"));
            row.addProperty("isOutSideSystem", false);
            list.add(row);
        }
        JsonObject status = new JsonObject();
        status.addProperty("success", true);
        status.add("result", list);
        JsonObject reply = new JsonObject();
        reply.add("status", status);
        return Reply.ok(reply);
    }

    /**
     * The class room of a period's item of the kind, when the signed-in user is the period's
     * teacher or the school's principal, or null.
     */
    static JsonObject periodRoom(Request request, String kind, JsonObject item) {
        Store store = request.store();
        JsonObject lecture = item == null || !kind.equals(Store.text(item, "kind")) ? null : store.first("lectures", "id", Store.text(item, "lectureId"));
        JsonObject room = lecture == null ? null : store.first("classRooms", "id", Store.text(lecture, "classRoomId"));
        return room == null || lecture.get("teacherId").getAsLong() != request.userId()
                && !AuthHandlers.holdsRole(request.user(), "R0002", Store.text(room, "schoolId")) ? null : room;
    }

    /**
     * The average grade, in percent of its total grade, of the answers (periodAnswers) to a
     * period's exam or assignment (idKey: the period item's id), 0 when none answered; null when
     * it is no such item the user sees.
     */
    static Integer periodAverage(Request request, String kind, String idKey) {
        JsonObject item = request.store().first("periodItems", "id", request.param(idKey));
        if (periodRoom(request, kind, item) == null) return null;
        List<JsonObject> answers = request.store().find("periodAnswers", a -> a.get("periodItemId").getAsLong() == item.get("id").getAsLong());
        double grades = 0;
        for (JsonObject answer : answers) grades += answer.get("grade").getAsDouble();
        double total = answers.size() * item.get("totalGrade").getAsDouble();
        return total == 0 ? 0 : (int) Math.round(100 * grades / total);
    }

    // ---- calendar ----

    /** Whether the user sees the event: the school's events of everyone, the class room's of its members, their own. */
    static boolean sees(Store store, JsonObject user, JsonObject event) {
        if (Store.text(event, "createdBy").equals(Store.text(user, "id"))) return true;
        String schoolId = Store.text(event, "schoolId");
        boolean member = false;
        for (JsonElement role : user.getAsJsonArray("roles")) {
            if (schoolId.equals(Store.text(role.getAsJsonObject(), "schoolId"))) member = true;
        }
        if (!member) return false;
        long classRoomId = event.get("classRoomId").getAsLong();
        if (classRoomId <= 0) return !event.has("private") || !event.get("private").getAsBoolean();
        for (JsonObject room : classRoomsOf(store, user, schoolId)) {
            if (room.get("id").getAsLong() == classRoomId) return true;
        }
        return false;
    }

    /** The events of one day (day yyyy-MM-dd) that the user, or the parent's child (UId), sees. */
    static Reply calendarDay(Request request) {
        Store store = request.store();
        String day = request.param("day");
        JsonObject who = request.user();
        if (request.param("UId") != null) {
            JsonObject child = store.user(Long.parseLong(request.param("UId")));
            if (child != null && HomeHandlers.maySee(who, child, null)) who = child;
        }
        final JsonObject viewer = who;
        List<JsonObject> events = store.find("events", e -> Store.text(e, "startDate").substring(0, 10).compareTo(day) <= 0
                && Store.text(e, "endDate").substring(0, 10).compareTo(day) >= 0 && sees(store, viewer, e));
        events.sort(Comparator.comparing(e -> Store.text(e, "startDate")));
        JsonArray results = new JsonArray();
        for (JsonObject event : events) {
            JsonObject room = store.first("classRooms", "id", Store.text(event, "classRoomId"));
            JsonObject item = new JsonObject();
            item.addProperty("itemId", Store.text(event, "id"));
            item.addProperty("itemType", 12);
            item.addProperty("eventType", event.get("eventType").getAsInt());
            item.addProperty("createdBy", event.get("createdBy").getAsLong());
            item.addProperty("title", Store.text(event, "title"));
            item.addProperty("start", Store.text(event, "startDate"));
            item.addProperty("end", Store.text(event, "endDate"));
            item.addProperty("backgroundColor", event.get("eventType").getAsInt() == 1 ? "#4CAF50" : "#2196F3");
            item.addProperty("classroomName", Store.text(room, "name"));
            results.add(item);
        }
        JsonObject reply = AuthHandlers.envelope(true, "");
        reply.add("results", results);
        return Reply.ok(reply);
    }

    /** An event as AddEventReq reads it back. */
    static JsonObject eventJson(JsonObject event) {
        JsonObject item = new JsonObject();
        item.addProperty("id", event.get("id").getAsLong());
        item.addProperty("title", Store.text(event, "title"));
        item.addProperty("description", Store.text(event, "description"));
        item.addProperty("startDate", Store.text(event, "startDate"));
        item.addProperty("endDate", Store.text(event, "endDate"));
        item.addProperty("eventType", event.get("eventType").getAsInt());
        item.addProperty("classRoomId", event.get("classRoomId").getAsLong());
        item.add("eventsAttachments", event.has("attachments") ? event.getAsJsonArray("attachments") : new JsonArray());
        return item;
    }

    /** "yyyy-MM-dd" and "hh:mm a" (or "HH:mm") as the ISO date-time the app parses back. */
    static String dateTime(String date, String time) {
        String day = date.length() >= 10 ? date.substring(0, 10) : date;
        String clock = time == null ? "" : time.trim();
        int hours = 0;
        int minutes = 0;
        String[] parts = clock.replace("AM", "").replace("PM", "").replace("am", "").replace("pm", "")
                .replace("ص", "").replace("م", "").trim().split("\\s*:\\s*");
        if (parts.length == 2) {
            hours = Integer.parseInt(parts[0].trim());
            minutes = Integer.parseInt(parts[1].trim());
            boolean pm = clock.toUpperCase().endsWith("PM") || clock.endsWith("م");
            boolean am = clock.toUpperCase().endsWith("AM") || clock.endsWith("ص");
            if (pm && hours < 12) hours += 12;
            if (am && hours == 12) hours = 0;
        }
        return String.format("%sT%02d:%02d:00", day, hours, minutes);
    }

    /** Fills an event from the posted AddEventReq; the reason it cannot be kept, else null. */
    static String fill(JsonObject event, JsonObject posted) {
        String title = Store.text(posted, "title").trim();
        if (title.isEmpty()) return "الرجاء ادخال عنوان الحدث";
        String start = dateTime(Store.text(posted, "startDate"), Store.text(posted, "startTime"));
        String end = dateTime(Store.text(posted, "endDate"), Store.text(posted, "endTime"));
        if (end.compareTo(start) < 0) return "تاريخ النهاية قبل تاريخ البداية";
        event.addProperty("title", title);
        event.addProperty("description", Store.text(posted, "description"));
        event.addProperty("startDate", start);
        event.addProperty("endDate", end);
        event.addProperty("eventType", posted.has("eventType") ? posted.get("eventType").getAsInt() : 1);
        event.addProperty("classRoomId", posted.has("classRoomId") ? posted.get("classRoomId").getAsLong() : 0);
        JsonArray attachments = event.has("attachments") ? event.getAsJsonArray("attachments") : new JsonArray();
        if (posted.has("files") && posted.get("files").isJsonArray()) {
            for (JsonElement file : posted.getAsJsonArray("files")) {
                JsonObject attachment = file.getAsJsonObject().deepCopy();
                attachment.addProperty("id", attachments.size() == 0 ? 1 : attachments.get(attachments.size() - 1).getAsJsonObject().get("id").getAsLong() + 1);
                attachments.add(attachment);
            }
        }
        event.add("attachments", attachments);
        return null;
    }

    static JsonObject saved(long id, boolean success, String message) {
        JsonObject reply = AuthHandlers.envelope(success, message);
        reply.addProperty("results", id);
        return reply;
    }

    static Reply addEvent(Request request) {
        Store store = request.store();
        JsonObject posted = request.json().getAsJsonObject();
        synchronized (store) {
            JsonObject event = new JsonObject();
            event.addProperty("id", store.nextId("events"));
            event.addProperty("schoolId", Store.text(posted, "schoolId"));
            event.addProperty("createdBy", request.userId());
            String problem = fill(event, posted);
            if (problem != null) return Reply.ok(saved(-1, false, problem));
            store.list("events").add(event);
            return Reply.ok(saved(event.get("id").getAsLong(), true, ""));
        }
    }

    /** The event when it exists and the signed-in user created it; else the reply that says why not. */
    static Object own(Request request, String id) {
        JsonObject event = request.store().first("events", "id", id);
        if (event == null) return Reply.status(404, saved(-1, false, "الحدث غير موجود"));
        if (event.get("createdBy").getAsLong() != request.userId()) {
            return Reply.status(403, saved(-1, false, "لا يمكن تعديل حدث أنشأه مستخدم آخر"));
        }
        return event;
    }

    static Reply updateEvent(Request request) {
        Store store = request.store();
        JsonObject posted = request.json().getAsJsonObject();
        synchronized (store) {
            Object found = own(request, Store.text(posted, "id"));
            if (found instanceof Reply) return (Reply) found;
            JsonObject event = (JsonObject) found;
            JsonObject changed = event.deepCopy();
            String problem = fill(changed, posted);
            if (problem != null) return Reply.ok(saved(-1, false, problem));
            for (String field : changed.keySet()) event.add(field, changed.get(field));
            return Reply.ok(saved(event.get("id").getAsLong(), true, ""));
        }
    }

    static Reply eventDetails(Request request) {
        JsonObject event = request.store().first("events", "id", request.param("eventId"));
        if (event == null || !sees(request.store(), request.user(), event)) {
            return Reply.status(404, AuthHandlers.envelope(false, "الحدث غير موجود"));
        }
        JsonObject reply = AuthHandlers.envelope(true, "");
        reply.add("results", eventJson(event));
        return Reply.ok(reply);
    }

    static Reply deleteEvent(Request request) {
        Store store = request.store();
        synchronized (store) {
            Object found = own(request, request.path("event_id"));
            if (found instanceof Reply) return (Reply) found;
            store.list("events").remove((JsonObject) found);
            return Reply.ok(saved(Long.parseLong(request.path("event_id")), true, ""));
        }
    }

    /** Removes one attachment (by its id) from the signed-in user's event that holds it: {"success", "message"}. */
    static Reply deleteAttachment(Request request) {
        Store store = request.store();
        long attachmentId = Long.parseLong(request.path("event_id"));
        synchronized (store) {
            for (JsonObject event : store.find("events", e -> e.get("createdBy").getAsLong() == request.userId() && e.has("attachments"))) {
                JsonArray attachments = event.getAsJsonArray("attachments");
                for (int i = 0; i < attachments.size(); i++) {
                    if (attachments.get(i).getAsJsonObject().get("id").getAsLong() == attachmentId) {
                        attachments.remove(i);
                        return Reply.ok(Reply.status(true, "تم حذف المرفق"));
                    }
                }
            }
        }
        return Reply.status(404, Reply.status(false, "المرفق غير موجود"));
    }
}
