package uk.breedrapps.vimeoextractor;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for VimeoExtractor (AndroidVimeoExtractor): a small working replacement with only the
 * members this app calls. It takes the video id from the end of a Vimeo URL, reads the video's
 * player configuration (JSON) from {host}video/{id}/config, and hands the progressive streams to
 * the listener on the main thread. The host is https://player.vimeo.com/ unless the system
 * property madrasati.vimeo (scheme://host:port/), or else the app's host setting madrasati.api,
 * names another.
 */
public class VimeoExtractor {

    private static final String PLAYER_HOST = "https://player.vimeo.com/";
    private static final Pattern VIDEO_ID = Pattern.compile("(\\d+)/?(?:[?#].*)?$");
    private static final VimeoExtractor INSTANCE = new VimeoExtractor();

    private final OkHttpClient client = new OkHttpClient();

    private VimeoExtractor() {
    }

    public static VimeoExtractor getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the streams of the video at videoURL. A non-empty referrer is sent as the Referer
     * header, which Vimeo asks for on videos embedded only on some sites.
     */
    public void fetchVideoWithURL(String videoURL, String referrer, OnVimeoExtractionListener listener) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        Matcher matcher = VIDEO_ID.matcher(videoURL == null ? "" : videoURL);
        if (!matcher.find()) {
            mainThread.post(() -> listener.onFailure(new IllegalArgumentException("No Vimeo video id in " + videoURL)));
            return;
        }
        String host = System.getProperty("madrasati.vimeo", System.getProperty("madrasati.api", PLAYER_HOST));
        if (!host.endsWith("/")) {
            host = host + "/";
        }
        Request.Builder request = new Request.Builder().url(host + "video/" + matcher.group(1) + "/config");
        if (referrer != null && !referrer.isEmpty()) {
            request.header("Referer", referrer);
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainThread.post(() -> listener.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    String text = body == null ? "" : body.string();
                    if (!response.isSuccessful()) {
                        throw new IOException("Vimeo player config answered HTTP " + response.code() + ": " + text);
                    }
                    VimeoVideo video = new VimeoVideo(readStreams(new JSONObject(text)));
                    mainThread.post(() -> listener.onSuccess(video));
                } catch (IOException | JSONException e) {
                    mainThread.post(() -> listener.onFailure(e));
                }
            }
        });
    }

    /** Quality to URL, from request.files.progressive[] of the player configuration. */
    private static Map<String, String> readStreams(JSONObject config) throws JSONException {
        JSONArray progressive = config.getJSONObject("request").getJSONObject("files").getJSONArray("progressive");
        Map<String, String> streams = new LinkedHashMap<>();
        for (int i = 0; i < progressive.length(); i++) {
            JSONObject stream = progressive.getJSONObject(i);
            streams.put(stream.getString("quality"), stream.getString("url"));
        }
        return streams;
    }
}
