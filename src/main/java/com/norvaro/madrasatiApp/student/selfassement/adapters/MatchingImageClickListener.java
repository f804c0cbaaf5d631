/*
 * Shows the answer image of a matching-question row full screen. The image is read with
 * getAnswerImage() from the adapter's answers list at the row index fixed when the listener was
 * built.
 */
package com.norvaro.madrasatiApp.student.selfassement.adapters;

import android.content.Intent;
import android.view.View;

import com.norvaro.madrasatiApp.common.FullScreenImage;

class MatchingImageClickListener implements View.OnClickListener {

    final MatchingQuestionsAdapter adapter;
    /**
     * Used as an index into adapter.answers on each click.
     */
    final int position;

    MatchingImageClickListener(MatchingQuestionsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, FullScreenImage.class);
        intent.putExtra("Imagepath", adapter.answers.get(position).getAnswerImage());
        adapter.context.startActivity(intent);
    }
}
