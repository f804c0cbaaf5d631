/*
 * Closes the hint dialog when its accept area is tapped, then submits the answer "0" through the
 * dialog's fragment, which must be a QuestionsAnswerFragment or the cast throws.
 */
package com.norvaro.madrasatiApp.common.custom.theme;

import android.view.View;

import com.norvaro.madrasatiApp.student.selfassement.fragments.QuestionsAnswerFragment;

class AcceptClickListener implements View.OnClickListener {
    final HintDialog dialog;

    AcceptClickListener(HintDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        ((QuestionsAnswerFragment)dialog.fragment).submitAnswer("0");
    }


}
