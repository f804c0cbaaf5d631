/*
 * Shows the sections of one electronic subject as a horizontal tab strip, with the selected
 * section's content in a fragment container. afterViews builds the tab adapter and requests the
 * subject's details. showSubjects then fills the tabs and places a GetReadyFragment_ for the first
 * section, and showTab swaps in the fragment for a tapped tab. Each tab row reads selectedPosition
 * back to decide its highlight, so that field has to change before the rows are rebound. The view
 * fields are filled by the subclass before afterViews runs.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.unitDetails;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.electronicSubject.details.unitDetails.getReady.GetReadyFragment_;
import com.norvaro.madrasatiApp.student.electronicSubject.controller.ElectronicSubjectTreeView;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubject;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubjectError;

import java.util.ArrayList;
import java.util.List;

public class UnitDetailsBaseActivity
    extends BaseActivity
    implements ElectronicSubjectTreeView
{

    ESubject subject;
    LinearLayout emptyView;
    RecyclerView tabsRecycler;
    TextView toolbarTitle;
    ProgressBar progressBar;
    private HelperCallback<ESubject> adapter;
    /**
     * Index of the highlighted tab; it starts at 0, matching the first section that showSubjects
     * opens.
     */
    private int selectedPosition;

    private void setupTabs() {
        adapter = new HelperCallback<>(R.layout.row_e_deductive_tab);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        // reverseLayout is true, so the tabs are laid out from the opposite end to the default.
        tabsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        tabsRecycler.setAdapter(adapter);
        // The adapter has to exist before the request, because showSubjects writes the results
        // into it.
        loadTabs();
    }

    private void loadTabs() {
        progressBar.setVisibility(View.VISIBLE);
        ApiRepository.getInstance().fetchElectronicSubjectDetails(this, this, subject.getId(), subject.getType());
    }

    @Override
    public void onError(Throwable e) {
        App.showMessageWithAction("حدث خطأ لا يمكن عرض المقررات الالكترونية", new UnitDetailsBackRunnable(this), SweetAlertDialog.ERROR_TYPE);
        // Hides the progress bar and always shows the empty view, whatever the tabs already hold.
        progressBar.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSubjects(List<ESubject> subjects) {
        // A null result is treated as empty, which shows the empty view instead of throwing.
        if (subjects == null) {
            subjects = new ArrayList<> ();
        }
        adapter.setList(subjects);
        progressBar.setVisibility(View.GONE);
        // Only a non-empty list opens a fragment; on an empty list the container keeps what it
        // already holds.
        if (subjects.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            GetReadyFragment_.Builder fragmentBuilder = GetReadyFragment_.builder();
            fragmentBuilder.eSubject(subject);
            // Section 0 goes into the container, matching the starting value of selectedPosition.
            fragmentBuilder.section(subjects.get(0));
            transaction.replace(R.id.frContainer, fragmentBuilder.build());
            // commit schedules the replacement rather than running it immediately.
            transaction.commit();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void showTab(int pos) {
        // Set first, so that the rows rebound by notifyDataSetChanged compare their position
        // against the new value.
        selectedPosition = pos;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        GetReadyFragment_.Builder fragmentBuilder = GetReadyFragment_.builder();
        fragmentBuilder.eSubject(subject);
        // pos is the position the tapped row was last bound with.
        fragmentBuilder.section(adapter.getItem(pos));
        transaction.replace(R.id.frContainer, fragmentBuilder.build());
        transaction.commit();
        // Rebinds every row, so the old tab loses its highlight and the new one gains it.
        adapter.notifyDataSetChanged();
    }

    /**
     * Both steps dereference subject, and setupTabs also uses tabsRecycler and progressBar, so all
     * of these must be set first.
     */
    public void afterViews() {
        setupTabs();
        toolbarTitle.setText(subject.getTitle());
    }

    @Override
    public void showErrors(List<ESubjectError> errors) {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * UnitTabsRowBase.bindItem reads this to choose each row's selected or plain style.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * The shared exit path for the back icon and the error dialog's action.
     */
    void goBack() {
        onBackPressed();
    }

}
