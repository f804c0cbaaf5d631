/*
 * Forwards each click on the view it is attached to to the held activity's sendUrl, where the form
 * is checked and returned.
 */
package com.norvaro.madrasatiApp.schoolCommunity.addURL;

import android.view.View;

class SendClickListener implements View.OnClickListener {
      final AddUrlActivity_ activity;

      SendClickListener(AddUrlActivity_ activity) {
        this.activity = activity;
      }

      @Override
      public void onClick(View view) {
        activity.sendUrl();
      }
    }
