/*
 * Text watcher that enforces a word budget on the owner's message field and reports the remaining
 * words. Only afterTextChanged does work: it counts words, then caps or releases the field's
 * character limit before updating the counter label.
 */
package com.norvaro.madrasatiApp.teacher.LessonFeedback.LessonFeedBackDetails;

import android.text.Editable;
import android.text.TextWatcher;

class BaseWordCountWatcher implements TextWatcher {
    final LessonFeedbackDetailsBaseFragment owner;

    BaseWordCountWatcher(LessonFeedbackDetailsBaseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // unused
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // unused
    }

    @Override
    public void afterTextChanged(Editable s) {
        int words = owner.countWords(s.toString());
        // Once the count reaches the budget, the limit is pinned to the current character length,
        // so typing stops while deleting still works.
        if (words >= owner.maxLength) {
            owner.limitLength(owner.messageEdit, owner.messageEdit.getText().length());
        } else {
            owner.removeLengthLimit(owner.messageEdit);
        }
        // Shows the budget minus the words used. If pasted text exceeds the budget, the value
        // shown goes negative.
        owner.wordCountView.setText("عدد الكلمات المتبقية " + (owner.maxLength - words));
    }
}
