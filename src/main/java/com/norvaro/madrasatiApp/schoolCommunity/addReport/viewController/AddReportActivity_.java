/*
 * Wires the report screen at run time. It reads the item type, item id and list position from the
 * launching intent, finds the views once the layout is set, attaches the send and cancel handlers
 * and then starts the base activity's setup. onCreate installs its own view notifier around the
 * base onCreate and then sets the layout, and each setContentView overload fires onViewChanged,
 * which binds the views and calls afterViews. The nested builder makes the launch intent with the
 * three extras and starts the screen for a result from a fragment or an activity.
 */
package com.norvaro.madrasatiApp.schoolCommunity.addReport.viewController;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.norvaro.madrasatiApp.R;


import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddReportActivity_ extends AddReportBaseActivity implements BeanHolder, HasViews, OnViewChangedListener {

  /**
   * Backs getBean and putBean: one stored object per class key, with a later put replacing an
   * earlier one.
   */
  private final Map<java.lang.Class<?>, Object> injectedComponents = new HashMap<>();

  private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

  private void init(Bundle savedInstanceState) {
    // Registers this activity on the notifier installed in onCreate, so that notifyViewChanged
    // reaches onViewChanged.
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    layoutInflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    injectExtras();
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Re-reads the extras so a new intent overrides the stored values; a key missing from the new
    // intent keeps the old value.
    injectExtras();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Makes viewBinder the current notifier for the registration in init, then restores the
    // previous notifier after the base onCreate.
    OnViewChangedNotifier injector = OnViewChangedNotifier.replaceNotifier(viewBinder);
    init(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(injector);
    // Setting the layout here triggers onViewChanged, so the views, the listeners and afterViews
    // all come at the end of onCreate.
    setContentView(R.layout.add_report_dialog);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    viewBinder.notifyViewChanged((HasViews) this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewBinder.notifyViewChanged((HasViews) this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewBinder.notifyViewChanged((HasViews) this);
  }

  @Override
  public <T> T getBean(Class<T> key) {
    // Returns null for a class that was never put; the cast is unchecked, so a wrong type only
    // fails where the value is used.
    return (T) injectedComponents.get(key);
  }

  @Override
  public <T> void putBean(Class<T> key, T value) {
    injectedComponents.put(key, value);
  }

  @Override
  public void onViewChanged(HasViews finder) {
    // Each lookup returns null if the layout lacks the id, and listeners are set only on buttons
    // that were found.
    sendButton = finder.internalFindViewById(R.id.btnSend);
    cancelButton = finder.internalFindViewById(R.id.btnCancel);
    commentInput = finder.internalFindViewById(R.id.etComment);
    reportsList = finder.internalFindViewById(R.id.rvReports);
    if (sendButton != null) {
      sendButton.setOnClickListener(new SendClickListener(this));
    }
    if (cancelButton != null) {
      cancelButton.setOnClickListener(new CancelClickListener(this));
    }
    // afterViews needs reportsList from the lookups above, so it runs last.
    onViewsBound();
    afterViews();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  private void injectExtras() {
    Bundle extras_ = getIntent().getExtras();
    if (extras_ != null) {
      // Keys absent from the intent leave the fields at their current values, which are zero on a
      // fresh activity.
      if (extras_.containsKey("itemType")) {
        itemType = extras_.getInt("itemType");
      }
      if (extras_.containsKey("postOrCommentId")) {
        postOrCommentId = extras_.getInt("postOrCommentId");
      }
      if (extras_.containsKey("position")) {
        position = extras_.getInt("position");
      }
    }
  }

  public static AddReportActivity_.IntentBuilder intentBuilder(Context context) {
    return new AddReportActivity_.IntentBuilder(context);
  }

  public static class IntentBuilder extends ActivityIntentBuilder<AddReportActivity_.IntentBuilder> {

    private Fragment fragment;

    public IntentBuilder(Context context) {
      super(context, AddReportActivity_.class);
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // A fragment set on the builder receives the result. Otherwise an activity context starts
      // the screen for a result with any stored options, and any other context starts it plainly,
      // so no result comes back.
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

    public AddReportActivity_.IntentBuilder setItemType(int setItemType) {
      super.extra("itemType", setItemType);
      return this;
    }

    public AddReportActivity_.IntentBuilder setPosition(int setPosition) {
      super.extra("position", setPosition);
      return this;
    }

    public AddReportActivity_.IntentBuilder setPostOrCommentId(int setPostOrCommentId) {
      super.extra("postOrCommentId", setPostOrCommentId);
      return this;
    }

  }
}
