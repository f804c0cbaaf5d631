/*
 * Collects a start date, end date, a number and a grade-book flag for an assignment, exam or
 * school activity being attached to a lesson, and hands the result back to the hosting activity.
 * setup stores the dialog and host and sets the labels from tabType. bind records the lesson plan,
 * the lesson date and the chosen item. The two picker methods fill startCalendar and endCalendar
 * on the Umm al-Qura calendar. submit then validates them and builds a TLectureAssignment,
 * TLectureExam or TLectureActivity. Labels follow tabType as it stands when setup runs, and setup
 * must run before any picker or submit, since those use host and dialog.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.SelectLessonAssignmentExamActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TActivity;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TAssignment;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TExam;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.model.TLectureActivity;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.model.TLectureAssignment;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.model.TLectureExam;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TLessonPlan;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_tabs.LessonItemsTabsActivity;

import java.util.Date;
import java.util.Locale;

import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog;

public class AddAssignmentExamPopUp extends BaseLinearLayout {

    /**
     * Chooses the label wording and the empty-input message, and stays ASSIGNMENTS unless bind
     * sets another tab.
     */
    LessonItemsTabsActivity.TabItemType tabType = LessonItemsTabsActivity.TabItemType.ASSIGNMENTS;
    /**
     * At most one of assignment, exam and activity is set by a single bind, and submit checks them
     * in that order to pick the result type.
     */
    TAssignment assignment;

    TExam exam;
    TActivity activity;
    TextView titleView;
    TextView instructionView;
    TextView startDateView;
    TextView endDateView;
    TextView gradeHintView;
    EditText nameInput;
    EditText gradeInput;
    AppCompatCheckBox gradeBookCheckBox;
    EditText extraInput;
    CustomSpinner spinner;
    LinearLayout periodLayout;
    TextView typeLabel;
    TextView noteLabel;
    LinearLayout gradeRowLayout;
    LinearLayout hiddenLayout;

    String totalGradeText;
    SessionPrefs loadingDialog;
    /**
     * The context as cast in setup; its fragment manager shows both date pickers.
     */
    BaseActivity host;
    androidx.appcompat.app.AlertDialog dialog;
    TLessonPlan lessonPlan;

    HijriDatePickerDialog startDatePicker;
    HijriDatePickerDialog endDatePicker;
    /**
     * The lesson date from bind, or the current time when the text does not parse; it is the
     * earliest allowed start and seeds both pickers.
     */
    UmmalquraCalendar initialCalendar;
    /**
     * Null until the matching picker returns a date; submit refuses to continue while either one
     * is null.
     */
    UmmalquraCalendar startCalendar;
    UmmalquraCalendar endCalendar;
    /**
     * Starts at the current date and is pointed at initialCalendar (the same object, not a copy)
     * once a lesson date exists, so the pickers open on the lesson day.
     */
    UmmalquraCalendar pickerCalendar = new UmmalquraCalendar();

    public AddAssignmentExamPopUp(Context context) {
        super(context);
    }

    /**
     * Picks the item noun in two grammatical forms, plus the number field's hint, from tabType;
     * any other value, null included, gets assignment wording. For EXAMS the hint asks for
     * minutes, matching submit, which reads that field as a duration.
     */
    private void applyTabLabels() {
        String item;
        String itemLower;
        String gradeMeaning;

        if (tabType == LessonItemsTabsActivity.TabItemType.EXAMS) {
            item = "الاختبار";
            itemLower = "للاختبار";
            gradeMeaning = "مدة الاختبار بالدقائق";
        } else if (tabType == LessonItemsTabsActivity.TabItemType.SCHOOL_ACTIVITIES) {
            item = "النشاط";
            itemLower = "للنشاط";
            gradeMeaning = "درجة النشاط";
        } else  {
            item = "الواجب";
            itemLower = "للواجب";
            gradeMeaning = "درجة الواجب";
        }

        titleView.setText("معلومات " + item);
        instructionView.setText("قم بتحديد النطاق الزمني لتسليم " + item + " من قبل الطلاب");
        startDateView.setText("تاريخ بداية " + item);
        endDateView.setText("تاريخ نهاية " + item);
        gradeInput.setHint(gradeMeaning);
        gradeHintView.setHint(" اضافة درجة " + itemLower + " في سجل الدرجات");
    }

    @Override
    public void setup(androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
        loadingDialog = new SessionPrefs(getContext());
        host = (BaseActivity) getContext();

        applyTabLabels();

        gradeBookCheckBox.setOnCheckedChangeListener(new GradeBookCheckedListener(this));

    }

    public AddAssignmentExamPopUp(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddAssignmentExamPopUp(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bind(TLessonPlan lessonPlan, LessonItemsTabsActivity.TabItemType tabType, Object object, String date) {
        this.tabType = tabType;
        this.lessonPlan = lessonPlan;
        // Parses the lesson date, for example a value ending in T08:30:00; if the result is null,
        // initialCalendar keeps the current date and time.
        Date mdate = DateFormatter.parse(date, "yyyy-MM-dd'T'HH:mm:ss");
        initialCalendar = new UmmalquraCalendar();
        if (mdate != null) {
            initialCalendar.setTime(mdate);
        }
        if (object instanceof TAssignment) {
            assignment = (TAssignment) object;
            totalGradeText = assignment.getTotalGrade() + "";
            // For a QUESTIONS-type assignment the field is hidden but filled with the total grade,
            // so submit's empty check passes and that total becomes the grade.
            if (assignment.getAssignmentType() == Constants.AssignmentType.QUESTIONS.getValue()) {
                gradeInput.setVisibility(GONE);
                gradeInput.setText(assignment.getTotalGrade() + "");
            }
        } else if (object instanceof TExam) {
            exam = (TExam) object;
            totalGradeText = exam.getTotalGrade() + "";
        } else if (object instanceof TActivity) {
            activity = (TActivity) object;
            totalGradeText = activity.getTotalGrade() + "";
        }

        this.hiddenLayout.setVisibility(GONE);
    }

    public void cancel() {
        dismissDialog();
    }

    /**
     * Runs the checks in order, shows the first failing message and leaves the dialog open; only
     * when every check passes does it build the result and close.
     */
    public void submit() {

        if (startCalendar == null) {
            App.showMessage("يرجى اختيار تاريخ البداية");
        } else if (startCalendar.before(initialCalendar)) {
            App.showMessage("تاريخ البداية يجب أن يكون أكبر أو يساوي تاريخ الدرس ");
        } else if (endCalendar == null) {
            App.showMessage("يرجى اختيار تاريخ النهاية");
        } else if (endCalendar.before(startCalendar)) {
            App.showMessage("تاريخ النهاية يجب أن يكون أكبر من تاريخ البداية");
        } else if (TextUtils.isEmpty(gradeInput.getText().toString())) {
            if (tabType == LessonItemsTabsActivity.TabItemType.EXAMS) {
                App.showMessage("يرجى اضافة مدة الاختبار");
            } else {
                App.showMessage("يرجى اضافة الدرجة");
            }
        } else {
            // Text that is not a number is refused, and an exam's duration must be whole minutes.
            try {
                // In the exam branch "45" passes and "45.5" throws and is refused; the other
                // branches accept decimals such as "7.5".
                if (assignment == null && exam != null)
                    Integer.parseInt(gradeInput.getText().toString());
                else
                    Double.parseDouble(gradeInput.getText().toString());
            } catch (NumberFormatException e) {
                App.showMessage(assignment == null && exam != null ? "يرجى اضافة مدة الاختبار بالدقائق كرقم صحيح" : "يرجى اضافة الدرجة");
                return;
            }
            // Without a BaseActivity host, nothing is returned and the dialog stays open.
            if (!(getContext() instanceof BaseActivity)) return;
            Activity context = (BaseActivity) getContext();
            Intent intent = new Intent();
            if (assignment != null) {
                TLectureAssignment lectureAssignment = new TLectureAssignment();
                lectureAssignment.setAssignmentId((int) assignment.getmPk_i_id());
                lectureAssignment.setName(assignment.getName());
                lectureAssignment.setGrade(Double.parseDouble(gradeInput.getText().toString()));
                lectureAssignment.setGradeBook(gradeBookCheckBox.isChecked());
                // Result times use the English locale, Latin digits and the same pattern that bind
                // parses, unlike the Arabic-digit Hijri text shown on screen; each formatter is
                // configured right before it is used.
                DateFormatter dateFormatter = DateFormatter.getInstance();
                dateFormatter.setLocale(new Locale("en"));
                dateFormatter.setPattern("yyyy-MM-dd'T'HH:mm:ss");
                dateFormatter.setArabicDigits(false);
                lectureAssignment.setStartTime(dateFormatter.format(startCalendar.getTime()));
                DateFormatter endTimeFormatter = DateFormatter.getInstance();
                endTimeFormatter.setLocale(new Locale("en"));
                endTimeFormatter.setPattern("yyyy-MM-dd'T'HH:mm:ss");
                endTimeFormatter.setArabicDigits(false);
                lectureAssignment.setEndTime(endTimeFormatter.format(endCalendar.getTime()));
                intent.putExtra("object", lectureAssignment);
            } else if (exam != null) {
                TLectureExam lectureExam = new TLectureExam();
                lectureExam.setExamId((int) exam.getmPk_i_id());
                lectureExam.setName(exam.getName());
                // For exams the grade comes from the exam's own total. The input is the duration,
                // checked above to be a whole number.
                lectureExam.setGrade(exam.getTotalGrade());
                lectureExam.setDuration(Integer.parseInt(gradeInput.getText().toString()));
                lectureExam.setExamIsGradeBook(gradeBookCheckBox.isChecked());
                DateFormatter dateFormatter = DateFormatter.getInstance();
                dateFormatter.setLocale(new Locale("en"));
                dateFormatter.setPattern("yyyy-MM-dd'T'HH:mm:ss");
                dateFormatter.setArabicDigits(false);
                lectureExam.setStartTime(dateFormatter.format(startCalendar.getTime()));
                DateFormatter endTimeFormatter = DateFormatter.getInstance();
                endTimeFormatter.setLocale(new Locale("en"));
                endTimeFormatter.setPattern("yyyy-MM-dd'T'HH:mm:ss");
                endTimeFormatter.setArabicDigits(false);
                lectureExam.setEndTime(endTimeFormatter.format(endCalendar.getTime()));
                intent.putExtra("object", lectureExam);
            } else if (activity != null) {
                TLectureActivity lectureActivity = new TLectureActivity();
                lectureActivity.setProjectId((int) activity.getmPk_i_id());
                lectureActivity.setName(activity.getName());
                lectureActivity.setGrade(Double.parseDouble(gradeInput.getText().toString()));
                lectureActivity.setGradeBook(gradeBookCheckBox.isChecked());
                DateFormatter dateFormatter = DateFormatter.getInstance();
                dateFormatter.setLocale(new Locale("en"));
                dateFormatter.setPattern("yyyy-MM-dd'T'HH:mm:ss");
                dateFormatter.setArabicDigits(false);
                lectureActivity.setStartTime(dateFormatter.format(startCalendar.getTime()));
                DateFormatter endTimeFormatter = DateFormatter.getInstance();
                endTimeFormatter.setLocale(new Locale("en"));
                endTimeFormatter.setPattern("yyyy-MM-dd'T'HH:mm:ss");
                endTimeFormatter.setArabicDigits(false);
                lectureActivity.setEndTime(endTimeFormatter.format(endCalendar.getTime()));
                intent.putExtra("object", lectureActivity);
            }
            // The caller reads the result from the "object" extra; the dialog is dismissed before
            // the host activity finishes.
            context.setResult(Activity.RESULT_OK, intent);
            dialog.dismiss();
            context.finish();
        }
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    public void showEndDatePicker() {
        // Before bind, the picker opens on today's date. The month handed on is the zero-based
        // Calendar month.
        if(initialCalendar != null) {
            pickerCalendar = initialCalendar;
        }
        endDatePicker =
                HijriDatePickerDialog.newInstance(
                        (view, year, monthOfYear, dayOfMonth) -> {
                            // A fresh calendar is made for each pick, so a later choice replaces
                            // an earlier one. The time is fixed at 23:59 to cover the whole end
                            // day.
                            endCalendar = new UmmalquraCalendar();
                            endCalendar.set(UmmalquraCalendar.YEAR, year);
                            endCalendar.set(UmmalquraCalendar.MONTH, monthOfYear);
                            endCalendar.set(UmmalquraCalendar.DAY_OF_MONTH, dayOfMonth);
                            endCalendar.set(UmmalquraCalendar.HOUR_OF_DAY, 23);
                            endCalendar.set(UmmalquraCalendar.MINUTE, 59);
                            // The on-screen text uses Arabic digits and a Hijri pattern; it is for
                            // display only and does not feed the result.
                            DateFormatter dateFormatter = DateFormatter.getInstance();
                            dateFormatter.setPattern("dd-MM-yyyy هـ");
                            dateFormatter.setLocale(new Locale("ar"));
                            dateFormatter.setArabicDigits(true);
                            endDateView.setText(dateFormatter.format(endCalendar.getTime()));
                        },
                        pickerCalendar.get(UmmalquraCalendar.YEAR),
                        pickerCalendar.get(UmmalquraCalendar.MONTH),
                        pickerCalendar.get(UmmalquraCalendar.DAY_OF_MONTH));

        endDatePicker.show(host.getFragmentManager(), "GregorianDatePickerDialog");
    }

    public void showStartDatePicker() {
        if(initialCalendar != null) {
            pickerCalendar = initialCalendar;
        }
        startDatePicker =
                HijriDatePickerDialog.newInstance(
                        (view, year, monthOfYear, dayOfMonth) -> {
                            // Hour and minute come from the lesson, so a start on the lesson day
                            // lines up with it in submit's comparison; without a lesson date they
                            // keep the current time of day.
                            startCalendar = new UmmalquraCalendar();
                            startCalendar.set(UmmalquraCalendar.YEAR, year);
                            startCalendar.set(UmmalquraCalendar.MONTH, monthOfYear);
                            startCalendar.set(UmmalquraCalendar.DAY_OF_MONTH, dayOfMonth);
                            if (initialCalendar != null) {
                                startCalendar.set(UmmalquraCalendar.HOUR_OF_DAY, initialCalendar.get(UmmalquraCalendar.HOUR_OF_DAY));
                                startCalendar.set(UmmalquraCalendar.MINUTE, initialCalendar.get(UmmalquraCalendar.MINUTE));
                            }
                            DateFormatter dateFormatter = DateFormatter.getInstance();
                            dateFormatter.setPattern("dd-MM-yyyy هـ");
                            dateFormatter.setLocale(new Locale("ar"));
                            dateFormatter.setArabicDigits(true);
                            startDateView.setText(dateFormatter.format(startCalendar.getTime()));
                        },
                        pickerCalendar.get(UmmalquraCalendar.YEAR),
                        pickerCalendar.get(UmmalquraCalendar.MONTH),
                        pickerCalendar.get(UmmalquraCalendar.DAY_OF_MONTH));

        startDatePicker.show(host.getFragmentManager(), "GregorianDatePickerDialog");
    }

    public void toggleGradeBook() {
        // Flipping the box fires its attached GradeBookCheckedListener, and submit reads isChecked
        // for the grade-book flag.
        gradeBookCheckBox.toggle();
    }

}
