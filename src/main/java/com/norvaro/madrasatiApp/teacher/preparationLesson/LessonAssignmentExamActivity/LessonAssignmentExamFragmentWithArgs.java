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

/**
 * Subclass of {@link LessonAssignmentExamFragment} that reads the fragment
 * arguments, inflates the layout and binds the views and click listeners.
 */
@SuppressWarnings("ALL")
public final class LessonAssignmentExamFragmentWithArgs extends LessonAssignmentExamFragment
    implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2 {

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  private View rootView;

  private final i.a.a.c.c_2 onViewChangedNotifier_ = new i.a.a.c.c_2();

  private final Map<Class<?>, Object> injectedObjects_ = new HashMap<>();

  @Override
  public <T extends View> T a(int id) {
    // rootView is null before onCreateView and after onDestroyView, so view lookups then return
    // null instead of throwing.
    if (rootView == null) {
      return null;
    }
    return rootView.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier returned here is restored after init_ and super.onCreate have run with this
    // fragment's notifier in place.
    i.a.a.c.c_2 previousNotifier = i.a.a.c.c_2.a(onViewChangedNotifier_);
    init_(savedInstanceState);

    super.onCreate(savedInstanceState);
    i.a.a.c.c_2.a(previousNotifier);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A view from the superclass takes precedence; the default layout is inflated only when the
    // superclass returns none.
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_add_lesson_assignment_exam_activity_list, container, false);
    }
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing the view fields makes onResume skip setup and scroll restore until new views are
    // bound.
    rootView = null;
    recyclerView = null;
    addActivityButton = null;
    nextButton = null;
    buttonLayout = null;
  }

  private void init_(Bundle savedInstanceState) {
    i.a.a.c.c_2.a((i.a.a.c.b_2) this);
    readArguments_();
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewChangedNotifier_.a((i.a.a.c.a_2) this);
  }

  /**
   * Keys missing from the arguments leave fields at their defaults: false for isShowOnly and null
   * for the others.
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
  public void a(i.a.a.c.a_2 views) {
    recyclerView = (SuperRecyclerView) views.a(R.id.recycler);
    addActivityButton = (ImageView) views.a(R.id.add_activity_btn);
    nextButton = (Button) views.a(R.id.nextBtn);
    buttonLayout = (LinearLayout) views.a(R.id.button_layout);
    View view_previousBtn = views.a(R.id.previousBtn);

    // The null checks let a layout that lacks one of these buttons still bind.
    if (addActivityButton != null) {
      addActivityButton.setOnClickListener(new AddButtonClickListener(this));
    }
    if (nextButton != null) {
      nextButton.setOnClickListener(new NextButtonClickListener(this));
    }
    if (view_previousBtn != null) {
      view_previousBtn.setOnClickListener(new PreviousButtonClickListener(this));
    }
    // Must run after the assignments above, because it reads recyclerView, nextButton,
    // addActivityButton and buttonLayout.
    setupEmptyView();
  }

  public static class FragmentBuilder_ extends i.a.a.b.d_2<FragmentBuilder_, LessonAssignmentExamFragment> {

    public LessonAssignmentExamFragment a() {
      // Builds the subclass so the arguments are read and the views bound. Builder keys must match
      // those read in readArguments_.
      LessonAssignmentExamFragmentWithArgs fragment_ = new LessonAssignmentExamFragmentWithArgs();
      fragment_.setArguments(a);
      return fragment_;
    }

    public FragmentBuilder_ lessonPlan(TLessonPlan lessonPlan) {
      a.putSerializable("lessonPlan", lessonPlan);
      return this;
    }

    public FragmentBuilder_ daySchedule(DaySchedule daySchedule) {
      a.putSerializable("daySchedule", daySchedule);
      return this;
    }

    public FragmentBuilder_ tabItemType(LessonItemsTabsActivity.TabItemType tabItemType) {
      a.putSerializable("tabItemType", tabItemType);
      return this;
    }
  }
}
