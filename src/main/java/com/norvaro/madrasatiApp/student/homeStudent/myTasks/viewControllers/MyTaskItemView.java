/*
 * Renders one row of a mixed task list and opens the matching screen when the row is used.
 * bindItem stores the item in model and dispatches on its runtime type to a bind method. Each bind
 * method fills the title, a caption label and value, an optional subject line, an optional detail
 * row and a thumbnail. openItem later reads the same model and branches on type and on the user's
 * role. It shows messages, confirmation dialogs or grade summaries, launches teacher or question
 * screens, shows a schedule fragment or join dialog, or calls the repository with callbacks that
 * receive this view. canOpen, hasPassed and isDeadlinePassed gate these paths on server date
 * strings and the session role, while the ViewBinder setters only pass this view and a listener to
 * ViewBinders.
 */
package com.norvaro.madrasatiApp.student.homeStudent.myTasks.viewControllers;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import app.list.adapter.ViewBinders;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import app.list.adapter.BindingAdapter;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.DateFormatter;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.login.Roles;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.SchoolScheduleDetailsTabsFragment;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.ScheduleDetailsTabsFragment;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DaySchedule;
import com.norvaro.madrasatiApp.student.exam_assignment.fragments.ExamDetailsDialogFragment;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Activity;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Assignment;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Exam;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ParentExamAssign;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.MyChiledTasks;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.TScheduledLessons;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.TStudentQuestion;
import com.norvaro.madrasatiApp.student.studentsmeeting.model.RegisteredMeetingsList;
import com.norvaro.madrasatiApp.student.garriBex.viewControllers.activityTeacherQuestions_;
import com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers.StudentsExamAssignmentActivity_;
import com.norvaro.madrasatiApp.teacher.homeTeacher.TeacherHomeActivity;

import app.list.adapter.ViewBinder;
import app.ui.TeamsLinkDialogs;

import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;

/**
 * Implements ViewBinder over Object so one row class serves every item type in the list; the
 * concrete type is found at bind time with instanceof. Items of any other type get only the
 * visibility resets done in bindItem.
 */
public class MyTaskItemView extends LinearLayout  implements ViewBinder<Object> {

    /**
     * None of these views is assigned by the constructors here. bindItem and setFlag dereference
     * them, so they must refer to the row's child views before either runs.
     */
    LinearLayout bottomBarLayout,contentLayout;
    protected SimpleDraweeView thumbnailView;
    ImageView statusIcon;
    TextView titleText, presenterText,secondaryLabel, primaryValue,subjectText,primaryLabel,secondaryValue;
    LinearLayout detailsLayout;
    /**
     * Written by bindItem and read by openItem. It is null until the first bind, and then openItem
     * does nothing because every instanceof check fails.
     */
    Object model;


    /**
     * All three constructors only forward to LinearLayout; no child views are looked up or
     * inflated here.
     */
    public MyTaskItemView(Context context) {
        super(context);
    }

    /***The method shows the detail row, with the {@param label} as a label
     * and {@param value} as the value, the row will be visible if it was invisible
     */
    private void showDetailRow(String label,String value) {
        detailsLayout.setVisibility(VISIBLE);
        primaryLabel.setText(label);
        primaryValue.setText(value);
    }

    /****The method that loads the image to the imageView
     */
    private void loadImage(String imagePath) {
        // The string is passed as given; each caller first turns a server path into an absolute
        // URL with toAbsoluteUrl.
        thumbnailView.setImageURI(imagePath);
    }

    private void setTitle(String title) {
        titleText.setText(title);
    }

    public MyTaskItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTaskItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindItem(Object item, int position) {
        // The item is kept so that openItem acts on the same object this row shows. The presenter
        // line, the subject line and the detail row are hidden first, and the status icon is shown,
        // because a reused row may still be in another state from an earlier item. Only bindMeeting
        // and bindLesson show the presenter line and the detail row again.
        model = item;
        presenterText.setVisibility(GONE);
        detailsLayout.setVisibility(GONE);
        subjectText.setVisibility(GONE);
        statusIcon.setVisibility(VISIBLE);

        // These are separate if statements rather than else-if. An item matching several of the
        // types would be bound by each matching method in this order, with later ones overwriting
        // the shared title and caption.
        if (item instanceof MyChiledTasks)
            bindChildTask((MyChiledTasks) item);
        if (item instanceof TScheduledLessons)
            bindLesson((TScheduledLessons) item);
        if (item instanceof Assignment)
            bindAssignment((Assignment) item);
        if (item instanceof Activity)
            bindActivity((Activity) item);
        if (item instanceof Exam)
            bindExam((Exam) item);
        if (item instanceof RegisteredMeetingsList)
            bindMeeting((RegisteredMeetingsList) item);
        if (item instanceof TStudentQuestion)
            bindQuestion((TStudentQuestion) item);


    }

