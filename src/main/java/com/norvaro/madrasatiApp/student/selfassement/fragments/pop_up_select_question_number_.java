/*
 * View subclass of QuestionNumberPopup that fills in its recyclerView field and the close button's
 * click handler once its layout has been inflated. Each constructor registers this view with its
 * own OnViewChangedNotifier. onFinishInflate then fires that notifier, which calls back into
 * onViewChanged to look the views up.
 */
package com.norvaro.madrasatiApp.student.selfassement.fragments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class pop_up_select_question_number_ extends QuestionNumberPopup implements HasViews, OnViewChangedListener {

  private boolean initialized = false;

  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

  public pop_up_select_question_number_(Context context) {
    super(context);
    bindViews();
  }

  private void bindViews() {
    // Swapping in this instance's notifier, then restoring the previous one, keeps the
    // registration confined to this view's injector.
    OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injector);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previous);
  }

  @Override
  public <T extends View> T internalFindViewById(int idRes) {
    return findViewById(idRes);
  }

  @Override
  public void onFinishInflate() {
    // The initialized flag limits the lookups to the first onFinishInflate call.
    if (!initialized) {
      initialized = true;
      injector.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    this.recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recycler);
    {
      View view = hasViews.internalFindViewById(R.id.ib_close);
      // A layout without ib_close simply gets no close handler. The recyclerView field likewise
      // ends up null if R.id.recycler is absent.
      if (view != null) {
        view.setOnClickListener(new QuestionNumberPopupCloseListener(this));
      }
    }
  }

  public pop_up_select_question_number_(Context context, AttributeSet attrs) {
    super(context, attrs);
    bindViews();
  }

  public pop_up_select_question_number_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    bindViews();
  }
}
