/*
 * Sends the position captured at construction to RadioButtonAdapter.selectAnswer when the view is
 * tapped, in the same way as RadioItemClickListener.
 */
package com.norvaro.madrasatiApp.student.selfassement.adapters;

import android.view.View;

/**
 * Passes the clicked position to the adapter's answer selection
 */
class RadioSelectClickListener implements View.OnClickListener {
    final int position;
    final RadioButtonAdapter adapter;

    RadioSelectClickListener(RadioButtonAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        adapter.selectAnswer(position);
    }
}
