/*
 * Handles the result of the supervisor-schools request for SupervisorSchoolsFragment, writing
 * straight into its recyclerView, adapter and allSchools fields. Both paths first check
 * recyclerView, which the view fragment nulls in onDestroyView, so a reply that arrives after the
 * view is gone changes nothing.
 */
package com.norvaro.madrasatiApp.supervisor.homeSupervisor;

import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.supervisor.homeSupervisor.model.GetSupervisorSchools;
import com.norvaro.madrasatiApp.supervisor.homeSupervisor.model.SupervisorSchoolsSchoolList;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class SupervisorSchoolsCallback extends LoggingCallback<GetSupervisorSchools> {
    final SupervisorSchoolsFragment fragment;

    SupervisorSchoolsCallback(SupervisorSchoolsFragment supervisorSchoolsFragment) {
        this.fragment = supervisorSchoolsFragment;
    }

    @Override
    public void onFailure(Call<GetSupervisorSchools> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());
        if (this.fragment.recyclerView == null) {
            return;
        }
        // Failure leaves the adapter's current rows in place and only swaps the spinner for the
        // empty view.
        App.showMessage("حدث خطأ");
        this.fragment.recyclerView.hideProgress();
        this.fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call<GetSupervisorSchools> call, Response<GetSupervisorSchools> response) {
        super.onResponse(call, response);
        Log.d("SchoolsFragment", "onResponse");
        if (this.fragment.recyclerView == null) {
            return;
        }
        // A missing body shows the same message but keeps the old rows and does not reveal the
        // empty view.
        if (response.body() == null) {
            App.showMessage("حدث خطأ");
            this.fragment.recyclerView.hideProgress();
            return;
        }
        List<SupervisorSchoolsSchoolList> schools = null;
        if (response.body().getSchools() != null) {
            schools = response.body().getSchools().getSchoolList();
        }
        // Turning null into an empty list means the adapter and allSchools never receive null from
        // here.
        if (schools == null) {
            schools = new ArrayList<>();
        }
        this.fragment.adapter.setItems(schools);
        // allSchools gets its own copy, so filterSchools can later narrow the adapter's rows and
        // still restore the full set.
        this.fragment.allSchools = new ArrayList();
        this.fragment.allSchools.addAll(schools);
        this.fragment.recyclerView.setAdapter(this.fragment.adapter);
        if (schools.isEmpty()) {
            this.fragment.recyclerView.hideProgress();
            this.fragment.recyclerView.setupMoreListener(null, 1);
        }
        if (this.fragment.adapter.getItems().isEmpty()) {
            this.fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }
}
