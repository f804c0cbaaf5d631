/*
 * Holds the dialog content for editing one preparation entry's text. setup(listener, model) stores
 * the fragment and the entry, and setup(dialog) then fills the title and body views from that
 * entry. onSend writes the edited body back and hands the entry to the fragment. The subclass's
 * view binding assigns titleView and bodyView, and setup(dialog) writes to both. If setup(dialog)
 * runs before any model is set, both views get empty strings.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonPreparation;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonPreparation.model.LessonPreparationModel;

public class AddPreparationPopupBase extends BaseLinearLayout {

    TextView titleView;
    EditText bodyView;
    androidx.appcompat.app.AlertDialog dialog;
    LessonPreparationBaseFragment listener;
    LessonPreparationModel model;

    public AddPreparationPopupBase(Context context) {
        super(context);
    }

    public AddPreparationPopupBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddPreparationPopupBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void dismissPopup() {
        dialog.dismiss();
    }

    public void onCancel() {
        dismissPopup();
    }

    public void onSend() {
        // TextUtils.isEmpty rejects only a zero-length body, so text made of spaces passes. On
        // rejection the error shows on the field, the dialog stays open and the listener is not
        // called.
        if (TextUtils.isEmpty(bodyView.getText().toString())) {
            bodyView.setError("يرجى اضافة " + (model != null ? model.getTitle() : ""));
            return;
        }

        // The same model instance is changed in place and then passed to updateItem.
        model.setBody(bodyView.getText().toString());
        listener.updateItem(model);
        dialog.dismiss();
    }

    @Override
    public void setup(final androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
        titleView.setText(model != null ? model.getTitle() : "");
        bodyView.setText(model != null ? model.getBody() : "");
    }

    public void setup(final LessonPreparationBaseFragment listener, final LessonPreparationModel model) {
        this.listener = listener;
        this.model = model;
    }
}
