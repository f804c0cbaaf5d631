/*
 * Opens the hint dialog's image in the full-screen image activity when the image is tapped.
 */
package com.norvaro.madrasatiApp.common.custom.theme;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.norvaro.madrasatiApp.common.FullScreenImage;

class ImageClickListener implements View.OnClickListener {
    final HintDialog dialog;

    final ImageView imageView;

    ImageClickListener(HintDialog dialog, ImageView imageView) {
        this.dialog = dialog;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(dialog.fragment.getActivity(), FullScreenImage.class);
        imageView.buildDrawingCache();
        // Only the image URL is passed, under the key "Imagepath", so the full-screen screen must
        // load the image again itself.
        i.putExtra("Imagepath",dialog.imageUrl);
        dialog.fragment.startActivity(i);
    }


}
