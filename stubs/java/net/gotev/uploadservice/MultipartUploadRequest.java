/*
 * Stand-in for Android Upload Service 3.3 (net.gotev:uploadservice): a small working replacement,
 * without the support library, with only the members this app calls.
 */
package net.gotev.uploadservice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import net.gotev.uploadservice.http.BodyWriter;
import net.gotev.uploadservice.http.HttpConnection;
import net.gotev.uploadservice.http.HttpStack;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A multipart/form-data POST of files, sent on a background thread. Its end is reported to the
 * delegate on the main thread: onCompleted for a 2xx answer, onError otherwise.
 */
public class MultipartUploadRequest extends UploadRequest {

    private static final String NEW_LINE = "\r\n";
    private static final String TWO_HYPHENS = "--";

    private final Context context;
    private final String serverUrl;
    private final List<NameValue> headers = new ArrayList<>();
    private final List<NameValue> files = new ArrayList<>();
    private Charset charset = Charset.forName("US-ASCII");
    /**
     * This stub stores the config but never reads it, so no notification appears, whereas the
     * library's service shows the upload's progress in a notification.
     */
    private UploadNotificationConfig notificationConfig;
    private UploadStatusDelegate delegate;

    public MultipartUploadRequest(Context context, String serverUrl) {
        this.context = context;
        this.serverUrl = serverUrl;
    }

    public MultipartUploadRequest addHeader(String headerName, String headerValue) {
        headers.add(new NameValue(headerName, headerValue));
        return this;
    }

    /** Writes file names and parameters in UTF-8 instead of US-ASCII. */
    public MultipartUploadRequest setUtf8Charset() {
        charset = Charset.forName("UTF-8");
        return this;
    }

    public MultipartUploadRequest setNotificationConfig(UploadNotificationConfig config) {
        notificationConfig = config;
        return this;
    }

    public MultipartUploadRequest setDelegate(UploadStatusDelegate delegate) {
        this.delegate = delegate;
        return this;
    }

    /** Adds the file at path as the part named parameterName. */
    public MultipartUploadRequest addFileToUpload(String path, String parameterName) throws FileNotFoundException {
        if (path == null || !new File(path).isFile()) {
            throw new FileNotFoundException("Could not find file at path: " + path);
        }
        files.add(new NameValue(parameterName, path));
        return this;
    }

    @Override
    public String startUpload() {
        if (files.isEmpty()) {
            throw new IllegalArgumentException("Add at least one file to upload");
        }
        final String uploadId = UploadService.NAMESPACE + "." + UUID.randomUUID();
        UploadService.execute(new Runnable() {
            @Override
            public void run() {
                upload(uploadId);
            }
        });
        return uploadId;
    }

    private void upload(String uploadId) {
        final String boundary = "-------AndroidUploadService" + System.nanoTime();
        List<byte[]> partHeaders = new ArrayList<>();
        long total = 0;
        for (NameValue file : files) {
            File source = new File(file.getValue());
            String header = TWO_HYPHENS + boundary + NEW_LINE
                    + "Content-Disposition: form-data; name=\"" + file.getName() + "\"; filename=\""
                    + source.getName() + "\"" + NEW_LINE
                    + "Content-Type: " + contentTypeOf(source.getName()) + NEW_LINE + NEW_LINE;
            byte[] headerBytes = header.getBytes(charset);
            partHeaders.add(headerBytes);
            total += headerBytes.length + source.length() + NEW_LINE.length();
        }
        final byte[] trailer = (TWO_HYPHENS + boundary + TWO_HYPHENS + NEW_LINE).getBytes(charset);
        total += trailer.length;
        final long totalBytes = total;
        final List<byte[]> headerParts = partHeaders;

        List<NameValue> requestHeaders = new ArrayList<>(headers);
        requestHeaders.add(new NameValue("Content-Type", "multipart/form-data; boundary=" + boundary));

        HttpStack stack = UploadService.HTTP_STACK != null ? UploadService.HTTP_STACK : new UrlConnectionStack();
        HttpConnection connection = null;
        // Only the final byte count reaches the delegate; this stub never calls onProgress while
        // the body is written, unlike the library, which reports progress as it sends.
        final long[] written = {0};
        try {
            connection = stack.createNewConnection("POST", serverUrl);
            connection.setHeaders(requestHeaders);
            connection.setTotalBodyBytes(totalBytes, true);
            ServerResponse response = connection.getResponse(new HttpConnection.RequestBodyDelegate() {
                @Override
                public void onBodyReady(BodyWriter bodyWriter) throws IOException {
                    byte[] buffer = new byte[4096];
                    for (int index = 0; index < files.size(); index++) {
                        bodyWriter.write(headerParts.get(index));
                        written[0] += headerParts.get(index).length;
                        InputStream in = new FileInputStream(files.get(index).getValue());
                        try {
                            int read;
                            while ((read = in.read(buffer)) > 0) {
                                bodyWriter.write(buffer, read);
                                written[0] += read;
                            }
                        } finally {
                            in.close();
                        }
                        bodyWriter.write(NEW_LINE.getBytes(charset));
                        written[0] += NEW_LINE.length();
                    }
                    bodyWriter.write(trailer);
                    written[0] += trailer.length;
                    bodyWriter.flush();
                }
            });
            UploadInfo info = new UploadInfo(uploadId, written[0], totalBytes);
            // Nothing here can stop a running upload, so the delegate's onCancelled never fires;
            // the library cancels uploads through UploadService.stopUpload.
            if (response.getHttpCode() / 100 == 2) {
                report(info, response, null, true);
            } else {
                report(info, response, null, false);
            }
        } catch (Exception exception) {
            report(new UploadInfo(uploadId, written[0], totalBytes), null, exception, false);
        } finally {
            if (connection != null) connection.close();
        }
    }

