/*
 * Makes a tap on a multiple-choice row act like a tap on its checkbox, toggling it so any
 * checked-change listener on the checkbox fires.
 */
package com.norvaro.madrasatiApp.student.selfassement.adapters;

import android.view.View;

class MultipleChoiceRowClickListener implements View.OnClickListener {

    final MultipleChoiceAdapter adapter;
    final MultipleChoiceAdapter.AnswerHolder holder;

    MultipleChoiceRowClickListener(MultipleChoiceAdapter adapter, MultipleChoiceAdapter.AnswerHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.checkBox.toggle();
    }
}
