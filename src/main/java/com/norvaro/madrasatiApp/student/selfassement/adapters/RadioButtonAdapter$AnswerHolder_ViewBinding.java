/*
 * Connects each view field of RadioButtonAdapter.AnswerHolder to its view in an inflated row, and
 * clears those fields again on unbind. The constructor is reached through ButterKnife.bind in the
 * holder's constructor and looks up every field by resource id and type. unbind sets the same
 * fields to null, so the holder no longer refers to the row's views.
 */
package com.norvaro.madrasatiApp.student.selfassement.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jstarczewski.pc.mathview.src.MathView;
import com.norvaro.madrasatiApp.R;

public class RadioButtonAdapter$AnswerHolder_ViewBinding implements Unbinder {
    private RadioButtonAdapter.AnswerHolder holder;

    /**
     * Each lookup is required: a missing id, or a view of another type, throws, and the message
     * names the field. clickView is kept as a plain View, so it gets no type check.
     */
    public RadioButtonAdapter$AnswerHolder_ViewBinding(RadioButtonAdapter.AnswerHolder answerHolder,
            View view) {
        this.holder = answerHolder;
        answerHolder.answerTitle = Utils.findRequiredViewAsType(view, R.id.answer_title, "field 'answerTitle'", TextView.class);
        answerHolder.answer_number = Utils.findRequiredViewAsType(view, R.id.answer_number, "field 'answer_number'", TextView.class);
        answerHolder.answer_title_math = Utils.findRequiredViewAsType(view, R.id.answer_title_math, "field 'answer_title_math'", MathView.class);
        answerHolder.answer_cheked_icon = Utils.findRequiredViewAsType(view, R.id.answer_cheked_icon, "field 'answer_cheked_icon'", ImageView.class);
        answerHolder.answerImage = Utils.findRequiredViewAsType(view, R.id.answer_image, "field 'answerImage'", ImageView.class);
        answerHolder.root_view = Utils.findRequiredViewAsType(view, R.id.root_view, "field 'root_view'", RelativeLayout.class);
        answerHolder.cardView = Utils.findRequiredViewAsType(view, R.id.card_view, "field 'cardView'", CardView.class);
        answerHolder.clickView = Utils.findRequiredView(view, R.id.clickView, "field 'clickView'");
    }

    @Override
    public void unbind() {
        RadioButtonAdapter.AnswerHolder holder = this.holder;
        // unbind works only once: the first call sets holder to null, so a second call reaches the
        // IllegalStateException.
        if (holder != null) {
            this.holder = null;
            holder.answerTitle = null;
            holder.answer_number = null;
            holder.answer_title_math = null;
            holder.answer_cheked_icon = null;
            holder.answerImage = null;
            holder.root_view = null;
            holder.cardView = null;
            holder.clickView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
