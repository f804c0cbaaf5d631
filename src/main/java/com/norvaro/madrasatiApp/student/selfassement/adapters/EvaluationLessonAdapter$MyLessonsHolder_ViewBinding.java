/*
 * Connects a lesson row holder to its layout: the constructor finds the lesson_name TextView in
 * the given source view and stores it in the holder's lessonName field, and unbind releases that
 * reference.
 */
package com.norvaro.madrasatiApp.student.selfassement.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaro.madrasatiApp.R;

public class EvaluationLessonAdapter$MyLessonsHolder_ViewBinding implements Unbinder {
  private EvaluationLessonAdapter.MyLessonsHolder target;

  @UiThread
  public EvaluationLessonAdapter$MyLessonsHolder_ViewBinding(
      EvaluationLessonAdapter.MyLessonsHolder target, View source) {
    this.target = target;

    target.lessonName = Utils.findRequiredViewAsType(source, R.id.lesson_name, "field 'lessonName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationLessonAdapter.MyLessonsHolder target = this.target;
    // After the first unbind, target is null, so a second unbind throws; each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lessonName = null;
  }
}
