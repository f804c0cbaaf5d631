package madrasati.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The student's subjects: the subjects of the student's school with their books, a subject's
 * tree, a tree node's lessons, the tracks of a subject and a track's lessons, and the
 * self-assessment: a lesson's or unit's questions, one answer verified and a whole test scored
 * against the stored correct answers; a track lesson's content items and who opened them, the
 * subjects' book files, the items' and the lessons' PDFs, and the electronic subjects site's address; a track
 * lesson's question and quiz items' questions ("lessonQuestions") and the grade of their answers.
 */
final class StudentSubjectsHandlers {
    static final int PAGE_SIZE = 10;

    private StudentSubjectsHandlers() {
    }

    static void register(Router router) {
        router.get("api/MySubjects", StudentSubjectsHandlers::mySubjects);
        router.get("api/Tree/GetTreeByParentId", StudentSubjectsHandlers::treeByParent);
        router.get("api/Tree/GetLessons", StudentSubjectsHandlers::treeLessons);
        router.post("api/Tracks/MyTracks", StudentSubjectsHandlers::myTracks);
        router.post("api/Tracks/GetTrackLessonContent", StudentSubjectsHandlers::trackLessons);
        router.get("api/SelfAssessment/GetAllQuestions/{id}/{type}", StudentSubjectsHandlers::selfAssessmentQuestions);
        router.post("api/SelfAssessment/VerifyAnswers", StudentSubjectsHandlers::verifyAnswer);
        router.post("api/SelfAssessment/verifyExam", StudentSubjectsHandlers::verifyExam);
        router.get("api/ESubjectsURL", StudentSubjectsHandlers::eSubjectsUrl);
        router.post("api/Tracks/PreviewLessonContent", StudentSubjectsHandlers::previewLessonContent);
        router.post("api/Tree/LessonViewDetails", StudentSubjectsHandlers::lessonViewDetails);
        router.post("api/Player/LessonContentItemTracking", StudentSubjectsHandlers::lessonContentItemTracking);
        router.post("api/Player/SolveQuestion", request -> itemQuestions(request, request.param("questionId"), 3));
        router.post("api/Player/SolveQuiz", request -> itemQuestions(request, request.param("quizId"), 4));
        router.post("api/Player/QuizResult", StudentSubjectsHandlers::quizResult);
        router.open("GET", "books/{name}", StudentSubjectsHandlers::bookFile);
        router.open("GET", "Uploads/Lessons/{name}", StudentSubjectsHandlers::lessonFile);
        // A lesson's PDF tab asks the root's "/ibs/" and then the lesson's pdfPath ("/lessons/...").
        router.open("GET", "//ibs//lessons/{name}", request -> namedPdf(request, "treeLessons",
                l -> Store.text(l, "pdfPath").equals("/lessons/" + request.path("name")), "title"));
    }

