/*
 * Connects the fields of an ArrangeRecyclerAdapter answer holder to views in one row and later
 * releases them. The constructor looks up each field's view by resource id under source and casts
 * it to the field's type. unbind nulls the same fields and may run only once.
 */
package com.norvaro.madrasatiApp.student.selfassement.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jstarczewski.pc.mathview.src.MathView;
import com.norvaro.madrasatiApp.R;

public class ArrangeRecyclerAdapter$AnswerHolder_ViewBinding implements Unbinder {
  private ArrangeRecyclerAdapter.AnswerHolder target;

  public ArrangeRecyclerAdapter$AnswerHolder_ViewBinding(ArrangeRecyclerAdapter.AnswerHolder target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws with the quoted field description when the id is
    // absent or the view has a different type, so every id here must exist in the row layout.
    target.main_colored_choices_view = Utils.findRequiredViewAsType(source, R.id.main_colored_choices_view, "field 'main_colored_choices_view'", LinearLayout.class);
    target.colorChoicesView1 = Utils.findRequiredViewAsType(source, R.id.colored_choices_view1, "field 'colorChoicesView1'", LinearLayout.class);
    target.colorChoicesView2 = Utils.findRequiredViewAsType(source, R.id.colored_choices_view2, "field 'colorChoicesView2'", LinearLayout.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.circle, "field 'number'", TextView.class);
    target.userNumber = Utils.findRequiredViewAsType(source, R.id.userCircle, "field 'userNumber'", TextView.class);
    target.Img = Utils.findRequiredViewAsType(source, R.id.answer_image, "field 'Img'", ImageView.class);
    target.answer_title = Utils.findRequiredViewAsType(source, R.id.answer_title, "field 'answer_title'", TextView.class);
    target.answer_title_math = Utils.findRequiredViewAsType(source, R.id.answer_title_math, "field 'answer_title_math'", MathView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.cell_bg, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ArrangeRecyclerAdapter.AnswerHolder target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again; the same
    // nine fields set in the constructor are then nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_colored_choices_view = null;
    target.colorChoicesView1 = null;
    target.colorChoicesView2 = null;
    target.number = null;
    target.userNumber = null;
    target.Img = null;
    target.answer_title = null;
    target.answer_title_math = null;
    target.relativeLayout = null;
  }
}
