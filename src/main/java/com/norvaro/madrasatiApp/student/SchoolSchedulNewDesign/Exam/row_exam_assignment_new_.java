/*
 * Binds an exam or assignment row to its child views once its layout is inflated, then attaches
 * click handlers. Each constructor registers the row as a listener on the row's own notifier.
 * onFinishInflate fires that notifier a single time, which calls onViewChanged. onViewChanged
 * looks up each child view by id into fields inherited from ExamAssignmentRow and wires the item
 * click and the footer click.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.Exam;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class row_exam_assignment_new_ extends ExamAssignmentRow
    implements HasViews, OnViewChangedListener {

  /**
   * Guards onFinishInflate so that the lookups and listener wiring run at most once per instance,
   * even if inflation finishes more than once.
   */
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier viewInjector_ = new OnViewChangedNotifier();

  public row_exam_assignment_new_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init_();
  }

  private void init_() {
    // Registration is static and goes to whichever notifier is current. So the row's own notifier
    // is swapped in, this row is registered on it, and the previous notifier is put back so outer
    // code keeps its own.
    OnViewChangedNotifier previousView_ = OnViewChangedNotifier.replaceNotifier(viewInjector_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousView_);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      // Runs onViewChanged before the superclass callback, so the view fields are already set when
      // super.onFinishInflate runs.
      viewInjector_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public void onViewChanged(HasViews viewFinder) {
    swipeLayout = viewFinder.internalFindViewById(R.id.ll_row);
    actionsLayout = viewFinder.internalFindViewById(R.id.ll_diable);
    titleView = viewFinder.internalFindViewById(R.id.tv_diable);
    examTypeView = viewFinder.internalFindViewById(R.id.tv_teacher_name);
    totalGradeView = viewFinder.internalFindViewById(R.id.tv_totall);
    nameView = viewFinder.internalFindViewById(R.id.tv_title);
    lecturePathView = viewFinder.internalFindViewById(R.id.tv_path);
    startTimeView = viewFinder.internalFindViewById(R.id.tv_from_date);
    endTimeView = viewFinder.internalFindViewById(R.id.tv_to_date);
    lectureView = viewFinder.internalFindViewById(R.id.tv_total_students);
    dateView = viewFinder.internalFindViewById(R.id.tv_total1_done_students);
    timeTitleView = viewFinder.internalFindViewById(R.id.tv_date_title);
    examCategoryView = viewFinder.internalFindViewById(R.id.tv_exam_category);
    solvedLabelView = viewFinder.internalFindViewById(R.id.tv_resolved_count);
    timeLayout = viewFinder.internalFindViewById(R.id.ll_footer);
    durationView = viewFinder.internalFindViewById(R.id.tv_duration);
    feedbackView = viewFinder.internalFindViewById(R.id.assignment_exam_footer_txtview);
    {
      // A lookup returns null when the inflated layout lacks that id. OpenSolutionListener is
      // attached only when ll_item exists.
      View view = viewFinder.internalFindViewById(R.id.ll_item);
      if (view != null) {
        view.setOnClickListener(new OpenSolutionListener(this));
      }
    }
    {
      // timeLayout was looked up just above; the check skips the feedback listener when the layout
      // lacks ll_footer.
      if (timeLayout != null) {
        timeLayout.setOnClickListener(new FeedbackClickListener(this));
      }
    }
  }

  public row_exam_assignment_new_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }
}
