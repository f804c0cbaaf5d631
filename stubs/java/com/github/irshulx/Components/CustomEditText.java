/*
 * Stand-in for Laser Native Editor's CustomEditText (com.github.irshulx:laser-native-editor, not
 * served by the registry): a small working replacement with only the members this app calls.
 */
package com.github.irshulx.Components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** One editable text block (paragraph, heading, quote or list item) of the Editor. */
public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
