/*
 * Stand-in for Android Upload Service 3.3 (net.gotev:uploadservice): a small working replacement,
 * without the support library, with only the members this app calls.
 */
package net.gotev.uploadservice.http;

import net.gotev.uploadservice.NameValue;
import net.gotev.uploadservice.ServerResponse;

import java.io.IOException;
import java.util.List;

/** One HTTP request of an upload. */
public interface HttpConnection {

    /** Writes the request body when the connection is ready for it. */
    interface RequestBodyDelegate {
        void onBodyReady(BodyWriter bodyWriter) throws IOException;
    }

    HttpConnection setHeaders(List<NameValue> requestHeaders) throws IOException;

    HttpConnection setTotalBodyBytes(long totalBodyBytes, boolean isFixedLengthStreamingMode);

    /** Sends the request, with the body the delegate writes, and reads the answer. */
    ServerResponse getResponse(RequestBodyDelegate delegate) throws IOException;

    void close();
}
