/*
 * List row view that shows one scheduled activity and reacts to taps. bindItem fills the title,
 * lecture path, Hijri start and end times and footer label from the bound Activity.
 * setItemListener copies the lecture class id and the lesson-started flag from the owning
 * ScheduleProjectsFragment. The tap handlers read that stored state. A body tap goes through
 * openActivityContent, which picks between a grade message, a solved dialog, a not-started alert,
 * a details request, an external viewer, an image screen, or a PDF or web fragment. A footer tap
 * opens student answers for staff and the teacher's feedback for others.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.DateFormatter;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.LessonTabsActivity;
import com.norvaro.madrasatiApp.student.enrichments.fragments.URLFragment;
import com.norvaro.madrasatiApp.student.exam_assignment.assignment.AssignmentViewResultActivity_;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Activity;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers.StudentsExamAssignmentActivity_;
import com.norvaro.madrasatiApp.teacher.homeTeacher.TeacherHomeActivity;
import com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherSubjects.viewControllers.TeacherSubjectsActivity;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;
import app.ui.pdf.PdfFromUrlFragment;

import java.util.Locale;

import me.grantland.widget.AutofitTextView;

/**
 * This class never assigns its view fields. ScheduleProjectListRowNew_ fills them once inflation
 * finishes, and bindItem uses them without null checks.
 */
public class ScheduleProjectListRow extends LinearLayout implements ViewBinder<Object> {

