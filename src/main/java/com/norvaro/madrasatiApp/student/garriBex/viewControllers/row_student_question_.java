/*
 * Subclass of StudentQuestionView that assigns its teacher name, subject, question and label views
 * after inflation and makes the whole row open a chat when tapped. The wiring follows the same
 * order as the other rows. The constructor registers the row with a private notifier, and the
 * first onFinishInflate triggers onViewChanged.
 */
package com.norvaro.madrasatiApp.student.garriBex.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class row_student_question_ extends StudentQuestionView
  implements HasViews, OnViewChangedListener
{
  private boolean viewInjected_ = false;
  private final OnViewChangedNotifier viewBinder_ = new OnViewChangedNotifier();

  public row_student_question_(Context context)
  {
    super(context);
    initInjector();
  }

  public row_student_question_(Context context, AttributeSet attrs) {
    super(context, attrs);
    initInjector();
  }

  public row_student_question_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initInjector();
  }

  private void initInjector()
  {
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.viewBinder_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
  }

  @Override
  public <T extends View> T internalFindViewById(int id)
  {
    return findViewById(id);
  }

  @Override
  public void onFinishInflate()
  {
    // The flag limits injection to the first onFinishInflate. The fields are assigned before the
    // superclass's onFinishInflate runs.
    if (!this.viewInjected_) {
      this.viewInjected_ = true;
      this.viewBinder_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public void onViewChanged(HasViews finder)
  {
    this.teacherNameView = ((TextView)finder.internalFindViewById(R.id.tv_teacher_name));

    this.subjectNameView = ((TextView)finder.internalFindViewById(R.id.tv_subject_name));

    this.titleView = ((TextView)finder.internalFindViewById(R.id.tv_question));

    // The roleLabel field takes the view with id titleView, and the titleView field takes
    // tv_question.
    this.roleLabel = ((TextView)finder.internalFindViewById(R.id.titleView));

    // The listener is attached only when ll_row exists, so a layout without that id gives the row
    // no click handling. OpenChatClickListener receives this row.
    View view_ll_row = finder.internalFindViewById(R.id.ll_row);
    if (view_ll_row != null)
      view_ll_row.setOnClickListener(new OpenChatClickListener(this));
  }
}
