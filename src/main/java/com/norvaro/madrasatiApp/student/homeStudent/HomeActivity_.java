/*
 * Subclass of HomeStudentActivity that binds its view fields and can be started through an intent
 * builder. onCreate installs its own OnViewChangedNotifier, registers this activity and fetches
 * the layout inflater, runs the parent onCreate, restores the previous notifier, then sets
 * activity_home as content. Each setContentView overload calls notifyViewChanged, which leads to
 * onViewChanged. That method looks up the toolbar, drawer and content views by id, assigns the
 * inherited fields, then calls afterViews. getBean and putBean keep a class-keyed map per
 * activity.
 */
package com.norvaro.madrasatiApp.student.homeStudent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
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

public final class HomeActivity_
  extends HomeStudentActivity
  implements BeanHolder, HasViews, OnViewChangedListener
{

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> beans_ = new HashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier is swapped in only around init_ and super.onCreate, so the registration in
    // init_ lands on this activity's notifier. The previous notifier is put back afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Works after the notifier is restored because the overrides call the onViewChangedNotifier_
    // field directly.
    setContentView(R.layout.activity_home);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Assigned before super.onCreate, so the field is already set if parent code reads it during
    // creation.
    layoutInflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  /**
   * Every content-view replacement rebinds all fields and reruns afterViews.
   */
  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public <T> T getBean(Class<T> key) {
    // Unchecked cast. It returns null when nothing was stored under key, and a value is found only
    // by the exact class it was put with.
    return (T) beans_.get(key);
  }

  @Override
  public <T> void putBean(Class<T> key, T value) {
    beans_.put(key, value);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // findViewById returns null for an id the current layout lacks, so a later content-view change
    // can leave some of these fields null.
    logoView = ((ImageView) hasViews.internalFindViewById(R.id.titlebar_imgview));
    contentLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.container_toolbar));
    homeIcon = ((ImageView) hasViews.internalFindViewById(R.id.ic_back));
    notificationIcon = ((ImageView) hasViews.internalFindViewById(R.id.iv_notification));
    outlookIcon = ((ImageView) hasViews.internalFindViewById(R.id.iv_outlook));
    teamsIcon = ((ImageView) hasViews.internalFindViewById(R.id.iv_microsoft_team));
    officeIcon = ((ImageView) hasViews.internalFindViewById(R.id.iv_office));
    backButton = ((ImageButton) hasViews.internalFindViewById(R.id.menuicon));
    garriBexButton = ((TextView) hasViews.internalFindViewById(R.id.btn_teacher_room));
    questionButton = ((TextView) hasViews.internalFindViewById(R.id.btn_question));
    childSelector = ((TextView) hasViews.internalFindViewById(R.id.btn_parent_son));
    drawerLayout = ((DrawerLayout) hasViews.internalFindViewById(R.id.drawer_layout));
    contentFrame = ((FrameLayout) hasViews.internalFindViewById(R.id.content_frame));
    // afterViews depends on every field above being assigned first.
    afterViews();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  public static HomeActivity_ .IntentBuilder builder(Context context) {
    return new HomeActivity_ .IntentBuilder(context);
  }

  public static class IntentBuilder
    extends ActivityIntentBuilder
      <com.norvaro.madrasatiApp.student.homeStudent.HomeActivity_ .IntentBuilder> {

    private Fragment fragment;

    public IntentBuilder(Context context) {
      super(context, HomeActivity_.class);
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // A set fragment takes precedence over the context. With no fragment and a non-Activity
      // context, the intent is started plainly and requestCode is dropped, so no result comes
      // back.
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
