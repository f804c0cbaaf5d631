/*
 * A list row that shows one DaySchedule entry and reacts to taps on it. The list adapter calls
 * bindItem, which fills in the times, subject, title, teacher or classroom name, status text and
 * colours. A tap opens the schedule content screen for the bound lesson. showActions builds a
 * role-dependent action sheet and passes the chosen action ids to OptionsClickListener.
 * loadLectureData shows a loading dialog and requests the teacher note, which TeacherNoteCallback
 * handles. Every handler reads the daySchedule field that bindItem sets, so bindItem must run
 * before any of them.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.viewControllers.ScheduleContentListActivity_;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DaySchedule;
import com.norvaro.madrasatiApp.teacher.mystudents.controller.MyStudentInterface;
import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

import java.util.ArrayList;
import java.util.List;

public class DayScheduleListRowBase extends LinearLayout implements ViewBinder<Object>, View.OnClickListener {
    LayoutInflater inflater;
    protected View statusBar;
    protected ImageView attendIcon;
    protected ImageView roleIcon;
    protected TextView startTime;
    protected TextView endTime;
    protected TextView statusText;
    protected TextView title;
    protected TextView subjectName;
    protected TextView teacherName;
    protected TextView slotName;
    Context context;
    /**
     * Holds the item from the most recent bindItem call. It is null until the first bind, and
     * again after a null item is bound. onClick checks it for null, but showActions and
     * loadLectureData read it without a check.
     */
    DaySchedule daySchedule;
    protected LinearLayout container;
    /**
     * Holds the loading dialog from the last loadLectureData call. Each call replaces it with a
     * new dialog.
     */
    LoadingDialog dataHelper;

    /**
     * Both constructors call init, so the row gets its click listener whichever constructor layout
     * inflation uses.
     */
    public DayScheduleListRowBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public DayScheduleListRowBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        setOnClickListener(this);
    }

    /**
     * Zero-pads a number to two digits, for example 5 gives "05" and 12 gives "12". Any value up
     * to 9 is prefixed, so -3 gives "0-3".
     */
    protected String padTwoDigits(int i) {
        if (i <= 9)
            return "0" + i;
        return "" + i;
    }

    @Override
    public void onClick(View view) {
        if (daySchedule == null)
            return;

        // Rows with subjectId 0 ignore taps. bindItem hides their details too.
        if (daySchedule.getSubjectId() == 0)
            return;
        // A lesson with no content id shows a message instead of navigating, because there is no
        // lesson to open.
        if (daySchedule.getLessonContentId() == 0) {
            App.showMessage("لم يتم إعداد الدرس من قبل المعلم");
            return;
        }
        // Passes the encoded lesson and lecture ids to the content screen rather than the numeric
        // ones.
        ScheduleContentListActivity_.intentBuilder(getContext())
                .lessonId(daySchedule.getLessonContentId_Enc())
                .lectureId(daySchedule.getLectureId_Enc())
                .start();
    }

    // Lets classes outside this one open a link through the private helper.
    static void openLinkOf(DayScheduleListRowBase row, String link) {
        row.openLink(link);
    }

    /**
     * The request is asynchronous through enqueue. TeacherNoteCallback receives this row so it can
     * act on it when the response arrives. daySchedule must already be bound, or reading the
     * lecture id throws.
     */
    final void loadLectureData() {
        dataHelper = LoadingDialog.create(getContext());
        AppUtils.showLoadingDialog(dataHelper, getContext());
        ApiClient.getSecondaryClient().create(MyStudentInterface.class)
                .GetTeacherNote(daySchedule.getLectureId_Enc())
                .enqueue(new TeacherNoteCallback(this));

    }

    @Override
    public void bindItem(Object item, int position) {
        // An item that is not a DaySchedule throws ClassCastException. A null item returns before
        // any view changes, so the row keeps the previous item's text.
        daySchedule = (DaySchedule) item;
        if (daySchedule == null)
            return;
        subjectName.setText(daySchedule.getSubjectName());
        title.setText(daySchedule.getTitle());
        statusText.setText("");
        // Rows are reused, so the background is reset to white before the class type picks a
        // colour.
        container.setBackgroundColor(getResources().getColor(R.color.white));
        // For class type 0, the status depends on the two ids. With both non-zero the status is
        // blank. With only one non-zero, for example lesson content 7 and lecture 0, the second
        // branch runs. With both zero the third branch runs. Class types other than 0 to 3 keep a
        // white background and empty text.
        if (daySchedule.getClassType() == 0 && daySchedule.getLessonContentId() != 0 && daySchedule.getLecutueId() != 0) {
            statusText.setText("");
        } else if (daySchedule.getClassType() == 0 && (daySchedule.getLessonContentId() != 0 || daySchedule.getLecutueId() != 0)) {
            statusText.setText("لم يتم اعداد الدرس");
            container.setBackgroundColor(getResources().getColor(R.color.white));
        } else if (daySchedule.getClassType() == 0) {
            statusText.setText("لا يوجد درس");
            container.setBackgroundColor(getResources().getColor(R.color.white));
        } else if (daySchedule.getClassType() == 1) {
            statusText.setText("درس غير افتراضي");
            container.setBackgroundColor(getResources().getColor(R.color.color_lecture_done));
        } else if (daySchedule.getClassType() == 2) {
            statusText.setText("درس افتراضي بحضور الطلاب");
            container.setBackgroundColor(getResources().getColor(R.color.color_lecture_done));
        } else if (daySchedule.getClassType() == 3) {
            statusText.setText("درس افتراضي بدون حضور الطلاب");
            container.setBackgroundColor(getResources().getColor(R.color.color_lecture_done));
        }
        teacherName.setText(daySchedule.getTeacherName());
        slotName.setText(daySchedule.getSlotName());
        startTime.setText(daySchedule.getStartTime());
        endTime.setText(daySchedule.getEndTime());
        // Only attend status 2 gets colorbar3. Every other value gets colorbar5.
        if (daySchedule.getAttendSttatus() == 2)
            statusBar.setBackgroundColor(getResources().getColor(R.color.colorbar3));
        else
            statusBar.setBackgroundColor(getResources().getColor(R.color.colorbar5));


        // These views may have been hidden for a previous item with subjectId 0, so they are made
        // visible again before the role check.
        roleIcon.setVisibility(VISIBLE);
        teacherName.setVisibility(VISIBLE);
        // A teacher sees the classroom name in teacherName, which overwrites the teacher name set
        // above.
        if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
            roleIcon.setImageResource(R.drawable.ic_classroom_name_icon);
            teacherName.setText(daySchedule.getClassRoomName());
        } else {
            roleIcon.setImageResource(R.drawable.ic_teacher_name_icon);
            teacherName.setText(daySchedule.getTeacherName());
        }
        attendIcon.setVisibility(VISIBLE);

        // This runs last, so it overrides the status text and icons chosen earlier for rows
        // without a subject.
        if (daySchedule.getSubjectId() == 0) {
            statusText.setText("");
            roleIcon.setVisibility(GONE);
            teacherName.setVisibility(GONE);
            attendIcon.setVisibility(GONE);
        }
    }

    protected void showActions() {
        // Returns before building the sheet when the lecture id is 0.
        if (daySchedule.getLecutueId() == 0) {
            App.showMessage("لم يتم اعداد الدرس بعد من المعلم");
            return;
        }

        List<String> actionsList = new ArrayList<>();
        actionsList.add("الإثراءات");
        actionsList.add("الاختبارات");
        actionsList.add("الواجبات");
        actionsList.add("الأنشطة المدرسية");
        actionsList.add("تعليمات المعلم");

        // Each id sits at the same index as its label, so OptionsClickListener can turn a tapped
        // index into an action id. For example, a teacher with class type 2 and an ended slot gets
        // ids 0 to 5 and then 6, which makes seven buttons.
        List<Integer> actionsListIds = new ArrayList<>();
        actionsListIds.add(0);
        actionsListIds.add(1);
        actionsListIds.add(2);
        actionsListIds.add(3);
        actionsListIds.add(4);

        // The attendance action (id 5) is offered only to a principal or teacher, only after the
        // slot has ended, and only for class type 2.
        if ((App.getUserRole() == MyInfoModel.eRoles.Principal.getValue() ||
                App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) && daySchedule.isSlotEnd() && daySchedule.getClassType() == 2) {
            actionsList.add("الحضور والإنصراف");
            actionsListIds.add(5);
        }
        // For virtual class types 2 and 3, teachers get the presenting action (id 6). Students,
        // principals and parents get the joining action (id 7), whose label depends on the type. A
        // principal can therefore get both id 5 and id 7.
        if (daySchedule.getClassType() == 2 || daySchedule.getClassType() == 3) {
            if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
                actionsList.add("تقديم الدرس الإفتراضي");
                actionsListIds.add(6);
            } else if (App.getUserRole() == MyInfoModel.eRoles.Student.getValue()
                    || App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()
                    || App.getUserRole() == MyInfoModel.eRoles.Parent.getValue()) {
                actionsList.add(daySchedule.getClassType() == 3 ? "حضور الدرس الإفتراضي" : "رابط حضور الدرس المباشر");
                actionsListIds.add(7);
            }
        }


        String[] actions = actionsList.toArray(new String[actionsList.size()]);

        // The theme is applied to the context before the sheet is built. The cast below requires
        // the row's context to be a BaseActivity, or it throws ClassCastException.
        getContext().setTheme(R.style.ActionSheetStyle);
        com.baoyz.actionsheet.ActionSheet.Builder
                builder = com.baoyz.actionsheet.ActionSheet.createBuilder(getContext(),
                ((BaseActivity) getContext()).getSupportFragmentManager());
        builder.setCancelButtonTitle("إلغاء");
        builder.setOtherButtonTitles(actions);
        builder.setCancelableOnTouchOutside(false);
        builder.setListener(new OptionsClickListener(this, actionsListIds));
        builder.show();

    }

    /**
     * Null or empty links show a message without starting anything. Any exception from parsing or
     * starting the view intent, such as no app to handle it, shows a different message instead of
     * propagating.
     */
    private void openLink(String link) {
        if (TextUtils.isEmpty(link)) {
            App.showMessage("لا يوجد رابط لعرضه");
            return;
        }
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            getContext().startActivity(browserIntent);
        } catch (Exception ex) {
            App.showMessage("لا يمكن عرض الرابط الحالي");
        }
    }

    // The binder callbacks are handed on to the shared binding helpers.
    @Override
    public void setAdapter(BindingAdapter adapter) {
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setItemListener(BaseFragment baseFragment) {
        ViewBinders.bindItemListener(this, baseFragment);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout baseLinearLayout) {
        ViewBinders.bindSelectionListener(this, baseLinearLayout);
    }

    @Override
    public void setActionListener(PositionCallback positionCallback) {
        ViewBinders.bindActionListener(this, positionCallback);
    }

    @Override
    public void setCallback(HelperCallback helperCallback) {
        ViewBinders.bindCallback(this, helperCallback);
    }

    @Override
    public void setFlag(boolean flagBinder) {
        ViewBinders.bindFlag(this, flagBinder);
    }
}
