/*
 * Binds the name view and row click of a SchoolListRow once it has been inflated. Both
 * constructors take attributes, so the row is built through layout inflation. Each one registers
 * the row with its own notifier and fetches a LayoutInflater into the inherited inflater field,
 * and the first onFinishInflate then runs onViewChanged.
 */
package com.norvaro.madrasatiApp.student.notification.viewcontrollers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SchoolListRow_ extends SchoolListRow
    implements HasViews, OnViewChangedListener {

  /**
   * Guards against binding and adding the click listener twice.
   */
  private boolean inflated = false;
  private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();
  public SchoolListRow_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    injectDependencies();
  }

  private void injectDependencies() {
    OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injectionHelper);
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    // Taken from the row's context during construction, before inflation finishes.
    inflater = (LayoutInflater)getContext()
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    OnViewChangedNotifier.replaceNotifier(previous);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  @Override
  public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      injectionHelper.notifyViewChanged((HasViews) this);
    }
    super.onFinishInflate();
  }

  public SchoolListRow_(Context context, AttributeSet attrs) {
    super(context, attrs);
    injectDependencies();
  }

  @Override
  public void onViewChanged(HasViews finder) {
    schoolNameView = (TextView) finder.internalFindViewById(R.id.title);
    View rootView = finder.internalFindViewById(R.id.root);
    if (rootView != null) {
      // The whole root element takes the click, and the listener is given this row; without an
      // R.id.root view no click is handled.
      rootView.setOnClickListener(new SchoolListRowClickListener(this));
    }
  }

}
