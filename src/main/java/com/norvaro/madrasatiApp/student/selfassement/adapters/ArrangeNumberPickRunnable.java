/*
 * Runs when the number popup reports a choice. It marks the row's number circle, shows the chosen
 * number, hides the colored choices view and has the adapter move the answer to that slot.
 */
package com.norvaro.madrasatiApp.student.selfassement.adapters;

import android.view.View;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.selfassement.fragments.QuestionNumberPopup;

class ArrangeNumberPickRunnable implements Runnable {

    final ArrangeNumberClickListener outer;
    final QuestionNumberPopup popup;

    ArrangeNumberPickRunnable(ArrangeNumberClickListener outer, QuestionNumberPopup popup) {
        this.outer = outer;
        this.popup = popup;
    }

    @Override
    public void run() {
        // -1 means no number was picked, so the row is left untouched.
        if (popup.getSelectedIndex() == -1)
            return;

        outer.holder.number.setBackgroundResource(R.drawable.new_answer_number_circle);

        // The popup index is 0-based and the label 1-based: index 2 shows "3".
        outer.holder.number.setText(String.valueOf(popup.getSelectedIndex() + 1));
        outer.holder.main_colored_choices_view.setVisibility(View.GONE);
        outer.adapter.replaceAnswer(popup.getSelectedIndex(), outer.position);
    }
}
