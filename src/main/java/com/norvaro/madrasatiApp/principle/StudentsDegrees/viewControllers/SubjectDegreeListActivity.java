/*
 * Shows one student's subject grades in a scrolling list that is filled from a single JSON POST to
 * the grade book report endpoint. After the views are bound, after_view prepares shared helpers
 * and InitRecyclerView, which builds the list around an empty adapter and then calls getData. The
 * response callback either replaces the adapter's rows or appends only new ones, depending on the
 * shared isFirstPage flag. A pull-to-refresh sets that flag back to true and fetches again, so the
 * result replaces what is shown.
 */
package com.norvaro.madrasatiApp.principle.StudentsDegrees.viewControllers;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.api.CallbackRetrofit2;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.custom.dialog.ProgressDialog;
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;
import com.norvaro.madrasatiApp.student.utils.FrescomagePauseOnScrollListener;
import com.norvaro.madrasatiApp.teacher.mystudents.controller.MyStudentInterface;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model.StudentsDegree;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model.StudentsDegreeBaseResponse;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model.SubjectGrades;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

@EActivity(R.layout.activity_principle_subject_degree_list)
public class SubjectDegreeListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Reset to 1 by after_view and onRefresh together with isFirstPage.
     */
    int Page_num = 1;
    DataAdapter madapter;
    @ViewById(R.id.content_frame)
    public FrameLayout content_frame;
    @ViewById(R.id.tv_title)
    public TextView tv_title;
    @ViewById(R.id.recycler)
    public SuperRecyclerView superRecyclerView;
    UserData userData;

    @SystemService
    LayoutInflater mLayoutInflater;
    List<SubjectGrades> studentsDegrees;
    ProgressDialog progressDialog;
    @Extra
    StudentsDegree studentsDegree;

    @AfterViews
    public void after_view() {
        Page_num = 1;
        isFirstPage = true;
        userData = new UserData(App.appContext);
        // The title is a fixed string, not taken from the extra.
        tv_title.setText("مواد الطالب");

        progressDialog = ProgressDialog.getInstance(this);
        // Fresco is initialized before InitRecyclerView, so it is ready before the list and its
        // Fresco-related scroll listener are created.
        Fresco.initialize(this);
        InitRecyclerView();
    }


    private void InitRecyclerView() {

        superRecyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        superRecyclerView.getRecyclerView().setLayoutManager(mLayoutManager);

        studentsDegrees = new ArrayList<>();
        // The adapter wraps the activity's own list, which starts empty until the first response
        // arrives.
        madapter = new DataAdapter(R.layout.row_subject_degree_record, studentsDegrees, superRecyclerView.getRecyclerView());
        superRecyclerView.setAdapter(madapter);
        superRecyclerView.setRefreshListener(this);
        superRecyclerView.showProgress();
        superRecyclerView.setupMoreListener(null, 1);
        superRecyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);
        superRecyclerView.getRecyclerView().addOnScrollListener(new FrescomagePauseOnScrollListener(true, true));
        superRecyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        superRecyclerView.getRecyclerView().setHorizontalScrollBarEnabled(false);
        // The fetch starts only after madapter is assigned, because both response callbacks
        // dereference madapter and would fail if it were still null.
        getData();
    }

    @Click(R.id.iv_back)
    public void iv_back() {
        onBackPressed();
    }

    private void getData() {
        MyStudentInterface msi = RetrofitHelper.getRetrofit().create(MyStudentInterface.class);
        JSONObject object = new JSONObject();
        try {
            // If building the JSON throws, the exception is only printed and the request is still
            // sent with whatever fields were added.
            object.put("SchoolId", userData.getSchoolId());
            if (studentsDegree != null) {
                object.put("UserId", studentsDegree.getStudentId());
            } else {
                object.put("UserId", userData.getUserId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<StudentsDegreeBaseResponse> call = msi.GradeBookReport(RequestBody.create(MediaType.parse("application/json"), object.toString()));
        call.enqueue(new CallbackRetrofit2<StudentsDegreeBaseResponse>() {
            @Override
            public void onResponse(Call<StudentsDegreeBaseResponse> call, Response<StudentsDegreeBaseResponse> response) {
                // The base callback runs first, before the list is updated.
                super.onResponse(call, response);
                // A missing body or status skips all list updates and only hides progress and
                // shows the empty view.
                if (response.body() != null && response.body().getStatus() != null) {
                    if (response.body().getStatus().isSuccess()) {
                        StudentsDegreeBaseResponse degreeResponse = response.body();
                        List<SubjectGrades> subjectGrades;
                        // A missing model or grades list becomes an empty list, so the code below
                        // never works on a null list.
                        if (degreeResponse.getModel() != null && degreeResponse.getModel().getSubjectGrades() != null) {
                            subjectGrades = degreeResponse.getModel().getSubjectGrades();
                        } else {
                            subjectGrades = new ArrayList<>();
                        }
                        // Append path: any incoming row that equals a row already in the adapter
                        // is removed from the response list before adding. For example, with rows
                        // A,B shown and A,C received, A is dropped and the list becomes A,B,C.
                        if (!isFirstPage) {
                            for (int i = 0; i < madapter.getItemCount(); i++) {
                                if (!subjectGrades.isEmpty() && subjectGrades.contains(madapter.getItem(i)))
                                    subjectGrades.remove(madapter.getItem(i));
                            }
                            madapter.addItems(subjectGrades);
                        } else {
                            // Replace path: the adapter's items are swapped for the response and
                            // the adapter is attached to the list again.
                            madapter.setItems(subjectGrades);
                            superRecyclerView.setAdapter(madapter);
                        }
                        // An empty result hides the progress indicator and passes the list a null
                        // more-listener again.
                        if (subjectGrades == null || subjectGrades.isEmpty()) {
                            superRecyclerView.hideProgress();
                            superRecyclerView.setupMoreListener(null, 1);
                        }
                        // The empty view is shown only when the adapter ends up with no rows, so
                        // an empty append keeps earlier rows visible.
                        if (madapter.getItem().isEmpty()) {
                            superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                        }
                    } else {
                        // The server's message is shown when it is not empty; otherwise a fixed
                        // generic message is shown.
                        if (!TextUtils.isEmpty(response.body().getStatus().getMessage()))
                            App.showMessage(response.body().getStatus().getMessage());
                        else App.showMessage("حدث خطأ");
                        superRecyclerView.hideProgress();
                    }
                } else {
                    superRecyclerView.hideProgress();
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<StudentsDegreeBaseResponse> call, Throwable t) {
                // On a network or parsing failure, rows already shown stay visible, and the empty
                // view appears only when the adapter has none.
                super.onFailure(call, t);
                Log.d("TAG", "onFailure : " + t.getMessage());
                App.showMessage("حدث خطأ");
                superRecyclerView.hideProgress();
                if (madapter.getItem().isEmpty()) {
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Chooses between replacing rows (true) and appending deduplicated rows (false) in the
     * response callback.
     */
    private boolean isFirstPage = true;

    /**
     * Called by the swipe-to-refresh gesture. It resets the flag so the next response replaces the
     * rows instead of appending to them.
     */
    public void onRefresh() {
        isFirstPage = true;
        Page_num = 1;
        superRecyclerView.showProgress();
        getData();
    }
}
