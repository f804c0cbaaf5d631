package com.norvaro.madrasatiApp.teacher.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.start.StartHost;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.student.schedule.StudentHost;
import com.norvaro.madrasatiApp.teacher.TeacherHost;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/**
 * An assignment or activity published from the subject's tab on the teacher's home (its
 * dates, grade and the whole group) shows its dates and counts among the item's publications, and
 * the assignment's its students list; an activity's info shows its description.
 */
@RunWith(StartRunner.class)
public class PublishedAssignmentJobTest {
    private static final String NAME = "واجب الكسور العشرية";
    private static final String ACTIVITY = "نشاط تمثيل الكسور بالرسم";

    /** Sets the time picker the tap opened to the time and taps its OK button. */
    private static void pickTime(int hour, int minute) {
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        StartHost.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Sends the list's item (its row's send) with grade 10 from today 00:00 to the picked end
     * date's 23:59, and waits until the publication of the item (id) is kept.
     */
    private static void publishFromToday(Activity list, String name, String id) {
        StartHost.clickInRow(list.getWindow().getDecorView(), name, R.id.send_assignment);
        Activity form = StartHost.open(TeacherHost.awaitStarted(list));
        ((EditText) form.findViewById(R.id.grade_edittext)).setText("10");
        StartHost.tap(form.findViewById(R.id.start_time_textview));
        pickTime(0, 0);
        StartHost.tap(form.findViewById(R.id.end_date_edittext));
        StartHost.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        StartHost.tap(form.findViewById(R.id.end_time_textview));
        pickTime(23, 59);
        StartHost.tap(form.findViewById(R.id.add_txtview));
        TeacherHost.waitFor(() -> !TeacherHost.server().store().find("publications", p -> id.equals(p.get("itemId").getAsString())).isEmpty());
    }

    /** Today 00:00 in the phone's zone as the publications' rows show a start. */
    private static String todayStart() {
        Date today = AppUtils.parseServerDate(LocalDate.now(ZoneId.of("Asia/Riyadh")) + "T00:00:00");
        return AppUtils.formatDate(today, "yyyy-MM-dd", true) + " " + AppUtils.formatDate(today, "hh:mm a", false);
    }

    @Test
    public void aPublishedAssignmentShowsItsDatesCountsAndStudents() {
        Activity assignments = TeacherHost.subjectTab("رياضيات 1", "الواجبات");
        View list = assignments.getWindow().getDecorView();
        TeacherHost.waitFor(() -> StartHost.findText(list, NAME) != null);
        publishFromToday(assignments, NAME, "71");

        StartHost.clickInRow(list, NAME, R.id.master_view);
        Activity published = StartHost.open(TeacherHost.awaitStarted(assignments));
        View rows = published.getWindow().getDecorView();
        TeacherHost.waitFor(() -> StartHost.findText(rows, NAME) != null);
        assertEquals(todayStart(), ((TextView) StartHost.inRow(rows, NAME, R.id.tv_from_date)).getText().toString());
        // the whole group: the four students of the teacher's two class rooms
        assertEquals("4", ((TextView) StartHost.inRow(rows, NAME, R.id.tv_total_students)).getText().toString());
        StartHost.clickInRow(rows, NAME, R.id.ll_footer);

        Activity students = StartHost.open(TeacherHost.awaitStarted(published));
        // a title and an assignment's tabs
        assertEquals("الطلاب", ((TextView) students.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("قام بحل الواجب", ((TextView) students.findViewById(R.id.tv_resolved)).getText().toString());
        assertEquals("لم يقم بحل الواجب", ((TextView) students.findViewById(R.id.tv_not_resolved)).getText().toString());
        StartHost.tap(students.findViewById(R.id.ll_not_resolved));
        View names = students.findViewById(R.id.recycler);
        String first = TeacherHost.server().store().user(1001).get("fullName").getAsString();
        TeacherHost.waitFor(() -> StartHost.visibleTexts(names).contains(first));
    }

    /**
     * The activities tab's activity: its info (معلومات) shows its description, and once sent
     * (إرسال) its screen lists the publication with its dates and the whole group's students.
     */
    @Test
    public void anActivitysInfoShowsAndItsPublicationShowsItsDates() {
        Activity activities = TeacherHost.subjectTab("رياضيات 1", "الأنشطة");
        View list = activities.getWindow().getDecorView();
        TeacherHost.waitFor(() -> StartHost.findText(list, ACTIVITY) != null);
        StartHost.clickInRow(list, ACTIVITY, R.id.show_info);
        TeacherHost.waitFor(() -> StudentHost.shownMessage() != null);
        assertTrue(StudentHost.shownMessage().contains(TeacherHost.server().store().first("teacherActivities", "id", 93).get("description").getAsString()));
        TeacherHost.tapInDialog(cn.pedant.SweetAlert.R.id.confirm_button);
        publishFromToday(activities, ACTIVITY, "93");

        StartHost.clickInRow(list, ACTIVITY, R.id.master_view);
        Activity published = StartHost.open(TeacherHost.awaitStarted(activities));
        View rows = published.getWindow().getDecorView();
        TeacherHost.waitFor(() -> StartHost.findText(rows, ACTIVITY) != null);
        assertEquals(todayStart(), ((TextView) StartHost.inRow(rows, ACTIVITY, R.id.tv_from_date)).getText().toString());
        assertEquals("4", ((TextView) StartHost.inRow(rows, ACTIVITY, R.id.tv_total_students)).getText().toString());
    }

    /**
     * The end date picked a year on, then its picker opened again and closed with إلغاء: the
     * assignment is sent with the picked end date, not today's.
     */
    @Test
    public void aPickedEndDateStaysWhenItsPickerIsOpenedAgainAndCancelled() {
        Activity assignments = TeacherHost.subjectTab("رياضيات 1", "الواجبات");
        View list = assignments.getWindow().getDecorView();
        TeacherHost.waitFor(() -> StartHost.findText(list, "واجب الأعداد الصحيحة") != null);
        StartHost.clickInRow(list, "واجب الأعداد الصحيحة", R.id.send_assignment);
        Activity form = StartHost.open(TeacherHost.awaitStarted(assignments));
        ((EditText) form.findViewById(R.id.grade_edittext)).setText("10");
        StartHost.tap(form.findViewById(R.id.end_date_edittext));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker day = StudentHost.find(picker.getWindow().getDecorView(), NumberPicker.class);
        NumberPicker year = (NumberPicker) ((ViewGroup) day.getParent()).getChildAt(2);
        year.setValue(year.getValue() + 1);
        StartHost.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        StartHost.tap(form.findViewById(R.id.end_date_edittext));
        StartHost.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        StartHost.tap(form.findViewById(R.id.start_time_textview));
        pickTime(0, 0);
        StartHost.tap(form.findViewById(R.id.end_time_textview));
        pickTime(23, 59);
        StartHost.tap(form.findViewById(R.id.add_txtview));
        TeacherHost.waitFor(() -> !TeacherHost.server().store().find("publications", p -> "72".equals(p.get("itemId").getAsString())).isEmpty());
        JsonObject sent = TeacherHost.server().store().find("publications", p -> "72".equals(p.get("itemId").getAsString())).get(0);
        assertTrue(sent.toString(), sent.get("endTime").getAsString().compareTo(sent.get("startTime").getAsString()) > 0);
    }
}