    private void report(final UploadInfo info, final ServerResponse response, final Exception exception, final boolean completed) {
        final UploadStatusDelegate target = delegate;
        // With no delegate, the result is dropped; the library also broadcasts each upload's
        // status, which this stub does not.
        if (target == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (completed) {
                    target.onCompleted(context, info, response);
                } else {
                    target.onError(context, info, response, exception);
                }
            }
        });
    }

    private static String contentTypeOf(String fileName) {
        String type = URLConnection.guessContentTypeFromName(fileName);
        return type != null ? type : "application/octet-stream";
    }

    /** Sends the request with HttpURLConnection when no HTTP stack is set. */
    private static final class UrlConnectionStack implements HttpStack {
        @Override
        public HttpConnection createNewConnection(String method, String url) throws IOException {
            final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestMethod(method);
            connection.setConnectTimeout(UploadService.IDLE_TIMEOUT);
            connection.setReadTimeout(UploadService.IDLE_TIMEOUT);
            return new HttpConnection() {
                @Override
                public HttpConnection setHeaders(List<NameValue> requestHeaders) {
                    for (NameValue header : requestHeaders) {
                        connection.setRequestProperty(header.getName(), header.getValue());
                    }
                    return this;
                }

                @Override
                public HttpConnection setTotalBodyBytes(long totalBodyBytes, boolean isFixedLengthStreamingMode) {
                    if (isFixedLengthStreamingMode) {
                        connection.setFixedLengthStreamingMode(totalBodyBytes);
                    } else {
                        connection.setChunkedStreamingMode(0);
                    }
                    return this;
                }

                @Override
                public ServerResponse getResponse(RequestBodyDelegate delegate) throws IOException {
                    final OutputStream out = connection.getOutputStream();
                    delegate.onBodyReady(new BodyWriter() {
                        @Override
                        public void write(byte[] bytes) throws IOException {
                            out.write(bytes);
                        }

                        @Override
                        public void write(byte[] bytes, int lengthToWriteFromStart) throws IOException {
                            out.write(bytes, 0, lengthToWriteFromStart);
                        }

                        @Override
                        public void flush() throws IOException {
                            out.flush();
                        }
                    });
                    out.close();
                    int code = connection.getResponseCode();
                    InputStream in = code / 100 == 2 ? connection.getInputStream() : connection.getErrorStream();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    if (in != null) {
                        byte[] buffer = new byte[4096];
                        int read;
                        while ((read = in.read(buffer)) > 0) body.write(buffer, 0, read);
                        in.close();
                    }
                    LinkedHashMap<String, String> responseHeaders = new LinkedHashMap<>();
                    for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
                        if (entry.getKey() != null) {
                            responseHeaders.put(entry.getKey(), String.join(",", entry.getValue()));
                        }
                    }
                    return new ServerResponse(code, body.toByteArray(), responseHeaders);
                }

                @Override
                public void close() {
                    connection.disconnect();
                }
            };
        }
    }
}
