/*
 * Shows general information for a scheduled lesson: a button to join or present the online lesson,
 * and a list of three preparation entries taken from the lesson plan. bindSchedule is the entry
 * point once the view fields are set. It decides the button's visibility and style from the
 * schedule, the user role and the selected date, then builds the list. openLessonUrl handles the
 * button click. It picks a link by role and class type and shows it in a dialog only when the
 * lesson has started and not ended.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.LessonGeneralInfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.list.adapter.BindingAdapter;
import app.ui.TeamsLinkDialogs;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.DateFormatter;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DaySchedule;
import com.norvaro.madrasatiApp.student.utils.PauseOnScrollListener;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonPreparation.model.LessonPreparationModel;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TLessonPlan;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LessonGeneralInfoFragmentBase extends BaseFragment {


    /**
     * These fields are filled from fragment arguments. daySchedule and lessonPlan may be null, and
     * selectDateTime is null when no date was passed.
     */
    DaySchedule daySchedule;
    TLessonPlan lessonPlan;
    Long selectDateTime = null;
    public LinearLayout courseOnlineLayout;
    public TextView titleText;
    public ImageView indicatorImage;
    public ImageView iconImage;
    public ImageView iconImageTeams;

    public SuperRecyclerView recyclerView;

    List<LessonPreparationModel> preparationItems;
    BindingAdapter adapter;
    SessionPrefs helper;

    /**
     * Set Up Recycler View
     */
    private void setUpRecyclerView() {

        // The item list and adapter are rebuilt on every call, so each bind replaces the previous
        // adapter and its items.
        preparationItems = buildPreparationItems();

        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);

        if (preparationItems == null)
            preparationItems = new ArrayList<>();

        adapter = new BindingAdapter(R.layout.row_lesson_general_info_list, preparationItems, recyclerView.getRecyclerView());
        adapter.setItemListener(this);
        recyclerView.setAdapter(adapter);

        recyclerView.setupMoreListener(null, 1);

        // Configure the refreshing colors
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);

        recyclerView.getRecyclerView().addOnScrollListener(new PauseOnScrollListener(true, true));
        recyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        recyclerView.getRecyclerView().setHorizontalScrollBarEnabled(false);


    }

    private List<LessonPreparationModel> buildPreparationItems() {
        List<LessonPreparationModel> preparationItems = new ArrayList<>();
        // There are always three entries in this fixed order. With no lesson plan each body is an
        // empty string, which LessonGeneralInfoRowBase.bindItem replaces with a placeholder
        // message.
        preparationItems.add(new LessonPreparationModel("مفردات الدرس", LessonPreparationModel.PreparationEnum.LESSON_VOCABULARY, lessonPlan != null ? lessonPlan.getLessonVocabulary() : ""));
        preparationItems.add(new LessonPreparationModel("مهارات التفكير", LessonPreparationModel.PreparationEnum.THINKING_SKILLS, lessonPlan != null ? lessonPlan.getThinkingSkills() : ""));
        preparationItems.add(new LessonPreparationModel("تعليمات الدرس", LessonPreparationModel.PreparationEnum.LESSON_INSTRUCTIONS, lessonPlan != null ? lessonPlan.getTeacherNote() : ""));
        return preparationItems;
    }


    private void updateEndedStyle() {
        // An ended lesson gets the ended background, accent-tinted text and icons, and the plain
        // icon. Otherwise the lesson gets the active background, white text and the Teams icon.
        // The indicator tint is only set in the ended branch.
        if (daySchedule.IsScheduleEnd()) {
            courseOnlineLayout.setBackgroundResource(R.drawable.bg_btn_microsoft_end);
            titleText.setTextColor(getResources().getColor(R.color.colorAccent));
            indicatorImage.setColorFilter(getResources().getColor(R.color.colorAccent));
            iconImage.setColorFilter(getResources().getColor(R.color.colorAccent));
            iconImage.setVisibility(View.VISIBLE);
            iconImageTeams.setVisibility(View.GONE);
        } else {
            courseOnlineLayout.setBackgroundResource(R.drawable.bg_btn_microsoft_st2);
            titleText.setTextColor(getResources().getColor(R.color.white));
            iconImage.setVisibility(View.GONE);
            iconImageTeams.setVisibility(View.VISIBLE);
        }
    }

    private void updateVisibilityByRole() {


        // Class types 2 and 3 show the button with presenting text for teachers, and with
        // attending text for students, principals and parents. Other roles or types leave
        // visibility unchanged here.
        if (daySchedule.getClassType() == 2 ||
                daySchedule.getClassType() == 3) {
            if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
                courseOnlineLayout.setVisibility(View.VISIBLE);
                updateEndedStyle();
                titleText.setText("تقديم الدرس الإفتراضي");
            } else if (App.getUserRole() == MyInfoModel.eRoles.Student.getValue() ||
                    App.getUserRole() == MyInfoModel.eRoles.Principal.getValue() ||
                    App.getUserRole() == MyInfoModel.eRoles.Parent.getValue()) {
                courseOnlineLayout.setVisibility(View.VISIBLE);
                updateEndedStyle();
                titleText.setText("حضور الدرس الإفتراضي");
            }
        }

        // Hide the online lesson button for a selected date in the past
        if (selectDateTime != null && new Date(selectDateTime).before(new Date()))
            courseOnlineLayout.setVisibility(View.GONE);
        else
            courseOnlineLayout.setVisibility(View.VISIBLE);


        // Visibility is decided by the last check that sets it. The date check above sets it
        // either way, and these two checks can only hide it. So parents, and lessons whose type is
        // not the motazamn value, never see the button.
        if (App.getUserRole() == MyInfoModel.eRoles.Parent.getValue()) {
            courseOnlineLayout.setVisibility(View.GONE);
        }


        if (daySchedule.getLessonType() != TLessonPlan.TLessonPlanLessonType.motazamn.getVal()) {
            courseOnlineLayout.setVisibility(View.GONE);
        }

        // The list is built whether or not the button is shown.
        setUpRecyclerView();

    }

    /**
     * Must run after the view fields are set, since both branches touch courseOnlineLayout.
     * Without a schedule the button is hidden and only the list is shown.
     */
    public void bindSchedule() {
        helper = new SessionPrefs(App.appContext);
        if (daySchedule == null) {
            courseOnlineLayout.setVisibility(View.GONE);
            setUpRecyclerView();
        } else
            updateVisibilityByRole();
    }

    public void openLessonUrl() {

        // The ended check runs first, then the not-started check, each showing a message and
        // returning. Past this point the lesson has started and not ended.
        if (daySchedule.IsScheduleEnd()) {
            App.showMessage("الدرس الإفتراضي قد انتهى");
            return;
        }

        if (!daySchedule.IsScheduleStart()) {
            App.showMessage("الدرس الإفتراضي لم يبدأ بعد");
            return;
        }

        String scheduleTime = "";
        if (!daySchedule.IsScheduleStart()) {
            String time = AppUtils.formatLessonTime(DateFormatter.parse(daySchedule.getStartDate(),
                    "yyyy-MM-dd'T'HH:mm:ss"), DateFormatter.parse(daySchedule.getEndDate(), "yyyy-MM-dd'T'HH:mm:ss"));
            scheduleTime = time;
        }

        String url = null;
        // Teachers get the presenter link. Students, principals, the supervisor role and parents
        // get the student link for class type 3 and the recording link otherwise. Any other role
        // leaves url null.
        if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
            url = daySchedule.getPresenterUrl();
        }

        if (App.getUserRole() == MyInfoModel.eRoles.Student.getValue() ||
                App.getUserRole() == MyInfoModel.eRoles.Principal.getValue() ||
                App.getUserRole() == MyInfoModel.eRoles.NoorSuperVisor.getValue() ||
                App.getUserRole() == MyInfoModel.eRoles.Parent.getValue()) {
            if (daySchedule.getClassType() == 3)
                url = daySchedule.getStudentUrl();
            else
                url = daySchedule.getRecordingUrl();
        }

        // A null or empty link ends the click silently, with no message.
        if (TextUtils.isEmpty(url))
            return;

        TeamsLinkDialogs.show(getContext(), url, scheduleTime);
    }


}
