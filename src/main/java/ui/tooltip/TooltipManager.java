package ui.tooltip;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows tooltips as text views laid over their parent view next to their anchor, one per anchor,
 * and takes them away again by anchor.
 */
public class TooltipManager {

    private static final long ANIMATION_DURATION = 400;

    private final Map<View, TextView> shownTooltips = new HashMap<>();

    private final AnimatorFactory animatorFactory = new FadeScaleAnimatorFactory();

    /**
     * Shows the tooltip unless its anchor already has one. State 0 puts it above the anchor and
     * any other state below it.
     */
    public void show(Tooltip tooltip) {
        View anchorView = tooltip.getView();
        ViewGroup parentView = tooltip.getParentView();
        if (anchorView == null || parentView == null || shownTooltips.containsKey(anchorView)) {
            return;
        }
        TextView tooltipView = new TextView(tooltip.getContext());
        tooltipView.setText(tooltip.getText());
        tooltipView.setGravity(tooltip.getGravity());
        if (tooltip.getTypeface() != null) {
            tooltipView.setTypeface(tooltip.getTypeface());
        }
        tooltipView.setElevation(tooltip.getElevation());
        TooltipBackground.applyTooltipBackground(tooltipView, tooltip);
        tooltipView.setVisibility(View.INVISIBLE);
        parentView.addView(tooltipView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        shownTooltips.put(anchorView, tooltipView);
        tooltipView.post(() -> {
            ViewBounds anchor = new ViewBounds(anchorView);
            ViewBounds parent = new ViewBounds(parentView);
            tooltipView.setX(anchor.left - parent.left + tooltip.getOffsetX());
            float y = tooltip.getState() == 0
                    ? anchor.top - parent.top - tooltipView.getHeight()
                    : anchor.bottom - parent.top;
            tooltipView.setY(y + tooltip.getOffsetY());
            tooltipView.setVisibility(View.VISIBLE);
            animatorFactory.createShowAnimator(tooltipView, ANIMATION_DURATION).start();
        });
    }

    /**
     * Takes away the tooltip shown for this anchor, if any.
     */
    public boolean findAndDismiss(View anchorView) {
        TextView tooltipView = shownTooltips.remove(anchorView);
        if (tooltipView == null) {
            return false;
        }
        animatorFactory.createHideAnimator(tooltipView, ANIMATION_DURATION, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (tooltipView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) tooltipView.getParent()).removeView(tooltipView);
                }
            }
        }).start();
        return true;
    }
}
