/*
 * Fills the button row's view fields from its layout and wires its click. Each constructor
 * registers the row with its own OnViewChangedNotifier. When inflation finishes, that notifier
 * calls onViewChanged, which looks up the title, icon, root layout and arrow by id. It then
 * attaches a ButtonRowClickListener to the root, so that a tap reaches openDetails.
 */
package com.norvaro.madrasatiApp.student.electronicSubject;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ElectronicSubjectButtonRow_ extends ElectronicSubjectButtonRowBase
    implements HasViews, OnViewChangedListener {
  /**
   * Guards onFinishInflate so that the view lookup and the click wiring run only on its first
   * call.
   */
  private boolean alreadyInflated = false;

  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

  public ElectronicSubjectButtonRow_(Context context) {
    super(context);
    injectDependencies();
  }

  /**
   * Makes this row's notifier the current one just long enough for the registration to land on it,
   * then restores the previous notifier so that any enclosing registration is left undisturbed.
   */
  private void injectDependencies() {
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated) {
      alreadyInflated = true;
      viewNotifier.notifyViewChanged((HasViews) this);
    }
    super.onFinishInflate();
  }

  /**
   * If the root layout is missing from the inflated layout, no click listener is attached and the
   * row cannot be tapped.
   */
  @Override
  public void onViewChanged(HasViews finder) {
    titleView = (TextView) finder.internalFindViewById(R.id.tvTitle);
    iconView = (SimpleDraweeView) finder.internalFindViewById(R.id.sdvImage);
    rootLayout = (LinearLayout) finder.internalFindViewById(R.id.llRoot);
    arrowView = (ImageView) finder.internalFindViewById(R.id.arrow);

    if (rootLayout != null) {
      rootLayout.setOnClickListener(new ButtonRowClickListener(this));
    }
  }

  public ElectronicSubjectButtonRow_(Context context, AttributeSet attrs) {
    super(context, attrs);
    injectDependencies();
  }

  public ElectronicSubjectButtonRow_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    injectDependencies();
  }
}
