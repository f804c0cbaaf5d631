package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity;

import app.list.adapter.BindingAdapter;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DaySchedule;
import com.norvaro.madrasatiApp.student.utils.PauseOnScrollListener;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.SelectLessonAssignmentExamActivity.SelectLessonAssignmentExamActivitiesListActivity_;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.model.TLectureActivity;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.model.TLectureAssignment;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.model.TLectureExam;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TLessonPlan;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_tabs.LessonItemsTabsActivity;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_tabs.LessonItemsTabsActivity.TabItemType;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that displays and manages a list of lesson assignments, exams, or school activities.
 *
 * <p>This fragment is used within the lesson tabs activity (LessonItemsTabsActivity) to manage
 * the list of items (assignments, exams, or school activities) associated with a specific lesson.
 * It displays the items in a RecyclerView, allows the user to add items from the item bank,
 * and saves the list when the user navigates forward or backward.</p>
 *
 * <p>Key features:</p>
 * <ul>
 *   <li>Display items in a RecyclerView and restore the scroll position on resume</li>
 *   <li>Support for "Show Only" mode (read-only)</li>
 *   <li>Empty state view when no items are added</li>
 *   <li>Navigation to item selection screen (SelectLessonAssignmentExamActivitiesListActivity)</li>
 *   <li>Save and go next / save and go back functionality</li>
 * </ul>
 */
public class LessonAssignmentExamFragment extends BaseFragment {

    /**
     * The lesson plan associated with this fragment.
     * Contains the lesson details and counts of assignments, exams, projects.
     */
    TLessonPlan lessonPlan;

    /**
     * The schedule day associated with this lesson.
     */
    DaySchedule daySchedule;

    /**
     * If true, the fragment is in read-only mode (no add/save buttons visible).
     */
    boolean isShowOnly;

    /**
     * The type of items displayed in this fragment (assignments, exams, or school activities).
     */
    TabItemType tabItemType;

    /**
     * The RecyclerView displaying the list of items.
     */
    public SuperRecyclerView recyclerView;

    /**
     * The button to add new items from the item bank.
     */
    public ImageView addActivityButton;

    /**
     * The "Save and Go Next" button.
     */
    public Button nextButton;

    /**
     * The layout containing the navigation buttons (previous/next).
     */
    public LinearLayout buttonLayout;

    /**
     * The list of items currently displayed.
     */
    List items;

    /**
     * Tracks whether the list has been set up.
     */
    boolean isInitialized;

    /**
     * The adapter binding items to the row layout.
     */
    BindingAdapter itemAdapter;

    /**
     * Helper created with the application context.
     */
    SessionPrefs contextHelper;

    /**
     * Accumulated scroll offset to restore position when the fragment is resumed.
     */
    int scrollOffset = 0;

    /**
     * Pending scroll distance used with a delay to restore scroll position.
     */
    int pendingScrollDistance = 0;

    /**
     * Sets up the RecyclerView with layout manager, adapter, scroll listeners
     * and empty state view. Called from onResume() after view creation.
     */
    private void setupRecyclerView() {
        // Null only the first time. When the view is recreated, the existing adapter and its items
        // are reused, and the lesson plan is not read again.
        boolean isFirstAdapterSetup = itemAdapter == null;

        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.getRecyclerView().setLayoutManager(layoutManager);

        if (isFirstAdapterSetup) {
            // Get the appropriate list from the lesson plan based on item type
            if (lessonPlan != null) {
                if (tabItemType == TabItemType.ASSIGNMENTS) {
                    items = lessonPlan.getLectureAssignmentsList();
                } else if (tabItemType == TabItemType.EXAMS) {
                    items = lessonPlan.getLectureExamsList();
                } else if (tabItemType == TabItemType.SCHOOL_ACTIVITIES) {
                    items = lessonPlan.getLectureProjectsList();
                }
            }
            // A null lessonPlan, an unmatched tabItemType or a missing list all start from an
            // empty list, so the adapter never receives null.
            if (items == null) {
                items = new ArrayList<>();
            }

            itemAdapter = new BindingAdapter(R.layout.row_lesson_assignment_exam_activity_list,
                    items, recyclerView.getRecyclerView());
            itemAdapter.setItemListener(this);
        }

        recyclerView.setAdapter(itemAdapter);
        recyclerView.setupMoreListener(null, 1);

        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);

        recyclerView.getRecyclerView().addOnScrollListener(new PauseOnScrollListener(true, true));
        recyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        recyclerView.getRecyclerView().setHorizontalScrollBarEnabled(false);

        // Each setup adds one tracker to the current RecyclerView. Setup runs again only after
        // setupEmptyView clears isInitialized.
        recyclerView.getRecyclerView().addOnScrollListener(new ScrollOffsetTracker(this));

