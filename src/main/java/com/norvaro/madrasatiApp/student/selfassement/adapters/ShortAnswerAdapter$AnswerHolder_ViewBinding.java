/*
 * Binds ShortAnswerAdapter.AnswerHolder's title and edit fields to their views by resource id and
 * type, and sets them back to null on unbind.
 */
package com.norvaro.madrasatiApp.student.selfassement.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvaro.madrasatiApp.R;

public class ShortAnswerAdapter$AnswerHolder_ViewBinding implements Unbinder {
    private ShortAnswerAdapter.AnswerHolder holder;

    public ShortAnswerAdapter$AnswerHolder_ViewBinding(ShortAnswerAdapter.AnswerHolder answerHolder,
            View view) {
        this.holder = answerHolder;
        answerHolder.answerTitle = Utils.findRequiredViewAsType(view, R.id.answer_title, "field 'answerTitle'", TextView.class);
        answerHolder.answerEdit = Utils.findRequiredViewAsType(view, R.id.edit_answer, "field 'answerEdit'", EditText.class);
    }

    @Override
    public void unbind() {
        ShortAnswerAdapter.AnswerHolder holder = this.holder;
        // A repeated unbind throws, because the first call already set holder to null.
        if (holder != null) {
            this.holder = null;
            holder.answerTitle = null;
            holder.answerEdit = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
