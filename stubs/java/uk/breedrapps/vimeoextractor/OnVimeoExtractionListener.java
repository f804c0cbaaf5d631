package uk.breedrapps.vimeoextractor;

/**
 * Stand-in for OnVimeoExtractionListener (AndroidVimeoExtractor): told on the main thread the
 * streams of the video, or why they could not be read.
 */
public interface OnVimeoExtractionListener {
    void onSuccess(VimeoVideo video);

    void onFailure(Throwable throwable);
}
