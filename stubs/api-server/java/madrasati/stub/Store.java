package madrasati.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The in-memory store: the top-level arrays of data.json (users, schools, alerts, ...) as mutable
 * JSON, plus the sessions issued at log in. Handlers that change a list synchronize on the store.
 */
public final class Store {

    /** A token issued at log in. */
    public final class Session {
        private final String token;
        private final long userId;
        private volatile long expiresAtMillis;

        Session(String token, long userId, long expiresAtMillis) {
            this.token = token;
            this.userId = userId;
            this.expiresAtMillis = expiresAtMillis;
        }

        public String token() {
            return token;
        }

        public long userId() {
            return userId;
        }

        public boolean expired() {
            return System.currentTimeMillis() >= expiresAtMillis;
        }

        /** Ends the token's life now; the next call with it gets the expiry answer. */
        public void expire() {
            expiresAtMillis = System.currentTimeMillis();
        }
    }

    private final JsonObject data;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long tokenLifetimeSeconds;
    private String cipherKey;
    private String cipherIv;

    private Store(JsonObject data) {
        this.data = data;
        this.tokenLifetimeSeconds = data.has("tokenLifetimeSeconds") ? data.get("tokenLifetimeSeconds").getAsLong() : 86400;
        JsonObject cipher = data.has("credentialCipher") ? data.getAsJsonObject("credentialCipher") : new JsonObject();
        credentialCipher(text(cipher, "key"), text(cipher, "iv"));
    }

    static Store load(Path dataFile) throws IOException {
        return new Store(JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject());
    }

    /** The property madrasati.api.data, else stubs/api-server/data.json in the working directory or above it. */
    static Path defaultDataFile() {
        String given = System.getProperty("madrasati.api.data");
        if (given != null && !given.isEmpty()) return Paths.get(given);
        for (Path folder = Paths.get("").toAbsolutePath(); folder != null; folder = folder.getParent()) {
            Path candidate = folder.resolve("stubs/api-server/data.json");
            if (Files.isRegularFile(candidate)) return candidate;
        }
        throw new IllegalStateException("stubs/api-server/data.json not found; set -Dmadrasati.api.data");
    }

    /** A top-level list of data.json, created empty when absent. */
    public synchronized JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** The objects of a list that pass the test, in list order. */
    public synchronized List<JsonObject> find(String listName, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : list(listName)) {
            if (test.test(element.getAsJsonObject())) found.add(element.getAsJsonObject());
        }
        return found;
    }

    /** The first object of a list whose field equals the value (compared as text, ignoring case). */
    public synchronized JsonObject first(String listName, String field, Object value) {
        for (JsonObject object : find(listName, o -> String.valueOf(value).equalsIgnoreCase(text(o, field)))) {
            return object;
        }
        return null;
    }

    /** One more than the highest "id" in the list. */
    public synchronized long nextId(String listName) {
        long highest = 0;
        for (JsonElement element : list(listName)) {
            highest = Math.max(highest, element.getAsJsonObject().get("id").getAsLong());
        }
        return highest + 1;
    }

    public JsonObject user(long id) {
        return first("users", "id", id);
    }

    public JsonObject school(String id) {
        return first("schools", "id", id);
    }

    /** A field as text, or "" when absent or null. */
    public static String text(JsonObject object, String field) {
        JsonElement value = object == null ? null : object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** Whether a JSON array of numbers (null: none) holds the value. */
    public static boolean contains(JsonArray array, long value) {
        if (array == null) return false;
        for (JsonElement element : array) {
            if (element.getAsLong() == value) return true;
        }
        return false;
    }

    // ---- sessions ----

    /** A fresh random token text (not a session). */
    public String randomToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    public Session issueToken(long userId) {
        String token = randomToken();
        Session session = new Session(token, userId, System.currentTimeMillis() + tokenLifetimeSeconds * 1000);
        sessions.put(token, session);
        return session;
    }

    public Session session(String token) {
        return token == null ? null : sessions.get(token);
    }

    public long tokenLifetimeSeconds() {
        return tokenLifetimeSeconds;
    }

    public void tokenLifetimeSeconds(long seconds) {
        tokenLifetimeSeconds = seconds;
    }

    // ---- ids ----

    /** The opaque "_Enc" form of an id that the app sends back on later calls. */
    public static String enc(Object id) {
        return "enc" + Base64.getUrlEncoder().withoutPadding().encodeToString(String.valueOf(id).getBytes(StandardCharsets.UTF_8));
    }

    /** The id behind an "_Enc" value; a value that is not one is returned as is. */
    public static String dec(String encoded) {
        if (encoded == null || !encoded.startsWith("enc")) return encoded;
        try {
            String decoded = new String(Base64.getUrlDecoder().decode(encoded.substring(3)), StandardCharsets.UTF_8);
            return enc(decoded).equals(encoded) ? decoded : encoded;
        } catch (IllegalArgumentException notEncoded) {
            return encoded;
        }
    }

    // ---- credentials ----

    /**
     * The AES key and IV (hex) with which the app encrypts the credentials it posts (BaseActivity
     * cryptoKey and cryptoIv). Empty values leave credentials read as sent.
     */
    public void credentialCipher(String keyHex, String ivHex) {
        cipherKey = keyHex == null ? "" : keyHex;
        cipherIv = ivHex == null ? "" : ivHex;
    }

    /** A credential as the user typed it: decrypted when a cipher is set and the value is its hex output. */
    public String credential(String sent) {
        if (sent == null) return "";
        if (cipherKey.isEmpty() || cipherIv.isEmpty() || sent.isEmpty() || sent.length() % 32 != 0
                || !sent.matches("[0-9a-fA-F]+")) {
            return sent;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(hex(cipherKey), "AES"), new IvParameterSpec(hex(cipherIv)));
            return new String(cipher.doFinal(hex(sent)), StandardCharsets.UTF_8);
        } catch (Exception notOurs) {
            return sent;
        }
    }

    private static byte[] hex(String text) {
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
