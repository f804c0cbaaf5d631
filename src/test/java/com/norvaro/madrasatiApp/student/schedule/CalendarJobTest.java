/*
 * Drives the student calendar through the home's menu, the add-event form, and the event details
 * and edit screens. Each change is checked both in the server store's "events" list and on the
 * calendar's day view. eventForm opens the form, and fill sets a title, a description and a
 * same-day 08:00 to 09:00 span. saved queries the store by title, while dayShows and open wait for
 * the day view and then for the event's details. Attached files are fetched back from the server's
 * base URL, and the Hijri check reads the grid's visible cells.
 */
package com.norvaro.madrasatiApp.student.schedule;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.calendar.fragments.AddEventFragment;
import com.norvaro.madrasatiApp.student.calendar.fragments.CalendarFragment;
import com.norvaro.madrasatiApp.student.calendar.fragments.EditEventFragment;
import com.norvaro.madrasatiApp.student.calendar.fragments.EventDetailsFragment;
import com.roomorama.caldroid.CaldroidGridAdapter;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import com.norvaro.madrasatiApp.schoolcommunity.WallHost;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.start.StartHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The calendar from the menu; adding an event (an empty title is refused with the app's
 * message), with a file and a picture attached, opening, editing and deleting it, each change kept
 * and shown on the day; a Hijri month's first day is named by that month.
 */
@RunWith(StartRunner.class)
public class CalendarJobTest {

    /** Opens the calendar from the menu and its add button, and returns the event form. */
    private static View eventForm(FragmentActivity home) {
        // Calendar permissions are granted on the application before the calendar screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);
        // The add button lives on the calendar's own view, so the calendar must be open from the
        // menu first.
        StartHost.tap(StudentHost.menu(home, "التقويم والأحداث").getView().findViewById(R.id.btnswitch));
        StudentHost.waitFor(() -> StudentHost.shown(home) instanceof AddEventFragment);
        return StudentHost.shown(home).getView();
    }

    /**
     * The end date copies the start date's text, so the event starts and ends on the form's start
     * day. The times use the spaced "HH : mm" form that the form's time views hold; "08 : 00" is
     * later stored as T08:00:00.
     */
    private static void fill(View form, String title) {
        ((EditText) form.findViewById(R.id.title_edittext)).setText(title);
        ((EditText) form.findViewById(R.id.desc_edittext)).setText("مراجعة الدرس");
        ((TextView) form.findViewById(R.id.end_date_edittext)).setText(
                ((TextView) form.findViewById(R.id.start_date_edittext)).getText());
        ((TextView) form.findViewById(R.id.start_time_textview)).setText("08 : 00");
        ((TextView) form.findViewById(R.id.end_time_textview)).setText("09 : 00");
    }

    private static List<JsonObject> saved(String title) {
        // An empty result means no event with that title exists. The tests use this both to wait
        // for a save and to confirm a rename or a delete.
        return StudentHost.server().store().find("events", e -> title.equals(e.get("title").getAsString()));
    }

    /** Waits until the home shows the day again with the text, and opens the event's row. */
    private static View dayShows(FragmentActivity home, String title) {
        // Both conditions are needed, because the calendar fragment can show before its day list
        // has reloaded with the event.
        StudentHost.waitFor(() -> StudentHost.shown(home) instanceof CalendarFragment
                && StudentHost.visibleTexts(StudentHost.shown(home).getView()).contains(title));
        return StudentHost.shown(home).getView();
    }

    private static View open(FragmentActivity home, View day, String title) {
        // The event is opened by tapping its row in the day's event list.
        StartHost.clickInRow(day.findViewById(R.id.listevents), title, R.id.root_view);
        StudentHost.waitFor(() -> StudentHost.shown(home) instanceof EventDetailsFragment
                && StudentHost.visibleTexts(StudentHost.shown(home).getView()).contains(title));
        return StudentHost.shown(home).getView();
    }

    @Test
    public void emptyTitleShowsTheAppsMessage() {
        FragmentActivity home = StudentHost.home("1100000001", "Student@123");
        View form = eventForm(home);
        // With an empty title, every other field still holds a valid value, so the title alone is
        // what the app refuses.
        fill(form, "");

        StartHost.tap(form.findViewById(R.id.add_txtview));

        // The refusal appears as the app's message rather than as a server error.
        StudentHost.waitFor(() -> "الرجاء ادخال عنوان الحدث".equals(StudentHost.shownMessage()));
        // The store holds no event by this student, whose id 1001 is the one the next test finds
        // in createdBy.
        assertTrue(StudentHost.server().store().find("events", e -> e.get("createdBy").getAsLong() == 1001).isEmpty());
    }

