/*
 * Finds the BadgeReportRow child views once the row's layout has inflated. Each constructor
 * registers the row as a listener on its own notifier, and the first onFinishInflate fires it, so
 * onViewChanged assigns the name, school, class, photo and badge fields by id before any bindItem.
 */
package com.norvaro.madrasatiApp.principle.schoolReport.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.helpers.CircleImageView;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class row_report_badge_ extends BadgeReportRow
  implements HasViews, OnViewChangedListener
{
  private boolean initialized_ = false;
  private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

  public row_report_badge_(Context context)
  {
    super(context);
    afterSetContentView_();
  }

  public row_report_badge_(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    afterSetContentView_();
  }

  public row_report_badge_(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    afterSetContentView_();
  }

  private void afterSetContentView_()
  {
    // The notifier is swapped in only for the registration, then the previous one is restored for
    // other code.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewHelper);
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onFinishInflate()
  {
    // The flag makes the lookup happen only on the first onFinishInflate call.
    if (!this.initialized_) {
      this.initialized_ = true;
      this.viewHelper.notifyViewChanged((HasViews) this);
    }
    super.onFinishInflate();
  }

  @Override
  public <T extends View> T internalFindViewById(int id)
  {
    return findViewById(id);
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // An id missing from the layout leaves its field null, which bindItem dereferences without a
    // check.
    this.nameView = ((TextView)hasViews.internalFindViewById(R.id.tvStudentName));
    this.schoolView = ((TextView)hasViews.internalFindViewById(R.id.tvSchoolName));
    this.classView = ((TextView)hasViews.internalFindViewById(R.id.tvClassName));
    this.photoView = ((CircleImageView)hasViews.internalFindViewById(R.id.image));
    this.badgeView = ((ImageView)hasViews.internalFindViewById(R.id.studentBadge));
  }
}
