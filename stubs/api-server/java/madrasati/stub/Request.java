/*
 * Wraps one HTTP exchange in case-insensitive lookups built in the constructor. The query, and a
 * form-encoded body, are parsed so that a repeated name keeps its first value. Any other
 * non-multipart, non-empty body is parsed as JSON, with null when parsing fails. param looks in
 * the path, the query, the form and then the JSON object's top-level keys. userId needs signIn
 * first: with no session it throws a NullPointerException.
 */
package madrasati.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

/**
 * One incoming call: path parameters, query, form fields, JSON body and the signed-in user.
 * Names are looked up without regard to case, as the app sends "SchoolId" and "schoolId" alike.
 */
public final class Request {
    private final HttpExchange exchange;
    private final Map<String, String> pathParameters;
    private final Map<String, String> query;
    private final Map<String, String> form = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final byte[] body;
    private final JsonElement json;
    private final Store store;
    private Store.Session session;

    Request(HttpExchange exchange, Map<String, String> pathParameters, Store store) throws IOException {
        this.exchange = exchange;
        this.pathParameters = pathParameters;
        this.store = store;
        this.query = parseForm(exchange.getRequestURI().getRawQuery());
        try (InputStream in = exchange.getRequestBody()) {
            this.body = in.readAllBytes();
        }
        String contentType = contentType().toLowerCase();
        JsonElement parsed = null;
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            form.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
        } else if (body.length > 0 && !contentType.startsWith("multipart/")) {
            try {
                parsed = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            } catch (RuntimeException notJson) {
                parsed = null;
            }
        }
        this.json = parsed;
    }

    static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> values = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        if (text == null || text.isEmpty()) return values;
        for (String pair : text.split("&")) {
            int equals = pair.indexOf('=');
            String name = decode(equals < 0 ? pair : pair.substring(0, equals));
            values.putIfAbsent(name, equals < 0 ? "" : decode(pair.substring(equals + 1)));
        }
        return values;
    }

    void signIn(Store.Session session) {
        this.session = session;
    }

    public String method() {
        return exchange.getRequestMethod();
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public String contentType() {
        String type = header("Content-Type");
        return type == null ? "" : type;
    }

    /** The token of the Authorization header ("bearer TOKEN"; a bare token is read as is). */
    public String bearerToken() {
        String authorization = header("Authorization");
        if (authorization == null) return null;
        authorization = authorization.trim();
        int space = authorization.indexOf(' ');
        return space < 0 ? authorization : authorization.substring(space + 1).trim();
    }

    public String path(String name) {
        return pathParameters.get(name);
    }

    public String query(String name) {
        return query.get(name);
    }

    public String form(String name) {
        return form.get(name);
    }

    /** The parsed JSON body, or null when the body is empty or not JSON. */
    public JsonElement json() {
        return json;
    }

    public byte[] body() {
        return body;
    }

    /** A named value from the path, the query, the form or the JSON body's top level, in that order. */
    public String param(String name) {
        String value = pathParameters.get(name);
        if (value == null) value = query.get(name);
        if (value == null) value = form.get(name);
        if (value == null && json != null && json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                if (entry.getKey().equalsIgnoreCase(name) && !entry.getValue().isJsonNull()) {
                    value = entry.getValue().isJsonPrimitive()
                            ? entry.getValue().getAsString() : entry.getValue().toString();
                    break;
                }
            }
        }
        return value;
    }

    public Store store() {
        return store;
    }

    public Store.Session session() {
        return session;
    }

    /** The signed-in user's record in the store (null on open routes). */
    public JsonObject user() {
        return session == null ? null : store.user(session.userId());
    }

    public long userId() {
        return session.userId();
    }
}
