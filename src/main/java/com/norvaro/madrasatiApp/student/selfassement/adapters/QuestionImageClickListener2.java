/*
 * Opens the FullScreenImage activity for the adapter's imagePath, but only when the tapped
 * holder's questionImage is currently visible.
 */
package com.norvaro.madrasatiApp.student.selfassement.adapters;

import android.content.Intent;
import android.view.View;

import com.norvaro.madrasatiApp.common.FullScreenImage;

class QuestionImageClickListener2 implements android.view.View.OnClickListener {
   /**
    * Visibility is checked on this holder, which is fixed at construction. The image path, by
    * contrast, comes from the adapter at tap time.
    */
   final QuestionViewAdapter.QuestionHolder holder;
   final QuestionViewAdapter adapter;

   QuestionImageClickListener2(QuestionViewAdapter.QuestionHolder holder, QuestionViewAdapter adapter) {
      this.holder = holder;
      this.adapter = adapter;
   }

   @Override
   public void onClick(View view) {
      // Taps on a hidden or GONE image do nothing.
      if(this.holder.questionImage.getVisibility() == View.VISIBLE) {
         Intent intent = new Intent(this.adapter.context, FullScreenImage.class);
         this.holder.questionImage.buildDrawingCache();
         // The path comes from the adapter rather than the holder, under the extra key Imagepath.
         intent.putExtra("Imagepath", this.adapter.imagePath);
         this.adapter.context.startActivity(intent);
      }

   }
}
