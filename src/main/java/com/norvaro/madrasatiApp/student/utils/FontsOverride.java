/*
 * Replaces the platform's default typefaces with variants of one font file read from the app's
 * assets, using reflection on Typeface. loadFonts builds a map from system family names to
 * typefaces and passes it to overrideFonts. On Lollipop and later, overrideFonts merges that map
 * into Typeface's static system font map. On older versions it writes each entry into a static
 * Typeface field of the same name. On every version it then replaces the DEFAULT, DEFAULT_BOLD,
 * SANS_SERIF, SERIF and MONOSPACE fields and calls setDefault. Every getTypeface call reads the
 * asset file again, so one loadFonts call loads it many times.
 */
package com.norvaro.madrasatiApp.student.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class FontsOverride {

    Context context;
    /**
     * The constructor, the only one, overwrites this initial value, so instances always use the
     * font file chosen there.
     */
    String fontName = "gibson_regular.ttf";

    /**
     * Style codes passed as the second argument of Typeface.create in getTypeface.
     */
    private static final int BOLD = 1;
    private static final int BOLD_ITALIC = 3;
    private static final int ITALIC = 2;
    private static final int LIGHT = 4;
    private static final int CONDENSED = 5;
    private static final int THIN = 6;
    private static final int MEDIUM = 7;
    private static final int REGULAR = 8;

    /**
     * The context must be non-null because getTypeface reads assets through it.
     */
    public FontsOverride(Context context) {
        this.context = context;
        this.fontName = "droidKufi_regular.ttf";
    }

    /**
     * Every value comes from the same asset file, and only the style differs; "sans-serif-black"
     * reuses the MEDIUM code.
     */
    public void loadFonts() {
        Map<String, Typeface> newMap = new HashMap<>();
        newMap.put("sans", getTypeface(fontName, REGULAR));
        newMap.put("serif", getTypeface(fontName, REGULAR));
        newMap.put("sans-serif", getTypeface(fontName, REGULAR));
        newMap.put("sans-serif-bold", getTypeface(fontName, BOLD));
        newMap.put("sans-serif-italic", getTypeface(fontName, ITALIC));
        newMap.put("sans-serif-light", getTypeface(fontName, LIGHT));
        newMap.put("sans-serif-condensed", getTypeface(fontName, CONDENSED));
        newMap.put("sans-serif-thin", getTypeface(fontName, THIN));
        newMap.put("sans-serif-medium", getTypeface(fontName, MEDIUM));
        newMap.put("sans-serif-black", getTypeface(fontName, MEDIUM));
        this.overrideFonts(newMap);
    }

    private void overrideFonts(Map<String, Typeface> typefaceMap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // If the private field is absent, the exception is caught below and only logged,
                // and the map is left unchanged.
                Field field = Typeface.class.getDeclaredField("sSystemFontMap");
                field.setAccessible(true);

                // get existing map
                Map<String, Typeface> defaultFontMap = (Map<String, Typeface>) field.get(null);

                // put our fonts there
                if (defaultFontMap != null) {
                    // Merging keeps system families that are not in typefaceMap; when the static
                    // map is null, the new map is used on its own.
                    defaultFontMap.putAll(typefaceMap);
                } else {
                    defaultFontMap = typefaceMap;
                }

                // replace the original map with ours
                field.set(null, defaultFontMap);

                // make sure to set flag back to what it was
                field.setAccessible(false);
            } catch (Exception e) {
                Log.e("TypefaceUtil", "Cannot set custom fonts");
            }
        } else {
            // Keys such as "sans-serif-bold" are not valid Java identifiers, so getDeclaredField
            // throws for them; the trace is printed and that entry is skipped, and only the
            // uppercase keys added here can match fields.
            Map<String, Typeface> newMap = new HashMap<>();
            newMap.put("DEFAULT", getTypeface(fontName, REGULAR));
            newMap.put("MONOSPACE", getTypeface(fontName, REGULAR));
            newMap.put("SERIF", getTypeface(fontName, REGULAR));
            newMap.put("SANS_SERIF", getTypeface(fontName, REGULAR));
            newMap.put("DEFAULT_BOLD", getTypeface(fontName, BOLD));
            typefaceMap.putAll(newMap);

            Field field;
            for (Map.Entry<String, Typeface> entry : typefaceMap.entrySet()) {
                try {
                    field = Typeface.class.getDeclaredField(entry.getKey());
                    field.setAccessible(true);
                    field.set(null, entry.getValue());
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

            }
        }

        // Runs after either branch. A single try covers every step, so the first failure skips all
        // later assignments and the setDefault call.
        try {
            Field mDefault = Typeface.class.getDeclaredField("DEFAULT");
            mDefault.setAccessible(true);
            mDefault.set(null, getTypeface(fontName, REGULAR));

            Field mDefaultBold = Typeface.class.getDeclaredField("DEFAULT_BOLD");
            mDefaultBold.setAccessible(true);
            mDefaultBold.set(null, getTypeface(fontName, BOLD));

            Field mSansSerif = Typeface.class.getDeclaredField("SANS_SERIF");
            mSansSerif.setAccessible(true);
            mSansSerif.set(null, getTypeface(fontName, REGULAR));

            Field mSerif = Typeface.class.getDeclaredField("SERIF");
            mSerif.setAccessible(true);
            mSerif.set(null, getTypeface(fontName, REGULAR));

            Field mMonoSpace = Typeface.class.getDeclaredField("MONOSPACE");
            mMonoSpace.setAccessible(true);
            mMonoSpace.set(null, getTypeface(fontName, REGULAR));

            // setDefault is looked up with a single Typeface parameter and invoked statically with
            // the regular variant.
            Method mSetDefault = Typeface.class.getDeclaredMethod("setDefault", new Class[]{Typeface.class});
            mSetDefault.setAccessible(true);
            mSetDefault.invoke(null, getTypeface(fontName, REGULAR));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Path is "fonts/" plus the name, e.g. "fonts/droidKufi_regular.ttf"; Typeface.create then
     * derives the requested style from the loaded face.
     */
    private Typeface getTypeface(String fontName, int style) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
        typeface = Typeface.create(typeface, style);
        return typeface;
    }
}
