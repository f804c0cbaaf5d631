/*
 * Spinner adapter for AddEventFragment's classroom picker. Each row's text is read from
 * fragment.classRooms by position, not from the list given to the constructor, so the two must
 * stay the same length and order.
 */
package com.norvaro.madrasatiApp.student.calendar.fragments;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.teacher.adsTeacher.model.Tads;

import java.util.List;

class ClassroomSpinnerAdapter extends ArrayAdapter<Tads> {
    private final AddEventFragment fragment;

    ClassroomSpinnerAdapter(AddEventFragment fragment, Context context, int textViewResourceId, List objects) {
        super(context, textViewResourceId, objects);
        this.fragment = fragment;
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {

        View view = super.getDropDownView(position, convertView, parent);
        TextView tv = (TextView) view;
        // Multi-line, so long classroom names wrap in the drop-down instead of being cut off.
        tv.setSingleLine(false);

        tv.setText(fragment.classRooms.get(position).getClassroomName());
        // The entry matching spn_class_room's current selection gets the primary background and
        // white text; every other entry gets the unselected colours.
        if (position == fragment.spn_class_room.getSelectedItemPosition()) {
            tv.setBackgroundResource(R.color.colorPrimary);
            tv.setTextColor(fragment.getResources().getColor(R.color.white));
        } else {
            tv.setBackgroundResource(R.color.spinner_unselect);
            tv.setTextColor(fragment.getResources().getColor(R.color.black));
        }
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        TextView tv = (TextView) v;
        // The closed spinner shows the chosen name centred at 16sp.
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(16);
        tv.setText(fragment.classRooms.get(position).getClassroomName());
        tv.setTextColor(Color.parseColor("#000000"));
        return v;
    }
}
