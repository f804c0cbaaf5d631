package com.norvaro.madrasatiApp.student.ourValue.YouTube;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YouTubePlayerActivity extends BaseActivity {

    //We create a member reference to our YouTubePlayer so we can manage it later.
    YouTubePlayer youTubePlayer;

    //We create a reference to our custom UI.
    YouTubePlayerView playerView;

    // We will send This URl from Intent
    String videoLink;

    //Fetch the ID of the video from the provided URL, not the entire URL.
    //Using a Regular Expression we filter the YouTube Id from a YouTube Url
    public static String extractVideoId(String videoUrl) {
        // Captures the text after youtu.be/, v/, u/<word>/, embed/ or watch?v= up to the next '#',
        // '&' or '?'. For example, a URL ending in watch?v=abc123&t=5 gives abc123. The leading
        // and trailing .* let matches() accept the whole string.
        String expression = ".*(?:youtu.be\\/|v\\/|u\\/\\w\\/|embed\\/|watch\\?v=)([^#\\&\\?]*).*";

        if (!TextUtils.isEmpty(videoUrl)) {
            // The Java literal here is the four characters backslash, r, backslash, n, so only
            // that literal text is removed, not real CR/LF characters.
            videoUrl = videoUrl.replace("\\r\\n", "");
        }
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(videoUrl);
        if (matcher.matches()){
            return matcher.group(1);
        }
        // error, this isn't a youtube url
        else
            return null;
    }

    /**
     * The full-screen listener is added after enterFullScreen, so this first entry into full
     * screen is not reported to it.
     */
    private void setupPlayer() {
        //Here we bind our YouTubePlayerView with its LifeCycle observer, so that our player can respond to activity or fragment life-cycle event
        getLifecycle().addObserver(playerView);

        //Here we add a YouTubePlayerListener so that we can do any custom operations when the player has initialized and is ready to be used.
        playerView.addYouTubePlayerListener(new VideoReadyListener(this));


        /**
         * This enters the player into fullscreen view and sets the screen orientation to
         * landscape mode.
         */
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        playerView.enterFullScreen();
        playerView.addFullScreenListener(new YouTubeFullScreenListener(this));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.youtube_screen);

        // The starting Intent must carry extras, or getExtras() returns null. VideoReadyListener
        // passes this value unchanged to loadVideo, which takes a video id, so callers pass an id
        // rather than a full URL.
        videoLink=getIntent().getExtras().getString("YouTubeLink");
        playerView = findViewById(R.id.youtube_player_view);

        // Runs only after playerView is found, because setupPlayer uses it immediately.
        setupPlayer();
    }
}