    /** Picks the file in the picker that the form's attach button opens, and waits for its upload's message. */
    private static void attach(FragmentActivity home, View form, int button, File file, String uploaded) {
        StartHost.tap(form.findViewById(button));
        // The button starts a picker activity, which pick answers with the file. The last argument
        // is true only for the photo button.
        WallHost.pick(home, StartHost.awaitStarted(home), file, button == R.id.btnAttachPhoto);
        // Waiting for each upload's message keeps the two uploads in order before the form is
        // saved.
        StudentHost.waitFor(() -> uploaded.equals(StudentHost.shownMessage()));
    }

    @Test
    public void anEventKeepsTheFileAndThePictureAttachedToIt() throws Exception {
        FragmentActivity home = StudentHost.home("1100000001", "Student@123");
        // Storage and camera permissions are granted so the file and picture pickers can open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        View form = eventForm(home);
        File plan = new File(RuntimeEnvironment.getApplication().getCacheDir(), "trip-plan.pdf");
        Files.write(plan.toPath(), "%PDF-1.4 خطة الرحلة".getBytes(StandardCharsets.UTF_8));
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "trip-photo.png");
        // The picture file holds just four bytes; the test compares its bytes and never decodes
        // them as an image.
        Files.write(photo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        attach(home, form, R.id.btnAttachFile, plan, "تم إضافة الملف بنجاح");
        attach(home, form, R.id.btnAttachPhoto, photo, "تم إضافة الصورة بنجاح");
        fill(form, "رحلة المتحف");
        StartHost.tap(form.findViewById(R.id.add_txtview));
        StudentHost.waitFor(() -> !saved("رحلة المتحف").isEmpty());

        // the event keeps both uploads (a file, type 1, and a picture, type 0), which the stand-in serves
        com.google.gson.JsonArray attachments = saved("رحلة المتحف").get(0).getAsJsonArray("attachments");
        // Both uploads are kept on the event, in the order they were attached.
        assertEquals(2, attachments.size());
        File[] sent = {plan, photo};
        for (int i = 0; i < 2; i++) {
            JsonObject attachment = attachments.get(i).getAsJsonObject();
            // The expected type is 1 - i: the file at index 0 has type 1, and the picture at index
            // 1 has type 0.
            assertEquals(1 - i, attachment.get("attachType").getAsInt());
            // Each attachment is fetched from the server at its stored path, and its bytes must
            // match the file written above. try-with-resources closes the stream.
            try (InputStream served = new URL(StudentHost.server().baseUrl() + attachment.get("filePath").getAsString()).openStream()) {
                assertArrayEquals(Files.readAllBytes(sent[i].toPath()), served.readAllBytes());
            }
        }
    }

    @Test
    public void eventIsAddedOpenedEditedAndDeletedOnTheDay() {
        FragmentActivity home = StudentHost.home("1100000001", "Student@123");
        View form = eventForm(home);
        fill(form, "مذاكرة الرياضيات");
        StartHost.tap(form.findViewById(R.id.add_txtview));
        StudentHost.waitFor(() -> !saved("مذاكرة الرياضيات").isEmpty());
        assertEquals(1001, saved("مذاكرة الرياضيات").get(0).get("createdBy").getAsLong());
        // The stored start time comes from fill's "08 : 00".
        assertTrue(saved("مذاكرة الرياضيات").get(0).get("startDate").getAsString().endsWith("T08:00:00"));
        // The success message must be dismissed before the day view can be checked.
        StudentHost.confirm("تم إضافة الحدث");

        View details = open(home, dayShows(home, "مذاكرة الرياضيات"), "مذاكرة الرياضيات");
        assertTrue(StudentHost.visibleTexts(details).contains("مراجعة الدرس"));
        StartHost.tap(details.findViewById(R.id.edit_txtview));
        // The second condition waits for the editor to load the current title, so the new title
        // replaces the loaded one instead of being overwritten by it.
        StudentHost.waitFor(() -> StudentHost.shown(home) instanceof EditEventFragment && "مذاكرة الرياضيات".equals(
                String.valueOf(((TextView) StudentHost.shown(home).getView().findViewById(R.id.title_edittext)).getText())));
        View editor = StudentHost.shown(home).getView();
        ((EditText) editor.findViewById(R.id.title_edittext)).setText("مذاكرة الفيزياء");
        StartHost.tap(editor.findViewById(R.id.edit_txtview));
        StudentHost.waitFor(() -> !saved("مذاكرة الفيزياء").isEmpty());
        // The edit renames the stored event rather than adding a second one.
        assertTrue(saved("مذاكرة الرياضيات").isEmpty());
        StudentHost.confirm("تم التعديل بنجاح");
        StudentHost.waitFor(() -> StudentHost.shown(home) instanceof EventDetailsFragment);
        // After the edit is confirmed, the details screen shows again; back returns to the
        // calendar day that dayShows waits for.
        home.onBackPressed();

        details = open(home, dayShows(home, "مذاكرة الفيزياء"), "مذاكرة الفيزياء");
        StartHost.tap(details.findViewById(R.id.delete_txtview));
        // Deleting asks first in an alert dialog, and its positive button confirms.
        StartHost.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        StudentHost.waitFor(() -> saved("مذاكرة الفيزياء").isEmpty());
        StudentHost.confirm("تم حذف الحدث");
        // Waiting for the progress view to hide makes sure the day list checked next is the
        // reloaded one.
        StudentHost.waitFor(() -> StudentHost.shown(home) instanceof CalendarFragment
                && StudentHost.shown(home).getView().findViewById(R.id.progress_layout).getVisibility() == View.GONE);
        assertTrue(!StudentHost.visibleTexts(StudentHost.shown(home).getView()).contains("مذاكرة الفيزياء"));
        // The same calendar view is reused to check the Hijri month names.
        hijriMonthsStartNamed(StudentHost.shown(home).getView());
    }

