/*
 * Stand-in for AndroidImageSlider (com.daimajia.slider:library): a small working replacement,
 * built on AndroidX and Picasso 2.5.2, with only the members this app calls.
 */
package com.daimajia.slider.library.Animations;

import android.view.View;

/** Animates a slide's own views as it leaves and enters the screen. */
public interface BaseAnimationInterface {
    void onCurrentItemDisappear(View view);

    void onNextItemAppear(View view);
}
