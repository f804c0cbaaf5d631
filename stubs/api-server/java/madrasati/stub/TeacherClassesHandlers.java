package madrasati.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The teacher home and the teacher's classes: the teacher's courses (subjects) in a school, a
 * principal's view of the school's courses by stage, the class rooms and students an assignment
 * can be given to, and the home's My tasks. Course data lives in the store's "teacherCourses"
 * list, one item per course a teacher teaches in a school.
 */
final class TeacherClassesHandlers {

    private TeacherClassesHandlers() {
    }

    static void register(Router router) {
        router.post("api/TeacherAds", TeacherClassesHandlers::classAds);
        router.get("api/Teacher/MySubjects", TeacherClassesHandlers::teacherCourses);
        router.get("api/Teacher/TeacherCourses", TeacherClassesHandlers::teacherCourses);
        router.get("api/Teacher/TeacherSubjects", TeacherClassesHandlers::teacherCourses);
        router.get("api/Teacher/Subjects", TeacherClassesHandlers::teacherCourses);
        router.get("api/Principal/Subjects", TeacherClassesHandlers::principalCourses);
        router.post("api/PrincipalMySubjects", TeacherClassesHandlers::principalCourses);
        router.get("api/TeacherAssignment/ClassRooms", TeacherClassesHandlers::classRooms);
        router.get("api/TeacherAssignment/ClassRoomStudents", TeacherClassesHandlers::classRoomStudents);
        router.post("api/TeacherAssignment/List", r -> itemList(r, "teacherAssignments", false, false));
        router.post("api/TeacherAssignment/PrincipalList", r -> itemList(r, "teacherAssignments", true, false));
        router.post("api/TeacherActivity/List", r -> itemList(r, "teacherActivities", false, false));
        router.post("api/Teacher/ExamsList", r -> itemList(r, "teacherExams", false, true));
        router.post("api/Principal/ExamsList", r -> itemList(r, "teacherExams", true, true));
        router.post("api/Exams", r -> publishedList(r, false, "teacherExams", "ExamId"));
        router.post("api/PrincipalExams", r -> publishedList(r, true, "teacherExams", "ExamId"));
        router.post("api/Assignment/TeacherList", r -> publishedList(r, false, "teacherAssignments", "AssignmentId"));
        router.post("api/Assignment/PrincipalList2", r -> publishedList(r, true, "teacherAssignments", "AssignmentId"));
        router.post("api/Activity/TeacherList", r -> publishedList(r, false, "teacherActivities", "ProjectId"));
        router.post("api/Assignment/ChangeActivatity", r -> toggle(r, "teacherAssignments"));
        router.post("api/Exam/ChangeActivatity", r -> toggle(r, "teacherExams"));
        router.post("api/Activity/ChangeActivatity", r -> toggle(r, "teacherActivities"));
        router.post("api/Exam/GetExamStudents", r -> itemStudents(r, "teacherExams", "examId"));
        router.post("api/Assignment/GetStudentsInAssignment", r -> itemStudents(r, "teacherAssignments", "assignmentId"));
        router.post("api/Activity/GetStudentsInActivity", r -> itemStudents(r, "teacherActivities", "activityId"));
        router.post("api/Exam/GetStudentsAvg", r -> average(r, "teacherExams", "examId", "exam"));
        router.post("api/Assignment/GetStudentsAvg", r -> average(r, "teacherAssignments", "assignmentId", "assignment"));
        router.post("api/Activity/GetStudentsAvg", r -> average(r, "teacherActivities", "activityId", null));
        router.post("api/Exam/FeedBack/Update", TeacherClassesHandlers::feedback);
        router.post("api/Assignment/FeedBack/Update", TeacherClassesHandlers::feedback);
        router.post("api/Activity/FeedBack/Update", TeacherClassesHandlers::feedback);
        router.post("api/TeacherAssignment/Add", r -> publish(r, "teacherAssignments", "AssignmentId"));
        router.post("api/TeacherAssignment/AddActivity", r -> publish(r, "teacherActivities", "projectId"));
        router.get("api/Teacher/MyTasks", TeacherClassesHandlers::myTasks);
        router.get("api/Teacher/MyTaskCurrentAssignments", r -> tasksPage(uncorrected(r, "teacherAssignments")));
        router.get("api/Teacher/MyTaskCurrentProjects", r -> tasksPage(uncorrected(r, "teacherActivities")));
        router.get("api/Teacher/MyTaskStudentsQuestions", TeacherClassesHandlers::studentsQuestions);
        router.get("api/Teacher/MyTaskCurrentMeetings", TeacherClassesHandlers::currentMeetings);
        router.get("api/Assignment/{assignment_id}", TeacherClassesHandlers::assignmentDetails);
    }

