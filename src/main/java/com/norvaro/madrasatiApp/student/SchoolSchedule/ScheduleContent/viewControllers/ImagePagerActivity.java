/*
 * Shows a list of images as full-screen, swipeable pages with a "current/total" counter. Each item
 * is a String or a Uri, and the inner adapter inflates one zoomable image layout per page and
 * removes it when the pager destroys it. The selected position is saved under "STATE_POSITION" in
 * onSaveInstanceState, read back in onCreate, and applied when init builds the adapter. init needs
 * items, viewPager and pageCounter assigned before it runs.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.viewControllers;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.base.BaseViewPager;
import com.norvaro.madrasatiApp.student.utils.ZoomableDraweeView;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    BaseViewPager viewPager;
    TextView pageCounter;
    private PagerAdapter pagerAdapter;
    int currentPosition;
    ArrayList<Object> items;
    /**
     * Sets the adapter first so setCurrentItem has pages to jump to, then registers the listener
     * that keeps the counter current. With currentPosition 2 and five items the counter reads
     * "3/5". A single item hides the counter, though its text is still set.
     */
    public void init() {
        pagerAdapter = new ImagePagerAdapter(items);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentPosition);
        viewPager.addOnPageChangeListener(this);
        // Keeps one page on each side of the visible one alive; pages further away go through
        // destroyItem.
        viewPager.setOffscreenPageLimit(1);
        if (items.size()==1) pageCounter.setVisibility(View.INVISIBLE);
        if (pageCounter != null) pageCounter.setText((currentPosition + 1) + "/" + items.size());
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.gc();
        Bundle extras = getIntent().getExtras();

        if (savedInstanceState != null) {
            // Restores the position saved in onSaveInstanceState. init must run after this for the
            // restored page to be the one shown.
            currentPosition = savedInstanceState.getInt("STATE_POSITION");
        }

    }

    @Override
    public void onPageSelected(int position) {
        if (pageCounter != null) pageCounter.setText((position + 1) + "/" + items.size());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("STATE_POSITION", viewPager.getCurrentItem());
    }


    /**
     * The page object that instantiateItem returns is the inflated layout itself. That is why
     * isViewFromObject compares the view with it by equals and destroyItem casts it back to View.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        private List<Object> items;
        private LayoutInflater inflater;

        ImagePagerAdapter(List<Object> items) {
            this.items = items;
            inflater = getLayoutInflater();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {

            View imageLayout = inflater.inflate(R.layout.item_pager_image_full, view, false);
            ZoomableDraweeView imageView = (ZoomableDraweeView) imageLayout.findViewById(R.id.image);
            // Items are either remote URL strings or local content URIs
            if (items.get(position) instanceof String)
                imageView.setImageURI((String) items.get(position));
            else if (items.get(position) instanceof Uri)
                imageView.setImageURI((Uri) items.get(position));

            // An item that is neither String nor Uri still adds a page, with its image left empty.
            view.addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }


        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        /**
         * Returning null here and ignoring restoreState means the adapter keeps no state of its
         * own across recreation. Only the position saved by the activity survives.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }
    }

    protected void goBack() {
        onBackPressed();
    }

    /**
     * Returning false keeps the options menu from being shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }
}
