/*
 * Extends AddTecherAssignmentActivity with view binding, extras loading and a launch builder built
 * on the AndroidAnnotations API classes. On create it registers itself with its own
 * OnViewChangedNotifier, reads the serialized extras, runs the parent onCreate and then sets the
 * layout. Each setContentView override fires the notifier, whose onViewChanged looks up views,
 * attaches click listeners and runs onViewsBound and afterViews. IntentBuilder writes extras under
 * the keys that loadExtras reads, and results returned with request code 668 go to
 * handleSelectionResult.
 */
package com.norvaro.madrasatiApp.teacher.teacherassignment.viewController;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.kyleduo.switchbutton.SwitchButton;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.teacher.teacherActivity.model.TeacherActivity;
import com.norvaro.madrasatiApp.teacher.teacherassignment.model.TeacherAssignment;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddTecherAssignmentActivity_ extends AddTecherAssignmentActivity implements BeanHolder, HasViews, OnViewChangedListener {
  /**
   * This notifier gets this activity as its listener in init and is fired by every setContentView
   * override.
   */
  private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

  /**
   * Bean store for getBean and putBean, keyed by class. It keeps one instance per class, and a
   * second put for the same class replaces the first.
   */
  private final Map<Class<?>, Object> componentMap = new HashMap<Class<?>, Object>();

  public static AddTecherAssignmentActivity_.IntentBuilder intentBuilder(Context context) {
    return new AddTecherAssignmentActivity_.IntentBuilder(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Route view notifications to this activity while it is being created
    OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(viewHelper);
    // init must run while viewHelper is the current notifier. registerOnViewChangedListener adds
    // this activity to whichever notifier is current, so calling it after the restore would
    // register on the previous notifier and onViewChanged would never fire.
    init(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousViewInjector);
    // The view lookups in onViewChanged(finder) run only after content is set, through the setContentView
    // overrides.
    setContentView(R.layout.activity_add_assignment);
  }

  private void init(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    inflater = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE));
    // Extras are read before super.onCreate runs, so assignment and activity are already filled,
    // when they were sent, by the time the parent onCreate executes.
    loadExtras();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    viewHelper.notifyViewChanged((HasViews) this);
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // A new intent reloads the extras, but only keys present in it overwrite fields. An absent key
    // leaves the value from the earlier intent in place.
    loadExtras();
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewHelper.notifyViewChanged((HasViews) this);
  }

  @Override
  public <T> T getBean(Class<T> key) {
    // Returns null for any class never stored with putBean.
    return (T) componentMap.get(key);
  }

  @Override
  public <T> void putBean(Class<T> key, T value) {
    componentMap.put(key, value);
  }

  @Override
  public void onViewChanged(HasViews finder) {
  // Each lookup yields null when the inflated layout lacks that id, leaving the field null. The
  // casts throw ClassCastException if a view of another type carries the id.
  this.titleText = ((TextView) finder.internalFindViewById(R.id.tv_title));
  this.startDateLabel = ((TextView) finder.internalFindViewById(R.id.start_date_title));
  this.endDateLabel = ((TextView) finder.internalFindViewById(R.id.end_date_title));
  this.timeLabel = ((TextView) finder.internalFindViewById(R.id.time_title));
  this.endTimeLabel = ((TextView) finder.internalFindViewById(R.id.end_time_title));
  this.startTimeLabel = ((TextView) finder.internalFindViewById(R.id.start_time_title));
  this.gradeInput = ((EditText) finder.internalFindViewById(R.id.grade_edittext));
  this.gradeContainer = finder.internalFindViewById(R.id.grade_layout);
  this.gradeLabel = ((TextView) finder.internalFindViewById(R.id.add_txtview));
  this.startDateText = ((TextView) finder.internalFindViewById(R.id.start_date_edittext));
  this.endDateText = ((TextView) finder.internalFindViewById(R.id.end_date_edittext));
  this.startTimeText = ((TextView) finder.internalFindViewById(R.id.start_time_textview));
  this.endTimeText = ((TextView) finder.internalFindViewById(R.id.end_time_textview));
  this.gradeBookSwitch = ((SwitchButton) finder.internalFindViewById(R.id.toogle_button_grade_book));
  this.classroomRadio = ((RadioButton) finder.internalFindViewById(R.id.class_group));
  this.optionsLayout = ((LinearLayout) finder.internalFindViewById(R.id.linear_marks));
  this.studentRadio = ((RadioButton) finder.internalFindViewById(R.id.student_group));
  this.wholeGroupRadio = ((RadioButton) finder.internalFindViewById(R.id.all_student_group));
  this.targetLabel = ((TextView) finder.internalFindViewById(R.id.target_name));
  this.targetSelectLayout = ((LinearLayout) finder.internalFindViewById(R.id.target_layout));
  this.selectedTargetsText = ((TextView) finder.internalFindViewById(R.id.student_name));
  View view_addStudent = finder.internalFindViewById(R.id.add_student_btn);
  View view_btnback = finder.internalFindViewById(R.id.iv_back);

    // Listeners are attached only to views that were found, so a layout without one of these ids
    // leaves that action unhandled.
    if (gradeLabel != null) {
      gradeLabel.setOnClickListener(new SaveClickListener(this));
    }
    if (view_addStudent != null) {
      view_addStudent.setOnClickListener(new SelectClassroomsClickListener(this));
    }
    if (view_btnback != null) {
      view_btnback.setOnClickListener(new BackClickListener(this));
    }

    // onViewsBound and afterViews run only after every view field is assigned.
    onViewsBound();
    afterViews();
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewHelper.notifyViewChanged((HasViews) this);
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends View> T internalFindViewById(int id) {
    // The generic cast is unchecked here, so a mismatched type only fails at the casts in
    // onViewChanged.
    return (T) findViewById(id);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 668 reaches handleSelectionResult, whatever the result code, including a
    // cancel. Other codes stop at the parent handler.
    if (requestCode == 668) {
      handleSelectionResult(resultCode, data);
    }
  }

  private void loadExtras() {
    final Bundle extras_ = getIntent().getExtras();
    // With no extras, assignment and activity keep their current values.
    if (extras_!= null) {
    if (extras_.containsKey("teacherAssignment")) {
      // These key strings must stay identical to those used by IntentBuilder.teacherAssignment and
      // IntentBuilder.teacherActivity.
      assignment = (TeacherAssignment) extras_.getSerializable("teacherAssignment");
    }
    if (extras_.containsKey("teacherActivity")) {
      activity = (TeacherActivity) extras_.getSerializable("teacherActivity");
    }
    }
  }

  public static class IntentBuilder extends ActivityIntentBuilder<AddTecherAssignmentActivity_.IntentBuilder> {
    private Fragment fragment;

    public IntentBuilder(Context context) {
      super(context, AddTecherAssignmentActivity_.class);
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // A set fragment receives the result in its own onActivityResult. Otherwise an Activity
      // context receives it, and any other context starts the screen with plain startActivity,
      // which drops requestCode so no result comes back.
      if (fragment!= null) {
        fragment.startActivityForResult(intent, requestCode);
      } else {
        if (context instanceof Activity) {
          ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
        } else {
          context.startActivity(intent);
        }
      }
      return new PostActivityStarter(context);
    }

    public AddTecherAssignmentActivity_.IntentBuilder teacherAssignment(TeacherAssignment teacherAssignment) {
      super.extra("teacherAssignment", teacherAssignment);
      return this;
    }

    public AddTecherAssignmentActivity_.IntentBuilder teacherActivity(TeacherActivity teacherActivity) {
      super.extra("teacherActivity", teacherActivity);
      return this;
    }
  }
}