    private void openExam(Exam exam) {
        // canOpen already shows its own alert when it refuses, so this method just returns.
        if(!canOpen(exam))
            return;
        ExamDetailsDialogFragment detailsActivityViewController = new ExamDetailsDialogFragment();
        Bundle args = new Bundle();
        // The dialog receives the whole exam as a Serializable under the key "exam".
        args.putSerializable("exam", exam);
        detailsActivityViewController.setArguments(args);

        // The dialog is built before this check, but it is shown only when a current activity
        // exists and is not finishing, because its fragment manager hosts the dialog.
        if(App.getCurrentActivity() == null || App.getCurrentActivity().isFinishing()) return;

        FragmentManager ft = App.getCurrentActivity().getSupportFragmentManager();
        // Any exception thrown while showing the dialog is caught and dropped, so a failed show
        // leaves no dialog and raises no error.
        try{
            detailsActivityViewController.show(ft,"ExamDetailsActivityViewController");
        } catch (Exception e){ }
    }

    void openActivity(Activity activity) {
        // Unlike openAssignment and openExam, this path runs no canOpen check. The progress
        // indicator is shown before the request, and the callback is given this view so the result
        // can be delivered back to the row.
        App.getCurrentActivity().showProgress();
        ApiRepository.getInstance().fetchActivityDetails(new ActivityDetailsCallback(MyTaskItemView.this),activity);
    }



    void openAssignment(Assignment assignment) {
        if(!canOpen(assignment))
            return;
        // Quran assignments skip the question request and go to the transfer dialog with the
        // encrypted id and type. All other assignments fetch their questions through the
        // repository.
        if(assignment.ISQuran()){
            App.showTransferDialog(assignment.getIdEnc(),assignment.getTypeEnum());
        }else{
            App.getCurrentActivity().showProgress();
            ApiRepository.getInstance().fetchAssignmentQuestions(new AssignmentQuestionsCallback(MyTaskItemView.this),assignment);
        }
    }

    private void openMeeting(RegisteredMeetingsList meeting) {
        if (meeting == null)
            return;
        // The end date is checked first, so a finished meeting reports that it ended even if it
        // has no join link.
        if (isDeadlinePassed(meeting.getEndDate())) {
            App.showMessage("اللقاء انتهى");
            return;
        }

        String caption = "";

        // The caption stays empty once the start time has passed. Before that, it shows the
        // start-to-end time range, parsed with the same ISO-like pattern used by hasPassed.
        if (!hasPassed(meeting.getStartDate())) {
            Date startDate = DateFormatter.parse(meeting.getStartDate(), "yyyy-MM-dd'T'HH:mm:ss");
            Date endDate = DateFormatter.parse(meeting.getEndDate(), "yyyy-MM-dd'T'HH:mm:ss");
            caption = com.norvaro.madrasatiApp.common.base.AppUtils.formatLessonTimeRange(startDate, endDate, true);
        }
        SessionPrefs sessionPrefs = new SessionPrefs(this.getContext());
        String joinUrl = null;
        // The signed-in user gets the presenter URL only when their session id equals the
        // meeting's presenter id; everyone else gets the team join URL. Either is replaced by null
        // when empty, so one emptiness check below covers both.
        if (sessionPrefs.getId() == meeting.getPresenterId())
            joinUrl = !TextUtils.isEmpty(meeting.getPresenterUrl())?meeting.getPresenterUrl():null;
        else
            joinUrl = !TextUtils.isEmpty(meeting.getTeam_JoinUrl())?meeting.getTeam_JoinUrl():null;
        if(TextUtils.isEmpty(joinUrl)) {
            App.showMessage("لا يوجد رابط للقاء");
            return;
        }

        TeamsLinkDialogs.show(this.getContext(), joinUrl, caption,true);
    }

