/*
 * A list row view for one calendar event. bindItem fills the title and an Arabic, Hijri-formatted
 * due date, coloured red or green by AppUtils.isRecent. openEvent reads the event stored by
 * bindItem and chooses a destination by item type and user role. It either builds a fragment and
 * hands it to the home activity that hosts the row, or starts a teacher activity directly. The
 * remaining ViewBinder methods pass adapters and listeners on to ViewBinders.
 */
package com.norvaro.madrasatiApp.student.calendar.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.DateFormatter;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.base.DialogUtils;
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
import org.androidannotations.api.builder.FragmentBuilder;

/**
 * The interface is typed for Object, but bindItem casts every item to
 * GetUserCalendarForDayRes.Event, so any other item type throws ClassCastException.
 */
public class EventListRow extends LinearLayout implements ViewBinder<Object> {
    CardView cardView;
    TextView titleView;
    TextView endDateView;
    SimpleDraweeView avatarView;
    TextView statusView;
    ImageView iconView;

    /**
     * Set only by bindItem. openEvent reads it, so a row must be bound before it is opened.
     */
    GetUserCalendarForDayRes.Event event;
    Context context;
    /**
     * Created once per row in initialize and shown before the user-data request made for item type
     * 9.
     */
    LoadingDialog helper;

    public EventListRow(Context context) {
        super(context);
        initialize();
    }

    public EventListRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public EventListRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initialize();
    }

    /**
     * Every constructor calls this, so context and helper are ready before the first bind.
     */
    private void initialize() {
        context = getContext();
        helper = LoadingDialog.create(context);
    }

    @Override
    public void bindItem(Object item, int position) {
        event = (GetUserCalendarForDayRes.Event) item;

        titleView.setText(event.getTitle());
        // Pattern, Arabic locale and Hijri mode are set on each bind, right before format, so
        // every row is formatted the same way.
        DateFormatter formatter = DateFormatter.getInstance();
        formatter.setPattern("yyyy-MM-dd hh:mm a");
        formatter.setLocale(new Locale("ar"));
        formatter.setHijri(true);
        endDateView
                .setText("تاريخ التسليم :" + formatter.format(event.getEnd()));

        // The raw end string is parsed again for the colour check. When isRecent is true the date
        // turns red with the red icon, otherwise green with the normal icon. Both branches set
        // colour and icon, so a reused row never keeps the previous event's look.
        if (AppUtils.isRecent(AppUtils.parseServerDate(event.getEnd()))) {
            endDateView.setTextColor(Color.parseColor("#d21338"));//red
            iconView.setImageResource(R.drawable.ic_event_date_red);
        } else {
            endDateView.setTextColor(Color.parseColor("#008878")); //green
            iconView.setImageResource(R.drawable.ic_event_date);

        }
    }

    // region handle open !!
    public void openEvent() {
        Fragment fragment = null;
        Bundle bundle = new Bundle();
        // The switch only picks a destination, and showing it happens below. Item types not
        // listed, such as 7 or 8, leave fragment null and nothing opens.
        switch (event.getItemType()) {
            case 1:
            case 10:
            case 11:
            case 12:
                // An event type of 0 opens nothing. Any other value opens EventOptionsFragment
                // with the event type, the creator and the event itself.
                if (event.getEventType().intValue() != 0) {
                    FragmentBuilder argsBuilder = EventOptionsFragment.builder();
                    argsBuilder.arg("EventType", event.getEventType());
                    // The generic builder is cast back to EventOptionsFragmentBuilder to reach
                    // withEvent. This relies on builder() returning that concrete type.
                    EventOptionsFragment.EventOptionsFragmentBuilder editor = (EventOptionsFragment.EventOptionsFragmentBuilder) argsBuilder;
                    editor.arg("CreatedBy", event.getCreatedBy());
                    editor.withEvent(event);
                    fragment = editor.build();
                }
                break;
            case 2://school Ads
                // Teachers and principals get the ads list built with mid -1. Every other role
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
                if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()) {
                    // For principals and teachers an activity starts here and fragment stays null,
                    // so the hosting step below is skipped. Only the filter flag differs between
                    // the two roles.
                    TeacherAssignmentActivity_.builder(context).setShowFilter(false).start();
                } else if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
                    TeacherAssignmentActivity_.builder(context).setShowFilter(true).start();
                } else {
                    // Other roles get ExamTabsFragment with questionsType HOME_WORK. Item types 4
                    // and 5 below reuse it with EXAM.
                    bundle.putInt("questionsType", Constants.QuestionsType.HOME_WORK.getValue());
                    fragment = new ExamTabsFragment();
                    fragment.setArguments(bundle);
                }
                break;
            case 4:
            case 5:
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
                // Item type 9 opens nothing here. The loading dialog is shown, and the next step
                // is left to SubjectsCallback once the user data arrives.
                DialogUtils.showLoadingDialog(helper, context);
                ApiRepository.getInstance().fetchUserDataWithContext(context, new SubjectsCallback(this));
                break;
        }
        // The fragment is shown only when the row's context is one of these three home activities.
        // In any other context the built fragment is dropped.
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

    // endregion handle open !!

    @Override
    public void setAdapter(BindingAdapter adapter) {
        // Each binder method hands this row and the given object to the matching ViewBinders call.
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

    @Override
    public void setFlag(boolean flag) {
        ViewBinders.bindFlag(this, flag);
    }

}
