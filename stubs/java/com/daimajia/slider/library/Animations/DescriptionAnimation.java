/*
 * Stand-in for AndroidImageSlider (com.daimajia.slider:library): a small working replacement,
 * built on AndroidX and Picasso 2.5.2, with only the members this app calls.
 */
package com.daimajia.slider.library.Animations;

import android.view.View;

/** Hides a slide's description bar as it leaves and slides it up into place as it appears. */
public class DescriptionAnimation implements BaseAnimationInterface {

    /** Tag of the description bar inside a slide's view. */
    public static final String DESCRIPTION_LAYOUT_TAG = "description_layout";

    @Override
    public void onCurrentItemDisappear(View view) {
        View description = view.findViewWithTag(DESCRIPTION_LAYOUT_TAG);
        if (description != null) description.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onNextItemAppear(View view) {
        final View description = view.findViewWithTag(DESCRIPTION_LAYOUT_TAG);
        if (description == null) return;
        description.setVisibility(View.VISIBLE);
        float height = description.getHeight();
        description.setTranslationY(height);
        description.animate().translationY(0).setDuration(500).start();
    }
}
