/*
 * Stand-in for AndroidImageSlider (com.daimajia.slider:library): a small working replacement,
 * built on AndroidX and Picasso 2.5.2, with only the members this app calls.
 */
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.slider.library.Animations.DescriptionAnimation;

/** A slide showing its image with a bar of description and date along the bottom. */
public class TextSliderView extends BaseSliderView {

    public TextSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        // Views are built in code with no loading indicator, unlike the library, which inflates a
        // layout holding a progress bar shown until the image has loaded.
        FrameLayout root = new FrameLayout(context);
        ImageView image = new ImageView(context);
        root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout descriptionLayout = new LinearLayout(context);
        descriptionLayout.setOrientation(LinearLayout.VERTICAL);
        descriptionLayout.setBackgroundColor(0x77000000);
        descriptionLayout.setTag(DescriptionAnimation.DESCRIPTION_LAYOUT_TAG);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        descriptionLayout.setPadding(padding, padding, padding, padding);
        TextView descriptionText = new TextView(context);
        descriptionText.setTextColor(Color.WHITE);
        descriptionText.setText(getDescription());
        descriptionLayout.addView(descriptionText);
        TextView dateText = new TextView(context);
        dateText.setTextColor(Color.WHITE);
        dateText.setText(getDate());
        dateText.setVisibility(getDate() == null ? View.GONE : View.VISIBLE);
        descriptionLayout.addView(dateText);
        root.addView(descriptionLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        bindEventAndShow(root, image);
        return root;
    }
}
