/*
 * Popup body that edits the delivery window and the grade or duration of one lesson assignment,
 * exam or activity. bind loads the lesson date and the item, and setup then stores the dialog and
 * host activity, picks labels by item kind and wires the grade-book checkbox. The start and end
 * pickers fill startDate and endDate from the days the user picks. saveChanges checks those dates
 * and the number field, writes them into the bound item in place, runs the onSaved callback and
 * closes the dialog. bind should run before setup, since setLabels reads which item field is set.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.SelectLessonAssignmentExamActivity;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.DateFormatter;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.student.utils.CustomSpinner;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.model.TLectureActivity;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.model.TLectureAssignment;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.model.TLectureExam;

import java.util.Date;
import java.util.Locale;

import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog;

public class AssignmentExamUpdatePopUp extends BaseLinearLayout {

    TextView titleText;
    TextView rangeHintText;
    TextView startDateText;
    TextView endDateText;
    TextView gradeHintText;
    EditText noteInput;
    EditText gradeInput;
    AppCompatCheckBox gradeBookCheckBox;
    EditText extraInput;
    CustomSpinner typeSpinner;

    LinearLayout startDateLayout;
    TextView titleLabel;
    TextView secondaryLabel;

    LinearLayout endDateLayout;
    LinearLayout progressLayout;
    SessionPrefs helper;
    androidx.appcompat.app.AlertDialog dialog;
    HijriDatePickerDialog startDatePicker, endDatePicker;
    BaseActivity host;
    /**
     * The day both pickers open on: today at construction, replaced by initialDate whenever a
     * picker opens after bind has run.
     */
    UmmalquraCalendar defaultDate = new UmmalquraCalendar();
    Runnable onSaved;
    /**
     * initialDate is the lesson time parsed in bind, or the moment of bind when parsing yields
     * null. It is the earliest allowed start and supplies the start's hour and minute. startDate
     * and endDate stay null until their picker reports a day, which saveChanges checks first.
     */
    UmmalquraCalendar initialDate, startDate, endDate;
    /**
     * bind sets one of these per call. setLabels checks exam and then lectureActivity, while
     * saveChanges writes into the first non-null of assignment, exam and lectureActivity.
     */
    public TLectureAssignment assignment;
    public TLectureExam exam;
    public TLectureActivity lectureActivity;

    @Override
    public void setup(androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
        helper = new SessionPrefs(getContext());
        host = (BaseActivity) getContext();
        setLabels();
        gradeBookCheckBox.setOnCheckedChangeListener(new AssignmentGradeBookListener(this));
    }

    /**
     * Picks one set of words by item kind, exam first and then activity, with assignment wording
     * as the fallback when neither is set. The title, range hint, date captions and grade hints
     * are built from that set. For an exam, the grade field hint asks for a duration in minutes
     * instead of a grade.
     */
    private void setLabels() {
        String type, moreInfo, hint;
        if (exam != null) {
            type = "الاختبار";
            moreInfo = "للاختبار";
            hint = "مدة الاختبار بالدقائق";
        } else if (lectureActivity != null) {
            type = "النشاط";
            moreInfo = "للنشاط";
            hint = "درجة النشاط";
        } else {
            type = "الواجب";
            moreInfo = "للواجب";
            hint = "درجة الواجب";
        }
        titleText.setText("معلومات " + type);
        rangeHintText.setText("قم بتحديد النطاق الزمني لتسليم " + type + " من قبل الطلاب");
        startDateText.setText("تاريخ بداية " + type);
        endDateText.setText("تاريخ نهاية " + type);
        gradeInput.setHint(hint);
        gradeHintText.setHint(" اضافة درجة " + moreInfo + " في سجل الدرجات");
    }

    public void onCancel() {
        dismissDialog();
    }

    /**
     * Checks run in a fixed order: start chosen, start not before the lesson, end chosen, end not
     * before start, then number present and parseable. Each failure shows one message and returns
     * with the item untouched. Example: for a lesson at 08:30 on day 10, a start picked on day 10
     * gets 08:30 and an end picked on day 10 gets 23:59, so both date checks pass.
     */
    public void saveChanges() {
        if (startDate == null) {
            App.showMessage("يرجى اختيار تاريخ البداية");
            return;
        }
        if (startDate.before(initialDate)) {
            App.showMessage("تاريخ البداية يجب أن يكون أكبر أو يساوي تاريخ الدرس ");
            return;
        }
        if (endDate == null) {
            App.showMessage("يرجى اختيار تاريخ النهاية");
            return;
        }
        if (endDate.before(startDate)) {
            App.showMessage("تاريخ النهاية يجب أن يكون أكبر من تاريخ البداية");
            return;
        }
        // Empty text is rejected here. Text that does not parse as the number its branch expects is
        // rejected next; a decimal is not accepted for an exam duration.
        if (TextUtils.isEmpty(gradeInput.getText().toString())) {
            if (exam != null)
                App.showMessage("يرجى اضافة مدة الاختبار");
            else
                App.showMessage("يرجى اضافة الدرجة");
            return;
        }

        // Integer parsing applies only when assignment is null and exam is set. In every other
        // case text such as "7.5" passes as a double.
        try {
            if (assignment == null && exam != null)
                Integer.parseInt(gradeInput.getText().toString());
            else
                Double.parseDouble(gradeInput.getText().toString());
        } catch (NumberFormatException e) {
            if (exam != null)
                App.showMessage("يرجى اضافة مدة الاختبار");
            else
                App.showMessage("يرجى اضافة الدرجة");
            return;
        }

        // When the context is not a BaseActivity, this ends quietly: nothing is written and the
        // dialog stays open.
        if (!(getContext() instanceof BaseActivity))
            return;
        // Times are written with the same pattern that bind parses, so a saved value can be read
        // back by bind. The item object is changed in place, and onSaved is the only signal that
        // it changed.
        if (assignment != null) {
            assignment.setUpdateDate(false);
            assignment.setGrade(Double.parseDouble(gradeInput.getText().toString()));
            assignment.setGradeBook(gradeBookCheckBox.isChecked());
            assignment.setStartTime(DateFormatter.getInstance().setLocale(new Locale("en")).setPattern("yyyy-MM-dd'T'HH:mm:ss").setHijri(false).format(startDate.getTime()));
            assignment.setEndTime(DateFormatter.getInstance().setLocale(new Locale("en")).setPattern("yyyy-MM-dd'T'HH:mm:ss").setHijri(false).format(endDate.getTime()));
        } else if (exam != null) {
            exam.setUpdateDate(false);
            exam.setDuration(Integer.parseInt(gradeInput.getText().toString()));
            exam.setExamIsGradeBook(gradeBookCheckBox.isChecked());
            exam.setStartTime(DateFormatter.getInstance().setLocale(new Locale("en")).setPattern("yyyy-MM-dd'T'HH:mm:ss").setHijri(false).format(startDate.getTime()));
            exam.setEndTime(DateFormatter.getInstance().setLocale(new Locale("en")).setPattern("yyyy-MM-dd'T'HH:mm:ss").setHijri(false).format(endDate.getTime()));
        } else if (lectureActivity != null) {
            lectureActivity.setUpdateDate(false);
            lectureActivity.setGrade(Double.parseDouble(gradeInput.getText().toString()));
            lectureActivity.setGradeBook(gradeBookCheckBox.isChecked());
            lectureActivity.setStartTime(DateFormatter.getInstance().setLocale(new Locale("en")).setPattern("yyyy-MM-dd'T'HH:mm:ss").setHijri(false).format(startDate.getTime()));
            lectureActivity.setEndTime(DateFormatter.getInstance().setLocale(new Locale("en")).setPattern("yyyy-MM-dd'T'HH:mm:ss").setHijri(false).format(endDate.getTime()));
        }
        // onSaved runs after the item is updated and before the dialog closes, so the callback
        // sees the new values.
        if (onSaved != null)
            onSaved.run();

        dialog.dismiss();
    }


    public void dismissDialog() {
        dialog.dismiss();
    }

    /**
     * Opens on initialDate's day once bind has run, otherwise on today. From then on defaultDate
     * refers to the same object as initialDate.
     */
    public void showEndDatePicker() {
        if (initialDate != null)
            defaultDate = initialDate;
        endDatePicker = HijriDatePickerDialog.newInstance((dialog, year, monthOfYear, dayOfMonth) -> {
            // A new calendar starts at the current moment, so only year, month, day, hour and
            // minute are replaced, and seconds and milliseconds keep the time of the pick.
            endDate = new UmmalquraCalendar();
            endDate.set(UmmalquraCalendar.YEAR, year);
            endDate.set(UmmalquraCalendar.MONTH, monthOfYear);
            endDate.set(UmmalquraCalendar.DAY_OF_MONTH, dayOfMonth);
            // the end date covers the whole selected day
            endDate.set(UmmalquraCalendar.HOUR_OF_DAY, 23);
            endDate.set(UmmalquraCalendar.MINUTE, 59);
            // Only the label is formatted to the day. endDate itself keeps the 23:59 time that
            // saveChanges compares and writes.
            endDateText.setText(DateFormatter.getInstance().setPattern("dd-MM-yyyy هـ").setLocale(new Locale("ar")).setHijri(true).format(endDate.getTime()));
        }, defaultDate.get(UmmalquraCalendar.YEAR), defaultDate.get(UmmalquraCalendar.MONTH), defaultDate.get(UmmalquraCalendar.DAY_OF_MONTH));
        endDatePicker.show(host.getFragmentManager(), "GregorianDatePickerDialog");
    }

    public void showStartDatePicker() {
        if (initialDate != null)
            defaultDate = initialDate;
        startDatePicker = HijriDatePickerDialog.newInstance((dialog, year, monthOfYear, dayOfMonth) -> {
            // Starts from the current moment. Without initialDate, the start also keeps the
            // current hour and minute, and its seconds and milliseconds always come from the time
            // of the pick.
            startDate = new UmmalquraCalendar();
            startDate.set(UmmalquraCalendar.YEAR, year);
            startDate.set(UmmalquraCalendar.MONTH, monthOfYear);
            startDate.set(UmmalquraCalendar.DAY_OF_MONTH, dayOfMonth);
            // keep the lesson's time of day
            if (initialDate != null) {
                startDate.set(UmmalquraCalendar.HOUR_OF_DAY, initialDate.get(UmmalquraCalendar.HOUR_OF_DAY));
                startDate.set(UmmalquraCalendar.MINUTE, initialDate.get(UmmalquraCalendar.MINUTE));
            }
            startDateText.setText(DateFormatter.getInstance().setPattern("dd-MM-yyyy هـ").setLocale(new Locale("ar")).setHijri(true).format(startDate.getTime()));
        }, defaultDate.get(UmmalquraCalendar.YEAR), defaultDate.get(UmmalquraCalendar.MONTH), defaultDate.get(UmmalquraCalendar.DAY_OF_MONTH));
        // Each call creates a new picker, and both pickers show under the same fragment tag.
        startDatePicker.show(host.getFragmentManager(), "GregorianDatePickerDialog");
    }

    public AssignmentExamUpdatePopUp(Context context) {
        super(context);
    }

    public AssignmentExamUpdatePopUp(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AssignmentExamUpdatePopUp(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A lesson date that fails to parse leaves initialDate at the current moment, which then
     * becomes the lower bound for the start date.
     */
    public void bind(Object response, String date, Runnable onSaved) {
        this.onSaved = onSaved;
        initialDate = new UmmalquraCalendar();
        Date lessonDate = DateFormatter.parse(date, "yyyy-MM-dd'T'HH:mm:ss");
        if (lessonDate != null)
            initialDate.setTime(lessonDate);
        if (response instanceof TLectureAssignment) {
            assignment = (TLectureAssignment) response;
            // Question-type assignments hide the grade field and prefill it with the stored grade.
            // That makes the empty and parse checks in saveChanges pass, and the saved grade
            // equals the stored one.
            if (assignment.getAssignmentType() == Constants.AssignmentType.QUESTIONS.getValue()) {
                gradeInput.setVisibility(GONE);
                gradeInput.setText(assignment.getGrade() + "");
            }
        } else if (response instanceof TLectureExam) {
            exam = (TLectureExam) response;
        } else if (response instanceof TLectureActivity) {
            lectureActivity = (TLectureActivity) response;
        }
        // The progress view is hidden only after bind has loaded the item.
        progressLayout.setVisibility(GONE);
    }

    /**
     * Toggling fires the change listener that setup attached, just as a direct tap on the checkbox
     * does.
     */
    public void toggleGradeBook() {
        gradeBookCheckBox.toggle();
    }
}
