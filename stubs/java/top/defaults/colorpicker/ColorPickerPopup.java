/*
 * Stand-in for ColorPicker's ColorPickerPopup (com.github.duanhong169:colorpicker, not served by
 * the registry): a small working replacement with only the members this app calls.
 */
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * A popup for choosing a colour with sliders for hue and saturation, and optionally brightness
 * and opacity, above a swatch of the colour and its hex value. OK hands the colour to the
 * observer; cancel just closes.
 */
public class ColorPickerPopup {

    /** Gets the chosen colour when OK is pressed; onColor follows every change on the way. */
    public abstract static class ColorPickerObserver implements ColorObserver {

        public abstract void onColorPicked(int color);

        @Override
        public void onColor(int color, boolean fromUser) {
        }
    }

    /** Collects the popup's settings. */
    public static class Builder {

        private final Context context;
        private int initialColor = Color.MAGENTA;
        private boolean enableBrightness = true;
        private boolean enableAlpha = false;
        private String okTitle = "OK";
        private String cancelTitle = "Cancel";
        private boolean showIndicator = true;
        private boolean showValue = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder initialColor(int color) {
            initialColor = color;
            return this;
        }

        public Builder enableBrightness(boolean enable) {
            enableBrightness = enable;
            return this;
        }

        public Builder enableAlpha(boolean enable) {
            enableAlpha = enable;
            return this;
        }

        public Builder okTitle(String title) {
            okTitle = title;
            return this;
        }

        public Builder cancelTitle(String title) {
            cancelTitle = title;
            return this;
        }

        public Builder showIndicator(boolean show) {
            showIndicator = show;
            return this;
        }

        public Builder showValue(boolean show) {
            showValue = show;
            return this;
        }

        public ColorPickerPopup build() {
            return new ColorPickerPopup(this);
        }
    }

    private final Builder settings;
    private final float[] hsv = new float[3];
    private int alpha;
    private PopupWindow popupWindow;

    private ColorPickerPopup(Builder builder) {
        settings = builder;
        Color.colorToHSV(builder.initialColor, hsv);
        alpha = Color.alpha(builder.initialColor);
    }

    private int currentColor() {
        return Color.HSVToColor(settings.enableAlpha ? alpha : 255, hsv);
    }

    /** Shows the popup over the given view's window. */
    public void show(View parent, final ColorPickerObserver observer) {
        Context context = settings.context;
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setPadding(padding, padding, padding, padding);

        final View indicator = new View(context);
        final TextView value = new TextView(context);
        if (settings.showIndicator) {
            layout.addView(indicator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, padding * 3));
        }
        if (settings.showValue) {
            value.setGravity(Gravity.CENTER);
            layout.addView(value);
        }
        final Runnable update = new Runnable() {
            @Override
            public void run() {
                int color = currentColor();
                indicator.setBackgroundColor(color);
                value.setText(String.format(Locale.US, "#%08X", color));
            }
        };
        update.run();

        // Hue and saturation are set here with two plain sliders, where the library picks them on
        // a colour wheel.
        addSlider(layout, 360, (int) hsv[0], new Slider() {
            @Override
            public void set(int progress) {
                hsv[0] = progress;
            }
        }, update, observer);
        addSlider(layout, 100, (int) (hsv[1] * 100), new Slider() {
            @Override
            public void set(int progress) {
                hsv[1] = progress / 100f;
            }
        }, update, observer);
        if (settings.enableBrightness) {
            addSlider(layout, 100, (int) (hsv[2] * 100), new Slider() {
                @Override
                public void set(int progress) {
                    hsv[2] = progress / 100f;
                }
            }, update, observer);
        }
        if (settings.enableAlpha) {
            addSlider(layout, 255, alpha, new Slider() {
                @Override
                public void set(int progress) {
                    alpha = progress;
                }
            }, update, observer);
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText(settings.cancelTitle);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        Button ok = new Button(context);
        ok.setText(settings.okTitle);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (observer != null) {
                    observer.onColorPicked(currentColor());
                }
            }
        });
        buttons.addView(cancel);
        buttons.addView(ok);
        layout.addView(buttons);

        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    private interface Slider {
        void set(int progress);
    }

    private void addSlider(LinearLayout layout, int max, int progress, final Slider slider,
                                  final Runnable update, final ColorObserver observer) {
        SeekBar seekBar = new SeekBar(layout.getContext());
        seekBar.setMax(max);
        seekBar.setProgress(progress);
        layout.addView(seekBar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
                slider.set(value);
                update.run();
                if (observer != null) {
                    observer.onColor(currentColor(), fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }
}
