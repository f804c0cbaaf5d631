package ui.tooltip;

import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * A factory to provide the animator corresponding to the show and hide operations on the Tooltip
 */
public interface AnimatorFactory {

    /**
     * The animator corresponding to the show operation
     *
     * @param view     the Tooltip
     * @param duration the duration of the animation
     * @return the animator corresponding to the show operation
     */
    ObjectAnimator createShowAnimator(View view, long duration);

    /**
     * The animator corresponding to the hide operation
     *
     * @param view     the Tooltip
     * @param duration the duration of the animation
     * @param listener the listener to the hide operation
     * @return the animator corresponding to the hide operation
     */
    ObjectAnimator createHideAnimator(View view, long duration, AnimatorListenerAdapter listener);

}
