/*
 * Stand-in for Android Upload Service 3.3 (net.gotev:uploadservice): a small working replacement,
 * without the support library, with only the members this app calls.
 */
package net.gotev.uploadservice;

import net.gotev.uploadservice.http.HttpStack;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Upload settings, and the background threads the uploads run on. */
public final class UploadService {

    /** Prefix of the upload ids. */
    public static String NAMESPACE = "net.gotev";

    /** How long, in milliseconds, an upload may wait for the server before it fails. */
    public static int IDLE_TIMEOUT = 10 * 1000;

    /** How long, in seconds, an idle upload thread is kept. */
    public static int KEEP_ALIVE_TIME_IN_SECONDS = 5;

    /** Opens the HTTP connections; when null, HttpURLConnection is used. */
    public static HttpStack HTTP_STACK;

    private static ThreadPoolExecutor executor;

    private UploadService() {
    }

    static synchronized void execute(Runnable upload) {
        if (executor == null) {
            int threads = Math.max(1, Runtime.getRuntime().availableProcessors());
            executor = new ThreadPoolExecutor(threads, threads, KEEP_ALIVE_TIME_IN_SECONDS,
                    TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
            executor.allowCoreThreadTimeOut(true);
        }
        executor.execute(upload);
    }
}
