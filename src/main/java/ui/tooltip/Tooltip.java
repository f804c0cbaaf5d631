package ui.tooltip;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.norvaro.madrasatiApp.R;

/**
 * Holds the display settings of a tooltip.
 * Instances are created through the {@link Builder}.
 */
public class Tooltip {

    private final View anchorView;

    private final ViewGroup parentView;

    private final Context context;

    private final CharSequence text;

    /**
     * This is the only setting that can change after build, through setState. In
     * TooltipBackground, 0 gives a bottom arrow, 1 a top arrow, 3 and 4 side arrows, and 2 leaves
     * the background as it is.
     */
    private int state;

    private final int offsetX;

    private final int offsetY;

    private final boolean persistent;

    private final int style;

    private final int gravity;

    private final Typeface typeface;

    private final int color;

    private final int elevation;

    /**
     * 0 means none, 1 start and 2 end, as read by the isDirection methods.
     */
    private final int direction;


    private final float cornerRadius;


    public boolean isDirectionNone() {
        return direction == 0;

    }

    public boolean isDirectionStart() {
        return 1 == direction;
    }

    public boolean isDirectionEnd() {
        return 2 == direction;
    }

    public int getDirection() {
        return direction;
    }

    public View getView() {
        return anchorView;
    }

    /**
     * Background color of the tooltip, used to tint its frame drawable.
     */
    public int getColor() {
        return color;
    }

    public Context getContext() {
        return context;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public int getElevation() {
        return elevation;
    }

    public CharSequence getText() {
        return this.text;
    }

    public int getOffsetX() {
        return this.offsetX;
    }

    public int getOffsetY() {
        return this.offsetY;
    }

    public int getState() {
        return this.state;
    }

    public ViewGroup getParentView() {
        return parentView;
    }


    public int getStyle() {
        return style;
    }


    /**
     * The stored code maps to a gravity: 1 gives START, 2 gives END and any other value gives
     * CENTER. The builder default of 1 gives START.
     */
    public int getGravity() {
        switch (gravity) {
            case 1:
                return Gravity.START;
            case 2:
                return Gravity.END;
            default:
                return Gravity.CENTER;
        }
    }

    public Typeface getTypeface() {
        return typeface;
    }

    /**
     * Returns the inverse of the stored flag, so the builder default of true yields false here.
     */
    public boolean isPersistent() {
        return !persistent;
    }


    public boolean isStateThree() {
        return 3 == state;
    }

    public boolean isStateFour() {
        return 4 == state;
    }

    /**
     * The parameter holds a state code, with the same range as the builder's state.
     */
    public void setState(int focusedPosition) {
        state = focusedPosition;
    }

    /**
     * Copies every builder field, so later changes to the builder do not affect this tooltip.
     */
    public Tooltip(Builder builder) {
        context = builder.context;
        anchorView = builder.anchorView;
        parentView = builder.parentView;
        text = builder.text;
        state = builder.state;
        direction = builder.direction;
        offsetX = builder.offsetX;
        offsetY = builder.offsetY;
        persistent = builder.persistent;
        color = builder.color;
        cornerRadius = builder.cornerRadius;
        gravity = builder.gravity;
        style = builder.style;
        typeface = builder.typeface;
        elevation = builder.elevation;
    }

    /**
     * The Tooltip builder class following the builder pattern
     */
    public static class Builder {
        private final View anchorView;

        private final ViewGroup parentView;

        private final Context context;

        private final CharSequence text;

        private int state;

        private int offsetX;

        private boolean persistent;

        private int style;


        private Typeface typeface;

        private int offsetY;

        private int direction;
        private int color;
        private float cornerRadius;

        private int gravity;
        private int elevation;


        /**
         * Constructor of the Tooltip builder, the minimal set of required data to build the Tooltip view
         *
         * @param context    the Context of your current activity
         * @param anchorView the anchor view instance used to position the Tooltip
         * @param parentView the parent view in which you want to display the Tooltip
         * @param text       the text you want to display in your Tooltip
         * @param state      the position of the Tooltip relative to the anchor view
         */
        public Builder(Context context, View anchorView, ViewGroup parentView, CharSequence text, int state) {
            this.context = context;
            this.anchorView = anchorView;
            this.parentView = parentView;
            this.text = text;
            this.state = state;
            this.direction = 0;
            this.offsetX = 0;
            this.offsetY = 0;
            // Builder defaults are no direction, zero offsets, START gravity and no elevation.
            persistent = true;
            // This reads a resource, so the context must be non-null and able to resolve
            // R.color.colorBackground.
            color = context.getResources().getColor(R.color.colorBackground);
            gravity = 1;
            style = R.style.TooltipDefaultStyle;
            elevation =
                    0;

        }

        /**
         * This is the only setter, so every other field keeps the default set in the constructor.
         */
        public Builder setColor(int colorInt) {
            this.color = colorInt;
            return this;
        }


        public Tooltip build() {
            return new Tooltip(this);
        }

    }
}
