/*
 * Handles a tap on a reason row. It clears the selected flag on every reason in the adapter's
 * list, then marks the tapped reason, ticks the row's checkbox and asks the adapter to redraw all
 * rows.
 */
package com.norvaro.madrasatiApp.schoolCommunity.addReport.adapter;

import android.view.View;

import com.norvaro.madrasatiApp.schoolCommunity.addReport.model.FlagReasonsResult;

class ReasonClickListener implements View.OnClickListener {
  final SingleChoiceAdapter adapter;

  final FlagReasonsResult reason;

  final SingleChoiceAdapter.MessageViewHolder holder;

  ReasonClickListener(SingleChoiceAdapter adapter, FlagReasonsResult reason,
      SingleChoiceAdapter.MessageViewHolder holder) {
    this.adapter = adapter;

    this.reason = reason;

    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    for (int i = 0; i < adapter.reasons.size(); i++) {
      adapter.reasons.get(i).setSelected(false);
    }

    reason.setSelected(true);
    // Also marks the item at the holder's current position, because the reason captured when the
    // row was bound may no longer sit at that position after the list changed.
    adapter.reasons.get(holder.getAdapterPosition()).setSelected(true);
    holder.checkbox.setChecked(true);
    adapter.notifyDataSetChanged();
  }
}
