/*
 * Lesson-plan tab screen that lists enrichment activities or attachment files for one of three tab
 * types and sends the edited list back to the hosting tabs activity. setupRecyclerView builds the
 * adapter once from the lesson plan and sets files already flagged deleted aside in deletedFiles.
 * Add, remove and delete calls change the adapter and switch between the header add button and the
 * empty view. submitItems merges the live items with deletedFiles and the body text. A subclass
 * binds the views before setupViews runs, and onResume rebuilds the list whenever initialized has
 * been reset.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonEnrichment;

import app.list.adapter.BindingAdapter;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.student.utils.PauseOnScrollListener;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonEnrichment.model.TAttachmentFile;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonEnrichment.model.TUserActivity;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TLessonPlan;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_tabs.LessonItemsTabsActivity;

import java.util.ArrayList;
import java.util.List;

public class LessonEnrichmentFragment extends BaseFragment {



   /**
    * These view fields are public and are bound by the subclass's onViewChanged; every method here
    * that uses them expects them to be bound already.
    */
   public SuperRecyclerView recyclerView;

   public ImageView addButton;

   public CardView cardView;

   public TextView titleView;

   public EditText bodyEditText;

    BindingAdapter adapter;

    SessionPrefs sessionStore;

    // Files flagged as deleted; kept aside so the deletion is still submitted
    List<TAttachmentFile> deletedFiles;

    /**
     * setupViews clears this and onResume sets it once the list is built, so each newly bound view
     * gets a single setupRecyclerView call.
     */
    boolean initialized;
    /**
     * Running total of vertical pixels scrolled, summed from onScrolled deltas; onResume replays
     * it after a rebuild.
     */
    int scrollOffset=0;
    /**
     * Copy of scrollOffset that the delayed runnable reads, which lets scrollOffset restart at
     * zero before the runnable runs.
     */
    int pendingScrollPosition=0;
    TLessonPlan lessonPlan;
    LessonItemsTabsActivity.TabItemType tabItemType;


    /**
     * The adapter is created only while adapter is null, so its items and deletedFiles survive a
     * view rebuild. The layout manager, the listeners and the empty-state toggle are applied again
     * on every call.
     */
    private void setupRecyclerView(){
        boolean createAdapter=adapter==null;

        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.getRecyclerView().setLayoutManager(layoutManager);
        if(createAdapter) {
            // ENRICHMENT hands the plan's list to the adapter as it is. The two file tabs copy
            // their list and keep only files that are not flagged deleted. For example, three
            // close files with the middle one deleted show two rows and leave one entry in
            // deletedFiles.
            if(lessonPlan!=null) {
                    switch (tabItemType) {
                        case ENRICHMENT:
                            adapter = new BindingAdapter(R.layout.row_lesson_enrichment_list, lessonPlan.getLectureClassActivitiesList(), recyclerView.getRecyclerView());
                            break;
                        case LESSON_CLOSE:
                            List<TAttachmentFile> closeList = new ArrayList<>();
                            // A null close list gives an empty adapter and leaves deletedFiles
                            // untouched.
                            if (lessonPlan.getCloseFiles() != null)
                                for (TAttachmentFile attachmentFile : lessonPlan.getCloseFiles()) {
                                    if (!attachmentFile.isDeleted())
                                        closeList.add(attachmentFile);
                                    else {
                                        if (deletedFiles == null)
                                            deletedFiles = new ArrayList<>();
                                        deletedFiles.add(attachmentFile);
                                    }
                                }
                            adapter = new BindingAdapter(R.layout.row_lesson_enrichment_list, closeList, recyclerView.getRecyclerView());
                            break;
                        case PREPARATION:
                            List<TAttachmentFile> attachmentFiles = new ArrayList<>();
                            if (lessonPlan.getPreparationFiles() != null)
                                for (TAttachmentFile attachmentFile : lessonPlan.getPreparationFiles()) {
                                    if (!attachmentFile.isDeleted())
                                        attachmentFiles.add(attachmentFile);
                                    else {
                                        if (deletedFiles == null)
                                            deletedFiles = new ArrayList<>();
                                        deletedFiles.add(attachmentFile);
                                    }
                                }
                            adapter = new BindingAdapter(R.layout.row_lesson_enrichment_list, attachmentFiles, recyclerView.getRecyclerView());
                            break;
                    }
            }
            adapter.setItemListener(this);
        }
        recyclerView.setAdapter(adapter);
        recyclerView.setupMoreListener(null, 1);
        recyclerView.setRefreshingColorResources(
                android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);
        recyclerView.getRecyclerView().addOnScrollListener(new PauseOnScrollListener(true, true));
        recyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        recyclerView.getRecyclerView().setHorizontalScrollBarEnabled(false);
        // Adds up dy so the fragment knows how far the list has scrolled: scrolling down 120 and
        // then up 40 leaves scrollOffset at 80.
        recyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollOffset+=dy;
            }
        });
        // When the list is empty, the header add button is hidden and recyclerView.getEmptyView() is shown
        // instead. That view holds add_activity_btn_empty and empty_text (see setupViews).
        if(adapter.getItems().isEmpty())
        {
            addButton.setVisibility(View.GONE);
             recyclerView.getEmptyView().setVisibility(View.VISIBLE);

        }
        else
        {
           addButton.setVisibility(View.VISIBLE);
        }

    }



    /**
     * ENRICHMENT passes the adapter's items directly. The file tabs pass a new list of live items
     * followed by deletedFiles, plus the current body text, so deletions reach the host along with
     * the remaining files. With two live files and one deleted file, the host receives three
     * entries.
     */
    private void submitItems()
    {
        switch (tabItemType) {
            case ENRICHMENT:
                ((LessonItemsTabsActivity)getActivity()).setLectureClassActivities(adapter.getItems());
                break;
            case LESSON_CLOSE:
                List<TAttachmentFile> attachmentFiles = new ArrayList<>();
                attachmentFiles.addAll(adapter.getItems());
                if(deletedFiles!=null)
                    attachmentFiles.addAll(deletedFiles);
                ((LessonItemsTabsActivity)getActivity()).setCloseContent(attachmentFiles,bodyEditText.getText().toString());
                break;
            case PREPARATION:
                List<TAttachmentFile> preparationFiles = new ArrayList<>();
                preparationFiles.addAll(adapter.getItems());
                if(deletedFiles!=null)
                    preparationFiles.addAll(deletedFiles);
                ((LessonItemsTabsActivity)getActivity()).setPreparationContent(preparationFiles,bodyEditText.getText().toString());
                break;
        }
    }

    /**
     * After a removal the header add button shows only while rows remain. When the last row goes,
     * the empty view, which has its own add button, takes over.
     */
    public void removeItem(int position) {
        adapter.removeItem(position);
        if(adapter.getItems().isEmpty())
        {
            addButton.setVisibility(View.GONE);
            recyclerView.getEmptyView().setVisibility(View.VISIBLE);

        }
        else
        {
            addButton.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Resets initialized so the next onResume rebuilds the list for the newly bound recycler view.
     * The local addButton is the empty view's LinearLayout, not the header addButton field.
     */
    public void setupViews() {
        sessionStore = new SessionPrefs(App.appContext);
        initialized=false;

        LinearLayout addButton = (LinearLayout)recyclerView.getEmptyView().findViewById(R.id.add_activity_btn_empty);
        final TextView emptyText= (TextView) recyclerView.getEmptyView().findViewById(R.id.empty_text);
        // ENRICHMENT hides the text card. The other tabs show it with a tab-specific title and
        // fill bodyEditText with the plan's preparation or close text.
        if(tabItemType== LessonItemsTabsActivity.TabItemType.ENRICHMENT)
        {
            emptyText.setText("اضافة إثراء جديد");
            cardView.setVisibility(View.GONE);
        }
        else
        {
            cardView.setVisibility(View.VISIBLE);
            emptyText.setText("اضافة عنصر جديد");
            titleView.setText(tabItemType==LessonItemsTabsActivity.TabItemType.PREPARATION?"التهيئة":"إغلاق الدرس");
            bodyEditText.setText(tabItemType==LessonItemsTabsActivity.TabItemType.PREPARATION?lessonPlan.getLectureClassPreparationText():lessonPlan.getLectureClassCloseText());
        }

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               showAddPopup();
            }
        });

    }

    /**
     * Submits before moving on, so the host holds this tab's edits when the next tab appears.
     * Nothing happens if the host is not a LessonItemsTabsActivity.
     */
    protected void onNextClicked()
    {
        if(getActivity() instanceof LessonItemsTabsActivity) {
            submitItems();
            ((LessonItemsTabsActivity) getActivity()).goToNextTab();
        }
    }

    /**
     * Uses the same submit-then-move order as onNextClicked, but moves to the previous tab.
     */
    protected void onPreviousClicked() {
        if(getActivity() instanceof LessonItemsTabsActivity) {
            submitItems();
            ((LessonItemsTabsActivity) getActivity()).goToPreviousTab();
        }
    }

    /**
     * Builds the list at most once per bound view, and only while a recycler view exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        boolean rebuilt=false;
        if(recyclerView!=null && !initialized) {
            initialized=true;
            rebuilt=true;
            setupRecyclerView();
        }
        if(recyclerView!=null) {
            // The offset is replayed only after a rebuild; a plain resume leaves the list where it
            // was.
            if(rebuilt && scrollOffset!=0) {
                // Restore the scroll position lost while the view was rebuilt
                pendingScrollPosition=scrollOffset;
                scrollOffset = 0;
                Handler handler = new Handler();
                Runnable r = new Runnable() {
                    public void run() {
                        // Scrolls by the size of the saved offset, so a saved offset of 300 or of
                        // -300 both scroll 300 pixels down.
                        recyclerView.getRecyclerView().scrollBy(0, pendingScrollPosition <= 0 ? pendingScrollPosition * -1 : pendingScrollPosition);
                    }
                };
                // The scroll is posted rather than run inline, so it runs after the current
                // main-thread work.
                handler.postDelayed(r, 1);
            }
        }
    }

    /**
     * Appends the activity through the adapter and applies the same add-button rule as removeItem.
     */
    public void addActivity(TUserActivity newTUserActivity) {
        adapter.addItem(newTUserActivity);
        if(adapter.getItems().isEmpty())
        {
            addButton.setVisibility(View.GONE);
            recyclerView.getEmptyView().setVisibility(View.VISIBLE);

        }
        else
        {
            addButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Inflates the add popup, configures it with this fragment and the current tab type, and shows
     * it in a bottom sheet.
     */
    protected void showAddPopup()
    {
        final pop_up_add_enrichment popUp = (pop_up_add_enrichment) App.getCurrentActivity().layoutInflater.inflate(R.layout.pop_add_lesson_enrichment, null);
        popUp.configure(this, tabItemType);
        App.createBottomSheetDialog(getContext(),popUp, false,false);
    }

    /**
     * Counterpart of addActivity for the file tabs, with the same add-button rule.
     */
    public void addFile(TAttachmentFile newFile) {
        adapter.addItem(newFile);
        if(adapter.getItems().isEmpty())
        {
            addButton.setVisibility(View.GONE);
            recyclerView.getEmptyView().setVisibility(View.VISIBLE);

        }
        else
        {
            addButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The row is removed in every case. Only an attachment with a non-empty getId_Enc() is flagged
     * deleted and kept for submitItems; an attachment without one drops out of what is submitted.
     */
    public void deleteFile(int position, TAttachmentFile attachment) {
        removeItem(position);
        if(attachment!=null && !TextUtils.isEmpty(attachment.getId_Enc())) {
            attachment.setDeleted(true);
            if (deletedFiles == null)
                deletedFiles = new ArrayList<>();
            deletedFiles.add(attachment);
        }
    }
}
