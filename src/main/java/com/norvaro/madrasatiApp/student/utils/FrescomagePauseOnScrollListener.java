/*
 * A RecyclerView scroll listener that pauses Fresco's image pipeline while the list is dragged or
 * settling, depending on two flags, and resumes it when scrolling stops. Both scroll callbacks are
 * then passed on to an optional external listener, so this listener can be attached in place of an
 * existing one.
 */
package com.norvaro.madrasatiApp.student.utils;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;

public class FrescomagePauseOnScrollListener extends RecyclerView.OnScrollListener{

    /**
     * Fixed at construction; with both flags false, the pipeline is never paused but is still
     * resumed on idle.
     */
    private final boolean pauseOnScroll;
    private final boolean pauseOnFling;
    private final RecyclerView.OnScrollListener externalListener;


    /**
     * @param pauseOnScroll Whether {@link ImagePipeline#pause()} on scrolling.
     * @param pauseOnFling  Whether {@link ImagePipeline#pause()} on fling.
     */
    public FrescomagePauseOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling) {
        // No external listener, so callbacks are not forwarded.
        this(pauseOnScroll, pauseOnFling, null);

    }

    /**
     * @param pauseOnScroll  Whether {@link ImagePipeline#pause()} on scrolling.
     * @param pauseOnFling   Whether {@link ImagePipeline#pause()} on fling.
     * @param customListener Your custom {@link RecyclerView.OnScrollListener} for {@link RecyclerView}
     */
    public FrescomagePauseOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling, RecyclerView.OnScrollListener customListener) {
        this.pauseOnScroll = pauseOnScroll;
        this.pauseOnFling = pauseOnFling;
        externalListener = customListener;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (newState) {
            // Idle always resumes, whatever the flags, so a pause lasts only until scrolling
            // stops.
            case RecyclerView.SCROLL_STATE_IDLE:
                Fresco.getImagePipeline().resume();
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                if (pauseOnScroll) {
                    Fresco.getImagePipeline().pause();
                }
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                if (pauseOnFling) {
                    Fresco.getImagePipeline().pause();
                }
                break;
        }
        // Forwarded after the pipeline state has been updated.
        if (externalListener != null) {
            externalListener.onScrollStateChanged(recyclerView, newState);
        }
    }

    /**
     * Does not touch the pipeline; it only forwards to the external listener.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (externalListener != null) {
            externalListener.onScrolled(recyclerView, dx, dy);
        }
    }
}
