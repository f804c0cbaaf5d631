/*
 * Acts as the end hook of the hide animator: it sets the view GONE and then forwards
 * onAnimationEnd to the caller's listener, if one was given.
 */
package ui.tooltip;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideAnimatorListener extends AnimatorListenerAdapter {

    final AnimatorListenerAdapter listener;
    final FadeScaleAnimatorFactory owner;
    final View view;

    HideAnimatorListener(FadeScaleAnimatorFactory fadeScaleAnimatorFactory, View view, AnimatorListenerAdapter listener) {
        this.owner = fadeScaleAnimatorFactory;
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Android also calls onAnimationEnd after a cancel, so a cancelled hide still leaves the
        // view GONE.
        view.setVisibility(View.GONE);
        if (listener != null) {
            listener.onAnimationEnd(animation);
        }
    }
}
