/*
 * Concrete exams activity wired in the AndroidAnnotations style. onCreate registers it for
 * view-change notices, reads the subjectId and ShowFilter extras, then sets the layout. Each
 * setContentView variant fires onViewChanged, which binds views, attaches click listeners and
 * calls initViews to start loading. A nested intent builder puts the same extras, so callers can
 * open the screen with a subject preselected or the filter hidden. A small map stores beans by
 * class.
 */
package com.norvaro.madrasatiApp.teacher.teacherexam.viewController;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TeacherExamActivity_
  extends TeacherExamActivityBase
  implements BeanHolder, HasViews, OnViewChangedListener
{
  /**
   * Collects this activity as a listener during onCreate and notifies it after each
   * setContentView.
   */
  private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();
  /**
   * Bean store keyed by class. getBean casts without checking, so a value of the wrong type fails
   * only where the caller uses it.
   */
  private final Map<Class<?>, Object> components = new HashMap();

  public static TeacherExamIntentBuilder builder(Context context)
  {
    return new TeacherExamIntentBuilder(context);
  }
  
  /**
   * Only keys that are present change the fields, so missing extras keep the defaults of -1 and
   * true.
   */
  private void loadExtras()
  {
    Bundle extras = getIntent().getExtras();
    if (extras != null)
    {
      if (extras.containsKey("subjectId")) {
        subjectId = extras.getInt("subjectId");
      }
      if (extras.containsKey("ShowFilter")) {
        showFilter = extras.getBoolean("ShowFilter");
      }
    }
  }
  
  @Override
  public <T extends View> T internalFindViewById(int id)
  {
    return findViewById(id);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The notifier is swapped in only while initialize and the parent onCreate run, so this
    // activity registers with its own binder; the previous notifier is restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewBinder);
    initialize(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // setContentView comes last, so the extras are already loaded when onViewChanged calls
    // initViews.
    setContentView(com.norvaro.madrasatiApp.R.layout.activity_teacher_exam_list);
  }
  
  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    viewBinder.notifyViewChanged((HasViews) this);
  }
  
  /**
   * Re-reads the extras for a new intent; this method does not reload the views or the list.
   */
  @Override
  public void setIntent(Intent newIntent)
  {
    super.setIntent(newIntent);
    loadExtras();
  }
  
  /**
   * Registers for view notices and gets the inflater before any layout is set, because initViews
   * uses the inflater for the stage picker and the filter popup.
   */
  private void initialize(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    inflater = ((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    inflater = ((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    loadExtras();
  }
  
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    viewBinder.notifyViewChanged((HasViews) this);
  }
  
  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    viewBinder.notifyViewChanged((HasViews) this);
  }
  
  @Override
  public <T> T getBean(Class<T> key)
  {
    return (T) components.get(key);
  }

  @Override
  public <T> void putBean(Class<T> key, T value)
  {
    components.put(key, value);
  }

  /**
   * Binds views by id. A click listener is attached only if its view is in the layout.
   * onViewsBound and initViews run after every binding, so once per setContentView call.
   */
  @Override
  public void onViewChanged(HasViews finder)
  {
    titleView = ((TextView)finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.tv_title));
    recyclerView = ((SuperRecyclerView)finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.recycler));
    mainLayout = ((LinearLayout)finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.ll_main));
    tourText = ((TextView)finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.tv_tour));
    tourGuide = ((RelativeLayout)finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.rv_tour_guide));
    dontShowAgainBox = ((CheckBox)finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.tv_dont_show_again));
    filterText = ((TextView)finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.tv_filter));
    filterIcon = ((ImageView)finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.iv_filter));
    View backView = finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.iv_back);
    View hideTourView = finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.tv_hide);
    if (filterIcon != null) {
      filterIcon.setOnClickListener(new FilterClickListener(this));
    }
    if (backView != null) {
      backView.setOnClickListener(new BackClickListener(this));
    }
    if (hideTourView != null) {
      hideTourView.setOnClickListener(new HideTourClickListener(this));
    }
    onViewsBound();
    initViews();
  }
  
  /**
   * Builds the launch intent, and subjectId and showFilter put the extras that loadExtras reads.
   */
  public static class TeacherExamIntentBuilder
    extends ActivityIntentBuilder<TeacherExamIntentBuilder>
  {
    private Fragment fragment;
    
    public TeacherExamIntentBuilder(Context context)
    {
      super(context, TeacherExamActivity_.class);
    }
    
    public TeacherExamIntentBuilder showFilter(boolean showFilter)
    {
      super.extra("ShowFilter", showFilter);
      return this;
    }
    
    /**
     * Starts from the fragment if one is set, otherwise from an Activity context for a result, or
     * as a plain start from any other context.
     */
    @Override
    public PostActivityStarter startForResult(int requestCode)
    {
      if (fragment != null) {
        fragment.startActivityForResult(intent, requestCode);
      } else {
        Context context = this.context;
        if ((context instanceof Activity)) {
          ActivityCompat.startActivityForResult((Activity)context, intent, requestCode, lastOptions);
        } else {
          // A non-Activity context cannot deliver a result, so the request code is dropped here.
          context.startActivity(intent);
        }
      }
      return new PostActivityStarter(context);
    }
    
    public TeacherExamIntentBuilder subjectId(int subjectId)
    {
      super.extra("subjectId", subjectId);
      return this;
    }
  }
}
