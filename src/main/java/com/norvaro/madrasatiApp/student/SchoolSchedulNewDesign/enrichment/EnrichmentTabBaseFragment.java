/*
 * Holds the shared logic for enrichment-style lesson tabs, each made of a text card above a list.
 * bindTabView runs once the subclass has assigned the view fields. It shows or hides the card
 * according to the tab type and its text, then calls setupList to attach a BindingAdapter over
 * that tab's items. For the PREPARATION and LESSON_CLOSE tabs, only attachment files not flagged
 * as deleted are listed, and flagged ones are gathered in deletedFiles. The adapter is kept across
 * view recreations, so its items are chosen only on the first setup.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.enrichment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.SchoolScheduleDetailsTabsFragment;
import com.norvaro.madrasatiApp.student.utils.PauseOnScrollListener;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonEnrichment.model.TAttachmentFile;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TLessonPlan;

import java.util.ArrayList;
import java.util.List;

import app.list.adapter.BindingAdapter;

public class EnrichmentTabBaseFragment extends BaseFragment {

	public SuperRecyclerView recycler;

	SchoolScheduleDetailsTabsFragment.TabItemType tabItemType;

	TLessonPlan lessonPlan;

	public CardView cardView;
	public TextView title;
	public TextView body;

	BindingAdapter adapter;
	SessionPrefs presenter;
	/**
	 * Created lazily by setupList and filled with files whose isDeleted() is true; it stays null
	 * if no such file was seen.
	 */
	List<TAttachmentFile> deletedFiles;

	public EnrichmentTabBaseFragment() {}

	private void setupList() {
		// An adapter kept from an earlier view is reused as it is, so the filtering below runs
		// only once and deletedFiles is not appended to twice.
		boolean isNew = adapter == null;
		recycler.getRecyclerView().setHasFixedSize(true);
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
		recycler.getRecyclerView().setLayoutManager(mLayoutManager);

		if (isNew) {
			if (lessonPlan != null) {
				// The enrichment tab lists the plan's class activities directly, with no
				// deleted-file filtering.
				switch (tabItemType) {
					case enrichment:
						adapter = new BindingAdapter(R.layout.row_lesson_enrichment_list,
								lessonPlan.getLectureClassActivitiesList(),
								recycler.getRecyclerView());
						break;
					case PREPARATION:
						// Only files that are not deleted are listed; deleted ones are kept aside
						List<TAttachmentFile> files = new ArrayList<>();
						if (lessonPlan.getPreparationFiles() != null) {
							for (TAttachmentFile file : lessonPlan.getPreparationFiles()) {
								if (!file.isDeleted()) {
									files.add(file);
								} else {
									if (deletedFiles == null){
										deletedFiles = new ArrayList<>();
									}
									deletedFiles.add(file);
								}
							}

						}
						adapter = new BindingAdapter(R.layout.row_lesson_enrichment_list,
								files,
								recycler.getRecyclerView());
						break;
					case LESSON_CLOSE:
						// Uses the same filtering as PREPARATION on the close files; for example,
						// three close files with one flagged deleted give a two-row list and one
						// entry in deletedFiles.
						List<TAttachmentFile> files_close = new ArrayList<>();
						if (lessonPlan.getCloseFiles() != null) {
							for (TAttachmentFile file : lessonPlan.getCloseFiles()) {
								if (!file.isDeleted()) {
									files_close.add(file);
								} else {
									if (deletedFiles == null){
										deletedFiles = new ArrayList<>();
									}
									deletedFiles.add(file);
								}
							}
						}
						adapter = new BindingAdapter(R.layout.row_lesson_enrichment_list,
								files_close,
								recycler.getRecyclerView());
						break;
				}
			}
			adapter.setItemListener(this);
		}
		recycler.setAdapter(adapter);
		recycler.setupMoreListener(null, 1);
		recycler.setRefreshingColorResources(android.R.color.holo_orange_light,
				android.R.color.holo_blue_light,
				android.R.color.holo_green_light,
				android.R.color.holo_red_light);
		recycler.getRecyclerView().addOnScrollListener(new PauseOnScrollListener(true, true));
		recycler.getRecyclerView().setVerticalScrollBarEnabled(false);
		recycler.getRecyclerView().setHorizontalScrollBarEnabled(false);
		// This step can only make the empty view visible; nothing in this method hides it again.
		if (adapter.getItems().isEmpty()) {
			recycler.getEmptyView().setVisibility(View.VISIBLE);
		}
	}

	public void bindTabView() {
		presenter = new SessionPrefs(App.appContext);
		// The card is hidden for the enrichment tab; for PREPARATION and LESSON_CLOSE it stays
		// visible only when the matching text is non-empty, and for any other type it stays
		// visible.
		if (tabItemType == SchoolScheduleDetailsTabsFragment.TabItemType.enrichment) {
			cardView.setVisibility(View.GONE);
		} else {
			cardView.setVisibility(View.VISIBLE);
			if (tabItemType == SchoolScheduleDetailsTabsFragment.TabItemType.PREPARATION) {
				if (TextUtils.isEmpty(lessonPlan.getLectureClassPreparationText())) {
					cardView.setVisibility(View.GONE);
				}
			} else if (tabItemType == SchoolScheduleDetailsTabsFragment.TabItemType.LESSON_CLOSE) {
				if (TextUtils.isEmpty(lessonPlan.getLectureClassCloseText())) {
					cardView.setVisibility(View.GONE);
				}
			}
			// Any tab that is not PREPARATION gets the lesson-close label and text.
			title.setText(tabItemType == SchoolScheduleDetailsTabsFragment.TabItemType.PREPARATION ?
					"التهيئة" : "إغلاق الدرس");
			body.setText(tabItemType == SchoolScheduleDetailsTabsFragment.TabItemType.PREPARATION ?
					lessonPlan.getLectureClassPreparationText() : lessonPlan.getLectureClassCloseText());
		}
		// The list is set up after the card step, so setupList runs for every tab type.
		setupList();
	}

}
