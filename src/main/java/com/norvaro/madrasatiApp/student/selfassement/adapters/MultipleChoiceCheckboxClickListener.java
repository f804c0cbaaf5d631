/*
 * Toggles the row's checkbox when clicked; any answer bookkeeping is left to the checked-change
 * listener the checkbox carries.
 */
package com.norvaro.madrasatiApp.student.selfassement.adapters;

import android.view.View;

class MultipleChoiceCheckboxClickListener implements View.OnClickListener {

    final MultipleChoiceAdapter adapter;
    final MultipleChoiceAdapter.AnswerHolder holder;

    MultipleChoiceCheckboxClickListener(MultipleChoiceAdapter adapter, MultipleChoiceAdapter.AnswerHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.checkBox.toggle();
    }
}
