/*
 * A concrete form subclass that, once inflation ends, finds the child views by id and attaches
 * click handlers. Close and cancel both dismiss the dialog, send runs save, and the file area
 * opens the picker. Each constructor registers this view on its own notifier, and the first
 * onFinishInflate fires that notifier once.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonEnrichment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.utils.CustomSpinner;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class pop_up_add_enrichment_ extends pop_up_add_enrichment
    implements HasViews, OnViewChangedListener {

  /**
   * Guards onFinishInflate so that view lookup and handler setup run at most once.
   */
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public pop_up_add_enrichment_(Context context) {
    super(context);
    init_();
  }

  public pop_up_add_enrichment_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public pop_up_add_enrichment_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init_();
  }

  private void init_() {
    // Swaps in this view's notifier so that the registration lands on it, then restores the
    // previous notifier so that any other registration is left unchanged.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  @Override
  public void onFinishInflate() {
    // Binding runs before super.onFinishInflate, so the fields are already set when the parent's
    // version runs.
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Each cast must match the layout's view type or a ClassCastException is thrown; an id absent
    // from the layout leaves the field null.
    et_activity_name = ((EditText) hasViews.internalFindViewById(R.id.et_activity_name));
    etBody = ((EditText) hasViews.internalFindViewById(R.id.etBody));
    tvTitle = ((TextView) hasViews.internalFindViewById(R.id.tvTitle));
    et_url_path = ((EditText) hasViews.internalFindViewById(R.id.et_url_path));
    spn_type = ((CustomSpinner) hasViews.internalFindViewById(R.id.spn_type));
    fileLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.fileLayout));
    attach_text = ((TextView) hasViews.internalFindViewById(R.id.attach_text));
    file_name = ((TextView) hasViews.internalFindViewById(R.id.file_name));
    {
      View view = hasViews.internalFindViewById(R.id.ib_close);
      // The null check lets a layout without this button inflate without error.
      if (view != null) {
        view.setOnClickListener(new OnClickListener() {

          @Override
          public void onClick(View view) {
            pop_up_add_enrichment_.this.dismissDialog();
          }

        }
        );
      }
    }
    {
      // Cancel calls cancel, which calls dismissDialog, so it behaves the same as the close
      // button.
      View view = hasViews.internalFindViewById(R.id.btn_cancel);
      if (view != null) {
        view.setOnClickListener(new OnClickListener() {

          @Override
          public void onClick(View view) {
            pop_up_add_enrichment_.this.cancel();
          }

        }
        );
      }
    }
    {
      View view = hasViews.internalFindViewById(R.id.btn_send);
      if (view != null) {
        view.setOnClickListener(new OnClickListener() {

          @Override
          public void onClick(View view) {
            pop_up_add_enrichment_.this.save();
          }

        }
        );
      }
    }
    {
      // Uses the fileLayout field found above rather than a fresh lookup.
      if (fileLayout != null) {
        fileLayout.setOnClickListener(new OnClickListener() {

          @Override
          public void onClick(View view) {
            pop_up_add_enrichment_.this.openFilePicker();
          }

        }
        );
      }
    }
  }

}
