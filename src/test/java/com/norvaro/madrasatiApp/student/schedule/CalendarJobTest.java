package com.norvaro.madrasatiApp.student.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.calendar.fragments.AddEventFragment;
import com.norvaro.madrasatiApp.student.calendar.fragments.CalendarFragment;

import java.util.List;

import com.norvaro.madrasatiApp.start.StartRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** J25: adding an event (an empty title is refused with the app's message) and seeing it on the day. */
@RunWith(StartRunner.class)
public class CalendarJobTest {

    private static AddEventFragment eventForm(FragmentActivity home) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);
        return StudentHost.show(home, new AddEventFragment());
    }

    private static void fill(View form, String title) {
        ((EditText) form.findViewById(R.id.title_edittext)).setText(title);
        ((EditText) form.findViewById(R.id.desc_edittext)).setText("مراجعة الدرس");
        ((TextView) form.findViewById(R.id.end_date_edittext)).setText(
                ((TextView) form.findViewById(R.id.start_date_edittext)).getText());
        ((TextView) form.findViewById(R.id.start_time_textview)).setText("08 : 00");
        ((TextView) form.findViewById(R.id.end_time_textview)).setText("09 : 00");
    }

    @Test
    public void emptyTitleShowsTheAppsMessage() {
        FragmentActivity home = StudentHost.home("1100000001", "Student@123");
        View form = eventForm(home).getView();
        fill(form, "");

        form.findViewById(R.id.add_txtview).performClick();

        StudentHost.waitFor(() -> "الرجاء ادخال عنوان الحدث".equals(StudentHost.shownMessage()));
        assertTrue(StudentHost.server().store().find("events", e -> e.get("createdBy").getAsLong() == 1001).isEmpty());
    }

    @Test
    public void addedEventIsKeptAndShownOnTheDay() {
        FragmentActivity home = StudentHost.home("1100000001", "Student@123");
        View form = eventForm(home).getView();
        fill(form, "مذاكرة الرياضيات");

        form.findViewById(R.id.add_txtview).performClick();

        StudentHost.waitFor(() -> !StudentHost.server().store().find("events",
                e -> "مذاكرة الرياضيات".equals(e.get("title").getAsString())).isEmpty());
        List<JsonObject> saved = StudentHost.server().store().find("events",
                e -> "مذاكرة الرياضيات".equals(e.get("title").getAsString()));
        assertEquals(1001, saved.get(0).get("createdBy").getAsLong());
        assertTrue(saved.get(0).get("startDate").getAsString().endsWith("T08:00:00"));

        CalendarFragment calendar = StudentHost.show(home, new CalendarFragment());
        StudentHost.waitFor(() -> StudentHost.visibleTexts(calendar.getView()).contains("مذاكرة الرياضيات"));
    }
}
