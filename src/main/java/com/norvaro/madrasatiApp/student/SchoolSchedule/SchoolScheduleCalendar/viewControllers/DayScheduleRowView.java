/*
 * Binds one DaySchedule lesson into a list row: subject name and image, class room, start and end
 * times, a title when it differs from the subject, a student's attendance, and one or two action
 * buttons. The buttons are chosen by user role, class type and lesson timing. When setItemListener
 * has received a SchoolScheduleFragment2, its selectedDate is combined with the lesson's clock
 * times to set endDate and to write full start and end date-times back into the DaySchedule.
 * openLesson later parses those stored date-times. setItemListener has to be called before
 * bindItem, or no dates are built. Tapping the row opens a schedule-details fragment in whichever
 * of three home activities hosts it, and openLesson picks a meeting link by role and shows it in a
 * dialog.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;
import app.ui.TeamsLinkDialogs;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.DateFormatter;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.login.MyInfoModel.eRoles;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.ScheduleDetailsTabsFragment;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.SchoolScheduleDetailsTabsFragment;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DaySchedule;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.supervisor.homeSupervisor.HomeSupervisorActivity;
import com.norvaro.madrasatiApp.teacher.homeTeacher.TeacherHomeActivity;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.SelectLessonPathActivity2_;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TLessonPlan.TLessonPlanLessonType;

import java.net.URI;
import java.util.Date;

public class DayScheduleRowView extends LinearLayout implements ViewBinder<Object> ,
        View.OnClickListener {

    protected SimpleDraweeView subjectImage;
    protected TextView subjectText;
    protected TextView classRoomText;
    protected TextView startTimeText;
    protected TextView endTimeText;
    protected TextView actionButton;
    protected TextView secondaryButton;
    protected ImageView attendIcon;
    protected TextView attendText;
    protected TextView titleText;

    /**
     * The lesson bound most recently. It is null until bindItem runs, and onClick returns early
     * while it is null.
     */
    DaySchedule schedule;
    /**
     * Set only when setItemListener receives a SchoolScheduleFragment2; its selectedDate supplies
     * the calendar day for every time calculation.
     */
    SchoolScheduleFragment2 rowModel;

    LayoutInflater inflater;
    Context context;
    /**
     * End of the lesson on the selected day, set by bindItem. It is assigned only when a selected
     * date exists, so otherwise it keeps whatever an earlier bind left in it.
     */
    Date endDate;

    public DayScheduleRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Each row listens to its own clicks, so a tap anywhere on the row reaches onClick.
        initClickListener();
    }

    public DayScheduleRowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initClickListener();
    }

    private void initClickListener() {
        setOnClickListener(DayScheduleRowView.this);
    }


    /**
     * Rebuilds the lesson's start and end as date-times on the selected day and stores them on the
     * schedule in yyyy-MM-dd'T'HH:mm:ss form. For example, an end time of 08:30 with the evening
     * marker becomes "08:30 pm" and is stored as 20:30:00 on that day.
     */
    private void syncScheduleDates() {
        // Without a selected date nothing is stored, and the schedule keeps its own start and end
        // dates.
        if (rowModel == null || rowModel.selectedDate == null) {
            return;
        }

        DateFormatter instance = DateFormatter.getInstance();
        instance.setPattern("yyyy-MM-dd");
        instance.setHijri(false);

        String selectDateString = instance.format(rowModel.selectedDate.toDate());

        // The Arabic morning and evening markers are replaced with am and pm so the text matches
        // the "hh:mm a" pattern used to parse it below.
        String startTimestamp = selectDateString + " " + schedule.getStartTime().replace("ص", "am")
                .replace("م", "pm");
        String endTimestamp = selectDateString + " " + schedule.getEndTime().replace("ص", "am")
                .replace("م", "pm");

        Date dateTimeNow = new Date();
        Date startDate = DateFormatter.parse(startTimestamp, "yyyy-MM-dd hh:mm a");

        // This local endDate is separate from the field of the same name; the field is set in
        // bindItem.
        Date endDate = DateFormatter.parse(endTimestamp, "yyyy-MM-dd hh:mm a");

        // A time that fails to parse leaves the matching date on the schedule unchanged.
        if (startDate != null) {
            DateFormatter formatter = DateFormatter.getInstance();
            formatter.setPattern("yyyy-MM-dd'T'HH:mm:ss");
            formatter.setHijri(false);
            schedule.setStartDate(formatter.format(startDate));
        }

        if (endDate != null) {
            DateFormatter formatter = DateFormatter.getInstance();
            formatter.setPattern("yyyy-MM-dd'T'HH:mm:ss");
            formatter.setHijri(false);
            schedule.setEndDate(formatter.format(endDate));
        }
    }

    /**
     * An ended lesson gets the end background with accent-coloured text. A lesson that has not
     * started and one that has started share the same look.
     */
    private void updateActionButtonStyle() {
        if (schedule.IsScheduleEnd()) {
            actionButton.setBackgroundResource(R.drawable.bg_btn_microsoft_end);
            actionButton.setTextColor(getResources().getColor(R.color.colorAccent));
        } else if (!schedule.IsScheduleStart()) {
            actionButton.setBackgroundResource(R.drawable.bg_btn_microsoft);
            actionButton.setTextColor(getResources().getColor(R.color.white));
        } else {
            actionButton.setBackgroundResource(R.drawable.bg_btn_microsoft);
            actionButton.setTextColor(getResources().getColor(R.color.white));
        }
    }

    private void updateActionButtons() {
        // Both buttons start hidden, so each branch below only reveals what it needs, and a parent
        // ends up with neither.
        actionButton.setVisibility(View.GONE);
        secondaryButton.setVisibility(View.GONE);

        updateActionButtonStyle();

        if (App.getUserRole() == eRoles.Parent.getValue()) {
            return;
        } else if (!schedule.IsScheduleStart() && App.getUserRole() == eRoles.Teacher.getValue() &&
                schedule.getLecutueId() == 0) {

            // A teacher whose lesson has not started and has lecture id 0 gets only the main
            // button with its setup label. The return also skips the lesson-type rules at the end.
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText("إعداد الحصة");
            return;

        } else if (schedule.getClassType() == 2 ||
                schedule.getClassType() == 3 ||
                (App.getUserRole() == eRoles.Teacher.getValue() &&
                        schedule.getClassType() == 1 && schedule.getLessonContentId() != 0)) {

            // This covers class type 2 or 3, and a teacher's type-1 lesson with content. The main
            // button shows until the lesson's end on the selected day has passed, and it also
            // shows when endDate is null.
            if ((endDate != null) && endDate.before(new Date())) {
                actionButton.setVisibility(View.GONE);
            } else {
                actionButton.setVisibility(View.VISIBLE);
            }

            if (App.getUserRole() == eRoles.Parent.getValue()) {
                actionButton.setVisibility(View.GONE);
            }

            if (App.getUserRole() == eRoles.Teacher.getValue()) {

                // A teacher's labels follow the lesson's timing. Past the 15-minute check, the
                // main button gets the edit label and the secondary button is shown too. Before
                // the start only the edit label is used, and otherwise only the present label.
                if (schedule.IsScheduleStartAfter15Min()) {
                    actionButton.setText("تعديل إعداد الحصة");
                    secondaryButton.setVisibility(View.VISIBLE);
                    secondaryButton.setText("تقديم الحصة");
                } else if (!schedule.IsScheduleStart()) {
                    actionButton.setText("تعديل إعداد الحصة");
                } else {
                    actionButton.setText("تقديم الحصة");
                }

            } else {
                actionButton.setText("حضور الدرس");
            }

        }

        // For any lesson type other than motazamn, non-teachers lose both buttons. A teacher loses
        // the secondary button after the 15-minute check, or otherwise loses the main button once
        // the lesson has started. This step runs whenever neither of the early returns was taken.
        if (schedule.getLessonType() != TLessonPlanLessonType.motazamn.getVal()) {
            if (App.getUserRole() != eRoles.Teacher.getValue()) {
                actionButton.setVisibility(View.GONE);
                secondaryButton.setVisibility(View.GONE);
            } else {
                if (schedule.IsScheduleStartAfter15Min()) {
                    secondaryButton.setVisibility(View.GONE);
                } else if (schedule.IsScheduleStart()) {
                    actionButton.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void setItemListener(BaseFragment fragment) {
        // Any other fragment leaves rowModel unchanged.
        if (fragment instanceof SchoolScheduleFragment2) {
            rowModel = (SchoolScheduleFragment2) fragment;
        }
    }

    @Override
    public void setActionListener(PositionCallback actionListener) {
        ViewBinders.bindActionListener(this, actionListener);
    }

    @Override
    public void setCallback(HelperCallback listener) {
        ViewBinders.bindCallback(this, listener);
    }

    @Override
    public void setAdapter(BindingAdapter adapter) {
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout listener) {
        ViewBinders.bindSelectionListener(this, listener);
    }

    @Override
    public void setFlag(boolean isSelected) {
        //not used
    }

    @Override
    public void bindItem(Object item, int position) {
        // The cast throws for an item that is not a DaySchedule. A null item returns before any
        // view is touched, so the row keeps showing its earlier data.
        schedule = (DaySchedule) item;
        if (schedule == null) {
            return;
        }

        // Builds the end time on the selected day the same way as syncScheduleDates, but keeps it
        // on the field so the button rules and onClick can use it.
        if (this.rowModel != null && this.rowModel.selectedDate != null) {
            DateFormatter instance = DateFormatter.getInstance();
            instance.setPattern("yyyy-MM-dd");
            instance.setHijri(false);

            String selectDateString = instance.format(rowModel.selectedDate.toDate());
            String endTimestamp = selectDateString + " " + schedule.getEndTime().replace("ص", "am")
                    .replace("م", "pm");
            endDate = DateFormatter.parse(endTimestamp, "yyyy-MM-dd hh:mm a");
        }

        // Writes the full start and end date-times onto the schedule, which openLesson later
        // parses.
        syncScheduleDates();

        String toolBarTextString = schedule.getSubjectName();

        // Names over 60 characters are cut to 60 and given an ellipsis. For example, a
        // 75-character name shows its first 60 characters plus "...".
        if (toolBarTextString != null && toolBarTextString.length() > 60) {
            toolBarTextString = toolBarTextString.substring(0, 60) + "...";
        }

        // When the subject name is over 60 characters, tapping the subject shows the full subject name
        // through the host activity's tutorial popup. Shorter names, or any other host, fall
        // through to the row click.
        subjectText.setOnClickListener((v) -> {
            if (schedule.getSubjectName() != null && schedule.getSubjectName().length() > 60) {

                if (getContext() instanceof TeacherHomeActivity) {
                    ((TeacherHomeActivity) getContext()).showTutorial(schedule.getSubjectName(),
                            subjectText, 0);
                    return;
                } else if (getContext() instanceof HomeStudentActivity) {
                    ((HomeStudentActivity) getContext()).showTutorialPrompt(schedule.getSubjectName(), subjectText, 0);
                    return;
                } else if (getContext() instanceof HomeSupervisorActivity) {
                    ((HomeSupervisorActivity) getContext()).showIntroTutorial(schedule.getSubjectName(),
                            subjectText, 0);
                    return;
                }
            }
            onClick(DayScheduleRowView.this);
        });

        // A lesson that has content but does not allow VCR gets a small red suffix after the
        // possibly shortened name, rendered from HTML.
        if (schedule.getLessonContentId() != 0 && !schedule.isAllowVCR()) {
            subjectText.setText(Html.fromHtml(toolBarTextString + "<font color=\"#CE3232\">" + "<small>" + " - غير متزامن" + "</small>" + "</font>"));
        } else {
            subjectText.setText(toolBarTextString);
        }

        // The title shows only when it is non-empty and differs from the subject name, ignoring
        // case.
        if (!TextUtils.isEmpty(schedule.getTitle())) {
            if (schedule.getTitle().equalsIgnoreCase(schedule.getSubjectName())) {
                titleText.setVisibility(View.GONE);
            } else {
                titleText.setVisibility(View.VISIBLE);
                titleText.setText(schedule.getTitle());
            }
        } else {
            titleText.setVisibility(View.GONE);
        }

        classRoomText.setText(schedule.getClassRoomName());
        startTimeText.setText(schedule.getStartTime());
        endTimeText.setText(schedule.getEndTime());
        // Only the last path segment of the image URL is kept and placed under the fixed image
        // host. For example, ".../x/math.png" loads ".../subjectimages/math.png". A null or
        // malformed URL is logged and the image is cleared.
        try {
            URI uri = new URI(schedule.getSubjectImage());
            String path = uri.getPath();
            // String.split drops trailing empty strings, so a path ending in "/" takes the segment
            // before the slash as the file name.
            String[] split = path.split("/");
            String url = "https://images.example/v15/img/subjectimages/" + split[split.length - 1];
            subjectImage.setImageURI(url);
        } catch (Exception e) {
            e.printStackTrace();
            subjectImage.setImageURI((String) null);
        }

        // Attendance shows only for students whose schedule has a status id. The icon and colour
        // come from the AttendStatus matching that id, and the text comes from the schedule.
        if (App.getUserRole() == eRoles.Student.getValue() && schedule.getAttendStatusId() != null) {
            attendText.setVisibility(View.VISIBLE);
            attendIcon.setVisibility(View.VISIBLE);

            DaySchedule.AttendStatus attendStatus = DaySchedule.AttendStatus.getAttendStatus(schedule.getAttendStatusId());
            attendText.setText(schedule.getAttendStatus());
            attendIcon.setImageResource(attendStatus.getIcon());
            attendText.setTextColor(attendStatus.getTextColor());
        } else {
            attendText.setVisibility(View.GONE);
            attendIcon.setVisibility(View.GONE);
        }

        // The buttons are set last, after endDate and the schedule's date-times are in place.
        updateActionButtons();
    }

    @Override
    public void onClick(View v) {
        if (schedule == null) {
            return;
        }
        // not clickable
        if (schedule.getSubjectId() == 0) {
            return;
        }

        // With no lesson content the user gets a message instead of the details screen.
        if (schedule.getLessonContentId() == 0) {
            App.showMessage("لم يتم إعداد الدرس من قبل المعلم");
            return;
        }


        Log.d("I am here", "LOL");
        ScheduleDetailsTabsFragment.ScheduleDetailsTabsFragmentBuilder scheduleDetailsTabsFragmentBuilder = ScheduleDetailsTabsFragment.builder();
        scheduleDetailsTabsFragmentBuilder.withDaySchedule(schedule);
        // The details screen gets the lesson end on the selected day in epoch milliseconds, or 0
        // when no endDate was computed.
        scheduleDetailsTabsFragmentBuilder.withSelectDateTime(endDate != null ? endDate.getTime() : 0L);

        SchoolScheduleDetailsTabsFragment schoolScheduleDetailsTabsFragment = scheduleDetailsTabsFragmentBuilder.build();
        // The three host checks are independent; with a host that is none of these activities, the
        // fragment is built but never shown.
        if (getContext() instanceof HomeStudentActivity) {
            ((HomeStudentActivity) getContext()).showFragment(schoolScheduleDetailsTabsFragment, "schoolScheduleDetailsTabsFragment");
        }
        if (getContext() instanceof TeacherHomeActivity) {
            ((TeacherHomeActivity) getContext()).showFragment(schoolScheduleDetailsTabsFragment, "schoolScheduleDetailsTabsFragment");
        }
        if (getContext() instanceof HomeSupervisorActivity) {
            ((HomeSupervisorActivity) getContext()).showFragment(schoolScheduleDetailsTabsFragment, "schoolScheduleDetailsTabsFragment");
        }

    }

    protected void openLessonContent() {
        openLesson(false);
    }

    protected void openLessonPath() {
        openLesson(true);
    }

    protected void openLesson(boolean forceOpenLessonPath) {
        // An ended lesson stops here with a message, whatever the role or button.
        if (schedule.IsScheduleEnd()) {
            App.showMessage("الدرس الإفتراضي قد انتهى");
            return;
        }

        // Only a teacher asking for the lesson path before the start goes to the lesson-path
        // screen; every other case falls through to the link dialog.
        if (forceOpenLessonPath &&
                !schedule.IsScheduleStart()
                && App.getUserRole() == eRoles.Teacher.getValue()) {
            SelectLessonPathActivity2_.builder(getContext()).withDaySchedule(schedule).start();
            return;
        }

        // Before the lesson starts, the dialog gets a time string built from the stored start and
        // end date-times; once it has started, it gets an empty string.
        String timeString = !schedule.IsScheduleStart() ? AppUtils.formatLessonTime(DateFormatter.parse(
                schedule.getStartDate(), "yyyy-MM-dd'T'HH:mm:ss"),
                DateFormatter.parse(schedule.getEndDate(), "yyyy-MM-dd'T'HH:mm:ss")) : "";
        String link = null;
        // Teachers use the presenter link. The roles listed below use the student link for class
        // type 3 and the recording link otherwise. A role in neither group keeps a null link and
        // gets the not-set-up message.
        if (App.getUserRole() == eRoles.Teacher.getValue()) {
            link = schedule.getPresenterUrl();
        }
        if (App.getUserRole() == eRoles.Student.getValue() ||
                App.getUserRole() == eRoles.Principal.getValue() ||
                App.getUserRole() == eRoles.NoorSuperVisor.getValue() ||
                App.getUserRole() == eRoles.Parent.getValue()) {
            if (schedule.getClassType() == 3) {
                link = schedule.getStudentUrl();
            } else {
                link = schedule.getRecordingUrl();
            }
        }

        if (TextUtils.isEmpty(link)) {
            App.showMessage("لم يتم اعداد الدرس الإفتراضي ");
            return;
        }
        TeamsLinkDialogs.show(getContext(), link, timeString);
    }
}
