/*
 * Adapter for spinners built without attributes; it only applies the unselected text color and
 * shows the summary entry as it is.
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

class SelectionSpinnerAdapter  extends ArrayAdapter<String> {


    final MultiSelectionSpinner spinner;

    SelectionSpinnerAdapter(MultiSelectionSpinner spinner, Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        this.spinner = spinner;
    }


    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        TextView textView = (TextView) super.getView(position, convertView, parent);
        textView.setTextColor(spinner.getResources().getColor(R.color.spinner_text_unselect));
        return textView;
    }

}
