/*
 * Renders one timetable slot as a list row and handles its two kinds of click. bindViews fills the
 * texts, image and title from a DaySchedule. It shows the join button only for class types 2 and
 * 3, and never to a parent. The button's style and its click handler both use the slot's start and
 * end flags in the same order: ended first, then not yet started. A click on the button opens a
 * role-dependent meeting URL. A click on the row opens a details fragment in whichever home
 * activity hosts it, passing the slot and, when the host list fragment is known, its selected
 * date.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.SchoolSceduleDetailsFragment;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DaySchedule;
import com.norvaro.madrasatiApp.student.homeStudent.HomeActivity;
import com.norvaro.madrasatiApp.student.recyclerview.ViewBinder;
import com.norvaro.madrasatiApp.teacher.homeTeacher.HomeTeacherActivity;
import com.norvaro.madrasatiApp.utils.BaseUtils;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EView;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

@EView
public class DayScheduleListRowNew extends LinearLayout implements ViewBinder<Object>, View.OnClickListener {


    /**
     * Kept from the constructor; the click code itself uses getContext().
     */
    Context context;

    @SystemService
    LayoutInflater mLayoutInflater;


    @ViewById(R.id.iv_image)
    protected SimpleDraweeView iv_image;

    @ViewById(R.id.startTime)
    protected TextView startTime;
    @ViewById(R.id.endTime)
    protected TextView endTime;

    @ViewById(R.id.tv_subjectName)
    protected TextView subjectName;

    @ViewById(R.id.tv_titleName)
    protected TextView tv_titleName;


    @ViewById(R.id.tv_classType)
    protected TextView classType;
    @ViewById(R.id.ll_line_bottom)
    protected LinearLayout ll_line_bottom;

    @ViewById(R.id.openMicrosoftLink)
    protected TextView openMicrosoftLink;

    /**
     * Set by bindViews and read by both click handlers and initButtonStyle; it stays null until
     * the first bind.
     */
    DaySchedule daySchedule;

    public DayScheduleListRowNew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        Init();
    }

    public DayScheduleListRowNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        Init();

    }


    private void Init() {

        // The whole row is its own click target, which routes to onClick below.
        setOnClickListener(this);

    }


    @Override
    public void bindViews(Object obj, int position) {

        daySchedule = (DaySchedule) obj;

        // A null item returns before any view is touched, so the row keeps whatever it showed
        // before.
        if (daySchedule == null) return;

        subjectName.setText(daySchedule.getSubjectName());
        classType.setText(daySchedule.getClassRoomName());
        startTime.setText(daySchedule.getStartTime());
        endTime.setText(daySchedule.getEndTime());
        String imgUrl = daySchedule.getSubjectImage();
        // Relative image paths get the fixed school-site base prepended, so "img/a.png" becomes
        // base + "img/a.png". Empty or null values and anything already containing "http" pass
        // through unchanged.
        if (!TextUtils.isEmpty(imgUrl) && !imgUrl.contains("http")) {
            imgUrl = "https://schools.madrasati.sa/" + imgUrl;
        }
        iv_image.setImageURI(imgUrl);

        if (!TextUtils.isEmpty(daySchedule.getTitle())) {
            tv_titleName.setVisibility(View.VISIBLE);
            tv_titleName.setText(daySchedule.getTitle());
        } else {
            tv_titleName.setVisibility(View.GONE);
        }


        // Class types 2 and 3 are the ones with a meeting button; they also match the branches in
        // openMicrosoftLink.
        if (daySchedule.getClassType() == 2 || daySchedule.getClassType() == 3) {
            openMicrosoftLink.setVisibility(View.VISIBLE);
            initButtonStyle();


        } else {
            openMicrosoftLink.setVisibility(View.GONE);

        }
        // This runs after the type check so it overrides it: parents never see the button, even
        // for type 2 or 3.
        if (App.getUserRole() == MyInfoModel.eRoles.Parent.getValue()) {
            openMicrosoftLink.setVisibility(View.GONE);

        }

    }

    private void initButtonStyle() {
        // Ended is checked before started, so a slot flagged both started and ended gets the ended
        // style. That leaves three styles: ended, not yet started, running.
        if (daySchedule.isSlotEnd()) {
            openMicrosoftLink.setBackgroundResource(R.drawable.bg_btn_microsoft_end);
            openMicrosoftLink.setTextColor(getResources().getColor(R.color.colorAccent));

        } else {
            if (!daySchedule.isSlotStart()) {
                openMicrosoftLink.setBackgroundResource(R.drawable.bg_btn_microsoft_not_start);
                openMicrosoftLink.setTextColor(getResources().getColor(R.color.white));

            } else {
                openMicrosoftLink.setBackgroundResource(R.drawable.bg_btn_microsoft);
                openMicrosoftLink.setTextColor(getResources().getColor(R.color.white));

            }
        }
    }

    @Override
    public void FragmentInstance(BaseFragment baseFragment) {
        // The host fragment is stored only if it is a SchoolScheduleFragmentNew; otherwise the
        // field stays null and onClick sends no date.
        if (baseFragment instanceof SchoolScheduleFragmentNew) {
            schoolScheduleFragmentNew = (SchoolScheduleFragmentNew) baseFragment;

        }
    }


    @Click(R.id.openMicrosoftLink)
    protected void openMicrosoftLink() {
        // Same precedence as initButtonStyle: an ended slot shows its message and stops before the
        // start check.
        if (daySchedule.isSlotEnd()) {
            App.showMessage("الدرس الإفتراضي قد انتهى");
            return;
        }
        if (!daySchedule.isSlotStart()) {
            App.showMessage("الدرس الإفتراضي لم يبدأ بعد");
            return;

        }
        String urlStr = null;
        // Teachers get the presenter URL. Student, principal and parent roles get the student URL
        // for type 3 and the recording URL otherwise. Any other role leaves urlStr null and falls
        // out at the empty check.
        if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
            urlStr = daySchedule.getPresenterUrl();
        } else if (App.getUserRole() == MyInfoModel.eRoles.Student.getValue() || App.getUserRole() == MyInfoModel.eRoles.Principal.getValue() || App.getUserRole() == MyInfoModel.eRoles.Parent.getValue()) {
            if (daySchedule.getClassType() == 3) {
                urlStr = daySchedule.getStudentUrl();
            } else {
                urlStr = daySchedule.getRecordingUrl();
            }
        }
        if (TextUtils.isEmpty(urlStr)) {
            return;
        }

        BaseUtils.OpenMicrosoftTeams(getContext(), urlStr);
    }

    @Override
    public void isLastItem(boolean param) {
        if (param) {
            // INVISIBLE rather than GONE hides the divider on the last row but keeps its space, so
            // row heights stay equal.
            ll_line_bottom.setVisibility(INVISIBLE);
        } else {
            ll_line_bottom.setVisibility(VISIBLE);
        }
    }


    SchoolScheduleFragmentNew schoolScheduleFragmentNew;

    @Override
    public void onClick(View view) {

        if (daySchedule == null) return;
        // A slot with subject id 0 ignores the click silently. A slot with lesson content id 0
        // shows a message instead.
        if (daySchedule.getSubjectId() == 0) return;

        if (daySchedule.getLessonContentId() == 0) {
            App.showMessage("لم يتم إعداد الدرس من قبل المعلم");
            return;
        }



        Bundle bundle = new Bundle();
        bundle.putSerializable("daySchedule", daySchedule);
        // The selected date is sent as epoch milliseconds under "selectDateTime" only when the
        // host fragment and its date are both set.
        if (schoolScheduleFragmentNew != null && schoolScheduleFragmentNew.selectDateTime != null) {
            bundle.putLong("selectDateTime", schoolScheduleFragmentNew.selectDateTime.toDate().getTime());
        }
          SchoolSceduleDetailsFragment fragment = new SchoolSceduleDetailsFragment();
        fragment.setArguments(bundle);

        // The two checks are independent. A context that is neither home activity builds the
        // fragment but never shows it.
        if (getContext() instanceof HomeActivity) {

            ((HomeActivity) getContext()).addFragement(fragment, "sceduleDetailsFragment");
        }
        if (getContext() instanceof HomeTeacherActivity) {

            ((HomeTeacherActivity) getContext()).addFragement(fragment, "sceduleDetailsFragment");
        }

    }

}
