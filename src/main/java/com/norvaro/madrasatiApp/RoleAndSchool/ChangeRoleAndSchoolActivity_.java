/*
 * Screen that lists the user's saved roles so one can be chosen, with the list and behaviour
 * coming from ChangeRoleBaseActivity. onCreate registers this activity as the view listener of its
 * own notifier and reads the is_School extra into isSchool. It then sets the layout, and the
 * overridden setContentView fires onViewChanged. That binds the recycler view and back button and
 * only then calls onViewsBound and afterViews. IntentBuilder lets callers set the extra and start
 * the screen, with or without a result.
 */
package com.norvaro.madrasatiApp.RoleAndSchool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;

public final class ChangeRoleAndSchoolActivity_ extends ChangeRoleBaseActivity implements BeanHolder, HasViews, OnViewChangedListener {

  /**
   * Holds this activity as its only registered listener, so each setContentView variant below
   * rebinds views and reruns afterViews.
   */
  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

  /**
   * Objects stored through putBean, keyed by their class; getBean returns null for a class never
   * stored.
   */
  private final Map<Class<?>, Object> extrasCache = new HashMap<>();

  public static IntentBuilder intentBuilder(Context context) {
    return new IntentBuilder(context);
  }

  private void readIntentExtras() {
    Bundle extras_ = getIntent().getExtras();
    if (extras_!= null) {
      // A missing key leaves isSchool at its current value, false by default, so a new intent
      // without the extra keeps the previous choice.
      if (extras_.containsKey("is_School")) {
        isSchool  = extras_.getBoolean("is_School");
      }
    }
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swapping in viewInjector makes the registration in initInjector land on this activity's
    // notifier; the previous notifier is put back after super.onCreate.
    OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
    initInjector(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousViewInjector);
    // Goes through the overridden setContentView, which fires onViewChanged. That fills
    // roleRecyclerView before afterViews uses it.
    setContentView(R.layout.activity_change_role);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    viewInjector.notifyViewChanged((HasViews) this);
  }

  @Override
  public void setIntent(Intent intent) {
    super.setIntent(intent);
    // Re-reads the extras whenever the intent is replaced, keeping isSchool in step with the
    // newest intent.
    readIntentExtras();
  }

  private void initInjector(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    // Fetches the system layout inflater into the inherited layoutInflater field.
    layoutInflater = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE));
    readIntentExtras();
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewInjector.notifyViewChanged((HasViews) this);
  }

  @Override
  public <T> T getBean(Class<T> key) {
    return (T) extrasCache.get(key);
  }

  @Override
  public <T> void putBean(Class<T> key, T value) {
    extrasCache.put(key, value);
  }

  @Override
  public void onViewChanged(HasViews _viewInjectionFinder) {
    roleRecyclerView = (RecyclerView) _viewInjectionFinder.internalFindViewById(R.id.rv_roles);
    {
      View view = _viewInjectionFinder.internalFindViewById(R.id.iv_back);
      if (view != null) {
        // The click listener is attached only when the layout contains iv_back.
        view.setOnClickListener(new ChangeRoleBackClickListener(this));
      }
    }
    // onViewsBound runs before afterViews, and both run after roleRecyclerView is assigned, so
    // setupRoleList finds the list view.
    onViewsBound();
    afterViews();
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewInjector.notifyViewChanged((HasViews) this);
  }

  public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {

    private Fragment fragment;

    public IntentBuilder(Context context) {
      super(context, ChangeRoleAndSchoolActivity_.class);
    }

    public IntentBuilder setSchool(boolean isSchool) {
      // Stores the flag under "is_School", the key readIntentExtras looks for.
      return super.extra("is_School", isSchool);
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Prefers a fragment, then an Activity context, so the result returns to the caller. A
      // non-Activity context can only start the screen plainly, and requestCode is dropped.
      if (fragment != null) {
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
