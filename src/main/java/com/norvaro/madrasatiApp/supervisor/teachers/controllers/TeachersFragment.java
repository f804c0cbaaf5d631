/*
 * Fragment that lists the teachers of one school. Once views are bound, after_view picks up the
 * host activity's title bar views, sets the title, configures the SuperRecyclerView with a
 * DataAdapter over teachers_list_row, and starts loadData. loadData sends the school id from the
 * supervisorSchoolsSchoolList argument to getMyTeachers through Retrofit, and the asynchronous
 * callback either replaces the adapter's items or shows the empty view and a message.
 * Pull-to-refresh calls onRefresh, which repeats the same request. Both callbacks return early
 * when superRecyclerView is null, so a response that arrives after the view is gone touches
 * nothing.
 */
package com.norvaro.madrasatiApp.supervisor.teachers.controllers;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.api.CallbackRetrofit2;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.custom.dialog.ProgressDialog;
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;
import com.norvaro.madrasatiApp.supervisor.homeSupervisor.model.SupervisorSchoolsSchoolList;
import com.norvaro.madrasatiApp.supervisor.teachers.model.GetMyTeachersModel;
import com.norvaro.madrasatiApp.supervisor.teachers.model.Teacher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

@EFragment(R.layout.fragment_teachers)
public class TeachersFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "TeachersFragment";
    @ViewById(R.id.recycler)
    SuperRecyclerView superRecyclerView;
    List<Teacher> list;
    private DataAdapter adapter;
    ProgressDialog progressDialog;
    /**
     * Required argument: loadData dereferences it without a check, so creating the fragment
     * without it throws NullPointerException on the first load.
     */
    @FragmentArg
    public SupervisorSchoolsSchoolList supervisorSchoolsSchoolList;

    TextView titleTextView;
    ImageView titleImageView ;
    UserData userData ;

    @AfterViews
    public void after_view() {
        // These views belong to the host activity's layout and may be null there;
        // UpdateToolbarTitle skips its work unless both are found.
        titleTextView = (TextView) getActivity().findViewById(R.id.titlebar_textview);
        titleImageView = (ImageView) getActivity().findViewById(R.id.titlebar_imgview);
        userData = new UserData(getActivity());
        progressDialog = ProgressDialog.getInstance(getActivity());
        // The title is set before InitRecyclerView, which also fires the first request.
        UpdateToolbarTitle();
        InitRecyclerView();
    }


    private void UpdateToolbarTitle() {
        if (titleTextView != null && titleImageView != null) {
            titleImageView.setVisibility(View.GONE);
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText("المعلمين");
        }
    }
    private void InitRecyclerView() {

        // Fixed size and no item animator, since the whole item list is swapped on each response
        // rather than changed item by item.
        superRecyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        superRecyclerView.getRecyclerView().setItemAnimator(null);
        superRecyclerView.getRecyclerView().setLayoutManager(manager);
        // The adapter is built around this empty list; responses later replace its items through
        // setItems.
        list = new ArrayList<>();
        //Setting the adapter
        adapter = new DataAdapter(R.layout.teachers_list_row, list,superRecyclerView.getRecyclerView());
        adapter.setFragment(this);
        superRecyclerView.setAdapter(adapter);
        // The progress indicator is shown before the first request; the empty-result, null-body
        // and failure paths below hide it explicitly.
        superRecyclerView.showProgress();
        superRecyclerView.setRefreshListener(this);
        superRecyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);
        // Loading starts immediately, so the recycler must be configured before this call.
        loadData();
    }

    private void loadData() {

        Map<String, Object> map = new HashMap<>();
        // The request body carries a single "schoolId" entry taken from the fragment argument.
        map.put("schoolId", supervisorSchoolsSchoolList.getId());
        Retrofit retrofit = RetrofitHelper.getRetrofitGson();
        ApiService service = retrofit.create(ApiService.class);
        Call<GetMyTeachersModel> call = service.getMyTeachers(map);

        call.enqueue(new CallbackRetrofit2<GetMyTeachersModel>() {
            @Override
            public void onResponse(Call<GetMyTeachersModel> call, Response<GetMyTeachersModel> response) {
                // The base callback runs first, before any view is touched.
                super.onResponse(call, response);
                List<Teacher> list;
                Log.d(TAG , "onResponse") ;
                if(superRecyclerView == null) return;
                if (response.body() != null) {
                    // A missing teacher list is normalized to an empty list so setItems never
                    // receives null; for example, a body whose teachers is null gives an empty
                    // list, hides progress, calls setupMoreListener with null and 1, and shows the
                    // empty view.
                    list = null ;
                    if (response.body().getTeachers() != null)
                        list = response.body().getTeachers();
                    if (list == null)
                        list = new ArrayList<>();
                    adapter.setItems(list);
                    // The adapter is set again after its items change.
                    superRecyclerView.setAdapter(adapter);
                    if(list.isEmpty()){
                        superRecyclerView.hideProgress();
                        superRecyclerView.setupMoreListener(null, 1);
                    }
                    // This checks the adapter's own items rather than the local list.
                    if (adapter.getItem().isEmpty())
                        superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                } else {
                    // A null body shows a message and hides progress but, unlike onFailure, does
                    // not reveal the empty view.
                    App.showMessage("حدث خطأ");
                    superRecyclerView.hideProgress();
                }
            }

            @Override
            public void onFailure(Call<GetMyTeachersModel> call, Throwable t) {
                super.onFailure(call, t);
                Log.d("TAG", "onFailure : " + t.getMessage());
                if(superRecyclerView == null) return;
                App.showMessage("حدث خطأ");
                superRecyclerView.hideProgress();
                // On transport failure both the message and the empty view are shown.
                superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Ignores refresh when the view is gone; otherwise progress is shown and the same request
        // is sent again.
        if(superRecyclerView ==null) return;
        superRecyclerView.showProgress();
        loadData();
    }
}
