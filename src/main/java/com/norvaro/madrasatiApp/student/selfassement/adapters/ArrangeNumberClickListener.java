/*
 * Lets the student give one arrange-question row a new order number. A click inflates the
 * number-picker popup, offers one number per adapter item, and shows the popup in a bottom sheet.
 * The chosen number is applied later by ArrangeNumberPickRunnable, which reads this listener's
 * adapter, holder and position fields.
 */
package com.norvaro.madrasatiApp.student.selfassement.adapters;

import android.view.View;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.student.selfassement.fragments.QuestionNumberPopup;

class ArrangeNumberClickListener implements View.OnClickListener {

    final ArrangeRecyclerAdapter.AnswerHolder holder;
    final int position;
    final ArrangeRecyclerAdapter adapter;

    ArrangeNumberClickListener(ArrangeRecyclerAdapter adapter, ArrangeRecyclerAdapter.AnswerHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // In result-viewing mode the order is read-only, so the popup never opens.
        if (adapter.questionType == Constants.QuestionsType.ViewResult.getValue())
            return;

        final QuestionNumberPopup popView = (QuestionNumberPopup) App.getCurrentActivity().layoutInflater.inflate(R.layout.pop_up_select_question_number, null);
        // With five items the popup offers five numbers.
        popView.populate(adapter.getItemCount(), new ArrangeNumberPickRunnable(this, popView));
        App.createBottomSheetDialog(adapter.context, popView, false, true);
    }
}
