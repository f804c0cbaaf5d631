/*
 * Registers the wall's routes on a Router; each handler reads the Store through request.param and
 * request.user and builds the JSON reply. Changes to posts, comments, likes and flags are made
 * inside synchronized(store). posts filters a tab's posts, sorts them by createdDate text, newest
 * first, and takes one page: page 2 with take 10 gives items 10 to 19. item finds a post, comment
 * or ad by id and returns null when the user may not see it; likeOrDislike, canFlag and addFlag
 * all use it. keep splits a multipart body at its boundary and stores the first part that has a
 * filename in UPLOADS. download serves that entry, or else a seeded one from the store.
 */
package madrasati.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The school wall (school community): the wall's tabs (public page, school page, the teacher's or
 * the school's classrooms), its posts with files and comments, likes and dislikes, reports
 * (flags), and the temporary uploads a new post or comment attaches. Posts live in data.json
 * "socialPosts" (each with its files, comments, likes, dislikes and flags), classrooms in
 * "socialClassRooms", report reasons in "socialFlagReasons". Uploaded files are kept in memory and
 * served back at the path the upload answered.
 */
final class SchoolCommunityHandlers {
    static final String POSTS = "socialPosts";
    static final String CLASS_ROOMS = "socialClassRooms";
    static final String FLAG_REASONS = "socialFlagReasons";
    static final String UPLOAD_FOLDER = "Uploads/Social/";
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /** The tabs' page names and the post type each one shows (PublicPage 0, ClassRoom 1, School 2). */
    static final Map<String, Integer> PAGE_TYPES = Map.of("PublicPage", 0, "ClassRoom", 1, "School", 2);

    /** Uploaded files by path (Uploads/Social/...). */
    static final Map<String, byte[]> UPLOADS = new ConcurrentHashMap<>();

    private SchoolCommunityHandlers() {
    }

    static void register(Router router) {
        router.post("api/TeacherClassRoom/{id}", request -> classRooms(request, true));
        router.post("api/AllSchoolClassRoom/{id}", request -> classRooms(request, false));
        router.post("api/Social/GetPostsOfPublicPage", SchoolCommunityHandlers::posts);
        router.post("api/Social/GetPosts", SchoolCommunityHandlers::posts);
        router.post("api/Social/AddPost", SchoolCommunityHandlers::addPost);
        router.post("api/Social/AddComment", SchoolCommunityHandlers::addComment);
        router.post("api/Social/LikeDisLikeItem/{itemId}/{itemType}/{likeOrDisLike}", SchoolCommunityHandlers::likeOrDislike);
        router.get("api/Social/CheckUserCanFlagItem/{itemId}/{itemType}", SchoolCommunityHandlers::canFlag);
        router.get("api/Social/CheckUserCanFlagItem//{itemId}/{itemType}", SchoolCommunityHandlers::canFlag);
        router.get("api/Social/GetFlagReasons/{itemType}", SchoolCommunityHandlers::flagReasons);
        router.post("api/Social/AddFlag", SchoolCommunityHandlers::addFlag);
        router.post("api/Social/UploadFileTemp", SchoolCommunityHandlers::upload);
        router.post("api/Social/UploadImageTemp", SchoolCommunityHandlers::upload);
        router.open("GET", UPLOAD_FOLDER + "{name}", SchoolCommunityHandlers::download);
    }

    /** The school the signed-in user acts in: the request's schoolId when the user holds a role there, else the first role's. */
    static String schoolOf(Request request) {
        String asked = Store.dec(request.param("schoolId"));
        JsonObject user = request.user();
        for (JsonElement role : user.getAsJsonArray("roles")) {
            if (Store.text(role.getAsJsonObject(), "schoolId").equals(asked)) return asked;
        }
        return Store.text(user.getAsJsonArray("roles").get(0).getAsJsonObject(), "schoolId");
    }

