package madrasati.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The supervisor's side: the supervised schools, a school's teachers, a teacher's profile with
 * courses and recommendations, recommending a teacher (or, for a teacher, a student), the
 * evaluation survey, a teacher's evaluations and a new evaluation, a teacher's statistics per
 * subject, and a teacher's periods on one day.
 */
final class SupervisorHandlers {
    static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter SCHEDULE_DAY = DateTimeFormatter.ofPattern("MM-dd-yyyy");

    private SupervisorHandlers() {
    }

    static void register(Router router) {
        router.get("api/Supervisor/GetSchools", SupervisorHandlers::schools);
        router.get("api/Supervisor/MyTeachers", SupervisorHandlers::teachers);
        router.post("api/Supervisor/TeacherProfile", request -> profile(request, false));
        router.post("api/Teacher/StudentProfile", request -> profile(request, true));
        router.post("api/Supervisor/RecommendTeacher", request -> recommend(request, "TeacherId", "R0045"));
        router.post("api/Teacher/RecommendStudent", request -> recommend(request, "StudentId", "R0003"));
        router.get("api/Supervisor/GetSurvey", SupervisorHandlers::survey);
        router.get("api/Supervisor/TeacherEvaluations", SupervisorHandlers::evaluations);
        router.post("api/Supervisor/EvaluateTeacher", SupervisorHandlers::evaluate);
        router.post("api/Supervisor/TeacherStatistics", SupervisorHandlers::statistics);
        router.get("api/Supervisor/TeacherDaySchedule", SupervisorHandlers::daySchedule);
    }

    /** The ids of the schools the signed-in user supervises. */
    static Set<String> supervised(JsonObject user) {
        Set<String> schools = new HashSet<>();
        for (JsonElement role : user.getAsJsonArray("roles")) {
            if ("R0045".equals(Store.text(role.getAsJsonObject(), "code"))) schools.add(Store.text(role.getAsJsonObject(), "schoolId"));
        }
        return schools;
    }

    static boolean teaches(JsonObject user, String schoolId) {
        return AuthHandlers.holdsRole(user, "R0003", schoolId);
    }

    // ---- schools and teachers ----

