/*
 * Picasso load callback that holds its adapter; both onSuccess and onError are empty, so the
 * result of an image load changes nothing in the adapter.
 */
package app.ui.photos;

import com.squareup.picasso.Callback;

class PhotoLoadCallback implements Callback {
    final PhotoThumbnailAdapter adapter;

    PhotoLoadCallback(PhotoThumbnailAdapter photoThumbnailAdapter) {
        adapter = photoThumbnailAdapter;
    }

    @Override
    public void onError() {
    }

    @Override
    public void onSuccess() {
    }
}
