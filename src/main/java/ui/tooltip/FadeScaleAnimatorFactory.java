/*
 * Builds paired animators that fade and scale a view together. The show animator runs alpha,
 * scaleX and scaleY from 0 to 1 with an overshoot. The hide animator runs them from 1 to 0 with
 * anticipate-overshoot and then sets the view GONE through HideAnimatorListener. Neither method
 * starts its animator; the caller must call start().
 */
package ui.tooltip;

import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.OvershootInterpolator;

class FadeScaleAnimatorFactory implements AnimatorFactory {

    @Override
    public ObjectAnimator createShowAnimator(View view, long duration) {

        // Alpha is zeroed before the view becomes visible so that it cannot flash at full opacity
        // before the animator's first frame.
        view.setAlpha(0);
        view.setVisibility(View.VISIBLE);


        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 0f, 1f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 0f, 1f);


        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, alpha, scaleX, scaleY);

        animator.setDuration(duration);
        animator.setInterpolator(new OvershootInterpolator());


        return animator;
    }

    @Override
    public ObjectAnimator createHideAnimator(View view, long duration, final AnimatorListenerAdapter listener) {


        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 0f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 0f);


        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, alpha, scaleX, scaleY);

        animator.setDuration(duration);

        // HideAnimatorListener sets the view GONE first and only then forwards the end event, so
        // the caller's listener always sees the view already hidden.
        animator.addListener(new HideAnimatorListener(this, view, listener));
        animator.setInterpolator(new AnticipateOvershootInterpolator());


        return animator;
    }
}
