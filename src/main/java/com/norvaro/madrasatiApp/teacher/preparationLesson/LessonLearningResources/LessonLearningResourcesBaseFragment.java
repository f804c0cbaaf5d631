/*
 * Holds the list of learning resources attached to a lesson plan and drives the screen that shows
 * it. The list is taken from the lesson plan on first setup and shown through a BindingAdapter
 * whose rows call back into removeResourceAt and openSelectActivity. updateResources replaces the
 * list when the selection screen returns its result for request 123. Setup runs in a fixed order:
 * the views are bound, setupEmptyView clears initialized, then onResume builds the recycler once
 * per view and replays the saved scroll. The adapter, the list and scrollOffset belong to the
 * fragment instance, so they outlast a rebuilt view.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonLearningResources;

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

import app.list.adapter.BindingAdapter;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DaySchedule;
import com.norvaro.madrasatiApp.student.utils.PauseOnScrollListener;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonLearningResources.SelectLessonLearningResources.SelectLessonLearningResourcesListActivity_;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonLearningResources.model.TLectureLearningResources;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TLessonPlan;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_tabs.LessonItemsTabsActivity;

import java.util.ArrayList;
import java.util.List;

public class LessonLearningResourcesBaseFragment extends BaseFragment{


    public ImageView addButton;
    public LinearLayout buttonLayout;
    public Button nextButton;
    public SuperRecyclerView recycler;
    /**
     * True for read-only display: the add button and button layout are hidden, rows hide their
     * delete icon, and the empty view cannot open selection.
     */
    boolean isShowOnly;
    TLessonPlan lessonPlan;
    DaySchedule daySchedule;
    /**
     * Backing list handed to the adapter on first setup; taken from the lesson plan, or a new
     * empty list when the plan gives none.
     */
    List lectureResources;
    /**
     * Running sum of vertical scroll deltas, kept by ScrollOffsetListener.
     */
    int scrollOffset;
    /**
     * Distance ScrollByRunnable scrolls after a rebuild; copied from scrollOffset in onResume.
     */
    int pendingScroll;
    /**
     * Whether setupRecycler has run for the current view; setupEmptyView clears it each time views
     * are bound.
     */
    boolean initialized;
    /**
     * Created once and reused when the view is rebuilt, so its items survive the rebuild.
     */
    BindingAdapter adapter;
    SessionPrefs sessionPrefs;

    public LessonLearningResourcesBaseFragment() {
        scrollOffset = 0;
        pendingScroll = 0;
    }

    /**
     * Wires the recycler of the current view. The adapter is created only on the first call; later
     * calls attach the existing one, which keeps every item added or removed since then.
     */
    private void setupRecycler() {
        boolean createAdapter;
        createAdapter = adapter == null;
        recycler.getRecyclerView().setHasFixedSize(true);
        recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        if(createAdapter)
        {
            // The lesson plan's list takes priority; a null result falls back to a new empty list
            // below.
            if(lessonPlan != null)
            {
                lectureResources = lessonPlan.getLectureClassLearningResources();
            }
            if(lectureResources == null)
            {
                lectureResources = new ArrayList();
            }
            adapter = new BindingAdapter(R.layout.row_lesson_learning_resources_list, lectureResources, recycler.getRecyclerView());
            adapter.setItemListener(this);
        }
        recycler.setAdapter(adapter);
        int arr[] = {
                android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light
        };
        recycler.setupMoreListener(null, 1);
        recycler.setRefreshingColorResources(arr[0], arr[1], arr[2], arr[3]);
        recycler.getRecyclerView().addOnScrollListener(new PauseOnScrollListener(true, true));
        recycler.getRecyclerView().setVerticalScrollBarEnabled(false);
        recycler.getRecyclerView().setHorizontalScrollBarEnabled(false);
        // Keeps scrollOffset up to date, so onResume has a distance to replay.
        recycler.getRecyclerView().addOnScrollListener(new ScrollOffsetListener(this));
        // Visibility rule shared with removeResourceAt and updateResources: with items, the add
        // button shows unless the screen is show-only; with none, the button hides and the empty
        // view shows instead.
        if(!adapter.getItems().isEmpty())
        {
            if(!isShowOnly)
            {
                addButton.setVisibility(View.VISIBLE);
            }
        } else
        {
            addButton.setVisibility(View.GONE);
            recycler.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called when a row's delete is confirmed, with the position that row was last bound at; the
     * rule is reapplied so removing the last item brings up the empty view.
     */
    public void removeResourceAt(int i)
    {
        adapter.removeItem(i);
        if(!adapter.getItems().isEmpty())
        {
            if(!isShowOnly)
            {
                addButton.setVisibility(View.VISIBLE);
            }
        } else
        {
            addButton.setVisibility(View.GONE);
            recycler.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs whenever views are bound. Clearing initialized here makes the next onResume set up the
     * recycler on the new views.
     */
    public void setupEmptyView()
    {
        sessionPrefs = new SessionPrefs(App.appContext);
        initialized = false;
        LinearLayout linearlayout = (LinearLayout)recycler.getEmptyView().findViewById(R.id.add_activity_btn_empty);
        TextView textview = (TextView)recycler.getEmptyView().findViewById(R.id.empty_text);
        ImageView imageview = (ImageView)recycler.getEmptyView().findViewById(R.id.addEmptyIcon);
        // In show-only mode the empty view gets a different message and loses its icon.
        if(isShowOnly)
        {
            textview.setText("لا يوجد بيانات");
            imageview.setVisibility(View.GONE);
        } else
        {
            textview.setText("اختيار إثراء من بنك الإثراءات");
        }
        // The listener checks isShowOnly itself, so this tap does nothing in show-only mode.
        linearlayout.setOnClickListener(new SelectResourcesClickListener(this));
        if(isShowOnly)
        {
            addButton.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Saves the current items into the tab activity before moving to the next tab; with any other
     * host activity nothing happens.
     */
    protected void goToNext()
    {
        if(getActivity() instanceof LessonItemsTabsActivity)
        {
            ((LessonItemsTabsActivity)getActivity()).setLearningResources(adapter.getItems());
            ((LessonItemsTabsActivity)getActivity()).goToNextTab();
        }
    }

    /**
     * Same as goToNext, but moves to the previous tab.
     */
    protected void goToPrevious()
    {
        if(getActivity() instanceof LessonItemsTabsActivity)
        {
            ((LessonItemsTabsActivity)getActivity()).setLearningResources(adapter.getItems());
            ((LessonItemsTabsActivity)getActivity()).goToPreviousTab();
        }
    }

    /**
     * Replaces every item with the list from the selection screen, then reapplies the visibility
     * rule.
     */
    public void updateResources(List<TLectureLearningResources> list)
    {
        adapter.setItems(list);
        if(!adapter.getItems().isEmpty())
        {
            if(!isShowOnly)
            {
                addButton.setVisibility(View.VISIBLE);
            }
        } else
        {
            addButton.setVisibility(View.GONE);
            recycler.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    public void onActivityResult(int i, int j, Intent intent)
    {
        super.onActivityResult(i, j, intent);
        // Only a result for request 123 with RESULT_OK and data replaces the list.
        if(i == 123 && j == Activity.RESULT_OK && intent != null)
        {
            // The whole list under listData replaces the current items; it is not merged with
            // them.
            updateResources((ArrayList)intent.getSerializableExtra("listData"));
        }
    }

    public void onResume()
    {
        super.onResume();
        // Setup runs only when views exist and have not been set up since the last binding, so a
        // later resume of the same view skips it.
        if(recycler != null && !initialized)
        {
            initialized = true;
            setupRecycler();
        } else
        {
            // same view as before the pause: the list has kept its position
            return;
        }
        // Replays the scroll saved before the view was rebuilt. scrollOffset is zeroed first because the
        // replayed scroll is added to it again by ScrollOffsetListener.
        if(recycler != null && scrollOffset != 0)
        {
            pendingScroll = scrollOffset;
            scrollOffset = 0;
            (new Handler()).postDelayed(new ScrollByRunnable(this), 1L);
        }
    }

    /**
     * Starts the selection screen and passes the schedule, the lesson plan, the current items and
     * a comma-joined string of their getActivityId_Enc values.
     */
    protected void openSelectActivity()
    {
        String oldLectureIds = "";
        for(java.util.Iterator iterator = adapter.getItems().iterator(); iterator.hasNext();)
        {
            Object obj = iterator.next();
            String activityId = "";
            if(obj instanceof TLectureLearningResources)
            {
                activityId = "" + ((TLectureLearningResources)obj).getActivityId_Enc();
            }
            // Joins ids with commas: values 7 and 9 give "7,9". An item that is not a
            // TLectureLearningResources adds an empty string.
            if(TextUtils.isEmpty(oldLectureIds))
            {
                oldLectureIds = activityId;
            } else
            {
                oldLectureIds = oldLectureIds + "," + activityId;
            }
        }

        // Request code 123 here must match the one onActivityResult checks, or the chosen list is
        // never applied.
        SelectLessonLearningResourcesListActivity_.intentBuilder(LessonLearningResourcesBaseFragment.this)
                .withDaySchedule(daySchedule)
                .withResources((ArrayList)adapter.getItems() )
                .withLessonPlan(lessonPlan)
                .withOldLectureIds( oldLectureIds )
                .startForResult( 123 );
    }
}
