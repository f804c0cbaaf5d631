/*
 * Reads a schedule, a lesson plan and a selected date from its arguments, then inflates the lesson
 * info layout and looks up its views. It then lets the base class bind the schedule. The builder
 * packs values into a Bundle under fixed keys, and readArguments unpacks the same keys during
 * onCreate. onViewCreated fires the fragment's notifier; its onViewChanged fills the view fields,
 * attaches the online-course click and calls bindSchedule. onDestroyView clears those fields so no
 * view reference outlives its layout, and a map of beans keyed by class serves the BeanHolder
 * contract.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.LessonGeneralInfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DaySchedule;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TLessonPlan;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;

public final class LessonGeneralInfoFragment
        extends LessonGeneralInfoFragmentBase
        implements BeanHolder, HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> components = new HashMap<>();
  private View rootView;

  public static LessonGeneralInfoFragment.LessonGeneralInfoFragmentBuilder builder() {
    return new LessonGeneralInfoFragment.LessonGeneralInfoFragmentBuilder();
  }

  /**
   * Keys must match the builder's put calls. A missing key leaves the field at its current value,
   * so selectDateTime stays null unless it was passed.
   */
  private void readArguments() {
    Bundle args = getArguments();
    if (args != null) {
      if (args.containsKey("daySchedule")) {
        daySchedule = (DaySchedule)
      args.getSerializable("daySchedule");
      }
      if (args.containsKey("lessonPlan")) {
        lessonPlan = (TLessonPlan)
      args.getSerializable("lessonPlan");
      }
      if (args.containsKey("selectDateTime")) {
        selectDateTime = (Long) args.getSerializable("selectDateTime");
      }
    }
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before onCreateView and after onDestroyView, so every lookup in onViewChanged
    // would then yield null.
    if (rootView == null) {
      return null;
    }
    return (T) rootView.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Registration is static against the current notifier. This fragment's notifier is installed
    // while setUpInjection registers the fragment and reads arguments, then the previous notifier
    // is restored.
    OnViewChangedNotifier previousView = OnViewChangedNotifier.replaceNotifier(injector);
    setUpInjection(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousView);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    // The base class may supply its own view. Only when it returns null is the default layout
    // inflated, without attaching it to the container.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_lesson_general_info, container, false);
    }
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    rootView = null;
    courseOnlineLayout = null;
    titleText = null;
    indicatorImage = null;
    iconImage = null;
    iconImageTeams = null;
    recyclerView = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Triggers onViewChanged with this fragment as the view finder; rootView was already set by
    // onCreateView.
    injector.notifyViewChanged(this);
  }

  private void setUpInjection(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    readArguments();
  }

  @Override
  public <T> T getBean(Class<T> key) {
    return (T) components.get(key);
  }

  @Override
  public <T> void putBean(Class<T> key, T value) {
    components.put(key, value);
  }

  @Override
  public void onViewChanged(HasViews viewFinder) {
    this.courseOnlineLayout = (LinearLayout) viewFinder.internalFindViewById(R.id.ll_course_online);
    this.titleText = (TextView) viewFinder.internalFindViewById(R.id.tv_title);
    this.indicatorImage = (ImageView) viewFinder.internalFindViewById(R.id.indicatorImage);
    this.iconImage = (ImageView) viewFinder.internalFindViewById(R.id.iconImage);
    this.iconImageTeams = (ImageView) viewFinder.internalFindViewById(R.id.iconImage_teams);
    this.recyclerView = (SuperRecyclerView) viewFinder.internalFindViewById(R.id.recycler);
    // The click listener is attached only if the layout has ll_course_online. bindSchedule then
    // runs with whatever views were found.
    if (courseOnlineLayout != null) {
      courseOnlineLayout.setOnClickListener(new LessonGeneralInfoClickListener(LessonGeneralInfoFragment.this));
    }
    this.bindSchedule();
  }

  public static class LessonGeneralInfoFragmentBuilder extends FragmentBuilder<LessonGeneralInfoFragment.LessonGeneralInfoFragmentBuilder, LessonGeneralInfoFragmentBase> {

    /**
     * Creates the fragment with the accumulated arguments, which onCreate reads back.
     */
    public LessonGeneralInfoFragmentBase build() {
      LessonGeneralInfoFragment fragment_ = new LessonGeneralInfoFragment();
      fragment_.setArguments(args);
      return fragment_;
    }

    public LessonGeneralInfoFragment.LessonGeneralInfoFragmentBuilder withDaySchedule(
        DaySchedule daySchedule) {
      args.putSerializable("daySchedule", daySchedule);
      return this;
    }

    public LessonGeneralInfoFragment.LessonGeneralInfoFragmentBuilder withLessonPlan(
        TLessonPlan lessonPlan) {
      args.putSerializable("lessonPlan", lessonPlan);
      return this;
    }

    public LessonGeneralInfoFragment.LessonGeneralInfoFragmentBuilder withSelectDateTime(
        Long selectDateTime) {
      // A null Long is stored under the key as-is, so readArguments sees the key present and
      // assigns null.
      args.putSerializable("selectDateTime", selectDateTime);
      return this;
    }
  }
}
