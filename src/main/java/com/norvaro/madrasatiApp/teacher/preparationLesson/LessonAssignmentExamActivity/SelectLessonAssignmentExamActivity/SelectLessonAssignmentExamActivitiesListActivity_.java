package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.SelectLessonAssignmentExamActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DaySchedule;
import com.norvaro.madrasatiApp.student.utils.CustomSpinner;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TLessonPlan;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_tabs.LessonItemsTabsActivity;

import i.a.a.c.c_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Fills intent extras and view fields around the base activity's lifecycle.
 */
public final class SelectLessonAssignmentExamActivitiesListActivity_ extends SelectLessonAssignmentExamActivitiesListActivity
    implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2 {

  private final c_2 injector = new c_2();
  private final Map<Class<?>, Object> componentCache = new HashMap<>();

  /**
   * A field is overwritten only when its key is present; missing keys keep earlier values. The
   * keys must match the ones the Builder writes.
   */
  private void loadExtras() {
    Bundle extras_ = getIntent().getExtras();
    if (extras_!= null) {
      if (extras_ .containsKey("lessonPlan")) {
        lessonPlan =((TLessonPlan) extras_.getSerializable("lessonPlan"));
      }
      if (extras_ .containsKey("daySchedule")) {
        daySchedule =((DaySchedule) extras_.getSerializable("daySchedule"));
      }
      if (extras_ .containsKey("tabItemType")) {
        tabType =((LessonItemsTabsActivity.TabItemType) extras_.getSerializable("tabItemType"));
      }
      if (extras_ .containsKey("oldLectureListIDS")) {
        // The "oldLectureListIDS" extra lands in lectureId.
        lectureId =(extras_.getString("oldLectureListIDS"));
      }
    }
  }

  @Override
  public <T extends View> T a(int id) {
    return findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The value returned here is handed back to c_2.a after super.onCreate. Extras are loaded
    // before the base onCreate runs.
    c_2 previousInjector = c_2.a(injector);
    initialize(savedInstanceState);
    super.onCreate(savedInstanceState);
    c_2.a(previousInjector);
    // Every setContentView overload ends by passing this to injector.a.
    setContentView(R.layout.activity_select_lesson_assignment_exam_activity_list);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    injector.a((i.a.a.c.a_2) this);
  }

  @Override
  public void setIntent(Intent newIntent) {
    // Reloads extras so a replaced intent updates the fields.
    super.setIntent(newIntent);
    loadExtras();
  }

  private void initialize(Bundle savedInstanceState) {
    c_2.a((i.a.a.c.b_2) this);
    layoutInflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    loadExtras();
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    injector.a((i.a.a.c.a_2) this);
  }

  public static SelectLessonAssignmentExamActivitiesListActivity_.Builder intent(Fragment fragment) {
    return new SelectLessonAssignmentExamActivitiesListActivity_.Builder(fragment);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    injector.a((i.a.a.c.a_2) this);
  }

  /**
   * iv_back may be absent from the layout, so its listener is attached only when found. setupViews
   * and loadCryptoKeys run only after every view field is assigned.
   */
  @Override
  public void a(i.a.a.c.a_2 viewFinder) {
    titleView24 =((TextView) viewFinder.a(R.id.tv_title));
    recyclerView =((SuperRecyclerView) viewFinder.a(R.id.recycler));
    contentLayout =((FrameLayout) viewFinder.a(R.id.ll_main));
    unitSpinnerLayout =((FrameLayout) viewFinder.a(R.id.frRoot));
    unitSpinner =((CustomSpinner) viewFinder.a(R.id.spnView));
    {
      View view = viewFinder.a(R.id.iv_back);
      if (view!= null) {
        view.setOnClickListener(new BackClickListener(this));
      }
    }
    setupViews();
    loadCryptoKeys();
  }

  public static class Builder
      extends i.a.a.b.a_2<SelectLessonAssignmentExamActivitiesListActivity_.Builder> {

    private Fragment fragment;

    public Builder(Fragment fragment) {
      super(fragment.getActivity(), SelectLessonAssignmentExamActivitiesListActivity_.class);
      this.fragment = fragment;
    }

    public SelectLessonAssignmentExamActivitiesListActivity_.Builder withLessonPlan(TLessonPlan lessonPlan) {
      super.a("lessonPlan", lessonPlan);
      return this;
    }

    public SelectLessonAssignmentExamActivitiesListActivity_.Builder withDaySchedule(DaySchedule daySchedule) {
      super.a("daySchedule", daySchedule);
      return this;
    }

    public SelectLessonAssignmentExamActivitiesListActivity_.Builder withTabItemType(LessonItemsTabsActivity.TabItemType tabItemType) {
      super.a("tabItemType", tabItemType);
      return this;
    }

    public SelectLessonAssignmentExamActivitiesListActivity_.Builder withOldLectureListIds(String oldLectureListIds) {
      super.a("oldLectureListIDS", oldLectureListIds);
      return this;
    }

    /**
     * The constructor already dereferences fragment, so starting through it sends the result to
     * that fragment.
     */
    @Override
    public i.a.a.b.f_2 b(int requestCode) {
      if (fragment!= null) {
        fragment.startActivityForResult(b, requestCode);
      } else {
        if (a instanceof Activity) {
          ActivityCompat.startActivityForResult(((Activity) a), b, requestCode, c);
        } else {
          a.startActivity(b);
        }
      }
      return new i.a.a.b.f_2(a);
    }
  }
}
