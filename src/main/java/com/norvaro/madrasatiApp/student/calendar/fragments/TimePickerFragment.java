/*
 * Dialog fragment for choosing a time of day; it writes the choice as 12-hour text into a TextView
 * and remembers it for the next opening. Callers set the target TextView, and optionally a
 * preselected time, before showing it. onCreateDialog parses that time to position the picker, and
 * onTimeSet formats the picked time and updates selectedTime.
 */
package com.norvaro.madrasatiApp.student.calendar.fragments;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Locale;

public class TimePickerFragment extends DialogFragment
        implements TimePickerDialog.OnTimeSetListener{
    private TextView timeView;
    /**
     * Starting values for the picker: set to the current time in onCreateDialog, then overwritten
     * if selectedTime can be read.
     */
    int hour, minute;
    private String selectedTime;
    public void setSelectedTime(String selectedTime) {
        this.selectedTime = selectedTime;
    }
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute){

        // Without a target TextView the pick is discarded, and selectedTime is not updated either.
        if (timeView != null) {
            // Example: 13:05 becomes "1:05 PM", 12:30 stays "12:30 PM", and minutes under 10 get a
            // leading zero.
            if (hourOfDay >= 12) {
                if (hourOfDay == 12) {
                    timeView.setText("" + hourOfDay + ":" + (minute < 10 ? ("0" + minute) : minute) + " PM");
                } else {
                    timeView.setText("" + (hourOfDay - 12) + ":" + (minute < 10 ? ("0" + minute) : minute) + " PM");
                }
            } else {
                // midnight is shown as 12 on a 12-hour clock
                timeView.setText("" + (hourOfDay == 0 ? 12 : hourOfDay) + ":" + (minute < 10 ? ("0" + minute) : minute) + " AM");
            }
            // Stored as 24-hour text without padding, so 13:05 becomes "13:5", which
            // onCreateDialog reads back with no AM/PM conversion.
            selectedTime = hourOfDay +":" + minute;
        }
    }

    public void setTimeView(TextView view){
        this.timeView = view;

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // This sets the default locale for the whole process, so it affects formatting elsewhere
        // in the app as well as in this dialog.
        Locale.setDefault(new Locale("en"));
        Calendar c = Calendar.getInstance(new Locale("en"));
        hour = c.get(Calendar.HOUR_OF_DAY);
        minute =c.get(Calendar.MINUTE);
        if (selectedTime != null) {
            // A string with no colon gives parts a single element, so parts[1] throws
            // ArrayIndexOutOfBoundsException.
            String[] parts = selectedTime.split(":");
            try {
                int selectedHour = Integer.parseInt(parts[0].replaceAll("[\\D]", ""));
                int selectedMinute = Integer.parseInt(parts[1].replaceAll("[\\D]", ""));
                // 12-hour text as written below: "3:07 PM" is 15:07 and "12:05 AM" is 0:05.
                if (selectedTime.contains("AM") || selectedTime.contains("PM"))
                    selectedHour = selectedHour % 12 + (selectedTime.contains("PM") ? 12 : 0);
                hour = selectedHour;
                minute = selectedMinute;
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                // keep the current time
            }
        }
        // Opens at the selected time, or the current time if none can be read. The dialog's
        // 24-hour mode follows the device, but the text written is always 12-hour.
        return new TimePickerDialog(getActivity(), this, hour, minute, DateFormat.is24HourFormat(getActivity()));
    }
}
