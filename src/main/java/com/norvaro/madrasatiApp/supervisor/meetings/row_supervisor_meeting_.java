package com.norvaro.madrasatiApp.supervisor.meetings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

public final class row_supervisor_meeting_ extends MeetingRowView implements i.a.a.c.a_2, i.a.a.c.b_2 {
  private boolean injected = false;
  private final i.a.a.c.c_2 injector = new i.a.a.c.c_2();

  /**
   * Makes this row's injector current only during injection, then restores the previous one.
   */
  private void injectDependencies() {
    i.a.a.c.c_2 previous = i.a.a.c.c_2.a(injector);
    i.a.a.c.c_2.a((i.a.a.c.b_2) this);
    i.a.a.c.c_2.a(previous);
  }

  @Override
  public <T extends View> T a(int id) {
    return findViewById(id);
  }

  public void onFinishInflate() {
    // The flag keeps click listeners from being attached twice if inflation finishes again.
    if (!injected) {
      injected = true;
      injector.a((i.a.a.c.a_2) this);
    }
    super.onFinishInflate();
  }

  @Override
  public void a(i.a.a.c.a_2 viewFinder) {
    titleView= (TextView) viewFinder.a(R.id.tvMeetingName);
    dateView= (TextView) viewFinder.a(R.id.tvMeetingDate);
    durationView= (TextView) viewFinder.a(R.id.meeting_duration);
    View openMeetingView = viewFinder.a(R.id.open_meeting);
    View childLayoutView = viewFinder.a(R.id.childLayout);
    // Views missing from the layout are skipped instead of failing.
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
