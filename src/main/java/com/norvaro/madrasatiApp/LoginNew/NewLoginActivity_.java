/*
 * Login entry screen that, once a layout is set, binds its views and attaches handlers to the
 * login card, the second sign-in button and the fingerprint button before the base class's hooks
 * run. While the base onCreate runs, this instance's notifier is made current so the instance
 * registers as its listener; any setContentView overload then fires it and onViewChanged runs.
 * onCreate sets no layout here, so binding waits for a setContentView call. A nested builder
 * starts the screen, for a result when it can, and beans are kept per instance, keyed by class.
 */
package com.norvaro.madrasatiApp.LoginNew;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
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

public final class NewLoginActivity_ extends NewLoginActivity implements BeanHolder,
    HasViews, OnViewChangedListener {
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  private final Map<Class<?>, Object> components = new HashMap<>();

  /**
   * Returns a new builder on each call, aimed at this subclass so the opened screen gets its
   * bindings.
   */
  public static NewLoginActivity_.IntentBuilder intent(Context context) {
    return new NewLoginActivity_.IntentBuilder(context);
  }

  @Override
public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This must wrap the base onCreate, because the registration in initLayoutInflater goes to
    // whichever notifier is current. Restoring the previous one afterwards keeps later
    // registrations off this one.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
    initLayoutInflater(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Each call runs onViewChanged again, so setting a layout twice re-binds the views and
    // attaches fresh listeners.
    notifier.notifyViewChanged((HasViews) this);
  }

  private void initLayoutInflater(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
    super.setContentView(view, layoutParams);
    notifier.notifyViewChanged((HasViews) this);
  }

@Override
public <T> T getBean(Class<T> key) {
    return (T) components.get(key);
}

@Override
public <T> void putBean(Class<T> key, T value) {
    components.put(key, value);
}

  @Override
public void onViewChanged(HasViews hasViews) {
    // These fields are assigned even when an id is missing, which leaves them null; only the three
    // click targets are null-checked before their listeners are set.
    rootLayout = (LinearLayout) hasViews.internalFindViewById(R.id.main_layout);
    rolesRecyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recycler);
    progressBar = (ProgressBar) hasViews.internalFindViewById(R.id.progress);
    channelTitleView = (TextView) hasViews.internalFindViewById(R.id.ien_cha);
    fingerprintButton = (ImageButton) hasViews.internalFindViewById(R.id.ib_fingerPrint);
    subtitleView = (TextView) hasViews.internalFindViewById(R.id.parent_login_txt);
    hintView = (TextView) hasViews.internalFindViewById(R.id.login_type_msg);
    cardView = (CardView) hasViews.internalFindViewById(R.id.btn_login_by_noor);
    formLayout = (LinearLayout) hasViews.internalFindViewById(R.id.form_layout);
    View view_btn_login_by_microsoft = hasViews.internalFindViewById(R.id.btn_login_by_microsoft);
    if (cardView != null) {
      cardView.setOnClickListener(new NoorLoginClickListener(this));
    }
    if (view_btn_login_by_microsoft != null) {
      view_btn_login_by_microsoft.setOnClickListener(new SignInClickListener(this));
    }
    if (fingerprintButton != null) {
      fingerprintButton.setOnClickListener(new FingerprintClickListener(this));
    }
    // This runs after the listeners are attached, so afterViews sees the fields already assigned.
    onViewsBound();
    afterViews();
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    notifier.notifyViewChanged((HasViews) this);
  }

  public static class IntentBuilder extends ActivityIntentBuilder<NewLoginActivity_.IntentBuilder> {
    private Fragment fragment_;

    public IntentBuilder(Context context) {
      super(context, NewLoginActivity_.class);
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      if (fragment_!= null) {
        fragment_.startActivityForResult(intent, requestCode);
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
