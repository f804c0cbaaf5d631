/*
 * Supplies spinner rows for a list of GetTreeByParentResponse.TreeItem entries, and each row shows
 * the item's title in the spinner_title view of the same subject_spinner_item layout used for
 * subjects.
 */
package com.norvaro.madrasatiApp.student.selfassement.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.selfassement.model.GetTreeByParentResponse;

import java.util.List;

public class TreeSpinnerAdapter extends ArrayAdapter<GetTreeByParentResponse.TreeItem> {

    View view;
    LayoutInflater inflater;
    LayoutInflater flater;

    public TreeSpinnerAdapter(Activity activity, int resource, int textViewResourceId, List<GetTreeByParentResponse.TreeItem> objects) {
        super(activity, resource, textViewResourceId, objects);
        flater = activity.getLayoutInflater();

    }

    /**
     * Only the closed spinner view is overridden; drop-down rows use ArrayAdapter's own handling
     * of the resource ids given to the constructor.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GetTreeByParentResponse.TreeItem rowData = getItem(position);

        // Each call inflates a new row with no parent attached, and its title comes from the item
        // at position.
        View rowview = flater.inflate(R.layout.subject_spinner_item, null, true);

        TextView txtTitle = (TextView) rowview.findViewById(R.id.spinner_title);
        txtTitle.setText(rowData.getTitle());

        return rowview;
    }
}
