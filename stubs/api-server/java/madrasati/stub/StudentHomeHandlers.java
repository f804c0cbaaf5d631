package madrasati.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.nio.charset.StandardCharsets;

/**
 * The student's home and tasks: assignments, exams and activities of the student's school, one
 * assignment's or exam's questions, and the submitted answers, which are scored against the
 * stored correct answers and kept in the store ("submissions") with each question's result shown
 * afterwards, a by-file answer's upload, and the student's acceptance of
 * the conduct pledge the home asks for; My tasks' virtual classes and extra periods (of the
 * store's lectures).
 */
final class StudentHomeHandlers {
    static final int PAGE_SIZE = 10;

    private StudentHomeHandlers() {
    }

    static void register(Router router) {
        router.get("api/Student/IenChannelLink", StudentHomeHandlers::channelLink);
        router.get("api/UpdateStudentConfirm", StudentHomeHandlers::updateStudentConfirm);
        router.post("api/Assignment/StudentList", StudentHomeHandlers::assignmentList);
        router.get("api/Assignment/GetElectronicAssignemnt", StudentHomeHandlers::assignmentQuestions);
        router.post("api/Assignment/SolveElectronicAssignemnt", StudentHomeHandlers::solveAssignment);
        router.post("api/Assignment/SolveAssignmentWritingFile/", StudentHomeHandlers::writeAssignmentAnswer);
        router.post("api/Assignment/UploadAssignmentFile/", PrincipalHandlers::uploadAttachment);
        router.post("api/Student/Exams", StudentHomeHandlers::examList);
        router.get("api/Exam/{exam_id}/{id}/{student_exam_types}", StudentHomeHandlers::examQuestions);
        router.post("api/Exam/SolveExam", StudentHomeHandlers::solveExam);
        router.post("api/Assignment/Result", request -> result(request, "assignments", "assignment"));
        router.post("api/Exam/Result", request -> result(request, "exams", "exam"));
        router.post("api/Activities/StudentList", StudentHomeHandlers::activityList);
        router.get("api/Activity/GetActivity", StudentHomeHandlers::activityDetails);
        router.post("api/Activity/SolveActivityWritingFile", StudentHomeHandlers::writeActivityAnswer);
        router.post("api/Activity/UploadActivityFile", PrincipalHandlers::uploadAttachment);
        router.post("api/Assignment/DashboardStudentList", request -> dashboard(request, "assignments", "assignment", false));
        router.post("api/Exam/DashboardStudentList", request -> dashboard(request, "exams", "exam", false));
        router.post("api/Exam/FinalExamListList", request -> dashboard(request, "exams", "exam", true));
        router.post("api/Activities/DashboardStudentList", request -> dashboard(request, "activities", "activity", false));
        router.post("api/Student/Tasks", StudentHomeHandlers::virtualClasses);
        router.post("api/Student/Droos", StudentHomeHandlers::extraPeriods);
        router.post("api/Meeting/DashboardMeetingList", request -> StudentSocialHandlers.meetings(request, false, StudentHomeHandlers::notEnded));
    }

    /** The student, or the parent's child (childKey: UId or sonId) when the parent may see it. */
    static JsonObject studentOf(Request request, String childKey) {
        String child = request.param(childKey);
        JsonObject student = child == null ? null : request.store().user(Long.parseLong(child));
        return student != null && HomeHandlers.maySee(request.user(), student, null) ? student : request.user();
    }

    /** The periods (lectures) of the student's class rooms in the school schoolId that pass the test. */
    static List<JsonObject> periodsOf(Request request, JsonObject student, java.util.function.Predicate<JsonObject> test) {
        Store store = request.store();
        List<Long> rooms = new ArrayList<>();
        for (JsonObject room : StudentScheduleHandlers.classRoomsOf(store, student, request.param("schoolId"))) {
            if (Store.contains(room.getAsJsonArray("studentIds"), student.get("id").getAsLong())) rooms.add(room.get("id").getAsLong());
        }
        List<JsonObject> periods = store.find("lectures", l -> rooms.contains(l.get("classRoomId").getAsLong()) && test.test(l));
        periods.sort(java.util.Comparator.comparing((JsonObject l) -> Store.text(l, "date")).thenComparingInt(l -> l.get("slotNumber").getAsInt()));
        return periods;
    }

