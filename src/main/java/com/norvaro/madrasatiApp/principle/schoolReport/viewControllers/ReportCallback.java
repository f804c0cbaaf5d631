/*
 * Applies the reply to one report page request directly to ReportListFragment's recyclerView,
 * adapter, students and isFirstPage. A failure or an incomplete reply shows the empty view and
 * stops both spinners. A good reply replaces the adapter's items on the first page or appends them
 * on later pages. An empty page switches off further paging until the fragment refreshes.
 */
package com.norvaro.madrasatiApp.principle.schoolReport.viewControllers;

import android.view.View;

import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.principle.schoolReport.model.ReportResponse;

import retrofit2.Call;
import retrofit2.Response;

class ReportCallback extends LoggingCallback<ReportResponse>{


	    final ReportListFragment fragment ;
	    
	    ReportCallback(ReportListFragment fragment){
	    	this.fragment = fragment;
	    }

	    @Override
	    public void onFailure(Call<ReportResponse> call, Throwable t) {
	        super.onFailure(call, t);
	        // recyclerView is checked because the reply can arrive when the fragment holds no list
	        // view.
	        if(fragment.recyclerView!=null){
	            fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
	            fragment.recyclerView.hideProgress();
	            fragment.recyclerView.setRefreshing(false);
	        }
	    }

	    @Override
	    public void onResponse(Call<ReportResponse> call, Response<ReportResponse> response) {
	        super.onResponse(call, response);
	        
	        if (fragment.recyclerView == null)
	            return;

	        // Each link in body.status.result.list is tested in order; any null, or success being
	        // false, counts as an empty reply.
	        if(response.body() == null || response.body().getStatusResponse()==null ||
	                !response.body().getStatusResponse().success || response.body().getStatusResponse().getReportResponse()
	                ==null || response.body().getStatusResponse().getReportResponse().gettUsersList()
	                ==null ){
	            if(fragment.recyclerView!=null){
	                fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
	                fragment.recyclerView.hideProgress();
	                fragment.recyclerView.setRefreshing(false);
	            }
	            return;
	        }



	        // students is replaced with just this page, so after a later page it holds only that
	        // page, not the whole list.
	        fragment.students = response.body().getStatusResponse().getReportResponse().gettUsersList();
	        fragment.recyclerView.setRefreshing(false);

	        fragment.recyclerView.hideProgress();

	        // first page: set the items and attach the adapter again
	        if(fragment.isFirstPage) {
	            fragment.adapter.setItems(fragment.students);

	            // The adapter is attached again after setItems so the list redraws from the new
	            // data.
	            fragment.recyclerView.setAdapter(fragment.adapter);
	        }else{
	            fragment.adapter.addItems(fragment.students);
	        }
	        if (fragment.students == null || fragment.students.isEmpty()){
	            fragment.recyclerView.hideProgress();
	            // A null listener stops load-more requests until onRefresh installs the fragment
	            // again.
	            fragment.recyclerView.setupMoreListener(null,1);}
	        // This tests the adapter's total items, so an empty later page leaves earlier rows
	        // visible without the empty view.
	        if(fragment.adapter.getItems().isEmpty() ){
	            fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE); }
	    }
}
