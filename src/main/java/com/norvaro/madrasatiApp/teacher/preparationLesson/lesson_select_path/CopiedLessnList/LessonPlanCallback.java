/*
 * Handles the reply to a copied lesson row's request and opens the next screen, dismissing the
 * row's progress first in both success and failure. For the Select action on the list screen, the
 * fetched plan is merged into the list activity's own lessonPlan object, which is then split into
 * preparation and closing files and passed to the lesson items tabs along with the activity's
 * allowCopy and daySchedule. For the Show action, the fetched plan goes unchanged to the copied
 * lesson content screen.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.CopiedLessnList;

import android.util.Log;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.CopiedLessonContentActivity_;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.model.TLectureActivity;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.model.TLectureAssignment;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.model.TLectureExam;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonEnrichment.model.TAttachmentFile;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonEnrichment.model.TUserActivity;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.LessonPlanBaseModel;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TLessonPlan;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_tabs.LessonItemsTabsActivity_;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class LessonPlanCallback
    extends LoggingCallback<LessonPlanBaseModel> {

  final CopiedLessonRowBase row;
  final boolean openLessonItems;

  LessonPlanCallback(CopiedLessonRowBase row, boolean openLessonItems) {
    this.row = row;
    this.openLessonItems = openLessonItems;
  }

  @Override
  public void onFailure(Call<LessonPlanBaseModel> call, Throwable throwable) {
    super.onFailure(call, throwable);
    Log.d("TAG", "onFailure : " + throwable.getMessage());
    if (row.getContext() instanceof BaseActivity) {
      ((BaseActivity) row.getContext()).dismissProgress();
    }
    // Canceled calls end quietly; other failures show a fixed error message.
    if (!call.isCanceled()) {
      App.showMessage("حدث خطأ");
    }
  }

  @Override
  public void onResponse(final Call<LessonPlanBaseModel> call, Response<LessonPlanBaseModel> response) {
    super.onResponse(call, response);
    // Dismissal comes before the body is checked, so the indicator ends even when the reply
    // carries no plan.
    if (row.getContext() instanceof BaseActivity) {
      ((BaseActivity) row.getContext()).dismissProgress();
    }
    TLessonPlan model = null;
    if (response.body()!= null) {
      model = response.body().getResults();
    }
    // With no plan in the reply, no screen opens and the list activity's plan is left untouched.
    if (model == null) {
      return;
    }
    // Copies the fetched lesson content into the plan being edited, resetting ids so they are saved as new items.
    TLessonPlan tLessonPlan = null;
    if (openLessonItems && (row.getContext() instanceof CopiedLessonListBase)) {
      // This is the same object the activity holds, so the setters below change the activity's
      // plan directly rather than a copy.
      tLessonPlan = ((CopiedLessonListBase) row.getContext()).lessonPlan;
      tLessonPlan.setTreeId(model.getTreeId());
      tLessonPlan.setTeacherNote(model.getTeacherNote());
      tLessonPlan.setThinkingSkills(model.getThinkingSkills());
      tLessonPlan.setLessonVocabulary(model.getLessonVocabulary());
      tLessonPlan.setLectureClassPreparationText(model.getLectureClassPreparationText());
      tLessonPlan.setLectureClassCloseText(model.getLectureClassCloseText());
      tLessonPlan.setLectureClassLearningResources(model.getLectureClassLearningResources());
      // Every fetched assignment, exam and project is flagged with setUpdateDate(true) before its
      // list replaces the plan's own.
      for (TLectureAssignment assignment: model.getLectureAssignmentsList()) {
        assignment.setUpdateDate(true);
      }
      tLessonPlan.setLectureAssignmentsList(model.getLectureAssignmentsList());
      for (TLectureExam exam: model.getLectureExamsList()) {
        exam.setUpdateDate(true);
      }
      tLessonPlan.setLectureExamsList(model.getLectureExamsList());
      for (TLectureActivity activity: model.getLectureProjectsList()) {
        activity.setUpdateDate(true);
      }
      tLessonPlan.setLectureProjectsList(model.getLectureProjectsList());
      tLessonPlan.setGoals(model.getGoals());
      tLessonPlan.setStrategies(model.getStrategies());
      tLessonPlan.setTeachingTools(model.getTeachingTools());
      tLessonPlan.setActivities(model.getActivities());
      // Class activities have only their numeric id cleared; attachment files below also lose
      // their encoded id.
      List<TUserActivity> activities = model.getLectureClassActivitiesList();
      if (((activities!= null)&&!activities.isEmpty())) {
        for (TUserActivity activity: activities) {
          activity.setId(0);
        }
      }
      tLessonPlan.setLectureClassActivitiesList(activities);
      List<TAttachmentFile> files = model.getAttachmentFiles();
      tLessonPlan.setLessons(model.getLessons());
      if (((files!= null)&&!files.isEmpty())) {
        for (TAttachmentFile file: files) {
          file.setId(0);
          file.setId_Enc(null);
        }
      }
      tLessonPlan.setAttachmentFiles(files);
    }
    // When the lesson items are not being opened, or the context is not a CopiedLessonListBase,
    // tLessonPlan is still null here, and splitAttachments does nothing.
    row.splitAttachments(tLessonPlan);
    if (openLessonItems) {
      if (row.getContext() instanceof CopiedLessonListBase) {
        final CopiedLessonListBase activity = ((CopiedLessonListBase) row.getContext());
        // The tabs screen receives the merged plan and the source lesson's encoded id, or an empty
        // id when the row has none bound; a context other than CopiedLessonListBase opens nothing.
        LessonItemsTabsActivity_ .intent(row.getContext())
            .originalLectureClassId(((row.copiedLesson!= null)? row.copiedLesson.getIdEnc(): ""))
            .allowCopy(activity.allowCopy)
            .lessonPlan(tLessonPlan)
            .daySchedule(activity.daySchedule)
            .start();
      }
    } else {
      // The content screen gets the fetched plan itself, not a merged one, and its attachments are
      // not split here.
      CopiedLessonContentActivity_ .intentBuilder(row.getContext())
          .withLessonPlan(model)
          .start();
    }
  }

}
