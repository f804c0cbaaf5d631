/*
 * Concrete fragment, created through FragmentBuilder_, that copies its arguments into the parent's
 * fields, inflates the list layout and binds the buttons. onCreate registers this fragment on a
 * private notifier and reads the arguments. onCreateView keeps the root view, and onViewCreated
 * fires the notifier so onViewChanged can look up views, attach listeners and call setupEmptyView.
 * setupEmptyView clears isInitialized, so the parent's next onResume builds the list on the new
 * view. onDestroyView drops every view reference while keeping the adapter and the items.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DaySchedule;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TLessonPlan;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_tabs.LessonItemsTabsActivity;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of {@link LessonAssignmentExamFragment} that reads the fragment
 * arguments, inflates the layout and binds the views and click listeners.
 */
@SuppressWarnings("ALL")
public final class LessonAssignmentExamFragmentWithArgs extends LessonAssignmentExamFragment
    implements BeanHolder, HasViews, OnViewChangedListener {

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  /**
   * Lookups return null whenever this is null, which is before onCreateView and after
   * onDestroyView.
   */
  private View rootView;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  private final Map<Class<?>, Object> injectedObjects_ = new HashMap<>();

  @Override
  public <T extends View> T internalFindViewById(int id) {
    if (rootView == null) {
      return null;
    }
    return rootView.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The private notifier is current only while init_ and super.onCreate run, so the registration
    // in init_ attaches to it. The previous notifier is restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);

    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The list layout is inflated here only when the parent supplies no view of its own.
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_add_lesson_assignment_exam_activity_list, container, false);
    }
    return rootView;
  }

  @Override
  public void onDestroyView() {
    // With recyclerView null, the parent's onResume returns without touching the list. itemAdapter
    // is not cleared, so a rebuilt view reuses the same adapter and keeps the items already
    // chosen.
    super.onDestroyView();
    rootView = null;
    recyclerView = null;
    addActivityButton = null;
    nextButton = null;
    buttonLayout = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    readArguments_();
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewChangedNotifier_.notifyViewChanged((HasViews) this);
  }

  /**
   * A field is overwritten only when its key is present, so missing keys leave false or null.
   * FragmentBuilder_ below writes only lessonPlan, daySchedule and tabItemType, so isShowOnly
   * keeps its default unless the arguments carry it from elsewhere.
   */
  private void readArguments_() {
    Bundle args = getArguments();
    if (args != null) {
      if (args.containsKey("isShowOnly")) {
        isShowOnly = args.getBoolean("isShowOnly");
      }
      if (args.containsKey("lessonPlan")) {
        lessonPlan = (TLessonPlan) args.getSerializable("lessonPlan");
      }
      if (args.containsKey("daySchedule")) {
        daySchedule = (DaySchedule) args.getSerializable("daySchedule");
      }
      if (args.containsKey("tabItemType")) {
        tabItemType = (LessonItemsTabsActivity.TabItemType) args.getSerializable("tabItemType");
      }
    }
  }

  @Override
  public <T> T getBean(Class<T> key) {
    // Returns null for a class that was never stored with putBean. The cast to T is unchecked.
    return (T) injectedObjects_.get(key);
  }

  @Override
  public <T> void putBean(Class<T> key, T value) {
    injectedObjects_.put(key, value);
  }

  @Override
  public void onViewChanged(HasViews views) {
    // If an id is absent from the layout, its field ends up null.
    recyclerView = (SuperRecyclerView) views.internalFindViewById(R.id.recycler);
    addActivityButton = (ImageView) views.internalFindViewById(R.id.add_activity_btn);
    nextButton = (Button) views.internalFindViewById(R.id.nextBtn);
    buttonLayout = (LinearLayout) views.internalFindViewById(R.id.button_layout);
    View view_previousBtn = views.internalFindViewById(R.id.previousBtn);

    if (addActivityButton != null) {
      addActivityButton.setOnClickListener(new AddButtonClickListener(this));
    }
    if (nextButton != null) {
      nextButton.setOnClickListener(new NextButtonClickListener(this));
    }
    if (view_previousBtn != null) {
      view_previousBtn.setOnClickListener(new PreviousButtonClickListener(this));
    }
    // Runs last because setupEmptyView reads recyclerView, nextButton, buttonLayout and
    // addActivityButton without null checks. It also resets isInitialized to false, which lets the
    // following onResume run setupRecyclerView.
    setupEmptyView();
  }

  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, LessonAssignmentExamFragment> {

    /**
     * The result is typed as the parent fragment, but it is always this subclass, so the argument
     * reading and view binding above apply to it.
     */
    public LessonAssignmentExamFragment build() {
      LessonAssignmentExamFragmentWithArgs fragment_ = new LessonAssignmentExamFragmentWithArgs();
      fragment_.setArguments(args);
      return fragment_;
    }

    public FragmentBuilder_ lessonPlan(TLessonPlan lessonPlan) {
      args.putSerializable("lessonPlan", lessonPlan);
      return this;
    }

    public FragmentBuilder_ daySchedule(DaySchedule daySchedule) {
      args.putSerializable("daySchedule", daySchedule);
      return this;
    }

    public FragmentBuilder_ tabItemType(LessonItemsTabsActivity.TabItemType tabItemType) {
      args.putSerializable("tabItemType", tabItemType);
      return this;
    }
  }
}
