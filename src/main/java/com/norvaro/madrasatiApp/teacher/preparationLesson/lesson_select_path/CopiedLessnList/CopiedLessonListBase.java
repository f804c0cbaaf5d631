/*
 * Holds the state of the copied-lessons list screen and loads it: once views are bound, bindData
 * shows the path text, builds the recycler and adapter, shows progress and sends one request whose
 * result CopiedLessonsCallback adds to the adapter. The launch extras sit in package-private
 * fields so the subclass, the callbacks and the row views can read them.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.CopiedLessnList;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DaySchedule;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.CopiedLessnList.model.TCopiedLesson;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TLessonPlan;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TUnit;

import java.util.ArrayList;
import java.util.HashMap;

import app.list.adapter.BindingAdapter;

public class CopiedLessonListBase
    extends BaseActivity {

  private ArrayList<TCopiedLesson> copiedLessons;
  BindingAdapter adapter;
  String treeId;
  DaySchedule daySchedule;
  TLessonPlan lessonPlan;
  String pathString;
  String schoolId;
  boolean allowCopy;
  SuperRecyclerView recyclerView;
  TextView pathView;

  void goBack() {
    onBackPressed();
  }

  void bindData() {
    pathView.setText(pathString);
    // setupRecycler must run before fetchLessons, because the callback writes into adapter and
    // recyclerView and would find no adapter otherwise.
    setupRecycler();
    fetchLessons();
  }

  private void setupRecycler() {
    recyclerView.getRecyclerView().setHasFixedSize(true);
    recyclerView.getRecyclerView().setItemAnimator(null);
    recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
    copiedLessons = new ArrayList<>();
    // The adapter starts with an empty list and this row layout; items arrive only through the
    // callback.
    adapter = new BindingAdapter(R.layout.row_prepare_lesson_copied_row, copiedLessons, recyclerView.getRecyclerView());
    recyclerView.setAdapter(adapter);
    recyclerView.showProgress();
  }

  private void fetchLessons() {
    // Comma-separated ids of the lessons selected in the plan.
    StringBuilder sb = new StringBuilder();
    // Ids are joined in list order with a comma between neighbours and none at the end, so ids 5,
    // 9 and 12 give 5,9,12; a null plan or null list sends no ids.
    if (lessonPlan != null && lessonPlan.getSelectedLessons() != null) {
      for (int i = 0; i < lessonPlan.getSelectedLessons().size(); i++) {
        TUnit selectedLesson = lessonPlan.getSelectedLessons().get(i);
        sb.append(selectedLesson.getId());
        if (i != lessonPlan.getSelectedLessons().size() - 1 )
          sb.append(",");
      }
    }
    String lessonIds = sb.toString();
    HashMap<String, String> map = new HashMap<>();
    map.put("treeId", treeId);
    map.put("schoolId", schoolId);
    map.put("lessonIds", lessonIds);
    ApiClient.getSecondaryClient().create(ApiService.class).getCopiedLesson(map).enqueue(new CopiedLessonsCallback(this));
  }
}
