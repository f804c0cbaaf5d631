/*
 * Click listener that calls openGame on the row_play_room_ it was built with, so tapping the
 * button opens that row's game.
 */
package com.norvaro.madrasatiApp.student.playroom.adapters;

import android.view.View;

class PlayRoomRowClickListener implements View.OnClickListener {
    final row_play_room_ row;
    PlayRoomRowClickListener(row_play_room_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        row.openGame();
    }
}
