package madrasati.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lesson preparation: a lecture's lesson plan (a saved one, or a new one from the lecture), the
 * units and lessons of the subject tree to choose the lesson path from, the chosen lessons'
 * details, and saving the plan. Saved plans live in the store's "lessonPlans" list, keyed by the
 * lecture (time table) id; the goals, strategies and teaching tools to choose from in
 * "lessonGoalCatalog". The lesson's banks list the teacher's assignments, exams and projects
 * ("teacherAssignments", "teacherExams", "teacherActivities") and the school's "learningResources".
 */
final class TeacherLessonsHandlers {

    private TeacherLessonsHandlers() {
    }

    static void register(Router router) {
        router.get("api/PrepareLesson/LessonPlan", TeacherLessonsHandlers::lessonPlan);
        router.get("api/Tree/DrawTreeTreeByParentId", TeacherLessonsHandlers::treeChildren);
        router.post("api/PrepareLesson/LessonDetails", TeacherLessonsHandlers::lessonDetails);
        router.post("api/PrepareLesson/SaveLastLessonPlan", TeacherLessonsHandlers::savePlan);
        router.get("api/PrepareLesson/GetCopyedLesson", TeacherLessonsHandlers::copiedLessons);
        router.get("api/PrepareLesson/SelectedLessonFullDetails", TeacherLessonsHandlers::copiedLessonDetails);
        router.get("api/PrepareLesson/GetSelectedLessonseContent", TeacherLessonsHandlers::copiedLessonDetails);
        router.post("api/PrepareLesson/AttachFile", TeacherLessonsHandlers::attachFile);
        router.get("api/PrepareLesson/AssignmentsList", r -> bank(r, "teacherAssignments", "lectureAssignmentsList"));
        router.get("api/PrepareLesson/ExamsList", r -> bank(r, "teacherExams", "lectureExamsList"));
        router.get("api/PrepareLesson/ProjectsList", r -> bank(r, "teacherActivities", "lectureProjectsList"));
        router.get("api/PrepareLesson/GetActvitiesList", TeacherLessonsHandlers::resourceBank);
    }

    /** The school schoolId_Enc when the signed-in user teaches in it, else null. */
    static String teachingSchool(Request request) {
        String schoolId = Store.dec(request.param("schoolId_Enc"));
        return schoolId != null && AuthHandlers.holdsRole(request.user(), "R0003", schoolId) ? schoolId : null;
    }

