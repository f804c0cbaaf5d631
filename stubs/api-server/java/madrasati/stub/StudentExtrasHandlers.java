/*
 * Serves the student's extra services from the store's lists, along with two Vimeo look-ups, the
 * video object and its player configuration, answered from the store's "vimeoVideos" entries
 * instead of Vimeo's hosts.
 */
package madrasati.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * The student's extras: the enrichment bank (learning resources), electronic subjects (the subject
 * tree, its resources' PDFs and its exams), the teacher room (questions to teachers and their
 * threads), self development, our values, the play room and the reading club, plus the Vimeo player configuration
 * that the video look-up reads (served here in place of Vimeo's player host for runs and tests).
 * Data: data.json "learningResources", "eSubjectTree" (nodes with parentId), "eSubjectExams",
 * "teacherRoomSubjects", "teacherRoomQuestions", "selfDevelopment", "ourValues", "playRooms",
 * "readingClub", "vimeoVideos".
 */
final class StudentExtrasHandlers {
    static final int PAGE_SIZE = 10;
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private StudentExtrasHandlers() {
    }

    static void register(Router router) {
        router.post("api/LearningResources/EducationalResources", StudentExtrasHandlers::learningResources);
        router.open("GET", "Uploads/Resources/{name}", StudentExtrasHandlers::resourceFile);
        router.open("GET", "video/{id}/config", StudentExtrasHandlers::vimeoConfig);
        router.open("GET", "videos/{id}", StudentExtrasHandlers::vimeoVideo);
        router.get("api/Trees", StudentExtrasHandlers::subjectTree);
        router.get("api/Exam", StudentExtrasHandlers::subjectExam);
        router.open("GET", "Uploads/ESubjects/{name}", request -> StudentSubjectsHandlers.namedPdf(request, "eSubjectTree",
                n -> Store.text(n, "resourcePrimaryUrl").endsWith("/Uploads/ESubjects/" + request.path("name")), "title"));
        router.post("api/GarriBex/GetAll", StudentExtrasHandlers::teacherRoomTeachers);
        router.post("api/GarriBex/GetAllStudentQuestions", request -> teacherRoomQuestions(request, true));
        router.post("api/GarriBex/GetAllTeacherQuestions", request -> teacherRoomQuestions(request, false));
        router.post("api/GarriBex/SendMessage", StudentExtrasHandlers::askTeacher);
        router.post("api/GarriBex/AskQuestion", StudentExtrasHandlers::askTeacher);
        router.post("api/GarriBex/ViewQuestionHistory", StudentExtrasHandlers::questionThread);
        router.post("api/GarriBex/StudentReply", request -> reply(request, true));
        router.post("api/GarriBex/TeacherReply", request -> reply(request, false));
        router.post("api/LantaVo/GetByUser", StudentExtrasHandlers::selfDevelopment);
        router.post("api/OurValue/GetAll", StudentExtrasHandlers::ourValues);
        router.post("api/PlayRoom/GetAll", StudentExtrasHandlers::playRooms);
        router.post("api/RalmeFen/GetAll", StudentExtrasHandlers::readingClub);
    }

    // ---- shared helpers ----

    /** The schools where the signed-in user (or, for a parent, one of the children) holds a role. */
    static List<String> schoolsOf(Request request) {
        List<String> schools = new ArrayList<>();
        addSchools(request.user(), schools);
        JsonObject user = request.user();
        if (user.has("children")) {
            for (JsonElement child : user.getAsJsonArray("children")) {
                addSchools(request.store().user(child.getAsLong()), schools);
            }
        }
        return schools;
    }

    private static void addSchools(JsonObject user, List<String> schools) {
        if (user == null) return;
        for (JsonElement role : user.getAsJsonArray("roles")) {
            String school = Store.text(role.getAsJsonObject(), "schoolId");
            if (!schools.contains(school)) schools.add(school);
        }
    }

    static int number(String text, int fallback) {
        try {
            return Integer.parseInt(Store.dec(text).trim());
        } catch (RuntimeException notNumber) {
            return fallback;
        }
    }

    /** Whether the search text is empty or found (ignoring case) in one of the fields. */
    static boolean matches(JsonObject item, String search, String... fields) {
        if (search == null || search.trim().isEmpty()) return true;
        String wanted = search.trim().toLowerCase();
        for (String field : fields) {
            if (Store.text(item, field).toLowerCase().contains(wanted)) return true;
        }
        return false;
    }

    /** One page (1-based) of the matching items of a list, in list order. */
    static List<JsonObject> page(Store store, String list, Predicate<JsonObject> test, int page) {
        List<JsonObject> all = store.find(list, test);
        int from = Math.min(all.size(), (Math.max(1, page) - 1) * PAGE_SIZE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    /** The fields of a stored item, copied into a new object. */
    static JsonObject copy(JsonObject item, String... fields) {
        JsonObject copy = new JsonObject();
        for (String field : fields) {
            if (item.has(field)) copy.add(field, item.get(field).deepCopy());
        }
        return copy;
    }

    static JsonObject pagingInfo(int page, int total) {
        return pagingInfo(page, PAGE_SIZE, total);
    }

    static JsonObject pagingInfo(int page, int pageSize, int total) {
        JsonObject info = new JsonObject();
        info.addProperty("pageNumber", page);
        info.addProperty("pageSize", pageSize);
        info.addProperty("totalCount", total);
        return info;
    }

    // ---- enrichment bank ----

    /**
     * A page of the learning resources of the user's school ({SchoolId, pageNumber, searchInput,
     * SubjectId}; SubjectId -1 or 0 means every subject), searched in name and description.
     */
    static Reply learningResources(Request request) {
        List<String> schools = schoolsOf(request);
        String school = Store.dec(request.param("SchoolId"));
        int subjectId = number(request.param("SubjectId"), -1);
        String search = request.param("searchInput");
        List<JsonObject> found = page(request.store(), "learningResources",
                r -> schools.contains(Store.text(r, "schoolId")) && (school == null || school.isEmpty() || Store.text(r, "schoolId").equals(school))
                        && (subjectId <= 0 || r.get("subjectId").getAsInt() == subjectId)
                        && matches(r, search, "name", "description"),
                number(request.param("pageNumber"), 1));
        JsonArray list = new JsonArray();
        for (JsonObject resource : found) {
            list.add(copy(resource, "id", "name", "description", "activityType", "linkType", "link", "filePath",
                    "learningPath", "creatorFullname", "thumbnailSmall"));
        }
        JsonObject reply = new JsonObject();
        reply.add("resourceList", list);
        return Reply.ok(reply);
    }

    /** A learning resource's PDF (its filePath under Uploads/Resources/), titled with the resource's name. */
    static Reply resourceFile(Request request) {
        return StudentSubjectsHandlers.namedPdf(request, "learningResources",
                r -> Store.text(r, "filePath").equalsIgnoreCase("Uploads/Resources/" + request.path("name")), "name");
    }

    /** A Vimeo video's player configuration: its progressive streams ({quality, url}). */
    static Reply vimeoConfig(Request request) {
        JsonObject video = request.store().first("vimeoVideos", "id", request.path("id"));
        if (video == null) {
            return Reply.status(404, Reply.message("message", "Video not found"));
        }
        JsonObject files = new JsonObject();
        files.add("progressive", video.get("streams").deepCopy());
        JsonObject inner = new JsonObject();
        inner.add("files", files);
        JsonObject config = new JsonObject();
        config.add("request", inner);
        return Reply.ok(config);
    }

    /**
     * A Vimeo video as Vimeo's web API describes it: name, link and its download files ({link,
     * quality}); a video with none makes the app read the player configuration instead.
     */
    static Reply vimeoVideo(Request request) {
        JsonObject video = request.store().first("vimeoVideos", "id", request.path("id"));
        if (video == null) {
            return Reply.status(404, Reply.message("error", "The requested video could not be found"));
        }
        // In this stub the video object carries only uri, name, link and download, unlike Vimeo's
        // web API, whose video object also has fields such as description, duration, width, height
        // and pictures.
        JsonObject reply = new JsonObject();
        reply.addProperty("uri", "/videos/" + request.path("id"));
        reply.addProperty("name", Store.text(video, "name"));
        reply.addProperty("link", "https://vimeo.com/" + request.path("id"));
        reply.add("download", video.has("downloads") ? video.get("downloads").deepCopy() : new JsonArray());
        return Reply.ok(reply);
    }

    // ---- electronic subjects ----

    static final String[] NODE_FIELDS = {"id", "type", "title", "description", "backgroundImage", "isHidden", "order",
            "resourcePrimaryUrl", "resourcePdfUrl", "icon", "fullPathIcon", "resourceType", "stageTemplateId", "isGoals",
            "itemGoals", "isDisabled"};

    /** A tree node with all its descendants nested under "children". */
    static JsonObject node(Store store, JsonObject stored) {
        JsonObject node = copy(stored, NODE_FIELDS);
        JsonArray children = new JsonArray();
        for (JsonObject child : store.find("eSubjectTree", n -> Store.text(n, "parentId").equals(Store.text(stored, "id")))) {
            children.add(node(store, child));
        }
        node.add("children", children);
        return node;
    }

    static JsonObject treeReply(int code, String message, JsonElement items, String error) {
        JsonObject reply = new JsonObject();
        reply.addProperty("responseCode", code);
        reply.addProperty("responseMessage", message);
        reply.add("items", items);
        JsonArray errors = new JsonArray();
        if (error != null) {
            JsonObject entry = new JsonObject();
            entry.addProperty("code", String.valueOf(code));
            entry.addProperty("message", error);
            errors.add(entry);
        }
        reply.add("error", errors);
        return reply;
    }

    /**
     * The subject tree (query id, type): with no id the subjects of the user's schools' stages
     * (nodes without a parent), else the children of the node with that id and type.
     */
    static Reply subjectTree(Request request) {
        Store store = request.store();
        String id = request.query("id") == null ? "" : request.query("id");
        String type = request.query("type") == null ? "" : request.query("type");
        List<JsonObject> nodes;
        if (id.isEmpty()) {
            List<String> schools = schoolsOf(request);
            nodes = store.find("eSubjectTree", n -> Store.text(n, "parentId").isEmpty()
                    && schools.contains(Store.text(n, "schoolId")));
        } else {
            JsonObject parent = store.first("eSubjectTree", "id", id);
            if (parent == null || (!type.isEmpty() && !Store.text(parent, "type").equalsIgnoreCase(type))) {
                return Reply.ok(treeReply(404, "Not found", new JsonArray(), "لا يوجد بيانات"));
            }
            nodes = store.find("eSubjectTree", n -> Store.text(n, "parentId").equals(id));
        }
        nodes.sort(Comparator.comparingInt(n -> n.has("order") ? n.get("order").getAsInt() : 0));
        JsonArray items = new JsonArray();
        for (JsonObject node : nodes) items.add(node(store, node));
        return Reply.ok(treeReply(200, "", items, null));
    }

    /** The exam of a resource node (query id): its instructions and questions with their answers. */
    static Reply subjectExam(Request request) {
        JsonObject exam = request.store().first("eSubjectExams", "id", String.valueOf(request.query("id")));
        if (exam == null) {
            return Reply.ok(treeReply(404, "Not found", null, "لا يوجد بيانات"));
        }
        JsonObject items = copy(exam, "id", "title", "description", "instructions", "type", "allowSolveExam");
        JsonArray questions = new JsonArray();
        for (JsonElement element : exam.getAsJsonArray("questions")) {
            JsonObject stored = element.getAsJsonObject();
            JsonObject question = copy(stored, "id", "title", "type", "order");
            JsonArray answers = new JsonArray();
            for (JsonElement answer : stored.getAsJsonArray("answers")) {
                JsonObject shown = copy(answer.getAsJsonObject(), "id", "title", "order");
                shown.addProperty("quersion_id", Store.text(stored, "id"));
                answers.add(shown);
            }
            question.add("answers", answers);
            questions.add(question);
        }
        items.add("questions", questions);
        return Reply.ok(treeReply(200, "", items, null));
    }

    // ---- teacher room ----

    /** A teacher of the student's classroom and subject, as the teacher room lists it ("name-subject"). */
    static JsonObject teacherOf(Store store, JsonObject subject) {
        JsonObject teacher = new JsonObject();
        long teacherId = subject.get("teacherId").getAsLong();
        teacher.addProperty("teacherId", teacherId);
        teacher.addProperty("teacherId_Enc", Store.enc(teacherId));
        teacher.addProperty("teacherName", Store.text(store.user(teacherId), "fullName") + "-" + Store.text(subject, "subjectName"));
        teacher.addProperty("imagePath", Store.text(store.user(teacherId), "imagePath"));
        teacher.addProperty("subjectId", subject.get("subjectId").getAsLong());
        teacher.addProperty("subjectId_Enc", Store.enc(subject.get("subjectId").getAsLong()));
        teacher.addProperty("classRoomId", subject.get("classRoomId").getAsLong());
        teacher.addProperty("classRoomId_Enc", Store.enc(subject.get("classRoomId").getAsLong()));
        return teacher;
    }

    /** The student's (StudentId, SchoolId) teachers: one per subject of the student's classroom. */
    static Reply teacherRoomTeachers(Request request) {
        Store store = request.store();
        long studentId = number(request.param("StudentId"), -1);
        if (studentId != request.userId() && !isChildOf(request.user(), studentId)) {
            return Reply.status(403, Reply.baseResponse(false, "لا تملك صلاحية عرض بيانات هذا الطالب"));
        }
        JsonObject student = store.user(studentId);
        String classroom = studentClassroom(student, Store.dec(request.param("SchoolId")));
        JsonArray results = new JsonArray();
        for (JsonObject subject : store.find("teacherRoomSubjects", s -> Store.text(s, "classroomName").equals(classroom)
                && Store.text(s, "schoolId").equals(Store.dec(request.param("SchoolId"))))) {
            results.add(teacherOf(store, subject));
        }
        JsonObject reply = Reply.baseResponse(true, "");
        reply.add("results", results);
        return Reply.ok(reply);
    }

    static boolean isChildOf(JsonObject parent, long childId) {
        return parent.has("children") && Store.contains(parent.getAsJsonArray("children"), childId);
    }

    static String studentClassroom(JsonObject student, String schoolId) {
        if (student == null) return "";
        for (JsonElement role : student.getAsJsonArray("roles")) {
            JsonObject held = role.getAsJsonObject();
            if ("R0004".equals(Store.text(held, "code")) && Store.text(held, "schoolId").equals(schoolId)) {
                return Store.text(held, "classroomName");
            }
        }
        return "";
    }

    /** A question or reply as the teacher room shows it (TQuestion). */
    static JsonObject question(Store store, JsonObject stored) {
        JsonObject question = new JsonObject();
        long id = stored.get("id").getAsLong();
        long parentId = stored.has("parentId") ? stored.get("parentId").getAsLong() : 0;
        long studentId = stored.get("studentId").getAsLong();
        long teacherId = stored.get("teacherId").getAsLong();
        JsonObject subject = store.first("teacherRoomSubjects", "subjectId", stored.get("subjectId").getAsLong());
        JsonObject root = parentId == 0 ? stored : store.first("teacherRoomQuestions", "id", parentId);
        question.addProperty("id", id);
        question.addProperty("id_Enc", Store.enc(id));
        question.addProperty("parentId", parentId);
        question.addProperty("parentId_Enc", Store.enc(parentId));
        question.addProperty("parentQuestion", Store.text(root, "questionTitle"));
        question.addProperty("questionTitle", Store.text(root, "questionTitle"));
        question.addProperty("questionText", Store.text(stored, "questionText"));
        question.addProperty("date", Store.text(stored, "date"));
        question.addProperty("schoolId", number(Store.text(stored, "schoolId"), 0));
        question.addProperty("classRoomId", stored.get("classRoomId").getAsLong());
        question.addProperty("classRoomId_Enc", Store.enc(stored.get("classRoomId").getAsLong()));
        question.addProperty("studentId", studentId);
        question.addProperty("studentId_Enc", Store.enc(studentId));
        question.addProperty("studentName", Store.text(store.user(studentId), "fullName"));
        question.addProperty("studentImagePath", Store.text(store.user(studentId), "imagePath"));
        question.addProperty("subjectId", stored.get("subjectId").getAsLong());
        question.addProperty("subjectId_Enc", Store.enc(stored.get("subjectId").getAsLong()));
        question.addProperty("subjectName", Store.text(subject, "subjectName"));
        question.addProperty("teacherId", teacherId);
        question.addProperty("teacherId_Enc", Store.enc(teacherId));
        question.addProperty("teacherName", Store.text(store.user(teacherId), "fullName"));
        return question;
    }

    /** A page of the questions a student asked (StudentId) or a teacher received (TeacherId), newest first. */
    static Reply teacherRoomQuestions(Request request, boolean ofStudent) {
        Store store = request.store();
        long asker = number(request.param(ofStudent ? "StudentId" : "TeacherId"), -1);
        if (asker != request.userId() && !isChildOf(request.user(), asker)) {
            return Reply.status(403, Reply.baseResponse(false, "لا تملك صلاحية عرض هذه الأسئلة"));
        }
        String schoolId = Store.dec(request.param("SchoolId"));
        int pageNumber = number(request.param("PageNumber"), 1);
        int pageSize = Math.max(1, number(request.param("PageSize"), PAGE_SIZE));
        List<JsonObject> roots = store.find("teacherRoomQuestions", q -> q.get("parentId").getAsLong() == 0
                && q.get(ofStudent ? "studentId" : "teacherId").getAsLong() == asker
                && Store.text(q, "schoolId").equals(schoolId));
        roots.sort(Comparator.comparing((JsonObject q) -> Store.text(q, "date")).reversed());
        JsonArray list = new JsonArray();
        for (int i = (Math.max(1, pageNumber) - 1) * pageSize; i < Math.min(roots.size(), pageNumber * pageSize); i++) {
            list.add(question(store, roots.get(i)));
        }
        JsonObject results = new JsonObject();
        results.add("pagingInfo", pagingInfo(pageNumber, pageSize, roots.size()));
        results.add("list", list);
        JsonObject reply = Reply.baseResponse(true, "");
        reply.add("results", results);
        return Reply.ok(reply);
    }

    /**
     * A student's new question to a teacher (SchoolId, StudentId, TeacherId, ClassRoomId,
     * SubjectId, Title, Text). The teacher must teach that subject in that classroom.
     */
    static Reply askTeacher(Request request) {
        Store store = request.store();
        long studentId = number(request.param("StudentId"), -1);
        if (studentId != request.userId()) {
            return Reply.status(403, Reply.baseResponse(false, "خدمة للطلاب فقط"));
        }
        String title = request.param("Title") == null ? "" : request.param("Title").trim();
        String text = request.param("Text") == null ? "" : request.param("Text").trim();
        if (title.isEmpty() || text.isEmpty()) {
            return Reply.ok(Reply.baseResponse(false, "يجب تعبئة عنوان الرسالة ونصها"));
        }
        long teacherId = number(request.param("TeacherId"), -1);
        long subjectId = number(request.param("SubjectId"), -1);
        long classRoomId = number(request.param("ClassRoomId"), -1);
        String schoolId = Store.dec(request.param("SchoolId"));
        if (store.find("teacherRoomSubjects", s -> s.get("teacherId").getAsLong() == teacherId
                && s.get("subjectId").getAsLong() == subjectId && s.get("classRoomId").getAsLong() == classRoomId
                && Store.text(s, "schoolId").equals(schoolId)).isEmpty()) {
            return Reply.ok(Reply.baseResponse(false, "المعلم لا يدرّس هذه المادة"));
        }
        synchronized (store) {
            JsonObject question = new JsonObject();
            question.addProperty("id", store.nextId("teacherRoomQuestions"));
            question.addProperty("parentId", 0);
            question.addProperty("schoolId", schoolId);
            question.addProperty("studentId", studentId);
            question.addProperty("teacherId", teacherId);
            question.addProperty("subjectId", subjectId);
            question.addProperty("classRoomId", classRoomId);
            question.addProperty("questionTitle", title);
            question.addProperty("questionText", text);
            question.addProperty("authorId", studentId);
            question.addProperty("date", LocalDateTime.now().format(DATE));
            store.list("teacherRoomQuestions").add(question);
        }
        return Reply.ok(Reply.baseResponse(true, "تم إرسال سؤالك إلى المعلم"));
    }

    /** Whether the user is the student or the teacher of the question, or a parent of its student. */
    static boolean takesPart(Request request, JsonObject question) {
        long userId = request.userId();
        return question.get("studentId").getAsLong() == userId || question.get("teacherId").getAsLong() == userId
                || isChildOf(request.user(), question.get("studentId").getAsLong());
    }

    /** A question's thread (QuestionId): the question, then its replies, oldest first. */
    static Reply questionThread(Request request) {
        Store store = request.store();
        long questionId = number(request.param("QuestionId"), -1);
        JsonObject root = store.first("teacherRoomQuestions", "id", questionId);
        if (root == null || !takesPart(request, root)) {
            return Reply.status(404, Reply.baseResponse(false, "السؤال غير موجود"));
        }
        List<JsonObject> thread = store.find("teacherRoomQuestions", q -> q.get("id").getAsLong() == questionId
                || q.get("parentId").getAsLong() == questionId);
        thread.sort(Comparator.comparing((JsonObject q) -> Store.text(q, "date")));
        JsonArray results = new JsonArray();
        for (JsonObject entry : thread) results.add(question(store, entry));
        JsonObject reply = Reply.baseResponse(true, "");
        reply.add("results", results);
        return Reply.ok(reply);
    }

    /**
     * A reply in a question's thread (ParentId, Reply), by its student (StudentReply) or its
     * teacher (TeacherReply); kept and shown in the thread.
     */
    static Reply reply(Request request, boolean byStudent) {
        Store store = request.store();
        long parentId = number(request.param("ParentId"), -1);
        JsonObject root = store.first("teacherRoomQuestions", "id", parentId);
        if (root == null || root.get("parentId").getAsLong() != 0) {
            return Reply.status(404, Reply.baseResponse(false, "السؤال غير موجود"));
        }
        long author = request.userId();
        if (author != root.get(byStudent ? "studentId" : "teacherId").getAsLong()) {
            return Reply.status(403, Reply.baseResponse(false, "لا يمكنك الرد على هذا السؤال"));
        }
        String text = request.param("Reply") == null ? "" : request.param("Reply").trim();
        if (text.isEmpty()) {
            return Reply.ok(Reply.baseResponse(false, "ادخل نص الرد"));
        }
        synchronized (store) {
            JsonObject reply = root.deepCopy();
            reply.addProperty("id", store.nextId("teacherRoomQuestions"));
            reply.addProperty("parentId", parentId);
            reply.addProperty("questionText", text);
            reply.addProperty("authorId", author);
            reply.addProperty("date", LocalDateTime.now().format(DATE));
            store.list("teacherRoomQuestions").add(reply);
        }
        return Reply.ok(Reply.baseResponse(true, "تم إرسال الرد"));
    }

    // ---- self development, our values, play room, reading club ----

    /** A page of self development items (UserId, PageNumber, SearchInput), searched in name and presenter. */
    static Reply selfDevelopment(Request request) {
        String search = request.param("SearchInput");
        int pageNumber = number(request.param("PageNumber"), 1);
        List<JsonObject> found = page(request.store(), "selfDevelopment", i -> matches(i, search, "name", "presenter"), pageNumber);
        JsonArray list = new JsonArray();
        for (JsonObject item : found) list.add(copy(item, "id", "name", "presenter", "position", "link", "url_type"));
        JsonObject reply = new JsonObject();
        reply.add("pagingInfo", pagingInfo(pageNumber, request.store().find("selfDevelopment", i -> matches(i, search, "name", "presenter")).size()));
        reply.add("selfDevelopmentList", list);
        return Reply.ok(reply);
    }

    /** A page of our values (PageNumber, SearchInput), active ones only, searched in name, description and tag words. */
    static Reply ourValues(Request request) {
        String search = request.param("SearchInput");
        List<JsonObject> found = page(request.store(), "ourValues",
                v -> v.get("isActive").getAsBoolean() && matches(v, search, "name", "description", "tagWords"),
                number(request.param("PageNumber"), 1));
        JsonArray list = new JsonArray();
        for (JsonObject value : found) {
            list.add(copy(value, "id", "isActive", "linkType", "name", "description", "link", "tagWords", "counts"));
        }
        JsonObject reply = Reply.baseResponse(true, "");
        reply.add("ourValues", list);
        return Reply.ok(reply);
    }

    /** A page of play room games (PageNumber, SearchInput), searched in name and description. */
    static Reply playRooms(Request request) {
        String search = request.param("SearchInput");
        int pageNumber = number(request.param("PageNumber"), 1);
        Predicate<JsonObject> test = g -> matches(g, search, "name", "description");
        JsonArray list = new JsonArray();
        for (JsonObject game : page(request.store(), "playRooms", test, pageNumber)) {
            list.add(copy(game, "id", "name", "description", "filePath"));
        }
        JsonObject reply = new JsonObject();
        reply.add("pagingInfo", pagingInfo(pageNumber, request.store().find("playRooms", test).size()));
        reply.add("playroomList", list);
        return Reply.ok(reply);
    }

    /** A page of reading club books (PageNumber, SearchInput), searched in name and tag words. */
    static Reply readingClub(Request request) {
        String search = request.param("SearchInput");
        JsonArray list = new JsonArray();
        for (JsonObject book : page(request.store(), "readingClub", b -> matches(b, search, "name", "tagWords"),
                number(request.param("PageNumber"), 1))) {
            list.add(copy(book, "id", "name", "description", "tagWords", "filePath"));
        }
        JsonObject reply = Reply.baseResponse(true, "");
        reply.add("ralmeFenList", list);
        return Reply.ok(reply);
    }
}
