/*
 * Applies a number chosen in the matching popup. Unless nothing was picked, it restyles and labels
 * the row's number view, then has the adapter swap this row's match with the chosen index.
 */
package com.norvaro.madrasatiApp.student.selfassement.adapters;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.selfassement.fragments.QuestionNumberPopup;

class MatchingNumberPickRunnable implements Runnable {

    final MatchingNumberClickListener outer;
    final QuestionNumberPopup popup;

    MatchingNumberPickRunnable(MatchingNumberClickListener outer, QuestionNumberPopup popup) {
        this.outer = outer;
        this.popup = popup;
    }

    @Override
    public void run() {
        if (popup.getSelectedIndex() == -1)
            return;

        outer.holder.number.setBackgroundResource(R.drawable.new_answer_number_circle);

        // The popup index is 0-based: index 0 is shown as "1", and the same 0-based index is
        // passed to swapMatch.
        outer.holder.number.setText(String.valueOf(popup.getSelectedIndex() + 1));
        outer.adapter.swapMatch(outer.position, popup.getSelectedIndex());

    }
}
