/*
 * A string adapter for a CustomSpinner that attaches itself to that spinner in its constructor, so
 * creating it is enough to fill the spinner. The closed spinner draws its text in a fixed dark
 * color. Each dropdown row gets a white background, with the accent color for the current
 * selection and the unselected color for every other row.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonEnrichment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.utils.CustomSpinner;

import java.util.List;

public class LessonSpinnerAdapter  extends ArrayAdapter<String> {

    Context context;
    CustomSpinner spinner;


    public LessonSpinnerAdapter(Context context,  List<String>objects, CustomSpinner spinner) {
        super(context,R.layout.lesson_spinner_item, objects);
        this.context= context;
        this.spinner = spinner;

        setDropDownViewResource(R.layout.spinner_text_dropdown_lesson);
        // Because the adapter attaches itself here, callers such as setupFileTypeSpinner need not
        // keep a reference to it.
        spinner.setAdapter(this);
    }


    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        View row = super.getDropDownView(position, convertView, parent);
        // The current selection is read each time a row is drawn, so highlighting follows the
        // latest selection whenever the dropdown opens.
        if (position != spinner.getSelectedItemPosition()) {
            TextView tv = (TextView) row;
            tv.setBackgroundResource(R.color.white);
            tv.setTextColor(context.getResources().getColor(R.color.spinner_unselect_lesson));
        } else {
            TextView tv = (TextView) row;
            tv.setBackgroundResource(R.color.white);
            tv.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }
        return row;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only the text color is changed; layout and text come from the base adapter.
        View row = super.getView(position, convertView, parent);
        TextView tv = (TextView) row;
        tv.setTextColor(Color.parseColor("#212424"));
        return row;
    }
}
