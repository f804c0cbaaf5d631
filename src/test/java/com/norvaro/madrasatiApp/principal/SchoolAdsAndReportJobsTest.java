package com.norvaro.madrasatiApp.principal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.principle.schoolAds.viewControllers.AddAdsActivity_;
import com.norvaro.madrasatiApp.student.schedule.StudentHost;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.norvaro.madrasatiApp.start.StartHost;
import com.norvaro.madrasatiApp.start.StartRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The principal's school ads (the empty-field check, adding one that students then see) and
 * the school report (the students' badges), logged in as the principal of school 301.
 */
@RunWith(StartRunner.class)
public class SchoolAdsAndReportJobsTest {

    /** The ad form for a new ad: the first commit's code offers no add button (the ads list has none), so it is opened by its intent. */
    private AddAdsActivity_ addAdScreen() {
        RoleHost.logIn("1300000001", "Principal@123");
        return RoleHost.open(AddAdsActivity_.builder(RuntimeEnvironment.getApplication()).get());
    }

    @Test
    public void anEmptyTitleIsRefusedOnTheForm() {
        // the form as a principal reaches it: the school's ads from the side menu, an ad, its edit button
        FragmentActivity home = RoleHost.open(RoleHost.logIn("1300000001", "Principal@123"));
        Fragment ads = StudentHost.menu(home, "المدرسة");
        androidx.recyclerview.widget.RecyclerView list = StudentHost.find(ads.getView(), androidx.recyclerview.widget.RecyclerView.class);
        StudentHost.waitFor(() -> StudentHost.rowView(list, "رحلة الصف الثاني") != null);
        StartHost.tap(StudentHost.rowView(list, "رحلة الصف الثاني").findViewById(R.id.ll_row));
        Activity details = RoleHost.open(RoleHost.awaitStarted(home));
        StartHost.tap(details.findViewById(R.id.btn_edit));
        AddAdsActivity_ screen = RoleHost.open(RoleHost.awaitStarted(details));
        EditText title = screen.findViewById(R.id.et_title);
        assertEquals("رحلة الصف الثاني", title.getText().toString());
        title.setText("");
        StartHost.tap(screen.findViewById(R.id.add_txtview));

        assertEquals("حقل اجباري", String.valueOf(title.getError()));
    }

    /** Opens the class room's ad (class 402) the way the principal reaches it: the school's ads from the side menu, the ad. */
    private static Activity classAdDetails() {
        FragmentActivity home = RoleHost.open(RoleHost.logIn("1300000001", "Principal@123"));
        Fragment ads = StudentHost.menu(home, "المدرسة");
        androidx.recyclerview.widget.RecyclerView list = StudentHost.find(ads.getView(), androidx.recyclerview.widget.RecyclerView.class);
        StudentHost.waitFor(() -> StudentHost.rowView(list, "رحلة الصف الثاني") != null);
        StartHost.tap(StudentHost.rowView(list, "رحلة الصف الثاني").findViewById(R.id.ll_row));
        return RoleHost.open(RoleHost.awaitStarted(home));
    }

    /** Edits the class room's ad, saves it and returns it as stored. */
    private static com.google.gson.JsonObject editClassAd() {
        Activity details = classAdDetails();
        StartHost.tap(details.findViewById(R.id.btn_edit));
        AddAdsActivity_ screen = RoleHost.open(RoleHost.awaitStarted(details));
        ((EditText) screen.findViewById(R.id.et_desc)).setText("للصف الثاني المتوسط فقط، الأحد القادم");
        StartHost.tap(screen.findViewById(R.id.add_txtview));
        RoleHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof cn.pedant.SweetAlert.SweetAlertDialog);
        return StartHost.server().store().first("ads", "id", 3);
    }

    @Test
    public void anEditedAdKeepsItsTimes() {
        // the ad starts at 08:30; its times are not picked again on the form
        StartHost.server().store().first("ads", "id", 3).addProperty("publishStartDate", "2026-12-15T08:30:00");
        assertEquals("2026-12-15T08:30:00", editClassAd().get("publishStartDate").getAsString());
    }

    @Test
    public void anEditedClassAdStaysForTheClassStudents() {
        // the target spinner is hidden for a class room: the ad is the class's students'
        assertEquals("[" + com.norvaro.madrasatiApp.common.Constants.TargetGroup.Students.getValue() + "]", editClassAd().get("targetGroup").toString());
    }

    @Test
    public void anAttachmentWithoutANameShowsItsFileName() {
        // the class room's ad carries a file stored under its bare name, with no name given
        com.google.gson.JsonObject file = new com.google.gson.JsonObject();
        file.addProperty("id", 1);
        file.addProperty("attachType", 1);
        file.addProperty("filePath", "trip.pdf");
        StartHost.server().store().first("ads", "id", 3).getAsJsonArray("attachments").add(file);
        RoleHost.waitForTexts(classAdDetails(), "trip.pdf");
    }

    @Test
    public void anAddedAdShowsToTheSchoolsStudents() throws Exception {
        AddAdsActivity_ screen = addAdScreen();
        ((EditText) screen.findViewById(R.id.et_title)).setText("حفل تكريم المتفوقين");
        ((EditText) screen.findViewById(R.id.et_desc)).setText("يقام الحفل في مسرح المدرسة");
        UmmalquraCalendar day = new UmmalquraCalendar();
        day.add(Calendar.DAY_OF_MONTH, 1);
        StartHost.tap(screen.findViewById(R.id.et_start_date));
        pickDateAndTime(screen, day, 9);
        day.add(Calendar.DAY_OF_MONTH, 2);
        StartHost.tap(screen.findViewById(R.id.et_end_date));
        pickDateAndTime(screen, day, 10);
        StartHost.tap(screen.findViewById(R.id.add_txtview));

        // the app confirms the ad with its success alert
        RoleHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof cn.pedant.SweetAlert.SweetAlertDialog);
        assertTrue(titlesSeenBy("1100000001", "Student@123", "بدء التسجيل في النشاط الصيفي").contains("حفل تكريم المتفوقين"));
        // a student of the other school does not see it
        assertTrue(!titlesSeenBy("1100000002", "Student@456", "يوم مفتوح لأولياء الأمور").contains("حفل تكريم المتفوقين"));
    }

    /** Turns the date dialog's wheels (day, month, year) to the day and taps "تم", then sets the time dialog that follows to the hour and taps its OK. */
    private static void pickDateAndTime(AddAdsActivity_ screen, UmmalquraCalendar day, int hour) {
        screen.getFragmentManager().executePendingTransactions();
        android.app.AlertDialog dates = (android.app.AlertDialog) ((android.app.DialogFragment) screen.getFragmentManager().findFragmentByTag("GregorianDatePickerDialog")).getDialog();
        ViewGroup wheels = (ViewGroup) StudentHost.find(dates.getWindow().getDecorView(), NumberPicker.class).getParent();
        ((NumberPicker) wheels.getChildAt(2)).setValue(day.get(Calendar.YEAR));
        ((NumberPicker) wheels.getChildAt(1)).setValue(day.get(Calendar.MONTH));
        ((NumberPicker) wheels.getChildAt(0)).setValue(day.get(Calendar.DAY_OF_MONTH));
        StartHost.tap(dates.getButton(DialogInterface.BUTTON_POSITIVE));
        android.app.TimePickerDialog time = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, 0);
        StartHost.tap(time.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The ad titles a student of data.json sees in the ads list of the side menu, once the list shows the school's ad. */
    private static List<String> titlesSeenBy(String userName, String password, String schoolsAd) {
        FragmentActivity home = StudentHost.home(userName, password);
        StudentHost.menu(home, "الإعلانات");
        RoleHost.waitForRow(home, schoolsAd);
        return RoleHost.rowTexts(home);
    }

    @Test
    public void schoolReportListsTheStudentsBadges() {
        android.app.Activity home = RoleHost.open(RoleHost.logIn("1300000001", "Principal@123"));
        // the principal's home tile for the school report
        StartHost.tap(home.findViewById(R.id.ll_report));

        RoleHost.waitForTexts(home, "شارات الطلاب", "ترتيب الطلاب");
        for (String student : new String[] {"عمر خالد الحربي", "سالم أحمد القحطاني", "يوسف سعيد المالكي", "فيصل ناصر العنزي"}) {
            RoleHost.waitForRow(home, student);
        }
    }
}
