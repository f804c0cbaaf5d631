/*
 * Shows one timetable slot of a school day as a list row and routes the user from it to the
 * lesson's related screens. bindViews fills the labels and colours from a DaySchedule and keeps it
 * in a field, which the row click, the options button and the teacher-note request later read. The
 * row click opens the lesson content. The options button builds a role-dependent action sheet
 * whose choices open exams, assignments, projects, absent students or a lesson URL, or fetch the
 * teacher's note over Retrofit and show it in a dialog.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.baoyz.actionsheet.ActionSheet;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Common;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.api.CallbackRetrofit2;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.base.Utils;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.SchoolSchedule.AttendStudents.viewControllers.AttendStudentsScheduleListActivity_;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleActivities.models.ScheduleActivityBaseModel;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleActivities.viewControllers.ScheduleActivitysListActivity_;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.viewcontrollers.teacher.AssignmentActivity_;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.viewcontrollers.teacher.ExamActivity_;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.viewControllers.ScheduleContentListActivity_;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleProjects.viewControllers.ScheduleProjectsListActivity_;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DaySchedule;
import com.norvaro.madrasatiApp.student.recyclerview.ViewBinder;
import com.norvaro.madrasatiApp.teacher.mystudents.controller.MyStudentInterface;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EView;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Response;

@EView
public class DayScheduleListRow extends LinearLayout implements ViewBinder<Object>, View.OnClickListener {
    @ViewById(R.id.lecture_layout)
    protected LinearLayout lectureLayout;
    @ViewById(R.id.subjectName)
    protected TextView subjectName;
    @ViewById(R.id.title)
    protected TextView title;
    @ViewById(R.id.classType)
    protected TextView classType;
    @ViewById(R.id.teacherName)
    protected TextView teacherName;
    @ViewById(R.id.slotName)
    protected TextView slotName;
    @ViewById(R.id.startTime)
    protected TextView startTime;
    @ViewById(R.id.endTime)
    protected TextView endTime;
    @ViewById(R.id.divider)
    protected View divider;
    @ViewById(R.id.btn_option)
    protected ImageView btn_option;
    @ViewById(R.id.teachericon)
    protected ImageView teachericon;

    /**
     * Set by bindViews and read by every click path; it stays null until the first bind.
     */
    DaySchedule daySchedule;
    ProgressDialog pDialog;
    private ProgressDialog pd;
    Context context;
    public DayScheduleListRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Init();
    }

    @SystemService
    LayoutInflater mLayoutInflater;


    public DayScheduleListRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        Init();
    }

    /**
     * Only the click listener is set here because the child views are not yet injected at
     * construction time.
     */
    private void Init() {
        setOnClickListener(this);
    }

    /**
     * The item must be a DaySchedule or the cast throws; a null item leaves the previous views
     * untouched.
     */
    @Override
    public void bindViews(Object item, int position) {
        daySchedule = (DaySchedule) item;
        if (daySchedule == null)
            return;

        subjectName.setText(daySchedule.getSubjectName());
        title.setText(daySchedule.getTitle());
        // Cleared first so that a classType outside 0 to 3 shows no label instead of a value left
        // from an earlier bind.
        classType.setText("");
        // For classType 0 the label depends on the two ids: both nonzero gives an empty label,
        // exactly one nonzero gives the not-prepared label, and both zero gives the no-lesson
        // label. Types 1, 2 and 3 each get their own label with the done colour, and only the
        // classType 0 branches with at least one zero id set a white background.
        if (daySchedule.getClassType() == 0 && daySchedule.getLessonContentId() != 0 && daySchedule.getLecutueId() != 0) {
            classType.setText("");
        } else if (daySchedule.getClassType() == 0 && (daySchedule.getLessonContentId() != 0 || daySchedule.getLecutueId() != 0)) {
            classType.setText("لم يتم اعداد الدرس");
            lectureLayout.setBackgroundColor(getResources().getColor(R.color.white));
        } else if (daySchedule.getClassType() == 0) {
            classType.setText("لا يوجد درس");
            lectureLayout.setBackgroundColor(getResources().getColor(R.color.white));
        } else if (daySchedule.getClassType() == 1) {
            classType.setText("درس غير افتراضي");
            lectureLayout.setBackgroundColor(getResources().getColor(R.color.color_lecture_done));
        } else if (daySchedule.getClassType() == 2) {
            classType.setText("درس افتراضي بحضور الطلاب");
            lectureLayout.setBackgroundColor(getResources().getColor(R.color.color_lecture_done));
        } else if (daySchedule.getClassType() == 3) {
            classType.setText("درس افتراضي بدون حضور الطلاب");
            lectureLayout.setBackgroundColor(getResources().getColor(R.color.color_lecture_done));
        }

        teacherName.setText(daySchedule.getTeacherName());
        slotName.setText(daySchedule.getSlotName());
        startTime.setText(daySchedule.getStartTime());
        endTime.setText(daySchedule.getEndTime());

        // Attendance status 2 selects the colorbar3 divider and any other value selects colorbar5.
        if (daySchedule.getAttendSttatus() == 2) {
            divider.setBackgroundColor(getResources().getColor(R.color.colorbar3));
        } else {
            divider.setBackgroundColor(getResources().getColor(R.color.colorbar5));
        }

        // Visibility is reset on every bind so that a reused row hidden for a subject-less slot
        // shows these views again.
        teachericon.setVisibility(View.VISIBLE);
        teacherName.setVisibility(View.VISIBLE);
        // Teachers see the classroom icon and name, which overwrite the teacher name set above;
        // every other role sees the teacher icon and name.
        if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
            teachericon.setImageResource(R.drawable.ic_classroom_name_icon);
            teacherName.setText(daySchedule.getClassRoomName());

        } else {
            teachericon.setImageResource(R.drawable.ic_teacher_name_icon);
            teacherName.setText(daySchedule.getTeacherName());

        }
        btn_option.setVisibility(View.VISIBLE);

        // A subject id of 0 marks a slot without a subject, so the label, teacher line and options
        // button are hidden; onClick ignores such rows as well.
        if (daySchedule.getSubjectId() == 0){
            classType.setText("");
            teachericon.setVisibility(View.GONE);
            teacherName.setVisibility(View.GONE);
            btn_option.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View view) {
        if (daySchedule == null)
            return;

        if(daySchedule.getSubjectId() == 0) {

            return;
        }


        // A content id of 0 means no content has been prepared, so a message is shown instead of
        // opening the content list, which receives the value from getLessonContentId_Enc.
        if (daySchedule.getLessonContentId() == 0) {
            App.showMessage("لم يتم إعداد الدرس من قبل المعلم");
            return;
        } else {
            ScheduleContentListActivity_.intentBuilder(getContext()).lessonId(daySchedule.getLessonContentId_Enc()).start();
        }
    }

    /**
     * Assumes bindViews has already run, since daySchedule is read without a null check.
     */
    @Click(R.id.btn_option)
    protected void btn_option() {
        if (daySchedule.getLecutueId() == 0) {
            App.showMessage("لم يتم اعداد الدرس بعد من المعلم");
            return;
        }
        // The list holds the titles and IDs holds the action code at the same index; the sheet
        // reports the tapped index and IDs maps it back to an action.
        List<String> list = new ArrayList();
        list.add("الإثراءات");
        list.add("الاختبارات");
        list.add("الواجبات");
        list.add("الأنشطة المدرسية");
        list.add("تعليمات المعلم");
        List<Integer> IDs = new ArrayList();
        IDs.add(0);
        IDs.add(1);
        IDs.add(2);
        IDs.add(3);
        IDs.add(4);
        // Principals and teachers get the absent-students entry only once the slot has ended and
        // the class type is 2.
        if ((App.getUserRole() == MyInfoModel.eRoles.Principal.getValue() || App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue())) {
            if (daySchedule.isSlotEnd() && daySchedule.getClassType() == 2) {
                list.add("الطلاب الغائبين");
                IDs.add(5);
            }
        }

        // For class types 2 and 3 teachers get the presenter entry (ID 6) and students, principals
        // and parents get the attend entry (ID 7); a principal in an ended type 2 slot therefore
        // gets both 5 and 7. For example, a student in a type 3 slot sees six entries, where index
        // 5 maps to ID 7.
        if ((daySchedule.getClassType() == 2 || daySchedule.getClassType() == 3)) {
            if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
                list.add("تقديم الدرس الإفتراضي");
                IDs.add(6);
            } else if ((App.getUserRole() == MyInfoModel.eRoles.Student.getValue()
                    || App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()
                    || App.getUserRole() == MyInfoModel.eRoles.Parent.getValue())) {
                list.add(daySchedule.getClassType() == 3 ? "حضور الدرس الإفتراضي" : "رابط حضور الدرس المباشر");
                IDs.add(7);
            }
        }
        String[] items = list.toArray(new String[list.size()]);
        // The theme is changed on the context before the sheet is built so that it takes
        // ActionSheetStyle; the cast below needs the row's context to be a BaseActivity.
        getContext().setTheme(R.style.ActionSheetStyle);
        ActionSheet.createBuilder(getContext(), ((BaseActivity) getContext()).getSupportFragmentManager())
                .setCancelButtonTitle("إلغاء")
                .setOtherButtonTitles(items)
                .setCancelableOnTouchOutside(false).setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {

                // The sheet is dismissed before any screen is opened or any request starts.
                actionSheet.dismiss();


                if (IDs.get(index) == 0) {
                    ScheduleActivitysListActivity_.intent(getContext()).lectureId(daySchedule.getLecutueId()).start();
                } else if (IDs.get(index) == 1) {
                    // Principals and teachers open the exam screen with student id -1; other roles
                    // pass the logged-in user's id from UserData.
                    if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue() || App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {

                        ExamActivity_.builderFor(context)
                                .setSlotStart(daySchedule.isSlotStart())
                                .setLectureClassId(daySchedule.getLecutueId())
                                .setStudentId(-1)
                                .start();


                    } else {
                        ExamActivity_.builderFor(context)
                                .setSlotStart(daySchedule.isSlotStart())
                                .setLectureClassId(daySchedule.getLecutueId())
                                .setStudentId(new UserData(context).getUserId())
                                .start();
                    }

                } else if (IDs.get(index) == 2) {
                    // Same role split as exams: -1 for principals and teachers, the current user's
                    // id for everyone else.
                    if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue() || App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {

                        AssignmentActivity_.builderFor(context)
                                .setSlotStart(daySchedule.isSlotStart())
                                .setLectureClassId(daySchedule.getLecutueId())
                                .setStudentId(-1)
                                .start();


                    } else {
                        AssignmentActivity_.builderFor(context)
                                .setSlotStart(daySchedule.isSlotStart())
                                .setLectureClassId(daySchedule.getLecutueId())
                                .setStudentId(new UserData(context).getUserId())
                                .start();
                    }

                } else if (IDs.get(index) == 3) {
                    ScheduleProjectsListActivity_.intentBuilder(context).withLectureId(daySchedule.getLecutueId()).start();

                } else if (IDs.get(index) == 4) {
                    GetTeacherNote();
                } else if (IDs.get(index) == 5) {
                    // The date is built as two-digit day, two-digit month and the year joined by
                    // dashes, for example day 5 and month 3 give "05-03-" followed by the year;
                    // with no selected date an empty string is passed.
                    String attendDate = "";
                    if (daySchedule.getSelectDateTime() != null)
                        attendDate = GeIntString(daySchedule.getSelectDateTime().getDayOfMonth()) + "-" + GeIntString(daySchedule.getSelectDateTime().getMonthOfYear()) + "-" + daySchedule.getSelectDateTime().getYear();
                    AttendStudentsScheduleListActivity_.intentBuilder(context).setDaySchedule(daySchedule)
                            .setAttendDate(attendDate)
                            .start();
                } else if (IDs.get(index) == 6) {
                    OpenWebViewWithURL(daySchedule.getPresenterUrl());
                } else if (IDs.get(index) == 7) {
                    // Type 3 classes use the student URL; otherwise, which here means type 2, the
                    // recording URL is opened.
                    String url = daySchedule.getClassType() == 3 ? daySchedule.getStudentUrl() : daySchedule.getRecordingUrl();
                    OpenWebViewWithURL(url);
                }
            }
        }).show();
    }


    /**
     * Pads values up to 9 with a leading zero: 7 becomes "07" and 12 stays "12".
     */
    protected String GeIntString(int data) {
        if (data <= 9) {
            return "0" + data;
        }
        return "" + data;
    }

    /**
     * Opens the URL with an ACTION_VIEW intent; an empty or null URL shows a message, and any
     * exception from starting the activity, such as no app able to handle it, shows an error
     * message instead of crashing.
     */
    private void OpenWebViewWithURL(String url) {
        if (TextUtils.isEmpty(url)) {
            App.showMessage("لا يوجد رابط لعرضه");
            return;
        }


        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            getContext().startActivity(intent);
        } catch (Exception e) {
            App.showMessage("لا يمكن عرض الرابط الحالي");
        }
    }

    /**
     * Held in a field so the asynchronous callbacks can hide the same dialog they were started
     * with.
     */
    com.norvaro.madrasatiApp.common.custom.dialog.ProgressDialog progressDialog;

    /**
     * Shows a progress dialog, then asynchronously requests the teacher's note for the value from
     * getLectureId_Enc; each outcome of the response and the failure callback hides the dialog.
     */
    private void GetTeacherNote() {
        progressDialog = com.norvaro.madrasatiApp.common.custom.dialog.ProgressDialog.getInstance(getContext());
        Utils.ShowProgressDialog(progressDialog, getContext());
        MyStudentInterface service = RetrofitHelper.getRetrofit().create(MyStudentInterface.class);
        final Call<ScheduleActivityBaseModel> call = service.GetTeacherNote(daySchedule.getLectureId_Enc());
        call.enqueue(new CallbackRetrofit2<ScheduleActivityBaseModel>() {
            @Override
            public void onResponse(Call<ScheduleActivityBaseModel> call, Response<ScheduleActivityBaseModel> response) {
                super.onResponse(call, response);
                Utils.HideProgressDialog(progressDialog, getContext());
                // A missing body or status is treated the same as having no note.
                if (response.body() == null || response.body().getStatus() == null) {
                    App.showMessage("لا يوجد تعليمات من المعلم ");
                    return;
                }

                // On an unsuccessful status the server message is shown if present, otherwise a
                // generic error.
                if (!response.body().getStatus().isSuccess()) {
                    if (!TextUtils.isEmpty(response.body().getStatus().getMessage()))
                        App.showMessage(response.body().getStatus().getMessage());
                    else App.showMessage("حدث خطأ");
                    return;
                }

                ScheduleActivityBaseModel model = response.body();
                if (model.getStatus().isSuccess()) {
                    // An empty note gets a message; otherwise the note is shown in an OK dialog on
                    // the current activity rather than on the row's context.
                    if (TextUtils.isEmpty(model.getTeacherNote())) {
                        App.showMessage("لا يوجد تعليمات من المعلم ");
                        return;
                    }
                    Common.showOkDialog(App.getCurrentActivity(), "تعليمات المعلم", model.getTeacherNote(), SweetAlertDialog.NORMAL_TYPE);

                } else {

                    if (!TextUtils.isEmpty(model.getStatus().getMessage()))
                        App.showMessage(model.getStatus().getMessage());
                    else App.showMessage("حدث خطأ");
                }
            }


            @Override
            public void onFailure(Call<ScheduleActivityBaseModel> call, Throwable t) {
                // A network or conversion failure logs the cause, shows a generic error and hides
                // the progress dialog.
                super.onFailure(call, t);
                Log.d("TAG", "onFailure : " + t.getMessage());
                App.showMessage("حدث خطأ");
                Utils.HideProgressDialog(progressDialog, getContext());
            }
        });


    }

}
