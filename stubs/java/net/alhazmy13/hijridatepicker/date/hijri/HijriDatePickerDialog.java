/*
 * Builds a dialog of day, month and year number wheels for the Umm al-Qura calendar, starting from
 * the date in its arguments or saved state. The year is clamped to 1356–1500, and the day wheel's
 * top is reset to the chosen month's length whenever the month or year changes. On confirm, the
 * wheels' values go to the listener.
 */
package net.alhazmy13.hijridatepicker.date.hijri;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.util.Calendar;
import java.util.Locale;

/**
 * Stand-in for HijriDatePickerDialog (net.alhazmy13.hijridatepicker): a small working replacement
 * with only the members this app calls. A dialog fragment (the framework one, as the callers show
 * it with Activity.getFragmentManager()) with day, month and year wheels of the Umm al-Qura
 * calendar; the month is 0-based as in UmmalquraCalendar.MONTH. Confirming hands the chosen date
 * to the OnDateSetListener.
 */
@SuppressWarnings("deprecation")
public class HijriDatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(HijriDatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private static final int MIN_YEAR = 1356;
    private static final int MAX_YEAR = 1500;
    private static final String KEY_YEAR = "year";
    private static final String KEY_MONTH = "month";
    private static final String KEY_DAY = "day";

    private OnDateSetListener listener;
    private NumberPicker dayPicker;
    private NumberPicker monthPicker;
    private NumberPicker yearPicker;

    public static HijriDatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        HijriDatePickerDialog dialog = new HijriDatePickerDialog();
        dialog.listener = listener;
        Bundle arguments = new Bundle();
        arguments.putInt(KEY_YEAR, year);
        arguments.putInt(KEY_MONTH, monthOfYear);
        arguments.putInt(KEY_DAY, dayOfMonth);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle state = savedInstanceState != null ? savedInstanceState : getArguments();
        int year = Math.max(MIN_YEAR, Math.min(MAX_YEAR, state.getInt(KEY_YEAR)));

        yearPicker = new NumberPicker(getActivity());
        yearPicker.setMinValue(MIN_YEAR);
        yearPicker.setMaxValue(MAX_YEAR);
        yearPicker.setValue(year);

        monthPicker = new NumberPicker(getActivity());
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        monthPicker.setDisplayedValues(monthNames(year));
        monthPicker.setValue(state.getInt(KEY_MONTH));

        dayPicker = new NumberPicker(getActivity());
        dayPicker.setMinValue(1);
        updateDayRange();
        dayPicker.setValue(state.getInt(KEY_DAY));

        NumberPicker.OnValueChangeListener monthOrYearChanged = (picker, oldValue, newValue) -> updateDayRange();
        yearPicker.setOnValueChangedListener(monthOrYearChanged);
        monthPicker.setOnValueChangedListener(monthOrYearChanged);

        LinearLayout wheels = new LinearLayout(getActivity());
        wheels.setGravity(Gravity.CENTER);
        wheels.addView(dayPicker);
        wheels.addView(monthPicker);
        wheels.addView(yearPicker);

        // This stub confirms and cancels with Arabic-labelled buttons on an AlertDialog of number
        // wheels, where the library draws a month calendar grid.
        return new AlertDialog.Builder(getActivity())
                .setView(wheels)
                .setPositiveButton("تم", (dialog, which) -> {
                    if (listener != null) {
                        listener.onDateSet(this, yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
                    }
                })
                .setNegativeButton("إلغاء", null)
                .create();
    }

    /** Keeps the day wheel within the length of the chosen month (29 or 30 days). */
    private void updateDayRange() {
        dayPicker.setMaxValue(UmmalquraCalendar.lengthOfMonth(yearPicker.getValue(), monthPicker.getValue()));
    }

    private static String[] monthNames(int year) {
        UmmalquraCalendar calendar = new UmmalquraCalendar(year, 0, 1);
        String[] names = new String[12];
        for (int month = 0; month < 12; month++) {
            calendar.set(Calendar.MONTH, month);
            names[month] = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale("ar"));
        }
        return names;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (yearPicker != null) {
            outState.putInt(KEY_YEAR, yearPicker.getValue());
            outState.putInt(KEY_MONTH, monthPicker.getValue());
            outState.putInt(KEY_DAY, dayPicker.getValue());
        }
    }
}
