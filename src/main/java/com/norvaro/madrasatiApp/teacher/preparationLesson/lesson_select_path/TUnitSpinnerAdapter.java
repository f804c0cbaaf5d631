/*
 * Adapts a list of units to a CustomSpinner and attaches itself in the constructor, so creating it
 * is enough to show the list. Item 0 is treated as a prompt row and gets its own text color in
 * both the closed view and the dropdown. Other dropdown rows are colored by whether they match the
 * spinner's current selection.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.utils.CustomSpinner;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TUnit;

import java.util.List;

public class TUnitSpinnerAdapter extends ArrayAdapter<TUnit> {
    Context context;
    CustomSpinner spinner;

    public TUnitSpinnerAdapter(Context context, List<TUnit> items, CustomSpinner spinner) {
        super(context, R.layout.lesson_spinner_item, items);
        this.context = context;
        this.spinner = spinner;
        setDropDownViewResource(R.layout.spinner_text_dropdown_unit);
        spinner.setAdapter(this);
    }



    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View v = super.getDropDownView(position, convertView, parent);

        // Every dropdown row gets a white background, and the text color follows three cases. For
        // example, with item 2 selected, row 0 is grey, row 2 uses the accent color and row 1 uses
        // the unselected color. The casts assume the dropdown layout's root is a TextView.
        if (position == 0) {
            TextView tv = (TextView) v;
            tv.setBackgroundResource(R.color.white);
            tv.setTextColor(context.getResources().getColor(R.color.grey));
        } else if (position != spinner.getSelectedItemPosition()) {
            TextView tv = (TextView) v;
            tv.setBackgroundResource(R.color.white);
            tv.setTextColor(context.getResources().getColor(R.color.spinner_unselect_lesson));
        } else {
            TextView tv = (TextView) v;
            tv.setBackgroundResource(R.color.white);
            tv.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }
        return v;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View mView = super.getView(position, convertView, parent);
        // The closed view is colored by position only: row 0 gets a different color from every
        // other row, whatever is selected.
        if (position == 0) {
            ((TextView) mView).setTextColor(Color.parseColor("#99212424"));
        } else {
            ((TextView) mView).setTextColor(Color.parseColor("#212424"));
        }
        return mView;
    }
}