    /**
     * Meetings are the only items that show the presenter line, and they use a fixed drawable
     * instead of a loaded image.
     */
    private void bindMeeting(RegisteredMeetingsList meeting) {
        presenterText.setVisibility(VISIBLE);
        presenterText.setText("المقدم : "+meeting.getPresenterName());
        setTitle(meeting.getTitle());
        DateFormatter dateFormatter = DateFormatter.getInstance();
        // The pattern, locale and Arabic-digit setting are applied to the instance from
        // getInstance right before each format call, as every bind method here does, rather than
        // relying on what the instance held before.
        dateFormatter.setPattern("a mm:hh dd-MM-yyyy");
        dateFormatter.setLocale(new Locale("ar"));
        dateFormatter.setArabicDigits(true);

        // The caption value holds two lines, the formatted start followed by a newline and the
        // duration in minutes.
        setCaption("تاريخ البداية : ", dateFormatter.format(meeting.getStartDate())+" \nالمدة : "+meeting.getDuration()+" دقيقة ");
        thumbnailView.setImageResource(R.drawable.ic_meetings);
    }

    private void bindExam(Exam exam) {
        setTitle(exam.getName());
        // The subject line is shown only for a non-empty subject name. The GONE branch repeats the
        // reset from bindItem, so the rule holds even if this method is reached another way.
        if (!TextUtils.isEmpty(exam.getSubjectName())) {
            subjectText.setVisibility(VISIBLE);
            subjectText.setText(exam.getSubjectName());
        } else {
            subjectText.setVisibility(GONE);
        }

        DateFormatter dateFormatter = DateFormatter.getInstance();
        dateFormatter.setPattern("yyyy-MM-dd hh:mm a");
        dateFormatter.setLocale(new Locale("ar"));
        dateFormatter.setArabicDigits(true);

        // Exams, assignments and activities all show their end time as the caption under the same
        // label text.
        setCaption("تاريخ التسليم : ", dateFormatter.format(exam.getEndTime()));

        loadImage(com.norvaro.madrasatiApp.student.utils.AppUtils.toAbsoluteUrl(exam.getSubjectImage()));
    }


    /**
     * Returns true only when the string parses and the current time is strictly after it. A
     * missing or unparseable date yields false, so openItem treats a schedule item with a bad
     * start date as not yet started.
     */
    private boolean hasPassed(String date) {
        Date now = new Date();
        Date serverDate = DateFormatter.parse(date, "yyyy-MM-dd'T'HH:mm:ss");
        if (serverDate != null && now.after(serverDate))
            return true;
        else
            return false;
    }

    /**
     * Same layout as bindExam: title, optional subject, end time as caption and the subject image.
     */
    private void bindAssignment(Assignment assignment) {
        setTitle(assignment.getName());
        if (!TextUtils.isEmpty(assignment.getSubjectName())) {
            subjectText.setVisibility(VISIBLE);
            subjectText.setText(assignment.getSubjectName());
        } else {
            subjectText.setVisibility(GONE);
        }

        DateFormatter dateFormatter = DateFormatter.getInstance();
        dateFormatter.setPattern("yyyy-MM-dd hh:mm a");
        dateFormatter.setLocale(new Locale("ar"));
        dateFormatter.setArabicDigits(true);

        setCaption("تاريخ التسليم :", dateFormatter.format(assignment.getEndTime()));

        loadImage(com.norvaro.madrasatiApp.student.utils.AppUtils.toAbsoluteUrl(assignment.getSubjectImage()));
    }

    /**
     * Same layout as bindExam, filled from the activity's name, subject, end time and subject
     * image.
     */
    private void bindActivity(Activity activity) {
        setTitle(activity.getName());
        if (!TextUtils.isEmpty(activity.getSubjectName())) {
            subjectText.setVisibility(VISIBLE);
            subjectText.setText(activity.getSubjectName());
        } else {
            subjectText.setVisibility(GONE);
        }
        DateFormatter dateFormatter = DateFormatter.getInstance();
        dateFormatter.setPattern("yyyy-MM-dd hh:mm a");
        dateFormatter.setLocale(new Locale("ar"));
        dateFormatter.setArabicDigits(true);

        setCaption("تاريخ التسليم : ", dateFormatter.format(activity.getEndTime()));

        loadImage(com.norvaro.madrasatiApp.student.utils.AppUtils.toAbsoluteUrl(activity.getSubjectImage()));
    }

