/*
 * Forwards every click to the row's applyChoice and keeps no state of its own. The row is fixed
 * when the listener is constructed.
 */
package com.norvaro.madrasatiApp.student.selfassement.fragments;

import android.view.View;

class ChoiceCircleClickListener implements android.view.View.OnClickListener {
   final row_choice_circle_ row;

   ChoiceCircleClickListener(row_choice_circle_ row) {
      this.row = row;
   }

   @Override
   public void onClick(View view) {
      this.row.applyChoice();
   }
}
