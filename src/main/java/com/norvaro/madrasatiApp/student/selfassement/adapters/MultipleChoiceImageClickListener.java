/*
 * Opens a multiple-choice answer image full screen. The path comes from the question's answer at
 * the holder's current adapter position: getPath() in ien mode, getImagePath() otherwise. It is
 * passed through AppUtils.toAbsoluteUrl before being handed to the image screen.
 */
package com.norvaro.madrasatiApp.student.selfassement.adapters;

import android.content.Intent;
import android.view.View;

import com.norvaro.madrasatiApp.common.FullScreenImage;
import com.norvaro.madrasatiApp.student.utils.AppUtils;

class MultipleChoiceImageClickListener implements View.OnClickListener {

    final MultipleChoiceAdapter.AnswerHolder holder;
    final MultipleChoiceAdapter adapter;

    MultipleChoiceImageClickListener(MultipleChoiceAdapter.AnswerHolder holder, MultipleChoiceAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, FullScreenImage.class);
        holder.answerImage.buildDrawingCache();
        // The position is read at click time from the holder, not stored when the listener was
        // made.
        intent.putExtra("Imagepath", AppUtils.toAbsoluteUrl(adapter.ienMode ? adapter.ienQuestion.getQuestionAnswers().get(holder.getAdapterPosition()).getPath() :
                adapter.lmsQuestion.getQuestionAnswers().get(holder.getAdapterPosition()).getImagePath()));
        adapter.context.startActivity(intent);
    }
}