    /**
     * One assignment's details (assignment_id) as the assignment rows' information reads them, for
     * its teacher or its school's principal.
     */
    static Reply assignmentDetails(Request request) {
        JsonObject item = request.store().first("teacherAssignments", "id", request.path("assignment_id"));
        if (item == null || (item.get("teacherId").getAsLong() != request.userId()
                && !AuthHandlers.holdsRole(request.user(), "R0002", Store.text(item, "schoolId")))) {
            return Reply.status(404, Reply.message("Message", "الواجب غير موجود"));
        }
        JsonObject details = new JsonObject();
        details.addProperty("id", item.get("id").getAsLong());
        details.addProperty("assignmentId", item.get("id").getAsLong());
        details.addProperty("name", Store.text(item, "name"));
        details.addProperty("description", Store.text(item, "description"));
        details.addProperty("lecturePath", Store.text(item, "lessonBreadcrumb"));
        details.addProperty("assignmentType", item.get("assignmentType").getAsInt());
        details.addProperty("assignmentTypeTitle", Store.text(item, "assignmentTypeTitle"));
        details.addProperty("solvingTypeTitle", Store.text(item, "solvingTypeTitle"));
        return Reply.ok(details);
    }

    static final int PAGE_SIZE = 20;

    /**
     * One page (pageNumber) of the school's (SchoolId) ads a teacher sees: the school-wide ones and
     * those of the teacher's class rooms, or of one of them (classRoomId above 0).
     */
    static Reply classAds(Request request) {
        String schoolId = request.param("SchoolId");
        if (!AuthHandlers.holdsRole(request.user(), "R0003", schoolId)) {
            return Reply.status(403, AuthHandlers.envelope(false, "لا تملك صلاحية عرض إعلانات هذه المدرسة"));
        }
        String room = request.param("classRoomId");
        long classRoomId = room == null || room.isEmpty() ? -1 : Long.parseLong(room);
        JsonArray list = StudentSocialHandlers.adsFor(request, request.user(), schoolId, classRoomId);
        return Reply.ok(StudentSocialHandlers.page(list, StudentSocialHandlers.pageNumber(request), PAGE_SIZE, list.size()));
    }

    /** A status block both status readers of the app understand: StatusResponse reads "status", Status reads "success". */
    static JsonObject statusReply(boolean ok, String message) {
        JsonObject status = new JsonObject();
        status.addProperty("status", ok);
        status.addProperty("success", ok);
        status.addProperty("message", message);
        JsonObject reply = new JsonObject();
        reply.add("status", status);
        return reply;
    }

