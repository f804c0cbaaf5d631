/*
 * Calls ApiServer over plain HttpURLConnection, without the app, to pin the login contract. A form
 * POST to token returns a bearer token that api/MyInfo accepts. A wrong password gets 400 with a
 * description. An expired session gets 401 carrying tokenStatus 410, and a missing or unknown
 * token gets 401. All tests share one server on a free port.
 */
package madrasati.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Log in over HTTP as the app posts it (form to "token"), then my info with the issued token. */
public class ApiServerLoginTest {
    /**
     * Started once before the class and stopped after it, so the tokens issued in one test stay in
     * the store while the others run.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startServer() {
        server = ApiServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Only configures the connection and writes any form body. The reply is fetched when the
     * caller asks for the code or body. The Authorization header uses a lower-case bearer prefix.
     */
    private static HttpURLConnection call(String method, String path, String token, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        if (token != null) connection.setRequestProperty("Authorization", "bearer " + token);
        if (form != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        return connection;
    }

    private static JsonObject body(HttpURLConnection connection) throws IOException {
        // getInputStream throws on a status of 400 or above, so error replies are read from
        // getErrorStream instead.
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        try (InputStream stream = in) {
            return JsonParser.parseString(new String(stream.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static HttpURLConnection logIn(String userName, String password) throws IOException {
        // isParent=true selects the user name and password path. The tenant, object id and email
        // fields are sent empty.
        String form = "grant_type=password&UserName=" + URLEncoder.encode(userName, "UTF-8")
                + "&Password=" + URLEncoder.encode(password, "UTF-8") + "&isParent=true&tenantId=&objectId=&email=";
        return call("POST", "token", null, form);
    }

    @Test
    public void goodPasswordGivesTokenAndTheUsersRoles() throws IOException {
        HttpURLConnection login = logIn("1200000001", "Teacher@123");
        assertEquals(200, login.getResponseCode());
        JsonObject token = body(login);
        assertEquals("bearer", token.get("token_type").getAsString());

        HttpURLConnection info = call("GET", "api/MyInfo", token.get("access_token").getAsString(), null);
        assertEquals(200, info.getResponseCode());
        JsonObject myInfo = body(info);
        assertEquals("خالد عبدالله الشهري", myInfo.get("fullName").getAsString());
        Set<String> roles = new HashSet<>();
        for (JsonElement role : myInfo.getAsJsonArray("roles")) {
            // Keys each role as code@school so the set comparison ignores order. The teacher holds
            // R0003 in both 301 and 302.
            roles.add(role.getAsJsonObject().get("codeType").getAsString() + "@" + role.getAsJsonObject().get("schoolId").getAsString());
        }
        assertEquals(Set.of("R0003@301", "R0003@302"), roles);
    }

    @Test
    public void wrongPasswordGetsTheErrorDescription() throws IOException {
        // Only the password's first letter case differs, so a pass here shows the comparison is
        // case-sensitive.
        HttpURLConnection login = logIn("1200000001", "teacher@123");
        assertEquals(400, login.getResponseCode());
        JsonObject error = body(login);
        assertFalse(error.has("access_token"));
        assertTrue(error.get("error_description").getAsString().length() > 0);
    }

    @Test
    public void expiredTokenGetsTheAnswerTheAppRenewsOn() throws IOException {
        String token = body(logIn("1100000001", "Student@123")).get("access_token").getAsString();
        // Expires the token directly in the server's store instead of waiting out its lifetime.
        server.store().session(token).expire();
        HttpURLConnection info = call("GET", "api/MyInfo", token, null);
        assertEquals(401, info.getResponseCode());
        try (InputStream error = info.getErrorStream()) {
            assertTrue(new String(error.readAllBytes(), StandardCharsets.UTF_8).contains("\"tokenStatus\":410"));
        }
    }

    @Test
    public void callWithoutTokenIsRefused() throws IOException {
        assertEquals(401, call("GET", "api/MyInfo", null, null).getResponseCode());
        // A token the store never issued is refused the same way as no token at all.
        assertEquals(401, call("GET", "api/MyInfo", "not-issued", null).getResponseCode());
    }
}
