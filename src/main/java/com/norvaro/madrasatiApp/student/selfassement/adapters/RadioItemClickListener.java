/*
 * Forwards a tap on a row to RadioButtonAdapter.selectAnswer with the position fixed when the
 * listener was built.
 */
package com.norvaro.madrasatiApp.student.selfassement.adapters;

import android.view.View;

/**
 * Passes the clicked position to the adapter's answer selection
 */
class RadioItemClickListener implements View.OnClickListener {

    final RadioButtonAdapter adapter;
    final int position;

    RadioItemClickListener(RadioButtonAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        adapter.selectAnswer(position);
    }
}
