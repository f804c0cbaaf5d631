/*
 * Opens the tapped answer image full screen, taking the path from the adapter's ienAnswers entry
 * at the stored row index. It uses getPath() rather than the lms image getter.
 */
package com.norvaro.madrasatiApp.student.selfassement.adapters;

import android.content.Intent;
import android.view.View;

import com.norvaro.madrasatiApp.common.FullScreenImage;

class ArrangeImageClickListener implements View.OnClickListener {

    final ArrangeRecyclerAdapter adapter;
    final int position;

    ArrangeImageClickListener(ArrangeRecyclerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, FullScreenImage.class);
        // Every image listener in this package passes the path under this same "Imagepath" key.
        intent.putExtra("Imagepath", adapter.ienAnswers.get(position).getPath());
        adapter.context.startActivity(intent);
    }
}
