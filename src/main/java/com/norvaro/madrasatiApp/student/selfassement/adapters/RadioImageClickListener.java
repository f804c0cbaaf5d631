/*
 * Opens the full-screen image screen for one answer of a RadioButtonAdapter, picking the IEN or
 * LMS image path for the clicked position.
 */
package com.norvaro.madrasatiApp.student.selfassement.adapters;

import android.content.Intent;
import android.view.View;

import com.norvaro.madrasatiApp.common.FullScreenImage;
import com.norvaro.madrasatiApp.student.utils.AppUtils;

/**
 * Opens a fullscreen image view showing the image in the answer
 */
class RadioImageClickListener implements View.OnClickListener {
    final RadioButtonAdapter.AnswerHolder holder;
    final int position;
    final RadioButtonAdapter adapter;

    RadioImageClickListener(RadioButtonAdapter adapter, RadioButtonAdapter.AnswerHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        Intent intent = new Intent(adapter.context, FullScreenImage.class);
        holder.answerImage.buildDrawingCache();
        // Stores the path on the adapter as selectedPath before use, so the adapter keeps the last
        // image opened; IEN answers use getPath, LMS answers getImagePath.
        if (adapter.isIen)
            adapter.selectedPath = adapter.ienQuestion.getQuestionAnswers().get(position).getPath();
        else
            adapter.selectedPath = adapter.lmsQuestion.getQuestionAnswers().get(position).getImagePath();
        // Converts the stored path with AppUtils.toAbsoluteUrl before passing it under the
        // Imagepath key.
        intent.putExtra("Imagepath", AppUtils.toAbsoluteUrl(adapter.selectedPath));
        adapter.context.startActivity(intent);

    }
}
