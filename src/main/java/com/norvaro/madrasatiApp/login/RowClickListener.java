/*
 * Forwards a click on a channel row to that row's playVideo, which opens the video player.
 */
package com.norvaro.madrasatiApp.login;

import android.view.View;

class RowClickListener implements View.OnClickListener {
    final row_ien_channels_ row;
    RowClickListener(row_ien_channels_ row) {
        this.row = row;
    }
    @Override public void onClick(View view) {
        row.playVideo();
    }
}
