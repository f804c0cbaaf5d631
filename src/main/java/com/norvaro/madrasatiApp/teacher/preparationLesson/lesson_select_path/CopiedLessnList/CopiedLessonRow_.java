/*
 * Finds the row's title and date views and wires the Show and Select buttons once the row's layout
 * has been inflated. Each constructor registers the row with its own OnViewChangedNotifier, and
 * onFinishInflate fires that notifier, which calls onViewChanged.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.CopiedLessnList;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CopiedLessonRow_ extends CopiedLessonRowBase
    implements HasViews, OnViewChangedListener {

  private boolean viewInjected = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public CopiedLessonRow_(Context context) {
    super(context);
    init_();
  }

  public CopiedLessonRow_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public CopiedLessonRow_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init_();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  @Override
  public void onFinishInflate() {
    // The viewInjected flag makes binding happen only once, even if onFinishInflate is called
    // again.
    if (!viewInjected) {
      viewInjected = true;
      onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }
    super.onFinishInflate();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    titleView = ((TextView) hasViews.internalFindViewById(R.id.tvTitle));
    dateView = ((TextView) hasViews.internalFindViewById(R.id.tvDate));
    {
      View showButton = hasViews.internalFindViewById(R.id.btnShow);
      View selectButton = hasViews.internalFindViewById(R.id.btnSelect);
      // Missing buttons are tolerated; Show opens the lesson content and Select opens its items
      // for editing.
      if (showButton!= null) {
        showButton.setOnClickListener(new ShowClickListener(this));
      }
      if (selectButton!= null) {
        selectButton .setOnClickListener(new SelectClickListener(this));
      }
    }
  }

  private void init_() {
    // Swap, register, restore: registration goes to this row's notifier while the global one is
    // left as it was.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

}
