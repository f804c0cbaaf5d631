/*
 * Watches the reply field and enforces the owner's word budget after each edit. At or above
 * maxWords, it freezes the field's character length; below the limit, it clears the freeze. It
 * then shows the words remaining; for example, 40 words against 100 shows 60.
 */
package com.norvaro.madrasatiApp.teacher.LessonFeedback.LessonFeedBackDetails;

import android.text.Editable;
import android.text.TextWatcher;

class WordCountWatcher implements TextWatcher {
  final LessonFeedbackDetailsFragment owner;

  WordCountWatcher(LessonFeedbackDetailsFragment owner) {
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
    if (words >= owner.maxWords) {
      // The current character length becomes the cap, so more text cannot be typed but deleting
      // still works.
      owner.setMaxLength(owner.messageInput, owner.messageInput.getText().length());
    } else {
      owner.clearMaxLength(owner.messageInput);
    }
    owner.wordCountView.setText("عدد الكلمات المتبقية " + (owner.maxWords - words));
  }
}
