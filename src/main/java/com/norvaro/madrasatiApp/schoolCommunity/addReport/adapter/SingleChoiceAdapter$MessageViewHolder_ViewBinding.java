/*
 * Binds the three views of a reason row to the holder's fields and clears them again on unbind,
 * using Butter Knife's required-view lookup.
 */
package com.norvaro.madrasatiApp.schoolCommunity.addReport.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.refactor.library.SmoothCheckBox;

import com.norvaro.madrasatiApp.R;

public class SingleChoiceAdapter$MessageViewHolder_ViewBinding implements Unbinder {
  private SingleChoiceAdapter.MessageViewHolder holder;

  public SingleChoiceAdapter$MessageViewHolder_ViewBinding(SingleChoiceAdapter.MessageViewHolder holder, View source) {
    this.holder = holder;
    // Each lookup throws if the id is missing from the row layout or the view has another type;
    // the quoted field name goes into that error.
    holder.btn_item = Utils.findRequiredViewAsType(source, R.id.btn_item, "field 'btn_item'", RelativeLayout.class);
    holder.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", SmoothCheckBox.class);
    holder.reasonText = Utils.findRequiredViewAsType(source, R.id.txt_button1, "field 'reasonText'", TextView.class);
  }

  @Override
  public void unbind() {
    SingleChoiceAdapter.MessageViewHolder holder = this.holder;
    // A second unbind call fails here, since the first call clears the holder reference.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.btn_item = null;
    holder.checkbox = null;
    holder.reasonText = null;
  }
}
