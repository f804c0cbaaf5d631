/*
 * Wires the copied-lessons list screen at runtime by reading launch extras into the base class's
 * fields, finding the recycler, path text and back view, and then starting the data load. View
 * binding runs through an OnViewChangedNotifier: onCreate registers this activity with its own
 * notifier, and each setContentView override fires it, which calls onViewChanged. The nested
 * IntentBuilder writes each extra under the same key that readExtras looks for, so a key renamed
 * in one place must be renamed in the other. A class-keyed map lets other objects store and fetch
 * shared beans.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.CopiedLessnList;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DaySchedule;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TLessonPlan;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CopiedLessonListActivity_ extends CopiedLessonListBase
    implements BeanHolder, HasViews, OnViewChangedListener {

  /**
   * Private notifier for this activity; each setContentView override fires it so onViewChanged
   * runs once the content view is in place.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> beans = new HashMap<>();

  /**
   * Runs before super.onCreate while this activity's notifier is the current one, so registration
   * lands on onViewChangedNotifier_; extras are read here so the fields are filled before bindData
   * uses them.
   */
  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    readExtras();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The swap covers only init_ and super.onCreate, and the previous notifier is restored
    // afterwards, so listeners registered in this window attach to this activity and no other.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.activity_prepare_lesson_copied_list);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    onViewChangedNotifier_.notifyViewChanged((HasViews) this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged((HasViews) this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged((HasViews) this);
  }

  @Override
  public void setIntent(Intent newIntent) {
    // A new intent refreshes the fields from its extras; keys missing from it leave the earlier
    // values in place.
    super.setIntent(newIntent);
    readExtras();
  }

  @Override
  public <T> T getBean(Class<T> key) {
    // Unchecked cast: a value stored under a class key comes back as that type, and a key never
    // put gives null.
    return (T) beans.get(key);
  }

  @Override
  public <T> void putBean(Class<T> key, T value) {
    beans.put(key, value);
  }

  // Binds the views once the layout has been set.
  @Override
  public void onViewChanged(HasViews hasViews) {
    // Both views are cast with no null check and bindData uses them right after, so the layout
    // must contain recycler and tvPath.
    recyclerView = ((SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler));
    pathView = ((TextView) hasViews.internalFindViewById(R.id.tvPath));
    {
      View view = hasViews.internalFindViewById(R.id.iv_back);
      if (view != null) {
        view.setOnClickListener(new BackClickListener(this));
      }
    }
    onViewsBound();
    bindData();
  }

  public static CopiedLessonListActivity_ .IntentBuilder createIntentBuilder(Context context) {
    return new CopiedLessonListActivity_ .IntentBuilder(context);
  }

  private void readExtras() {
    // A field is copied only when its key is present, so on a first launch without isAllowCopy,
    // allowCopy keeps its default of false.
    Bundle extras_ = getIntent().getExtras();
    if (extras_!= null) {
      if (extras_.containsKey("isAllowCopy")) {
        allowCopy = extras_.getBoolean("isAllowCopy");
      }
      if (extras_.containsKey("daySchedule")) {
        daySchedule = ((DaySchedule) extras_.getSerializable("daySchedule"));
      }
      if (extras_.containsKey("tLessonPlan")) {
        lessonPlan = ((TLessonPlan) extras_.getSerializable("tLessonPlan"));
      }
      if (extras_.containsKey("treeID")) {
        treeId = extras_.getString("treeID");
      }
      if (extras_.containsKey("pathString")) {
        pathString = extras_.getString("pathString");
      }
      if (extras_.containsKey("schoolID")) {
        schoolId = extras_.getString("schoolID");
      }
    }
  }

  public static class IntentBuilder
      extends ActivityIntentBuilder<CopiedLessonListActivity_ .IntentBuilder> {

    private Fragment fragment;

    public IntentBuilder(Context context) {
      super(context, CopiedLessonListActivity_ .class);
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // A set fragment starts the activity for a result; otherwise an Activity context does so
      // with lastOptions, and any other context starts it plainly, where requestCode goes unused.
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

    /**
     * Each setter stores one extra under its readExtras key and returns the builder for chaining,
     * e.g. allowCopy(true) puts isAllowCopy=true.
     */
    public CopiedLessonListActivity_ .IntentBuilder allowCopy(boolean allowCopy) {
      super.extra("isAllowCopy", allowCopy);
      return this;
    }

    public CopiedLessonListActivity_ .IntentBuilder treeId(String treeId) {
      super.extra("treeID", treeId);
      return this;
    }

    public CopiedLessonListActivity_ .IntentBuilder daySchedule(DaySchedule daySchedule) {
      super.extra("daySchedule", daySchedule);
      return this;
    }

    public CopiedLessonListActivity_ .IntentBuilder lessonPlan(TLessonPlan lessonPlan) {
      super.extra("tLessonPlan", lessonPlan);
      return this;
    }

    public CopiedLessonListActivity_ .IntentBuilder pathString(String pathString) {
      super.extra("pathString", pathString);
      return this;
    }

    public CopiedLessonListActivity_ .IntentBuilder schoolId(String schoolId) {
      super.extra("schoolID", schoolId);
      return this;
    }

  }

}
