/*
 * Editor callbacks for the rich-text editor: no macro views are rendered, image uploads are
 * ignored, and each text change resets the edited field's padding.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.assignment;

import android.graphics.Bitmap;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.github.irshulx.EditorListener;

import java.util.Map;

class AssignmentEditorListener
    implements EditorListener
{

    final AssignmentActivity activity;

    AssignmentEditorListener(AssignmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Returning null means no custom view is supplied for any macro.
     */
    public View onRenderMacro(String name, Map<String, Object> props, int index) {
        return null;
    }

    /**
     * Runs on every change, so padding set elsewhere on this EditText is cleared again.
     */
    public void onTextChanged(EditText editText, Editable text) {
        editText.setPadding(0, 0, 0, 0);
    }

    public void onUpload(Bitmap image, String uuid) {
    }

}
