/*
 * A list row that shows one calendar event and, when opened, goes to the screen that matches the
 * event's item type. bindItem fills the title, an optional classroom name, the start and end times
 * in Hijri form with an Arabic locale, and the colored backgrounds. It keeps the event so
 * openEvent can use it later. openEvent may show a fragment in the host home activity, start a
 * teacher assignment or exam activity, or request user data through ClassAssignCallback behind a
 * loading dialog. The ViewBinder setters pass this row to the matching ViewBinders helper.
 */
package com.norvaro.madrasatiApp.student.calendar.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.DateFormatter;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.parent.HomeParentActivity;
import com.norvaro.madrasatiApp.student.ads.AdvertisingFragment;
import com.norvaro.madrasatiApp.student.calendar.model.GetUserCalendarForDayRes;
import com.norvaro.madrasatiApp.student.exam_assignment.fragments.ExamTabsFragment;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.teacher.adsTeacher.viewControllers.AdsListFragment;
import com.norvaro.madrasatiApp.teacher.homeTeacher.TeacherHomeActivity;
import com.norvaro.madrasatiApp.teacher.teacherassignment.viewController.TeacherAssignmentActivity_;
import com.norvaro.madrasatiApp.teacher.teacherexam.viewController.TeacherExamActivity_;

import java.util.Locale;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

public class EventRowView extends LinearLayout implements ViewBinder<Object> {

    TextView titleTextView;
    TextView startTimeTextView;
    TextView endTimeTextView;
    TextView classroomTextView;

    LinearLayout colorLayout;
    LinearLayout backgroundLayout;

    /**
     * Set by bindItem; openEvent reads it, so a row has to be bound before it is opened.
     */
    GetUserCalendarForDayRes.Event event;

    /**
     * Taken in init; fragments open only when this context is one of the three home activities.
     */
    Context context;
    /**
     * Shown before the type 9 user data request in openEvent.
     */
    LoadingDialog loadingDialog;

    public EventRowView(Context context) {
        super(context);
        init();
    }

    public EventRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EventRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shared by all three constructors, so the context and dialog exist however the row is
     * created.
     */
    private void init() {
        context = getContext();
        loadingDialog = LoadingDialog.create(context);
    }
    @Override
    public void bindItem(Object item, int position) {
        // The cast requires the adapter's items to be GetUserCalendarForDayRes.Event; any other
        // item throws ClassCastException.
        this.event = (GetUserCalendarForDayRes.Event) item;
        titleTextView.setText(event.getTitle());

        // The classroom line appears only for item type 12 with a non-empty name; for example,
        // type 12 with "" hides it, as any other type does.
        if (event.getItemType() == 12 && !event.getClassroomName().isEmpty()){
            classroomTextView.setVisibility(VISIBLE);
            classroomTextView.setText(event.getClassroomName());
        }else {
            classroomTextView.setVisibility(GONE);
        }
        // Start and end times use the same pattern, Arabic locale and Hijri setting.
        startTimeTextView.setText(DateFormatter.getInstance()
                .setPattern("yyyy-MM-dd hh:mm a")
                .setLocale(new Locale("ar"))
                .setHijri(true).format(event.getStart()));

        endTimeTextView.setText(DateFormatter.getInstance()
                .setPattern("yyyy-MM-dd hh:mm a")
                .setLocale(new Locale("ar"))
                .setHijri(true)
                .format(event.getEnd()));
        // The background color must be a string that Color.parseColor accepts, such as #RRGGBB;
        // otherwise it throws IllegalArgumentException.
        AppUtils.applyRoundedBackground(colorLayout, Color.parseColor(event.getBackgroundColor()));
        AppUtils.applyTopRoundedBackground(backgroundLayout, context.getResources().getColor(R.color.white));
    }
    // Opens the screen that matches the event's item type.
    public void openEvent() {
        // The bundle is used only for the exam tab cases; fragment stays null for the branches
        // that start an activity or make a request.
        Bundle bundle = new Bundle();
        Fragment fragment = null;
        switch (event.getItemType()) {
            case 1:
            case 10:
            case 11:
            case 12:
                // Item types 1, 10, 11 and 12 open EventOptionsFragment only when the event type
                // is non-zero; with 0, nothing opens.
                if (event.getEventType() != 0) {
                    fragment = EventOptionsFragment.builder()
                            .arg("EventType", event.getEventType())
                            .arg("CreatedBy", event.getCreatedBy())
                            .withEvent(event)
                            .build();
                }
                break;

            case 2:
                // Users who are neither teacher nor principal get AdvertisingFragment; teachers
                // and principals get AdsListFragment built with setMid(-1).
                if (App.getUserRole() != MyInfoModel.eRoles.Teacher.getValue()
                        && App.getUserRole() != MyInfoModel.eRoles.Principal.getValue()) {
                    fragment = new AdvertisingFragment();
                } else {
                    fragment = AdsListFragment.builder().setMid(-1).build();
                }
                break;

            case 3:
            case 6:
                // Types 3 and 6: principals start TeacherAssignmentActivity_ with the filter
                // hidden and teachers with it shown; other roles get ExamTabsFragment set to
                // HOME_WORK questions.
                if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()) {
                    TeacherAssignmentActivity_.builder(context).setShowFilter(false).start();
                } else if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
                    TeacherAssignmentActivity_.builder(context).setShowFilter(true).start();
                } else {
                    bundle.putInt("questionsType", Constants.QuestionsType.HOME_WORK.getValue());
                    fragment = new ExamTabsFragment();
                    fragment.setArguments(bundle);
                }
                break;

            case 4:
            case 5:
                // Types 4 and 5 follow the same role split, using TeacherExamActivity_ and EXAM
                // questions.
                if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()) {
                    TeacherExamActivity_.builder(context).showFilter(false).start();
                } else if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
                    TeacherExamActivity_.builder(context).showFilter(true).start();
                } else {
                    bundle.putInt("questionsType", Constants.QuestionsType.EXAM.getValue());
                    fragment = new ExamTabsFragment();
                    fragment.setArguments(bundle);
                }
                break;

            case 9:
                // The dialog is shown before the request, and its result goes to
                // ClassAssignCallback, which gets this row.
                com.norvaro.madrasatiApp.common.base.AppUtils.showLoadingDialog(loadingDialog, context);
                ApiRepository.getInstance().fetchUserDataWithContext(context, new ClassAssignCallback(this));
                break;

            default:
                // Unknown item types leave fragment null, so clicking does nothing.
                fragment = null;
                break;
        }

        // The built fragment is shown in whichever home activity the context is; any other context
        // ignores it.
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

    @Override
    public void setAdapter(BindingAdapter adapter) {
        // Each ViewBinder setter below passes this row and its argument to the matching
        // ViewBinders method.
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setItemListener(BaseFragment fragment) {
        ViewBinders.bindItemListener(this, fragment);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout parent) {
        ViewBinders.bindSelectionListener(this, parent);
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
    public void setFlag(boolean enabled) {
        ViewBinders.bindFlag(this, enabled);
    }
}
