/*
 * Runs each download in this process with OkHttp, keyed by its token, or by the URL when no token
 * is set. start() puts a RunningDownload in the shared RUNNING map and enqueues a Transfer. The
 * Transfer streams the body to the target file and posts onRunning at each new whole percent. It
 * then stores the outcome as JSON in shared preferences and removes the map entry. getDownloadItem
 * and getDownloadsList look in the map first and in the preferences after. deleteFile cancels the
 * call, and a cancelled transfer reports nothing. Only onRunning, onComplete and onFail are ever
 * called here, never onPending, onPause or onCancel. A download also stops when this process ends,
 * unlike the library, which hands the work to Android's DownloadManager service.
 */
package ir.siaray.downloadmanagerplus.classes;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import ir.siaray.downloadmanagerplus.enums.DownloadReason;
import ir.siaray.downloadmanagerplus.enums.DownloadStatus;
import ir.siaray.downloadmanagerplus.enums.Errors;
import ir.siaray.downloadmanagerplus.interfaces.ActionListener;
import ir.siaray.downloadmanagerplus.interfaces.DownloadListener;
import ir.siaray.downloadmanagerplus.model.DownloadItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Downloader (DownloadManagerPlus): a small working replacement with only the members
 * this app calls. Each download is named by a token. start() fetches the URL with OkHttp into the
 * destination file and reports progress and the outcome to the listener on the main thread;
 * starting a token that is already running hands the running download the new listener, and
 * starting one that finished with its file still present reports completion at once. Finished and
 * failed downloads are remembered in the app's shared preferences, so getDownloadItem and
 * getDownloadsList still know them after a restart.
 */
public class Downloader {

    private static final String PREFERENCES = "downloadmanagerplus";
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /** Downloads in progress in this process, by token. */
    private static final Map<String, RunningDownload> RUNNING = new HashMap<>();

    private final Context context;
    private String token;
    private String url;
    private String destinationDir;
    private String fileName;
    private DownloadListener listener;

    private Downloader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static Downloader getInstance(Context context) {
        return new Downloader(context);
    }

    public Downloader setToken(String token) {
        this.token = token;
        return this;
    }

    public Downloader setUrl(String url) {
        this.url = url;
        return this;
    }

    public Downloader setListener(DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The file goes to destinationDir/fileName. A relative destinationDir names a public folder of
     * external storage, such as Environment.DIRECTORY_DOWNLOADS.
     */
    public Downloader setDestinationDir(String destinationDir, String fileName) {
        this.destinationDir = destinationDir;
        this.fileName = fileName;
        return this;
    }

    public void start() {
        Handler mainThread = new Handler(Looper.getMainLooper());
        String key = token != null ? token : url;
        DownloadItem item = new DownloadItem();
        item.setToken(key);
        item.setUri(url);

        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            item.setDownloadStatus(DownloadStatus.FAILED);
            notifyFailure(mainThread, listener, DownloadReason.URL_NOT_VALID, 0, -1, 0, item);
            return;
        }
        synchronized (RUNNING) {
            RunningDownload running = RUNNING.get(key);
            if (running != null) {
                running.listener = listener;
                return;
            }
            DownloadItem known = getDownloadItem(context, key);
            if (known != null && known.getDownloadStatus() == DownloadStatus.SUCCESSFUL) {
                if (listener != null) {
                    int size = (int) new File(known.getFilePath()).length();
                    mainThread.post(() -> listener.onComplete(size, known));
                }
                return;
            }
            item.setLocalFilePath(targetFile(httpUrl).getAbsolutePath());
            item.setDownloadStatus(DownloadStatus.RUNNING);
            running = new RunningDownload(item, listener);
            RUNNING.put(key, running);
            running.call = CLIENT.newCall(new Request.Builder().url(httpUrl).build());
            running.call.enqueue(new Transfer(context, running, mainThread));
        }
    }

    private File targetFile(HttpUrl httpUrl) {
        String name = fileName != null ? fileName : httpUrl.pathSegments().get(httpUrl.pathSize() - 1);
        if (destinationDir == null) {
            return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        }
        File folder = new File(destinationDir);
        if (!folder.isAbsolute()) {
            folder = Environment.getExternalStoragePublicDirectory(destinationDir);
        }
        return new File(folder, name);
    }

    /** Deletes the token's file and forgets the download; a running one is stopped first. */
    public boolean deleteFile(String token, ActionListener actionListener) {
        synchronized (RUNNING) {
            RunningDownload running = RUNNING.remove(token);
            if (running != null) {
                running.call.cancel();
            }
        }
        DownloadItem item = getDownloadItem(context, token);
        preferences(context).edit().remove(token).apply();
        File file = item == null || item.getFilePath() == null ? null : new File(item.getFilePath());
        if (file == null || !file.exists()) {
            if (actionListener != null) {
                actionListener.onFailure(Errors.FILE_NOT_FOUND);
            }
            return false;
        }
        boolean deleted = file.delete();
        if (actionListener != null) {
            if (deleted) {
                actionListener.onSuccess();
            } else {
                actionListener.onFailure(Errors.CAN_NOT_DELETE_FILE);
            }
        }
        return deleted;
    }

