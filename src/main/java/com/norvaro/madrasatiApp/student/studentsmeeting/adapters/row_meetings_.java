/*
 * Wires the meeting row's child views into the fields of RegisteredMeetingRowBase through the
 * androidannotations view API. Each constructor registers the row as a listener on its own
 * notifier. When inflation finishes, the notifier calls onViewChanged once, which looks up each
 * view by id and attaches JoinClickListener to the link area. Until then the base fields are null,
 * so binding must wait for inflation.
 */
package com.norvaro.madrasatiApp.student.studentsmeeting.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;


public final class row_meetings_ extends RegisteredMeetingRowBase
                                     implements HasViews, OnViewChangedListener {
  private boolean injected = false;

  public row_meetings_(Context context) {
    super(context);
    injectViews();
  }

  /**
   * Registers this view for view injection.
   */
  private void injectViews() {
    // injector is already set here, because field initialisers run before the constructor body.
    // Making it the current notifier sends the registration to this row's own notifier, and
    // restoring the previous one leaves any outer registration untouched.
    OnViewChangedNotifier prev = OnViewChangedNotifier.replaceNotifier(this.injector);
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    OnViewChangedNotifier.replaceNotifier(prev);
  }

  public row_meetings_(Context context, AttributeSet attrs) {
    super(context, attrs);
    injectViews();
  }

  public row_meetings_(Context context, AttributeSet attrs,
                           int defStyle) {
    super(context, attrs, defStyle);
    injectViews();
  }

  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

  @Override
  public <T extends View> T internalFindViewById(int resid) {
    return (T) this.findViewById(resid);
  }

  @Override public void onFinishInflate() {
    // The flag keeps the view lookup to one run even if onFinishInflate is called again.
    if (!injected) {
      this.injected = true;
      injector.notifyViewChanged((HasViews) this);
    }
    super.onFinishInflate();
  }

  // Binds the layout's views to the fields.
  @Override
  public void onViewChanged(HasViews finder) {
    presenterNameView = finder.internalFindViewById(R.id.presenterName);
    joinLabel = finder.internalFindViewById(R.id.meeting_txt);
    titleView = finder.internalFindViewById(R.id.tvMettingName);
    descriptionView = finder.internalFindViewById(R.id.tvMettingDesc);
    dateView = finder.internalFindViewById(R.id.tvMeetingDate);
    timeView = finder.internalFindViewById(R.id.tvMeetingTime);
    durationView = finder.internalFindViewById(R.id.tvMeetingDuration);
    linkLayout = finder.internalFindViewById(R.id.linearLink);

    // If the layout has no view with id linearLink, no click listener is attached and joinMeeting
    // is never reached from this row.
    if (linkLayout != null) {
      linkLayout.setOnClickListener(new JoinClickListener(this));
    }
  }

}
