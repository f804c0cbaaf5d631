/*
 * Replaces the platform's built-in typefaces with one font file from the app's assets, using
 * reflection on Typeface's static fields. overrideFonts builds a map from family names to
 * typefaces made from that file. applySystemFonts writes that map into the system font map on
 * Lollipop and later, or into same-named static fields on older versions. Both paths then
 * overwrite DEFAULT, DEFAULT_BOLD, SANS_SERIF, SERIF and MONOSPACE and invoke setDefault.
 * Reflection failures are caught and logged, so a missing field leaves the earlier fonts in place.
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

public class FontOverrider {
    Context context;
    /**
     * The constructor replaces this initial value, so every instance loads the file named there.
     */
    String fontFileName ="gibson_regular.ttf";
    public FontOverrider(Context context){
        this.context=context;
        fontFileName ="droidKufi_regular.ttf";
    }
        /**
         * Each put calls createTypeface again and loads the asset once per entry. The bold and
         * italic entries use Typeface constants; the others pass numeric styles unchanged.
         */
        public void overrideFonts() {
        final Map<String, Typeface> newMap = new HashMap<String, Typeface>();
        newMap.put("sans", createTypeface(fontFileName, 8));
        newMap.put("serif", createTypeface(fontFileName, 8));
        newMap.put("sans-serif", createTypeface(fontFileName, 8));
        newMap.put("sans-serif-bold", createTypeface(fontFileName, Typeface.BOLD));
        newMap.put("sans-serif-italic", createTypeface(fontFileName, Typeface.BOLD_ITALIC));
        newMap.put("sans-serif-light", createTypeface(fontFileName, 4));
        newMap.put("sans-serif-condensed", createTypeface(fontFileName, 5));
        newMap.put("sans-serif-thin", createTypeface(fontFileName, 6));
        newMap.put("sans-serif-medium", createTypeface(fontFileName, 7));
        newMap.put("sans-serif-black", createTypeface(fontFileName, 7));
        applySystemFonts(newMap);
    }
        private void applySystemFonts(final Map<String, Typeface> newMap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // sSystemFontMap is a private static of Typeface, so get(null) reads it without an
                // instance. putAll replaces families with the same name and keeps all the others.
                final Field staticField = Typeface.class.getDeclaredField("sSystemFontMap");
                staticField.setAccessible(true);
                final Map<String, Typeface> map = (Map<String, Typeface>) staticField.get(null);
                if (map != null) {
                    map.putAll(newMap);
                    staticField.set(null, map);
                } else {
                    // When the system map is null, newMap becomes the whole map, so only these
                    // families exist in it.
                    staticField.set(null, newMap);
                }
                staticField.setAccessible(false);
            } catch (Exception e) {
                // A failure on this path is logged, and the method goes on to the field writes
                // below.
                Log.e("TypefaceUtil", "Cannot set custom fonts");
            }
        } else {
            Map<String, Typeface> typefaceMap = new HashMap<String, Typeface>();
            typefaceMap.put("DEFAULT", createTypeface(fontFileName, 8));
            typefaceMap.put("MONOSPACE", createTypeface(fontFileName, 8));
            typefaceMap.put("SERIF", createTypeface(fontFileName, 8));
            typefaceMap.put("SANS_SERIF", createTypeface(fontFileName, 8));
            typefaceMap.put("DEFAULT_BOLD", createTypeface(fontFileName, Typeface.BOLD));


            // This mutates the caller's map. The loop then tries every key, lowercase family names
            // included, as a Typeface field name.
            newMap.putAll(typefaceMap);

            for (String family : newMap.keySet()) {
                try {
                    Field field = Typeface.class.getDeclaredField(family);
                    field.setAccessible(true);
                    field.set(null, newMap.get(family));
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }

        // Runs on every version after either path. One try covers all six steps, so the first
        // failure skips every later step in the block.
        try {
            Field DEFAULT = Typeface.class.getDeclaredField("DEFAULT");
            DEFAULT.setAccessible(true);
            DEFAULT.set(null, createTypeface(fontFileName, 8));

            Field DEFAULT_BOLD = Typeface.class.getDeclaredField("DEFAULT_BOLD");
            DEFAULT_BOLD.setAccessible(true);
            DEFAULT_BOLD.set(null, createTypeface(fontFileName, Typeface.BOLD));

            Field sSansSerif = Typeface.class.getDeclaredField("SANS_SERIF");
            sSansSerif.setAccessible(true);
            sSansSerif.set(null, createTypeface(fontFileName, 8));


            Field sSerif = Typeface.class.getDeclaredField("SERIF");
            sSerif.setAccessible(true);
            sSerif.set(null, createTypeface(fontFileName, 8));

            Field sDefaults = Typeface.class.getDeclaredField("MONOSPACE");
            sDefaults.setAccessible(true);
            sDefaults.set(null, createTypeface(fontFileName, 8));

            Method m = Typeface.class.getDeclaredMethod("setDefault", Typeface.class);
            m.setAccessible(true);
            m.invoke(null, createTypeface(fontFileName, 8));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads a font from assets/fonts with the given style.
     */

    private Typeface createTypeface(final String baseName, final int style) {
        // Reads the asset at fonts/ plus baseName and applies the style through Typeface.create. A
        // missing file makes createFromAsset throw, and the calls made from overrideFonts are not
        // inside any try.
        return Typeface.create(Typeface.createFromAsset(context.getAssets(),"fonts/" + baseName), style);
    }
}
