/*
 * Builds and posts a new teacher assignment or activity. Whichever of assignment and activity is
 * non-null picks the mode, and assignment is checked first everywhere. afterViews() sets labels,
 * defaults and listeners; the date listeners write into startDate and endDate, the target radio
 * listeners reset the selection, and handleSelectionResult() stores the picked ids. submit()
 * validates the form, merges a mode-specific JSON object with shared fields and hands it to
 * postAssignment(), whose SaveAssignmentCallback dismisses loadingDialog and closes the screen on
 * success. assignment or activity has to be set before afterViews(), since setLabels() and the
 * grade rules read them.
 */
package com.norvaro.madrasatiApp.teacher.teacherassignment.viewController;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.kyleduo.switchbutton.SwitchButton;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.student.calendar.fragments.TimePickerFragment;
import com.norvaro.madrasatiApp.teacher.teacherActivity.model.TeacherActivity;
import com.norvaro.madrasatiApp.teacher.teacherassignment.model.TeacherAssignment;
import com.norvaro.madrasatiApp.teacher.teacherassignment.model.TeacherAssignmentBaseResponse;

import api.teacher.assignment.TeacherAssignmentApi;

import java.util.Calendar;

import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class AddTecherAssignmentActivity extends BaseActivity {

    SwitchButton gradeBookSwitch;
    RadioButton studentRadio;
    RadioButton classroomRadio;
    RadioButton wholeGroupRadio;
    LinearLayout optionsLayout;
    TextView targetLabel;
    LinearLayout targetSelectLayout;
    TextView selectedTargetsText;
    TimePickerFragment calendarFragmentA;
    TimePickerFragment calendarFragmentB;
    HijriDatePickerDialog startDatePicker;
    HijriDatePickerDialog endDatePicker;
    /**
     * Sent as StartDateTime. It is made as today in afterViews() and changed only by
     * StartDateSetListener, so a start date that is never picked posts today.
     */
    UmmalquraCalendar startDate;
    /**
     * Sent as EndDateTime. It is null until EndDateClickListener creates it on the first tap of
     * the end date field.
     */
    UmmalquraCalendar endDate;
    SessionPrefs schoolSession;
    /**
     * Kept as a field so SaveAssignmentCallback can dismiss it when the request ends.
     */
    LoadingDialog loadingDialog;
    TeacherAssignment assignment;
    TeacherActivity activity;
    LayoutInflater inflater;
    TextView titleText;
    TextView startDateLabel;

    TextView endDateLabel;
    TextView timeLabel;
    TextView endTimeLabel;
    TextView startTimeLabel;
    EditText gradeInput;
    View gradeContainer;
    TextView gradeLabel;
    TextView startDateText;
    TextView endDateText;
    TextView startTimeText;
    TextView endTimeText;
    /**
     * Filled by submit(). When it is non-empty, afterViews() shows it instead of today's date.
     */
    private String startDateValue = "";
    /**
     * Overwritten by submit(), but afterViews() reads only startDateValue.
     */
    private String endDateValue = "";
    String startTimeValue = "";
    String endTimeValue = "";
    String selectedNames = "";
    /**
     * Comma-separated ids from the picker, such as "4,9". Every target radio listener clears this
     * and selectedStudentIds, so a pick made under one target type is dropped when another is
     * chosen.
     */
    String selectedClassroomIds = "";
    String selectedStudentIds = "";
    CompoundButton.OnCheckedChangeListener gradeBookListener = null;

    /**
     * Hides the grade container when the current type equals Constants.maxConcurrentDownloads, the
     * same case in which submit() neither requires nor sends a grade.
     */
    public void afterViews() {
        setLabels();
        schoolSession = new SessionPrefs(this);
        startDate = new UmmalquraCalendar();
        if (assignment != null && assignment.getAssignmentType() == Constants.maxConcurrentDownloads) {
            gradeContainer.setVisibility(View.GONE);
        } else if (activity != null && activity.getActivityType() == Constants.maxConcurrentDownloads) {
            gradeContainer.setVisibility(View.GONE);
        }

        optionsLayout.setVisibility(View.GONE);
        startTimeText.setOnClickListener(new FirstTimePickerClickListener(this));
        endTimeText.setOnClickListener(new SecondTimePickerClickListener(this));
        if (startDateValue != null && !startDateValue.isEmpty()) {
            startDateText.setText(startDateValue);
        } else {
            // The posted start date comes from startDate, not from this text; the text is only
            // checked for emptiness.
            startDateText.setText(AppUtils.formatDate(Calendar.getInstance().getTime(), "yyyy-MM-dd", true));
        }

        startDateText.setOnClickListener(new StartDateClickListener(this));
        endDateText.setOnClickListener(new EndDateClickListener(this));

        // Reset before the listener is attached, so this false never reaches
        // GradeBookCheckListener.
        gradeBookSwitch.setCheckedImmediately(false);
        gradeBookListener = new GradeBookCheckListener(this);
        gradeBookSwitch.setOnCheckedChangeListener(gradeBookListener);
        classroomRadio.setOnCheckedChangeListener(new ClassroomTargetCheckListener(this));
        studentRadio.setOnCheckedChangeListener(new StudentTargetCheckListener(this));
        wholeGroupRadio.setOnCheckedChangeListener(new WholeGroupCheckListener(this));
        // Done after the radio listeners are attached so that, when this changes the state,
        // WholeGroupCheckListener hides the target row and clears any selection.
        wholeGroupRadio.setChecked(true);
    }

    /**
     * Starts the picker with request code 668, passing classroomRadio's state and the subject id,
     * which stays -1 when neither assignment nor activity is set.
     */
    protected void openClassroomPicker() {
        int subjectId = -1;
        if (assignment != null) {
            subjectId = assignment.getSubjectId();
        } else if (activity != null) {
            subjectId = activity.getSubjectId();
        }
        StudentClassRoomListDialogActivity_.builder(this).setClassRoom(classroomRadio.isChecked()).setSubjectId(subjectId).startForResult(668);
    }

    /**
     * Checks in order and stops at the first failure: the grade unless the type equals
     * Constants.maxConcurrentDownloads, then all four date and time texts, then a non-empty id
     * list for a classroom or student target.
     */
    protected void submit() {
        if (assignment != null && assignment.getAssignmentType() != Constants.maxConcurrentDownloads && TextUtils.isEmpty(gradeInput.getText().toString())) {
            gradeInput.setError("الحقل مطلوب");
            return;
        }
        if (activity != null && activity.getActivityType() != Constants.maxConcurrentDownloads && TextUtils.isEmpty(gradeInput.getText().toString())) {
            gradeInput.setError("الحقل مطلوب");
            return;
        }
        startDateValue = startDateText.getText().toString();
        endDateValue = endDateText.getText().toString();
        startTimeValue = startTimeText.getText().toString();
        endTimeValue = endTimeText.getText().toString();
        if (TextUtils.isEmpty(startDateValue) || TextUtils.isEmpty(endDateValue) || TextUtils.isEmpty(startTimeValue) || TextUtils.isEmpty(endTimeValue)) {
            App.showMessage("الرجاء ادخال البيانات بشكل كامل");
            return;
        }
        if (classroomRadio.isChecked() && TextUtils.isEmpty(selectedClassroomIds)) {
            App.showMessage("يرجى اضافة الفصول المستهدفين");
            return;
        }
        if (studentRadio.isChecked() && TextUtils.isEmpty(selectedStudentIds)) {
            App.showMessage("يرجى اضافة الطلاب المستهدفين");
            return;
        }
        // Stays an empty object when neither mode is set. The shared fields are still added, and
        // postAssignment() then finds no call and only closes the dialog.
        JsonObject obj = new JsonObject();
        if (assignment != null) {
            obj = buildAssignmentPayload();
        } else if (activity != null) {
            obj = buildActivityPayload();
        }
        // Uses the calendars formatted by App.dateFormat, while StartTime and EndTime are the raw
        // field texts.
        obj.addProperty("StartDateTime", App.dateFormat.format(startDate.getTime()));
        obj.addProperty("EndDateTime", App.dateFormat.format(endDate.getTime()));
        obj.addProperty("StartTime", startTimeValue);
        obj.addProperty("EndTime", endTimeValue);
        obj.addProperty("ReadOnly", true);
        obj.addProperty("SchoolId", schoolSession.getSchoolId());

        obj.addProperty("isGradeBook", gradeBookSwitch.isChecked());
        // TargetGroup: 3 = classrooms, 2 = specific students, 1 = whole group
        if (classroomRadio.isChecked()) {
            JsonArray jsonClassrooms = new JsonArray();
            // Each part must parse as an int, so "4,9" gives [4, 9]; a blank or non-numeric part
            // throws NumberFormatException out of submit().
            String[] ids = selectedClassroomIds.split(",");
            for (String id : ids) {
                jsonClassrooms.add(Integer.parseInt(id));
            }
            obj.addProperty("TargetGroup", 3);
            obj.add("Classrooms", jsonClassrooms);
        } else {
            obj.add("Classrooms", new JsonArray());
        }
        if (studentRadio.isChecked()) {
            JsonArray jsonSpecific = new JsonArray();
            String[] ids = selectedStudentIds.split(",");
            for (String id : ids) {
                jsonSpecific.add(Integer.parseInt(id));
            }
            obj.addProperty("TargetGroup", 2);
            obj.add("TargetSpecificStudents", jsonSpecific);
        } else {
            obj.add("TargetSpecificStudents", new JsonArray());
        }
        // With none of the three radios checked, no TargetGroup key is written at all.
        if (wholeGroupRadio.isChecked()) {
            obj.addProperty("TargetGroup", 1);
        }
        postAssignment(obj);
    }

    /**
     * Holds AssignmentId and, unless the type equals Constants.maxConcurrentDownloads, the grade
     * text as a string; submit() then adds the shared fields.
     */
    private JsonObject buildAssignmentPayload() {
        JsonObject json = new JsonObject();
        if (assignment == null) return json;
        json.addProperty("AssignmentId", assignment.getId());
        if (assignment != null && assignment.getAssignmentType() != Constants.maxConcurrentDownloads) {
            json.addProperty("Grade", gradeInput.getText().toString());
        }
        return json;
    }

    /**
     * Mirrors buildAssignmentPayload() but writes the activity id under projectId.
     */
    private JsonObject buildActivityPayload() {
        JsonObject json = new JsonObject();
        if (activity == null) return json;
        json.addProperty("projectId", activity.getId());
        if (activity != null && activity.getActivityType() != Constants.maxConcurrentDownloads) {
            json.addProperty("Grade", gradeInput.getText().toString());
        }
        return json;
    }

    protected void goBack() {
        super.onBackPressed();
    }

    /**
     * Shows a non-cancelable loading dialog, re-encodes the Gson tree through org.json into a
     * UTF-8 JSON body and posts it with the secondary client. A JSONException or a missing call
     * dismisses the dialog here; otherwise SaveAssignmentCallback does.
     */
    private void postAssignment(JsonObject obj) {
        loadingDialog = LoadingDialog.create(this);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        RequestBody body = null;
        try {
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(new Gson().toJson(obj)).toString());
        } catch (JSONException e) {
            loadingDialog.dismiss();
            App.showMessage("حدث خطأ ");
            return;
        }
        TeacherAssignmentApi client = ApiClient.getSecondaryClient().create(TeacherAssignmentApi.class);
        Call<TeacherAssignmentBaseResponse> call = null;
        if (assignment != null) {
            call = client.addAssignment(body);
        } else if (activity != null) {
            call = client.addActivity(body);
        }
        if (call != null) {
            call.enqueue(new SaveAssignmentCallback(this));
        } else {
            loadingDialog.dismiss();
        }
    }


    /**
     * On RESULT_OK, stores the names and both id strings from the extras and shows the names; any
     * other result code keeps the previous selection.
     */
    protected void handleSelectionResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            selectedNames = data.getExtras().getString("names_result");
            selectedClassroomIds = data.getExtras().getString("classRoom_result");
            selectedStudentIds = data.getExtras().getString("student_result");
            Log.d("SelectedIDS", "SelectedClassRoomIDS: " + selectedClassroomIds);
            Log.d("SelectedIDS", "SelectedStudentIDS: " + selectedStudentIds);
            selectedTargetsText.setText(selectedNames);
        }
    }

    /**
     * Picks assignment or activity wording for the title and the five labels, or blanks them all
     * when neither is set.
     */
    private void setLabels() {
        if (assignment != null) {
            titleText.setText("اضافة واجب");
            startDateLabel.setText("تاريخ بداية الواجب");
            endDateLabel.setText("تاريخ نهاية الواجب");
            timeLabel.setText("توقيت الواجب");
            endTimeLabel.setText("نهاية الواجب");
            startTimeLabel.setText("بداية الواجب");
        } else if (activity != null) {
            titleText.setText("اضافة نشاط");
            startDateLabel.setText("تاريخ بداية النشاط");
            endDateLabel.setText("تاريخ نهاية النشاط");
            timeLabel.setText("توقيت النشاط");
            endTimeLabel.setText("نهاية النشاط");
            startTimeLabel.setText("بداية النشاط");
        } else {
            titleText.setText("");
            startDateLabel.setText("");
            endDateLabel.setText("");
            timeLabel.setText("");
            endTimeLabel.setText("");
            startTimeLabel.setText("");
        }
    }
}
