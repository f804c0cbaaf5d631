/*
 * Supplies spinner rows for a list of Subject items, and each row shows the subject's name in the
 * spinner_title view of subject_spinner_item.
 */
package com.norvaro.madrasatiApp.student.selfassement.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.selfassement.model.Subject;

import java.util.List;

public class SubjectsSpinnerAdapter extends ArrayAdapter<Subject> {

    View view;
    LayoutInflater inflater;
    LayoutInflater flater;

    public SubjectsSpinnerAdapter(Activity activity, int resource, int textViewResourceId, List<Subject> objects) {
        super(activity, resource, textViewResourceId, objects);
        flater = activity.getLayoutInflater();

    }

    /**
     * Only the closed spinner view is overridden; drop-down rows use ArrayAdapter's own handling
     * of the resource ids given to the constructor.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Subject rowData = getItem(position);

        // Each call inflates a new row with no parent attached, and its text comes from the item
        // at position.
        View rowview = flater.inflate(R.layout.subject_spinner_item, null, true);

        TextView txtTitle = (TextView) rowview.findViewById(R.id.spinner_title);
        txtTitle.setText(rowData.getSubjectName());

        return rowview;
    }
}