    /**
     * A page (pageNumber) of the signed-in teacher's items of a store list (assignments, exams or
     * projects) in school schoolId_Enc, less those the lesson holds (their ids, comma separated, in
     * parameter held), under "list" as the lesson's bank reads it.
     */
    static Reply bank(Request request, String listName, String held) {
        String schoolId = teachingSchool(request);
        if (schoolId == null) {
            return Reply.status(403, TeacherClassesHandlers.statusReply(false, "لست معلما في هذه المدرسة"));
        }
        List<String> lesson = List.of((request.param(held) == null ? "" : request.param(held)).split(","));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : request.store().find(listName, i -> schoolId.equals(Store.text(i, "schoolId"))
                && i.get("teacherId").getAsLong() == request.userId() && !lesson.contains(Store.text(i, "id")))) {
            JsonObject copy = item.deepCopy();
            copy.addProperty("id_Enc", Store.enc(item.get("id").getAsLong()));
            items.add(copy);
        }
        return bankPage(request, items);
    }

    /** A page (pageNumber) of the learning resources of school schoolId_Enc, where the signed-in user teaches, as the enrichments' bank reads them. */
    static Reply resourceBank(Request request) {
        String schoolId = teachingSchool(request);
        if (schoolId == null) {
            return Reply.status(403, TeacherClassesHandlers.statusReply(false, "لست معلما في هذه المدرسة"));
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject resource : request.store().find("learningResources", r -> schoolId.equals(Store.text(r, "schoolId")))) {
            JsonObject row = new JsonObject();
            int id = resource.get("id").getAsInt();
            row.addProperty("id", id);
            row.addProperty("id_Enc", Store.enc(id));
            row.addProperty("activityId", id);
            row.addProperty("activityId_Enc", Store.enc(id));
            row.addProperty("name", Store.text(resource, "name"));
            row.addProperty("activityType", resource.get("activityType").getAsInt());
            row.addProperty("linkType", resource.get("linkType").getAsInt());
            row.addProperty("activityPath", Store.text(resource, "link").isEmpty() ? Store.text(resource, "filePath") : Store.text(resource, "link"));
            row.addProperty("learningPath", Store.text(resource, "learningPath"));
            row.addProperty("schoolId", Integer.parseInt(schoolId));
            row.addProperty("schoolId_Enc", Store.enc(schoolId));
            items.add(row);
        }
        return bankPage(request, items);
    }

    static Reply bankPage(Request request, List<JsonObject> items) {
        JsonObject reply = TeacherSubjectsHandlers.paged(items, TeacherSubjectsHandlers.page(request));
        reply.add("status", TeacherClassesHandlers.statusReply(true, "").get("status"));
        return Reply.ok(reply);
    }

    /**
     * The lessons prepared before in school schoolId (its _Enc form) under tree node treeId that
     * teach one of lessonIds (comma separated; any, when empty), from the store's "copiedLessons".
     */
    static Reply copiedLessons(Request request) {
        Store store = request.store();
        String schoolId = Store.dec(request.param("schoolId"));
        String treeId = request.param("treeId");
        Set<String> lessonIds = new HashSet<>();
        for (String id : (request.param("lessonIds") == null ? "" : request.param("lessonIds")).split(",")) {
            if (!id.isEmpty()) lessonIds.add(id);
        }
        JsonArray list = new JsonArray();
        for (JsonObject copied : store.find("copiedLessons", c -> Store.text(c, "schoolId").equals(schoolId) && Store.text(c, "treeId").equals(treeId))) {
            boolean teaches = lessonIds.isEmpty();
            for (JsonElement lessonId : copied.getAsJsonArray("lessonIds")) teaches |= lessonIds.contains(lessonId.getAsString());
            if (!teaches) continue;
            JsonObject lecture = store.first("lectures", "id", Store.text(copied, "lectureId"));
            JsonObject item = new JsonObject();
            item.addProperty("id", copied.get("id").getAsInt());
            item.addProperty("idEnc", Store.enc(copied.get("id").getAsInt()));
            item.addProperty("title", Store.text(copied, "title"));
            item.addProperty("startDate", Store.text(copied, "startDate"));
            item.addProperty("schoolId", Store.enc(schoolId));
            item.addProperty("lessonContentId", lecture.has("lessonContentId") ? Store.enc(lecture.get("lessonContentId").getAsInt()) : "");
            item.addProperty("isTreeLevel", "False");
            list.add(item);
        }
        JsonObject reply = TeacherClassesHandlers.statusReply(true, "");
        reply.add("results", list);
        return Reply.ok(reply);
    }

    /**
     * The plan of the copied lesson lessonId_Enc: its lecture's plan as the period's details read
     * it, with the (possibly empty) assignments, exams and projects lists the copy carries over.
     */
    static Reply copiedLessonDetails(Request request) {
        Store store = request.store();
        JsonObject copied = store.first("copiedLessons", "id", Store.dec(request.param("lessonId_Enc")));
        JsonObject lecture = copied == null ? null : store.first("lectures", "id", Store.text(copied, "lectureId"));
        if (lecture == null) {
            return Reply.status(404, TeacherClassesHandlers.statusReply(false, "الدرس غير موجود"));
        }
        JsonObject plan = StudentScheduleHandlers.plan(store, lecture);
        plan.addProperty("id", lecture.get("id").getAsInt());
        plan.addProperty("title", Store.text(copied, "title"));
        for (String list : new String[]{"lectureAssignmentsList", "lectureExamsList", "lectureProjectsList"}) {
            if (!plan.has(list)) plan.add(list, new JsonArray());
        }
        JsonObject reply = TeacherClassesHandlers.statusReply(true, "");
        reply.add("results", plan);
        return Reply.ok(reply);
    }

    /** The signed-in teacher's lecture behind timeTableId_Enc, or null. */
    static JsonObject ownLecture(Request request, String encodedId) {
        JsonObject lecture = request.store().first("lectures", "id", Store.dec(encodedId));
        if (lecture == null || lecture.get("teacherId").getAsLong() != request.userId()) return null;
        return lecture;
    }

    /**
     * The plan of the lecture timeTableId_Enc: the saved plan with its chosen goals, strategies
     * and tools marked, its files and the bank items it holds (assignments, exams, projects and
     * learning resources, as the wizard sent them), or a new plan (id 0) titled after the lecture.
     * Either way it carries the subject's first units to start the lesson path from.
     */
    static Reply lessonPlan(Request request) {
        Store store = request.store();
        JsonObject lecture = ownLecture(request, request.param("timeTableId_Enc"));
        if (lecture == null) {
            return Reply.status(404, TeacherClassesHandlers.statusReply(false, "الحصة غير موجودة"));
        }
        JsonObject saved = store.first("lessonPlans", "timeTableId", Store.text(lecture, "id"));
        JsonObject plan = new JsonObject();
        plan.addProperty("id", saved == null ? 0 : saved.get("id").getAsInt());
        plan.addProperty("id_Enc", Store.enc(saved == null ? 0 : saved.get("id").getAsInt()));
        plan.addProperty("timeTableId", lecture.get("id").getAsInt());
        plan.addProperty("teacherId", request.userId());
        plan.addProperty("classroomId", lecture.get("classRoomId").getAsInt());
        plan.addProperty("title", saved == null ? Store.text(lecture, "title") : Store.text(saved, "title"));
        plan.addProperty("lessonType", saved == null ? lecture.get("lessonType").getAsInt() : saved.get("lessonType").getAsInt());
        for (String field : new String[]{"teacherNote", "lessonVocabulary", "thinkingSkills", "lectureClassPreparationText", "lectureClassCloseText"}) {
            plan.addProperty(field, saved == null ? (field.equals("teacherNote") ? Store.text(lecture, "teacherNote") : "") : Store.text(saved, field));
        }
        plan.add("units", units(store, rootOf(store, lecture)));
        plan.add("selectedTrees", selectedTrees(store, saved));
        plan.add("lessons", lessons(store, saved));
        plan.add("goals", catalog(store, "goal", chosenOf(saved, null, "goalsIds")));
        plan.add("strategies", catalog(store, "strategy", saved, "LectureClassStrategyList", "StrategyId"));
        plan.add("teachingTools", catalog(store, "tool", saved, "LectureClassTeachingToolList", "TeachingToolId"));
        plan.add("attachmentFiles", attachments(request, saved));
        for (String list : new String[]{"lectureAssignmentsList", "lectureExamsList", "lectureProjectsList", "lectureClassLearningResources"}) {
            if (saved != null && saved.has(list)) plan.add(list, saved.get(list));
        }
        JsonObject reply = TeacherClassesHandlers.statusReply(true, "");
        reply.add("results", plan);
        return Reply.ok(reply);
    }

    /**
     * The saved plan's files (AttachmentFiles as the wizard sent them: Name, FilePath in Base64,
     * AttachType, FileCategory) as the plan's files are read: name, the plain filePath, its served
     * address (filePath2), attachType and fileCategory (the opening's or the close's).
     */
    static JsonArray attachments(Request request, JsonObject saved) {
        JsonArray files = new JsonArray();
        if (saved == null || !saved.has("AttachmentFiles")) return files;
        for (JsonElement element : saved.getAsJsonArray("AttachmentFiles")) {
            JsonObject sent = element.getAsJsonObject();
            String path = new String(Base64.getMimeDecoder().decode(Store.text(sent, "FilePath")), StandardCharsets.UTF_8);
            JsonObject file = new JsonObject();
            file.addProperty("name", Store.text(sent, "Name"));
            file.addProperty("filePath", path);
            file.addProperty("filePath2", path.isEmpty() || path.contains("http") ? path : served(request, path));
            file.addProperty("attachType", sent.has("AttachType") ? sent.get("AttachType").getAsInt() : -1);
            file.addProperty("fileCategory", sent.get("FileCategory").getAsInt());
            files.add(file);
        }
        return files;
    }

    /** The subject tree node the lecture's units hang from: its subject when the tree has it, else the first subject. */
    static int rootOf(Store store, JsonObject lecture) {
        int subject = lecture.get("subjectId").getAsInt();
        return store.find("subjectTree", n -> n.get("parentId").getAsInt() == subject).isEmpty() ? 11 : subject;
    }

    /** The children of a tree node as units, then the node's lessons with code type LESSON. */
    static JsonArray units(Store store, int parentId) {
        JsonArray list = new JsonArray();
        for (JsonObject node : store.find("subjectTree", n -> n.get("parentId").getAsInt() == parentId)) {
            JsonObject unit = new JsonObject();
            unit.addProperty("id", node.get("id").getAsInt());
            unit.addProperty("id_Enc", Store.enc(node.get("id").getAsInt()));
            unit.addProperty("title", Store.text(node, "title"));
            unit.addProperty("codeType", "UNIT");
            list.add(unit);
        }
        for (JsonObject lesson : store.find("treeLessons", l -> l.get("treeId").getAsInt() == parentId)) {
            JsonObject unit = new JsonObject();
            unit.addProperty("id", lesson.get("id").getAsInt());
            unit.addProperty("id_Enc", Store.enc(lesson.get("id").getAsInt()));
            unit.addProperty("title", Store.text(lesson, "title"));
            unit.addProperty("codeType", "LESSON");
            list.add(unit);
        }
        return list;
    }

    /** The catalog items of a kind, marked selected when the saved plan chose them (by id or by idKey in its list). */
    static JsonArray catalog(Store store, String kind, JsonObject saved, String savedList, String idKey) {
        Set<String> chosen = new HashSet<>();
        if (saved != null && saved.has(savedList) && saved.get(savedList).isJsonArray()) {
            for (JsonElement element : saved.getAsJsonArray(savedList)) {
                chosen.add(idKey == null ? element.getAsString() : Store.text(element.getAsJsonObject(), idKey));
            }
        }
        return catalog(store, kind, chosen);
    }

    /** The goals (key goalsIds) or contents (activityIds) the saved plan chose for lesson lessonId (for any lesson when null), from its LessonGoalsAndActivity. */
    static Set<String> chosenOf(JsonObject saved, String lessonId, String key) {
        Set<String> chosen = new HashSet<>();
        if (saved != null && saved.has("LessonGoalsAndActivity")) {
            for (JsonElement lesson : saved.getAsJsonArray("LessonGoalsAndActivity")) {
                if (lessonId != null && !lessonId.equals(Store.text(lesson.getAsJsonObject(), "lesssonId"))) continue;
                for (JsonElement goal : lesson.getAsJsonObject().getAsJsonArray(key)) chosen.add(goal.getAsString());
            }
        }
        return chosen;
    }

    /** The saved plan's lessons (LessonIds), each with the goals and contents to choose from, its chosen ones marked. */
    static JsonArray lessons(Store store, JsonObject saved) {
        JsonArray list = new JsonArray();
        if (saved != null && saved.has("LessonIds")) {
            for (JsonElement id : saved.getAsJsonArray("LessonIds")) {
                JsonObject lesson = store.first("treeLessons", "id", id.getAsString());
                if (lesson != null) list.add(lesson(store, lesson, saved));
            }
        }
        return list;
    }

    /** A lesson with the goals and its contents (the tracks' content items that teach it), those the saved plan chose marked. */
    static JsonObject lesson(Store store, JsonObject lesson, JsonObject saved) {
        String id = Store.text(lesson, "id");
        JsonObject unit = new JsonObject();
        unit.addProperty("id", lesson.get("id").getAsInt());
        unit.addProperty("id_Enc", Store.enc(lesson.get("id").getAsInt()));
        unit.addProperty("title", Store.text(lesson, "title"));
        unit.addProperty("codeType", "LESSON");
        unit.add("goals", catalog(store, "goal", chosenOf(saved, id, "goalsIds")));
        JsonArray contents = new JsonArray();
        Set<String> chosen = chosenOf(saved, id, "activityIds");
        for (JsonObject item : StudentSubjectsHandlers.contentsOf(store, id)) {
            JsonObject content = item.deepCopy();
            content.addProperty("isSelected", chosen.contains(Store.text(item, "id")));
            contents.add(content);
        }
        unit.add("activities", contents);
        return unit;
    }

    /**
     * The saved path (SelectedTreeIds: the first unit, then each chosen node) as the path screen
     * rebuilds it: for each chosen node its children, with the next chosen node selected.
     */
    static JsonArray selectedTrees(Store store, JsonObject saved) {
        List<Integer> path = new ArrayList<>();
        if (saved != null && saved.has("SelectedTreeIds")) {
            for (JsonElement id : saved.getAsJsonArray("SelectedTreeIds")) {
                if (!path.contains(id.getAsInt())) path.add(id.getAsInt());
            }
        }
        JsonArray trees = new JsonArray();
        for (int i = 0; i < path.size(); i++) {
            JsonArray children = units(store, path.get(i));
            if (children.size() == 0) break;
            JsonObject tree = new JsonObject();
            tree.addProperty("selectedId", i + 1 < path.size() ? path.get(i + 1) : 0);
            tree.add("tree", children);
            trees.add(tree);
        }
        return trees;
    }

    static JsonArray catalog(Store store, String kind, Set<String> chosen) {
        JsonArray list = new JsonArray();
        for (JsonObject item : store.find("lessonGoalCatalog", g -> kind.equals(Store.text(g, "kind")))) {
            JsonObject copy = item.deepCopy();
            copy.remove("kind");
            copy.addProperty("isSelected", chosen.contains(Store.text(item, "id")));
            list.add(copy);
        }
        return list;
    }

    /** The units and lessons under tree node id. */
    static Reply treeChildren(Request request) {
        String id = request.param("id");
        JsonObject reply = TeacherClassesHandlers.statusReply(true, "");
        reply.add("results", units(request.store(), id == null ? -1 : (int) Double.parseDouble(id)));
        return Reply.ok(reply);
    }

    /**
     * The chosen lessons (Tags: their encrypted ids) under tree node GradeName, as the lecture's
     * lessons with the goals, contents, strategies and tools to choose from; those the saved plan
     * UnitName chose are marked, and its vocabulary, thinking skills and files come back.
     */
    static Reply lessonDetails(Request request) {
        Store store = request.store();
        JsonObject body = request.json() != null && request.json().isJsonObject() ? request.json().getAsJsonObject() : new JsonObject();
        JsonArray lessons = new JsonArray();
        JsonObject saved = body.has("unitName") ? store.first("lessonPlans", "id", Store.dec(body.get("unitName").getAsString())) : null;
        JsonObject lecture = saved == null ? null : store.first("lectures", "id", Store.text(saved, "timeTableId"));
        if (lecture == null || lecture.get("teacherId").getAsLong() != request.userId()) saved = null;
        if (body.has("tags")) {
            for (JsonElement tag : body.getAsJsonArray("tags")) {
                JsonObject lesson = store.first("treeLessons", "id", Store.dec(tag.getAsString()));
                if (lesson == null) continue;
                lessons.add(lesson(store, lesson, saved));
            }
        }
        if (lessons.size() == 0) {
            return Reply.status(400, TeacherClassesHandlers.statusReply(false, "يرجى اختيار الدرس"));
        }
        lecture = new JsonObject();
        lecture.add("lessons", lessons);
        lecture.addProperty("title", lessons.get(0).getAsJsonObject().get("title").getAsString());
        String tree = body.has("gradeName") ? body.get("gradeName").getAsString() : "0";
        lecture.addProperty("treeId", tree.isEmpty() ? 0 : Integer.parseInt(tree));
        lecture.addProperty("lessonVocabulary", Store.text(saved, "lessonVocabulary"));
        lecture.addProperty("thinkingSkills", Store.text(saved, "thinkingSkills"));
        lecture.add("strategies", catalog(store, "strategy", saved, "LectureClassStrategyList", "StrategyId"));
        lecture.add("teachingTools", catalog(store, "tool", saved, "LectureClassTeachingToolList", "TeachingToolId"));
        lecture.add("attachmentFiles", attachments(request, saved));
        JsonObject reply = TeacherClassesHandlers.statusReply(true, "");
        reply.add("lecture", lecture);
        return Reply.ok(reply);
    }

    /** Saves the plan of the signed-in teacher's lecture timeTableId; saving again replaces it. */
    static Reply savePlan(Request request) {
        Store store = request.store();
        JsonObject body = request.json() != null && request.json().isJsonObject() ? request.json().getAsJsonObject() : null;
        String timeTableId = request.param("timeTableId");
        JsonObject lecture = timeTableId == null ? null : store.first("lectures", "id", timeTableId);
        if (body == null || lecture == null || lecture.get("teacherId").getAsLong() != request.userId()) {
            return Reply.status(404, TeacherClassesHandlers.statusReply(false, "الحصة غير موجودة"));
        }
        List<JsonObject> old = store.find("lessonPlans", p -> timeTableId.equals(Store.text(p, "timeTableId")));
        JsonObject plan = body.deepCopy();
        plan.addProperty("id", old.isEmpty() ? store.nextId("lessonPlans") : old.get(0).get("id").getAsLong());
        plan.addProperty("timeTableId", timeTableId);
        if (!plan.has("title")) plan.addProperty("title", Store.text(lecture, "title"));
        if (!plan.has("lessonType")) plan.addProperty("lessonType", lecture.get("lessonType").getAsInt());
        JsonArray plans = store.list("lessonPlans");
        for (JsonObject previous : old) plans.remove(previous);
        plans.add(plan);
        return Reply.ok(TeacherClassesHandlers.statusReply(true, "تم حفظ تحضير الدرس بنجاح"));
    }

    /**
     * A file the teacher attaches to the opening or the close of a lesson in the preparation
     * wizard: kept with the uploads the stand-in serves, its path answered as the wizard's dialog
     * reads it (filePath, fileFullPath).
     */
    static Reply attachFile(Request request) {
        String path = SchoolCommunityHandlers.keep(request);
        if (path == null) {
            return Reply.status(400, TeacherClassesHandlers.statusReply(false, "لا يوجد ملف"));
        }
        JsonObject reply = TeacherClassesHandlers.statusReply(true, "");
        reply.addProperty("filePath", path);
        reply.addProperty("fileFullPath", served(request, path));
        return Reply.ok(reply);
    }

    /** The address this stand-in serves a kept upload (its stored path) at. */
    static String served(Request request, String path) {
        return "http://" + request.header("Host") + "/" + path;
    }
}
