package madrasati.stub;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

/**
 * The start's sign-in: the Microsoft account profile (Graph "me") that the login screen reads
 * after the sign-in stand-in answers. The stand-in's access token is "msal." followed by the
 * account name in URL-safe Base64; the account's object id is the name-based UUID of that name,
 * which the users' "microsoft" entries hold.
 */
final class StartHandlers {
    private StartHandlers() {
    }

    static void register(Router router) {
        router.open("GET", "v1.0/me", StartHandlers::me);
    }

    /** {mail, displayName} of the Microsoft account the bearer token names; 401 for another token. */
    static Reply me(Request request) {
        String token = request.bearerToken();
        if (token == null || !token.startsWith("msal.")) {
            return Reply.status(401, Reply.message("error", "InvalidAuthenticationToken"));
        }
        String accountName;
        try {
            accountName = new String(Base64.getUrlDecoder().decode(token.substring("msal.".length())), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return Reply.status(401, Reply.message("error", "InvalidAuthenticationToken"));
        }
        String objectId = UUID.nameUUIDFromBytes(accountName.getBytes(StandardCharsets.UTF_8)).toString();
        for (JsonObject user : request.store().find("users", u -> u.has("microsoft"))) {
            JsonObject account = user.getAsJsonObject("microsoft");
            if (objectId.equalsIgnoreCase(Store.text(account, "objectId"))) {
                JsonObject me = new JsonObject();
                me.addProperty("id", objectId);
                me.addProperty("displayName", Store.text(user, "fullName"));
                me.addProperty("mail", Store.text(account, "email"));
                me.addProperty("userPrincipalName", accountName);
                return Reply.ok(me);
            }
        }
        return Reply.status(404, Reply.message("error", "Request_ResourceNotFound"));
    }
}