    /** The schools the signed-in supervisor supervises, with their counts of teachers and students. */
    static Reply schools(Request request) {
        Store store = request.store();
        JsonArray schoolList = new JsonArray();
        for (String schoolId : new java.util.TreeSet<>(supervised(request.user()))) {
            JsonObject school = store.school(schoolId);
            if (school == null) continue;
            int teachers = store.find("users", u -> teaches(u, schoolId)).size();
            int students = store.find("users", u -> AuthHandlers.holdsRole(u, "R0004", schoolId)).size();
            StringBuilder principals = new StringBuilder();
            for (JsonObject principal : store.find("users", u -> AuthHandlers.holdsRole(u, "R0002", schoolId))) {
                if (principals.length() > 0) principals.append("، ");
                principals.append(Store.text(principal, "fullName"));
            }
            StringBuilder stages = new StringBuilder();
            for (JsonElement stage : school.has("stages") ? school.getAsJsonArray("stages") : new JsonArray()) {
                if (stages.length() > 0) stages.append("، ");
                stages.append(Store.text(stage.getAsJsonObject(), "title"));
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", Integer.parseInt(schoolId));
            item.addProperty("schoolName", Store.text(school, "name"));
            item.addProperty("schoolimgPath", Store.text(school, "imagePath"));
            item.addProperty("prinspals", principals.toString());
            item.addProperty("stages", stages.toString());
            item.addProperty("teacherCount", teachers);
            item.addProperty("myTeacherCount", teachers);
            item.addProperty("studentsCount", students);
            item.addProperty("counts", teachers + students);
            item.addProperty("schoolGenderTypeId", 1);
            item.addProperty("isActive", true);
            item.addProperty("isNoor", true);
            item.addProperty("createdDate", "2026-09-01T00:00:00");
            schoolList.add(item);
        }
        JsonObject schools = new JsonObject();
        schools.add("pagingInfo", new JsonObject());
        schools.add("schoolList", schoolList);
        schools.add("sons", new JsonArray());
        JsonObject reply = new JsonObject();
        reply.add("schools", schools);
        return Reply.ok(reply);
    }

    /** The teachers of one supervised school (schoolId). */
    static Reply teachers(Request request) {
        Store store = request.store();
        String schoolId = request.param("schoolId");
        if (!supervised(request.user()).contains(schoolId)) {
            return Reply.status(403, AuthHandlers.envelope(false, "لا تشرف على هذه المدرسة"));
        }
        JsonArray teachers = new JsonArray();
        for (JsonObject user : store.find("users", u -> teaches(u, schoolId))) {
            String[] names = Store.text(user, "fullName").split(" ");
            JsonObject teacher = new JsonObject();
            teacher.addProperty("id", user.get("id").getAsInt());
            teacher.addProperty("firstName", names[0]);
            teacher.addProperty("secondName", names.length > 2 ? names[1] : "");
            teacher.addProperty("thirdName", names.length > 3 ? names[2] : "");
            teacher.addProperty("familyName", names.length > 1 ? names[names.length - 1] : "");
            teacher.addProperty("genderId", user.has("genderId") ? user.get("genderId").getAsInt() : 0);
            teacher.addProperty("imagePath", Store.text(user, "imagePath"));
            teachers.add(teacher);
        }
        JsonObject reply = new JsonObject();
        reply.add("teachers", teachers);
        return Reply.ok(reply);
    }

    // ---- profile and recommendation ----

    /**
     * The profile of a teacher (TeacherId) of a supervised school (SchoolId), or, for a teacher, of
     * a student (UserId) of the teacher's school: names, about, skills, hobbies, courses and the
     * recommendations written about the person, newest first.
     */
    static Reply profile(Request request, boolean student) {
        Store store = request.store();
        String schoolId = request.param("SchoolId");
        String personId = request.param(student ? "UserId" : "TeacherId");
        JsonObject person = personId == null ? null : store.user(Long.parseLong(personId));
        boolean allowed = student
                ? person != null && teaches(request.user(), schoolId) && AuthHandlers.holdsRole(person, "R0004", schoolId)
                : person != null && supervised(request.user()).contains(schoolId) && teaches(person, schoolId);
        if (!allowed) {
            return Reply.ok(AuthHandlers.envelope(false, person == null ? "المستخدم غير موجود" : "لا تملك صلاحية عرض هذا الملف"));
        }
        JsonObject stored = store.first("teacherProfiles", "teacherId", person.get("id").getAsLong());
        String[] names = Store.text(person, "fullName").split(" ");
        JsonObject profile = new JsonObject();
        profile.addProperty("firstName", names[0]);
        profile.addProperty("familyName", names.length > 1 ? names[names.length - 1] : "");
        profile.addProperty("imagePath", Store.text(person, "imagePath"));
        profile.addProperty("aboutMe", Store.text(stored, "aboutMe"));
        profile.add("skills", named(stored, "skills"));
        profile.add("habits", named(stored, "habits"));
        profile.add("courses", stored != null && stored.has("courses") ? stored.get("courses").deepCopy() : new JsonArray());
        List<JsonObject> written = store.find("recommendations", r -> r.get("teacherId").getAsLong() == person.get("id").getAsLong());
        written.sort(Comparator.comparingLong((JsonObject r) -> r.get("id").getAsLong()).reversed());
        JsonArray recommendations = new JsonArray();
        for (JsonObject recommendation : written) {
            JsonObject item = new JsonObject();
            item.addProperty("teacherName", StudentSocialHandlers.name(store, recommendation.get("writerId").getAsLong()));
            item.addProperty("recommendation", Store.text(recommendation, "recommendation"));
            recommendations.add(item);
        }
        profile.add("recommendations", recommendations);
        JsonObject reply = AuthHandlers.envelope(true, "");
        reply.add("profile", profile);
        return Reply.ok(reply);
    }

    private static JsonArray named(JsonObject stored, String list) {
        JsonArray named = new JsonArray();
        if (stored == null || !stored.has(list)) return named;
        for (JsonElement name : stored.getAsJsonArray(list)) {
            JsonObject item = new JsonObject();
            item.addProperty("name", name.getAsString());
            named.add(item);
        }
        return named;
    }

    /**
     * Stores a recommendation (Recommendation) about a teacher of a supervised school, or, for a
     * teacher, about a student of the school (SchoolId). An empty text is refused.
     */
    static Reply recommend(Request request, String personField, String role) {
        Store store = request.store();
        String schoolId = request.param("SchoolId");
        String text = request.param("Recommendation") == null ? "" : request.param("Recommendation").trim();
        String personId = request.param(personField);
        JsonObject person = personId == null ? null : store.user(Long.parseLong(personId));
        boolean allowed = "R0045".equals(role)
                ? supervised(request.user()).contains(schoolId) && person != null && teaches(person, schoolId)
                : teaches(request.user(), schoolId) && person != null && AuthHandlers.holdsRole(person, "R0004", schoolId);
        if (!allowed) return Reply.ok(AuthHandlers.envelope(false, "لا تملك صلاحية التوصية لهذا المستخدم"));
        if (text.isEmpty()) return Reply.ok(AuthHandlers.envelope(false, "نص التوصية مطلوب"));
        synchronized (store) {
            JsonObject recommendation = new JsonObject();
            recommendation.addProperty("id", store.nextId("recommendations"));
            recommendation.addProperty("teacherId", person.get("id").getAsLong());
            recommendation.addProperty("writerId", request.userId());
            recommendation.addProperty("schoolId", schoolId);
            recommendation.addProperty("recommendation", text);
            store.list("recommendations").add(recommendation);
        }
        return Reply.ok(AuthHandlers.envelope(true, "تم إرسال التوصية بنجاح"));
    }

    // ---- evaluation ----

    /** The evaluation survey: its categories with their questions and answer options. */
    static Reply survey(Request request) {
        JsonObject survey = request.store().list("surveys").get(0).getAsJsonObject();
        JsonArray categories = new JsonArray();
        for (JsonElement element : survey.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("surveyId", survey.get("id").getAsInt());
            item.addProperty("categoryName", Store.text(category, "categoryName"));
            item.addProperty("questionType", category.get("questionType").getAsInt());
            JsonArray questions = new JsonArray();
            for (JsonElement q : category.getAsJsonArray("questions")) {
                JsonObject question = q.getAsJsonObject().deepCopy();
                question.addProperty("categoryId", category.get("id").getAsInt());
                questions.add(question);
            }
            item.add("surveyQuestions", questions);
            JsonArray answers = new JsonArray();
            for (JsonElement a : category.getAsJsonArray("answers")) {
                JsonObject answer = new JsonObject();
                answer.addProperty("id", a.getAsJsonObject().get("id").getAsInt());
                answer.addProperty("answerName", Store.text(a.getAsJsonObject(), "answerName"));
                answers.add(answer);
            }
            item.add("surveyAnswers", answers);
            categories.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("surveyCategories", categories);
        JsonObject reply = new JsonObject();
        reply.add("status", new JsonObject());
        reply.add("result", result);
        return Reply.ok(reply);
    }

    /** One page of ten evaluations of a teacher (TeacherId) in the supervised schools, newest first. */
    static Reply evaluations(Request request) {
        Store store = request.store();
        Set<String> schools = supervised(request.user());
        String teacherId = request.param("TeacherId");
        int page = request.param("PageNumber") == null ? 1 : Math.max(1, Integer.parseInt(request.param("PageNumber")));
        List<JsonObject> found = store.find("evaluations", e -> Store.text(e, "teacherId").equals(teacherId)
                && schools.contains(Store.text(e, "schoolId")));
        found.sort(Comparator.comparing((JsonObject e) -> Store.text(e, "visitDate")).reversed());
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            JsonObject evaluation = found.get(i);
            JsonObject survey = store.first("surveys", "id", Store.text(evaluation, "surveyId"));
            JsonObject item = new JsonObject();
            item.addProperty("surveyName", Store.text(survey, "title"));
            item.addProperty("surveyAvgDegree", evaluation.get("avgDegree").getAsDouble());
            item.addProperty("teacherName", StudentSocialHandlers.name(store, evaluation.get("teacherId").getAsLong()));
            item.addProperty("schoolName", Store.text(store.school(Store.text(evaluation, "schoolId")), "name"));
            item.addProperty("evaluationDate", Store.text(evaluation, "visitDate"));
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.add("pagingInfo", new JsonObject());
        JsonObject reply = new JsonObject();
        reply.add("status", new JsonObject());
        reply.add("result", result);
        return Reply.ok(reply);
    }

    /**
     * Stores a visit's evaluation of a teacher (TeacherId) of a supervised school for the survey
     * (SurveyId) from its answers (ArrAns: CategoryId, QuestionId, AnswerId or AnswerText) and
     * visit date (visitDate, "yyyy-MM-dd HH:mm:ss ..."). Every question must be answered; the average
     * degree is that of the chosen options.
     */
    static Reply evaluate(Request request) {
        Store store = request.store();
        JsonObject body = request.json() != null && request.json().isJsonObject() ? request.json().getAsJsonObject() : new JsonObject();
        String teacherId = request.param("TeacherId");
        JsonObject teacher = teacherId == null ? null : store.user(Long.parseLong(teacherId));
        String schoolId = null;
        for (String supervisedSchool : supervised(request.user())) {
            if (teacher != null && teaches(teacher, supervisedSchool) && (schoolId == null || supervisedSchool.compareTo(schoolId) < 0)) schoolId = supervisedSchool;
        }
        if (schoolId == null) return Reply.ok(AuthHandlers.envelope(false, "لا تشرف على هذا المعلم"));
        JsonObject survey = store.first("surveys", "id", request.param("SurveyId"));
        if (survey == null) return Reply.ok(AuthHandlers.envelope(false, "الاستبانة غير موجودة"));
        Map<String, JsonObject> answers = new LinkedHashMap<>();
        for (JsonElement answer : body.has("ArrAns") ? body.getAsJsonArray("ArrAns") : new JsonArray()) {
            answers.put(Store.text(answer.getAsJsonObject(), "QuestionId"), answer.getAsJsonObject());
        }
        double sum = 0;
        int counted = 0;
        for (JsonElement c : survey.getAsJsonArray("categories")) {
            JsonObject category = c.getAsJsonObject();
            for (JsonElement q : category.getAsJsonArray("questions")) {
                JsonObject answer = answers.get(Store.text(q.getAsJsonObject(), "id"));
                if (answer == null) return Reply.ok(AuthHandlers.envelope(false, "يرجى الإجابة على جميع أسئلة التقييم"));
                if (category.get("questionType").getAsInt() != 1) {
                    if (Store.text(answer, "AnswerText").trim().isEmpty()) return Reply.ok(AuthHandlers.envelope(false, "يرجى الإجابة على جميع أسئلة التقييم"));
                    continue;
                }
                JsonObject option = null;
                for (JsonElement a : category.getAsJsonArray("answers")) {
                    if (Store.text(a.getAsJsonObject(), "id").equals(Store.text(answer, "AnswerId"))) option = a.getAsJsonObject();
                }
                if (option == null) return Reply.ok(AuthHandlers.envelope(false, "يرجى الإجابة على جميع أسئلة التقييم"));
                sum += option.get("degree").getAsDouble();
                counted++;
            }
        }
        String visit = Store.text(body, "visitDate");
        String visitDate = visit.length() >= 19 ? visit.substring(0, 10) + "T" + visit.substring(11, 19) : java.time.LocalDateTime.now().withNano(0).toString();
        JsonObject evaluation = new JsonObject();
        synchronized (store) {
            evaluation.addProperty("id", store.nextId("evaluations"));
            evaluation.addProperty("surveyId", survey.get("id").getAsInt());
            evaluation.addProperty("teacherId", teacher.get("id").getAsLong());
            evaluation.addProperty("supervisorId", request.userId());
            evaluation.addProperty("schoolId", schoolId);
            evaluation.addProperty("visitDate", visitDate);
            evaluation.addProperty("avgDegree", counted == 0 ? 0 : Math.round(sum / counted * 10) / 10.0);
            evaluation.add("answers", body.has("ArrAns") ? body.get("ArrAns").deepCopy() : new JsonArray());
            store.list("evaluations").add(evaluation);
        }
        JsonObject reply = AuthHandlers.envelope(true, "تم إرسال التقييم بنجاح");
        reply.addProperty("result", evaluation.get("id").getAsLong());
        return Reply.ok(reply);
    }

    // ---- statistics ----

    /**
     * A teacher's (TeacherId) work in a supervised school (SchoolId), one row per subject the
     * teacher teaches there: class rooms, students, lessons, assignments, exams and meetings.
     */
    static Reply statistics(Request request) {
        Store store = request.store();
        String schoolId = request.param("SchoolId");
        String teacherId = request.param("TeacherId");
        JsonObject teacher = teacherId == null ? null : store.user(Long.parseLong(teacherId));
        if (teacher == null || !supervised(request.user()).contains(schoolId) || !teaches(teacher, schoolId)) {
            return Reply.ok(AuthHandlers.envelope(false, "لا تشرف على هذا المعلم في هذه المدرسة"));
        }
        int page = request.param("PageNumber") == null ? 1 : Math.max(1, Integer.parseInt(request.param("PageNumber")));
        long id = teacher.get("id").getAsLong();
        Map<Long, List<JsonObject>> bySubject = new LinkedHashMap<>();
        for (JsonObject lecture : store.find("lectures", l -> l.get("teacherId").getAsLong() == id
                && schoolId.equals(Store.text(store.first("classRooms", "id", Store.text(l, "classRoomId")), "schoolId")))) {
            bySubject.computeIfAbsent(lecture.get("subjectId").getAsLong(), s -> new java.util.ArrayList<>()).add(lecture);
        }
        int meetings = store.find("meetings", m -> m.get("presenterId").getAsLong() == id && schoolId.equals(Store.text(m, "schoolId"))).size();
        JsonArray list = new JsonArray();
        int index = 0;
        for (Map.Entry<Long, List<JsonObject>> subject : bySubject.entrySet()) {
            if (index++ < (page - 1) * PAGE_SIZE || index > page * PAGE_SIZE) continue;
            Set<Long> rooms = new HashSet<>();
            Set<Long> students = new HashSet<>();
            int assignments = 0, exams = 0, activities = 0;
            for (JsonObject lecture : subject.getValue()) {
                rooms.add(lecture.get("classRoomId").getAsLong());
                JsonObject room = store.first("classRooms", "id", Store.text(lecture, "classRoomId"));
                for (JsonElement student : room.getAsJsonArray("studentIds")) students.add(student.getAsLong());
                activities += lecture.has("activities") ? lecture.getAsJsonArray("activities").size() : 0;
                for (JsonObject item : store.find("periodItems", p -> Store.text(p, "lectureId").equals(Store.text(lecture, "id")))) {
                    if ("assignment".equals(Store.text(item, "kind"))) assignments++;
                    if ("exam".equals(Store.text(item, "kind"))) exams++;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("SubjectId", subject.getKey());
            row.addProperty("SubjectTitle", Store.text(subject.getValue().get(0), "subjectName"));
            row.addProperty("SubjectImage", "");
            row.addProperty("TeacherId", id);
            row.addProperty("FullName", Store.text(teacher, "fullName"));
            row.addProperty("ClassroomCount", rooms.size());
            row.addProperty("StudentsCount", students.size());
            row.addProperty("LessonContentCount", subject.getValue().size());
            row.addProperty("ApprovedLessonContentCount", subject.getValue().size());
            row.addProperty("AssignmentCount", assignments);
            row.addProperty("PublishedAssignmentCount", assignments);
            row.addProperty("ExamCount", exams);
            row.addProperty("PublishedExamCount", exams);
            row.addProperty("ActivityCount", activities);
            row.addProperty("MeetingsCount", meetings);
            row.addProperty("Counts", subject.getValue().size() + assignments + exams + activities);
            row.addProperty("schoolName", Store.text(store.school(schoolId), "name"));
            list.add(row);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.add("pagingInfo", new JsonObject());
        JsonObject reply = AuthHandlers.envelope(true, "");
        reply.add("result", result);
        return Reply.ok(reply);
    }

    // ---- schedule ----

    /** A teacher's (TeacherId) periods in a supervised school (SchoolId) on one day (Date, MM-dd-yyyy; today when absent). */
    static Reply daySchedule(Request request) {
        Store store = request.store();
        String schoolId = request.param("SchoolId");
        String teacherId = request.param("TeacherId");
        JsonObject teacher = teacherId == null ? null : store.user(Long.parseLong(teacherId));
        if (teacher == null || !supervised(request.user()).contains(schoolId)) {
            return Reply.ok(AuthHandlers.envelope(false, "لا تشرف على هذا المعلم في هذه المدرسة"));
        }
        LocalDate day;
        try {
            day = request.param("Date") == null ? LocalDate.now() : LocalDate.parse(request.param("Date"), SCHEDULE_DAY);
        } catch (DateTimeParseException notADay) {
            return Reply.status(400, AuthHandlers.envelope(false, "التاريخ غير صحيح"));
        }
        List<JsonObject> periods = store.find("lectures", l -> l.get("teacherId").getAsLong() == teacher.get("id").getAsLong()
                && Store.contains(l.getAsJsonArray("days"), day.getDayOfWeek().getValue())
                && schoolId.equals(Store.text(store.first("classRooms", "id", Store.text(l, "classRoomId")), "schoolId")));
        periods.sort(Comparator.comparingInt(l -> l.get("slotNumber").getAsInt()));
        JsonArray list = new JsonArray();
        for (JsonObject lecture : periods) {
            list.add(StudentScheduleHandlers.period(store, lecture, day, teacher));
        }
        JsonObject reply = AuthHandlers.envelope(true, "");
        reply.add("daySchedule", list);
        return Reply.ok(reply);
    }
}
