package madrasati.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The teacher home and the teacher's classes: the teacher's courses (subjects) in a school, a
 * principal's view of the school's courses by stage, and the class rooms and students an
 * assignment can be given to. Course data lives in the store's "teacherCourses" list, one item
 * per course a teacher teaches in a school.
 */
final class TeacherClassesHandlers {

    private TeacherClassesHandlers() {
    }

    static void register(Router router) {
        router.get("api/Teacher/MySubjects", TeacherClassesHandlers::teacherCourses);
        router.get("api/Teacher/TeacherCourses", TeacherClassesHandlers::teacherCourses);
        router.get("api/Teacher/TeacherSubjects", TeacherClassesHandlers::teacherCourses);
        router.get("api/Teacher/Subjects", TeacherClassesHandlers::teacherCourses);
        router.get("api/Principal/Subjects", TeacherClassesHandlers::principalCourses);
        router.get("api/TeacherAssignment/ClassRooms", TeacherClassesHandlers::classRooms);
        router.get("api/TeacherAssignment/ClassRoomStudents", TeacherClassesHandlers::classRoomStudents);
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
     * A principal's courses of the own school, by stage (TreeId) when given: every teacher's
     * courses of that school.
     */
    static Reply principalCourses(Request request) {
        Store store = request.store();
        String schoolId = request.param("SchoolId");
        String treeId = request.param("TreeId");
        if (schoolId == null || !AuthHandlers.holdsRole(request.user(), "R0002", schoolId)) {
            return Reply.status(403, AuthHandlers.envelope(false, "لست قائدا لهذه المدرسة"));
        }
        List<JsonObject> courses = store.find("teacherCourses", c -> schoolId.equals(Store.text(c, "schoolId"))
                && (treeId == null || treeId.equals(Store.text(c, "treeId"))));
        return Reply.ok(coursesReply(store, request.user(), schoolId, courses));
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

    /** The class rooms of the school SchoolId that the signed-in teacher teaches. */
    static Reply classRooms(Request request) {
        Store store = request.store();
        String schoolId = request.param("SchoolId");
        JsonArray list = new JsonArray();
        for (JsonObject course : store.find("teacherCourses", c -> c.get("teacherId").getAsLong() == request.userId()
                && schoolId != null && schoolId.equals(Store.text(c, "schoolId")))) {
            JsonObject room = new JsonObject();
            room.addProperty("id", course.get("classRoomId").getAsInt());
            room.addProperty("classroomName", Store.text(course, "classroomName"));
            room.addProperty("schoolId", Integer.parseInt(schoolId));
            boolean seen = false;
            for (int i = 0; i < list.size(); i++) {
                seen |= list.get(i).getAsJsonObject().get("id").getAsInt() == course.get("classRoomId").getAsInt();
            }
            if (!seen) list.add(room);
        }
        JsonObject results = new JsonObject();
        results.add("list", list);
        JsonObject reply = AuthHandlers.envelope(true, "");
        reply.add("results", results);
        return Reply.ok(reply);
    }

    /**
     * The students the signed-in teacher teaches the subject SubjectId in the school SchoolId
     * (the students of the class rooms of that course), as key (id) and value (name).
     */
    static Reply classRoomStudents(Request request) {
        Store store = request.store();
        String schoolId = request.param("SchoolId");
        String subjectId = request.param("SubjectId");
        List<String> rooms = new java.util.ArrayList<>();
        for (JsonObject course : store.find("teacherCourses", c -> c.get("teacherId").getAsLong() == request.userId()
                && schoolId != null && schoolId.equals(Store.text(c, "schoolId"))
                && (subjectId == null || "-1".equals(subjectId) || subjectId.equals(Store.text(c, "subjectId"))))) {
            rooms.add(Store.text(course, "classRoomId"));
        }
        JsonArray list = new JsonArray();
        for (JsonObject student : store.find("users", u -> AuthHandlers.holdsRole(u, "R0004", schoolId)
                && rooms.contains(Store.text(u, "classRoomId")))) {
            JsonObject item = new JsonObject();
            item.addProperty("key", student.get("id").getAsLong());
            item.addProperty("value", Store.text(student, "fullName"));
            list.add(item);
        }
        JsonObject reply = AuthHandlers.envelope(true, "");
        reply.add("list", list);
        return Reply.ok(reply);
    }
}