    /****The Method that takes the object of type child task {@see MyChiledTasks}
     * and binds the information to its view
     */
    private void bindChildTask(MyChiledTasks chiledTasks) {
        // Child tasks show their start date as the caption and never open the detail row, which
        // bindItem has already hidden.
        setTitle(chiledTasks.getTitle());
        DateFormatter dateFormatter = DateFormatter.getInstance();
        dateFormatter.setPattern("yyyy-MM-dd hh:mm a");
        dateFormatter.setLocale(new Locale("ar"));
        dateFormatter.setArabicDigits(true);

        setCaption("تاريخ الدرس : ", dateFormatter.format(chiledTasks.getStartDate()));

        loadImage(com.norvaro.madrasatiApp.student.utils.AppUtils.toAbsoluteUrl(chiledTasks.getSubjetImage()));
    }

    /** The Method that takes the object of question task {@see TStudentQuestion}
     * and binds the information to its view
     */
    private void bindQuestion(TStudentQuestion question) {
        // A question row is titled with the student's name and has an empty caption label, with
        // the subject name as the caption value.
        setTitle(question.getStudentName());
        setCaption("", question.getSubjectName());
        // This is the only binder that hides the status icon; bindItem shows it again when the row
        // is reused for another item.
        statusIcon.setVisibility(GONE);
        loadImage(com.norvaro.madrasatiApp.student.utils.AppUtils.toAbsoluteUrl(question.getStudentImagePath()));
    }


    /* Binds a scheduled lesson: the start date as caption and the end date in the detail row
     */
    private void bindLesson(TScheduledLessons lesson) {
        setTitle(lesson.getTitle());
        DateFormatter dateFormatter = DateFormatter.getInstance();
        dateFormatter.setPattern("yyyy-MM-dd hh:mm a");
        dateFormatter.setLocale(new Locale("ar"));
        dateFormatter.setArabicDigits(true);

        setCaption("تاريخ البداية : ", dateFormatter.format(lesson.getStartDate()));

        // The formatter is fetched and configured again before the end date is formatted, so both
        // dates use the same pattern.
        dateFormatter = DateFormatter.getInstance();
        dateFormatter.setPattern("yyyy-MM-dd hh:mm a");
        dateFormatter.setLocale(new Locale("ar"));
        dateFormatter.setArabicDigits(true);
        showDetailRow("تاريخ النهاية : ", dateFormatter.format(lesson.getEndDate()));

        loadImage(com.norvaro.madrasatiApp.student.utils.AppUtils.toAbsoluteUrl(lesson.getSubjetImage()));
    }

    /**
     * The first argument goes to the label view and the second to the value view; bindQuestion
     * passes an empty label.
     */
    private void setCaption(String text, String caption) {
        secondaryLabel.setText(text);
        secondaryValue.setText(caption);
    }


