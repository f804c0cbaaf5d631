/*
 * Stand-in for Laser Native Editor's EditorListener (com.github.irshulx:laser-native-editor, not
 * served by the registry): a small working replacement with only the members this app calls.
 */
package com.github.irshulx;

import android.graphics.Bitmap;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import java.util.Map;

/** Told when a text block of the Editor changes, and asked for uploads and macro views. */
public interface EditorListener {

    void onTextChanged(EditText editText, Editable text);

    void onUpload(Bitmap image, String uuid);

    View onRenderMacro(String name, Map<String, Object> props, int index);
}
