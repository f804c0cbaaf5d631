/*
 * Renders one calendar event as a list row and opens the screen that matches the event when asked.
 * bindItem copies the event's title, classroom, start, end and image into the row's views and
 * keeps the event for openEvent. openEvent switches on the event's item type and, depending on the
 * user's role, starts an activity, shows a fragment through the home activity that hosts the row,
 * or, for item type 9, shows a loading dialog and hands a ParentSubjectCallback to the user-data
 * request. The text and image views must be assigned before bindItem runs, and bindItem must run
 * before openEvent.
 */
package com.norvaro.madrasatiApp.parent;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.ads.AdvertisingFragment;
import com.norvaro.madrasatiApp.student.calendar.fragments.EventOptionsFragment;
import com.norvaro.madrasatiApp.student.calendar.model.GetUserCalendarForDayRes;
import com.norvaro.madrasatiApp.student.exam_assignment.fragments.ExamTabsFragment;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.teacher.adsTeacher.viewControllers.AdsListFragment;
import com.norvaro.madrasatiApp.teacher.homeTeacher.TeacherHomeActivity;
import com.norvaro.madrasatiApp.teacher.teacherassignment.viewController.TeacherAssignmentActivity_;
import com.norvaro.madrasatiApp.teacher.teacherexam.viewController.TeacherExamActivity_;
import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

public class ParentCalendarEventView extends LinearLayout implements ViewBinder<Object> {
    protected
    TextView titleView;
    protected
    TextView classroomView;
    protected
    SimpleDraweeView imageView;

    protected
    LinearLayout eventContainer;

    protected
    TextView startView;
    protected
    TextView endView;

    /**
     * Set by bindItem and read by openEvent; null until the first bind.
     */
    GetUserCalendarForDayRes.Event event;
    LayoutInflater inflater;

    /**
     * Created once per view in initHelpers; shown for item type 9 and dismissed by
     * ParentSubjectCallback.
     */
    LoadingDialog actionHelper;
    /**
     * Decides where openEvent shows screens; ParentSubjectCallback reads it for the same purpose.
     */
    Context context;

    public ParentCalendarEventView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initHelpers();
    }

    public ParentCalendarEventView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initHelpers();
    }

    private void initHelpers() {
        // Replaces the constructor argument with getContext(), so the field and the dialog both
        // use the view's own context.
        context = getContext();
        actionHelper = LoadingDialog.create(context);
    }

    @Override
    public void bindItem(Object object, int position) {
        // The cast assumes the adapter supplies only events; any other object throws
        // ClassCastException here.
        this.event = (GetUserCalendarForDayRes.Event) object;
        if (event == null) {
            return;
        }
        titleView.setText(event.getTitle());
        classroomView.setText(event.getClassroomName());
        startView.setText(event.getStart());
        endView.setText(event.getEnd());
        imageView.setImageURI(event.getImage());
        // Set on every bind because a recycled row may still carry GONE from a row that was last
        // before.
        eventContainer.setVisibility(View.VISIBLE);
        if (context instanceof HomeParentActivity) {
            if (((HomeParentActivity) context).currentFragment instanceof ParentHomeFragment) {
                // Hides the container on the last row of the parent calendar list: with three
                // items, position 2 equals 3 - 1 and is hidden, while positions 0 and 1 stay
                // visible. The check only applies when the host is HomeParentActivity showing
                // ParentHomeFragment.
                if (((ParentHomeFragment) ((HomeParentActivity) context).currentFragment).calendarFragment.adapter.getItemCount() - 1 == position) {
                    eventContainer.setVisibility(View.GONE);
                }
            }
        }
    }

    public void openEvent() {
        Bundle bundle = new Bundle();
        Fragment fragment = null;
        // Item types 0, 7 and 8, and any value not listed, leave fragment null, so nothing opens.
        switch (event.getItemType()) {
            case 0:
                break;
            case 1:
            case 10:
            case 11:
            case 12:
                // Event type 0 opens nothing for these item types; any other value gives the
                // options screen the event, its type and its creator.
                if (event.getEventType() != 0) {
                    EventOptionsFragment.EventOptionsFragmentBuilder optionsBuilder = EventOptionsFragment.builder()
                            .arg("EventType", event.getEventType())
                            .arg("CreatedBy", event.getCreatedBy());
                    optionsBuilder.withEvent(event);
                    fragment = optionsBuilder.build();
                }
                break;
            case 2:
                // Teachers and principals get the ads list with mid set to -1; every other role
                // gets AdvertisingFragment.
                if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue() || App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()) {
                    AdsListFragment.AdsListFragmentBuilder adsBuilder = AdsListFragment.builder();
                    adsBuilder.setMid(-1);
                    fragment = adsBuilder.build();
                } else {
                    fragment = new AdvertisingFragment();
                }


                break;
            case 3:
            case 6:
                // Principals and teachers start the assignment activity directly and leave
                // fragment null; the two differ only in whether the filter is shown. Every other
                // role gets ExamTabsFragment with the homework question type.
                if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()) {
                    TeacherAssignmentActivity_.builder(context)
                            .setShowFilter(false)
                            .start();
                } else if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
                    TeacherAssignmentActivity_.builder(context)
                            .setShowFilter(true)
                            .start();
                } else {
                    bundle.putInt("questionsType", Constants.QuestionsType.HOME_WORK.getValue());
                    fragment = new ExamTabsFragment();
                    fragment.setArguments(bundle);
                }
                break;
            case 4:
            case 5:
                // Same role split as the assignment cases, with the exam activity and the exam
                // question type.
                if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()) {
                    TeacherExamActivity_.builder(context)
                            .showFilter(false)
                            .start();
                } else if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
                    TeacherExamActivity_.builder(context)
                            .showFilter(true)
                            .start();
                } else {
                    bundle.putInt("questionsType", Constants.QuestionsType.EXAM.getValue());
                    fragment = new ExamTabsFragment();
                    fragment.setArguments(bundle);
                }
                break;
            case 7:
                break;
            case 8:
                break;
            case 9:
                // The dialog stays up until ParentSubjectCallback dismisses it; any navigation for
                // this case happens in that callback, not below.
                AppUtils.showLoadingDialog(actionHelper, context);
                ApiRepository.getInstance().fetchUserDataWithContext(context, new ParentSubjectCallback(this));
                break;
        }
        // The fragment is shown only when the context is one of the three home activities; a row
        // hosted elsewhere builds it and drops it.
        if (fragment != null) {
            if (context instanceof HomeStudentActivity) {
                ((HomeStudentActivity) context).showFragment(fragment, fragment.getTag());
            }
            if (context instanceof TeacherHomeActivity) {
                ((TeacherHomeActivity) context).showFragment(fragment, fragment.getTag());
            }
            if (context instanceof HomeParentActivity) {
                ((HomeParentActivity) context).showFragment(fragment, fragment.getTag());
            }
        }
    }

    /**
     * The remaining interface methods delegate to the shared implementations in ViewBinders.
     */

    @Override
    public void setAdapter(BindingAdapter adapter) {
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setItemListener(BaseFragment fragment) {
        ViewBinders.bindItemListener(this, fragment);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout layout) {
        ViewBinders.bindSelectionListener(this, layout);
    }

    @Override
    public void setActionListener(PositionCallback callback) {
        ViewBinders.bindActionListener(this, callback);
    }

    @Override
    public void setCallback(HelperCallback helper) {
        ViewBinders.bindCallback(this, helper);
    }

    @Override
    public void setFlag(boolean flag) {
        ViewBinders.bindFlag(this, flag);
    }
}