    /** check the object model then open the object according to its type
     */
    public void openItem() {
        if (model instanceof TScheduledLessons) {
            TScheduledLessons lesson = (TScheduledLessons) model;
            // Parents get an error message and nothing opens; every other role continues to the
            // time checks.
            if(App.getUserRole() == MyInfoModel.eRoles.Parent.getValue()){
                App.showTitledMessage("الفصل الإفتراضي", "هذا الخاصية للطلاب فقط", SweetAlertDialog.ERROR_TYPE);
            }else{

                Date now = new Date();
                Date start = DateFormatter.parse(lesson.getStartDate(), "yyyy-MM-dd'T'HH:mm:ss");
                Date end = DateFormatter.parse(lesson.getEndDate(), "yyyy-MM-dd'T'HH:mm:ss");

                // If either date fails to parse, the tap is ignored without any message.
                if (start == null)
                    return;
                if (end == null)
                    return;

                // A lesson past its end shows an error and opens nothing. The link dialog is shown
                // both before the start and during the lesson.
                if (now.after(end)) {
                    App.showTitledMessage("الفصل الإفتراضي", "انتهى الفصل الافتراضي", SweetAlertDialog.ERROR_TYPE);
                    return;
                }

                String caption = "";
                // A time caption is added only when the lesson has not started yet; during the
                // lesson the caption stays empty.
                if (now.before(start))
                    caption = com.norvaro.madrasatiApp.common.base.AppUtils.formatLessonTime(start, end);

                TeamsLinkDialogs.show(this.getContext(), lesson.getTeamJoinUrl(), caption);
            }
        } else if (model instanceof MyChiledTasks) {
            MyChiledTasks chiledTasks = (MyChiledTasks) model;
            DaySchedule daySchedule = new DaySchedule();
            // The class type starts as 1 for students and 2 for every other role. The check below
            // forces it to 2 whenever a team join URL is present.
            daySchedule.setClassType((App.getUserRole() == MyInfoModel.eRoles.Student.getValue())?1:2);
            daySchedule.setLecutueId(chiledTasks.getLectureClassId());
            daySchedule.setSubjectId(chiledTasks.getSubjectId());
            daySchedule.setLessonContentId(chiledTasks.getLessonContentId());
            daySchedule.setLessonContentId_Enc(chiledTasks.getLessonContentId_Enc());
            daySchedule.setLectureId_Enc(chiledTasks.getLectureClassId_Enc());
            daySchedule.setSchoolId(chiledTasks.getSchoolId());
            daySchedule.setPresenterUrl(chiledTasks.getTeamJoinWebUrl());
            daySchedule.setStudentUrl(chiledTasks.getTeamJoinWebUrl());
            // The same team join URL is used as the presenter, student and recording URL of the
            // schedule.
            daySchedule.setRecordingUrl(chiledTasks.getTeamJoinWebUrl());

            daySchedule.setSelectDateTime(new DateTime());
            daySchedule.setStartDate(chiledTasks.getStartDate());
            daySchedule.setEndDate(chiledTasks.getEndDate());
            daySchedule.setLessonType(chiledTasks.getLessonType());
            daySchedule.setAllowVCR(chiledTasks.isAllowVCR());
            daySchedule.setSubjectId_Enc(chiledTasks.getSubjectId_Enc());
            if(!TextUtils.isEmpty(chiledTasks.getTeamJoinWebUrl())){
                daySchedule.setClassType(2);
            }
            // slotEnd and slotStart record whether the end and start times have already passed.
            // Both are false for dates that do not parse.
            daySchedule.setSlotEnd(isDeadlinePassed(chiledTasks.getEndDate()));
            daySchedule.setSlotStart(hasPassed(chiledTasks.getStartDate()));

            ScheduleDetailsTabsFragment.ScheduleDetailsTabsFragmentBuilder builder = ScheduleDetailsTabsFragment.builder();
            builder.withDaySchedule(daySchedule);
            builder.withFromDroos(true);
            // The selection time is passed as an explicit null Long, while the day schedule itself
            // carries the current time from setSelectDateTime.
            builder.withSelectDateTime((Long) null);

            SchoolScheduleDetailsTabsFragment fragment = builder.build();
            // The fragment is shown only when the row sits in one of these two home activities; in
            // any other context it is built and then dropped.
            if (this.getContext() instanceof HomeStudentActivity) {
                ((HomeStudentActivity) this.getContext()).showFragment(fragment, "sceduleDetailsFragment");
            }
            if (this.getContext() instanceof TeacherHomeActivity) {
                ((TeacherHomeActivity) this.getContext()).showFragment(fragment, "sceduleDetailsFragment");
            }

        } else if (model instanceof Activity) {
            // Teachers open the students' results screen for the published project, marked as an
            // activity and not an exam, instead of solving it.
            if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
                StudentsExamAssignmentActivity_.builder(getContext()).mid(((Activity) model).getPublishedProjectId())
                        .isActivity(true).isExam(false).start();
            } else {
                if(((Activity) model).getSolvingType()== Constants.AssignmentSolvingType.OutsideSystem.getValue()){
                    // For activities solved outside the system, a non-zero grade shows the done
                    // message as grade and total, each formatted to one decimal in Arabic. A grade
                    // of exactly 0 fetches the activity details instead.
                    if(((Activity) model).getUserActivityGrade()!=0) {
                        AppUtils.showActivityDoneMessage(App.getCurrentActivity(), String.format(new Locale("ar"), "%.1f", ((Activity) model).getUserActivityGrade()) + " من " + String.format(new Locale("ar"), "%.1f", ((Activity) model).getTotalGrade()));
                    }else {
                        openActivity((Activity) model);
                    }

                }else {
                    // Activities solved in the system first ask for confirmation; the listeners
                    // receive this view, so the next step runs from the confirm listener.
                    App.showDialogWithCallbacks("حل النشاط", "هل تريد بالتأكيد بدء حل النشاط ؟", new ActivitySolveConfirmListener(this), new ActivitySolveCancelListener(this), SweetAlertDialog.WARNING_TYPE);
                }

            }
        }
        // This chain restarts with plain if statements, so the Assignment, Exam, meeting and
        // question checks run even after one of the branches above has handled the model.
        if (model instanceof Assignment) {
            if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
                StudentsExamAssignmentActivity_.builder(getContext()).publishedAssignmentId(((Assignment) model).getPublishedAssignmentId())
                        .mid(((Assignment) model).getAssignmentId()).lectureClassId(((Assignment) model).getLectureClassId())
                        .assignmentType(((Assignment) model).getAssignmentType()).isExam(false).start();
            } else {

                // An assignment flagged as outside the system always shows the done message with
                // its grade, even when that grade is 0.
                if(((Assignment) model).isOutSideSystem()){
                    AppUtils.showAssignmentDoneMessage(App.getCurrentActivity(), String.format(new Locale("ar"), "%.1f", ((Assignment) model).getUserAssignmentGrade()) + " من " + String.format(new Locale("ar"), "%.1f", ((Assignment) model).getTotalGrade()));

                }else {
                    // When the flag is not set but the solving type is OutsideSystem, the grade
                    // decides: non-zero shows the done message, 0 goes to openAssignment and its
                    // canOpen checks.
                    if(((Assignment) model).getSolvingType()== Constants.AssignmentSolvingType.OutsideSystem.getValue()){
                        if(((Assignment) model).getUserAssignmentGrade()!=0) {
                            AppUtils.showAssignmentDoneMessage(App.getCurrentActivity(), String.format(new Locale("ar"), "%.1f", ((Assignment) model).getUserAssignmentGrade()) + " من " + String.format(new Locale("ar"), "%.1f", ((Assignment) model).getTotalGrade()));
                        }else {
                            openAssignment((Assignment) model);
                        }

                    }else {
                        App.showDialogWithCallbacks("حل الواجب", "هل تريد بالتأكيد بدء حل الواجب ؟", new AssignmentSolveConfirmListener(this), new AssignmentSolveCancelListener(this), SweetAlertDialog.WARNING_TYPE);
                    }

                }
            }
        }
        // The exam branch has no role check. The exam type is compared with the assignment
        // solving-type value to detect exams held outside the system.
        if (model instanceof Exam) {
            if (((Exam) model).getExamType() == Constants.AssignmentSolvingType.OutsideSystem.getValue()) {

                // Both null and 0 count as no grade and show the outside-system alert from
                // resources. Any other value shows the grade over the total.
                if (((Exam) model).getUserExamGrade()!=null && ((Exam) model).getUserExamGrade()!=0) {
                    AppUtils.showExamDoneMessage(App.getCurrentActivity(), String.format(new Locale("ar"), "%.1f", ((Exam) model).getUserExamGrade()) + " من " + String.format(new Locale("ar"), "%.1f", ((Exam) model).getTotalGrade()));
                } else {
                    AppUtils.showAlert(App.getCurrentActivity(), getContext().getString(R.string.outside_system_title), getContext().getString(R.string.outside_system_msg), SweetAlertDialog.WARNING_TYPE);

                }


            } else {
                openExam((Exam) model);
            }
        }

        if (model instanceof RegisteredMeetingsList) {
            openMeeting((RegisteredMeetingsList) model);
        }
        if (model instanceof TStudentQuestion) {
            TStudentQuestion question = (TStudentQuestion) model;
            // The question screen is opened in non-student mode. The student's encrypted id and
            // name fill the teacherId and teacherName parameters, and the question's numeric and
            // encrypted ids are both passed.
            activityTeacherQuestions_.builder(getContext()).isStudent(false).classRoomId(question.getClassRoomId_Enc()).questionId(question.getId())
                    .encryptedQuestionId(question.getId_Enc()).subjectId(question.getSubjectId_Enc()).teacherId(question.getStudentId_Enc())
                    .question(question.getQuestionTitle()).teacherName(question.getStudentName()).start();
        }

    }

    /**
     * Returns false and shows an alert when the item is outside its start–end window or when the
     * session role is Parent. The alerts cast the context to android.app.Activity, so the row must
     * be hosted directly by an activity.
     */
    private boolean canOpen(Object object) {
        if (object instanceof Assignment) {//Assignment Date Check
            ParentExamAssign pObject = (Assignment) object;
            // Start and end are parsed with parseServerDate and checked by isWithinDateRange. A
            // refusal here returns before the role check, so only one alert is shown.
            if(!com.norvaro.madrasatiApp.student.utils.AppUtils.isWithinDateRange(com.norvaro.madrasatiApp.common.AppUtils.parseServerDate(pObject.getStartTime()), com.norvaro.madrasatiApp.common.AppUtils.parseServerDate(pObject.getEndTime()))) {
                AppUtils.showAlert(((android.app.Activity)getContext()), "خطأ", "هذا الواجب غير متاح الان.", SweetAlertDialog.ERROR_TYPE);
                return false;
            }
        } else if (object instanceof Exam) {//Exam Date Check
            ParentExamAssign pObject = (Exam) object;
            if(!com.norvaro.madrasatiApp.student.utils.AppUtils.isWithinDateRange(com.norvaro.madrasatiApp.common.AppUtils.parseServerDate(pObject.getStartTime()),com.norvaro.madrasatiApp.common.AppUtils.parseServerDate(pObject.getEndTime()))) {
                AppUtils.showAlert(((android.app.Activity)getContext()), "خطأ", "هذا الامتحان غير متاح الان.", SweetAlertDialog.ERROR_TYPE);
                return false;
            }
        }

        SessionPrefs prefs = new SessionPrefs(getContext());
        // The role comes from SessionPrefs as a string compared without case, whereas openItem
        // uses the numeric role from App.
        if (prefs.getRoleType().equalsIgnoreCase(Roles.Parent.getValue())) {
            if (object instanceof Assignment)
                AppUtils.showAlert(((android.app.Activity)getContext()), "خطأ", "لا يمكن حل الواجب من خلال ولي الامر.", SweetAlertDialog.ERROR_TYPE);
            else if (object instanceof Exam)
                AppUtils.showAlert(((android.app.Activity)getContext()), "خطأ", "لا يمكن حل الامتحان من خلال ولي الامر.", SweetAlertDialog.ERROR_TYPE);
            // A parent is refused for any object that reaches this point; an alert is shown only
            // for assignments and exams.
            return false;
        }

        return true;
    }

    @Override
    public void setFlag(boolean flag) {
        // true hides the content while keeping its space and gives the bottom bar a d20 bottom
        // margin. false restores both, so a reused row never keeps the margin.
        if(flag){
            contentLayout.setVisibility(INVISIBLE);
            ((MarginLayoutParams)bottomBarLayout.getLayoutParams()).bottomMargin = (int)getContext().getResources().getDimension(R.dimen.d20);
        }else{
            contentLayout.setVisibility(VISIBLE);
            ((MarginLayoutParams)bottomBarLayout.getLayoutParams()).bottomMargin = 0;
        }

    }

    /**
     * Same rule as hasPassed: true only when the date parses and now is strictly after it.
     * Meetings and child tasks use it for their end dates.
     */
    private boolean isDeadlinePassed(String date) {
        Date now = new Date();
        Date serverDate = DateFormatter.parse(date, "yyyy-MM-dd'T'HH:mm:ss");
        if (serverDate != null && now.after(serverDate))
            return true;
        else
            return false;
    }

    /**
     * Each ViewBinder setter passes this view and its argument to the matching ViewBinders method
     * and keeps no reference in the row itself.
     */
    @Override
    public void setAdapter(BindingAdapter adapter) {
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setItemListener(BaseFragment listener) {
        ViewBinders.bindItemListener(this, listener);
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
}
