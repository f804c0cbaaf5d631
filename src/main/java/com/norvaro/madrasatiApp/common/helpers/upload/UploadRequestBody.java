/*
 * Adapts the upload library's body writing to an OkHttp request body. The length and content type
 * are taken from the connection, and the bytes are produced on demand.
 */
package com.norvaro.madrasatiApp.common.helpers.upload;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

class UploadRequestBody extends RequestBody {

    final UploadBody request;
    final net.gotev.uploadservice.http.HttpConnection.RequestBodyDelegate delegate;

    UploadRequestBody(UploadBody request, net.gotev.uploadservice.http.HttpConnection.RequestBodyDelegate delegate) {
        this.request = request;
        this.delegate = delegate;
    }

    @Override
    public long contentLength() throws IOException {
        // Reports whatever length the connection currently holds, so the connection must set it
        // before OkHttp asks for it.
        return request.contentLength;
    }

    @Override
    public MediaType contentType() {
        // Returns null when the connection has no content type, which sends the body with no
        // Content-Type header.
        if (request.contentType == null)
            return null;
        else
            return MediaType.parse(request.contentType);
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final SinkOutputStream sinkOutputStream = new SinkOutputStream(sink);
        // The library writes the whole body during this call, and the flush that follows pushes
        // any buffered bytes out before OkHttp continues.
        delegate.onBodyReady(sinkOutputStream);
        sinkOutputStream.flush();
    }
}
