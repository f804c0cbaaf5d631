/*
 * Stand-in for Caldroid (com.roomorama:caldroid), the modified fork this app uses: a small working
 * replacement, built on the AndroidX Fragment and date4j, with only the members this app calls.
 */
package com.roomorama.caldroid;

import android.view.View;

import hirondelle.date4j.DateTime;

import java.util.Date;

/** Told when a day cell is tapped or held and when the shown month changes. */
public abstract class CaldroidListener {

    public abstract void onSelectDate(Date date, View view);

    public void onSelectDate(DateTime dateTime, View view) {
    }

    public void onLongClickDate(DateTime dateTime, View view) {
    }

    public void onChangeMonth(int month, int year) {
    }
}
