/*
 * A calendar row view that shows one day event and opens a related screen when tapped. bindViews
 * takes an event, fills the title, classroom, start and end times and image, and hides the bottom
 * separator on the last row of the parent home calendar list. root_view reads the event saved by
 * bindViews, so a row must be bound before it is clicked. The event's item type and the user's
 * role then either start an activity directly or build a fragment. That fragment is handed to
 * whichever home activity hosts the row. Item type 9 first fetches subjects asynchronously, behind
 * a progress dialog.
 */
package com.norvaro.madrasatiApp.parent;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.Services;
import com.norvaro.madrasatiApp.common.base.Utils;
import com.norvaro.madrasatiApp.common.custom.dialog.ProgressDialog;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.ads.AdvertisingFragment;
import com.norvaro.madrasatiApp.student.calendar.fragments.EventDetailsFragment_;
import com.norvaro.madrasatiApp.student.calendar.model.GetUserCalendarForDayRes;
import com.norvaro.madrasatiApp.student.exam_assignment.fragments.ExamMainNewFragment;
import com.norvaro.madrasatiApp.student.homeStudent.HomeActivity;
import com.norvaro.madrasatiApp.student.recyclerview.ViewBinder;
import com.norvaro.madrasatiApp.student.selfassement.listeners.GetSubjectsListener;
import com.norvaro.madrasatiApp.student.selfassement.model.Subject;
import com.norvaro.madrasatiApp.student.studentsmeeting.viewcontrollers.HolderStudentMeetingFragmentViewController_;
import com.norvaro.madrasatiApp.teacher.adsTeacher.viewControllers.AdsListFragment;
import com.norvaro.madrasatiApp.teacher.homeTeacher.HomeTeacherActivity;
import com.norvaro.madrasatiApp.teacher.teacherassignment.viewController.TeacherAssignmentActivity_;
import com.norvaro.madrasatiApp.teacher.teacherexam.viewController.TeacherExamActivity_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EView;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

@EView
public class RowParentCalenderItem extends LinearLayout implements ViewBinder<Object> {

    @SystemService
    LayoutInflater mLayoutInflater;
    @ViewById(R.id.iv_image)
    protected SimpleDraweeView iv_image;

    @ViewById(R.id.ll_line_bottom)
    protected LinearLayout ll_line_bottom;

    @ViewById(R.id.tv_subjectName)
    protected TextView subjectName;
    @ViewById(R.id.tv_classType)
    protected TextView classType;
    @ViewById(R.id.startTime)
    protected TextView startTime;
    @ViewById(R.id.endTime)
    protected TextView endTime;

    /**
     * Holds the event from the latest bindViews call; root_view reads it, so a click acts on
     * whatever was bound most recently.
     */
    GetUserCalendarForDayRes.Event event;

    /**
     * Used only for instanceof checks that find the hosting home activity and for starting
     * activities; Init resets it to getContext().
     */
    Context context;

    /**
     * A single instance obtained in Init; it is shown and hidden only around the subjects request
     * for item type 9.
     */
    ProgressDialog progressDialog;

