/*
 * Handles the details response for LES and DEF rows. Every outcome first dismisses the progress
 * that ElectronicSubjectRowBase showed, and errors or an empty result only show a short toast. A
 * non-empty result is filtered by title. It is then either handed back to the row's loadSubject
 * for a second fetch or attached to the tapped subject as children for a new list screen.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.primary;

import android.widget.Toast;

import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubject;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubjectError;
import com.norvaro.madrasatiApp.student.electronicSubject.controller.ElectronicSubjectTreeView;

import java.util.ArrayList;
import java.util.List;

class FilteredSubjectCallback implements ElectronicSubjectTreeView {
  final ElectronicSubjectRowBase row;

  final ESubject subject;

  FilteredSubjectCallback(ElectronicSubjectRowBase row, ESubject subject) {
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
      // Skip the lesson objectives entry
      List<ESubject> filteredList=new ArrayList<>();
      for (ESubject item:eSubjects)
        if (!("أهداف الدرس".equalsIgnoreCase(item.getTitle())))
          filteredList.add(item);
      // Only a single remaining SEC item is opened in place; loadSubject fetches it again with
      // SubjectOpenCallback. Any other non-empty result opens a nested list of what remains.
      if (filteredList.size() ==1&&filteredList.get(0).getType().equalsIgnoreCase(ESubject.ESUBJECT_TYPE.SEC.getValue())) {
        // The SEC child takes the tapped subject's title. SubjectOpenCallback then copies it onto
        // a single resource, so the resources screen shows the parent's title.
        filteredList.get(0).setTitle(this.subject.getTitle());
        row.loadSubject(filteredList.get(0));
      } else if (filteredList.isEmpty()) {
        Toast.makeText(row.getContext(), "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
      } else {
        // Overwrites the children of the row's bound subject. The list screen finds them in the
        // extra and shows them without fetching.
        this.subject.setChildren(filteredList);
        PrimarySubjectsListActivity_.intentBuilder(row.getContext()).withSubject(this.subject).start();
      }
    }
  }
}
