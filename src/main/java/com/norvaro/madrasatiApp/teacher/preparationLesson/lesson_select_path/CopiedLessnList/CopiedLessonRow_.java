package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.CopiedLessnList;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

/**
 * A row of the copied-lessons list. It binds the title, the date and the Show and Select buttons
 * once inflation finishes.
 */
public final class CopiedLessonRow_ extends CopiedLessonRowBase
    implements i.a.a.c.a_2, i.a.a.c.b_2 {

  private boolean viewInjected = false;

  private final i.a.a.c.c_2 onViewChangedNotifier_ = new i.a.a.c.c_2();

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
  public <T extends View> T a(int id) {
    return findViewById(id);
  }

  @Override
  public void onFinishInflate() {
    // viewInjected limits binding to one run, even if onFinishInflate is called again.
    if (!viewInjected) {
      viewInjected = true;
      onViewChangedNotifier_.a((i.a.a.c.a_2) this);
    }
    super.onFinishInflate();
  }

  @Override
  public void a(i.a.a.c.a_2 hasViews) {
    titleView = ((TextView) hasViews.a(R.id.tvTitle));
    dateView = ((TextView) hasViews.a(R.id.tvDate));
    {
      // Either button may be missing from the layout. Each button gets its listener only when it
      // is found.
      View view = hasViews.a(R.id.btnShow);
      View view1 = hasViews.a(R.id.btnSelect);
      if (view!= null) {
        view.setOnClickListener(new ShowClickListener(this));
      }
      if (view1!= null) {
        view1 .setOnClickListener(new SelectClickListener(this));
      }
    }
  }

  /**
   * All three constructors call init_, so every inflation path sets the row up the same way.
   */
  private void init_() {
    i.a.a.c.c_2 previousNotifier = i.a.a.c.c_2.a(onViewChangedNotifier_);
    i.a.a.c.c_2.a((i.a.a.c.b_2) this);
    i.a.a.c.c_2.a(previousNotifier);
  }

}
