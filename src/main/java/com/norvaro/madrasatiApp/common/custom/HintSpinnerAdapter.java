/*
 * Adapter for spinners built with an AttributeSet. Each collapsed view gets the unselected text
 * color. When no item is selected, its single summary entry is replaced on screen by the hint
 * "اختر".
 */
package com.norvaro.madrasatiApp.common.custom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvaro.madrasatiApp.R;

class HintSpinnerAdapter extends ArrayAdapter<String> {
    final MultiSelectionSpinner spinner;

    HintSpinnerAdapter(MultiSelectionSpinner spinner, Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        this.spinner = spinner;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        TextView textView = (TextView) super.getView(position, convertView, parent);
        textView.setTextColor(spinner.getResources().getColor(R.color.spinner_text_unselect));
        // hasSelection iterates the selected array, so setItems must run before this view is
        // drawn.
        if (!spinner.hasSelection()) {
            textView.setText("اختر");
        }
        return textView;
    }
}