    /** The position of the day in the calendar's grid, or -1 when the shown month lacks it. */
    private static int position(GridView grid, java.time.LocalDate day) {
        // The grid's adapter holds every date in the grid in order, so an index into this list is
        // also a grid position.
        List<hirondelle.date4j.DateTime> days = ((CaldroidGridAdapter) grid.getAdapter()).getDatetimeList();
        for (int i = 0; i < days.size(); i++) {
            // date4j months are 1-based like getMonthValue, so the fields compare directly. The
            // first match is returned.
            if (days.get(i).getYear() == day.getYear() && days.get(i).getMonth() == day.getMonthValue()
                    && days.get(i).getDay() == day.getDayOfMonth()) return i;
        }
        return -1;
    }

    @Test
    public void anEventAddedOnAPickedDayIsKeptOnThatDay() {
        FragmentActivity home = StudentHost.home("1100000001", "Student@123");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);
        View calendar = StudentHost.menu(home, "التقويم والأحداث").getView();
        // Yesterday, which the form's end date (kept at today) does not precede.
        java.time.LocalDate day = java.time.LocalDate.now(java.time.ZoneId.of("Asia/Riyadh")).minusDays(1);
        GridView grid = calendar.findViewById(R.id.calendar_gridview);
        // When the shown month's grid lacks yesterday, the left arrow moves to the month before.
        if (position(grid, day) < 0) StartHost.tap(calendar.findViewById(R.id.calendar_left_arrow));
        // The position is computed again after any page change; it is passed as both the position
        // and the id, with no view.
        grid.performItemClick(null, position(grid, day), position(grid, day));
        // The picked day's loading must finish before the add button opens a form for that day.
        StudentHost.waitFor(() -> calendar.findViewById(R.id.progress_layout).getVisibility() == View.GONE);
        StartHost.tap(calendar.findViewById(R.id.btnswitch));
        StudentHost.waitFor(() -> StudentHost.shown(home) instanceof AddEventFragment);
        View form = StudentHost.shown(home).getView();
        fill(form, "زيارة المكتبة");
        StartHost.tap(form.findViewById(R.id.add_txtview));
        StudentHost.waitFor(() -> !saved("زيارة المكتبة").isEmpty());
        // LocalDate's text is yyyy-MM-dd, so the stored start must begin with the picked day
        // followed by T.
        assertTrue(saved("زيارة المكتبة").get(0).get("startDate").getAsString().startsWith(day + "T"));
    }

    /** Each shown day that begins a Hijri month (Umm al-Qura) shows, under its number, that month's name. */
    private static void hijriMonthsStartNamed(View calendar) {
        GridView grid = calendar.findViewById(R.id.calendar_gridview);
        // java.time's HijrahChronology follows the Umm al-Qura calendar, and with the Arabic
        // locale the MMMM pattern gives the Arabic month name.
        java.time.format.DateTimeFormatter name = java.time.format.DateTimeFormatter.ofPattern("MMMM", new java.util.Locale("ar"))
                .withChronology(java.time.chrono.HijrahChronology.INSTANCE);
        int starts = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Child i is the visible cell at adapter index firstVisiblePosition + i, so the two
            // are offset to match.
            hirondelle.date4j.DateTime day = ((CaldroidGridAdapter) grid.getAdapter()).getDatetimeList().get(grid.getFirstVisiblePosition() + i);
            java.time.chrono.HijrahDate hijri = java.time.chrono.HijrahDate.from(java.time.LocalDate.of(day.getYear(), day.getMonth(), day.getDay()));
            // Only days that are the first of a Hijri month are checked; every other cell is
            // skipped.
            if (hijri.get(java.time.temporal.ChronoField.DAY_OF_MONTH) != 1) continue;
            // Such a cell's text is the Gregorian day number, a line break, and then the Hijri
            // month's name.
            assertEquals(day.getDay() + "\n" + name.format(hijri), ((TextView) grid.getChildAt(i)).getText().toString());
            starts++;
        }
        // At least one visible cell must begin a Hijri month, so the check cannot pass with
        // nothing checked.
        assertTrue(starts > 0);
    }
}
