package com.norvaro.madrasatiApp.teacher.classes;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.start.StartHost;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.teacher.TeacherHost;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/**
 * J40: an assignment published from the subject's assignments tab on the teacher's home (its
 * dates, grade and the whole group) shows its dates and counts among the assignment's
 * publications, and its students list.
 */
@RunWith(StartRunner.class)
public class PublishedAssignmentJobTest {
    private static final String NAME = "واجب الكسور العشرية";

    /** Sets the time picker the tap opened to the time and taps its OK button. */
    private static void pickTime(int hour, int minute) {
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        StartHost.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void aPublishedAssignmentShowsItsDatesCountsAndStudents() {
        Activity assignments = TeacherHost.subjectTab("رياضيات 1", "الواجبات");
        View list = assignments.getWindow().getDecorView();
        TeacherHost.waitFor(() -> StartHost.findText(list, NAME) != null);
        StartHost.clickInRow(list, NAME, R.id.send_assignment);

        Activity form = StartHost.open(TeacherHost.awaitStarted(assignments));
        ((EditText) form.findViewById(R.id.grade_edittext)).setText("10");
        StartHost.tap(form.findViewById(R.id.start_time_textview));
        pickTime(0, 0);
        StartHost.tap(form.findViewById(R.id.end_date_edittext));
        StartHost.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        StartHost.tap(form.findViewById(R.id.end_time_textview));
        pickTime(23, 59);
        StartHost.tap(form.findViewById(R.id.add_txtview));
        TeacherHost.waitFor(() -> !TeacherHost.server().store().find("publications", p -> true).isEmpty());

        StartHost.clickInRow(list, NAME, R.id.master_view);
        Activity published = StartHost.open(TeacherHost.awaitStarted(assignments));
        View rows = published.getWindow().getDecorView();
        TeacherHost.waitFor(() -> StartHost.findText(rows, NAME) != null);
        Date today = AppUtils.parseServerDate(LocalDate.now(ZoneId.of("Asia/Riyadh")) + "T00:00:00");
        assertEquals(AppUtils.formatDate(today, "yyyy-MM-dd", true) + " " + AppUtils.formatDate(today, "hh:mm a", false),
                ((TextView) StartHost.inRow(rows, NAME, R.id.tv_from_date)).getText().toString());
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
}
