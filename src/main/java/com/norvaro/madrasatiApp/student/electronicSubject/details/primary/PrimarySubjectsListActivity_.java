/*
 * Concrete list activity that binds views, reads launch extras and builds launch intents for
 * PrimarySubjectsListBase. onCreate registers this activity on its own notifier, reads the subject
 * and isMain extras, then sets the layout. Each setContentView variant fires the notifier, whose
 * onViewChanged looks up the recycler, toolbar title and back icon and then calls onViewsBound and
 * afterViews. The extras are therefore in place before afterViews uses the subject. IntentBuilder
 * writes the same extra keys that readExtras reads.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.primary;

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
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubject;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.bean.BeanHolder;

public final class PrimarySubjectsListActivity_ extends PrimarySubjectsListBase
    implements BeanHolder, HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> componentCache = new HashMap<Class<?>, Object>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Registration during setup goes to this activity's notifier. The previous notifier is
    // restored after super.onCreate, so only this activity's views trigger onViewChanged.
    OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(notifier);
    setup(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previous);
    // Setting the layout fires onViewChanged, which starts the first load through afterViews.
    setContentView(R.layout.activity_e_primary_elecronic_subjects);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Every setContentView overload notifies, so setting content again rebinds the views and
    // reruns afterViews.
    notifier.notifyViewChanged(this);
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Re-reads the extras so subject and isMain follow the new intent. Views already shown are not
    // updated by this call.
    readExtras();
  }

  private void setup(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    layoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    readExtras();
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    notifier.notifyViewChanged(this);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends View> T internalFindViewById(int viewId) {
    return (T) (this.findViewById(viewId));
  }

  public static IntentBuilder intentBuilder(Context context) {
    return new IntentBuilder(context);
  }

  @Override
  public <T> T getBean(Class<T> key) {
    // Returns null for a class that was never stored.
    return (T) componentCache.get(key);
  }

  @Override
  public <T> void putBean(Class<T> key, T value) {
    componentCache.put(key, value);
  }

  @Override
  public void onViewChanged(HasViews finder) {
    // afterViews uses titleText directly, so the layout must contain the toolbar title view.
    this.recyclerView = (SuperRecyclerView) finder.internalFindViewById(R.id.rvResources);
    this.titleText = (TextView) finder.internalFindViewById(R.id.tv_toolbar_title);
    View view_iv_back = finder.internalFindViewById(R.id.iv_back);
    if (view_iv_back != null) {
      view_iv_back.setOnClickListener(new BackClickListener(this));
    }
    onViewsBound();
    afterViews();
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    notifier.notifyViewChanged(this);
  }

  private void readExtras() {
    android.content.Intent intent_ = this.getIntent();
    android.os.Bundle extras_ = intent_.getExtras();
    // Keys missing from the extras leave the fields as they were. On first creation that means a
    // null subject and a false isMain.
    if (extras_ != null) {
      if (extras_.containsKey("eSubject")) {
        this.subject = (ESubject) extras_.getSerializable("eSubject");
      }
      if (extras_.containsKey("isMain")) {
        this.isMain = extras_.getBoolean("isMain");
      }
    }
  }

  /**
   * withSubject and withMain use the same keys readExtras reads, so renaming a key on one side
   * breaks the other.
   */
  public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {

    private Fragment fragment;

    public IntentBuilder(Context context) {
      super(context, PrimarySubjectsListActivity_.class);
    }

    public IntentBuilder withSubject(ESubject subject) {
      super.extra("eSubject", subject);
      return this;
    }

    public IntentBuilder withMain(boolean isMain) {
      super.extra("isMain", isMain);
      return this;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      if ((fragment) != null) {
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
