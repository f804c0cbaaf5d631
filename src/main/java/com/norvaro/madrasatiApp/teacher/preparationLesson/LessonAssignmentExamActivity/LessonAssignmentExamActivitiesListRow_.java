package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

@SuppressWarnings("ALL")
public final class LessonAssignmentExamActivitiesListRow_ extends LessonAssignmentExamItemView
    implements i.a.a.c.a_2, i.a.a.c.b_2 {

  /**
   * Guards against running the view binding twice if onFinishInflate is called again on the same
   * row.
   */
  private boolean hasInflated = false;

  private final i.a.a.c.c_2 injectionHolder = new i.a.a.c.c_2();

  public LessonAssignmentExamActivitiesListRow_(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
    injectDependencies();
  }

  public LessonAssignmentExamActivitiesListRow_(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    injectDependencies();
  }

  private void injectDependencies() {
    // The value returned here is passed back at the end, so the row is registered while its own
    // injectionHolder is in place and the earlier one is then restored.
    final i.a.a.c.c_2 previousViewInjector = i.a.a.c.c_2.a(this.injectionHolder);
    i.a.a.c.c_2.a((i.a.a.c.b_2) this);
    i.a.a.c.c_2.a(previousViewInjector);
  }

  @Override
  public <T extends View> T a(final int id) {
    return findViewById(id);
  }

  @Override
  public void onFinishInflate() {
    if (!this.hasInflated) {
      this.hasInflated = true;
      this.injectionHolder.a((i.a.a.c.a_2) this);
    }
    super.onFinishInflate();
  }

  @Override
  public void a(i.a.a.c.a_2 viewFinder) {
    // Field names do not follow the ids: scheduleIconView is R.id.delete_btn, editLayout is
    // llStartDate, dateLayout is llEndDate, optionsLayout is llDegree.
    this.iconView = (ImageView) viewFinder.a(R.id.image);
    this.titleView = (TextView) viewFinder.a(R.id.name);
    this.startTimeView = (TextView) viewFinder.a(R.id.start_date);
    this.endTimeView = (TextView) viewFinder.a(R.id.end_date);
    this.valueView = (TextView) viewFinder.a(R.id.degree);
    this.labelView = (TextView) viewFinder.a(R.id.degree_title);
    this.gradeBookLabelView = (TextView) viewFinder.a(R.id.added_in_grades);
    this.gradeBookValueView = (TextView) viewFinder.a(R.id.degree_in_grades);
    this.scheduleIconView = (ImageView) viewFinder.a(R.id.delete_btn);
    this.editLayout = (LinearLayout) viewFinder.a(R.id.llStartDate);
    this.dateLayout = (LinearLayout) viewFinder.a(R.id.llEndDate);
    this.optionsLayout = (LinearLayout) viewFinder.a(R.id.llDegree);
    this.updateButton = (Button) viewFinder.a(R.id.btnUpdateDate);
    View mainView = viewFinder.a(R.id.main_view);
    // Each listener is attached only when its view exists in the inflated row layout, so a layout
    // without one still binds.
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
