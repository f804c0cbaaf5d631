package com.norvaro.madrasatiApp.common.helpers.upload;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;

import net.gotev.uploadservice.NameValue;
import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.http.HttpConnection;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One upload request sent through the shared OkHttpClient. The headers and the body length are
 * kept until getResponse, where UploadRequestBody has the upload write the body.
 */
class UploadBody implements HttpConnection {

    private final OkHttpClient client;
    private final String method;
    private final String url;
    private final Request.Builder requestBuilder;
    String contentType;
    long contentLength;
    private Response response;

    UploadBody(OkHttpClient client, String method, String url) {
        this.client = client;
        this.method = method;
        this.url = url;
        this.requestBuilder = new Request.Builder().url(url);
    }

    @Override
    public HttpConnection setHeaders(List<NameValue> requestHeaders) throws IOException {
        for (NameValue header : requestHeaders) {
            // The content type goes on the body, not on the header list.
            if ("Content-Type".equalsIgnoreCase(header.getName()))
                contentType = header.getValue();
            else
                requestBuilder.header(header.getName(), header.getValue());
        }
        return this;
    }

    @Override
    public HttpConnection setTotalBodyBytes(long totalBodyBytes, boolean isFixedLengthStreamingMode) {
        // Chunked mode is given a length of -1, which OkHttp sends without Content-Length.
        contentLength = isFixedLengthStreamingMode ? totalBodyBytes : -1;
        return this;
    }

    @Override
    public ServerResponse getResponse(RequestBodyDelegate delegate) throws IOException {
        response = client.newCall(requestBuilder.method(method, new UploadRequestBody(this, delegate)).build()).execute();
        ResponseBody body = response.body();
        LinkedHashMap<String, String> headers = new LinkedHashMap<>();
        Headers responseHeaders = response.headers();
        for (String name : responseHeaders.names())
            headers.put(name, responseHeaders.get(name));
        return new ServerResponse(response.code(), body != null ? body.bytes() : new byte[0], headers);
    }

    @Override
    public void close() {
        if (response != null)
            response.close();
    }
}