    public ScheduleProjectListRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initHelper();
    }
    Context context;
    Activity activity;
    protected AutofitTextView fromDateView, toDateView, titleView, teacherNameView, pathView;
    protected TextView typeView;
    protected ImageView typeImageView;
    SessionPrefs dataHelper;
    LinearLayout footerLayout;
    TextView totalDoneStudentsView, resolvedCountView, footerTextView;
    /**
     * Lecture class id copied from the owning fragment. It stays 0 until setItemListener receives
     * a ScheduleProjectsFragment.
     */
    long contextId;

    public ScheduleProjectListRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initHelper();
    }

    private void initHelper() {
        dataHelper = new SessionPrefs(context);
    }


    /**
     * Gates content viewing in openActivityContent. It defaults to false, so a row never given a
     * ScheduleProjectsFragment shows the not-started alert for every activity that reaches that
     * check.
     */
    public boolean lessonStarted = false;
    private void loadActivityDetails() {

        // Progress is shown here and hidden by ActivityDetailsCallback on both its success and
        // error paths.
        App.getCurrentActivity().showProgress();
        ApiRepository.getInstance().fetchActivityDetails(new ActivityDetailsCallback(this), activity);

    }

    private void showSolvedDialog() {
        // Grades are formatted with one decimal in the Arabic locale, so a grade of 7.5 out of 10
        // becomes 7.5 and 10.0 in that locale's digits and separator.
        String mgs = "الدرجة المرصودة : "
                + String.format(new Locale("ar"), "%.1f", activity.getUserActivityGrade()) + " من "
                + String.format(new Locale("ar"), "%.1f", activity.getTotalGrade())
                + "\n هل تريد تصفح النشاط ؟";

        // Confirming opens the stored written answer through ViewResultClickListener. No listener
        // is attached to cancel.
        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("تم حل النشاط من قبل ")
                .setConfirmText("موافق")
                .setContentText(mgs)
                .showCancelButton(true)
                .setCancelText("إلغاء")
                .setConfirmClickListener(new ViewResultClickListener(this))
                .show();
    }

    private void openActivityContent() {
        // An activity solved outside the system with a nonzero grade only shows its grade. A grade
        // of exactly 0 falls through to the normal opening path.
        if (activity.getSolvingType() == Constants.AssignmentSolvingType.OutsideSystem.getValue() && activity.getUserActivityGrade() != 0d) {
            String result = String.format(new Locale("ar"), "%.1f", activity.getUserActivityGrade())
                    + " من "
                    + String.format(new Locale("ar"), "%.1f", activity.getTotalGrade());
            AppUtils.showActivityDoneMessage(App.getCurrentActivity(), result);
            return;
        }

        // A written-answer activity that already has answer text offers the stored answer instead
        // of opening the content again.
        if (activity.getSolvingType() == Constants.AssignmentSolvingType.ByWriting.getValue() && !TextUtils.isEmpty(activity.getAnswerText())) {
            showSolvedDialog();
            return;
        }
        Fragment frag;

        // The start time in the alert is read back from the bound view. It therefore matches what
        // bindItem displayed, including the placeholder text.
        String urlName = "<br> <b><font color=\"#039d8f\"> " + fromDateView.getText() + " </font></b>";
        if (!lessonStarted) {
            AppUtils.showAlert(App.getCurrentActivity(),
                    "خطأ",
                    "لا يمكن استعراض النشاط إلا بعد بدء الحصة." +
                            "<br> " +
                            "وقت بداية النشاط" +
                            urlName
                    ,
                    SweetAlertDialog.ERROR_TYPE);

            return;
        }

        // When no file URL resolves, the details are requested from the server and handled by
        // ActivityDetailsCallback.
        String fileURL = com.norvaro.madrasatiApp.student.utils.AppUtils.toAbsoluteUrl(activity.getFilePath());

        if (TextUtils.isEmpty(fileURL)) {
            loadActivityDetails();
            return;
        }

        // Archives are handed to an external viewer
        if (fileURL.toLowerCase().contains(".zip") || fileURL.toLowerCase().contains(".rar")) {
            // startActivity throws when no app can handle the URI, and the catch turns that into a
            // message.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fileURL));
                getContext().startActivity(intent);
            } catch (Exception e) {
                App.showMessageWithType("لا يوجد تطبيق لفتح هذا الملف.", SweetAlertDialog.NORMAL_TYPE);
            }
            return;
        }

        // Types are matched as substrings of the lower-cased URL, so ".../photo.PNG?x=1" counts as
        // an image. Archives are checked first, so a path containing both ".zip" and ".png" goes
        // to the external viewer.
        String fileUrl = fileURL.toLowerCase();
        if (fileUrl.contains(".jpg") || fileUrl.contains(".jpeg") || fileUrl.contains(".png")) {
            AssignmentViewResultActivity_.intentBuilder(getContext())
                    .isActivity(false)
                    .isImage(true)
                    .grade(activity.getTotalGrad())
                    .data(fileURL)
                    .start();
            return;
        }
        // PDFs get a PDF fragment. Every other URL goes into a web fragment under the "Url"
        // argument key.
        if (com.norvaro.madrasatiApp.student.utils.AppUtils.isPdfUrl(fileURL)) {
            PdfFromUrlFragment.PdfFragmentBuilder builder = PdfFromUrlFragment.builder();
            builder.withPdfUrl(fileURL);
            frag = builder.build();
        } else {
            Bundle args = new Bundle();
            args.putString("Url", fileURL);
            frag = new URLFragment();
            frag.setArguments(args);
        }
        // Only these three host activities show the fragment; in any other host the fragment is
        // built but not displayed.
        if (context instanceof HomeStudentActivity) {
            ((HomeStudentActivity) context).showFragment(frag, "URLFragment");
        } else if (context instanceof TeacherHomeActivity) {
            ((TeacherHomeActivity) context).showFragment(frag, "URLFragment");
        } else if (context instanceof TeacherSubjectsActivity) {
            ((TeacherSubjectsActivity) context).showFragment(frag, "URLFragment");
        }
    }

    @Override
    public void bindItem(Object object, int index) {
        // A non-Activity object keeps the previously bound activity. If none was ever bound, the
        // method returns before touching any view.
        if (object instanceof Activity) {
            activity = (Activity) object;
        }
        if (activity == null)
            return;
        // The footer is made visible first and hidden again at the end only inside
        // LessonTabsActivity.
        footerLayout.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(activity.getName())) {
            // Names and lecture paths are rendered as HTML. Empty values clear the view so a
            // reused row shows no stale text.
            titleView.setText(Html.fromHtml(activity.getName()));
        } else {
            titleView.setText("");
        }

        if (!TextUtils.isEmpty(activity.getLecturePath())) {
            pathView.setText(Html.fromHtml(activity.getLecturePath()));
        } else {
            pathView.setText("");
        }

        // Start and end times use the same 12-hour pattern with the Arabic locale and Hijri
        // calendar; a null or empty value shows a fixed placeholder.
        if (activity.getStartTime() != null && !activity.getStartTime().isEmpty()) {
            DateFormatter formatter = DateFormatter.getInstance();
            formatter.setPattern("yyyy-MM-dd hh:mm a");
            formatter.setLocale(new Locale("ar"));
            formatter.setHijri(true);
            this.fromDateView.setText(formatter.format(activity.getStartTime()));
        } else
            this.fromDateView.setText("غير متوفر");

        if (activity.getEndTime() != null && !activity.getEndTime().isEmpty()) {
            DateFormatter formatter = DateFormatter.getInstance();
            formatter.setPattern("yyyy-MM-dd hh:mm a");
            formatter.setLocale(new Locale("ar"));
            formatter.setHijri(true);
            this.toDateView.setText(formatter.format(activity.getEndTime()));
        } else
            this.toDateView.setText("غير متوفر");
        // The label follows the role split in openFeedbackOrResult: students and parents get one
        // text, every other role the other.
        if (App.getUserRole() == MyInfoModel.eRoles.Student.getValue() || App.getUserRole() == MyInfoModel.eRoles.Parent.getValue())
            footerTextView.setText("التغذية الراجعة");
        else
            footerTextView.setText("إجابات الطلاب");


        if (getContext() instanceof LessonTabsActivity)
            footerLayout.setVisibility(GONE);
    }

    ScheduleProjectsFragment projectsFragment;

    @Override
    public void setItemListener(BaseFragment fragment) {
        // Any other fragment type is ignored, leaving contextId and lessonStarted unchanged.
        if (fragment instanceof ScheduleProjectsFragment) {
            projectsFragment = (ScheduleProjectsFragment) fragment;
            contextId = projectsFragment.lectureClassId;
            lessonStarted = projectsFragment.slotStart;
        }
    }

    protected void onRowClick() {
        openActivityContent();
    }

    public void openFeedbackOrResult() {
        // Does nothing until an activity is bound, and never acts inside LessonTabsActivity, where
        // bindItem hides the footer.
        if (activity == null)
            return;
        if (getContext() instanceof LessonTabsActivity)
            return;

        // Principals and teachers open the student answers list (the screen always shows the
        // answers), the project as the lecture class's published item. The int cast truncates project
        // ids outside int range.
        if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue() || App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
            StudentsExamAssignmentActivity_
                    .builder(getContext())
                    .mid(activity.getProjectId())
                    .publishedAssignmentId((int) activity.getProjectId())
                    .lectureClassId(contextId)
                    .isExam(false)
                    .isForLectureClass(true)
                    .start();
            return;
        }

        // Other roles see the teacher's feedback in a titled message; null or empty feedback shows
        // a fixed notice instead.
        if (activity.getFeedback() != null && !activity.getFeedback().equals("")) {
            String title = "التغذية الراجعة";
            App.showTitledMessage(title, activity.getFeedback(), SweetAlertDialog.NORMAL_TYPE);
        } else {
            App.showMessageWithType("لا يوجد تغذية راجعة من المعلم.", SweetAlertDialog.NORMAL_TYPE);
        }
    }

    @Override
    public void setAdapter(BindingAdapter adapter) {
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout selectionListener) {
        ViewBinders.bindSelectionListener(this, selectionListener);
    }

    @Override
    public void setActionListener(PositionCallback callback) {
        ViewBinders.bindActionListener(this, callback);
    }

    @Override
    public void setCallback(HelperCallback callback) {
        ViewBinders.bindCallback(this, callback);
    }

    @Override
    public void setFlag(boolean flag) {
        ViewBinders.bindFlag(this, flag);
    }
}