    static boolean isStaff(JsonObject user, String schoolId) {
        return AuthHandlers.holdsRole(user, "R0002", schoolId) || AuthHandlers.holdsRole(user, "R0003", schoolId);
    }

    /** A teacher's classrooms (those listing the teacher), or all the school's classrooms for a principal. */
    static Reply classRooms(Request request, boolean teacherOnly) {
        Store store = request.store();
        String schoolId = Store.dec(request.path("id"));
        long userId = request.userId();
        JsonArray list = new JsonArray();
        for (JsonObject room : store.find(CLASS_ROOMS, r -> Store.text(r, "schoolId").equals(schoolId))) {
            if (teacherOnly && !Store.contains(room.getAsJsonArray("teacherIds"), userId)) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", room.get("id").getAsInt());
            item.addProperty("classroomName", Store.text(room, "name"));
            list.add(item);
        }
        JsonObject results = new JsonObject();
        results.add("list", list);
        JsonObject reply = new JsonObject();
        reply.add("results", results);
        return Reply.ok(reply);
    }

    /**
     * One page of a tab's posts, newest first: the public page shows every school's public posts,
     * the school page the user's school's posts, a classroom tab that classroom's posts (for its
     * teachers and the students of that classroom's school).
     */
    static Reply posts(Request request) {
        Store store = request.store();
        String pageName = String.valueOf(request.param("pageName"));
        Integer postType = PAGE_TYPES.get(pageName);
        if (postType == null) {
            return Reply.status(400, AuthHandlers.envelope(false, "صفحة غير معروفة"));
        }
        String schoolId = schoolOf(request);
        int page = Math.max(1, parseInt(request.param("currentpage"), 1));
        int take = Math.max(1, parseInt(request.param("take"), 10));
        int classRoomId = parseInt(request.param("classRoomId"), -1);
        List<JsonObject> shown;
        synchronized (store) {
            shown = store.find(POSTS, p -> p.get("postType").getAsInt() == postType
                    && (postType == 0 || Store.text(p, "schoolId").equals(schoolId))
                    && (postType != 1 || p.get("classRoomId").getAsInt() == classRoomId));
        }
        shown.sort(Comparator.comparing((JsonObject p) -> Store.text(p, "createdDate")).reversed());
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * take; i < Math.min(shown.size(), page * take); i++) {
            data.add(datum(store, shown.get(i), request.userId()));
        }
        JsonObject status = Reply.status(true, "");
        status.add("data", data);
        JsonObject reply = new JsonObject();
        reply.add("status", status);
        return Reply.ok(reply);
    }

    static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException notNumber) {
            return fallback;
        }
    }

    /** A post as the wall shows it (Datum): the post, its files and comments and the viewer's flags. */
    static JsonObject datum(Store store, JsonObject post, long viewerId) {
        JsonObject datum = new JsonObject();
        datum.addProperty("idEnc", Store.enc(post.get("id").getAsLong()));
        datum.addProperty("isOwner", post.get("createdBy").getAsLong() == viewerId);
        datum.addProperty("isFriend", false);
        datum.addProperty("isUserLiked", Store.contains(post.getAsJsonArray("likes"), viewerId));
        datum.addProperty("isUserDisLiked", Store.contains(post.getAsJsonArray("dislikes"), viewerId));
        datum.addProperty("pageName", post.get("postType").getAsInt());
        datum.addProperty("isClassTeacher", isClassTeacher(store, post, viewerId));
        datum.addProperty("isClassRoomAdmin", false);
        datum.add("post", postBody(store, post));
        datum.add("files", files(post));
        JsonArray comments = new JsonArray();
        for (JsonElement comment : post.getAsJsonArray("comments")) {
            comments.add(comment(store, post, comment.getAsJsonObject(), viewerId));
        }
        datum.add("comments", comments);
        return datum;
    }

    static boolean isClassTeacher(Store store, JsonObject post, long viewerId) {
        if (post.get("postType").getAsInt() != 1) return false;
        JsonObject room = store.first(CLASS_ROOMS, "id", post.get("classRoomId").getAsInt());
        return room != null && Store.contains(room.getAsJsonArray("teacherIds"), viewerId);
    }

    static JsonObject postBody(Store store, JsonObject post) {
        JsonObject body = new JsonObject();
        body.addProperty("id", post.get("id").getAsInt());
        body.addProperty("postType", post.get("postType").getAsInt());
        body.addProperty("contentText", Store.text(post, "contentText"));
        body.addProperty("createdDate", Store.text(post, "createdDate"));
        body.addProperty("likeCount", post.getAsJsonArray("likes").size());
        body.addProperty("disLikeCount", post.getAsJsonArray("dislikes").size());
        body.addProperty("commentCount", post.getAsJsonArray("comments").size());
        body.addProperty("shareCounts", post.has("shareCounts") ? post.get("shareCounts").getAsInt() : 0);
        body.addProperty("flagCounts", post.getAsJsonArray("flags").size());
        body.add("user", author(store, post.get("createdBy").getAsLong()));
        JsonObject school = new JsonObject();
        school.addProperty("id", parseInt(Store.text(post, "schoolId"), 0));
        school.addProperty("schoolName", Store.text(store.school(Store.text(post, "schoolId")), "name"));
        body.add("school", school);
        if (post.get("postType").getAsInt() == 1) {
            JsonObject room = store.first(CLASS_ROOMS, "id", post.get("classRoomId").getAsInt());
            JsonObject classRoom = new JsonObject();
            classRoom.addProperty("id", post.get("classRoomId").getAsInt());
            classRoom.addProperty("classroomName", Store.text(room, "name"));
            body.add("classRoom", classRoom);
        }
        return body;
    }

    static JsonObject author(Store store, long userId) {
        JsonObject user = store.user(userId);
        JsonObject author = new JsonObject();
        author.addProperty("id", userId);
        author.addProperty("fullName", Store.text(user, "fullName"));
        if (user.has("imagePath")) author.addProperty("imagePath", Store.text(user, "imagePath"));
        return author;
    }

    static JsonArray files(JsonObject owner) {
        JsonArray files = new JsonArray();
        if (owner.has("files")) {
            for (JsonElement element : owner.getAsJsonArray("files")) {
                JsonObject stored = element.getAsJsonObject();
                JsonObject file = new JsonObject();
                file.addProperty("id", stored.get("id").getAsInt());
                file.addProperty("name", Store.text(stored, "name"));
                file.addProperty("pathOrUrl", Store.text(stored, "pathOrUrl"));
                file.addProperty("fileType", stored.get("fileType").getAsInt());
                file.addProperty("itemTypeCode", 2);
                files.add(file);
            }
        }
        return files;
    }

    /** A comment as the post's comment list shows it (Comment with its Comment_). */
    static JsonObject comment(Store store, JsonObject post, JsonObject stored, long viewerId) {
        JsonObject body = new JsonObject();
        body.addProperty("id", stored.get("id").getAsInt());
        body.addProperty("postId", post.get("id").getAsInt());
        body.addProperty("contentText", Store.text(stored, "contentText"));
        body.addProperty("createdBy", stored.get("createdBy").getAsInt());
        body.addProperty("createdDate", Store.text(stored, "createdDate"));
        body.addProperty("likeCount", stored.getAsJsonArray("likes").size());
        body.addProperty("disLikeCount", stored.getAsJsonArray("dislikes").size());
        body.addProperty("shareCounts", 0);
        body.addProperty("flagCounts", stored.getAsJsonArray("flags").size());
        body.add("user", author(store, stored.get("createdBy").getAsLong()));
        JsonObject comment = new JsonObject();
        comment.add("comment", body);
        comment.add("files", files(stored));
        comment.addProperty("isOwner", stored.get("createdBy").getAsLong() == viewerId);
        comment.addProperty("isFriend", false);
        comment.addProperty("isUserLiked", Store.contains(stored.getAsJsonArray("likes"), viewerId));
        comment.addProperty("isUserDisLiked", Store.contains(stored.getAsJsonArray("dislikes"), viewerId));
        comment.addProperty("isClassTeacher", isClassTeacher(store, post, viewerId));
        comment.addProperty("isClassRoomAdmin", false);
        comment.addProperty("isSchoolAdmin", false);
        comment.addProperty("pageName", post.get("postType").getAsInt());
        return comment;
    }

    /**
     * A new post ({schoolId, PostType, ContentText, AttachedFilesAndUrls [{name, pathOrUrl,
     * itemTypeCode: 0 image, 1 file, 2 link}], ClassroomId}). It needs text or an attachment;
     * classroom posts need a classroom of the school; parents may not post.
     */
    static Reply addPost(Request request) {
        Store store = request.store();
        JsonObject body = request.json() != null && request.json().isJsonObject() ? request.json().getAsJsonObject() : new JsonObject();
        String schoolId = schoolOf(request);
        JsonObject user = request.user();
        if (AuthHandlers.holdsRole(user, "R0005", schoolId) && !isStaff(user, schoolId) && !AuthHandlers.holdsRole(user, "R0004", schoolId)) {
            return Reply.ok(AuthHandlers.envelope(false, "لا يمكن لولي الأمر إضافة مشاركة"));
        }
        int postType = parseInt(request.param("PostType"), -1);
        if (!PAGE_TYPES.containsValue(postType)) {
            return Reply.ok(AuthHandlers.envelope(false, "نوع المشاركة غير صحيح"));
        }
        String text = request.param("ContentText") == null ? "" : request.param("ContentText");
        JsonArray attached = body.has("AttachedFilesAndUrls") && body.get("AttachedFilesAndUrls").isJsonArray()
                ? body.getAsJsonArray("AttachedFilesAndUrls") : new JsonArray();
        if (text.trim().isEmpty() && attached.size() == 0) {
            return Reply.ok(AuthHandlers.envelope(false, "ادخل نص المشاركة"));
        }
        int classRoomId = parseInt(request.param("ClassroomId"), -1);
        if (postType == 1) {
            JsonObject room = store.first(CLASS_ROOMS, "id", classRoomId);
            if (room == null || !Store.text(room, "schoolId").equals(schoolId)) {
                return Reply.ok(AuthHandlers.envelope(false, "الفصل غير موجود"));
            }
        }
        JsonObject post = new JsonObject();
        synchronized (store) {
            post.addProperty("id", store.nextId(POSTS));
            post.addProperty("schoolId", schoolId);
            post.addProperty("postType", postType);
            post.addProperty("classRoomId", classRoomId);
            post.addProperty("createdBy", request.userId());
            post.addProperty("createdDate", LocalDateTime.now().format(DATE));
            post.addProperty("contentText", text);
            post.add("files", storedFiles(attached, "itemTypeCode"));
            post.add("comments", new JsonArray());
            post.add("likes", new JsonArray());
            post.add("dislikes", new JsonArray());
            post.add("flags", new JsonArray());
            post.addProperty("shareCounts", 0);
            store.list(POSTS).add(post);
        }
        JsonObject result = new JsonObject();
        result.add("post", postBody(store, post));
        result.add("files", files(post));
        result.addProperty("isOwner", true);
        result.addProperty("isUserLiked", false);
        result.addProperty("isUserDisLiked", false);
        result.addProperty("isClassTeacher", isClassTeacher(store, post, request.userId()));
        result.addProperty("isClassRoomAdmin", false);
        JsonObject status = Reply.status(true, "تمت إضافة المشاركة");
        status.add("addPostResponseResult", result);
        JsonObject reply = new JsonObject();
        reply.add("status", status);
        return Reply.ok(reply);
    }

    /** Attachments as stored: ids numbered across every post and comment, the type read from the given field. */
    static JsonArray storedFiles(JsonArray attached, String typeField) {
        JsonArray files = new JsonArray();
        for (JsonElement element : attached) {
            JsonObject sent = new JsonObject();
            // Names are read case-insensitively: a comment's attachments come as Name, PathOrUrl, FileType.
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                sent.add(Character.toLowerCase(entry.getKey().charAt(0)) + entry.getKey().substring(1), entry.getValue());
            }
            JsonObject file = new JsonObject();
            file.addProperty("id", nextFileId.getAndIncrement());
            file.addProperty("name", Store.text(sent, "name"));
            file.addProperty("pathOrUrl", Store.text(sent, "pathOrUrl"));
            file.addProperty("fileType", sent.has(typeField) ? sent.get(typeField).getAsInt() : 0);
            files.add(file);
        }
        return files;
    }

    static final java.util.concurrent.atomic.AtomicInteger nextFileId = new java.util.concurrent.atomic.AtomicInteger(9001);

    /** A post the viewer may see: public posts, or posts of a school where the viewer holds a role. */
    static JsonObject visiblePost(Request request, long postId) {
        JsonObject post = request.store().first(POSTS, "id", postId);
        if (post == null) return null;
        if (post.get("postType").getAsInt() == 0) return post;
        String schoolId = Store.text(post, "schoolId");
        for (JsonElement role : request.user().getAsJsonArray("roles")) {
            if (Store.text(role.getAsJsonObject(), "schoolId").equals(schoolId)) return post;
        }
        return null;
    }

    /** A comment ({postId, contentText, files [{name, pathOrUrl, itemTypeCode, fileType}]}) on a post the user can see. */
    static Reply addComment(Request request) {
        Store store = request.store();
        long postId = parseInt(request.param("postId"), -1);
        JsonObject post = visiblePost(request, postId);
        if (post == null) {
            return Reply.ok(AuthHandlers.envelope(false, "المشاركة غير موجودة"));
        }
        String text = request.param("contentText") == null ? "" : request.param("contentText");
        JsonObject body = request.json() != null && request.json().isJsonObject() ? request.json().getAsJsonObject() : new JsonObject();
        JsonArray attached = body.has("files") && body.get("files").isJsonArray() ? body.getAsJsonArray("files") : new JsonArray();
        if (text.trim().isEmpty() && attached.size() == 0) {
            return Reply.ok(AuthHandlers.envelope(false, "ادخل تعليق"));
        }
        JsonObject comment = new JsonObject();
        synchronized (store) {
            long highest = 0;
            for (JsonObject other : store.find(POSTS, p -> true)) {
                for (JsonElement existing : other.getAsJsonArray("comments")) {
                    highest = Math.max(highest, existing.getAsJsonObject().get("id").getAsLong());
                }
            }
            comment.addProperty("id", highest + 1);
            comment.addProperty("createdBy", request.userId());
            comment.addProperty("createdDate", LocalDateTime.now().format(DATE));
            comment.addProperty("contentText", text);
            comment.add("files", storedFiles(attached, "fileType"));
            comment.add("likes", new JsonArray());
            comment.add("dislikes", new JsonArray());
            comment.add("flags", new JsonArray());
            post.getAsJsonArray("comments").add(comment);
        }
        JsonObject shown = comment(store, post, comment, request.userId());
        JsonObject status = Reply.status(true, "تمت إضافة التعليق");
        status.add("result", shown);
        JsonObject reply = new JsonObject();
        reply.add("status", status);
        return Reply.ok(reply);
    }

    /** The post (item type 1), comment (item type 2) or school ad (item type 5) with that id, among what the user can see. */
    static JsonObject item(Request request, String itemId, String itemType) {
        long id = parseInt(itemId, -1);
        if ("1".equals(itemType)) return visiblePost(request, id);
        if ("5".equals(itemType)) return visibleAd(request, id);
        if (!"2".equals(itemType)) return null;
        for (JsonObject post : request.store().find(POSTS, p -> true)) {
            for (JsonElement comment : post.getAsJsonArray("comments")) {
                if (comment.getAsJsonObject().get("id").getAsLong() == id) {
                    return visiblePost(request, post.get("id").getAsLong()) == null ? null : comment.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The ad with that id when it is one of a school the user holds a role in: school-wide or of the user's class rooms. */
    static JsonObject visibleAd(Request request, long id) {
        JsonObject ad = request.store().first("ads", "id", id);
        if (ad == null) return null;
        String schoolId = Store.text(ad, "schoolId");
        long roomId = ad.get("classRoomId").getAsLong();
        for (JsonElement role : request.user().getAsJsonArray("roles")) {
            if (!schoolId.equals(Store.text(role.getAsJsonObject(), "schoolId"))) continue;
            if (roomId <= 0) return ad;
            for (JsonObject room : StudentScheduleHandlers.classRoomsOf(request.store(), request.user(), schoolId)) {
                if (room.get("id").getAsLong() == roomId) return ad;
            }
        }
        return null;
    }

    /**
     * Toggles the user's like (likeOrDisLike "true") or dislike ("false") of a post, comment or ad; a
     * like clears a dislike and the other way round. Answers the new counts.
     */
    static Reply likeOrDislike(Request request) {
        Store store = request.store();
        JsonObject item = item(request, request.path("itemId"), request.path("itemType"));
        if (item == null) {
            return Reply.status(404, AuthHandlers.envelope(false, "العنصر غير موجود"));
        }
        boolean like = "true".equalsIgnoreCase(request.path("likeOrDisLike"));
        long userId = request.userId();
        synchronized (store) {
            JsonArray chosen = item.getAsJsonArray(like ? "likes" : "dislikes");
            JsonArray other = item.getAsJsonArray(like ? "dislikes" : "likes");
            if (!remove(chosen, userId)) chosen.add(userId);
            remove(other, userId);
        }
        JsonObject results = new JsonObject();
        results.addProperty("likeCount", item.getAsJsonArray("likes").size());
        results.addProperty("dislikeCount", item.getAsJsonArray("dislikes").size());
        JsonObject reply = AuthHandlers.envelope(true, "");
        reply.add("results", results);
        return Reply.ok(reply);
    }

    static boolean remove(JsonArray array, long value) {
        for (int i = 0; i < array.size(); i++) {
            if (array.get(i).getAsLong() == value) {
                array.remove(i);
                return true;
            }
        }
        return false;
    }

    /** Whether the user may still report the item: not when the user already reported it. */
    static Reply canFlag(Request request) {
        JsonObject item = item(request, request.path("itemId"), request.path("itemType"));
        if (item == null) {
            return Reply.status(404, AuthHandlers.envelope(false, "العنصر غير موجود"));
        }
        boolean flagged = false;
        for (JsonElement flag : item.getAsJsonArray("flags")) {
            if (flag.getAsJsonObject().get("userId").getAsLong() == request.userId()) flagged = true;
        }
        JsonObject reply = AuthHandlers.envelope(true, "");
        reply.addProperty("canflag", !flagged);
        return Reply.ok(reply);
    }

    /** The report reasons of an item type (1 post, 2 comment). */
    static Reply flagReasons(Request request) {
        int itemType = parseInt(request.path("itemType"), -1);
        JsonArray results = new JsonArray();
        for (JsonObject reason : request.store().find(FLAG_REASONS, r -> r.get("flagTypeId").getAsInt() == itemType)) {
            JsonObject result = new JsonObject();
            result.addProperty("id", reason.get("id").getAsInt());
            result.addProperty("flagReasonName", Store.text(reason, "flagReasonName"));
            result.addProperty("flagTypeId", itemType);
            results.add(result);
        }
        JsonObject reply = AuthHandlers.envelope(true, "");
        reply.add("results", results);
        return Reply.ok(reply);
    }

    /** A report ({ItemId, Comment, FlagType 1 post / 2 comment, SelectedFlagReason}); one per user and item. */
    static Reply addFlag(Request request) {
        Store store = request.store();
        String flagType = request.param("FlagType");
        JsonObject item = item(request, request.param("ItemId"), flagType);
        if (item == null) {
            return Reply.ok(AuthHandlers.envelope(false, "العنصر غير موجود"));
        }
        JsonObject reason = store.first(FLAG_REASONS, "id", String.valueOf(request.param("SelectedFlagReason")));
        if (reason == null || !Store.text(reason, "flagTypeId").equals(flagType)) {
            return Reply.ok(AuthHandlers.envelope(false, "أختر تصنيف البلاغ"));
        }
        String comment = request.param("Comment") == null ? "" : request.param("Comment").trim();
        if (comment.isEmpty()) {
            return Reply.ok(AuthHandlers.envelope(false, "ادخل نص البلاغ"));
        }
        synchronized (store) {
            for (JsonElement flag : item.getAsJsonArray("flags")) {
                if (flag.getAsJsonObject().get("userId").getAsLong() == request.userId()) {
                    return Reply.ok(AuthHandlers.envelope(false, "عفواً لقد قمت بإرسال بلاغ عن هذا المحتوى من قبل"));
                }
            }
            JsonObject flag = new JsonObject();
            flag.addProperty("userId", request.userId());
            flag.addProperty("reasonId", reason.get("id").getAsInt());
            flag.addProperty("comment", comment);
            item.getAsJsonArray("flags").add(flag);
        }
        return Reply.ok(AuthHandlers.envelope(true, "تم إرسال البلاغ"));
    }

    /**
     * A multipart upload of one file (any field name); keeps it and answers its path:
     * {"status": {"success", "message", "files": ["Uploads/Social/..."]}}.
     */
    static Reply upload(Request request) {
        String path = keep(request);
        if (path == null) {
            return Reply.status(400, AuthHandlers.envelope(false, "لا يوجد ملف"));
        }
        JsonArray files = new JsonArray();
        files.add(path);
        JsonObject status = Reply.status(true, "");
        status.add("files", files);
        JsonObject reply = new JsonObject();
        reply.add("status", status);
        return Reply.ok(reply);
    }

    /**
     * Keeps the file of a multipart upload (any field name) with the uploads that download serves,
     * under its name; answers its stored path, or null when no file was sent.
     */
    static String keep(Request request) {
        String type = request.contentType();
        int at = type.indexOf("boundary=");
        if (!type.toLowerCase().startsWith("multipart/") || at < 0) return null;
        String boundary = type.substring(at + "boundary=".length()).replace("\"", "").trim();
        byte[] body = request.body();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, delimiter, headersStart);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            int nameAt = headers.indexOf("filename=\"");
            if (nameAt >= 0) {
                String fileName = headers.substring(nameAt + 10, headers.indexOf('"', nameAt + 10));
                fileName = fileName.substring(Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\')) + 1);
                int contentEnd = next - 2;
                byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, contentEnd));
                String path = UPLOAD_FOLDER + request.store().randomToken().substring(0, 8) + "_" + fileName;
                UPLOADS.put(path, content);
                return path;
            }
            start = next;
        }
        return null;
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** An uploaded file, or a seeded one of data.json "socialUploads" ({path, text} or, for a picture, {path, base64}), as the wall fetches it. */
    static Reply download(Request request) {
        String path = UPLOAD_FOLDER + request.path("name");
        byte[] content = UPLOADS.get(path);
        JsonObject seeded = request.store().first("socialUploads", "path", path);
        if (content == null && seeded != null) content = seeded.has("base64") ? java.util.Base64.getDecoder().decode(Store.text(seeded, "base64"))
                : Store.text(seeded, "text").getBytes(StandardCharsets.UTF_8);
        if (content == null) {
            return Reply.status(404, Reply.message("Message", "الملف غير موجود"));
        }
        return Reply.bytes(200, "application/octet-stream", content);
    }
}
