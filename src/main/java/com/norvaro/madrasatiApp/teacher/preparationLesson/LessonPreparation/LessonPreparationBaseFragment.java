/*
 * Shows the three lesson preparation texts as rows in a SuperRecyclerView and hands the edited
 * texts back to the host tab activity. onResume builds the list once per view, guarded by loaded,
 * which resetState clears. Rows edited in the popup report back through updateItem. The next and
 * previous buttons call saveDrafts or submitDrafts, which copy every body into the activity before
 * switching tab. ScrollTracker and ScrollRunnable share scrollOffset and pendingScroll with this
 * class to put a rebuilt list back at its earlier scroll position.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonPreparation;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.student.utils.PauseOnScrollListener;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonPreparation.model.LessonPreparationModel;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TLessonPlan;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_tabs.LessonItemsTabsActivity;

import app.list.adapter.BindingAdapter;

import java.util.ArrayList;
import java.util.List;

public class LessonPreparationBaseFragment extends BaseFragment {
    public SuperRecyclerView recyclerView;
    List<LessonPreparationModel> items;
    boolean loaded;
    BindingAdapter adapter;
    SessionPrefs helper;
    int scrollOffset = 0;
    int pendingScroll = 0;
    TLessonPlan lessonPlan;

    /**
     * Runs from onResume once per view, after onViewChanged has assigned recyclerView, and
     * attaches a fresh layout manager and listeners to the current RecyclerView each time.
     */
    private void setupRecyclerView() {
        items = buildPreparationItems();
        // When an adapter already exists from an earlier view, it is reused with its own item
        // list. Bodies edited before the view was rebuilt are therefore kept, and the list just
        // built here does not replace them.
        boolean isNew = adapter == null;
        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.getRecyclerView().setLayoutManager(layoutManager);
        if (isNew) {
            if (items == null)
                items = new ArrayList<>();
            adapter = new BindingAdapter(R.layout.row_lesson_preparation_list, items, recyclerView.getRecyclerView());
            adapter.setItemListener(this);
        }

        recyclerView.setAdapter(adapter);
        recyclerView.setupMoreListener(null, 1);

        // configure  pull to refresh
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);
        recyclerView.getRecyclerView().addOnScrollListener(new PauseOnScrollListener(true, true));
        recyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        recyclerView.getRecyclerView().setHorizontalScrollBarEnabled(false);
        recyclerView.getRecyclerView().addOnScrollListener(new ScrollTracker(this));

    }

    /**
     * Always produces three rows in this order. A null lessonPlan gives each row an empty body,
     * which bindItem shows as a collapsed row.
     */
    private List<LessonPreparationModel> buildPreparationItems() {
        List<LessonPreparationModel> data = new ArrayList<>();
        data.add(new LessonPreparationModel("مفردات الدرس", LessonPreparationModel.PreparationEnum.LESSON_VOCABULARY, lessonPlan != null ? lessonPlan.getLessonVocabulary() : ""));
        data.add(new LessonPreparationModel("مهارات التفكير", LessonPreparationModel.PreparationEnum.THINKING_SKILLS, lessonPlan != null ? lessonPlan.getThinkingSkills() : ""));
        data.add(new LessonPreparationModel("تعليمات الدرس", LessonPreparationModel.PreparationEnum.LESSON_INSTRUCTIONS, lessonPlan != null ? lessonPlan.getTeacherNote() : ""));
        return data;
    }

    /**
     * Clearing loaded makes the next onResume build the list for the newly found recyclerView;
     * onViewChanged calls this after each view creation.
     */
    public void resetState() {
        this.helper = new SessionPrefs(App.appContext);
        loaded = false;
    }

    /**
     * Needs adapter, which exists only after the first onResume. Each row's body goes to the
     * activity setter that matches its type, and then the activity moves one tab forward. Outside
     * LessonItemsTabsActivity, nothing is saved and the tab does not change.
     */
    protected void saveDrafts() {
        if (getActivity() instanceof LessonItemsTabsActivity) {
            for (Object obj : adapter.getItems()) {
                if (obj instanceof LessonPreparationModel) {
                    LessonPreparationModel lessonPreparationModel = (LessonPreparationModel) obj;
                    if (lessonPreparationModel.getType() == LessonPreparationModel.PreparationEnum.THINKING_SKILLS) {
                        ((LessonItemsTabsActivity) getActivity()).setThinkingSkills(lessonPreparationModel.getBody());
                    } else if (lessonPreparationModel.getType() == LessonPreparationModel.PreparationEnum.LESSON_VOCABULARY) {
                        ((LessonItemsTabsActivity) getActivity()).setLessonVocabulary(lessonPreparationModel.getBody());
                    } else if (lessonPreparationModel.getType() == LessonPreparationModel.PreparationEnum.LESSON_INSTRUCTIONS) {
                        ((LessonItemsTabsActivity) getActivity()).setTeacherNote(lessonPreparationModel.getBody());
                    }
                }
            }
            ((LessonItemsTabsActivity) getActivity()).goToNextTab();
        }
    }

    /**
     * Copies all three bodies into the activity exactly as saveDrafts does, so text typed here is
     * kept when going back, and then moves one tab backwards.
     */
    protected void submitDrafts() {
        if (getActivity() instanceof LessonItemsTabsActivity) {
            for (Object obj : adapter.getItems()) {
                if (obj instanceof LessonPreparationModel) {
                    LessonPreparationModel lessonPreparationModel = (LessonPreparationModel) obj;
                    if (lessonPreparationModel.getType() == LessonPreparationModel.PreparationEnum.THINKING_SKILLS) {
                        ((LessonItemsTabsActivity) getActivity()).setThinkingSkills(lessonPreparationModel.getBody());
                    } else if (lessonPreparationModel.getType() == LessonPreparationModel.PreparationEnum.LESSON_VOCABULARY) {
                        ((LessonItemsTabsActivity) getActivity()).setLessonVocabulary(lessonPreparationModel.getBody());
                    } else if (lessonPreparationModel.getType() == LessonPreparationModel.PreparationEnum.LESSON_INSTRUCTIONS) {
                        ((LessonItemsTabsActivity) getActivity()).setTeacherNote(lessonPreparationModel.getBody());
                    }
                }
            }
            ((LessonItemsTabsActivity) getActivity()).goToPreviousTab();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // While no view exists, recyclerView is null, so a resume then also returns early.
        if (recyclerView != null && !loaded) {
            loaded = true;
            setupRecyclerView();
        } else {
            // same view as before the pause: the list has kept its position
            return;
        }
        // scrollOffset is not cleared when the view is destroyed, so it still holds the old list's
        // total scroll. It is moved to pendingScroll and zeroed so that ScrollTracker counts again
        // from the top of the rebuilt list.
        if (recyclerView != null && scrollOffset != 0) {
            pendingScroll = scrollOffset;
            scrollOffset = 0;
            Handler handler = new Handler();
            // The 1 ms delay makes the scroll run after onResume has returned rather than inside
            // it.
            handler.postDelayed(new ScrollRunnable(this), 1);
        }
    }

    /**
     * Matches by type, so only the first row of that type takes the new body; the incoming model
     * object itself is not stored. notifyDataSetChanged then rebinds every row, which also
     * switches a row between collapsed and expanded as its body becomes empty or not.
     */
    public void updateItem(LessonPreparationModel lessonPreparationModel) {
        for (Object obj : adapter.getItems()) {
            if (obj instanceof LessonPreparationModel) {
                LessonPreparationModel model = (LessonPreparationModel) obj;
                if (model.getType() == lessonPreparationModel.getType()) {
                    model.setBody(lessonPreparationModel.getBody());
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

}
