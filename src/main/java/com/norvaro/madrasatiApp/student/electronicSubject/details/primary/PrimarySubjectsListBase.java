/*
 * Activity that shows a subject's entries as row_e_electronic_subject_primary rows and loads them
 * from ApiRepository when needed. afterViews sets the title from the subject and calls
 * setupRecycler. That method either shows children already attached to the subject or fetches
 * details with this activity as the callback. Results arrive in showSubjects, which fills the
 * adapter or flattens units when isMain is set, while onError shows a message whose action goes
 * back. Swipe refresh repeats the fetch, but only for subjects that arrived without children.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.primary;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubject;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubjectError;
import com.norvaro.madrasatiApp.student.electronicSubject.controller.ElectronicSubjectTreeView;

import java.util.ArrayList;
import java.util.List;

import app.list.adapter.BindingAdapter;

public class PrimarySubjectsListBase extends BaseActivity
        implements ElectronicSubjectTreeView, SwipeRefreshLayout.OnRefreshListener {
  ESubject subject;

  /**
   * Set from the isMain extra. When true, unit entries in a fetched result are replaced by their
   * children.
   */
  boolean isMain;

  SuperRecyclerView recyclerView;

  TextView titleText;

  private void setupRecycler() {
    recyclerView.getRecyclerView().setHasFixedSize(true);
    recyclerView.getRecyclerView().setItemAnimator(null);

    LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
    recyclerView.getRecyclerView().setLayoutManager(mLayoutManager);
    // items is the initial backing list handed to the adapter; later results go in through
    // setItems.
    this.items = new ArrayList<>();
    adapter = new BindingAdapter(R.layout.row_e_electronic_subject_primary,
            items, recyclerView.getRecyclerView());
    // Children attached by SubjectOpenCallback or FilteredSubjectCallback are shown as they are,
    // with no fetch and no refresh listener.
    if (subject != null && subject.getChildren() != null && !subject.getChildren().isEmpty()) {
      adapter.setItems(subject.getChildren());
      recyclerView.hideProgress();
      recyclerView.setAdapter(adapter);
      return;
    } else {
      recyclerView.showProgress();
      recyclerView.setRefreshListener(this);
      recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
              android.R.color.holo_green_light,
              android.R.color.holo_red_light);
      recyclerView.setAdapter(adapter);
    }

    // Reached only when no children were attached. loadSubjectDetails returns early for a null subject.
    loadSubjectDetails();
  }

  private  void loadSubjectDetails()
  {
    // Together these guards make the call a no-op before the views are bound or when no subject
    // was passed.
    if (subject == null) return;

    if (recyclerView == null) return;
    this.recyclerView.showProgress();
    // This activity is the callback, so the response lands in showSubjects, showErrors or onError.
    ApiRepository.getInstance().fetchElectronicSubjectDetails(this, this, subject.getId(), subject.getType());
  }

  @Override
  public void onRefresh() {
    loadSubjectDetails();
  }

  private BindingAdapter adapter;

  List<ESubject> items;

  @Override
  public void showSubjects(List<ESubject> eSubjects) {
    if (recyclerView == null) return;
    // A null result is treated as empty.
    if (eSubjects == null) eSubjects = new ArrayList<ESubject>();
    if (recyclerView == null || adapter == null) return;
    if (eSubjects.isEmpty()) {
      recyclerView.hideProgress();
      // The empty view appears only if the adapter holds nothing, so an empty refresh keeps the
      // earlier rows.
      if (adapter.getItems().isEmpty()) recyclerView.getEmptyView().setVisibility(View.VISIBLE);
      return;
    }

    // In the isMain case, flattenUnits sets the list.
    if (isMain) {
      flattenUnits(eSubjects);
      return;
    }
    adapter.setItems(eSubjects);
    recyclerView.setAdapter(adapter);

    recyclerView.hideProgress();
    if (adapter.getItems().isEmpty()) recyclerView.getEmptyView().setVisibility(View.VISIBLE);
  }

  @Override
  public void showErrors(List<ESubjectError> eSubjectErrors) {

  }

  @Override
  public void onPointerCaptureChanged(boolean hasCapture) {
    super.onPointerCaptureChanged(hasCapture);
  }

  public void afterViews() {
    // Needs titleText to be bound and a subject to have come from the extras.
    titleText.setText(subject.getTitle());
    setupRecycler();
  }

  void goBack() {
    onBackPressed();
  }

  @Override
  public void onError(Throwable error) {
    if (recyclerView == null) return;
    // The dialog's action runs RetryLoadRunnable, which leaves the screen through goBack.
    App.showMessageWithAction("حدث خطأ لا يمكن عرض المقررات الالكترونية", new RetryLoadRunnable(this), SweetAlertDialog.ERROR_TYPE);
    recyclerView.hideProgress();
    if (adapter.getItems().isEmpty()) recyclerView.getEmptyView().setVisibility(View.VISIBLE);
  }

  // Replaces each unit with its children so the list shows units' contents directly
  private void flattenUnits(List<ESubject> subjects) {
    // Example: a UNIT with children a1 and a2, followed by a LES b, becomes a1, a2, b. The type
    // check uses case-sensitive equals, unlike the checks in the row.
    List<ESubject> subjectList = new ArrayList<>();
    for (int i = 0; i < subjects.size(); i++) {
      if (subjects.get(i).getType().equals(ESubject.ESUBJECT_TYPE.UNIT.getValue())) {
        subjectList.addAll(subjects.get(i).getChildren());
      } else {
        subjectList.add(subjects.get(i));
      }
    }
    adapter.setItems(subjectList);
    recyclerView.setAdapter(adapter);
  }
}
