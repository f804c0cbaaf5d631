/*
 * Shows one registered meeting in a list row and handles joining it. bindItem fills the text
 * views, which a subclass must have set first, picks the join label by comparing the session user
 * id with the presenter id, and hides the link area until the start time has passed. A click on
 * that area reaches joinMeeting, which refuses ended meetings and otherwise opens the presenter or
 * join URL. The list hooks at the end hand this row to ViewBinders.
 */
package com.norvaro.madrasatiApp.student.studentsmeeting.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;
import app.ui.TeamsLinkDialogs;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.common.DateFormatter;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.studentsmeeting.model.RegisteredMeetingsList;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class RegisteredMeetingRowBase extends RelativeLayout implements ViewBinder<RegisteredMeetingsList> {
    /**
     * A subclass assigns these after inflation, and bindItem uses them without null checks, so
     * they must be set before the first bind.
     */
    TextView presenterNameView;
    TextView joinLabel;
    TextView titleView;
    TextView descriptionView;
    TextView dateView;
    TextView timeView;
    TextView durationView;

    LinearLayout linkLayout;
    int position;

    BaseFragment itemListener;
    RegisteredMeetingsList meeting;
    SessionPrefs prefs;
    public RegisteredMeetingRowBase(Context context) {
        super(context);
    }

    public RegisteredMeetingRowBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bindItem(RegisteredMeetingsList item, int position) {

        this.meeting = item;
        this.position = position;

        // A new SessionPrefs is made on every bind, and joinMeeting reuses it, so joinMeeting
        // depends on bindItem having run.
        prefs = new SessionPrefs(getContext());

        titleView.setText(meeting.getTitle());
        presenterNameView.setText(meeting.getPresenterName());
        descriptionView.setText(meeting.getDescription());
        // The formatter from getInstance is reconfigured on every bind, so the pattern, Arabic
        // digits and Arabic locale are all set just before the date is formatted.
        DateFormatter formatter = DateFormatter.getInstance();
        formatter.setPattern("dd/MM/yyyy");
        formatter.setArabicDigits(true);
        formatter.setLocale(new Locale("ar"));
        dateView.setText(formatter.format(meeting.getStartDate()));
        timeView.setText(AppUtils.formatServerTime(meeting.getStartDate(), "time"));

        durationView.setText(String.valueOf(meeting.getDuration()));
        // the presenter gets the presenting label, everyone else the join label
        if (prefs.getId() == meeting.getPresenterId()) {
            joinLabel.setText("تقديم");
        } else {
            joinLabel.setText("رابط اللقاء");
        }
        // The start text is read as Riyadh local time and then compared with the device's current
        // instant. A parse failure only prints the stack trace and leaves d null, which hides the
        // link.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Riyadh"));
        Date d = null;
        try {
            d = dateFormat.parse(meeting.getStartDate());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // the link is only shown once the meeting has started
        if (d != null && d.before(Calendar.getInstance().getTime())) {
            linkLayout.setVisibility(View.VISIBLE);
        } else {
            linkLayout.setVisibility(View.GONE);
        }


    }


    public RegisteredMeetingRowBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void setItemListener(BaseFragment listener) {
        this.itemListener = listener;
    }

    /**
     * Needs meeting and prefs from bindItem. An ended meeting stops with a message before any URL
     * is chosen. A presenter gets only the presenter URL and never falls back to the join URL, so
     * a presenter without a presenter URL sees the no-link message.
     */
    public void joinMeeting() {
        if (hasEnded(meeting.getEndDate())) {
            App.showMessage("اللقاء انتهى");
            return;
        }
        String orderUrl = null;
        if (prefs.getId() == meeting.getPresenterId()) {
            if (!TextUtils.isEmpty(meeting.getPresenterUrl()))
                orderUrl = meeting.getPresenterUrl();
        } else {
            if (!TextUtils.isEmpty(meeting.getTeam_JoinUrl())) {
                orderUrl = meeting.getTeam_JoinUrl();
            }
        }

        if (TextUtils.isEmpty(orderUrl)) {
            App.showMessage("لا يوجد رابط للقاء");
            return;
        }

        TeamsLinkDialogs.show(this.getContext(), orderUrl, "", true);
    }

    /**
     * True only when the end text parses to a Date earlier than now. If parsing yields null, the
     * meeting counts as not ended and joinMeeting carries on.
     */
    private boolean hasEnded(String endDate) {
        Date date = new Date();

        Date end_date = DateFormatter.parse(endDate, "yyyy-MM-dd'T'HH:mm:ss");

        return end_date != null && date.after(end_date);
    }

    /**
     * These hooks pass this row and the given value to the matching ViewBinders helper. Unlike
     * setItemListener, the row stores none of them itself.
     */
    @Override
    public void setAdapter(BindingAdapter adapter) {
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
    public void setCallback(HelperCallback listener) {
        ViewBinders.bindCallback(this, listener);
    }

    @Override
    public void setFlag(boolean flag) {
        ViewBinders.bindFlag(this, flag);
    }
}
