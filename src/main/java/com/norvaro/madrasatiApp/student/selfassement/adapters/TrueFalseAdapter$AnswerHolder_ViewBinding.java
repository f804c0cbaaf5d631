/*
 * Binds the six view fields of TrueFalseAdapter.AnswerHolder to views found by id in a row, and
 * clears them on unbind. All lookups happen at once in the constructor. unbind may run only once,
 * since a second call throws.
 */
package com.norvaro.madrasatiApp.student.selfassement.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaro.madrasatiApp.R;

public class TrueFalseAdapter$AnswerHolder_ViewBinding implements Unbinder {
  private TrueFalseAdapter.AnswerHolder target;

  public TrueFalseAdapter$AnswerHolder_ViewBinding(TrueFalseAdapter.AnswerHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view is not of the
    // given class. The quoted string names the field in that error.
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radioButton'", RadioButton.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.statetext, "field 'textView'", TextView.class);
    target.answer_number = Utils.findRequiredViewAsType(source, R.id.answer_number, "field 'answer_number'", TextView.class);
    target.answer_cheked_icon = Utils.findRequiredViewAsType(source, R.id.answer_cheked_icon, "field 'answer_cheked_icon'", ImageView.class);
    target.answer_type = Utils.findRequiredViewAsType(source, R.id.answer_type, "field 'answer_type'", ImageView.class);
    target.root_view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root_view'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TrueFalseAdapter.AnswerHolder target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked spent before the fields are nulled, so a later unbind call fails fast.
    this.target = null;

    target.radioButton = null;
    target.textView = null;
    target.answer_number = null;
    target.answer_cheked_icon = null;
    target.answer_type = null;
    target.root_view = null;
  }
}
