/*
 * RecyclerView scroll listener that pauses Fresco's image pipeline while the list moves and
 * resumes it when scrolling stops. It then passes every event to an optional delegate listener.
 * The two flags choose whether dragging, settling, or both pause loading.
 */
package com.norvaro.madrasatiApp.student.utils;

import androidx.recyclerview.widget.RecyclerView;
import com.facebook.drawee.backends.pipeline.Fresco;

public class PauseOnScrollListener extends RecyclerView.OnScrollListener {
  private final boolean pauseOnDrag;
  private final boolean pauseOnSettle;
  private final RecyclerView.OnScrollListener delegate;

  public PauseOnScrollListener(boolean pauseOnDrag, boolean pauseOnSettle)
  {
    this(pauseOnDrag, pauseOnSettle, null);
  }

  public PauseOnScrollListener(boolean pauseOnDrag, boolean pauseOnSettle, RecyclerView.OnScrollListener customDelegate)
  {
    this.pauseOnDrag = pauseOnDrag;
    this.pauseOnSettle = pauseOnSettle;
    this.delegate = customDelegate;
  }

  @Override
  public void onScrollStateChanged(RecyclerView view, int scrollState)
  {
    // The raw values match RecyclerView's SCROLL_STATE_IDLE, SCROLL_STATE_DRAGGING and
    // SCROLL_STATE_SETTLING, which are 0, 1 and 2.
    switch (scrollState)
    {
      case 0:
        Fresco.getImagePipeline().resume();
        break;
      case 1:
        if (this.pauseOnDrag)
          Fresco.getImagePipeline().pause(); break;
      case 2:
        if (this.pauseOnSettle)
          Fresco.getImagePipeline().pause();
        break;
    }

    // The delegate is called after the pipeline change, for every state, including values outside
    // 0 to 2.
    if (this.delegate != null)
      this.delegate.onScrollStateChanged(view, scrollState);
  }

  @Override
  public void onScrolled(RecyclerView view, int dx, int dy)
  {
    if (this.delegate != null)
      this.delegate.onScrolled(view, dx, dy);
  }
}
