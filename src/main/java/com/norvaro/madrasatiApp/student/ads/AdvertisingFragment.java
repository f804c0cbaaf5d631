/*
 * Sets the host activity's title bar, inflates the list layout once and keeps it in rootView, then
 * shows a loading dialog before requesting the data. Both showAdvertisements and onError dismiss
 * that dialog and stop the refresh indicator. ButterKnife binds recyclerView and noDataView in
 * onCreateView and sets them back to null in onDestroyView. The callbacks therefore check these
 * fields first, because an answer may arrive after the view is gone.
 */
package com.norvaro.madrasatiApp.student.ads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.list.adapter.BindingAdapter;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.student.ads.model.Adevertisment;

import java.util.List;

/**
 * Lists the advertisements. Results arrive through AdvertisingView after
 * ApiRepository.fetchUserSchoolData, both on creation and on swipe refresh.
 */
public class AdvertisingFragment extends Fragment implements AdvertisingView, SwipeRefreshLayout.OnRefreshListener {

    RecyclerView recyclerView ;

    SwipeRefreshLayout swipeRefresh ;

    View noDataView ;

    LoadingDialog progressDialog;

    View rootView;

    private Unbinder unbinder;

    @Override
    public void onError(Throwable throwable) {
        AppUtils.dismissLoadingDialog(progressDialog, getActivity());
        swipeRefresh.setRefreshing(false);

        if(noDataView != null)
        {
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showAdvertisements(List<Adevertisment> advrtisments) {
        AppUtils.dismissLoadingDialog(progressDialog, getActivity());
        // Returns once the bound views have been cleared, after the dialog has already been
        // dismissed.
        if(recyclerView == null){
            return;
        }
        swipeRefresh.setRefreshing(false);

        // Each non-empty result replaces both the adapter and the layout manager; a null or empty
        // list only shows the no-data view.
        if(advrtisments != null && advrtisments.size() > 0) {
            if (noDataView != null)
                noDataView.setVisibility(View.GONE);

            BindingAdapter adapter = new BindingAdapter(R.layout.row_ads_list, advrtisments, recyclerView);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);
        }else{
            if(noDataView != null)
            {
                noDataView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((TextView) getActivity().findViewById(R.id.titlebar_textview)).setVisibility(View.VISIBLE);
        ((TextView) getActivity().findViewById(R.id.titlebar_textview)).setText("الإعلانات");
        ((ImageView) getActivity().findViewById(R.id.titlebar_imgview)).setVisibility(View.GONE);

        // rootView survives view destruction, so a later onCreateView detaches it from container
        // and reuses it instead of inflating again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_ads_list, container, false);
        } else {
            container.removeView(rootView);
        }

        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.mySwipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(this);
        // Binds recyclerView and noDataView. swipeRefresh is looked up by hand above and is not
        // cleared by unbind.
        unbinder = ButterKnife.bind(this, rootView);
        progressDialog =  LoadingDialog.create(getActivity());
        AppUtils.showLoadingDialog(progressDialog, getActivity());
        ApiRepository.getInstance().fetchUserSchoolData(this);
        return rootView;
    }

    @Override
    public void onRefresh() {
        // A refresh shows no loading dialog; the callbacks stop the swipe indicator.
        noDataView.setVisibility(View.GONE);
        ApiRepository.getInstance().fetchUserSchoolData(this);
    }
}
