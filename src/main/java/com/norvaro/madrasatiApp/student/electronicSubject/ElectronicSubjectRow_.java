/*
 * Fills the subject row's view fields from its layout and wires two taps to the same action. Each
 * constructor registers the row with its own OnViewChangedNotifier and fetches a LayoutInflater.
 * Once inflation finishes, onViewChanged looks up the icon, title, description and start button by
 * id. A tap on the root goes through RowClickListener to openDetails, and a tap on the start
 * button goes through StartClickListener to onRowClicked, which also opens details.
 */
package com.norvaro.madrasatiApp.student.electronicSubject;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ElectronicSubjectRow_ extends ElectronicSubjectRowBase
    implements HasViews, OnViewChangedListener {
  /**
   * Makes onFinishInflate look up views and attach listeners only on its first call.
   */
  private boolean alreadyInflated = false;

  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

  public ElectronicSubjectRow_(Context context) {
    super(context);
    injectDependencies();
  }

  /**
   * Swaps in this row's notifier just for the registration, then restores the previous one so that
   * outer registrations are unaffected.
   */
  private void injectDependencies() {
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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

  @Override
  public void onViewChanged(HasViews finder) {
    iconView = (SimpleDraweeView) finder.internalFindViewById(R.id.sdvImage);
    titleView = (TextView) finder.internalFindViewById(R.id.tvTitle);
    // The description is shown in the view whose id is tvLevel.
    descriptionView = (TextView) finder.internalFindViewById(R.id.tvLevel);
    startButton = (Button) finder.internalFindViewById(R.id.btnStart);
    View _root = finder.internalFindViewById(R.id.root);

    // Each listener is attached only when its view exists in the inflated layout.
    if (_root != null) {
      _root.setOnClickListener(new RowClickListener(this));
    }
    if (startButton != null) {
      startButton.setOnClickListener(new StartClickListener(this));
    }
  }

  public ElectronicSubjectRow_(Context context, AttributeSet attrs) {
    super(context, attrs);
    injectDependencies();
  }

  public ElectronicSubjectRow_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    injectDependencies();
  }
}
