/*
 * Binds each view field of a MultipleChoiceAdapter.AnswerHolder to the child view with the
 * matching id in the row layout, and sets those fields back to null on unbind. All lookups happen
 * in the constructor, so a missing id or a wrong view type fails when the holder is created rather
 * than when the field is first used. Unbind may run only once per binding.
 */
package com.norvaro.madrasatiApp.student.selfassement.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jstarczewski.pc.mathview.src.MathView;
import com.norvaro.madrasatiApp.R;

public class MultipleChoiceAdapter$AnswerHolder_ViewBinding implements Unbinder {
  private MultipleChoiceAdapter.AnswerHolder target;

  public MultipleChoiceAdapter$AnswerHolder_ViewBinding(MultipleChoiceAdapter.AnswerHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class; the quoted text names the field in that error.
    target.answerTitle = Utils.findRequiredViewAsType(source, R.id.answer_title, "field 'answerTitle'", TextView.class);
    target.answer_number = Utils.findRequiredViewAsType(source, R.id.answer_number, "field 'answer_number'", TextView.class);
    target.answer_title_math = Utils.findRequiredViewAsType(source, R.id.answer_title_math, "field 'answer_title_math'", MathView.class);
    target.root_view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root_view'", RelativeLayout.class);
    target.answerImage = Utils.findRequiredViewAsType(source, R.id.answer_image, "field 'answerImage'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    // clickView is bound as a plain View, so no type check is made for it.
    target.clickView = Utils.findRequiredView(source, R.id.clickView, "field 'clickView'");
    target.answer_cheked_icon = Utils.findRequiredViewAsType(source, R.id.answer_cheked_icon, "field 'answer_cheked_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    MultipleChoiceAdapter.AnswerHolder target = this.target;
    // A second unbind call ends here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference to the holder before clearing the holder's fields.
    this.target = null;

    target.answerTitle = null;
    target.answer_number = null;
    target.answer_title_math = null;
    target.root_view = null;
    target.answerImage = null;
    target.checkBox = null;
    target.cardView = null;
    target.clickView = null;
    target.answer_cheked_icon = null;
  }
}
