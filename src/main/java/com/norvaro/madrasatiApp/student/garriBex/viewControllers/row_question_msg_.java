/*
 * Subclass of MessageRowView that finds and assigns its bubble, avatar, message and date views
 * once the layout is inflated. Each constructor registers the row as a listener on its own
 * OnViewChangedNotifier. onFinishInflate then notifies that notifier once, which calls
 * onViewChanged with this row as the finder. The assigned fields are inherited from MessageRowView
 * and stay null until inflation finishes.
 */
package com.norvaro.madrasatiApp.student.garriBex.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.helpers.CircleImageView;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class row_question_msg_ extends MessageRowView
  implements HasViews, OnViewChangedListener
{
  private boolean viewInjected_ = false;
  private final OnViewChangedNotifier viewBinder_ = new OnViewChangedNotifier();

  public row_question_msg_(Context context)
  {
    super(context);
    initInjector();
  }

  public row_question_msg_(Context context, AttributeSet attrs) {
    super(context, attrs);
    initInjector();
  }

  public row_question_msg_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initInjector();
  }

  /**
   * Makes this row's notifier the current one so registerOnViewChangedListener adds the row to it.
   * It then restores the previous notifier so that later registrations elsewhere are not
   * redirected here.
   */
  private void initInjector()
  {
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.viewBinder_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
  }

  @Override
  public void onFinishInflate()
  {
    // viewInjected_ limits the lookup to one run even if onFinishInflate is called again. The
    // lookup happens before super.onFinishInflate, so the fields are set before the superclass's
    // step runs.
    if (!this.viewInjected_) {
      this.viewInjected_ = true;
      this.viewBinder_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public <T extends View> T internalFindViewById(int id)
  {
    return findViewById(id);
  }

  @Override
  public void onViewChanged(HasViews finder)
  {
    // The teacher ids fill the right-side fields and the student ids fill the left-side ones. An
    // id absent from the layout makes findViewById return null, which leaves that field null.
    this.rightBubble = ((LinearLayout)finder.internalFindViewById(R.id.ll_teacher));

    this.teacherAvatar = ((CircleImageView)finder.internalFindViewById(R.id.iv_image_teacher));

    this.rightMessageView = ((TextView)finder.internalFindViewById(R.id.tv_msg_teacher));

    this.rightDateView = ((TextView)finder.internalFindViewById(R.id.tv_date_time_teacher));

    this.leftBubble = ((LinearLayout)finder.internalFindViewById(R.id.ll_student));

    this.studentAvatar = ((CircleImageView)finder.internalFindViewById(R.id.iv_image_student));

    this.leftMessageView = ((TextView)finder.internalFindViewById(R.id.tv_msg_student));

    this.leftDateView = ((TextView)finder.internalFindViewById(R.id.tv_date_time_student));
  }
}
