/*
 * Stand-in for PhotoPicker's PhotoPreview (me.iwf.photopicker:PhotoPicker, not served by the
 * registry): a small working replacement with only the members this app calls.
 */
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/** Opens PhotoPagerActivity on a list of photos (file paths, content or web addresses). */
public class PhotoPreview {

    public static final int REQUEST_CODE = 666;
    public static final String EXTRA_PHOTOS = "photos";
    public static final String EXTRA_CURRENT_ITEM = "current_item";

    public static PhotoPreviewBuilder builder() {
        return new PhotoPreviewBuilder();
    }

    /** Collects the photos and the first one to show, then starts the preview. */
    public static class PhotoPreviewBuilder {

        private ArrayList<String> mPhotos = new ArrayList<>();
        private int mCurrentItem;

        public PhotoPreviewBuilder setPhotos(ArrayList<String> photoPaths) {
            mPhotos = photoPaths;
            return this;
        }

        public PhotoPreviewBuilder setCurrentItem(int currentItem) {
            mCurrentItem = currentItem;
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, PhotoPagerActivity.class);
            intent.putStringArrayListExtra(EXTRA_PHOTOS, mPhotos);
            intent.putExtra(EXTRA_CURRENT_ITEM, mCurrentItem);
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
