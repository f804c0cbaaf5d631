/*
 * Lists the student's subjects in a SuperRecyclerView through a BindingAdapter using
 * row_my_subject_list. When onResume finds a view and initialized is false, setupRecycler
 * configures the list. On the first setup only, it asks ApiRepository to fetch data, with this
 * fragment as the SubjectsView. Results come back through onSubjects, onLoading and onError, which
 * hide the progress and can show the empty view. onError also shows the retry button through
 * showRetry.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.list.adapter.BindingAdapter;
import app.assessment.view.SubjectsView;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.student.selfassement.model.Subject;
import com.norvaro.madrasatiApp.student.utils.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.List;

public class MySubjectsFragment extends BaseFragment implements SubjectsView {

    protected SuperRecyclerView recyclerView;

    List<Subject> subjects;

    private BindingAdapter adapter;

    /**
     * Paging state: reload and showRetry reset page and hasMore. A non-zero pendingPage moves into
     * currentPage on the next onResume that has a view, and then a scroll is posted.
     */
    int page = 1;
    boolean hasMore = true;
    int pendingPage = 0;
    int currentPage = 0;

    void setupRecycler() {
        // Taken before any change: the adapter and the closing data fetch happen only when no
        // adapter exists, and later setups reattach the existing adapter.
        boolean initRecycler = adapter == null;

        recyclerView.getRecyclerView().addOnScrollListener(new PauseOnScrollListener(true, true));
        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.getRecyclerView().setItemAnimator(null);

        recyclerView.getRecyclerView().setLayoutManager(layoutManager);
        subjects = new ArrayList<>();

        if (initRecycler)
            adapter = new BindingAdapter(R.layout.row_my_subject_list, subjects, recyclerView.getRecyclerView());

        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);

        recyclerView.setupMoreListener(null, 1);
        recyclerView.getRecyclerView().addOnScrollListener(new PauseOnScrollListener(true, true));
        recyclerView.getRecyclerView().addOnScrollListener(new ScrollTrackingListener(this));
        if (initRecycler) {
            recyclerView.showProgress();
            ApiRepository.getInstance().fetchUserData(this);
        }
    }

    @Override
    public void onLoading(boolean loading) {
        if (recyclerView == null || adapter == null)
            return;
        recyclerView.hideProgress();
        if (adapter.getItems().isEmpty())
            recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        // The fixed message is shown on every call once the view and adapter exist, whether
        // loading is true or false.
        App.showMessage("لم يتم إسناد الطالب الى فصل مدرسي من قبل قائد المدرسة");
    }

    @Override
    public void onSubjects(List<Subject> subjectList) {
        // A null list becomes an empty one, so the adapter gets no null and the empty view
        // appears.
        if (subjectList == null)
            subjectList = new ArrayList<>();

        // Results that arrive after onDestroyView, or before setupRecycler has created the
        // adapter, are dropped.
        if (recyclerView == null || adapter == null)
            return;
        adapter.setItems(subjectList);
        recyclerView.setAdapter(adapter);
        recyclerView.hideProgress();
        if (adapter.getItems().isEmpty())
            recyclerView.getEmptyView().setVisibility(View.VISIBLE);
    }

    /**
     * A failed load leaves the empty view up with its retry button.
     */
    @Override
    public void onError(Throwable throwable) {
        if (recyclerView == null)
            return;
        recyclerView.hideProgress();
        recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        showRetry();
    }

    boolean initialized;

    @Override
    public void onResume() {
        super.onResume();
        if (recyclerView != null && !initialized) {
            initialized = true;
            setupRecycler();
        }
        // The stored page is moved and cleared before ScrollByOffsetRunnable is posted 1 ms later
        // on a Handler for the current thread.
        if (recyclerView != null && pendingPage != 0) {
            currentPage = pendingPage;
            pendingPage = 0;
            new Handler().postDelayed(new ScrollByOffsetRunnable(this), 1);
        }
    }

    public void reload() {
        page = 1;
        hasMore = true;
        recyclerView.showProgress();
        ApiRepository.getInstance().fetchUserData(this);
    }

    protected void showRetry() {
        initialized = false;
        // Paging is reset only when no adapter has been created yet; an existing adapter keeps
        // page and hasMore.
        if (adapter == null) {
            page = 1;
            hasMore = true;
        }
        Button retryButton = (Button) recyclerView.getEmptyView().findViewById(R.id.btn_resend);
        // The button is optional in the empty view; when it is present, it is made visible and
        // gets a new listener on each call.
        if (retryButton != null) {
            retryButton.setVisibility(View.VISIBLE);
            retryButton.setOnClickListener(new RetryClickListener(this));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 99 is handled. A grant calls checkSelfPermission for
        // WRITE_EXTERNAL_STORAGE, and a denial or an empty result shows a long toast.
        if (requestCode != 99)
            return;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            Toast.makeText(getActivity(), R.string.permission_denied, Toast.LENGTH_LONG).show();
        }
    }

}
