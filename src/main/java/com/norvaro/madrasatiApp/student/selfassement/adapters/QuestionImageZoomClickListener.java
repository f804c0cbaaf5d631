/*
 * Shows the question image full screen when this control is clicked. The adapter's imagePath is
 * looked up at click time and sent under the "Imagepath" key.
 */
package com.norvaro.madrasatiApp.student.selfassement.adapters;

import android.content.Intent;
import android.view.View;

import com.norvaro.madrasatiApp.common.FullScreenImage;

class QuestionImageZoomClickListener implements View.OnClickListener {

    final QuestionViewAdapter adapter;

    QuestionImageZoomClickListener(QuestionViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, FullScreenImage.class);
        intent.putExtra("Imagepath", adapter.imagePath);
        adapter.context.startActivity(intent);
    }
}
