/*
 * Binds the ll_view and ll_diveder fields of a QuestionCorrectAdapter.MyLessonsHolder to the views
 * with matching ids and sets them to null on unbind, which may run only once.
 */
package com.norvaro.madrasatiApp.student.selfassement.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaro.madrasatiApp.R;

public class QuestionCorrectAdapter$MyLessonsHolder_ViewBinding implements Unbinder {
  private QuestionCorrectAdapter.MyLessonsHolder target;

  public QuestionCorrectAdapter$MyLessonsHolder_ViewBinding(QuestionCorrectAdapter.MyLessonsHolder target,
      View source) {
    this.target = target;

    target.ll_view = Utils.findRequiredView(source, R.id.ll_view, "field 'll_view'");
    target.ll_diveder = Utils.findRequiredView(source, R.id.ll_diveder, "field 'll_diveder'");
  }

  @Override
  public void unbind() {
    QuestionCorrectAdapter.MyLessonsHolder target = this.target;
    // Reached on a second unbind, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_view = null;
    target.ll_diveder = null;
  }
}
