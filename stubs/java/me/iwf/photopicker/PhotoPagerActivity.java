/*
 * Stand-in for PhotoPicker's PhotoPagerActivity (me.iwf.photopicker:PhotoPicker, not served by the
 * registry): a small working replacement with only the members this app calls. It must be
 * declared in the app's manifest.
 */
package me.iwf.photopicker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows the photos passed in PhotoPreview.EXTRA_PHOTOS one per page, starting at
 * EXTRA_CURRENT_ITEM, with "page/count" at the top. Photos load off the main thread.
 */
public class PhotoPagerActivity extends Activity {

    /**
     * This stub decodes each photo at full size on this single worker thread with no cache, where
     * the library hands image loading to Glide.
     */
    private final ExecutorService mLoader = Executors.newSingleThreadExecutor();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private ArrayList<String> mPhotos;
    private TextView mCounter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPhotos = getIntent().getStringArrayListExtra(PhotoPreview.EXTRA_PHOTOS);
        if (mPhotos == null) {
            mPhotos = new ArrayList<>();
        }
        int current = getIntent().getIntExtra(PhotoPreview.EXTRA_CURRENT_ITEM, 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        pager.setAdapter(new PhotoAdapter());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mCounter = new TextView(this);
        mCounter.setTextColor(Color.WHITE);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        mCounter.setPadding(padding, padding, padding, padding);
        root.addView(mCounter, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCounter(position);
            }
        });
        if (current > 0 && current < mPhotos.size()) {
            pager.setCurrentItem(current, false);
        }
        showCounter(pager.getCurrentItem());
    }

    /**
     * The page count is drawn as a text overlay, where the library's activity shows it in its
     * toolbar title.
     */
    private void showCounter(int position) {
        mCounter.setText(mPhotos.isEmpty() ? "" : (position + 1) + "/" + mPhotos.size());
    }

    @Override
    protected void onDestroy() {
        mLoader.shutdownNow();
        super.onDestroy();
    }

    private InputStream open(String path) throws Exception {
        Uri uri = Uri.parse(path);
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return new URL(path).openStream();
        }
        if ("content".equalsIgnoreCase(scheme) || "file".equalsIgnoreCase(scheme)
                || "android.resource".equalsIgnoreCase(scheme)) {
            return getContentResolver().openInputStream(uri);
        }
        return new FileInputStream(new File(path));
    }

    private void load(final String path, final ImageView view) {
        mLoader.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try (InputStream stream = open(path)) {
                    bitmap = BitmapFactory.decodeStream(stream);
                } catch (Exception e) {
                    // An unreadable photo leaves its page empty.
                }
                final Bitmap loaded = bitmap;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loaded != null && path.equals(view.getTag())) {
                            view.setImageBitmap(loaded);
                        }
                    }
                });
            }
        });
    }

    private class PhotoAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPhotos.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(PhotoPagerActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            String path = mPhotos.get(position);
            imageView.setTag(path);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (path != null) {
                load(path, imageView);
            }
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
