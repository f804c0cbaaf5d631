/*
 * Stand-in for Android Upload Service 3.3 (net.gotev:uploadservice): a small working replacement,
 * without the support library, with only the members this app calls.
 */
package net.gotev.uploadservice;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;

/** The server's answer to an upload: status code, body and headers. */
public class ServerResponse {
    private final int httpCode;
    private final byte[] body;
    private final Map<String, String> headers;

    public ServerResponse(int httpCode, byte[] body, LinkedHashMap<String, String> headers) {
        this.httpCode = httpCode;
        this.body = body != null ? body : new byte[0];
        this.headers = headers != null ? headers : new LinkedHashMap<String, String>();
    }

    public int getHttpCode() {
        return httpCode;
    }

    public String getBodyAsString() {
        return new String(body, Charset.forName("UTF-8"));
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
