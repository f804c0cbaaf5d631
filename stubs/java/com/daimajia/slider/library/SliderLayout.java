/*
 * Stand-in for AndroidImageSlider (com.daimajia.slider:library): a small working replacement,
 * built on AndroidX and Picasso 2.5.2, with only the members this app calls.
 */
package com.daimajia.slider.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.daimajia.slider.library.Animations.BaseAnimationInterface;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows slides one at a time in a pager that moves on by itself every set duration, with a row
 * of dots marking the current slide.
 */
public class SliderLayout extends FrameLayout {

    /** How one slide gives way to the next. */
    public enum Transformer {
        DepthPage
    }

    /** Where the row of dots sits. */
    public enum PresetIndicators {
        Left_Bottom
    }

    private final List<BaseSliderView> sliders = new ArrayList<>();
    private final ViewPager pager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseAnimationInterface customAnimation;
    private long duration = 4000;

    private final Runnable moveOn = new Runnable() {
        @Override
        public void run() {
            if (sliders.size() > 1) {
                // Past the last slide the pager jumps back to the first through the modulo,
                // whereas the library wraps its adapter so slides run on endlessly in one
                // direction; touching the pager also does not pause this cycle here, unlike the
                // library, which stops cycling on touch and resumes later.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % sliders.size(), true);
            }
            handler.postDelayed(this, duration);
        }
    };

    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return sliders.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = sliders.get(position).getView();
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    };

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SliderLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        pager.setAdapter(adapter);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        int margin = dp(8);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.LEFT | Gravity.BOTTOM);
        indicatorParams.setMargins(margin, margin, margin, margin);
        addView(indicator, indicatorParams);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showSelected(position);
            }
        });
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /** Marks the dot of the slide at position and runs the custom animation on both slides. */
    private void showSelected(int position) {
        for (int index = 0; index < indicator.getChildCount(); index++) {
            ((GradientDrawable) indicator.getChildAt(index).getBackground())
                    .setColor(index == position ? Color.WHITE : 0x88FFFFFF);
        }
        if (customAnimation != null) {
            for (int index = 0; index < pager.getChildCount(); index++) {
                View child = pager.getChildAt(index);
                float offset = child.getLeft() - pager.getScrollX();
                if (Math.abs(offset) < 1f) customAnimation.onNextItemAppear(child);
                else customAnimation.onCurrentItemDisappear(child);
            }
        }
    }

    private void rebuild() {
        adapter.notifyDataSetChanged();
        indicator.removeAllViews();
        for (int index = 0; index < sliders.size(); index++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(8), dp(8));
            params.setMargins(dp(3), 0, dp(3), 0);
            indicator.addView(dot, params);
        }
        if (!sliders.isEmpty()) showSelected(pager.getCurrentItem());
        restartCycle();
    }

    private void restartCycle() {
        handler.removeCallbacks(moveOn);
        if (sliders.size() > 1) handler.postDelayed(moveOn, duration);
    }

    public void addSlider(BaseSliderView slider) {
        sliders.add(slider);
        rebuild();
    }

    public void removeAllSliders() {
        sliders.clear();
        rebuild();
    }

    /** Slides move with a depth effect: the leaving slide fades and shrinks behind the next. */
    public void setPresetTransformer(Transformer transformer) {
        // The transformer argument is ignored and only DepthPage exists, so every call installs
        // this depth effect, while the library offers many presets and applies the one named.
        pager.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                if (position <= -1 || position >= 1) {
                    page.setAlpha(0f);
                } else if (position <= 0) {
                    page.setAlpha(1f);
                    page.setTranslationX(0f);
                    page.setScaleX(1f);
                    page.setScaleY(1f);
                } else {
                    page.setAlpha(1f - position);
                    page.setTranslationX(page.getWidth() * -position);
                    float scale = 0.75f + 0.25f * (1f - position);
                    page.setScaleX(scale);
                    page.setScaleY(scale);
                }
            }
        });
    }

    public void setPresetIndicator(PresetIndicators presetIndicator) {
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        // The preset argument is ignored and the dots always sit at the bottom left, whereas the
        // library chooses its indicator according to the preset given.
        params.gravity = Gravity.LEFT | Gravity.BOTTOM;
        indicator.setLayoutParams(params);
    }

    public void setCustomAnimation(BaseAnimationInterface animation) {
        customAnimation = animation;
    }

    /** Each slide stays this many milliseconds before the next is shown. */
    public void setDuration(long duration) {
        this.duration = duration;
        restartCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(moveOn);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartCycle();
    }
}
