/*
 * Handles the confirm click of a SweetAlertDialog for an exam or assignment row and decides what
 * to open. It first dismisses the dialog, then reads the solving type, activity id and published
 * flag from the owner's item. Automatically solved items are sent to ApiRepository.publishActivity
 * with a progress indicator shown. Other items open the resolved file path: zip or rar archives go
 * to an external viewer, images go to AssignmentViewResultActivity_, and PDFs or any other URL
 * become a fragment shown by the hosting activity.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ui.pdf.PdfFromUrlFragment;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.student.enrichments.fragments.URLFragment;
import com.norvaro.madrasatiApp.student.exam_assignment.assignment.AssignmentViewResultActivity_;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Assignment;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Exam;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.student.utils.AppUtils;
import com.norvaro.madrasatiApp.teacher.homeTeacher.TeacherHomeActivity;
import com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherSubjects.viewControllers.TeacherSubjectsActivity;

class AttachmentClickListener implements cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener {
  /**
   * Row whose item and context drive every decision here; both are read at click time, not when
   * the listener is built.
   */
  final ExamAssignRow owner;
  /**
   * Raw path as given by the row; it is passed through AppUtils.toAbsoluteUrl before any file type
   * check.
   */
  final String filePath;

  AttachmentClickListener(ExamAssignRow owner, String filePath) {
    this.owner = owner;
    this.filePath = filePath;
  }

  @Override
  public void onClick(cn.pedant.SweetAlert.SweetAlertDialog sDialog) {
    sDialog.dismissWithAnimation();
    // These defaults stay in effect when the item is neither an Exam nor an Assignment.
    int solvingType = -1;
    boolean isPublished = true;
    int activityId = -1;
    // An exam is always handled as an automatically solved activity, so it always takes the
    // publish branch.
    if (owner.item instanceof Exam) {
      solvingType = Constants.AssignmentSolvingType.AutomaticQuestionsSolve.getValue();
      activityId = ((Exam) owner.item).getStudentExamId();
      isPublished = ((Exam) owner.item).getIsPublished();
    }
    if (owner.item instanceof Assignment) {
      // Quran assignments open the transfer dialog and return early, skipping both publishing and
      // file handling.
      if (((Assignment) owner.item).ISQuran()) {
        App.showTransferDialog(((Assignment) owner.item).getIdEnc(),
            ((Assignment) owner.item).getTypeEnum());
        return;
      }

      solvingType = ((Assignment) owner.item).getSolvingType();
      activityId = ((Assignment) owner.item).getStudentAssignmentId();
      // The published flag is stored as text; "true" in any letter case counts as published, and
      // any other value counts as not published.
      isPublished = ((Assignment) owner.item).getPublished().equalsIgnoreCase("true");
    }

    if (Constants.AssignmentSolvingType.AutomaticQuestionsSolve.getValue() == solvingType) {
      SessionPrefs preferences = new SessionPrefs(owner.context);
      long userId;
      // When a parent is signed in, the activity is published for the child's user id rather than
      // the parent's own id.
      if (preferences.isParent()) {
        userId = preferences.getChildUserId();
      } else {
        userId = preferences.getId();
      }

      ((BaseActivity) owner.getContext()).showProgress();
      // The first argument tells the repository whether the activity is an exam or an assignment,
      // and the user id is sent as a string.
      ApiRepository.getInstance().publishActivity(owner.item instanceof Exam, owner, activityId,
          userId + "", isPublished);
    } else {
      String file = AppUtils.toAbsoluteUrl(filePath);
      // This is a substring test on the un-lowercased URL, so "file.zip" matches but "FILE.ZIP"
      // does not.
      if (file.contains(".zip") || file.contains(".rar")) {
        try {
          Intent intent = new Intent(Intent.ACTION_VIEW);
          Uri uri = Uri.parse(file);
          intent.setData(uri);
          owner.getContext().startActivity(intent);
        } catch (Exception e) {
          // ignored when no app can open the file
        }
      } else {
        // The image check is done on a lowercased copy, so "photo.PNG" and "photo.png" both match.
        String lowerFile = file.toLowerCase();
        if (lowerFile.contains(".jpg") || lowerFile.contains(".jpeg") || lowerFile.contains(".png")) {
          AssignmentViewResultActivity_.intentBuilder(owner.getContext())
              .isImage(true)
              .grade(Double.valueOf(((Assignment) owner.item).getUserAssignmentGrade()))
              .data(file)
              .start();
        } else {
          Fragment nextFragment;
          if (AppUtils.isPdfUrl(file)) {
            PdfFromUrlFragment.PdfFragmentBuilder builder = PdfFromUrlFragment.builder();
            builder.withPdfUrl(file);
            nextFragment = builder.build();
          } else {
            // Any URL that is not a PDF is handed to URLFragment under the "Url" argument key.
            Bundle bundle = new Bundle();
            bundle.putString("Url", file);
            nextFragment = new URLFragment();
            nextFragment.setArguments(bundle);
          }
          // Only these three host activity types can show the fragment; with any other context,
          // nothing is displayed.
          if (owner.context instanceof HomeStudentActivity) {
            ((HomeStudentActivity) owner.context).showFragment(nextFragment, "URLFragment");
          } else if (owner.context instanceof TeacherHomeActivity) {
            ((TeacherHomeActivity) owner.context).showFragment(nextFragment, "URLFragment");
          } else if (owner.context instanceof TeacherSubjectsActivity) {
            ((TeacherSubjectsActivity) owner.context).showFragment(nextFragment, "URLFragment");
          }
        }
      }
    }
  }
}
