package com.norvaro.madrasatiApp.common.http;

/**
 * The setting that points the app's API, upload and download URLs at another server: the system
 * property madrasati.api (scheme://host:port/). Runs and tests set it to the API stand-in.
 */
public final class ApiHost {

    private ApiHost() {
    }

    /**
     * The URL with its scheme, host and port replaced by madrasati.api when that is set, its path
     * and query kept; otherwise the URL as given.
     */
    public static String apply(String url) {
        String host = System.getProperty("madrasati.api");
        if (host == null || host.isEmpty()) {
            return url;
        }
        String base = host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
        int pathStart = url.indexOf('/', url.indexOf("://") + 3);
        return pathStart < 0 ? base + "/" : base + url.substring(pathStart);
    }
}
