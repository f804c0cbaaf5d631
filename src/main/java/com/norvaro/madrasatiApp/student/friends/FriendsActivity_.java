/*
 * Wires FriendsActivity to its layout. During onCreate it registers itself with its own view
 * notifier and then sets the layout. Every setContentView overload fires that notifier, which
 * calls onViewChanged to find the tab bar and pager, attach the back handler and run the
 * activity's setup. It also keeps a class-keyed object map and offers an intent builder for
 * starting the screen.
 */
package com.norvaro.madrasatiApp.student.friends;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.utils.NonSwipeableViewPager;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;

public final class FriendsActivity_
    extends FriendsActivity
    implements BeanHolder, HasViews, OnViewChangedListener {

  /**
   * Only this activity's setContentView calls fire this notifier; onViewChanged is registered on
   * it in injectDependencies.
   */
  private final OnViewChangedNotifier viewRegistry = new OnViewChangedNotifier();
  /**
   * Holds objects stored through putBean, one per class key; a second put with the same key
   * replaces the first.
   */
  private final Map<Class<?>, Object> components = new HashMap<Class<?>, Object>();


  public static FriendsActivity_.IntentBuilder intentBuilder(Context context) {
    return new FriendsActivity_.IntentBuilder(context);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Use this activity's notifier while the superclass is created, then restore the previous one
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewRegistry);
    // Registration goes to whichever notifier is current, so it must come after the swap above;
    // registered anywhere else, onViewChanged would never run for this activity.
    injectDependencies(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set after the previous notifier is restored; the call fires viewRegistry
    // directly, which binds the views and runs afterViews.
    setContentView(R.layout.activity_student_freindes);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Every setContentView overload notifies, so replacing the layout rebinds the views and runs
    // initBaseViews and afterViews again.
    viewRegistry.notifyViewChanged(this);
  }

  /**
   * savedInstanceState is not read here; besides registering the listener, this fills
   * layoutInflater from the system service.
   */
  private void injectDependencies(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.layoutInflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewRegistry.notifyViewChanged(this);
  }

  @Override
  public <T> T getBean(Class<T> key) {
    // The cast is unchecked, and the result is null for a class that was never put.
    return (T) components.get(key);
  }

  @Override
  public <T> void putBean(Class<T> key, T value) {
    components.put(key, value);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // afterViews uses the tab bar and pager without null checks, so the layout must contain
    // tab_layout and pager; only the back view is optional.
    tabLayout = ((TabLayout) hasViews.internalFindViewById(R.id.tab_layout));
    viewPager = ((NonSwipeableViewPager) hasViews.internalFindViewById(R.id.pager));
    View view_iv_back = hasViews.internalFindViewById(R.id.iv_back);
    if (view_iv_back!= null) {
      view_iv_back.setOnClickListener(new BackClickListener(this));
    }
    // onViewsBound runs before afterViews, so whatever it prepares is in place when the tabs are
    // set up.
    onViewsBound();
    afterViews();
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewRegistry.notifyViewChanged(this);
  }


  public static class IntentBuilder
      extends ActivityIntentBuilder<FriendsActivity_.IntentBuilder> {


    private Fragment fragment;

    public IntentBuilder(Context context) {
      super(context, FriendsActivity_.class);
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // When a fragment is set, it starts the activity so that the result returns to that
      // fragment.
      if (fragment!= null) {
        fragment.startActivityForResult(intent, requestCode);
      } else {
        // Only an Activity context can receive a result; any other context just starts the
        // activity, and the request code and options are dropped.
        if ((context) instanceof Activity) {
          ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
        } else {
          (context).startActivity(intent);
        }
      }
      return new PostActivityStarter(context);
    }

  }

}
