/*
 * Picks a tooltip's background frame, with or without an arrow, and tints it to the tooltip's
 * color. applyTooltipBackground is the entry point. It uses no arrow when Tooltip.isPersistent()
 * is true; otherwise it chooses an arrow by state, and for states 0 and 1 also by direction. Left
 * and right variants swap when the default locale is right to left. Every chosen id goes through
 * applyArrowDrawable, which loads a mutated copy of the drawable, tints it and sets it as the
 * view's background.
 */
package ui.tooltip;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

class TooltipBackground {

    /** True when the default locale is written right to left. */
    private static boolean isRtl() {
        // Reads the default Locale on each call, so a runtime locale change takes effect the next
        // time a background is applied.
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    private static void applyBottomArrow(View view, Tooltip tooltip) {
        int drawable;
        switch (tooltip.getDirection()) {
            case 2:
                // With direction 2 and a left-to-right locale this loads tooltip_arrow_down_right,
                // while a right-to-left locale gives down_left, so the arrow stays on the end
                // side.
                drawable = isRtl() ? ResourceIds.tooltip_arrow_down_left : ResourceIds.tooltip_arrow_down_right;
                applyArrowDrawable(view, drawable, tooltip.getColor());
                break;
            case 1:
                drawable = isRtl() ? ResourceIds.tooltip_arrow_down_right : ResourceIds.tooltip_arrow_down_left;
                applyArrowDrawable(view, drawable, tooltip.getColor());
                break;
            case 0:
                drawable = ResourceIds.tooltip_arrow_down;
                applyArrowDrawable(view, drawable, tooltip.getColor());
                break;
            // Any other direction value leaves the view's current background unchanged.
            default:
        }

    }

    private static void applyTopArrow(View view, Tooltip tooltip) {
        int drawable;
        switch (tooltip.getDirection()) {
            case 2:
                drawable = isRtl() ? ResourceIds.tooltip_arrow_up_left : ResourceIds.tooltip_arrow_up_right;
                applyArrowDrawable(view, drawable, tooltip.getColor());
                break;
            case 1:
                drawable = isRtl() ? ResourceIds.tooltip_arrow_up_right : ResourceIds.tooltip_arrow_up_left;
                applyArrowDrawable(view, drawable, tooltip.getColor());
                break;
            case 0:
                drawable = ResourceIds.tooltip_arrow_up;
                applyArrowDrawable(view, drawable, tooltip.getColor());
                break;
            default:
        }
    }

    private static void applyNoArrow(View view, int tooltipBackgroundColor) {
        applyArrowDrawable(view, ResourceIds.tooltip_no_arrow, tooltipBackgroundColor);

    }

    static void applyTooltipBackground(View view, Tooltip tooltip) {
        // isPersistent() returns the negation of the builder flag, and the Builder's default for
        // that flag is true. A default tooltip therefore gets false here and takes the arrow path.
        if (tooltip.isPersistent()) {
            applyNoArrow(view, tooltip.getColor());
        } else {
            // State 1 uses the up arrows, state 0 the down arrows, and states 3 and 4 the
            // horizontal arrows. State 2 and unknown states set nothing and keep the old
            // background.
            switch (tooltip.getState()) {
                case 1:
                    applyTopArrow(view, tooltip);
                    break;
                case 2:
                    break;
                case 0:
                    applyBottomArrow(view, tooltip);
                    break;
                case 3:
                    applyRightOrLeftArrow(view, tooltip.getColor());
                    break;
                case 4:
                    applyLeftOrRightArrow(view, tooltip.getColor());
                    break;
                default:
            }
        }

    }

    private static void applyRightOrLeftArrow(View view, int color) {
        // State 3 gets the right-pointing drawable under a left-to-right locale and the
        // left-pointing one under a right-to-left locale; applyLeftOrRightArrow below is the
        // mirror case for state 4.
        applyArrowDrawable(view, isRtl() ? ResourceIds.tooltip_arrow_left : ResourceIds.tooltip_arrow_right, color);

    }

    private static void applyLeftOrRightArrow(View view, int color) {
        applyArrowDrawable(view, isRtl() ? ResourceIds.tooltip_arrow_right : ResourceIds.tooltip_arrow_left, color);

    }

    private static void applyArrowDrawable(View view, int arrowDrawableResId, int tooltipBackgroundColor) {
        Drawable tintedTooltipFrame = loadTintedDrawable(view.getContext(), arrowDrawableResId, tooltipBackgroundColor);
        setViewBackground(view, tintedTooltipFrame);
    }

    private static void setViewBackground(View view, Drawable drawable) {
        // API 21 and above use setBackground; older versions fall back to the deprecated
        // setBackgroundDrawable, which takes the same drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    /**
     * @param context            the context
     * @param arrowDrawableResId the resource id of the arrow drawable to use for the tooltip background
     * @param backgroundColor    the color to tint the drawable with
     * @return the tinted drawable, tinted on API 21+ and color-filtered below
     */
    private static Drawable loadTintedDrawable(Context context, int arrowDrawableResId, int backgroundColor) {
        Drawable tintedTooltipFrame;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tintedTooltipFrame = context.getResources().getDrawable(arrowDrawableResId, null);
            if (tintedTooltipFrame != null) {
                // mutate() gives this drawable its own state, so tinting it does not recolor other
                // drawables loaded from the same resource that share constant state.
                tintedTooltipFrame = tintedTooltipFrame.mutate();
                tintedTooltipFrame.setTint(backgroundColor);
            }
        } else {
            tintedTooltipFrame = context.getResources().getDrawable(arrowDrawableResId);
            if (tintedTooltipFrame != null) {
                tintedTooltipFrame = tintedTooltipFrame.mutate();
                // Below API 21 there is no setTint, so an SRC_ATOP color filter paints the color
                // over the drawable's opaque pixels only.
                tintedTooltipFrame.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP);
            }
        }
        // This is null if getDrawable returned null, and passing null to the view's background
        // setter removes the current background.
        return tintedTooltipFrame;
    }
}
