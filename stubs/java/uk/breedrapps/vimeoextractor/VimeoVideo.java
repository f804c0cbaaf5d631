package uk.breedrapps.vimeoextractor;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for VimeoVideo (AndroidVimeoExtractor): the playable streams read from a video's player
 * configuration, keyed by quality ("360p", "720p", ...).
 */
public class VimeoVideo {

    private final Map<String, String> streams;

    VimeoVideo(Map<String, String> streams) {
        this.streams = Collections.unmodifiableMap(streams);
    }

    public Map<String, String> getStreams() {
        return streams;
    }
}