    /** The running, finished and failed downloads known to this app. */
    public static List<DownloadItem> getDownloadsList(Context context) {
        List<DownloadItem> items = new ArrayList<>();
        for (String key : preferences(context).getAll().keySet()) {
            DownloadItem item = getDownloadItem(context, key);
            if (item != null) {
                items.add(item);
            }
        }
        synchronized (RUNNING) {
            for (RunningDownload running : RUNNING.values()) {
                items.add(running.item);
            }
        }
        return items;
    }

    /**
     * The download with this token, or null when there is none. A finished download whose file
     * has since been removed comes back CANCELED.
     */
    public static DownloadItem getDownloadItem(Context context, String token) {
        if (context == null || token == null) {
            return null;
        }
        synchronized (RUNNING) {
            RunningDownload running = RUNNING.get(token);
            if (running != null) {
                return running.item;
            }
        }
        String stored = preferences(context).getString(token, null);
        if (stored == null) {
            return null;
        }
        try {
            JSONObject record = new JSONObject(stored);
            DownloadItem item = new DownloadItem();
            item.setToken(token);
            item.setUri(record.optString("uri", null));
            item.setLocalFilePath(record.optString("path", null));
            DownloadStatus status = DownloadStatus.valueOf(record.getString("status"));
            if (status == DownloadStatus.SUCCESSFUL && (item.getFilePath() == null || !new File(item.getFilePath()).exists())) {
                status = DownloadStatus.CANCELED;
            }
            item.setDownloadStatus(status);
            return item;
        } catch (JSONException | IllegalArgumentException e) {
            return null;
        }
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private static void remember(Context context, DownloadItem item) {
        try {
            JSONObject record = new JSONObject();
            record.put("uri", item.getUri());
            record.put("path", item.getFilePath());
            record.put("status", item.getDownloadStatus().name());
            preferences(context).edit().putString(item.getToken(), record.toString()).apply();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void notifyFailure(Handler mainThread, DownloadListener listener, DownloadReason reason,
                                      int percent, int totalBytes, int downloadedBytes, DownloadItem item) {
        if (listener != null) {
            mainThread.post(() -> listener.onFail(percent, reason, totalBytes, downloadedBytes, item));
        }
    }

    /** One download in progress and the listener it reports to now. */
    private static final class RunningDownload {
        final DownloadItem item;
        volatile DownloadListener listener;
        Call call;

        RunningDownload(DownloadItem item, DownloadListener listener) {
            this.item = item;
            this.listener = listener;
        }
    }

    /** Writes the response body to the item's file and reports on the main thread. */
    private static final class Transfer implements Callback {
        private final Context context;
        private final RunningDownload download;
        private final Handler mainThread;

        Transfer(Context context, RunningDownload download, Handler mainThread) {
            this.context = context;
            this.download = download;
            this.mainThread = mainThread;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            finishWithFailure(call.isCanceled() ? null : DownloadReason.ERROR_HTTP_DATA_ERROR, 0, -1, 0);
        }

        @Override
        public void onResponse(Call call, Response response) {
            File target = new File(download.item.getFilePath());
            int total = -1;
            int received = 0;
            try (ResponseBody body = response.body()) {
                if (!response.isSuccessful() || body == null) {
                    finishWithFailure(DownloadReason.UNKNOWN, 0, -1, 0);
                    return;
                }
                total = (int) body.contentLength();
                File folder = target.getParentFile();
                if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
                    finishWithFailure(DownloadReason.ERROR_FILE_ERROR, 0, total, 0);
                    return;
                }
                long started = SystemClock.elapsedRealtime();
                int lastPercent = -1;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                        received += count;
                        int percent = total > 0 ? (int) (received * 100L / total) : 0;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            long elapsed = Math.max(1, SystemClock.elapsedRealtime() - started);
                            float speedKilobytes = received / 1024f / (elapsed / 1000f);
                            reportRunning(percent, total, received, speedKilobytes);
                        }
                    }
                }
            } catch (IOException e) {
                target.delete();
                int percent = total > 0 ? (int) (received * 100L / total) : 0;
                finishWithFailure(call.isCanceled() ? null : DownloadReason.ERROR_HTTP_DATA_ERROR, percent, total, received);
                return;
            }
            download.item.setDownloadStatus(DownloadStatus.SUCCESSFUL);
            remember(context, download.item);
            forget();
            int size = received;
            mainThread.post(() -> {
                DownloadListener listener = download.listener;
                if (listener != null) {
                    listener.onComplete(size, download.item);
                }
            });
        }

        private void reportRunning(int percent, int total, int received, float speed) {
            mainThread.post(() -> {
                DownloadListener listener = download.listener;
                if (listener != null) {
                    listener.onRunning(percent, total, received, speed, download.item);
                }
            });
        }

        /** A null reason means the download was stopped by deleteFile: nothing is reported. */
        private void finishWithFailure(DownloadReason reason, int percent, int total, int received) {
            forget();
            if (reason == null) {
                return;
            }
            download.item.setDownloadStatus(DownloadStatus.FAILED);
            remember(context, download.item);
            notifyFailure(mainThread, download.listener, reason, percent, total, received, download.item);
        }

        private void forget() {
            synchronized (RUNNING) {
                if (RUNNING.get(download.item.getToken()) == download) {
                    RUNNING.remove(download.item.getToken());
                }
            }
        }
    }
}
