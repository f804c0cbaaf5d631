/*
 * Concrete subjects screen that binds ElectronicSubjectsActivity's views and starts it. onCreate
 * registers the activity with its own OnViewChangedNotifier, runs the base onCreate, then sets the
 * layout. Each setContentView override notifies after the content is set, which calls
 * onViewChanged to look up the list and title, attach the back-button listener and run initViews.
 * A later setContentView call therefore reruns initViews, which builds a fresh adapter and fetches
 * again.
 */
package com.norvaro.madrasatiApp.student.electronicSubject;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ElectronicSubjectsMainActivity_ extends ElectronicSubjectsActivity
    implements BeanHolder, HasViews, OnViewChangedListener {
  /**
   * Receives the listener registered in initFromBundle and is what triggers onViewChanged.
   */
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

  /**
   * Beans stored by class through putBean and read back by getBean.
   */
  private final Map<java.lang.Class<?>, Object> injectedComponents = new HashMap<>();

  /**
   * Entry point for starting this screen; the returned builder carries the intent.
   */
  public static IntentBuilder intentBuilder(Context context) {
    return new IntentBuilder(context);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This notifier is current only while initFromBundle and the base onCreate run, so
    // registrations made then land on it; the previous notifier is restored afterwards.
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewNotifier);
    initFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
    // Set last, so the notification it fires finds the listener already registered.
    setContentView(R.layout.activity_e_electronic_subject);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    viewNotifier.notifyViewChanged((HasViews) this);
  }

  /**
   * The bundle is not read; this method only registers the listener and obtains the layout
   * inflater.
   */
  private void initFromBundle(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewNotifier.notifyViewChanged((HasViews) this);
  }

  @Override
  public <T> T getBean(Class<T> key) {
    // Returns null for a class that was never stored.
    return (T) injectedComponents.get(key);
  }

  @Override
  public <T> void putBean(Class<T> key, T value) {
    injectedComponents.put(key, value);
  }

  @Override
  public void onViewChanged(HasViews finder) {
    // Looks up the views by id; the back listener is attached only if the back icon is present in
    // the layout.
    subjectsList = (SuperRecyclerView) finder.internalFindViewById(R.id.rvElectronicSubject);
    titleText = (TextView) finder.internalFindViewById(R.id.tv_toolbar_title);
    View _iv_back = finder.internalFindViewById(R.id.iv_back);

    if (_iv_back != null) {
      _iv_back.setOnClickListener(new BackClickListener(this));
    }

    // Views are bound first because initViews reads titleText and subjectsList and starts the
    // first subject fetch.
    onViewsBound();
    initViews();
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewNotifier.notifyViewChanged((HasViews) this);
  }

  /**
   * Builder for the intent that opens this screen, with an optional request code.
   */
  public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {
    private Fragment fragment;

    public IntentBuilder(Context context) {
      super(context, ElectronicSubjectsMainActivity_.class);
    }

    /**
     * Starts in one of three ways: through a fragment when one is set, through ActivityCompat with
     * the builder's last options when the context is an Activity, and otherwise through a plain
     * startActivity, in which case the request code is dropped and no result comes back.
     */
    @Override
    public PostActivityStarter startForResult(int requestCode) {
      if (fragment != null) {
        fragment.startActivityForResult(intent, requestCode);
      } else {
        if (context instanceof Activity) {
          Activity activity = (Activity) context;
          ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
        } else {
          context.startActivity(intent);
        }
      }
      return new PostActivityStarter(context);
    }
  }
}
