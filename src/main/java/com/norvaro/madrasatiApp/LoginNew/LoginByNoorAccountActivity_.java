/*
 * Login screen with username and password fields. onCreate sets the activity_login_by_noor layout,
 * and once it is set the fields and buttons are bound before the base class's hooks run. While the
 * base onCreate runs, this instance's notifier is made current so the instance registers as its
 * listener; each setContentView overload fires it, which calls onViewChanged. A nested builder
 * starts the screen, for a result when it can, and beans are kept per instance in a map keyed by
 * class.
 */
package com.norvaro.madrasatiApp.LoginNew;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;

public final class LoginByNoorAccountActivity_ extends NoorLoginActivity implements BeanHolder,
    HasViews, OnViewChangedListener {
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  private final Map<Class<?>, Object> components = new HashMap<>();

  /**
   * Returns a new builder on each call, aimed at this subclass so the opened screen gets its
   * layout and bindings.
   */
  public static LoginByNoorAccountActivity_.IntentBuilder intent(Context context) {
    return new LoginByNoorAccountActivity_.IntentBuilder(context);
  }

  @Override
public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The swap must come before anything registers: the listener added in initLayoutInflater has
    // to land on this instance's notifier. Restoring the previous one afterwards keeps later
    // registrations off it.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
    initLayoutInflater(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set after the notifier is restored, and this call is what triggers
    // onViewChanged and so the view binding.
    setContentView(R.layout.activity_login_by_noor);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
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
    // These fields are assigned even when an id is missing from the layout, which leaves them
    // null; only the three click targets below are null-checked.
    usernameField = (EditText) hasViews.internalFindViewById(R.id.email);
    passwordField = (EditText) hasViews.internalFindViewById(R.id.password);
    // The finger_sign_in_button view is stored as visibilityButton and gets no click listener
    // here.
    visibilityButton = (ImageButton) hasViews.internalFindViewById(R.id.finger_sign_in_button);
    View view_forget_password = hasViews.internalFindViewById(R.id.forget_password);
    View view_email_sign_in_button = hasViews.internalFindViewById(R.id.email_sign_in_button);
    View view_iv_back = hasViews.internalFindViewById(R.id.iv_back);
    if (view_forget_password != null) {
      view_forget_password.setOnClickListener(new NoorAccountFirstClickListener(this));
    }
    if (view_email_sign_in_button != null) {
      view_email_sign_in_button.setOnClickListener(new NoorAccountSecondClickListener(this));
    }
    if (view_iv_back != null) {
      view_iv_back.setOnClickListener(new NoorAccountThirdClickListener(this));
    }
    // Listeners are attached before these hooks run, so afterViews sees the fields already
    // assigned.
    onViewsBound();
    afterViews();
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    notifier.notifyViewChanged((HasViews) this);
  }

  public static class IntentBuilder extends ActivityIntentBuilder<LoginByNoorAccountActivity_.IntentBuilder> {
    private Fragment fragment_;

    public IntentBuilder(Context context) {
      super(context, LoginByNoorAccountActivity_.class);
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
