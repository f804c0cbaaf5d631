/*
 * Row view for the lesson item list that fills its parent item view's fields once its layout has
 * been inflated, and attaches the update, delete and open click actions. Each constructor
 * registers the row as a listener on the row's own notifier. onFinishInflate then fires that
 * notifier once, which runs onViewChanged using the row's own findViewById. Until inflation
 * finishes, every view field inherited from LessonAssignmentExamItemView stays null.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings("ALL")
public final class LessonAssignmentExamActivitiesListRow_ extends LessonAssignmentExamItemView
    implements HasViews, OnViewChangedListener {

  /**
   * Makes sure the views are bound only once, even if onFinishInflate runs again.
   */
  private boolean hasInflated = false;

  private final OnViewChangedNotifier injectionHolder = new OnViewChangedNotifier();

  public LessonAssignmentExamActivitiesListRow_(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
    injectDependencies();
  }

  public LessonAssignmentExamActivitiesListRow_(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    injectDependencies();
  }

  private void injectDependencies() {
    // Installs the row's own notifier so that the registration below goes to it and not to the
    // current global one. The previous notifier is then restored so other views being built are
    // unaffected.
    final OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(this.injectionHolder);
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    OnViewChangedNotifier.replaceNotifier(previousViewInjector);
  }

  @Override
  public <T extends View> T internalFindViewById(final int id) {
    return findViewById(id);
  }

  @Override
  public void onFinishInflate() {
    if (!this.hasInflated) {
      this.hasInflated = true;
      this.injectionHolder.notifyViewChanged((HasViews) this);
    }
    super.onFinishInflate();
  }

  @Override
  public void onViewChanged(HasViews viewFinder) {
    this.iconView = (ImageView) viewFinder.internalFindViewById(R.id.image);
    this.titleView = (TextView) viewFinder.internalFindViewById(R.id.name);
    this.startTimeView = (TextView) viewFinder.internalFindViewById(R.id.start_date);
    this.endTimeView = (TextView) viewFinder.internalFindViewById(R.id.end_date);
    this.valueView = (TextView) viewFinder.internalFindViewById(R.id.degree);
    this.labelView = (TextView) viewFinder.internalFindViewById(R.id.degree_title);
    this.gradeBookLabelView = (TextView) viewFinder.internalFindViewById(R.id.added_in_grades);
    this.gradeBookValueView = (TextView) viewFinder.internalFindViewById(R.id.degree_in_grades);
    // The view with id delete_btn is held as scheduleIconView, and it is the view that gets
    // DeleteClickListener below.
    this.scheduleIconView = (ImageView) viewFinder.internalFindViewById(R.id.delete_btn);
    this.editLayout = (LinearLayout) viewFinder.internalFindViewById(R.id.llStartDate);
    this.dateLayout = (LinearLayout) viewFinder.internalFindViewById(R.id.llEndDate);
    this.optionsLayout = (LinearLayout) viewFinder.internalFindViewById(R.id.llDegree);
    this.updateButton = (Button) viewFinder.internalFindViewById(R.id.btnUpdateDate);
    View mainView = viewFinder.internalFindViewById(R.id.main_view);
    // Each listener is attached only if its view exists in the inflated layout, so a layout
    // without one of these ids leaves that action unbound instead of failing.
    if (updateButton != null) {
      updateButton.setOnClickListener(new UpdateClickListener(this));
    }
    if (scheduleIconView != null) {
      scheduleIconView.setOnClickListener(new DeleteClickListener(this));
    }
    if (mainView != null) {
      mainView.setOnClickListener(new OptionClickListener(this));
    }
  }
}