        // Show/hide add button and empty view based on whether items exist
        if (itemAdapter.getItems().isEmpty()) {
            // The empty view has its own add layout, so the header add button is hidden. The same
            // visibility rule appears in removeItem and addSelectedItem; keep all three in step.
            addActivityButton.setVisibility(View.GONE);
            recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        } else {
            if (!isShowOnly) {
                addActivityButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Removes an item from the adapter at the given position.
     * Updates the empty view visibility after removal.
     *
     * @param position the index of the item to remove
     */
    public void removeItem(int position) {
        // Visibility is rechecked after removal, so deleting the last item brings back the empty
        // view.
        itemAdapter.removeItem(position);
        if (itemAdapter.getItems().isEmpty()) {
            addActivityButton.setVisibility(View.GONE);
            recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        } else {
            if (!isShowOnly) {
                addActivityButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Configures the empty state placeholder view based on the fragment mode.
     *
     * <p>The placeholder text depends on the item type:
     * <ul>
     *   <li>Assignments: "اختيار واجب من بنك الواجبات"</li>
     *   <li>Exams: "إضافة اختبار من بنك الاختبارات"</li>
     *   <li>School Activities: "اختيار نشاط من بنك الأنشطة المدرسية" (also changes next button text)</li>
     * </ul>
     * The add layout of the empty view opens the selection screen when not in show-only mode.</p>
     */
    public void setupEmptyView() {
        // Cleared so the next onResume wires the newly bound RecyclerView; the adapter itself is
        // kept.
        contextHelper = new SessionPrefs(App.appContext);
        isInitialized = false;
        LinearLayout addActivityButtonEmpty = (LinearLayout) recyclerView.getEmptyView().findViewById(R.id.add_activity_btn_empty);
        TextView emptyText = (TextView) recyclerView.getEmptyView().findViewById(R.id.empty_text);
        ImageView emptyImageLayout = (ImageView) recyclerView.getEmptyView().findViewById(R.id.addEmptyIcon);

        // Show-only mode hides the add icon, but the click listener below is still attached;
        // EmptyStateClickListener ignores taps in this mode.
        if (isShowOnly) {
            emptyText.setText("لا يوجد بيانات");
            emptyImageLayout.setVisibility(View.GONE);
        } else {
            if (tabItemType == TabItemType.ASSIGNMENTS) {
                emptyText.setText("اختيار واجب من بنك الواجبات");
            } else if (tabItemType == TabItemType.EXAMS) {
                emptyText.setText("إضافة اختبار من بنك الاختبارات");
            } else if (tabItemType == TabItemType.SCHOOL_ACTIVITIES) {
                emptyText.setText("اختيار نشاط من بنك الأنشطة المدرسية");
                // School activities is the step that saves and finishes instead of moving to a
                // next tab, so the next button is relabelled; it is the first tab, so the previous
                // button has no tab to go to and is hidden.
                nextButton.setText("حفظ وانهاء");
                buttonLayout.findViewById(R.id.previousBtn).setVisibility(View.GONE);
            } else {
                emptyText.setText("لا يوجد بيانات");
            }
        }

        addActivityButtonEmpty.setOnClickListener(new EmptyStateClickListener(this));

        // buttonLayout holds the previous and next buttons, so show-only mode leaves no way to
        // save from this screen.
        if (isShowOnly) {
            addActivityButton.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Saves the current list of items and navigates to the next step in the lesson wizard.
     *
     * <p>Items whose date still needs updating block the save. For school activities,
     * shows a confirmation dialog before saving.</p>
     */
    protected void saveAndGoNext() {

        // School activities end the flow. After the date check, saving goes through a confirmation
        // dialog and saveAndFinish, not goToNextTab.
        if (tabItemType == TabItemType.SCHOOL_ACTIVITIES) {
            for (TLectureActivity activity : (List<TLectureActivity>) itemAdapter.getItems()) {
                // The first item still needing a date update stops the save with a message;
                // nothing is stored.
                if (activity.isUpdateDate()) {
                    App.showMessage("يرجى تعديل الوقت للانشطة");
                    return;
                }
            }
            App.showDialogWithCallbacks("حفظ وانهاء", "هل انت متاكد من حفظ معلومات الدرس الحالي ؟",
                    new SaveConfirmRunnable(this),
                    new CancelSaveRunnable(this), SweetAlertDialog.WARNING_TYPE);
            return;
        }

        // Assignments and exams are saved only when hosted by LessonItemsTabsActivity; with
        // another host the click does nothing.
        if (getActivity() instanceof LessonItemsTabsActivity) {
            if (tabItemType == TabItemType.ASSIGNMENTS) {
                for (TLectureAssignment item : (List<TLectureAssignment>) itemAdapter.getItems()) {
                    if (item.isUpdateDate()) {
                        App.showMessage("يرجى تعديل الوقت للواجبات");
                        return;
                    }
                }
                ((LessonItemsTabsActivity) getActivity()).setLectureAssignments(itemAdapter.getItems());
            } else if (tabItemType == TabItemType.EXAMS) {
                for (TLectureExam item : (List<TLectureExam>) itemAdapter.getItems()) {
                    if (item.isUpdateDate()) {
                        App.showMessage("يرجى تعديل الوقت للاختبارات");
                        return;
                    }
                }
                ((LessonItemsTabsActivity) getActivity()).setLectureExams(itemAdapter.getItems());
            }
            ((LessonItemsTabsActivity) getActivity()).goToNextTab();
        }
    }

    /**
     * Saves the current list of items and navigates to the previous step in the lesson wizard.
     */
    protected void saveAndGoBack() {
        // Going back stores the list as it is, without the isUpdateDate check, so items with
        // pending dates are kept rather than blocking.
        if (getActivity() instanceof LessonItemsTabsActivity) {
            if (tabItemType == TabItemType.ASSIGNMENTS) {
                ((LessonItemsTabsActivity) getActivity()).setLectureAssignments(itemAdapter.getItems());
            } else if (tabItemType == TabItemType.EXAMS) {
                ((LessonItemsTabsActivity) getActivity()).setLectureExams(itemAdapter.getItems());
            } else if (tabItemType == TabItemType.SCHOOL_ACTIVITIES) {
                ((LessonItemsTabsActivity) getActivity()).setLectureProjects(itemAdapter.getItems());
            }
            ((LessonItemsTabsActivity) getActivity()).goToPreviousTab();
        }
    }

    /**
     * Handles the result returned from the item selection screen.
     *
     * @param requestCode the request code (123 for the selection activity)
     * @param resultCode  RESULT_OK if the selection was successful
     * @param data        the intent containing the selected item
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 123 matches the request code used by openSelectionScreen. Other codes, cancelled results
        // and a null intent add nothing.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                addSelectedItem(data.getSerializableExtra("object"));
            }
        }
    }

    /**
     * Lifecycle callback - called when the fragment becomes visible again.
     *
     * <p>Sets up the RecyclerView on first resume and restores the
     * tracked scroll position.</p>
     */
    @Override
    public void onResume() {
        super.onResume();
        // Also reached after the view is recreated, because setupEmptyView clears isInitialized.
        if (recyclerView != null && !isInitialized) {
            isInitialized = true;
            setupRecyclerView();
        } else {
            // same view as before the pause: the list has kept its position
            return;
        }

        if (recyclerView != null) {
            // Nothing was scrolled since the last restore, so there is nothing to replay.
            if (scrollOffset == 0) {
                return;
            }
            pendingScrollDistance = scrollOffset;
            // Reset before scrolling because the programmatic scroll fires onScrolled and adds the
            // distance back; without the reset the offset would double on each resume.
            scrollOffset = 0;
            // A Handler created here posts to the current thread's looper, so the scroll runs
            // after onResume returns.
            new Handler()
                    .postDelayed(new ScrollRunnable(this), 1);
        }
    }

    /**
     * Adds the selected item from the selection screen to the adapter.
     * Updates the empty view visibility after adding.
     *
     * @param item the selected lesson item (assignment, exam, or school activity)
     */
    public void addSelectedItem(Object item) {
        // Visibility is rechecked so that the first added item shows the add button, except in
        // show-only mode.
        itemAdapter.addItem(item);
        if (itemAdapter.getItems().isEmpty()) {
            addActivityButton.setVisibility(View.GONE);
            recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        } else {
            if (!isShowOnly) {
                addActivityButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Opens the selection screen to pick items from the item bank.
     *
     * <p>Before opening, checks if the maximum item count for the current
     * type has been reached based on the lesson plan limits.</p>
     */
    protected void openSelectionScreen() {

        // Comma-separated ids of the items already in the list
        String text = "";
        String typeName = "";
        int countRequired = -1;
        // Joins the listed ids with commas, for example ids 5, 9 and 12 give "5,9,12".
        // countRequired and typeName follow the types of the listed items.
        for (Object item : itemAdapter.getItems()) {
            String id = "";
            if (item instanceof TLectureAssignment) {
                id = (((TLectureAssignment) item).getAssignmentId()) + "";
                countRequired = lessonPlan.getAssignmentsCount();
                typeName = "للوجبات";
            } else if (item instanceof TLectureExam) {
                id = (((TLectureExam) item).getExamId()) + "";
                countRequired = lessonPlan.getMaxExamsCount();
                typeName = "للاختبارات";
            } else if (item instanceof TLectureActivity) {
                id = (((TLectureActivity) item).getProjectId()) + "";
                countRequired = lessonPlan.getProjectsCount();
                typeName = "للانشطة المدرسية";
            }
            if (!TextUtils.isEmpty(text)) {
                id = text + "," + id;
            }
            text = id;
        }

        // With an empty list countRequired stays -1 and no limit applies. With a limit of 3 and 3
        // items listed, the message is shown and the screen is not opened.
        if (countRequired != -1 && countRequired <= itemAdapter.getItems().size()) {
            App.showMessage("لقد قمت باضافة الحد الاعلى المسموح به " + typeName);
            return;
        }

        // The request code 123 must match the check in onActivityResult, or the selected item is
        // never added.
        SelectLessonAssignmentExamActivitiesListActivity_
                .intent(this)
                .withDaySchedule(daySchedule)
                .withLessonPlan(lessonPlan)
                .withOldLectureListIds(text)
                .withTabItemType(tabItemType)
                .startForResult(123);
    }
}
