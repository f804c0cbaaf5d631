/*
 * Picasso load callback for a row thumbnail. Success and failure both do nothing, so a failed load
 * leaves the thumbnail as it was.
 */
package com.norvaro.madrasatiApp.schoolCommunity.addPost;

import com.squareup.picasso.Callback;

class PicassoImageCallback implements Callback {
    final AttachmentItemView itemView;

    PicassoImageCallback(AttachmentItemView attachmentItemView) {
        itemView = attachmentItemView;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError() {
    }

}
