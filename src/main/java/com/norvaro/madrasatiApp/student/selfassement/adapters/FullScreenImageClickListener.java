package com.norvaro.madrasatiApp.student.selfassement.adapters;

import android.content.Intent;
import android.view.View;

import com.norvaro.madrasatiApp.common.FullScreenImage;

/**
 * Opens a fullscreen view of the image
 */
class FullScreenImageClickListener implements View.OnClickListener {

    final QuestionViewAdapter.QuestionHolder holder;
    final QuestionViewAdapter adapter;

    FullScreenImageClickListener(QuestionViewAdapter.QuestionHolder holder, QuestionViewAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        // Starts from the adapter's context and passes the adapter's image path under the
        // "Imagepath" key, which RadioImageClickListener also uses.
        Intent intent = new Intent(adapter.context, FullScreenImage.class);
        intent.putExtra("Imagepath", adapter.imagePath);
        adapter.context.startActivity(intent);
    }
}
