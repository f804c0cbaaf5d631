/*
 * Activity subclass that fills the inherited fields lessonPlan, daySchedule, tabType and lectureId
 * from intent extras, and looks up its views after the layout is set. Its Builder packs the same
 * extras for starting it from a fragment. onCreate registers this activity with its own
 * OnViewChangedNotifier, loads extras, runs the base onCreate and then sets the layout. Each
 * setContentView overload notifies the injector, which calls onViewChanged to assign the view
 * fields and then run onViewsBound and afterViews.
 */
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


import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectLessonAssignmentExamActivitiesListActivity_ extends SelectLessonAssignmentExamActivitiesListActivity
    implements BeanHolder, HasViews, OnViewChangedListener {

  /**
   * Holds the listeners registered while it is the current notifier. notifyViewChanged passes the
   * activity to each of them as the view finder.
   */
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
  /**
   * Backs getBean and putBean, keyed by class. Each class holds one value, and a later put
   * replaces the earlier one.
   */
  private final Map<Class<?>, Object> componentCache = new HashMap<>();

  /**
   * Each field is assigned only when its key is present, so a missing key leaves the field's
   * previous value. The key oldLectureListIDS fills lectureId. A stored value of another type
   * makes its cast throw ClassCastException.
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
        lectureId =(extras_.getString("oldLectureListIDS"));
      }
    }
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The value returned here is handed back to OnViewChangedNotifier.replaceNotifier after super.onCreate. Extras are loaded
    // before the base onCreate runs.
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
    // Running while injector is current makes the static registration in initialize land on
    // injector. It also puts the extras in place before the base onCreate runs.
    initialize(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
    // Every setContentView overload ends by passing this to injector.notifyViewChanged.
    setContentView(R.layout.activity_select_lesson_assignment_exam_activity_list);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    injector.notifyViewChanged((HasViews) this);
  }

  /**
   * Replacing the intent reloads extras. Keys present in the new intent overwrite fields, and
   * absent keys keep the old values.
   */
  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    loadExtras();
  }

  private void initialize(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    // The inflater is set here, before the base onCreate runs.
    layoutInflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    loadExtras();
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    injector.notifyViewChanged((HasViews) this);
  }

  /**
   * The fragment's activity becomes the context of the intent.
   */
  public static SelectLessonAssignmentExamActivitiesListActivity_.Builder intent(Fragment fragment) {
    return new SelectLessonAssignmentExamActivitiesListActivity_.Builder(fragment);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    injector.notifyViewChanged((HasViews) this);
  }

  @Override
  public <T> T getBean(Class<T> key) {
    // Unchecked cast that returns null when nothing was put for the key.
    return (T) componentCache.get(key);
  }

  @Override
  public <T> void putBean(Class<T> key, T value) {
    componentCache.put(key, value);
  }

  /**
   * iv_back may be absent from the layout, so its listener is attached only when found. onViewsBound
   * and afterViews run only after every view field is assigned.
   */
  @Override
  public void onViewChanged(HasViews viewFinder) {
    titleText =((TextView) viewFinder.internalFindViewById(R.id.tv_title));
    recyclerView =((SuperRecyclerView) viewFinder.internalFindViewById(R.id.recycler));
    contentLayout =((FrameLayout) viewFinder.internalFindViewById(R.id.ll_main));
    unitSpinnerLayout =((FrameLayout) viewFinder.internalFindViewById(R.id.frRoot));
    unitSpinner =((CustomSpinner) viewFinder.internalFindViewById(R.id.spnView));
    {
      View view = viewFinder.internalFindViewById(R.id.iv_back);
      if (view!= null) {
        view.setOnClickListener(new BackClickListener(this));
      }
    }
    onViewsBound();
    afterViews();
  }

  /**
   * Each with method stores its value under the key that loadExtras reads. Renaming a key on only
   * one side drops that value without any error.
   */
  public static class Builder
      extends ActivityIntentBuilder<SelectLessonAssignmentExamActivitiesListActivity_.Builder> {

    private Fragment fragment;

    public Builder(Fragment fragment) {
      super(fragment.getActivity(), SelectLessonAssignmentExamActivitiesListActivity_.class);
      this.fragment = fragment;
    }

    public SelectLessonAssignmentExamActivitiesListActivity_.Builder withLessonPlan(TLessonPlan lessonPlan) {
      super.extra("lessonPlan", lessonPlan);
      return this;
    }

    public SelectLessonAssignmentExamActivitiesListActivity_.Builder withDaySchedule(DaySchedule daySchedule) {
      super.extra("daySchedule", daySchedule);
      return this;
    }

    public SelectLessonAssignmentExamActivitiesListActivity_.Builder withTabItemType(LessonItemsTabsActivity.TabItemType tabItemType) {
      super.extra("tabItemType", tabItemType);
      return this;
    }

    public SelectLessonAssignmentExamActivitiesListActivity_.Builder withOldLectureListIds(String oldLectureListIds) {
      super.extra("oldLectureListIDS", oldLectureListIds);
      return this;
    }

    /**
     * When a fragment is held, the result goes to the fragment's onActivityResult. Otherwise an
     * Activity context starts for result with lastOptions, and any other context starts the
     * activity with no result.
     */
    @Override
    public PostActivityStarter startForResult(int requestCode) {
      if (fragment!= null) {
        fragment.startActivityForResult(intent, requestCode);
      } else {
        if (context instanceof Activity) {
          ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
        } else {
          context.startActivity(intent);
        }
      }
      return new PostActivityStarter(context);
    }
  }
}
