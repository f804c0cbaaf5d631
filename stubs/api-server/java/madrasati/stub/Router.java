package madrasati.stub;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Dispatches each request to the handler registered for its method and path. Paths are templates
 * relative to the server root, matched without regard to case, with {name} segments bound to path
 * parameters, e.g. router.post("api/Notification/UserAlerts/List/{page_number}", handler).
 * Routes added with get/post/put/delete need a token issued at log in, sent as
 * "Authorization: bearer TOKEN"; routes added with open need none.
 */
public final class Router implements HttpHandler {

    /** One endpoint: computes the reply from the request and the store. */
    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final boolean signedIn;
        final Handler handler;

        Route(String method, String path, boolean signedIn, Handler handler) {
            this.method = method;
            this.segments = split(path);
            this.signedIn = signedIn;
            this.handler = handler;
        }

        /** The path parameters when the path matches, else null. */
        Map<String, String> match(String[] path) {
            if (path.length != segments.length) return null;
            Map<String, String> parameters = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (int i = 0; i < path.length; i++) {
                String segment = segments[i];
                if (segment.startsWith("{") && segment.endsWith("}")) {
                    parameters.put(segment.substring(1, segment.length() - 1), path[i]);
                } else if (!segment.equalsIgnoreCase(path[i])) {
                    return null;
                }
            }
            return parameters;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final Store store;

    Router(Store store) {
        this.store = store;
    }

    public Store store() {
        return store;
    }

    public void get(String path, Handler handler) {
        routes.add(new Route("GET", path, true, handler));
    }

    public void post(String path, Handler handler) {
        routes.add(new Route("POST", path, true, handler));
    }

    public void put(String path, Handler handler) {
        routes.add(new Route("PUT", path, true, handler));
    }

    public void delete(String path, Handler handler) {
        routes.add(new Route("DELETE", path, true, handler));
    }

    /** A route that answers without a token (log in). */
    public void open(String method, String path, Handler handler) {
        routes.add(new Route(method, path, false, handler));
    }

    private static String[] split(String path) {
        String trimmed = path.startsWith("/") ? path.substring(1) : path;
        if (trimmed.endsWith("/")) trimmed = trimmed.substring(0, trimmed.length() - 1);
        return trimmed.split("/", -1);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (Exception e) {
            e.printStackTrace();
            JsonObject error = new JsonObject();
            error.addProperty("Message", "An error has occurred.");
            error.addProperty("ExceptionMessage", String.valueOf(e.getMessage()));
            reply = Reply.status(500, error);
        }
        byte[] body = reply.body();
        exchange.getResponseHeaders().set("Content-Type", reply.contentType());
        exchange.sendResponseHeaders(reply.status(), body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Reply dispatch(HttpExchange exchange) throws Exception {
        java.net.URI target = exchange.getRequestURI();
        // A path that starts with "//" (the lessons' files under "//ibs/") is read by URI as an authority: keep it in the path.
        String[] path = split(target.getRawAuthority() == null ? target.getRawPath() : "//" + target.getRawAuthority() + target.getRawPath());
        for (int i = 0; i < path.length; i++) path[i] = Request.decode(path[i]);
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> pathParameters = route.match(path);
            if (pathParameters == null) continue;
            pathKnown = true;
            if (!route.method.equalsIgnoreCase(exchange.getRequestMethod())) continue;
            Request request = new Request(exchange, pathParameters, store);
            if (route.signedIn) {
                Store.Session session = store.session(request.bearerToken());
                if (session == null) {
                    return Reply.status(401, Reply.message("Message", "Authorization has been denied for this request."));
                }
                if (session.expired()) {
                    // ApiClient2's interceptor looks for "tokenStatus":410 in the body to renew the session.
                    JsonObject expired = Reply.message("Message", "Token expired.");
                    expired.addProperty("tokenStatus", 410);
                    return Reply.status(401, expired);
                }
                request.signIn(session);
            }
            return route.handler.handle(request);
        }
        return Reply.status(pathKnown ? 405 : 404,
                Reply.message("Message", "No HTTP resource was found that matches the request URI."));
    }
}
