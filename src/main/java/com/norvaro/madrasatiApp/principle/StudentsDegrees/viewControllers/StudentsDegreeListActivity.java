/*
 * A principal's screen that lists students' grade-book rows page by page, filtered by school,
 * search text and a selected stage. afterViews sets up the session, the loader, a stage picker and
 * the recycler, and setting up the recycler sends the first request. loadDegrees posts the current
 * pageNumber, search text and treeId, and StudentsDegreeCallback writes the reply back into
 * adapter, recyclerView and degreeSettings. Pull-to-refresh, search and a stage load all restart
 * at page 1 with isRefreshing set, so the callback replaces the rows. onMoreAsked moves to the
 * next page with isRefreshing cleared, so the callback appends.
 */
package com.norvaro.madrasatiApp.principle.StudentsDegrees.viewControllers;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.principle.initLevels.model.Stages;
import com.norvaro.madrasatiApp.principle.initLevels.viewControllers.StageSpinnerContainer;
import com.norvaro.madrasatiApp.student.utils.PauseOnScrollListener;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model.DegreeSettings;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model.StudentsDegree;

import app.list.adapter.BindingAdapter;
import app.api.message.StagesCallback;
import com.norvaro.madrasatiApp.teacher.mystudents.controller.MyStudentInterface;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;


public class StudentsDegreeListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener, StagesCallback {

    public TextView pageTitleView;
    public SuperRecyclerView recyclerView;
    public FrameLayout frameLayout;
    public LinearLayout container;
    LayoutInflater inflater;
    public EditText searchInput;
    StageSpinnerContainer initLevelView;
    BindingAdapter adapter;
    /**
     * The starting list that setupRecycler hands to the adapter.
     */
    List<StudentsDegree> degreesList;
    /**
     * StudentsDegreeCallback sets this from each successful reply that carries a model.
     */
    DegreeSettings degreeSettings;
    SessionPrefs userSession;
    LoadingDialog loader;
    /**
     * Sent as PageNumber. afterViews and onRefresh reset it to 1, and onMoreAsked increments it.
     */
    int pageNumber = 1;
    /**
     * -1 means no stage is selected, and loadDegrees then leaves TreeId out of the request.
     */
    int treeId = -1;


    /**
     * Read by StudentsDegreeCallback: true replaces the listed rows with the reply, and false
     * appends the reply after dropping rows already shown.
     */
    boolean isRefreshing = true;

    private void setupInitLevel() {
        // The loading dialog stays up until onStagesLoaded dismisses it, so loader must already
        // exist, as afterViews ensures.
        AppUtils.showLoadingDialog(loader, this);
        initLevelView = (StageSpinnerContainer) inflater.inflate(R.layout.view_init_level, null);
        initLevelView.setFirstSelectable(false);
        initLevelView.setListener(this);
        // Index 0 places the stage picker before the container's other children.
        container.addView(initLevelView, 0);
    }

    private void setupRecycler() {
        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager rLayoutManager = new LinearLayoutManager(this);
        recyclerView.getRecyclerView().setLayoutManager(rLayoutManager);
        degreesList = new ArrayList<>();
        adapter = new BindingAdapter(R.layout.row_students_degree_record_principle, degreesList, recyclerView.getRecyclerView());

        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshListener(this);
        recyclerView.showProgress();
        // Load-more stays off until the callback turns it on in reply to a refresh.
        recyclerView.setupMoreListener(null, 1);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);

        recyclerView.getRecyclerView().addOnScrollListener(new PauseOnScrollListener(true, true));
        recyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        recyclerView.getRecyclerView().setHorizontalScrollBarEnabled(false);

        // This request goes out with whatever treeId is current, -1 at start. onStagesLoaded later
        // reloads with the chosen stage.
        loadDegrees();
    }
    private void loadDegrees() {

        MyStudentInterface degreeApi = ApiClient.getSecondaryClient().create(MyStudentInterface.class);
        JSONObject where = new JSONObject();
        // An empty search box is sent as an empty string. When treeId is -1 the value is null, and
        // org.json's put removes the key for null, so no TreeId is sent. If a put fails, the
        // exception is only printed, and the request still goes out with the keys set so far.
        try {
            where.put("SchoolId", userSession.getSchoolId());
            where.put("PageNumber", pageNumber);
            where.put("SearchInput", TextUtils.isEmpty(searchInput.getText()) ? "" : searchInput.getText());
            where.put("TreeId", treeId == -1 ? null : treeId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text becomes the raw request body, with an application/json media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), where.toString());

        // The call is asynchronous, so loadDegrees returns before any rows change; the results
        // arrive in a new StudentsDegreeCallback.
        degreeApi.PrincipalGradeBookReport(body)
                .enqueue(new StudentsDegreeCallback(StudentsDegreeListActivity.this));
    }

    @Override
    public void onStagesLoaded(List<Stages> stages) {
        AppUtils.dismissLoadingDialog(loader, this);
        // No stages means no stage filter (-1); otherwise the first stage's id is used. In both
        // cases the list is then reloaded from page 1.
        if (stages == null || stages.size() == 0){
            treeId = -1;
        } else {
            treeId = stages.get(0).getId();
        }
        onRefresh();
    }

    @Override
    public void onBackPressed() {
        // With more than one back-stack entry, only the top fragment is popped. Otherwise the
        // default back handling runs, and the title, frame and list visibility are reset.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
            pageTitleView.setText("سجل درجات الطلاب");
            frameLayout.setVisibility(android.view.View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Order matters: userSession and loader must exist before setupInitLevel and setupRecycler,
     * because the recycler setup calls loadDegrees at once, and that reads userSession and
     * searchInput.
     */
    public void afterViews() {
        pageNumber = 1;
        isRefreshing = true;

        AppUtils.hideKeyboard(this);
        userSession = new SessionPrefs(App.appContext);
        pageTitleView.setText("سجل درجات الطلاب");
        loader = LoadingDialog.create(this);
        com.facebook.drawee.backends.pipeline.Fresco.initialize(this);
        setupInitLevel();
        setupRecycler();
        searchInput.setOnEditorActionListener(new SearchEditorListener(this));
    }

    public void goBack() {
        onBackPressed();
    }

    /**
     * Hides the keyboard from whichever view has focus, then restarts the list from page 1 with
     * the current search text.
     */
    protected void searchAgain() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        recyclerView.showProgress();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Setting isRefreshing before the request makes the callback replace the rows rather than
        // append them.
        isRefreshing = true;
        pageNumber = 1;
        recyclerView.showProgress();
        loadDegrees();
    }

    @Override
    public void onMoreAsked(int itemsCount, int maxLastVisiblePosition, int currentLastVisiblePosition) {
        // With isRefreshing cleared, the reply for the next page is appended after dropping rows
        // that are already listed.
        pageNumber++;
        isRefreshing = false;
        loadDegrees();
    }
}
