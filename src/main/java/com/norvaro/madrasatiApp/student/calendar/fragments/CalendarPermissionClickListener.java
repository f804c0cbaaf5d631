/*
 * Click handler for submitting an event. It submits the fragment's event only when both calendar
 * write and read permissions are already granted, and otherwise asks for them.
 */
package com.norvaro.madrasatiApp.student.calendar.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

class CalendarPermissionClickListener implements View.OnClickListener {
    final AddEventFragment fragment;

    CalendarPermissionClickListener(AddEventFragment addEventFragment) {
        fragment = addEventFragment;
    }

    @Override
    public void onClick(View v) {
        if (androidx.core.content.ContextCompat.checkSelfPermission(fragment.getContext(),
                Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED || androidx.core.content.ContextCompat.checkSelfPermission(fragment.getContext(),
                Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            // Both permissions are requested even if only one is missing. The answer comes back to
            // the fragment with request code 2020, and this click does not submit.
            fragment.requestPermissions(new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}, 2020);
        } else {
            fragment.submitEvent();
        }

    }
}
