/*
 * Concrete row that wires up its child views once layout inflation completes. initialize registers
 * this row with a private OnViewChangedNotifier and then restores whatever notifier was current.
 * onFinishInflate fires that notifier once, and onViewChanged looks up the title, card and image
 * views and attaches a RowClickListener to the card. Until that happens the inherited view fields
 * are null, so bindItem depends on inflation having finished.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.primary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ElectronicSubjectRow_ extends ElectronicSubjectRowBase
    implements HasViews, OnViewChangedListener {

  private boolean injected = false;

  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  public ElectronicSubjectRow_(Context context) {
    super(context);
    initialize();
  }

  public ElectronicSubjectRow_(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize();
  }

  public ElectronicSubjectRow_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initialize();
  }

  private void initialize() {
    // Swapping the global notifier in and out confines the registration to this row's own notifier
    // and leaves any enclosing one untouched.
    OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(notifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previous);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends View> T internalFindViewById(int viewId) {
    return (T) (this.findViewById(viewId));
  }

  @Override
  public void onFinishInflate() {
    // The flag stops the views from being looked up and the click listener attached more than once
    // if inflation finishes again.
    if (!injected) {
      injected = true;
      notifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public void onViewChanged(HasViews finder) {
    titleView = (TextView) finder.internalFindViewById(R.id.tvTitle);
    cardView = (CardView) finder.internalFindViewById(R.id.cardView);
    imageView = (SimpleDraweeView) finder.internalFindViewById(R.id.sdvImage);
    // If the layout has no card view, the row still shows data but taps do nothing.
    if (cardView != null) {
      cardView.setOnClickListener(new RowClickListener(this));
    }
  }
}