    /**
     * My tasks' virtual classes: today's periods (in the app's zone) of the student's (or the
     * parent's child's, sonId) class rooms that are held online (classType 2), as firstList.
     */
    static Reply virtualClasses(Request request) {
        java.time.LocalDate today = java.time.LocalDate.now(StudentScheduleHandlers.APP_ZONE);
        JsonArray list = new JsonArray();
        for (JsonObject lecture : periodsOf(request, studentOf(request, "sonId"), l -> l.get("classType").getAsInt() == 2
                && Store.contains(l.getAsJsonArray("days"), today.getDayOfWeek().getValue()))) {
            JsonObject item = new JsonObject();
            item.addProperty("id", lecture.get("id").getAsLong());
            item.addProperty("title", Store.text(lecture, "title"));
            item.addProperty("slotNumber", lecture.get("slotNumber").getAsInt());
            item.addProperty("slotTitle", Store.text(lecture, "slotName"));
            item.addProperty("startDate", today + "T" + Store.text(lecture, "startTime"));
            item.addProperty("endDate", today + "T" + Store.text(lecture, "endTime"));
            item.addProperty("team_JoinUrl", Store.text(lecture, "teamJoinUrl"));
            item.addProperty("subjetImage", "");
            list.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("status", Reply.baseStatus(true, ""));
        reply.add("firstList", list);
        reply.add("myTask", new JsonArray());
        return Reply.ok(reply);
    }

    /**
     * A period (lecture) held on the day (yyyy-MM-dd) in the school as the My tasks' lecture rows
     * read it: its lecture class, lesson content and subject ids (plain and _Enc), title and times.
     */
    static JsonObject lectureTask(JsonObject lecture, String day, String schoolId) {
        long id = lecture.get("id").getAsLong();
        int content = lecture.has("lessonContentId") ? lecture.get("lessonContentId").getAsInt() : 0;
        JsonObject item = new JsonObject();
        item.addProperty("lectureClassId", id);
        item.addProperty("lectureClassId_Enc", Store.enc(id));
        item.addProperty("lessonContentId", content);
        item.addProperty("lessonContentId_Enc", content == 0 ? "" : Store.enc(content));
        item.addProperty("lessonType", lecture.get("lessonType").getAsInt());
        item.addProperty("schoolId", Integer.parseInt(schoolId));
        item.addProperty("subjectId", lecture.get("subjectId").getAsInt());
        item.addProperty("subjectId_Enc", Store.enc(lecture.get("subjectId").getAsInt()));
        item.addProperty("title", Store.text(lecture, "title"));
        item.addProperty("startDate", day + "T" + Store.text(lecture, "startTime"));
        item.addProperty("endDate", day + "T" + Store.text(lecture, "endTime"));
        return item;
    }

    /**
     * My tasks' extra periods: the periods of the student's (or the parent's child's, UId) class
     * rooms held on a date of their own (date) rather than on the timetable's weekdays, as results.
     */
    static Reply extraPeriods(Request request) {
        JsonArray results = new JsonArray();
        for (JsonObject lecture : periodsOf(request, studentOf(request, "UId"), l -> l.has("date"))) {
            JsonObject room = request.store().first("classRooms", "id", Store.text(lecture, "classRoomId"));
            JsonObject item = lectureTask(lecture, Store.text(lecture, "date"), Store.text(room, "schoolId"));
            item.addProperty("subjetImage", "");
            item.addProperty("teamJoinWebUrl", Store.text(lecture, "teamJoinUrl"));
            item.addProperty("allowVCR", false);
            item.addProperty("isTreeLevel", true);
            results.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("results", results);
        reply.add("status", Reply.baseStatus(true, ""));
        return Reply.ok(reply);
    }

    /** The channel video of the student's school shown on the student home, as {link}. */
    static Reply channelLink(Request request) {
        JsonObject reply = new JsonObject();
        reply.addProperty("link", Store.text(request.store().first("channelLinks", "schoolId", AuthHandlers.studentSchool(request.user())), "link"));
        return Reply.ok(reply);
    }

    /** Items of a list that belong to the student's school and, when SubjectId is given and above 0, that subject. */
    static List<JsonObject> forStudent(Request request, String listName) {
        String schoolId = AuthHandlers.studentSchool(request.user());
        String subject = request.param("SubjectId");
        int subjectId = subject == null || subject.isEmpty() ? -1 : (int) Double.parseDouble(subject);
        return request.store().find(listName, item -> schoolId.equals(Store.text(item, "schoolId"))
                && (subjectId <= 0 || item.get("subjectId").getAsInt() == subjectId));
    }

    /** The student's last submission for an item ("assignment", "exam" or "activity"), or null. */
    static JsonObject submission(Store store, String kind, long itemId, long userId) {
        JsonObject found = null;
        for (JsonObject s : store.find("submissions", s -> kind.equals(Store.text(s, "kind"))
                && s.get("itemId").getAsLong() == itemId && s.get("userId").getAsLong() == userId)) {
            found = s;
        }
        return found;
    }

    /**
     * An item without its stored questions (an assignment with its questions' grades as autoGrade),
     * with the student's answer, grade and submission's id (studentAssignmentId, studentExamId)
     * when submitted.
     */
    static JsonObject listItem(Request request, JsonObject item, String kind) {
        JsonObject row = item.deepCopy();
        row.remove("questions");
        row.remove("schoolId");
        if (!"exam".equals(kind)) row.remove("subjectId");
        if (!"activity".equals(kind)) row.addProperty("idEnc", Store.enc(item.get("id").getAsLong()));
        if ("assignment".equals(kind) && item.has("questions")) {
            row.addProperty("autoGrade", total(item.getAsJsonArray("questions")));
        }
        if ("exam".equals(kind)) row.addProperty("examId_Enc", Store.enc(item.get("examId").getAsLong()));
        JsonObject done = submission(request.store(), kind, item.get("id").getAsLong(), request.userId());
        if (done != null) {
            if (done.has("answerText")) row.addProperty("answerText", Store.text(done, "answerText"));
            if (done.has("filePath")) row.addProperty("filePath", Store.text(done, "filePath"));
            double grade = done.get("grade").getAsDouble();
            if ("assignment".equals(kind)) row.addProperty("userAssignmentGrade", grade);
            if ("assignment".equals(kind)) row.addProperty("studentAssignmentId", done.get("id").getAsLong());
            if ("exam".equals(kind)) row.addProperty("userExamGrade", grade);
            if ("exam".equals(kind)) row.addProperty("studentExamId", done.get("id").getAsLong());
            if ("activity".equals(kind)) row.addProperty("userActivityGrade", grade);
        }
        return row;
    }

    /**
     * The item's status by its window (startTime to endTime, the app's local time): Scheduled
     * before it, finished after it, Current within it.
     */
    static String status(JsonObject item) {
        LocalDateTime now = LocalDateTime.now(StudentScheduleHandlers.APP_ZONE);
        if (now.isBefore(LocalDateTime.parse(Store.text(item, "startTime")))) return "Scheduled";
        if (now.isAfter(LocalDateTime.parse(Store.text(item, "endTime")))) return "finished";
        return "Current";
    }

    /**
     * My tasks: one page (pageNumber) of the student's items of the sent searchByStatus (Current
     * when none) and, when type is above 0, of that section (1 on the timetable, 2 not on it, 3
     * published; a record without a type is a published one), or of the final exams (exam
     * category 2) when finalExams is set, as {results, pagingInfo, status}.
     */
    static Reply dashboard(Request request, String listName, String kind, boolean finalExams) {
        String sent = request.param("searchByStatus");
        String typeText = request.param("type");
        int type = typeText == null || typeText.isEmpty() ? 0 : Integer.parseInt(typeText);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : forStudent(request, listName)) {
            boolean wanted = finalExams ? item.get("examCategory").getAsInt() == 2
                    : status(item).equalsIgnoreCase(sent == null || sent.isEmpty() ? "Current" : sent)
                    && (type <= 0 || (item.has("type") ? item.get("type").getAsInt() : 3) == type);
            if (wanted) items.add(item);
        }
        String pageText = request.param("pageNumber");
        int page = pageText == null ? 1 : Math.max(1, Integer.parseInt(pageText));
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(items.size(), page * PAGE_SIZE); i++) {
            results.add(listItem(request, items.get(i), kind));
        }
        JsonObject pagingInfo = Reply.pagingInfo(page, PAGE_SIZE, items.size());
        JsonObject status = new JsonObject();
        status.addProperty("status", true);
        status.addProperty("message", "");
        JsonObject reply = new JsonObject();
        reply.add("results", results);
        reply.add("pagingInfo", pagingInfo);
        reply.add("status", status);
        return Reply.ok(reply);
    }