    /**
     * One page (PageNumber, 20 a page) of the signed-in teacher's items in a list of the store
     * (assignments, activities or exams) of the school SchoolId, for the subject subjectId unless
     * it is -1 or absent; a principal gets every teacher's items of the own school, and the
     * principal's subjectId is the node of the study tree chosen in the stage picker (inTree).
     * Exams come under results.list, the others under list.
     */
    static Reply itemList(Request request, String listName, boolean principal, boolean underResults) {
        Store store = request.store();
        String schoolId = request.param("SchoolId");
        String subjectId = request.param("subjectId");
        String role = principal ? "R0002" : "R0003";
        if (schoolId == null || !AuthHandlers.holdsRole(request.user(), role, schoolId)) {
            return Reply.status(403, statusReply(false, principal ? "لست قائدا لهذه المدرسة" : "لست معلما في هذه المدرسة"));
        }
        String pageText = request.param("PageNumber");
        int page = pageText == null || pageText.isEmpty() ? 1 : Math.max(1, Integer.parseInt(pageText));
        List<JsonObject> items = store.find(listName, i -> schoolId.equals(Store.text(i, "schoolId"))
                && (principal || i.get("teacherId").getAsLong() == request.userId())
                && ofSubject(store, i, subjectId, principal));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(items.size(), page * PAGE_SIZE); i++) {
            JsonObject item = items.get(i).deepCopy();
            item.addProperty("id_Enc", Store.enc(item.get("id").getAsLong()));
            item.addProperty("creatorFullname", Store.text(store.user(item.get("teacherId").getAsLong()), "fullName"));
            int published = store.find("publications", p -> listName.equals(Store.text(p, "list"))
                    && Store.text(p, "itemId").equals(Store.text(item, "id"))).size();
            item.addProperty("publishedAssignmentsCount", published);
            item.addProperty("publishedActivityCount", published);
            list.add(item);
        }
        JsonObject reply = statusReply(true, "");
        if (underResults) {
            JsonObject results = new JsonObject();
            results.add("list", list);
            reply.add("results", results);
        } else {
            reply.add("list", list);
        }
        return Reply.ok(reply);
    }

    /**
     * Whether the item is of the subject subjectId (any when it is -1 or absent); a principal's
     * subjectId is the node of the study tree chosen in the stage picker (inTree).
     */
    static boolean ofSubject(Store store, JsonObject item, String subjectId, boolean principal) {
        return subjectId == null || "-1".equals(subjectId)
                || (principal ? inTree(store, item, subjectId) : subjectId.equals(Store.text(item, "subjectId")));
    }

    /**
     * Whether the item's course (the school's course of its subject) sits at or under the node of
     * the study tree (a stage, level, semester or unit).
     */
    static boolean inTree(Store store, JsonObject item, String node) {
        for (JsonObject course : store.find("teacherCourses", c -> Store.text(c, "schoolId").equals(Store.text(item, "schoolId"))
                && Store.text(c, "subjectId").equals(Store.text(item, "subjectId")))) {
            if (PrincipalHandlers.under(store, Long.parseLong(Store.text(course, "treeId")), Long.parseLong(node))) return true;
        }
        return false;
    }

    /**
     * One page (PageNumber, 20 a page) of the publications of the signed-in teacher's assignments,
     * activities or exams (listName; a principal: every teacher's) of the school SchoolId, of the
     * item idKey (AssignmentId, ProjectId, ExamId) and the subject subjectId (a principal's: the
     * tree node, inTree) unless -1, that are current, Scheduled or finished (searchByStatus) in the
     * app's zone: each the item with its publication's id (publishedId, publishedExamId), times,
     * grade, the count of its students and of those given feedback. Exams come under results.list,
     * the others under list.
     */
    static Reply publishedList(Request request, boolean principal, String listName, String idKey) {
        Store store = request.store();
        String schoolId = request.param("SchoolId");
        if (schoolId == null || !AuthHandlers.holdsRole(request.user(), principal ? "R0002" : "R0003", schoolId)) {
            return Reply.status(403, statusReply(false, principal ? "لست قائدا لهذه المدرسة" : "لست معلما في هذه المدرسة"));
        }
        String subjectId = request.param("subjectId");
        String itemId = request.param(idKey);
        String status = request.param("searchByStatus") == null ? "Current" : request.param("searchByStatus");
        String now = java.time.LocalDateTime.now(StudentScheduleHandlers.APP_ZONE).withNano(0).toString();
        List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject publication : store.find("publications", p -> listName.equals(Store.text(p, "list")))) {
            JsonObject item = store.first(listName, "id", Store.text(publication, "itemId"));
            String start = Store.text(publication, "publishedStartTime");
            String end = Store.text(publication, "publishedEndTime");
            boolean shown = "Scheduled".equalsIgnoreCase(status) ? now.compareTo(start) < 0
                    : "finished".equalsIgnoreCase(status) ? now.compareTo(end) > 0 : now.compareTo(start) >= 0 && now.compareTo(end) <= 0;
            if (item == null || !shown || !schoolId.equals(Store.text(item, "schoolId"))
                    || (!principal && item.get("teacherId").getAsLong() != request.userId())
                    || !ofSubject(store, item, subjectId, principal)
                    || (itemId != null && !"-1".equals(itemId) && !itemId.equals(Store.text(item, "id")))) continue;
            JsonObject row = item.deepCopy();
            row.addProperty("creatorFullname", Store.text(store.user(item.get("teacherId").getAsLong()), "fullName"));
            row.addProperty("publishedId", publication.get("id").getAsLong());
            row.addProperty("publishedExamId", publication.get("id").getAsLong());
            row.addProperty("publishedStartTime", zoned(start));
            row.addProperty("publishedEndTime", zoned(end));
            row.addProperty("totalGrade", publication.has("grade") ? publication.get("grade").getAsDouble()
                    : item.has("totalGrade") ? item.get("totalGrade").getAsDouble() : 0);
            List<JsonObject> students = students(request, publication);
            row.addProperty("targetStudentCount", students.size());
            int answered = feedbackCount(store, listName, item, students);
            row.addProperty("viewdStudentCount", answered);
            // the exam rows show it as the count of students who answered
            row.addProperty("publishedAssignmentsCount", answered);
            rows.add(row);
        }
        String pageText = request.param("PageNumber");
        int page = pageText == null || pageText.isEmpty() ? 1 : Math.max(1, Integer.parseInt(pageText));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) list.add(rows.get(i));
        JsonObject reply = statusReply(true, "");
        if ("teacherExams".equals(listName)) {
            JsonObject results = new JsonObject();
            results.add("list", list);
            reply.add("results", results);
        } else {
            reply.add("list", list);
        }
        return Reply.ok(reply);
    }

    /**
     * A time of the app's zone (yyyy-MM-ddTHH:mm:ss) with the zone's offset: the activity rows read
     * it as an instant (a date), the others read the local time it starts with.
     */
    static String zoned(String local) {
        return java.time.LocalDateTime.parse(local).atZone(StudentScheduleHandlers.APP_ZONE)
                .format(java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    /** Turns the signed-in teacher's item Id on or off (isActive). */
    static Reply toggle(Request request, String listName) {
        Store store = request.store();
        JsonObject item = store.first(listName, "id", request.param("id"));
        if (item == null || item.get("teacherId").getAsLong() != request.userId()) {
            return Reply.status(404, statusReply(false, "العنصر غير موجود"));
        }
        boolean active = !item.get("isActive").getAsBoolean();
        item.addProperty("isActive", active);
        return Reply.ok(statusReply(true, active ? "تم التفعيل بنجاح" : "تم التعطيل بنجاح"));
    }

    /**
     * Publishes the signed-in teacher's assignment or activity (idKey) from StartDateTime to
     * EndDateTime to the whole group (TargetGroup 1), class rooms (3, Classrooms) or students
     * (2, TargetSpecificStudents). The publication is kept, and its students find it among
     * their tasks.
     */
    static Reply publish(Request request, String listName, String idKey) {
        Store store = request.store();
        JsonObject body = request.json() != null && request.json().isJsonObject() ? request.json().getAsJsonObject() : new JsonObject();
        JsonObject item = store.first(listName, "id", request.param(idKey));
        if (item == null || item.get("teacherId").getAsLong() != request.userId()) {
            return Reply.status(404, statusReply(false, "العنصر غير موجود"));
        }
        String start = request.param("StartDateTime");
        String end = request.param("EndDateTime");
        if (start == null || end == null || start.compareTo(end) > 0) {
            return Reply.status(400, statusReply(false, "تاريخ النهاية يجب ان يكون بعد تاريخ البداية"));
        }
        int target = request.param("TargetGroup") == null ? 1 : Integer.parseInt(request.param("TargetGroup"));
        JsonArray rooms = body.has("Classrooms") ? body.getAsJsonArray("Classrooms") : new JsonArray();
        JsonArray students = body.has("TargetSpecificStudents") ? body.getAsJsonArray("TargetSpecificStudents") : new JsonArray();
        if ((target == 3 && rooms.size() == 0) || (target == 2 && students.size() == 0)) {
            return Reply.status(400, statusReply(false, "يرجى اختيار المستهدفين"));
        }
        JsonObject publication = new JsonObject();
        publication.addProperty("id", store.nextId("publications"));
        publication.addProperty("list", listName);
        publication.addProperty("itemId", Store.text(item, "id"));
        publication.addProperty("name", Store.text(item, "name"));
        publication.addProperty("subjectId", Store.text(item, "subjectId"));
        publication.addProperty("schoolId", Store.text(item, "schoolId"));
        publication.addProperty("teacherId", request.userId());
        publication.addProperty("startTime", start);
        publication.addProperty("endTime", end);
        publication.addProperty("publishedStartTime", at(start, request.param("StartTime"), "00:00"));
        publication.addProperty("publishedEndTime", at(end, request.param("EndTime"), "23:59"));
        publication.addProperty("targetGroup", target);
        publication.add("classrooms", rooms);
        publication.add("students", students);
        if (request.param("Grade") != null) publication.addProperty("grade", request.param("Grade"));
        store.list("publications").add(publication);
        if ("teacherAssignments".equals(listName)) {
            JsonObject studentItem = new JsonObject();
            long id = store.nextId("assignments");
            studentItem.addProperty("id", id);
            studentItem.addProperty("assignmentId", id);
            studentItem.addProperty("schoolId", Store.text(item, "schoolId"));
            studentItem.addProperty("subjectId", item.get("subjectId").getAsInt());
            JsonObject course = store.first("teacherCourses", "subjectId", Store.text(item, "subjectId"));
            studentItem.addProperty("subjectName", Store.text(course, "subjectName"));
            studentItem.addProperty("name", Store.text(item, "name"));
            studentItem.addProperty("description", Store.text(item, "description"));
            studentItem.addProperty("lecturePath", Store.text(item, "lessonBreadcrumb"));
            studentItem.addProperty("startTime", start + (start.length() == 10 ? "T00:00:00" : ""));
            studentItem.addProperty("endTime", end + (end.length() == 10 ? "T23:59:00" : ""));
            studentItem.addProperty("totalGrade", request.param("Grade") == null ? 0 : Double.parseDouble(request.param("Grade")));
            studentItem.addProperty("assignmentType", item.get("assignmentType").getAsInt());
            studentItem.addProperty("assignmentTypeTitle", Store.text(item, "assignmentTypeTitle"));
            studentItem.addProperty("published", "true");
            store.list("assignments").add(studentItem);
        }
        return Reply.ok(statusReply(true, "تم النشر بنجاح"));
    }

    /** The date (yyyy-MM-dd) at the time (hh:mm AM/PM; the fallback HH:mm when absent) as yyyy-MM-ddTHH:mm:ss. */
    static String at(String date, String time, String fallback) {
        java.time.LocalTime clock = time == null || time.isEmpty() ? java.time.LocalTime.parse(fallback)
                : java.time.LocalTime.parse(time.trim().toUpperCase(java.util.Locale.US), java.time.format.DateTimeFormatter.ofPattern("h:mm a", java.util.Locale.US));
        return java.time.LocalDate.parse(date.substring(0, 10)).atTime(clock).toString() + (clock.getSecond() == 0 ? ":00" : "");
    }

    /**
     * The signed-in teacher's courses in the school SchoolId (or in every school the teacher
     * teaches in when SchoolId is absent), as {"teacherCourses": {..., "courses": [...]}}.
     */
    static Reply teacherCourses(Request request) {
        Store store = request.store();
        String schoolId = request.param("SchoolId");
        JsonObject teacher = request.user();
        if (schoolId != null && !AuthHandlers.holdsRole(teacher, "R0003", schoolId)) {
            return Reply.status(403, AuthHandlers.envelope(false, "لست معلما في هذه المدرسة"));
        }
        List<JsonObject> courses = store.find("teacherCourses", c -> c.get("teacherId").getAsLong() == request.userId()
                && (schoolId == null || schoolId.equals(Store.text(c, "schoolId"))));
        return Reply.ok(coursesReply(store, teacher, schoolId, courses));
    }

    /**
     * A principal's courses of the own school, of the tree node TreeId (a stage or a level) and the
     * nodes under it when given (-1: every stage): every teacher's courses of that school, a page
     * (PageNumber) at a time. The principal's screens read them under results (list, teacherGuide).
     */
    static Reply principalCourses(Request request) {
        Store store = request.store();
        String schoolId = request.param("SchoolId");
        String treeId = request.param("TreeId");
        if (schoolId == null || !AuthHandlers.holdsRole(request.user(), "R0002", schoolId)) {
            return Reply.status(403, AuthHandlers.envelope(false, "لست قائدا لهذه المدرسة"));
        }
        List<JsonObject> courses = store.find("teacherCourses", c -> schoolId.equals(Store.text(c, "schoolId"))
                && (treeId == null || "-1".equals(treeId) || PrincipalHandlers.under(store, Long.parseLong(Store.text(c, "treeId")), Long.parseLong(treeId))));
        int page = TeacherSubjectsHandlers.page(request);
        courses = courses.subList(Math.min(courses.size(), (page - 1) * PAGE_SIZE), Math.min(courses.size(), page * PAGE_SIZE));
        JsonObject reply = coursesReply(store, request.user(), schoolId, courses);
        JsonObject results = new JsonObject();
        results.add("list", reply.get("list"));
        results.add("teacherGuide", new JsonArray());
        reply.add("results", results);
        return Reply.ok(reply);
    }

    static JsonObject coursesReply(Store store, JsonObject user, String schoolId, List<JsonObject> courses) {
        JsonArray list = new JsonArray();
        for (JsonObject course : courses) {
            JsonObject item = new JsonObject();
            item.addProperty("courseId", course.get("courseId").getAsInt());
            item.addProperty("courseName", Store.text(course, "courseName"));
            item.addProperty("fullPath", Store.text(course, "fullPath"));
            item.addProperty("subjectId", course.get("subjectId").getAsInt());
            item.addProperty("subjectName", Store.text(course, "subjectName"));
            item.addProperty("imageName", Store.text(course, "imageName"));
            item.addProperty("subjectIdEnc", Store.enc(course.get("subjectId").getAsInt()));
            // counts: the course's lessons, the one number the home shows for each kind of item
            item.addProperty("counts", course.has("lessons") ? course.getAsJsonArray("lessons").size() : 0);
            item.add("subjectBook", new JsonArray());
            list.add(item);
        }
        JsonObject teacherCourses = new JsonObject();
        teacherCourses.addProperty("schoolId", schoolId == null ? 0 : Integer.parseInt(schoolId));
        teacherCourses.addProperty("schoolName", schoolId == null ? "" : Store.text(store.school(schoolId), "name"));
        teacherCourses.addProperty("teacherId", user.get("id").getAsLong());
        teacherCourses.addProperty("teacherName", Store.text(user, "fullName"));
        teacherCourses.addProperty("semesterIsFounded", true);
        teacherCourses.add("courses", list);
        JsonObject reply = AuthHandlers.envelope(true, "");
        reply.add("teacherCourses", teacherCourses);
        reply.add("list", list);
        reply.add("teacherGuide", new JsonArray());
        return reply;
    }

    /** The class rooms of the school SchoolId that the signed-in teacher teaches (the store's classRooms). */
    static Reply classRooms(Request request) {
        String schoolId = request.param("SchoolId");
        JsonArray list = new JsonArray();
        for (JsonObject room : teacherRooms(request, schoolId)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", room.get("id").getAsInt());
            item.addProperty("classroomName", Store.text(room, "name"));
            item.addProperty("schoolId", Integer.parseInt(schoolId));
            list.add(item);
        }
        JsonObject results = new JsonObject();
        results.add("list", list);
        JsonObject reply = statusReply(true, "");
        reply.add("results", results);
        return Reply.ok(reply);
    }

    static List<JsonObject> teacherRooms(Request request, String schoolId) {
        return request.store().find("classRooms", room -> schoolId != null && schoolId.equals(Store.text(room, "schoolId"))
                && room.has("teacherIds") && room.getAsJsonArray("teacherIds").contains(new com.google.gson.JsonPrimitive(request.userId())));
    }

    /**
     * The students of the signed-in teacher's class rooms in the school SchoolId, narrowed to the
     * class rooms of the course of SubjectId when one is given (not -1), as key (id) and value
     * (name), under results.
     */
    static Reply classRoomStudents(Request request) {
        Store store = request.store();
        String schoolId = request.param("SchoolId");
        String subjectId = request.param("SubjectId");
        java.util.Set<String> courseRooms = new java.util.HashSet<>();
        for (JsonObject course : store.find("teacherCourses", c -> c.get("teacherId").getAsLong() == request.userId()
                && schoolId != null && schoolId.equals(Store.text(c, "schoolId")) && subjectId != null && subjectId.equals(Store.text(c, "subjectId")))) {
            courseRooms.add(Store.text(course, "classRoomId"));
        }
        JsonArray list = new JsonArray();
        for (JsonObject room : teacherRooms(request, schoolId)) {
            if (subjectId != null && !"-1".equals(subjectId) && !courseRooms.contains(Store.text(room, "id"))) continue;
            for (com.google.gson.JsonElement id : room.getAsJsonArray("studentIds")) {
                JsonObject student = store.user(id.getAsLong());
                if (student == null) continue;
                JsonObject item = new JsonObject();
                item.addProperty("key", id.getAsLong());
                item.addProperty("value", Store.text(student, "fullName"));
                list.add(item);
            }
        }
        JsonObject reply = statusReply(true, "");
        reply.add("results", list);
        return Reply.ok(reply);
    }

    /** The signed-in teacher's item behind the id parameter (or the groupId parameter), or null. */
    static JsonObject ownItem(Request request, String listName, String idKey) {
        String id = request.param(idKey);
        if (id == null || "0".equals(id)) id = request.param("groupId");
        JsonObject item = request.store().first(listName, "id", id);
        return item == null || item.get("teacherId").getAsLong() != request.userId() ? null : item;
    }

    /** The students an item was published to (its class rooms, its students, or all the teacher's students). */
    static List<JsonObject> targets(Request request, String listName, JsonObject item) {
        java.util.Map<Long, JsonObject> students = new java.util.LinkedHashMap<>();
        for (JsonObject publication : request.store().find("publications", p -> listName.equals(Store.text(p, "list"))
                && Store.text(p, "itemId").equals(Store.text(item, "id")))) {
            for (JsonObject student : students(request, publication)) students.put(student.get("id").getAsLong(), student);
        }
        return new java.util.ArrayList<>(students.values());
    }

    /** The students of one publication (of its teacher's class rooms), each with its class room's name. */
    static List<JsonObject> students(Request request, JsonObject publication) {
        Store store = request.store();
        List<JsonObject> students = new java.util.ArrayList<>();
        for (JsonObject room : store.find("classRooms", r -> Store.text(publication, "schoolId").equals(Store.text(r, "schoolId"))
                && r.has("teacherIds") && r.getAsJsonArray("teacherIds").contains(publication.get("teacherId")))) {
            int target = publication.get("targetGroup").getAsInt();
            if (target == 3 && !publication.getAsJsonArray("classrooms").contains(room.get("id"))) continue;
            for (com.google.gson.JsonElement id : room.getAsJsonArray("studentIds")) {
                if (target == 2 && !publication.getAsJsonArray("students").contains(id)) continue;
                JsonObject student = store.user(id.getAsLong());
                if (student == null) continue;
                JsonObject copy = student.deepCopy();
                copy.addProperty("classroomName", Store.text(room, "name"));
                students.add(copy);
            }
        }
        return students;
    }

    /**
     * The signed-in teacher's publication of the list behind the id parameter (a published id), or
     * one of the principal's school, or null.
     */
    static JsonObject ownPublication(Request request, String listName, String idKey) {
        JsonObject publication = request.store().first("publications", "id", request.param(idKey));
        return publication == null || !listName.equals(Store.text(publication, "list"))
                || (publication.get("teacherId").getAsLong() != request.userId()
                && !AuthHandlers.holdsRole(request.user(), "R0002", Store.text(publication, "schoolId"))) ? null : publication;
    }

    /**
     * The students of an exam, assignment or activity (or of one publication of it, by its
     * published id), each with whether they answered and their grade and feedback, and when the
     * answer was given (createdDate) where its record holds it.
     */
    static Reply itemStudents(Request request, String listName, String idKey) {
        Store store = request.store();
        JsonObject publication = ownPublication(request, listName, idKey);
        JsonObject item = publication != null ? store.first(listName, "id", Store.text(publication, "itemId")) : ownItem(request, listName, idKey);
        JsonArray list = new JsonArray();
        if (item != null) {
            for (JsonObject student : publication != null ? students(request, publication) : targets(request, listName, item)) {
                long id = student.get("id").getAsLong();
                JsonObject feedback = null;
                for (JsonObject f : store.find("studentFeedbacks", f -> Store.text(f, "list").equals(listName)
                        && Store.text(f, "itemId").equals(Store.text(item, "id")) && f.get("studentId").getAsLong() == id)) feedback = f;
                JsonObject row = new JsonObject();
                row.addProperty("id", id);
                row.addProperty("studentId", id);
                row.addProperty("fullName", Store.text(student, "fullName"));
                row.addProperty("classroomName", Store.text(student, "classroomName"));
                row.addProperty("genderId", student.has("genderId") ? student.get("genderId").getAsInt() : 1);
                row.addProperty("isAnswered", feedback == null ? 0 : 1);
                row.addProperty("grade", feedback == null || !feedback.has("grade") ? 0 : feedback.get("grade").getAsDouble());
                row.addProperty("feedBack", feedback == null ? "" : Store.text(feedback, "feedback"));
                row.addProperty("isOutSideSystem", false);
                if (feedback != null && feedback.has("createdDate")) row.addProperty("createdDate", zoned(Store.text(feedback, "createdDate")));
                list.add(row);
            }
        }
        JsonObject status = new JsonObject();
        status.addProperty("success", item != null);
        status.add("result", list);
        JsonObject reply = new JsonObject();
        reply.add("status", status);
        return Reply.ok(reply);
    }

    /** How many of the students (of the item of the list listName, or of one publication of it) have been given feedback on it. */
    static int feedbackCount(Store store, String listName, JsonObject item, List<JsonObject> students) {
        Set<Long> given = new HashSet<>();
        for (JsonObject f : store.find("studentFeedbacks", f -> listName.equals(Store.text(f, "list")) && Store.text(f, "itemId").equals(Store.text(item, "id")))) {
            given.add(f.get("studentId").getAsLong());
        }
        return (int) students.stream().filter(s -> given.contains(s.get("id").getAsLong())).count();
    }

    /**
     * The share (percent) of an item's (or a publication's) students that have been given feedback,
     * or else, for a period's exam or assignment (periodKind), its answers' average grade, as
     * status.result.
     */
    static Reply average(Request request, String listName, String idKey, String periodKind) {
        JsonObject publication = ownPublication(request, listName, idKey);
        JsonObject item = publication != null ? request.store().first(listName, "id", Store.text(publication, "itemId")) : ownItem(request, listName, idKey);
        Integer period = item == null && periodKind != null ? StudentScheduleHandlers.periodAverage(request, periodKind, idKey) : null;
        List<JsonObject> students = item == null ? List.of() : publication != null ? students(request, publication) : targets(request, listName, item);
        int all = students.size();
        int done = item == null ? 0 : feedbackCount(request.store(), listName, item, students);
        JsonObject reply = statusReply(item != null || period != null, item == null && period == null ? "العنصر غير موجود" : "");
        reply.getAsJsonObject("status").addProperty("result", period != null ? period : all == 0 ? 0 : 100 * done / all);
        return Reply.ok(reply);
    }

    /**
     * The teacher's feedback (Feedback, and a Grade when given) on a student's (StudentId) work on
     * an exam (ExamId or ItemId, by StudentId or StudentAnswerId), assignment (AssignmentId) or activity (ActivityId); an empty feedback is
     * refused.
     */
    static Reply feedback(Request request) {
        Store store = request.store();
        String text = request.param("Feedback");
        if (text == null || text.trim().isEmpty()) {
            return Reply.status(400, statusReply(false, "يرجى كتابة الملاحظة"));
        }
        String[][] kinds = {{"ExamId", "teacherExams"}, {"ItemId", "teacherExams"}, {"AssignmentId", "teacherAssignments"}, {"ActivityId", "teacherActivities"}};
        for (String[] kind : kinds) {
            if (request.param(kind[0]) == null) continue;
            JsonObject item = store.first(kind[1], "id", request.param(kind[0]));
            if (item == null || item.get("teacherId").getAsLong() != request.userId()) break;
            JsonObject feedback = new JsonObject();
            feedback.addProperty("list", kind[1]);
            feedback.addProperty("itemId", Store.text(item, "id"));
            String student = request.param("StudentId") != null ? request.param("StudentId") : request.param("StudentAnswerId");
            feedback.addProperty("studentId", student == null ? 0 : Long.parseLong(student));
            feedback.addProperty("feedback", text);
            if (request.param("Grade") != null && !request.param("Grade").isEmpty()) feedback.addProperty("grade", Double.parseDouble(request.param("Grade")));
            store.list("studentFeedbacks").add(feedback);
            return Reply.ok(statusReply(true, "تم حفظ الملاحظة بنجاح"));
        }
        return Reply.status(404, statusReply(false, "العنصر غير موجود"));
    }

    /** A teacher's own exam (exam_id: its id_Enc) as its info dialog reads it: results.examData. */
    static Reply examInfo(Request request) {
        JsonObject exam = request.store().first("teacherExams", "id", Store.dec(request.path("exam_id")));
        if (exam == null || exam.get("teacherId").getAsLong() != request.userId()) {
            return Reply.status(404, statusReply(false, "الاختبار غير موجود"));
        }
        JsonObject examData = new JsonObject();
        examData.addProperty("name", Store.text(exam, "name"));
        examData.addProperty("teacherFullName", Store.text(request.user(), "fullName"));
        examData.addProperty("examQuestionSource", Store.text(exam, "examQuestionSource"));
        examData.addProperty("questionsCount", exam.has("questionsCount") ? exam.get("questionsCount").getAsInt() : 0);
        examData.addProperty("totalGrade", exam.get("totalGrade").getAsDouble());
        JsonObject results = new JsonObject();
        results.add("examData", examData);
        JsonObject reply = statusReply(true, "");
        reply.add("results", results);
        return Reply.ok(reply);
    }

    /** A teacher's own activity (Id) as its info dialog reads it (TActivityDetails). */
    static Reply activityInfo(Request request) {
        JsonObject activity = request.store().first("teacherActivities", "id", Store.dec(request.param("Id")));
        if (activity == null || activity.get("teacherId").getAsLong() != request.userId()) {
            return Reply.status(404, statusReply(false, "النشاط غير موجود"));
        }
        JsonObject reply = statusReply(true, "");
        for (String field : new String[]{"name", "description", "accessTypeTitle"}) {
            reply.addProperty(field, Store.text(activity, field));
        }
        reply.addProperty("projectType", activity.get("activityType").getAsInt());
        reply.addProperty("projectTypeTitle", Store.text(activity, "activityTypeTitle"));
        return Reply.ok(reply);
    }

    /**
     * The teacher's My tasks of the school SchoolId: today's virtual periods (class type 2 or 3)
     * as firstList, and how many items each of the tab's five sections holds (myTask: type, counts).
     */
    static Reply myTasks(Request request) {
        JsonArray periods = virtualPeriods(request);
        JsonArray counts = new JsonArray();
        int[][] sections = {{10, periods.size()}, {6, uncorrected(request, "teacherAssignments").size()},
                {7, unanswered(request).size()}, {8, uncorrected(request, "teacherActivities").size()}, {9, meetings(request).size()}};
        for (int[] section : sections) {
            JsonObject count = new JsonObject();
            count.addProperty("type", section[0]);
            count.addProperty("counts", section[1]);
            counts.add(count);
        }
        JsonObject reply = statusReply(true, "");
        reply.add("firstList", periods);
        reply.add("myTask", counts);
        return Reply.ok(reply);
    }

    /** Today's (the app's zone) periods of the signed-in teacher in the school SchoolId that are given virtually. */
    static JsonArray virtualPeriods(Request request) {
        Store store = request.store();
        String schoolId = request.param("SchoolId");
        java.time.LocalDate today = java.time.LocalDate.now(StudentScheduleHandlers.APP_ZONE);
        JsonArray list = new JsonArray();
        for (JsonObject lecture : store.find("lectures", l -> l.get("teacherId").getAsLong() == request.userId()
                && l.get("classType").getAsInt() != 1 && Store.contains(l.getAsJsonArray("days"), today.getDayOfWeek().getValue()))) {
            JsonObject room = store.first("classRooms", "id", Store.text(lecture, "classRoomId"));
            if (!Store.text(room, "schoolId").equals(schoolId)) continue;
            list.add(StudentHomeHandlers.lectureTask(lecture, today.toString(), schoolId));
        }
        return list;
    }

    /**
     * The signed-in teacher's current publications (in the app's zone) of assignments or
     * activities (listName) in the school SchoolId whose students have not all been given
     * feedback, as the tasks' Assignment and Activity rows read them.
     */
    static JsonArray uncorrected(Request request, String listName) {
        Store store = request.store();
        String schoolId = request.param("SchoolId");
        String now = java.time.LocalDateTime.now(StudentScheduleHandlers.APP_ZONE).withNano(0).toString();
        boolean assignments = "teacherAssignments".equals(listName);
        JsonArray list = new JsonArray();
        for (JsonObject publication : store.find("publications", p -> listName.equals(Store.text(p, "list"))
                && p.get("teacherId").getAsLong() == request.userId() && Store.text(p, "schoolId").equals(schoolId)
                && now.compareTo(Store.text(p, "publishedStartTime")) >= 0 && now.compareTo(Store.text(p, "publishedEndTime")) <= 0)) {
            JsonObject item = store.first(listName, "id", Store.text(publication, "itemId"));
            List<JsonObject> students = students(request, publication);
            if (feedbackCount(store, listName, item, students) >= students.size()) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", item.get("id").getAsLong());
            row.addProperty(assignments ? "assignmentId" : "activityId", item.get("id").getAsLong());
            row.addProperty(assignments ? "publishedAssignmentId" : "publishedProjectId", publication.get("id").getAsLong());
            row.addProperty("name", Store.text(item, "name"));
            row.addProperty("subjectName", Store.text(store.first("teacherCourses", "subjectId", Store.text(item, "subjectId")), "subjectName"));
            row.addProperty("startTime", Store.text(publication, "publishedStartTime"));
            row.addProperty("endTime", Store.text(publication, "publishedEndTime"));
            row.addProperty("totalGrade", publication.has("grade") ? publication.get("grade").getAsDouble() : 0);
            if (assignments) row.addProperty("assignmentType", item.get("assignmentType").getAsInt());
            list.add(row);
        }
        return list;
    }

    /** The rows of a My tasks section in the paged reply its sections read: {results, pagingInfo, status}. */
    static Reply tasksPage(JsonArray rows) {
        JsonObject reply = statusReply(true, "");
        reply.add("results", rows);
        reply.add("pagingInfo", Reply.pagingInfo(1, Math.max(1, rows.size()), rows.size()));
        return Reply.ok(reply);
    }

    /** The questions students asked the signed-in teacher in the school SchoolId that the teacher has not answered yet. */
    static JsonArray unanswered(Request request) {
        Store store = request.store();
        String schoolId = request.param("SchoolId");
        JsonArray list = new JsonArray();
        for (JsonObject question : store.find("teacherRoomQuestions", q -> q.get("parentId").getAsLong() == 0
                && q.get("teacherId").getAsLong() == request.userId() && Store.text(q, "schoolId").equals(schoolId))) {
            if (store.find("teacherRoomQuestions", a -> a.get("parentId").getAsLong() == question.get("id").getAsLong()
                    && a.get("authorId").getAsLong() == request.userId()).isEmpty()) {
                list.add(StudentExtrasHandlers.question(store, question));
            }
        }
        return list;
    }

    /** My tasks' students' questions: those the teacher has not answered, as status.result. */
    static Reply studentsQuestions(Request request) {
        JsonObject reply = statusReply(true, "");
        reply.getAsJsonObject("status").add("result", unanswered(request));
        return Reply.ok(reply);
    }

    /** The meetings of the school SchoolId the signed-in teacher presents or is registered in. */
    static JsonArray meetings(Request request) {
        Store store = request.store();
        String schoolId = request.param("SchoolId");
        JsonArray list = new JsonArray();
        for (JsonObject meeting : store.find("meetings", m -> Store.text(m, "schoolId").equals(schoolId)
                && (m.get("presenterId").getAsLong() == request.userId() || Store.contains(m.getAsJsonArray("registeredIds"), request.userId())))) {
            list.add(StudentSocialHandlers.meeting(store, meeting));
        }
        return list;
    }

    /** My tasks' current meetings, under result.list. */
    static Reply currentMeetings(Request request) {
        JsonArray list = meetings(request);
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.add("pagingInfo", Reply.pagingInfo(1, Math.max(1, list.size()), list.size()));
        JsonObject reply = statusReply(true, "");
        reply.add("result", result);
        return Reply.ok(reply);
    }
}
