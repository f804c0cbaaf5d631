/*
 * Adapts an Okio sink to the upload library's body writer, so the library's body bytes go straight
 * into the sink of the OkHttp request.
 */
package com.norvaro.madrasatiApp.common.helpers.upload;

import java.io.IOException;

import okio.BufferedSink;

public class SinkOutputStream extends net.gotev.uploadservice.http.BodyWriter {

    private BufferedSink sink;

    protected SinkOutputStream(BufferedSink sink) {
        this.sink = sink;
    }

    @Override
    public void write(byte[] buffer) throws IOException {
        sink.write(buffer);
    }

    @Override
    public void write(byte[] buffer, int count) throws IOException {
        // Writes the first count bytes of the buffer, starting at offset 0. For example, count 512
        // sends buffer[0..511].
        sink.write(buffer, 0, count);
    }

    @Override
    public void flush() throws IOException {
        sink.flush();
    }
}