    public RowParentCalenderItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        Init();
    }

    public RowParentCalenderItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Init();
    }

    private void Init() {
        // Replaces the constructor argument with the view's own context before the dialog instance
        // is looked up.
        context = getContext();
        progressDialog = ProgressDialog.getInstance(context);
    }

    @Override
    public void bindViews(Object item, int position) {
        // The item must be an Event or null; any other type throws ClassCastException here.
        event = (GetUserCalendarForDayRes.Event) item;
        // A null item returns early, so the views keep whatever text and image they showed before.
        if (event == null)
            return;
        subjectName.setText(event.getTitle());
        classType.setText(event.getClassroomName());

        startTime.setText(event.getStart());
        endTime.setText(event.getEnd());

        iv_image.setImageURI(event.getImage());



        // The line is made visible on every bind because rows are reused: a row that last sat at
        // the end would otherwise stay without a line when rebound elsewhere.
        ll_line_bottom.setVisibility(VISIBLE);

        // Hide the bottom line on the last row of the calendar list
        if (context instanceof HomeParentActivity && ((HomeParentActivity) context).currentFragment instanceof ParentHomeFragment &&
                ((ParentHomeFragment) ((HomeParentActivity) context).currentFragment).calendarFragment.adapter.getItemCount() - 1 == position)
            ll_line_bottom.setVisibility(GONE);

    }

    /**
     * Routes the tap by item type. Types with no case, such as 7 or 8, leave fragment null, so the
     * tap does nothing.
     */
    @Click(R.id.root_view)
    public void root_view() {
        Fragment fragment = null;
        Bundle bundle = new Bundle();

        switch (event.getItemType()) {

            case 1:
            case 10:
            case 11:
            case 12:
                // An event type of 0 opens nothing for these item types, because fragment stays
                // null.
                if (event.getEventType() != 0)
                    fragment = EventDetailsFragment_.builder()
                            .arg("EventType", event.getEventType())
                            .arg("CreatedBy", event.getCreatedBy())
                            .event(event)
                            .build();
                break;
            case 2:
                // Teachers and principals get the ads list built with mid -1, and every other role
                // gets the advertising fragment.
                if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue() || App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()) {
                    fragment = AdsListFragment.builder().setMid(-1).build();
                } else
                    fragment = new AdvertisingFragment();
                break;
            case 3:
            case 6:
                // A principal gets the assignment activity without a filter and a teacher gets it
                // with one. The returns skip the fragment hand-off at the end. Other roles fall
                // through to the homework exam list.
                if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()) {
                    TeacherAssignmentActivity_.builder(context).setShowFilter(false).start();
                    return;
                }
                if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
                    TeacherAssignmentActivity_.builder(context).setShowFilter(true).start();
                    return;
                }
                bundle.putInt("questionsType", Constants.QuestionsType.HOME_WORK.getValue());
                fragment = new ExamMainNewFragment();
                fragment.setArguments(bundle);
                break;
            case 4:
            case 5:
                // Same split as the assignment case, but with the exam activity. Other roles get
                // the exam list, built with the EXAM questions type.
                if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()) {
                    TeacherExamActivity_.builder(context).showFilter(false).start();
                    return;
                }
                if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
                    TeacherExamActivity_.builder(context).showFilter(true).start();
                    return;
                }
                bundle.putInt("questionsType", Constants.QuestionsType.EXAM.getValue());
                fragment = new ExamMainNewFragment();
                fragment.setArguments(bundle);
                break;
            // The request is asynchronous, so fragment stays null here and the final hand-off does
            // nothing. Each callback opens its own screen and hides the dialog.
            case 9:
                Utils.ShowProgressDialog(progressDialog, context);
                Services.getInstance().GetSubjects(context, new GetSubjectsListener() {
                    @Override
                    public void getSubjectsSuccess(List<Subject> list) {
                        Utils.HideProgressDialog(progressDialog, context);
                        Bundle bundle = new Bundle();
                        // The bundle needs a Serializable, so this cast requires the service to
                        // return an ArrayList.
                        bundle.putSerializable("SUBJECTS", (ArrayList) list);
                        Fragment fragment = new HolderStudentMeetingFragmentViewController_();
                        fragment.setArguments(bundle);

                        if (context instanceof HomeActivity)
                            ((HomeActivity) context).addFragement(fragment, fragment.getTag());
                        if (context instanceof HomeTeacherActivity)
                            ((HomeTeacherActivity) context).addFragement(fragment, fragment.getTag());
                        if (context instanceof HomeParentActivity)
                            ((HomeParentActivity) context).showFragment(fragment, fragment.getTag());
                    }

                    @Override
                    public void failed(boolean value) {
                        Utils.HideProgressDialog(progressDialog, context);
                        App.showMessage("لم يتم إسناد الطالب الى فصل مدرسي من قبل قائد المدرسة");
                    }

                    @Override
                    public void failed(Throwable throwable) {
                        Utils.HideProgressDialog(progressDialog, context);

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("SUBJECTS", new ArrayList<>());
                        Fragment fragment = new HolderStudentMeetingFragmentViewController_();
                        fragment.setArguments(bundle);

                        if (context instanceof HomeActivity)
                            ((HomeActivity) context).addFragement(fragment, fragment.getTag());
                        if (context instanceof HomeTeacherActivity)
                            ((HomeTeacherActivity) context).addFragement(fragment, fragment.getTag());
                        if (context instanceof HomeParentActivity)
                            ((HomeParentActivity) context).showFragment(fragment, fragment.getTag());
                    }
                });
                break;
        }
        // HomeActivity and HomeTeacherActivity receive the fragment through addFragement, while
        // HomeParentActivity uses showFragment. If the context is none of these, the fragment is
        // dropped.
        if (fragment != null) {
            if (context instanceof HomeActivity)
                ((HomeActivity) context).addFragement(fragment, fragment.getTag());
            if (context instanceof HomeTeacherActivity)
                ((HomeTeacherActivity) context).addFragement(fragment, fragment.getTag());
            if (context instanceof HomeParentActivity)
                ((HomeParentActivity) context).showFragment(fragment, fragment.getTag());
        }
    }
}
