/*
 * A share button styled for WhatsApp that works the same way as the Facebook button, differing
 * only in its color and logo. Missing XML attributes get defaults, the text is forced to white,
 * and the button must be inflated from a layout, since attrs cannot be null.
 */
package com.norvaro.madrasatiApp.common.helpers.share.libsocialbuttons.buttons;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;

import com.norvaro.madrasatiApp.R;

public class BtnWhatsapp extends AppCompatButton {

    public BtnWhatsapp(Context context, AttributeSet attrs) {
        super(context, attrs);
        int backgroundColor = getResources().getColor(R.color.whatsapp);
        setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.logo_whatsapp), null);


        // The brand color is applied as a tint, so the shape of the inherited button background
        // stays.
        setSupportBackgroundTintList(ColorStateList.valueOf(backgroundColor));

        setIncludeFontPadding(true);

        // These attribute checks see only values written directly in the android namespace, so
        // values that come from a style are treated as missing.
        if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textAllCaps") == null) {
            setSupportAllCaps(false);
        }

        if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "fontFamily") == null
                && attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textStyle") == null) {
            // Used only when both fontFamily and textStyle are absent. Giving either one keeps the
            // default typeface.
            setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        }

        if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textSize") == null) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        }

        if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "padding") == null) {
            int padding = getResources().getDimensionPixelSize(R.dimen.social_button_padding);
            // The same dimension serves as the padding on every side and as the gap to the logo
            // below.
            setPadding(padding, padding, padding, padding);
        }

        if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "drawablePadding") == null) {
            setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.social_button_padding));
        }
            // This is unconditional, so any textColor set in the layout is overwritten with white.
            setTextColor(Color.WHITE);
    }
}
