/*
 * Renders stage titles in a row's spinner. In the open dropdown it colours the current pick
 * differently, and in the closed view it dims the placeholder. It reads the stage list, spinner,
 * arrow icon and firstSelectable flag straight from the owning StageSpinnerRow, so that row must
 * be bound and its views assigned before the spinner draws.
 */
package com.norvaro.madrasatiApp.principle.initLevels.viewControllers;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.principle.initLevels.model.Stages;

import java.util.List;

class StageSpinnerAdapter extends ArrayAdapter<Stages> {

    /**
     * Owning row; its stages list is the same list object given to the super constructor, so a
     * position indexes both.
     */
    final StageSpinnerRow row;

    StageSpinnerAdapter(StageSpinnerRow row, Context context, int resource, List<Stages> stages) {
        super(context, resource, stages);
        this.row = row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view =  super.getDropDownView(position, convertView, parent);
        TextView scheduleTextView = (TextView) view;

        // Sets the title explicitly instead of relying on the item's toString.
        scheduleTextView.setText(row.stages.get(position).getTitle());
        // Only the entry at the spinner's current selection gets the selected background and white
        // text; every other entry gets the unselected background and black text.
        if (position == row.spinner.getSelectedItemPosition()) {
            scheduleTextView.setBackgroundResource(R.color.spinner_select);
            scheduleTextView.setTextColor(row.getResources().getColor(R.color.white));
        } else {
            scheduleTextView.setBackgroundResource(R.color.spinner_unselect);
            scheduleTextView.setTextColor(row.getResources().getColor(R.color.black));
        }
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view =  super.getView(position, convertView, parent);
        TextView scheduleTextView = (TextView) view;
        scheduleTextView.setText(row.stages.get(position).getTitle());

        // Position 0 in a row that is not firstSelectable is the placeholder, so it shows
        // translucent black text and the alternate arrow icon; a real stage shows white text.
        if (position == 0 && !row.firstSelectable) {
            scheduleTextView.setTextColor(Color.parseColor("#66000000"));
            row.arrowView.setImageResource(R.drawable.ic_spinner_indicator_st21);
        } else {
            scheduleTextView.setTextColor(row.getResources().getColor(R.color.white));
            row.arrowView.setImageResource(R.drawable.ic_spinner_indicator_st2);
        }
        return view;
    }
}
