/*
 * Screen where a teacher picks the path to a lesson through a chain of spinners, one per tree
 * level. Each pick fetches the next level's items, until a level whose items are coded LESSON is
 * reached; that level is shown as multi-select tags instead of a spinner. The lists spinnerViews,
 * units and selectedUnits hold this state; onUnitSelected trims deeper spinners before refetching,
 * and initLessonPlan rebuilds the chain from a saved plan. On submit, the lesson type, selected
 * tree ids and title are written into lessonPlan, goals and activities are emptied when the path
 * differs, and saveLessonPlan sends the result. openNextActivity then opens either the
 * copied-lesson list or the lesson tabs.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.DateFormatter;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DaySchedule;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonEnrichment.model.TAttachmentFile;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.CopiedLessnList.CopiedLessonListActivity_;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TLessonPlan;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TLessonPlanTree;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TUnit;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.selectMultiLesson.LessonSelectPopup;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_tabs.LessonItemsTabsActivity_;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SelectLessonPathActivity2 extends BaseActivity {

    /**
     * Plan being edited. onSubmitClicked and openNextActivity use it without a null check, so it
     * must be set before they run.
     */
    TLessonPlan lessonPlan;
    /**
     * Timetable entry for the lesson. When it is null, afterViews leaves the type radios untouched
     * and hides the teacher tools.
     */
    DaySchedule schedule;
    /**
     * One spinner per tree level, in the order they were added. Index 0 is the root and the last
     * entry is the deepest level shown.
     */
    List<LessonSpinnerLayout> spinnerViews = new ArrayList<>();

    public TextView dateTimeText;
    public TextView dateText;

    /**
     * Lesson-level items last handed to the tag branch of addUnitSpinner. onUnitToggled and
     * showLessonPopup read this list, so that branch must have run first.
     */
    private List<TUnit> units;

    public AppCompatRadioButton motazamnRadio;
    public AppCompatRadioButton notMotazamnRadio;
    public AppCompatRadioButton me3areRadio;
    public AppCompatRadioButton copiedLessonRadio;
    public AppCompatRadioButton unitRadio;
    public CheckBox copyCheckBox;

    public LinearLayout teacherToolsLayout;
    public LinearLayoutCompat lessonContainer;
    LinearLayout spinnerContainer;
    LinearLayoutCompat teacherButtonsLayout;

    RecyclerView selectedLessonsList;

    private TUnit currentUnit;
    private HelperCallback<TUnit> tagAdapter;
    private SessionPrefs lessonHelper;
    /**
     * Rebuilt on each submit from the selected titles, each followed by a dash, and passed to the
     * copied-lesson list as its path string.
     */
    StringBuilder titleBuilder;
    /**
     * Kept so onUnitToggled can refresh an open popup; replaced each time showLessonPopup runs.
     */
    private LessonSelectPopup multiLessonPopup;
    /**
     * Lesson units currently ticked. It is replaced with a new list rather than cleared, and shown
     * through tagAdapter.
     */
    List<TUnit> selectedUnits;

    public void afterViews() {
        lessonHelper = new SessionPrefs(this);

        updateDateTimeText();
        loadScheduleUnits();
        // Creates tagAdapter; a call to showSelectedUnits before this point would find it null.
        setupSelectedLessonsList();

        if (schedule != null) {
            // Each radio is checked only when the schedule's lesson type equals its value, so an
            // unknown type leaves all three unchecked.
            motazamnRadio.setChecked(schedule.getLessonType() == TLessonPlan.TLessonPlanLessonType.motazamn.getVal());
            notMotazamnRadio.setChecked(schedule.getLessonType() == TLessonPlan.TLessonPlanLessonType.notMotazamn.getVal());
            me3areRadio.setChecked(schedule.getLessonType() == TLessonPlan.TLessonPlanLessonType.me3are.getVal());

            boolean isESubject = schedule.isESubject();
            // The third type is offered only for schedules flagged isESubject; its checked state
            // is still set above.
            me3areRadio.setVisibility(isESubject ? View.VISIBLE : View.GONE);
        }

        // Teacher tools appear only for a teacher, on a schedule that has not started and has
        // lecture id 0. A null schedule hides them.
        if (schedule != null && !schedule.IsScheduleStart() && App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue() && schedule.getLecutueId() == 0) {
            teacherToolsLayout.setVisibility(View.VISIBLE);
            teacherButtonsLayout.setVisibility(View.VISIBLE);
        } else {
            teacherToolsLayout.setVisibility(View.GONE);
            teacherButtonsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A new plan (id 0) is filled from the schedule, which must then be non-null, and the spinner
     * chain is rebuilt from the plan's first unit and its saved trees. Example: unit 5 with saved
     * trees selecting 12 then 30 gives a root spinner preset to 5, then spinners preset to 12 and
     * 30. A tree whose items are coded LESSON becomes tags instead of a spinner.
     */
    final void initLessonPlan() {
        if (lessonPlan == null) return;

        if (lessonPlan.getId() == 0) {
            lessonPlan.setTimeTableId(schedule.getId());
            lessonPlan.setSelectedUnitId(schedule.getSubjectId());
            lessonPlan.setTeacherId(schedule.getTeacherId());
            lessonPlan.setClassroomId(schedule.getClassRoomId());
            lessonPlan.setTreeLevel(schedule.isIsTreeLevel());
        }

        splitAttachments(lessonPlan);

        if (lessonPlan.getUnits() != null && !lessonPlan.getUnits().isEmpty()) {
            TUnit unit = lessonPlan.getUnits().get(0);

            List<TUnit> units = new ArrayList<>();
            units.add(unit);

            if (lessonPlan.getSelectedTrees() != null && !lessonPlan.getSelectedTrees().isEmpty()) {
                addUnitSpinner(units, unit.getId());

                for (TLessonPlanTree tree : lessonPlan.getSelectedTrees()) {
                    addUnitSpinner(tree.getTree(), tree.getSelectedId());
                }
            } else {
                // With no saved path, the root spinner starts on the placeholder without
                // suppression. That selection reaches onUnitSelected, which only trims the chain
                // and returns.
                addUnitSpinner(units, -1);
            }
        }

        updateDateTimeText();
    }

    final void setupSelectedLessonsList() {
        // Selected lessons are shown as tags that wrap across lines through the flexbox layout
        // manager.
        tagAdapter = new HelperCallback<>(R.layout.row_preparelesson_selected_lesson_tag);
        selectedLessonsList.setLayoutManager(new FlexboxLayoutManager(this));
        selectedLessonsList.setAdapter(tagAdapter);
        tagAdapter.setList(selectedUnits);
    }

    void loadScheduleUnits() {
        lessonHelper = new SessionPrefs(this);
        showProgress();
        // Asynchronous; the response goes to LessonUnitsCallback, built around this activity.
        ApiRepository.getInstance().fetchLessonSchedule(new LessonUnitsCallback(this), schedule);
    }


    private void updateDateTimeText() {
        if (schedule != null) {
            // The start date must match this pattern with a literal T. The result is shown as day
            // name, then date in Arabic with Arabic digits, followed by the start and end times.
            Date date = DateFormatter.parse(schedule.getStartDate(), "yyyy-MM-dd'T'HH:mm:ss");
            DateFormatter dateFormatter = DateFormatter.getInstance();
            // Pattern, locale and digit style are set on the object from getInstance each time,
            // before formatting.
            dateFormatter.setPattern("dd MMMM yyyy");
            dateFormatter.setLocale(new Locale("ar"));
            dateFormatter.setArabicDigits(true);
            String dateString = dateFormatter.format(date);

            dateText.setText(DateFormatter.dayName(date));
            dateTimeText.setText(dateString + " " + schedule.getStartTime() + " - " + schedule.getEndTime());
        } else if (lessonPlan != null) {
            // Without a schedule, the plan's lecture start and end strings are shown, separated by
            // a space.
            dateTimeText.setText(lessonPlan.getLectureStartTimeString() + " " + lessonPlan.getLectureEndTimeString());
        }
    }

    protected void goBack() {
        super.onBackPressed();
    }

    void onChooseLessonClicked() {
        showLessonPopup();
    }

    final void openNextActivity() {
        // For a copied lesson, the tree id passed on is the last of: the first unit's id, then
        // each saved tree's selected id. Example: unit 5 with trees 12 and 30 gives "30", while no
        // unit and no trees give an empty string. getSelectedTrees must not be null here.
        if (copiedLessonRadio.isChecked()) {
            List<Integer> treeIds = new ArrayList<>();
            if (lessonPlan.getUnits() != null && !lessonPlan.getUnits().isEmpty()) {
                treeIds.add(lessonPlan.getUnits().get(0).getId());
            }
            for (TLessonPlanTree tree : lessonPlan.getSelectedTrees()) {
                treeIds.add(tree.getSelectedId());
            }
            String treeId = "";
            if (!treeIds.isEmpty()) {
                treeId = treeIds.get(treeIds.size() - 1) + "";
            }
            Log.d("treeId:", treeId);

            CopiedLessonListActivity_.IntentBuilder intentBuilder = CopiedLessonListActivity_.createIntentBuilder(this)
                    .allowCopy(copyCheckBox.isChecked())
                    .lessonPlan(lessonPlan)
                    .daySchedule(schedule)
                    .schoolId(schedule.getSchoolId_Enc() + "")
                    .treeId(treeId);

            // The path string is empty until onSubmitClicked has built titleBuilder.
            String pathString = titleBuilder != null ? titleBuilder.toString() : "";
            intentBuilder.pathString(pathString).start();
        } else {
            LessonItemsTabsActivity_.intent(this)
                    .allowCopy(copyCheckBox.isChecked())
                    .lessonPlan(lessonPlan)
                    .daySchedule(schedule)
                    .start();
        }
    }

    protected void onSubmitClicked() {
        // Reset on every submit so titles from an earlier attempt do not pile up.
        titleBuilder = new StringBuilder();
        // Nothing is written or sent until one lesson type is chosen; otherwise a message is shown
        // and the method returns.
        if (!motazamnRadio.isChecked()
                && !notMotazamnRadio.isChecked() && !me3areRadio.isChecked()) {
            App.showMessage("يرجى اختيار نوع الدرس ");
            return;
        }

        if (motazamnRadio.isChecked()) {
            lessonPlan.setLessonType(TLessonPlan.TLessonPlanLessonType.motazamn.getVal());
        } else if (notMotazamnRadio.isChecked()) {
            lessonPlan.setLessonType(TLessonPlan.TLessonPlanLessonType.notMotazamn.getVal());
        } else if (me3areRadio.isChecked()) {
            lessonPlan.setLessonType(TLessonPlan.TLessonPlanLessonType.me3are.getVal());
        }

        // The previous trees are kept so the new picks can be compared with them below.
        List<TLessonPlanTree> trees = lessonPlan.getSelectedTrees();
        List<TLessonPlanTree> newTrees = new ArrayList<>();

        for (LessonSpinnerLayout spinnerView : spinnerViews) {
            // Spinners left on the placeholder have a null selectedUnit and are skipped. A pick
            // without a code type adds to the title but not to the saved trees. Example: picks
            // Math and Unit 1 give the path "Math-Unit 1-", ending in a dash.
            if (spinnerView.selectedUnit != null && spinnerView.selectedUnit.getId() != -1) {
                if (!TextUtils.isEmpty(spinnerView.selectedUnit.getCodeType())) {
                    TLessonPlanTree tree = new TLessonPlanTree();
                    tree.setSelectedId(spinnerView.selectedUnit.getId());
                    newTrees.add(tree);
                }

                titleBuilder.append(spinnerView.selectedUnit.getTitle());
                titleBuilder.append("-");
            }
        }

        // Saved trees are replaced outright by the current spinner picks.
        lessonPlan.setSelectedTrees(newTrees);

        if (lessonPlan.getUnits() != null && !lessonPlan.getUnits().isEmpty()) {
            lessonPlan.setTitle(lessonPlan.getUnits().get(0).getTitle());
        }

        // When there are at least two spinners and the deepest one holds a LESSON-coded item, that
        // item gives the plan its title and tree id.
        if (spinnerViews.size() >= 2 && spinnerViews.get(spinnerViews.size() - 1).selectedUnit != null
                && "LESSON".equalsIgnoreCase(spinnerViews.get(spinnerViews.size() - 1).selectedUnit.getCodeType())) {
            lessonPlan.setTitle(spinnerViews.get(spinnerViews.size() - 1).selectedUnit.getTitle());
            lessonPlan.setTreeId(spinnerViews.get(spinnerViews.size() - 1).selectedUnit.getId());

            //check if someone is change the TreeNodes
            if(trees == null)
                trees = new ArrayList<>();

            // Selected ids are compared position by position; sizes are checked first so
            // newTrees.get(i) stays in range. Example: old 12, 30 against new 12, 31 differ at
            // index 1, so goals and activities are emptied.
            boolean isTreeTheSame = trees.size() == newTrees.size();
            for(int i=0, len = trees.size(); i<len && isTreeTheSame; i++){
                if( newTrees.get(i).getSelectedId() != trees.get(i).getSelectedId()){
                    isTreeTheSame = false;
                }
            }
            if (!isTreeTheSame) {
                lessonPlan.setGoals(new ArrayList<>());
                lessonPlan.setActivities(new ArrayList<>());
            }
        } else {
            // Any other case empties goals and activities without comparing. The title falls back
            // to the last spinner's pick, then to the one before it, and otherwise keeps the first
            // unit's title set above.
            lessonPlan.setGoals(new ArrayList<>());
            lessonPlan.setActivities(new ArrayList<>());

            if (spinnerViews.size() >= 2 && spinnerViews.get(spinnerViews.size() - 1).selectedUnit != null) {
                lessonPlan.setTitle(spinnerViews.get(spinnerViews.size() - 1).selectedUnit.getTitle());
            } else if (spinnerViews.size() >= 2 && spinnerViews.get(spinnerViews.size() - 2).selectedUnit != null) {
                lessonPlan.setTitle(spinnerViews.get(spinnerViews.size() - 2).selectedUnit.getTitle());
            }
        }

        saveLessonPlan();
    }

    void saveLessonPlan() {
        // 0 is sent unless there are at least two spinners, the last one has a pick and at least
        // one lesson tag is selected; in that case the last pick's id is sent.
        int selectedTreeId = 0;

        if (spinnerViews.size() >= 2 && spinnerViews.get(spinnerViews.size() - 1).selectedUnit != null
                && selectedUnits != null && !selectedUnits.isEmpty()) {
            selectedTreeId = spinnerViews.get(spinnerViews.size() - 1).selectedUnit.getId();
        }

        showProgress();
        // Sends the plan's encoded id, the selected lessons and the tree id; LessonDetailsCallback
        // handles the reply.
        ApiRepository.getInstance().submitFeedback(
                new LessonDetailsCallback(this),
                lessonPlan.getIdEnc(),
                selectedUnits,
                selectedTreeId
        );
    }

    /**
     * Items coded LESSON, judged by the first item, become the tag list instead of a new spinner.
     * Each of them found in the plan's lessons is marked selected and collected. lessonPlan must
     * be set for this branch.
     */
    void addUnitSpinner(List<TUnit> units, int selectedId) {
        if (units != null && !units.isEmpty() && units.get(0).getCodeType() != null
                && units.get(0).getCodeType().equalsIgnoreCase("LESSON")) {
            lessonContainer.setVisibility(View.VISIBLE);
            this.units = units;
            selectedUnits = new ArrayList<>();
            for (TUnit unit : this.units) {
                if(lessonPlan.getLessons() != null && lessonPlan.getLessons().contains(unit)) {
                    unit.setSelected(true);
                    selectedUnits.add(unit);
                }
            }
            showSelectedUnits(selectedUnits);
            return;
        }

        // A placeholder with id -1 is inserted at position 0 of the caller's list, so that list
        // must be mutable. bindUnits finds it when asked for id -1.
        units.add(0, new TUnit(-1, "اختر "));
        // The inflated layout's root must be a LessonSpinnerLayout. It is appended last, so the
        // order of spinnerViews follows the chain.
        LessonSpinnerLayout spinnerLayout = (LessonSpinnerLayout) getLayoutInflater().inflate(R.layout.spinner_custom_view, null);
        spinnerLayout.bindUnits(units, selectedId, this);
        spinnerContainer.addView(spinnerLayout);
        spinnerViews.add(spinnerLayout);
    }

    public void onUnitSelected(TUnit unit, LessonSpinnerLayout spinner) {
        // Lesson tags are hidden and emptied first, because a change higher in the chain makes
        // them stale.
        lessonContainer.setVisibility(View.GONE);
        selectedUnits = new ArrayList<>();
        showSelectedUnits(selectedUnits);
        int index = spinnerViews.indexOf(spinner);
        // Both the views and the list entries after the changed spinner are dropped, so the two
        // stay in step. Example: spinners A, B, C, D with B changed give index 1, so C and D are
        // removed.
        if (index != -1) {
            // Remove all spinners after the current one
            for (int i = index + 1; i < spinnerViews.size(); i++) {
                spinnerContainer.removeView(spinnerViews.get(i));
            }
            spinnerViews.subList(index + 1, spinnerViews.size()).clear();
        }

        // A null from the placeholder, or a placeholder id, stops here; the chain stays trimmed
        // and nothing is fetched.
        if (unit == null) return;
        if (unit.getId() == -1) return;
        currentUnit = unit;

        showProgress();
        // Children of the picked unit are fetched; UnitsListCallback handles them.
        ApiRepository.getInstance().fetchItemById(new UnitsListCallback(this), unit.getId());
    }

    /**
     * The incoming unit may be a different object from the list entry, so matching is by id. The
     * selection is then rebuilt from the selected flag of every entry in units.
     */
    public void onUnitToggled(TUnit unit) {
        selectedUnits = new ArrayList<>();
        // apply the toggled state and collect all selected units
        for (TUnit u : units) {
            if (unit.getId() == u.getId()) {
                u.setSelected(unit.isSelected());
            }
            if (u.isSelected()) {
                selectedUnits.add(u);
            }
        }

        showSelectedUnits(selectedUnits);
        // An open popup gets the same list again so its checks match the tags.
        if (multiLessonPopup != null) {
            multiLessonPopup.updateLessons(units);
        }

    }

    public void showSelectedUnits(List<TUnit> units) {
        tagAdapter.setList(units);
    }

    void showLessonPopup() {
        // Inflated with the current activity's inflater, so the root must be a LessonSelectPopup.
        // It is shown in a bottom sheet with units as its items.
        multiLessonPopup = (LessonSelectPopup) App.getCurrentActivity().layoutInflater.inflate(R.layout.popup_preparelesson_choose_lesson, null);
        multiLessonPopup.setupAdapter(units);
        App.createBottomSheetDialog(this, multiLessonPopup, false, true);
    }

    /**
     * Attachments are split by category into a preparation list and a close list; other categories
     * go into neither. With no attachments, the method returns before touching either list.
     */
    void splitAttachments(TLessonPlan lessonPlan) {
        if (lessonPlan == null || lessonPlan.getAttachmentFiles() == null || lessonPlan.getAttachmentFiles().isEmpty())
            return;

        List<TAttachmentFile> preparerFiles = new ArrayList<>();
        List<TAttachmentFile> closeFiles = new ArrayList<>();

        for (TAttachmentFile file : lessonPlan.getAttachmentFiles()) {
            if (file.getFileCategory() == TAttachmentFile.eFileCategory.PREPARATION.getVal()) {
                preparerFiles.add(file);
            } else if (file.getFileCategory() == TAttachmentFile.eFileCategory.CLOSE.getVal()) {
                closeFiles.add(file);
            }
        }

        lessonPlan.setPreparationFiles(preparerFiles);
        lessonPlan.setCloseFiles(closeFiles);
    }
}