    /**
     * The subjects of the signed-in student's school, or of the child (uid) when a parent asks,
     * as {studentSubjects}. A subject's id is also the root of its tree.
     */
    static Reply mySubjects(Request request) {
        Store store = request.store();
        JsonObject student = request.user();
        String childId = request.param("uid");
        if (childId != null && !childId.isEmpty() && !"0".equals(childId)) {
            JsonObject child = store.first("users", "id", childId);
            if (child == null || !HomeHandlers.maySee(request.user(), child, AuthHandlers.studentSchool(child))) {
                return Reply.status(403, AuthHandlers.envelope(false, "لا تملك صلاحية عرض بيانات هذا الطالب"));
            }
            student = child;
        }
        String schoolId = AuthHandlers.studentSchool(student);
        JsonArray subjects = new JsonArray();
        for (JsonObject subject : store.find("studentSubjects", s -> schoolId.equals(Store.text(s, "schoolId")))) {
            JsonObject row = subject.deepCopy();
            row.remove("schoolId");
            row.addProperty("lessonsCount", lessonsUnder(store, subject.get("subjectId").getAsInt()));
            subjects.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("studentSubjects", subjects);
        return Reply.ok(reply);
    }

    /** How many lessons hang under a tree node and its children. */
    static int lessonsUnder(Store store, int treeId) {
        int count = store.find("treeLessons", l -> l.get("treeId").getAsInt() == treeId).size();
        for (JsonObject child : store.find("subjectTree", n -> n.get("parentId").getAsInt() == treeId)) {
            count += lessonsUnder(store, child.get("id").getAsInt());
        }
        return count;
    }

    /** The children of a tree node (treeId) as {results: [{id, title}]}. */
    static Reply treeByParent(Request request) {
        int parentId = (int) Double.parseDouble(request.param("treeId"));
        JsonArray results = new JsonArray();
        for (JsonObject node : request.store().find("subjectTree", n -> n.get("parentId").getAsInt() == parentId)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", node.get("id").getAsInt());
            item.addProperty("title", Store.text(node, "title"));
            results.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("results", results);
        return Reply.ok(reply);
    }

    /** The lessons of a tree node (treeId) as {results: [{id, mappingId, title, pdfPath}]}. */
    static Reply treeLessons(Request request) {
        int treeId = (int) Double.parseDouble(request.param("treeId"));
        JsonArray results = new JsonArray();
        for (JsonObject lesson : request.store().find("treeLessons", l -> l.get("treeId").getAsInt() == treeId)) {
            JsonObject item = lesson.deepCopy();
            item.remove("treeId");
            results.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("results", results);
        return Reply.ok(reply);
    }

    static JsonObject page(JsonArray list, int page, int total) {
        JsonObject results = new JsonObject();
        results.add("list", list);
        results.add("pagingInfo", Reply.pagingInfo(page, PAGE_SIZE, total));
        return results;
    }

    static int pageNumber(Request request) {
        String text = request.param("pageNumber");
        return text == null || text.isEmpty() ? 1 : Math.max(1, Integer.parseInt(text));
    }

    /** The tracks of a school's subject (schoolId, subjectId), one page, as TrackBaseResponse. */
    static Reply myTracks(Request request) {
        String schoolId = request.param("schoolId");
        String subject = request.param("subjectId");
        List<JsonObject> tracks = request.store().find("tracks", t -> Store.text(t, "schoolId").equals(schoolId)
                && (subject == null || subject.isEmpty() || Store.text(t, "subjectId").equals(subject)));
        int page = pageNumber(request);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(tracks.size(), page * PAGE_SIZE); i++) {
            JsonObject track = tracks.get(i);
            JsonObject row = new JsonObject();
            for (String field : new String[]{"title", "description", "createdByName", "subjectName"}) {
                row.addProperty(field, Store.text(track, field));
            }
            row.addProperty("id", track.get("id").getAsInt());
            row.addProperty("subjectId", track.get("subjectId").getAsInt());
            row.addProperty("schoolId", Integer.parseInt(Store.text(track, "schoolId")));
            row.addProperty("counts", track.getAsJsonArray("lessons").size());
            list.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("results", page(list, page, tracks.size()));
        reply.add("status", Reply.baseStatus(true, ""));
        return Reply.ok(reply);
    }

    /** The lessons of a track (trackId) of the school (schoolId), one page, as TrackLessonBaseResponse. */
    static Reply trackLessons(Request request) {
        JsonObject track = request.store().first("tracks", "id", request.param("trackId"));
        if (track == null || !Store.text(track, "schoolId").equals(request.param("schoolId"))) {
            JsonObject reply = new JsonObject();
            reply.add("status", Reply.baseStatus(false, "المسار غير موجود"));
            return Reply.status(404, reply);
        }
        JsonArray lessons = track.getAsJsonArray("lessons");
        int page = pageNumber(request);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(lessons.size(), page * PAGE_SIZE); i++) {
            JsonObject row = lessons.get(i).getAsJsonObject().deepCopy();
            row.addProperty("subjectId", track.get("subjectId").getAsInt());
            row.addProperty("teacherName", Store.text(track, "createdByName"));
            list.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("results", page(list, page, lessons.size()));
        reply.add("status", Reply.baseStatus(true, ""));
        return Reply.ok(reply);
    }

    /**
     * The self-assessment questions of a lesson (type "lessonId", id = the lesson's mapping id) or
     * of a unit (any other type, id = the unit's tree id), without their correct answers.
     */
    static Reply selfAssessmentQuestions(Request request) {
        String id = request.path("id");
        String field = "lessonId".equalsIgnoreCase(request.path("type")) ? "lessonId" : "unitId";
        JsonArray list = new JsonArray();
        for (JsonObject question : request.store().find("selfAssessmentQuestions", q -> id.equals(Store.text(q, field)))) {
            JsonObject item = new JsonObject();
            for (String name : new String[]{"id", "title", "hint"}) item.addProperty(name, Store.text(question, name));
            item.addProperty("questionTypeCode", question.get("questionTypeCode").getAsInt());
            JsonArray answers = new JsonArray();
            for (JsonElement a : question.getAsJsonArray("answers")) {
                JsonObject answer = new JsonObject();
                answer.addProperty("id", Store.text(a.getAsJsonObject(), "id"));
                answer.addProperty("title", Store.text(a.getAsJsonObject(), "title"));
                answers.add(answer);
            }
            item.add("questionAnswers", answers);
            list.add(item);
        }
        JsonObject results = new JsonObject();
        results.add("list", list);
        JsonObject reply = new JsonObject();
        reply.add("results", results);
        return Reply.ok(reply);
    }

    /**
     * Whether one answer (SelfAssesmentAnswer: questionId, Answers = the chosen answer ids) is
     * right: the chosen ids are exactly the question's correct ones.
     */
    static boolean isRight(Store store, JsonObject answer) {
        JsonObject question = store.first("selfAssessmentQuestions", "id", Store.text(answer, "questionId"));
        if (question == null) return false;
        Set<String> correct = new HashSet<>();
        for (JsonElement a : question.getAsJsonArray("answers")) {
            if (a.getAsJsonObject().get("correct").getAsBoolean()) correct.add(Store.text(a.getAsJsonObject(), "id"));
        }
        Set<String> chosen = new HashSet<>();
        if (answer.has("Answers") && answer.get("Answers").isJsonArray()) {
            for (JsonElement id : answer.getAsJsonArray("Answers")) {
                if (!id.isJsonNull() && !id.getAsString().isEmpty()) chosen.add(id.getAsString());
            }
        }
        return !correct.isEmpty() && correct.equals(chosen);
    }

    /** One verified answer as {results: true|false}. */
    static Reply verifyAnswer(Request request) {
        JsonElement body = request.json();
        if (body == null || !body.isJsonObject()) {
            return Reply.status(400, AuthHandlers.envelope(false, "لا توجد إجابة"));
        }
        JsonObject reply = AuthHandlers.envelope(true, "");
        reply.addProperty("results", isRight(request.store(), body.getAsJsonObject()));
        return Reply.ok(reply);
    }

    /** A whole self-assessment (an array of answers) as {results: {percent}}, the share of right answers. */
    static Reply verifyExam(Request request) {
        JsonElement body = request.json();
        if (body == null || !body.isJsonArray() || body.getAsJsonArray().size() == 0) {
            return Reply.status(400, AuthHandlers.envelope(false, "لا توجد إجابات"));
        }
        int right = 0;
        JsonArray answers = body.getAsJsonArray();
        for (JsonElement answer : answers) {
            if (answer.isJsonObject() && isRight(request.store(), answer.getAsJsonObject())) right++;
        }
        JsonObject results = new JsonObject();
        results.addProperty("percent", Math.round(right * 10000.0 / answers.size()) / 100.0);
        JsonObject reply = AuthHandlers.envelope(true, "");
        reply.add("results", results);
        return Reply.ok(reply);
    }

    /**
     * The electronic subjects site for the signed-in user (uid, the log-in number) and a subject
     * (subjectId, empty for all), as {url}: the site's address with a fresh ESubject token.
     */
    static Reply eSubjectsUrl(Request request) {
        if (!Store.text(request.user(), "userName").equals(request.param("uid"))) {
            return Reply.status(403, AuthHandlers.envelope(false, "لا تملك صلاحية"));
        }
        String token = request.store().randomToken();
        JsonObject appToken = new JsonObject();
        appToken.addProperty("appName", "ESubject");
        appToken.addProperty("token", token);
        appToken.addProperty("userId", request.userId());
        synchronized (request.store()) {
            request.store().list("appTokens").add(appToken);
        }
        String subjectId = request.param("subjectId") == null ? "" : request.param("subjectId");
        JsonObject reply = AuthHandlers.envelope(true, "");
        reply.addProperty("url", "https://esubjects.example/student/" + subjectId + "?token=" + token);
        return Reply.ok(reply);
    }

    /**
     * The items of a lesson content (lessonContentId, a track lesson's id) for a user (userId), one
     * page, each with isViewd when that user has opened it.
     */
    static Reply previewLessonContent(Request request) {
        String lessonContentId = request.param("lessonContentId");
        String userId = request.param("userId");
        List<JsonObject> items = request.store().find("lessonContentItems", i -> Store.text(i, "lessonContentId").equals(lessonContentId));
        int page = pageNumber(request);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(items.size(), page * PAGE_SIZE); i++) {
            JsonObject row = items.get(i).deepCopy();
            String itemId = Store.text(row, "id");
            row.addProperty("isViewd", !request.store().find("lessonContentViews", v -> Store.text(v, "userId").equals(userId)
                    && Store.text(v, "lessonContentItemId").equals(itemId)).isEmpty());
            list.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("results", page(list, page, items.size()));
        reply.add("status", Reply.baseStatus(true, ""));
        return Reply.ok(reply);
    }

    /**
     * The content items of a lesson of the subject tree (lessonId): those of the tracks' lesson
     * contents that teach it, each with whether the signed-in user has opened it, under
     * results.activities.
     */
    static Reply lessonViewDetails(Request request) {
        Store store = request.store();
        JsonArray activities = new JsonArray();
        for (JsonObject item : contentsOf(store, request.param("lessonId"))) {
            JsonObject row = item.deepCopy();
            row.addProperty("isViewd", !store.find("lessonContentViews", v -> Store.text(v, "userId").equals(String.valueOf(request.userId()))
                    && Store.text(v, "lessonContentItemId").equals(Store.text(item, "id"))).isEmpty());
            activities.add(row);
        }
        JsonObject results = new JsonObject();
        results.add("activities", activities);
        JsonObject reply = new JsonObject();
        reply.add("results", results);
        reply.add("status", Reply.baseStatus(true, ""));
        return Reply.ok(reply);
    }

    /** The content items of a lesson of the subject tree (lessonId): those of the tracks' lesson contents that teach it. */
    static List<JsonObject> contentsOf(Store store, String lessonId) {
        Set<String> contents = new HashSet<>();
        for (JsonObject track : store.find("tracks", t -> true)) {
            for (JsonElement lesson : track.getAsJsonArray("lessons")) {
                if (Store.text(lesson.getAsJsonObject(), "lessonId").equals(lessonId)) contents.add(Store.text(lesson.getAsJsonObject(), "id"));
            }
        }
        return store.find("lessonContentItems", i -> contents.contains(Store.text(i, "lessonContentId")));
    }

    /** Records that a student (studentId) opened a lesson content item (lessonContentItemId). */
    static Reply lessonContentItemTracking(Request request) {
        String itemId = request.param("lessonContentItemId");
        if (request.store().first("lessonContentItems", "id", itemId) == null) {
            JsonObject reply = new JsonObject();
            reply.add("status", Reply.baseStatus(false, "العنصر غير موجود"));
            return Reply.status(404, reply);
        }
        JsonObject view = new JsonObject();
        view.addProperty("userId", request.param("studentId"));
        view.addProperty("lessonContentItemId", itemId);
        view.addProperty("grade", request.param("grade"));
        synchronized (request.store()) {
            request.store().list("lessonContentViews").add(view);
        }
        JsonObject reply = new JsonObject();
        reply.add("status", Reply.baseStatus(true, ""));
        return Reply.ok(reply);
    }

    /**
     * The question (itemType 3) or quiz (itemType 4) item of a track lesson whose referenceId is
     * the sent one (and whose id is lessonContentItemId when that is sent), in a track of the school
     * the signed-in user acts in; null when there is none.
     */
    static JsonObject questionItem(Request request, String referenceId, int itemType) {
        Store store = request.store();
        String schoolId = SchoolCommunityHandlers.schoolOf(request);
        String itemId = request.param("lessonContentItemId");
        for (JsonObject item : store.find("lessonContentItems", i -> i.get("itemType").getAsInt() == itemType
                && Store.text(i, "referenceId").equals(referenceId) && (itemId == null || Store.text(i, "id").equals(itemId)))) {
            for (JsonObject track : store.find("tracks", t -> Store.text(t, "schoolId").equals(schoolId))) {
                for (JsonElement lesson : track.getAsJsonArray("lessons")) {
                    if (Store.text(lesson.getAsJsonObject(), "id").equals(Store.text(item, "lessonContentId"))) return item;
                }
            }
        }
        return null;
    }

    /** The stored questions of a question item (the one with its referenceId) or a quiz item (those of its quiz). */
    static JsonArray questionsOf(Store store, JsonObject item) {
        String field = item.get("itemType").getAsInt() == 4 ? "quizId" : "id";
        JsonArray questions = new JsonArray();
        for (JsonObject q : store.find("lessonQuestions", q -> Store.text(q, field).equals(Store.text(item, "referenceId")))) questions.add(q);
        return questions;
    }

    /**
     * A track lesson's question (questionId) or quiz (quizId, lessonContentItemId) item's questions
     * without their correct answers, as QuestionBaseResponse.
     */
    static Reply itemQuestions(Request request, String referenceId, int itemType) {
        JsonObject item = questionItem(request, referenceId, itemType);
        if (item == null) {
            return Reply.status(404, AuthHandlers.envelope(false, "العنصر غير موجود"));
        }
        JsonArray results = new JsonArray();
        for (JsonElement q : questionsOf(request.store(), item)) results.add(StudentHomeHandlers.questionForStudent(q.getAsJsonObject()));
        JsonObject reply = AuthHandlers.envelope(true, "");
        reply.add("results", results);
        return Reply.ok(reply);
    }

    /**
     * The grade of a solved question or quiz item (SolveQuizResultReq: itemId its referenceId, type
     * "2" a question and "1" a quiz, lessonContentItemId, studentAnswer) scored against the stored
     * correct answers, as SolveQuestionResponse: studentDegree the grade earned, percentage its share
     * of the questions' grades.
     */
    static Reply quizResult(Request request) {
        JsonObject item = questionItem(request, request.param("itemId"), "2".equals(request.param("type")) ? 3 : 4);
        if (item == null) {
            return Reply.status(404, AuthHandlers.envelope(false, "العنصر غير موجود"));
        }
        JsonArray questions = questionsOf(request.store(), item);
        JsonElement sent = request.json() != null && request.json().isJsonObject() ? request.json().getAsJsonObject().get("studentAnswer") : null;
        double grade = StudentHomeHandlers.score(questions, sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : null);
        double total = StudentHomeHandlers.total(questions);
        JsonObject reply = AuthHandlers.envelope(true, "");
        reply.addProperty("studentDegree", grade);
        reply.addProperty("percentage", total == 0 ? 0 : Math.round(grade * 10000.0 / total) / 100.0);
        return Reply.ok(reply);
    }

    /** A subject book's file (a book path of "studentSubjects"), as a small PDF titled with the book's title. */
    static Reply bookFile(Request request) {
        String name = request.path("name");
        for (JsonObject subject : request.store().find("studentSubjects", s -> true)) {
            for (JsonElement book : subject.getAsJsonArray("subjectBook")) {
                if (name.equals(Store.text(book.getAsJsonObject(), "path"))) {
                    return Reply.bytes(200, "application/pdf", pdf(Store.text(book.getAsJsonObject(), "title")));
                }
            }
        }
        return Reply.status(404, Reply.message("Message", "الملف غير موجود"));
    }

    /** A lesson content item's PDF (its linkOrPath under Uploads/Lessons/), titled with the item's title. */
    static Reply lessonFile(Request request) {
        return namedPdf(request, "lessonContentItems", i -> Store.text(i, "linkOrPath").equalsIgnoreCase("Uploads/Lessons/" + request.path("name")), "title");
    }

    /** The file the first record of the list that names it (namesFile) stands for, as a small PDF titled with the record's title field; else 404. */
    static Reply namedPdf(Request request, String list, Predicate<JsonObject> namesFile, String titleField) {
        for (JsonObject record : request.store().find(list, namesFile)) {
            return Reply.bytes(200, "application/pdf", pdf(Store.text(record, titleField)));
        }
        return Reply.status(404, Reply.message("Message", "الملف غير موجود"));
    }

    /** A valid one-page PDF whose document title is the given text. */
    static byte[] pdf(String title) {
        StringBuilder hex = new StringBuilder("FEFF");
        for (char c : title.toCharArray()) hex.append(String.format("%04X", (int) c));
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 200] >>",
                "<< /Title <" + hex + "> >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format("%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R /Info 4 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }
}
