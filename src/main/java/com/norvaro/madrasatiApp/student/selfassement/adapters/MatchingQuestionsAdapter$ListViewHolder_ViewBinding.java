/*
 * Wires the nine views of one matching-question row into the public fields of a ListViewHolder,
 * and clears them again on unbind. The constructor finds each view by its resource id inside
 * source and assigns it to the target. unbind nulls the same fields and can succeed only once per
 * binding.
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

public class MatchingQuestionsAdapter$ListViewHolder_ViewBinding implements Unbinder {
  private MatchingQuestionsAdapter.ListViewHolder target;

  public MatchingQuestionsAdapter$ListViewHolder_ViewBinding(
      MatchingQuestionsAdapter.ListViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if source lacks that id or the view there
    // has another type, so the row layout must contain all nine ids.
    target.text = Utils.findRequiredViewAsType(source, R.id.texttitle, "field 'text'", TextView.class);
    target.answer_title_math = Utils.findRequiredViewAsType(source, R.id.answer_title_math, "field 'answer_title_math'", MathView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'number'", TextView.class);
    target.userNumber = Utils.findRequiredViewAsType(source, R.id.userNumber, "field 'userNumber'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout_item, "field 'frameLayout'", RelativeLayout.class);
    target.answerImage = Utils.findRequiredViewAsType(source, R.id.answer_image, "field 'answerImage'", ImageView.class);
    target.imgZoom = Utils.findRequiredViewAsType(source, R.id.imgzoom, "field 'imgZoom'", ImageView.class);
    target.linImg = Utils.findRequiredViewAsType(source, R.id.linimg, "field 'linImg'", LinearLayout.class);
    target.colorChoicesView = Utils.findRequiredViewAsType(source, R.id.colored_choices_view, "field 'colorChoicesView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MatchingQuestionsAdapter.ListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so a second call to unbind fails at the
    // null check instead of clearing the fields again.
    this.target = null;

    target.text = null;
    target.answer_title_math = null;
    target.number = null;
    target.userNumber = null;
    target.frameLayout = null;
    target.answerImage = null;
    target.imgZoom = null;
    target.linImg = null;
    target.colorChoicesView = null;
  }
}
