/*
 * Stand-in for RtlViewPager (com.duolingo.open:rtl-viewpager, not served by the registry): a small
 * working replacement with only the members this app calls.
 */
package com.duolingo.open.rtlviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * A ViewPager whose pages run from right to left while its layout direction is right-to-left:
 * page 0 is then the rightmost page. Callers keep using their own page numbers; the pager
 * reverses them on the way in and out (adapter, current item and page change listeners).
 */
public class RtlViewPager extends ViewPager {

    private final Map<OnPageChangeListener, ReversingOnPageChangeListener> mReverseListeners = new HashMap<>();
    private boolean mRtl;

    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean isRtl() {
        return mRtl;
    }

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        boolean rtl = layoutDirection == View.LAYOUT_DIRECTION_RTL;
        if (rtl != mRtl) {
            PagerAdapter adapter = super.getAdapter();
            int position = adapter != null ? getCurrentItem() : 0;
            mRtl = rtl;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                setCurrentItem(position, false);
            }
        }
    }

    /** Turns a caller's page number into the pager's own, and back (the mapping is symmetric). */
    private int reverse(int position) {
        PagerAdapter adapter = super.getAdapter();
        return adapter != null && isRtl() ? adapter.getCount() - position - 1 : position;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        PagerAdapter current = super.getAdapter();
        if (current instanceof ReversingAdapter) {
            ((ReversingAdapter) current).detach();
        }
        super.setAdapter(adapter == null ? null : new ReversingAdapter(adapter));
        setCurrentItem(0, false);
    }

    @Override
    public PagerAdapter getAdapter() {
        PagerAdapter adapter = super.getAdapter();
        return adapter instanceof ReversingAdapter ? ((ReversingAdapter) adapter).mDelegate : adapter;
    }

    @Override
    public int getCurrentItem() {
        return reverse(super.getCurrentItem());
    }

    @Override
    public void setCurrentItem(int position) {
        super.setCurrentItem(reverse(position));
    }

    @Override
    public void setCurrentItem(int position, boolean smoothScroll) {
        super.setCurrentItem(reverse(position), smoothScroll);
    }

    @Override
    public void addOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        ReversingOnPageChangeListener reversing = new ReversingOnPageChangeListener(listener);
        mReverseListeners.put(listener, reversing);
        super.addOnPageChangeListener(reversing);
    }

    @Override
    public void removeOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        ReversingOnPageChangeListener reversing = mReverseListeners.remove(listener);
        if (reversing != null) {
            super.removeOnPageChangeListener(reversing);
        }
    }

    /** Hands the caller's adapter its own page numbers while the pager works with reversed ones. */
    private class ReversingAdapter extends PagerAdapter {

        final PagerAdapter mDelegate;
        private final DataSetObserver mObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                ReversingAdapter.super.notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                onChanged();
            }
        };

        ReversingAdapter(PagerAdapter delegate) {
            mDelegate = delegate;
            delegate.registerDataSetObserver(mObserver);
        }

        void detach() {
            mDelegate.unregisterDataSetObserver(mObserver);
        }

        @Override
        public int getCount() {
            return mDelegate.getCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return mDelegate.isViewFromObject(view, object);
        }

        @Override
        public void startUpdate(@NonNull ViewGroup container) {
            mDelegate.startUpdate(container);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return mDelegate.instantiateItem(container, reverse(position));
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            mDelegate.destroyItem(container, reverse(position), object);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            mDelegate.setPrimaryItem(container, reverse(position), object);
        }

        @Override
        public void finishUpdate(@NonNull ViewGroup container) {
            mDelegate.finishUpdate(container);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            int position = mDelegate.getItemPosition(object);
            return position < 0 ? position : reverse(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mDelegate.getPageTitle(reverse(position));
        }

        @Override
        public float getPageWidth(int position) {
            return mDelegate.getPageWidth(reverse(position));
        }

        @Override
        public Parcelable saveState() {
            return mDelegate.saveState();
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            mDelegate.restoreState(state, loader);
        }
    }

    /** Reports page changes to a caller's listener in the caller's page numbers. */
    private class ReversingOnPageChangeListener implements OnPageChangeListener {

        private final OnPageChangeListener mListener;

        ReversingOnPageChangeListener(OnPageChangeListener listener) {
            mListener = listener;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (isRtl() && positionOffset > 0f) {
                // Between pages p and p+1 of the pager is between pages reverse(p+1) and
                // reverse(p) of the caller, seen from the other side.
                position = reverse(position + 1);
                positionOffset = 1f - positionOffset;
                positionOffsetPixels = (int) (getWidth() * positionOffset);
            } else {
                position = reverse(position);
            }
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            mListener.onPageSelected(reverse(position));
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}
