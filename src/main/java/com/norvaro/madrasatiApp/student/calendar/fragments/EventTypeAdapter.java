/*
 * Spinner adapter for event types. It takes each row's text from the fragment's eventTypes list by
 * position, not from the adapter's own items. The closed spinner shows the name centred, black and
 * at size 16. The open list wraps long names and highlights the currently selected position with
 * the primary colour and white text.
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
import com.norvaro.madrasatiApp.login.MyInfoModel;

import java.util.List;

class EventTypeAdapter extends ArrayAdapter<MyInfoModel.EventType> {
    final AddEventFragment fragment;

    EventTypeAdapter(AddEventFragment addEventFragment, Context context, int i, List listA) {
        super(context, i, listA);
        fragment = addEventFragment;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View dview = super.getDropDownView(position, convertView, parent);
        // The cast assumes the layout passed as i is a single TextView, as ArrayAdapter needs when
        // no field id is given.
        TextView tv = (TextView) dview;

        tv.setSingleLine(false);
        tv.setText(fragment.eventTypes.get(position).getName());
        // Rows that are not selected are reset to the unselected colours, so recycled views never
        // keep an old highlight.
        if (position == fragment.spn_event_type.getSelectedItemPosition()) {

            tv.setBackgroundResource(R.color.colorPrimary);
            tv.setTextColor(fragment.getResources().getColor(R.color.white));


        } else {

            tv.setBackgroundResource(R.color.spinner_unselect);
            tv.setTextColor(fragment.getResources().getColor(R.color.black));

        }
        return dview;
    }


    // Affects default (closed) state of the spinner
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        TextView tv = (TextView) view;
        tv.setGravity(Gravity.CENTER);


        tv.setTextSize(16);
        // eventTypes must hold at least as many entries as the adapter's list, or this lookup goes
        // out of range.
        tv.setText(fragment.eventTypes.get(position).getName());
        tv.setTextColor(Color.parseColor("#000000"));

        return view;
    }
}
