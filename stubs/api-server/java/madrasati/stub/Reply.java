package madrasati.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/** An HTTP answer: status, content type and body (JSON unless made with bytes). */
public final class Reply {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final int status;
    private final String contentType;
    private final byte[] body;

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public static Reply ok(JsonElement json) {
        return status(200, json);
    }

    public static Reply status(int status, JsonElement json) {
        return new Reply(status, "application/json; charset=utf-8",
                GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(int status, String contentType, byte[] body) {
        return new Reply(status, contentType, body);
    }

    /** The common status object the app's envelopes carry: {"success": ..., "message": ...}. */
    public static JsonObject status(boolean success, String message) {
        JsonObject status = new JsonObject();
        status.addProperty("success", success);
        status.addProperty("message", message);
        return status;
    }

    /** The status block of replies read as BaseResponse: {"status": ..., "message": ...}. */
    public static JsonObject baseStatus(boolean status, String message) {
        JsonObject block = new JsonObject();
        block.addProperty("status", status);
        block.addProperty("message", message);
        return block;
    }

    /** A reply read as BaseResponse: {"status": {"status", "message"}}. */
    public static JsonObject baseResponse(boolean status, String message) {
        JsonObject reply = new JsonObject();
        reply.add("status", baseStatus(status, message));
        return reply;
    }

    /** The paging block of the list replies: {currentPage, pageSize, totalItems, totalPages}. */
    public static JsonObject pagingInfo(int currentPage, int pageSize, int totalItems) {
        JsonObject pagingInfo = new JsonObject();
        pagingInfo.addProperty("currentPage", currentPage);
        pagingInfo.addProperty("pageSize", pageSize);
        pagingInfo.addProperty("totalItems", totalItems);
        pagingInfo.addProperty("totalPages", (totalItems + pageSize - 1) / pageSize);
        return pagingInfo;
    }

    /** {key: value}, a one-field JSON object. */
    public static JsonObject message(String key, String value) {
        JsonObject object = new JsonObject();
        object.addProperty(key, value);
        return object;
    }

    public int status() {
        return status;
    }

    public String contentType() {
        return contentType;
    }

    public byte[] body() {
        return body;
    }
}
