/*
 * Launches the FullScreenImage activity with the adapter's image path each time the view is
 * clicked.
 */
package com.norvaro.madrasatiApp.student.selfassement.adapters;

import android.content.Intent;
import android.view.View;

import com.norvaro.madrasatiApp.common.FullScreenImage;

class ImagePathClickListener implements android.view.View.OnClickListener {
   final QuestionViewAdapter adapter;

   ImagePathClickListener(QuestionViewAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent(this.adapter.context, FullScreenImage.class);
      // The extra key is Imagepath. The value is whatever imagePath the adapter holds at the
      // moment of the click.
      intent.putExtra("Imagepath", this.adapter.imagePath);
      this.adapter.context.startActivity(intent);
   }
}
