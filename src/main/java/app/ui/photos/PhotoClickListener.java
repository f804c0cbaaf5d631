/*
 * Click handler for one thumbnail: it starts FullScreenImage through the adapter's context and
 * passes the adapter's precomputed URL at this position as the "Imagepath" extra.
 */
package app.ui.photos;

import android.content.Intent;
import android.view.View;

import com.norvaro.madrasatiApp.common.FullScreenImage;

class PhotoClickListener implements View.OnClickListener {

    final int position;
    final PhotoThumbnailAdapter adapter;

    PhotoClickListener(PhotoThumbnailAdapter photoThumbnailAdapter, int i) {
        adapter = photoThumbnailAdapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        //Start full image activity
        Intent intent = new Intent(adapter.context, FullScreenImage.class);
        intent.putExtra("Imagepath", adapter.paths.get(position));
        adapter.context.startActivity(intent);
    }
}
