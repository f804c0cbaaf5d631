/*
 * Opens the tapped answer image of an arrange-question row in the full-screen image screen. It
 * reads the path from the adapter's lmsAnswers entry at the row index captured when the listener
 * was built.
 */
package com.norvaro.madrasatiApp.student.selfassement.adapters;

import android.content.Intent;
import android.view.View;

import com.norvaro.madrasatiApp.common.FullScreenImage;

class ArrangeAnswerImageClickListener implements View.OnClickListener {

    final ArrangeRecyclerAdapter adapter;
    /**
     * Row index fixed at bind time, so each click reads whatever lmsAnswers entry sits at this
     * index then.
     */
    final int position;

    ArrangeAnswerImageClickListener(ArrangeRecyclerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, FullScreenImage.class);
        intent.putExtra("Imagepath", adapter.lmsAnswers.get(position).getImagePath());
        adapter.context.startActivity(intent);
    }
}
