/*
 * Backs one row of the copied-lessons list: bindItem shows a copied lesson's title and start date
 * and keeps the lesson for the row's two actions. Both actions build the same four parameters from
 * that lesson, one fetching content for editing and one fetching full details for viewing, and
 * pass the reply to LessonPlanCallback along with which action was taken. A progress indicator is
 * shown on the hosting BaseActivity and dismissed by the callback, which also calls
 * splitAttachments to sort a plan's files by category.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.CopiedLessnList;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonEnrichment.model.TAttachmentFile;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.CopiedLessnList.model.TCopiedLesson;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TLessonPlan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.list.adapter.ViewBinder;

public class CopiedLessonRowBase
    extends FrameLayout
    implements ViewBinder<Object> {

  TextView titleView;
  TextView dateView;
  TCopiedLesson copiedLesson;

  public CopiedLessonRowBase(Context context) {
    super(context);
  }

  public CopiedLessonRowBase(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CopiedLessonRowBase(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  void openLessonContent() {
    fetchLessonPlan(false);
  }

  void openLessonItems() {
    fetchLessonPlan(true);
  }

  private void fetchLessonPlan(boolean openLessonItems) {
    // Progress is shown only when the context is a BaseActivity, the same check the callback uses
    // to dismiss it.
    if (getContext()instanceof BaseActivity) {
      ((BaseActivity) getContext()).showProgress();
    }
    HashMap<String, String> map = new HashMap<>();
    // Relies on bindItem having set copiedLesson before either button is tapped.
    map.put("lessonId_Enc", copiedLesson.getIdEnc());
    map.put("schoolId_Enc", copiedLesson.getSchoolId());
    map.put("LessonContentId_Enc", copiedLesson.getLessonContentId());
    // Any casing of True maps to 1, and anything else, null included, maps to 0; e.g. TRUE gives 1
    // and false gives 0.
    map.put("IsTreeLevel", "True".equalsIgnoreCase(copiedLesson.getIsTreeLevel())?"1":"0");
    LessonPlanCallback callback = new LessonPlanCallback(CopiedLessonRowBase.this, openLessonItems);
    if (openLessonItems) {
      ApiClient.getSecondaryClient().create(ApiService.class).getSelectedLessonContent(map)
          .enqueue(callback);
    } else {
      ApiClient.getSecondaryClient().create(ApiService.class).getSelectedLessonFullDetails(map)
          .enqueue(callback);
    }
  }

  // Sorts the plan's attachments into preparation and closing files.
  void splitAttachments(TLessonPlan tLessonPlan) {
    if (((tLessonPlan!= null)&&(tLessonPlan.getAttachmentFiles()!= null))&&!tLessonPlan.getAttachmentFiles().isEmpty()) {
      List<TAttachmentFile> preparationFiles = new ArrayList<TAttachmentFile>();
      List<TAttachmentFile> closeFiles = new ArrayList<TAttachmentFile>();
      for (TAttachmentFile file: tLessonPlan.getAttachmentFiles()) {
        // continue keeps a file in one list at most; files of any other category go into neither
        // list, and a null or empty attachment list leaves the plan's lists unchanged.
        if (file.getFileCategory() == TAttachmentFile.eFileCategory.PREPARATION.getVal()) {
          preparationFiles.add(file);
          continue;
        }
        if (file.getFileCategory() == TAttachmentFile.eFileCategory.CLOSE.getVal()) {
          closeFiles.add(file);
        }
      }
      tLessonPlan.setPreparationFiles(preparationFiles);
      tLessonPlan.setCloseFiles(closeFiles);
    }
  }

  @Override
  public void bindItem(Object item, int position) {
    // Items of other types are skipped, leaving the views and copiedLesson as they were.
    if (!(item instanceof TCopiedLesson )) {
      return;
    }
    copiedLesson = ((TCopiedLesson) item);
    titleView.setText(copiedLesson.getTitle());
    dateView.setText(AppUtils.formatDate(copiedLesson.getStartDateAfterFormat(), "dd-MM-yyyy hh:mm a", true));
  }
}
