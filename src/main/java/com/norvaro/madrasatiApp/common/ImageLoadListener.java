/*
 * Picasso callback that hides a FullScreenImage's progressBar once loading ends, whether the image
 * loaded or failed, so the spinner does not stay up.
 */
package com.norvaro.madrasatiApp.common;

import android.view.View;

 class ImageLoadListener  implements com.squareup.picasso.Callback {

    final FullScreenImage image;
    ImageLoadListener(FullScreenImage image) {

        this.image = image;
    }

    @Override
    public void onError() {

        image.progressBar.setVisibility(View.GONE);

    }

    @Override
    public void onSuccess() {

        image.progressBar.setVisibility(View.GONE);

    }

}
