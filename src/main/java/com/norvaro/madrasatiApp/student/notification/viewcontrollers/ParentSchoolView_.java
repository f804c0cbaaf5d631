/*
 * Binds the list and title views of SchoolListView once the view has been inflated. Every
 * constructor registers the view with its own notifier. The first onFinishInflate then calls
 * onViewChanged, which looks up recycler_view and title among the view's own descendants.
 */
package com.norvaro.madrasatiApp.student.notification.viewcontrollers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;

import me.grantland.widget.AutofitTextView;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ParentSchoolView_ extends SchoolListView
    implements HasViews, OnViewChangedListener {

  /**
   * Guards against binding twice if onFinishInflate is called again.
   */
  private boolean inflated = false;

  private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

  public ParentSchoolView_(Context context) {
    super(context);
    injectDependencies();
  }

  private void injectDependencies() {
    // registerOnViewChangedListener adds to the current notifier, so this view's helper is made
    // current only for that call and the previous one is put back.
    OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injectionHelper);
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    OnViewChangedNotifier.replaceNotifier(previous);
  }

  @Override
  public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      // Binding happens before super.onFinishInflate, so the fields are already set when it runs.
      injectionHelper.notifyViewChanged((HasViews) this);
    }
    super.onFinishInflate();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Searches only this view and its descendants.
    return findViewById(id);
  }

  public ParentSchoolView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    injectDependencies();
  }

  @Override
  public void onViewChanged(HasViews finder) {
    // Since internalFindViewById() uses findViewById, either field stays null when the layout has no view with that
    // id.
    recyclerView = (RecyclerView) finder.internalFindViewById(R.id.recycler_view);
    titleView = (AutofitTextView) finder.internalFindViewById(R.id.title);
  }

  public ParentSchoolView_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    injectDependencies();
  }

}
