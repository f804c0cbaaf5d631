/*
 * Connects MeetingRowView's fields to the inflated row layout. Each constructor registers the row
 * with the row's own OnViewChangedNotifier. When inflation finishes, the notifier fires once; it
 * looks up the three text views and attaches the open-button and row click listeners, which both
 * lead to launchMeeting.
 */
package com.norvaro.madrasatiApp.supervisor.meetings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class row_supervisor_meeting_ extends MeetingRowView implements HasViews, OnViewChangedListener {
  /**
   * Prevents notifying a second time if onFinishInflate runs again.
   */
  private boolean injected = false;
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

  private void injectDependencies() {
    // Swaps in this row's notifier just for the register call, then restores the previous one.
    OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injector);
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    OnViewChangedNotifier.replaceNotifier(previous);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  public void onFinishInflate() {
    if (!injected) {
      injected = true;
      // Runs before the superclass's onFinishInflate, so the views and listeners are in place by
      // the time it returns.
      injector.notifyViewChanged((HasViews) this);
    }
    super.onFinishInflate();
  }

  @Override
  public void onViewChanged(HasViews viewFinder) {
    titleView= (TextView) viewFinder.internalFindViewById(R.id.tvMeetingName);
    dateView= (TextView) viewFinder.internalFindViewById(R.id.tvMeetingDate);
    durationView= (TextView) viewFinder.internalFindViewById(R.id.meeting_duration);
    View openMeetingView = viewFinder.internalFindViewById(R.id.open_meeting);
    View childLayoutView = viewFinder.internalFindViewById(R.id.childLayout);
    // Views missing from the layout are skipped rather than given listeners; bindItem needs all
    // three text views to be found.
    if (openMeetingView != null) openMeetingView.setOnClickListener(new OpenMeetingClickListener(this));

    if (childLayoutView != null) childLayoutView.setOnClickListener(new MeetingRowClickListener(this));
  }

  public row_supervisor_meeting_(Context context) {
    super(context);
    injectDependencies();
  }

  public row_supervisor_meeting_(Context context, AttributeSet attrs) {
    super(context, attrs);
    injectDependencies();
  }

  public row_supervisor_meeting_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    injectDependencies();
  }
}
