package com.norvaro.madrasatiApp.student.studentsmeeting.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

import i.a.a.c.a_2;
import i.a.a.c.b_2;
import i.a.a.c.c_2;

/**
 * Inflated subclass that looks up the layout views and stores them in the base-class fields.
 */
public final class row_meetings_ extends RegisteredMeetingRowBase
                                     implements a_2, b_2 {
  private boolean injected = false;

  public row_meetings_(Context context) {
    super(context);
    injectViews();
  }

  /**
   * Registers this view for view injection.
   */
  private void injectViews() {
    // Makes this view's own injector current while registering, then restores the previous one.
    // The injector field is already set here because field initializers run right after super
    // returns.
    c_2 prev = c_2.a(this.injector);
    c_2.a((b_2) this);
    c_2.a(prev);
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

  private final c_2 injector = new c_2();

  @Override
  public <T extends View> T a(int resid) {
    return (T) this.findViewById(resid);
  }

  @Override public void onFinishInflate() {
    // The flag makes binding run only once, and it runs before the base class finishes inflation.
    if (!injected) {
      this.injected = true;
      injector.a((a_2) this);
    }
    super.onFinishInflate();
  }

  // Binds the layout's views to the fields.
  @Override
  public void a(a_2 finder) {
    presenterNameView = finder.a(R.id.presenterName);
    joinLabel = finder.a(R.id.meeting_txt);
    titleView = finder.a(R.id.tvMettingName);
    descriptionView = finder.a(R.id.tvMettingDesc);
    dateView = finder.a(R.id.tvMeetingDate);
    timeView = finder.a(R.id.tvMeetingTime);
    durationView = finder.a(R.id.tvMeetingDuration);
    linkLayout = finder.a(R.id.linearLink);

    // If the layout has no linearLink, no click handler is set and joinMeeting cannot be reached
    // by a click.
    if (linkLayout != null) {
      linkLayout.setOnClickListener(new JoinClickListener(this));
    }
  }

}
