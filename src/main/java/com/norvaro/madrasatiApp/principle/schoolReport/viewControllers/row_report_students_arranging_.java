package com.norvaro.madrasatiApp.principle.schoolReport.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.helpers.CircleImageView;

/**
 * Arranging row that assigns its view fields from the inflated layout by id.
 */
public final class row_report_students_arranging_ extends ArrangingReportRow
  implements i.a.a.c.a_2, i.a.a.c.b_2
{
  /**
   * Guards against binding the views twice if onFinishInflate is called more than once.
   */
  private boolean initialized_ = false;
  private final i.a.a.c.c_2 viewHelper = new i.a.a.c.c_2();

  public row_report_students_arranging_(Context paramContext)
  {
    super(paramContext);
    afterSetContentView_();
  }

  public row_report_students_arranging_(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    afterSetContentView_();
  }

  public row_report_students_arranging_(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    afterSetContentView_();
  }

  private void afterSetContentView_()
  {
    i.a.a.c.c_2 localViewInjector = i.a.a.c.c_2.a(this.viewHelper);
    i.a.a.c.c_2.a((i.a.a.c.b_2) this);
    i.a.a.c.c_2.a(localViewInjector);
  }

  @Override
  public void onFinishInflate()
  {
    // Binding runs before super.onFinishInflate, once the child views exist.
    if (!this.initialized_) {
      this.initialized_ = true;
      this.viewHelper.a((i.a.a.c.a_2) this);
    }
    super.onFinishInflate();
  }

  @Override
  public <T extends View> T a(int paramInt)
  {
    // The lookup is limited to this row's own view tree.
    return findViewById(paramInt);
  }

  @Override
  public void a(i.a.a.c.a_2 paramViewFinder)
  {
    // Ids must exist in the row layout with matching view types. Otherwise the field stays null or
    // the cast throws ClassCastException.
    this.nameView = ((TextView)paramViewFinder.a(R.id.tvStudentName));
    this.schoolView = ((TextView)paramViewFinder.a(R.id.tvSchoolName));
    this.classView = ((TextView)paramViewFinder.a(R.id.tvClassName));
    this.photoView = ((CircleImageView)paramViewFinder.a(R.id.image));
    this.arrangingView = ((TextView)paramViewFinder.a(R.id.tv_arranging_students));
  }
}
