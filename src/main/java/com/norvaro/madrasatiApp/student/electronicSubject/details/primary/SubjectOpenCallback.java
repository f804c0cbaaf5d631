/*
 * Handles the details response for SEC subjects fetched by ElectronicSubjectRowBase.loadSubject.
 * Each outcome first dismisses the progress the row showed, and errors or empty results only show
 * a toast. A single result opens the resources screen under the requested subject's title. Several
 * results become that subject's children and are shown on a new list screen without another fetch.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.primary;

import android.widget.Toast;

import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.student.electronicSubject.details.resources.ResourcesActivity_;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubject;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubjectError;
import com.norvaro.madrasatiApp.student.electronicSubject.controller.ElectronicSubjectTreeView;

import java.util.List;

class SubjectOpenCallback implements ElectronicSubjectTreeView {
  final ElectronicSubjectRowBase row;

  final ESubject subject;

  SubjectOpenCallback(ElectronicSubjectRowBase row, ESubject subject) {
    this.row = row;
    this.subject = subject;
  }

  @Override
  public void onError(Throwable e) {
    if (row.getContext() instanceof BaseActivity) ((BaseActivity) row.getContext()).dismissProgress();
    Toast.makeText(row.getContext(), "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void showErrors(List<ESubjectError> eSubjectErrors) {
    if (row.getContext() instanceof BaseActivity) ((BaseActivity) row.getContext()).dismissProgress();
    Toast.makeText(row.getContext(), "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void showSubjects(List<ESubject> eSubjects) {
    if (row.getContext() instanceof BaseActivity) {
      ((BaseActivity) row.getContext()).dismissProgress();
    }
    if (eSubjects == null || eSubjects.isEmpty()) {
      Toast.makeText(row.getContext(), "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
    } else {
      if (eSubjects.size() == 1) {
        // Renaming the lone result keeps the title of the subject that was tapped or passed on
        // from FilteredSubjectCallback.
        eSubjects.get(0).setTitle(this.subject.getTitle());

        ResourcesActivity_.newBuilder(row.getContext()).withSubject(eSubjects.get(0)).start();
      } else {
        // Changes the requested subject itself. The list screen reads these children from the
        // extra in setupRecycler.
        this.subject.setChildren(eSubjects);
        PrimarySubjectsListActivity_.intentBuilder(row.getContext()).withSubject(this.subject).start();
      }
    }
  }
}
