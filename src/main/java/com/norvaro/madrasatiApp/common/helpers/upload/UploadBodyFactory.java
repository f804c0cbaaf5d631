/*
 * Plugs OkHttp into the upload library by creating a new connection object over the shared client
 * for each method and URL the library asks for.
 */
package com.norvaro.madrasatiApp.common.helpers.upload;

import java.io.IOException;

import okhttp3.OkHttpClient;

public class UploadBodyFactory implements net.gotev.uploadservice.http.HttpStack {

    private OkHttpClient client;

    public UploadBodyFactory(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public net.gotev.uploadservice.http.HttpConnection createNewConnection(String method, String url) throws IOException {
        return new UploadBody(client, method, url);
    }
}
