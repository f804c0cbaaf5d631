/*
 * Shows one registered meeting in the supervisor's list and opens it when tapped. bindItem stores
 * the meeting and fills in the title, an Arabic-formatted start date and the duration in minutes.
 * The text views are assigned by the subclass row_supervisor_meeting_ after inflation, so bindItem
 * depends on that having happened first. Row clicks and open-button clicks both lead to
 * launchMeeting. It turns away ended meetings, builds a time range for meetings not yet begun,
 * picks the presenter or join link by comparing the session user with the presenter, and shows
 * that link through TeamsLinkDialogs. The listener setters pass the row on to ViewBinders helpers.
 */
package com.norvaro.madrasatiApp.supervisor.meetings;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;
import app.ui.TeamsLinkDialogs;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.DateFormatter;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.studentsmeeting.model.RegisteredMeetingsList;

import java.util.Date;
import java.util.Locale;

public class MeetingRowView extends RelativeLayout implements ViewBinder<RegisteredMeetingsList> {
  BaseFragment listener;
  TextView titleView ;
  TextView dateView ;
  TextView durationView ;
  RegisteredMeetingsList meeting;
  int position;

  public MeetingRowView(Context context) {
    super(context);
  }

  public MeetingRowView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MeetingRowView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void bindItem(RegisteredMeetingsList meeting, int position) {
    this.meeting = meeting;
    this.position = position;
    titleView.setText(this.meeting.getTitle());
    DateFormatter formatter = DateFormatter.getInstance();
    // Pattern, Arabic digits and locale are all set on the formatter before format is called, so
    // the start date is printed in this row's Arabic layout.
    formatter.setPattern("hh:mm a  dd-MM-yyyy هـ");
    formatter.setArabicDigits(true);
    formatter.setLocale(new Locale("ar"));
    dateView.setText("تاريخ البداية - " + formatter.format(meeting.getStartDate()));
    durationView.setText(meeting.getDuration() + " دقيقة ");
  }

  /**
   * Only stored here; nothing in this class reads it.
   */
  @Override
  public void setItemListener(BaseFragment listener) {
    this.listener = listener;
  }

  @Override
  public void setAdapter(BindingAdapter adapter) {
    // This and the setters below hand the row to ViewBinders helpers rather than keeping the
    // values in this view.
    ViewBinders.bindAdapter(this, adapter);
  }

  @Override
  public void setSelectionListener(BaseLinearLayout listener) {
    ViewBinders.bindSelectionListener(this, listener);
  }

  @Override
  public void setActionListener(PositionCallback listener) {
    ViewBinders.bindActionListener(this, listener);
  }

  @Override
  public void setCallback(HelperCallback callback) {
    ViewBinders.bindCallback(this, callback);
  }

  @Override
  public void setFlag(boolean validate) {
    ViewBinders.bindFlag(this, validate);
  }

  /**
   * Returns true once the current time is past the parsed start. A date that does not parse with
   * the yyyy-MM-dd'T'HH:mm:ss pattern counts as not started.
   */
  private boolean hasStarted(String startDate) {
    Date currentDate = new Date();
    Date strtMeetingDate = DateFormatter.parse(startDate, "yyyy-MM-dd'T'HH:mm:ss");
    if (strtMeetingDate != null) {
      return currentDate.after(strtMeetingDate);
    }
    return false;
  }

  /**
   * Compares now with the date passed in, which launchMeeting supplies as the end date. A date
   * that fails to parse counts as not ended, so the meeting can still be opened.
   */
  private boolean hasEnded(String startDate) {
    Date currentDate = new Date();
    Date strtMeetingDate = DateFormatter.parse(startDate, "yyyy-MM-dd'T'HH:mm:ss");
    if (strtMeetingDate != null) {
      return currentDate.after(strtMeetingDate);
    }
    return false;
  }

  public void onRowClicked() {
    launchMeeting();
  }

  public void onOpenClicked() {
    launchMeeting();
  }

  private void launchMeeting() {
    String time = "";
    // No meeting has been bound yet, so there is nothing to open.
    if (meeting == null) {
      return;
    }
    if (hasEnded(meeting.getEndDate())) {
      App.showMessage("اللقاء انتهى");
      return;
    }
    // For a meeting not yet begun, time holds the formatted start-to-end range to show in the
    // dialog; otherwise it stays empty.
    if (!hasStarted(meeting.getStartDate())) {
      Date startDate = DateFormatter.parse(meeting.getStartDate(), "yyyy-MM-dd'T'HH:mm:ss");
      Date endDate = DateFormatter.parse(meeting.getEndDate(), "yyyy-MM-dd'T'HH:mm:ss");
      time = AppUtils.formatLessonTimeRange(startDate, endDate, true);
    }
    String url = null;
    SessionPrefs session = new SessionPrefs(getContext());

    // The presenter gets the presenter link, everyone else the join link
    if (session.getId() == meeting.getPresenterId()) {
      if (!TextUtils.isEmpty(meeting.getPresenterUrl())) {
        url = meeting.getPresenterUrl();
      }

    } else if (!TextUtils.isEmpty(meeting.getTeam_JoinUrl())) {
      url = meeting.getTeam_JoinUrl();
    }

    // If neither link is available, a message is shown instead of the dialog.
    if (TextUtils.isEmpty(url)) {
      App.showMessage("لا يوجد رابط للقاء");
      return;
    }
    TeamsLinkDialogs.show(getContext(), url, time, true);
  }
}