    /** One page (pageNumber, from 1) of the student's assignments, as {list, pagingInfo}. */
    static Reply assignmentList(Request request) {
        List<JsonObject> items = forStudent(request, "assignments");
        String pageText = request.param("pageNumber");
        int page = pageText == null ? 1 : Math.max(1, Integer.parseInt(pageText));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(items.size(), page * PAGE_SIZE); i++) {
            list.add(listItem(request, items.get(i), "assignment"));
        }
        JsonObject pagingInfo = Reply.pagingInfo(page, PAGE_SIZE, items.size());
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        reply.add("pagingInfo", pagingInfo);
        return Reply.ok(reply);
    }

    /** The student's exams, filtered by searchByStatus (Current, Scheduled, finished) when given. */
    static Reply examList(Request request) {
        String status = request.param("searchByStatus");
        JsonArray list = new JsonArray();
        for (JsonObject exam : forStudent(request, "exams")) {
            if (status == null || status.isEmpty() || status.equalsIgnoreCase(Store.text(exam, "examStatus"))) {
                list.add(listItem(request, exam, "exam"));
            }
        }
        JsonObject results = new JsonObject();
        results.add("list", list);
        JsonObject reply = AuthHandlers.envelope(true, "");
        reply.add("results", results);
        return Reply.ok(reply);
    }

    /** The student's activities, filtered by searchByStatus when given, as {list}. */
    static Reply activityList(Request request) {
        String status = request.param("searchByStatus");
        JsonArray list = new JsonArray();
        for (JsonObject activity : forStudent(request, "activities")) {
            if (status == null || status.isEmpty() || status.equalsIgnoreCase(Store.text(activity, "activityStatus"))) {
                list.add(listItem(request, activity, "activity"));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        return Reply.ok(reply);
    }

    /** A stored question as the app's LmsQuestion: its answers without which of them are right. */
    static JsonObject questionForStudent(JsonObject question) {
        JsonObject q = new JsonObject();
        q.addProperty("id", Store.text(question, "id"));
        q.addProperty("title", Store.text(question, "title"));
        q.addProperty("questionTypeCode", question.get("questionTypeCode").getAsInt());
        q.addProperty("gradeInAssignment", Store.text(question, "gradeInAssignment"));
        JsonArray answers = new JsonArray();
        for (JsonElement a : question.getAsJsonArray("answers")) {
            JsonObject answer = new JsonObject();
            answer.addProperty("id", Store.text(a.getAsJsonObject(), "id"));
            answer.addProperty("title", Store.text(a.getAsJsonObject(), "title"));
            answers.add(answer);
        }
        q.add("questionAnswers", answers);
        return q;
    }

    /** The item of a list with this id (plain or in its "_Enc" form) in the student's school, or null. */
    static JsonObject ownItem(Request request, String listName, String id) {
        JsonObject item = request.store().first(listName, "id", Store.dec(id));
        if (item == null || !AuthHandlers.studentSchool(request.user()).equals(Store.text(item, "schoolId"))) return null;
        return item;
    }

    /** One assignment with its questions (Id), in the shape of GetAssignmentQuestionsRes. */
    static Reply assignmentQuestions(Request request) {
        JsonObject assignment = ownItem(request, "assignments", request.param("Id"));
        if (assignment == null) {
            return Reply.status(404, AuthHandlers.envelope(false, "الواجب غير موجود"));
        }
        JsonObject reply = details(assignment);
        reply.addProperty("assignmentId", assignment.get("id").getAsLong());
        return Reply.ok(reply);
    }

    /**
     * One activity's details (Id) under results, in the shape of GetAssignmentQuestionsRes; a
     * teacher asks for the own activity's (TeacherClassesHandlers.activityInfo).
     */
    static Reply activityDetails(Request request) {
        if (AuthHandlers.holdsRole(request.user(), "R0003", null)) return TeacherClassesHandlers.activityInfo(request);
        JsonObject activity = ownItem(request, "activities", request.param("Id"));
        if (activity == null) {
            return Reply.status(404, AuthHandlers.envelope(false, "النشاط غير موجود"));
        }
        JsonObject results = details(activity);
        results.remove("status");
        results.addProperty("activityId", activity.get("id").getAsLong());
        JsonObject reply = AuthHandlers.envelope(true, "");
        reply.add("results", results);
        return Reply.ok(reply);
    }

    static JsonObject details(JsonObject item) {
        JsonObject reply = AuthHandlers.envelope(true, "");
        for (String field : new String[]{"name", "description", "startTime", "endTime", "assignmentTypeTitle"}) {
            reply.addProperty(field, Store.text(item, field));
        }
        reply.addProperty("lessonBreadcrumb", Store.text(item, "lecturePath"));
        reply.addProperty("totalGrade", String.valueOf(item.get("totalGrade").getAsDouble()));
        reply.addProperty("solvingType", item.get("solvingType").getAsInt());
        if (item.has("assignmentType")) reply.addProperty("assignmentType", item.get("assignmentType").getAsInt());
        JsonArray questions = new JsonArray();
        if (item.has("questions")) {
            for (JsonElement q : item.getAsJsonArray("questions")) questions.add(questionForStudent(q.getAsJsonObject()));
        }
        reply.add("questions", questions);
        reply.addProperty("questionsNumber", String.valueOf(questions.size()));
        return reply;
    }

    /**
     * One exam's questions and the seconds left (its duration, within its window), as ExamsRes
     * (results.examQuestions); a teacher asks for the own exam's info (TeacherClassesHandlers.examInfo).
     */
    static Reply examQuestions(Request request) {
        if (AuthHandlers.holdsRole(request.user(), "R0003", null)) return TeacherClassesHandlers.examInfo(request);
        JsonObject exam = ownItem(request, "exams", request.path("id"));
        if (exam == null) {
            return Reply.status(404, AuthHandlers.envelope(false, "الاختبار غير موجود"));
        }
        JsonArray questions = new JsonArray();
        for (JsonElement q : exam.getAsJsonArray("questions")) questions.add(questionForStudent(q.getAsJsonObject()));
        JsonObject results = new JsonObject();
        results.add("examQuestions", questions);
        long untilEnd = Duration.between(LocalDateTime.now(StudentScheduleHandlers.APP_ZONE), LocalDateTime.parse(Store.text(exam, "endTime"))).getSeconds();
        results.addProperty("timeRemaining", Math.min(exam.get("duration").getAsInt() * 60L, untilEnd));
        boolean solved = submission(request.store(), "exam", exam.get("id").getAsLong(), request.userId()) != null;
        JsonObject reply = AuthHandlers.envelope(true, solved ? "تم حل هذا الاختبار مسبقاً" : "");
        reply.add("results", results);
        return Reply.ok(reply);
    }

    /** The questions' grades together (each gradeInAssignment). */
    static double total(JsonArray questions) {
        double total = 0;
        for (JsonElement q : questions) total += Double.parseDouble(Store.text(q.getAsJsonObject(), "gradeInAssignment"));
        return total;
    }

    /**
     * The grade of the sent answers (StudentAnswer: [{Id_Enc, UserAnswers: [{AnswerId_Enc}]}])
     * against the stored questions: a question earns its grade when the chosen answers are exactly
     * its correct ones.
     */
    static double score(JsonArray questions, JsonArray studentAnswers) {
        double grade = 0;
        for (JsonElement q : questions) {
            JsonObject question = q.getAsJsonObject();
            if (rightlyAnswered(question, studentAnswers)) {
                grade += Double.parseDouble(Store.text(question, "gradeInAssignment"));
            }
        }
        return grade;
    }

    /** The ids of the question's correct answers. */
    static Set<String> correct(JsonObject question) {
        Set<String> correct = new HashSet<>();
        for (JsonElement a : question.getAsJsonArray("answers")) {
            if (a.getAsJsonObject().get("correct").getAsBoolean()) correct.add(Store.text(a.getAsJsonObject(), "id"));
        }
        return correct;
    }

    /** The ids of the answers to the question chosen among the sent answers (null: none). */
    static Set<String> chosen(JsonObject question, JsonArray studentAnswers) {
        Set<String> chosen = new HashSet<>();
        if (studentAnswers != null) {
            for (JsonElement sent : studentAnswers) {
                JsonObject answer = sent.getAsJsonObject();
                if (!Store.text(question, "id").equals(Store.text(answer, "Id_Enc"))) continue;
                if (answer.has("UserAnswers") && answer.get("UserAnswers").isJsonArray()) {
                    for (JsonElement user : answer.getAsJsonArray("UserAnswers")) {
                        chosen.add(Store.text(user.getAsJsonObject(), "AnswerId_Enc"));
                    }
                }
            }
        }
        return chosen;
    }

    /** Whether the chosen answers are exactly the question's correct ones. */
    static boolean rightlyAnswered(JsonObject question, JsonArray studentAnswers) {
        Set<String> correct = correct(question);
        return !correct.isEmpty() && correct.equals(chosen(question, studentAnswers));
    }

    /** Stores a scored submission, with the path of its answers, and answers as VerifyAssignmentResponse. */
    static Reply scoredSubmission(Request request, String listName, String kind) {
        JsonObject item = ownItem(request, listName, request.param("ItemId"));
        if (item == null) {
            return Reply.status(404, AuthHandlers.envelope(false, "العنصر غير موجود"));
        }
        if (submission(request.store(), kind, item.get("id").getAsLong(), request.userId()) != null) {
            return Reply.ok(AuthHandlers.envelope(false, "تم تسليم الإجابة مسبقاً"));
        }
        JsonElement sent = request.json().getAsJsonObject().get("StudentAnswer");
        double grade = score(item.getAsJsonArray("questions"), sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : null);
        JsonObject stored = record(request, kind, item);
        stored.addProperty("grade", grade);
        if (sent != null && sent.isJsonArray()) stored.add("answers", sent.deepCopy());
        stored.addProperty("filePath", "Uploads/Answers/" + kind + "-" + Store.text(stored, "id"));
        JsonObject results = new JsonObject();
        results.addProperty("examTotalGrade", item.get("totalGrade").getAsDouble());
        results.addProperty("studentGrade", grade);
        results.addProperty("filePath", Store.text(stored, "filePath"));
        JsonObject reply = AuthHandlers.envelope(true, "تم تسليم الإجابة");
        reply.add("results", results);
        return Reply.ok(reply);
    }

    static JsonObject record(Request request, String kind, JsonObject item) {
        Store store = request.store();
        JsonObject stored = new JsonObject();
        synchronized (store) {
            stored.addProperty("id", store.nextId("submissions"));
            stored.addProperty("kind", kind);
            stored.addProperty("itemId", item.get("id").getAsLong());
            stored.addProperty("userId", request.userId());
            stored.addProperty("grade", 0.0);
            store.list("submissions").add(stored);
        }
        return stored;
    }

    /**
     * The scored submission (Id: its id, the lists' studentAssignmentId or studentExamId) of the
     * student (or the parent's child, UId) to an item of the list: the item's questions, each
     * answer marked right (isTrue) and chosen (studentAnswerIt) from the stored answers, with the
     * grades and counts, as ResultEnvelope's results.
     */
    static Reply result(Request request, String listName, String kind) {
        JsonObject student = studentOf(request, "UId");
        JsonObject done = request.store().first("submissions", "id", request.param("Id"));
        JsonObject item = done == null || !kind.equals(Store.text(done, "kind"))
                || done.get("userId").getAsLong() != student.get("id").getAsLong()
                ? null : request.store().first(listName, "id", Store.text(done, "itemId"));
        if (item == null) {
            return Reply.status(404, AuthHandlers.envelope(false, "لا توجد إجابة"));
        }
        JsonArray sent = done.has("answers") ? done.getAsJsonArray("answers") : null;
        JsonArray questions = new JsonArray();
        int right = 0;
        for (JsonElement q : item.getAsJsonArray("questions")) {
            JsonObject question = q.getAsJsonObject();
            if (rightlyAnswered(question, sent)) right++;
            JsonObject shown = questionForStudent(question);
            for (JsonElement a : shown.getAsJsonArray("questionAnswers")) {
                String id = Store.text(a.getAsJsonObject(), "id");
                a.getAsJsonObject().addProperty("isTrue", correct(question).contains(id));
                a.getAsJsonObject().addProperty("studentAnswerIt", chosen(question, sent).contains(id));
            }
            questions.add(shown);
        }
        JsonObject results = new JsonObject();
        results.addProperty("totalGrade", item.get("totalGrade").getAsDouble());
        results.addProperty("lessonPath", Store.text(item, "lecturePath"));
        results.addProperty("studentGrade", done.get("grade").getAsDouble());
        results.addProperty("totalQuestions", questions.size());
        results.addProperty("totalCorrectQuestions", right);
        results.addProperty("totalWrongQuestions", questions.size() - right);
        results.addProperty("studentId", student.get("id").getAsLong());
        results.addProperty("subjectId", item.get("subjectId").getAsLong());
        results.add("studentQuestionAnswers", questions);
        JsonObject reply = AuthHandlers.envelope(true, "");
        reply.add("results", results);
        return Reply.ok(reply);
    }

    static Reply solveAssignment(Request request) {
        return scoredSubmission(request, "assignments", "assignment");
    }

    static Reply solveExam(Request request) {
        return scoredSubmission(request, "exams", "exam");
    }

    /**
     * A written answer (AnswerWrite, Base64 of the HTML) or an uploaded file's path
     * (AnswerFilePath) to an assignment (LectureAssignmentId) or activity (ActivityId). It waits
     * for the teacher's grade, so it is stored with grade 0.
     */
    static Reply writtenAnswer(Request request, String listName, String kind, String idField) {
        JsonObject item = ownItem(request, listName, request.param(idField));
        if (item == null) {
            return Reply.status(404, AuthHandlers.envelope(false, "العنصر غير موجود"));
        }
        String written = request.param("AnswerWrite");
        String filePath = request.param("AnswerFilePath");
        if ((written == null || written.trim().isEmpty()) && (filePath == null || filePath.isEmpty())) {
            return Reply.ok(AuthHandlers.envelope(false, "الرجاء اضف جواب"));
        }
        JsonObject stored = record(request, kind, item);
        if (written != null && !written.trim().isEmpty()) {
            stored.addProperty("answerText", new String(Base64.getMimeDecoder().decode(written), StandardCharsets.UTF_8));
        }
        if (filePath != null && !filePath.isEmpty()) stored.addProperty("filePath", filePath);
        return Reply.ok(AuthHandlers.envelope(true, "تم حفظ الإجابة بنجاح"));
    }

    static Reply writeAssignmentAnswer(Request request) {
        return writtenAnswer(request, "assignments", "assignment", "LectureAssignmentId");
    }

    static Reply writeActivityAnswer(Request request) {
        return writtenAnswer(request, "activities", "activity", "ActivityId");
    }

    /** Whether the meeting has not ended yet (the app's local time): My tasks' current meetings. */
    static boolean notEnded(JsonObject meeting) {
        return LocalDateTime.now(StudentScheduleHandlers.APP_ZONE).isBefore(LocalDateTime.parse(Store.text(meeting, "endDate")));
    }

    /**
     * Records that the signed-in student accepted the conduct pledge; my info's
     * isStudentConfirmPopup then tells later log-ins not to ask again.
     */
    static Reply updateStudentConfirm(Request request) {
        JsonObject student = request.user();
        if (!AuthHandlers.holdsRole(student, "R0004", null)) {
            return Reply.status(403, AuthHandlers.envelope(false, "الإقرار للطلاب فقط"));
        }
        synchronized (request.store()) {
            student.addProperty("studentConfirmPopup", true);
        }
        return Reply.ok(AuthHandlers.envelope(true, ""));
    }
}
