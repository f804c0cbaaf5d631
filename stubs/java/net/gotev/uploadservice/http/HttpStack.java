/*
 * Stand-in for Android Upload Service 3.3 (net.gotev:uploadservice): a small working replacement,
 * without the support library, with only the members this app calls.
 */
package net.gotev.uploadservice.http;

import java.io.IOException;

/** Opens the HTTP connections of the uploads. */
public interface HttpStack {
    HttpConnection createNewConnection(String method, String url) throws IOException;
}
