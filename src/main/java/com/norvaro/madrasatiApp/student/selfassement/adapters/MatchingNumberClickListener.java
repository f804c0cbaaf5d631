/*
 * Opens the number picker for one matching-question row so the student can assign it a number. The
 * count offered comes from the left-answer list of whichever mode the adapter is in. The pick
 * itself is handled by MatchingNumberPickRunnable through this listener's adapter, holder and
 * position.
 */
package com.norvaro.madrasatiApp.student.selfassement.adapters;

import android.view.View;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.student.selfassement.fragments.QuestionNumberPopup;

class MatchingNumberClickListener implements View.OnClickListener {

    final MatchingQuestionsAdapter adapter;
    final MatchingQuestionsAdapter.ListViewHolder holder;
    final int position;

    MatchingNumberClickListener(MatchingQuestionsAdapter adapter, MatchingQuestionsAdapter.ListViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Result-viewing mode is read-only, so no picker is shown.
        if (adapter.questionType == Constants.QuestionsType.ViewResult.getValue())
            return;
        // Without a current activity or its inflater, the click is silently ignored.
        if(App.getCurrentActivity() != null && App.getCurrentActivity().layoutInflater != null) {
            final QuestionNumberPopup popView = (QuestionNumberPopup) App.getCurrentActivity().layoutInflater.inflate(R.layout.pop_up_select_question_number, null);
            // isIen selects the list: with four entries in ienLeftAnswers the popup offers numbers
            // 1 to 4.
            popView.populate(adapter.isIen ? adapter.ienLeftAnswers.size() : adapter.lmsLeftAnswers.size(), new MatchingNumberPickRunnable(this, popView));
            App.createBottomSheetDialog(adapter.context, popView, false, true);
        }
    }
}
