/*
 * Shows the messages the user has sent, 40 per page from getUserMessageOutbox, and offers a button
 * to write a new one. Paging follows the notification list: after_view and onRefresh start at page
 * 1, onMoreAsked moves on, and each reply replaces or appends rows and stops paging on an empty
 * page. loadData captures isFirstPage and the page number when the request is sent, so a reply is
 * handled as the page it answers even if the fields changed meanwhile. The school id sent with
 * each request depends on isCameFromParentHome and the stored user data, and the same flag chooses
 * what the new-message button does.
 */
package com.norvaro.madrasatiApp.student.notification.viewcontrollers;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.api.CallbackRetrofit2;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.controller.serviesInterface;
import com.norvaro.madrasatiApp.common.custom.dialog.ProgressDialog;
import com.norvaro.madrasatiApp.student.notification.model.MessageInboxList;
import com.norvaro.madrasatiApp.student.notification.model.basemodel.MessageInboxModel;
import com.norvaro.madrasatiApp.student.notification.sendNewMsg.viewcontrollers.SendMsgActivity_;
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */
@EFragment(R.layout.fragment_notification)
public class OutboxMessageFragmentViewController extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, OnMoreListener {
    private static final String TAG = "OutboxMessageFragment";

    /**
     * Adapter built with the message row layout; replies go through setItems or addItems.
     */
    public DataAdapter adapter;
    /**
     * Starting list passed to the adapter constructor; the reply handler uses its own local list
     * of the same name.
     */
    List<MessageInboxList> lists;
    @SystemService
    protected LayoutInflater mLayoutInflater;
    @ViewById(R.id.recycler)
    SuperRecyclerView superRecyclerView;
    /**
     * Read from the arguments; it selects the "-1" school id and the school-picker dialog.
     */
    @FragmentArg
    boolean isCameFromParentHome;
    @ViewById(R.id.btn_new_msg)
    AppCompatImageView btn_new_msg;
    /**
     * Built anew on each click of the new-message button and kept for the dialog it shows.
     */
    AlertDialog.Builder builder;
    AlertDialog alertDialog;
    /**
     * This is the 1-based page most recently requested. onMoreAsked increments it, a failed later
     * page rolls it back, and onRefresh resets it to 1.
     */
    int Page_num = 1;
    /**
     * Read by loadData when a request is sent; onRefresh and after_view set it, onMoreAsked clears
     * it.
     */
    boolean isFirstPage = true;
    UserData userData;
    ProgressDialog progressDialog;

    /**
     * Runs after the views are bound, each time a view is made, so paging is reset to page 1
     * first.
     */
    @AfterViews
    public void after_view() {
        Page_num = 1;
        isFirstPage = true;
        userData = new UserData(getActivity());
        progressDialog = ProgressDialog.getInstance(getActivity());
        InitRecyclerView();
    }

    private void InitRecyclerView() {
        superRecyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        superRecyclerView.getRecyclerView().setItemAnimator(null);
        superRecyclerView.getRecyclerView().setLayoutManager(layoutManager);

        lists = new ArrayList<>();
        adapter = new DataAdapter(R.layout.message_list_row, lists, superRecyclerView.getRecyclerView());
        adapter.setFragment(OutboxMessageFragmentViewController.this);

        superRecyclerView.setAdapter(adapter);
        superRecyclerView.showProgress();
        superRecyclerView.setRefreshListener(this);
        superRecyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);
        // Threshold 1: onMoreAsked fires when scrolling comes within one item of the end.
        superRecyclerView.setupMoreListener(this, 1);

        loadData(Page_num);
    }

    private void loadData(int pageNo) {
        serviesInterface apiInterface = RetrofitHelper.getRetrofitGson().create(serviesInterface.class);
        // Captured here because the fields may change before the reply arrives, for example a
        // refresh just after onMoreAsked.
        final boolean firstPageRequest = isFirstPage;
        final int requestedPage = pageNo;
        String schoolId = "";
        // From parent home the id is "-1"; otherwise a parent sends the child's school id and any
        // other user their own school id.
        if (isCameFromParentHome) {
            schoolId = "-1";
        } else {
            if (userData.getIsParent()) {
                schoolId = userData.getChildSchoolId();
            } else {
                schoolId = userData.getSchoolId();
            }
        }

        // Page size is fixed at 40 messages per request.
        apiInterface.getUserMessageOutbox(pageNo, 40, schoolId)
                .enqueue(new CallbackRetrofit2<MessageInboxModel>() {
                    @Override
                    public void onResponse(Call<MessageInboxModel> call, retrofit2.Response<MessageInboxModel> response) {
                        super.onResponse(call, response);
                        Log.d(TAG, "onResponse");
                        // A reply after onDestroyView finds the recycler null and is dropped.
                        if (superRecyclerView == null)
                            return;
                        // No body shows the error message and hides the spinner; rows already
                        // shown stay.
                        if (response.body() == null) {
                            App.showMessage("حدث خطأ");
                            superRecyclerView.hideProgress();
                            return;
                        }
                        // The list is read from the status object; without one the spinner is
                        // hidden and nothing else changes.
                        if (response.body().getStatus() == null) {
                            superRecyclerView.hideProgress();
                            return;
                        }
                        List<MessageInboxList> lists = null;
                        if (response.body().getStatus().getList() != null) {
                            lists = response.body().getStatus().getList();
                        }
                        // A missing list counts as an empty page and ends paging below.
                        if (lists == null) {
                            lists = new ArrayList<>();
                        }
                        // Replacing re-sets the adapter and re-arms the more-listener that an
                        // earlier empty page may have removed.
                        if (firstPageRequest) {
                            adapter.setItems(lists);
                            superRecyclerView.setAdapter(adapter);
                            superRecyclerView.setupMoreListener(OutboxMessageFragmentViewController.this, 1);
                        } else {
                            // Removes from the new page any message already shown, using equals:
                            // with X, Y shown and a page of Y, Z, only Z is appended.
                            for (int i = 0; i < adapter.getItemCount(); i++) {
                                if (!lists.isEmpty() && lists.contains(adapter.getItem(i))) {
                                    lists.remove(adapter.getItem(i));
                                }
                            }
                            adapter.addItems(lists);
                        }
                        // An empty page, or one made empty by the duplicate check, detaches the
                        // more-listener until onRefresh.
                        if (lists.isEmpty()) {
                            superRecyclerView.hideProgress();
                            superRecyclerView.setupMoreListener(null, 1);
                        }
                        // The empty view appears when the adapter holds no rows at all.
                        if(adapter.getItem().isEmpty())
                            superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Call<MessageInboxModel> call, Throwable t) {
                        super.onFailure(call, t);
                        Log.d("TAG", "onFailure : " + t.getMessage());
                        // This check comes before the rollback, so a failure after the view is
                        // gone leaves Page_num as it is.
                        if (superRecyclerView == null)
                            return;
                        // Only a later-page request steps the counter back, and only if no newer
                        // request moved it: page 4 failing while Page_num is 4 sets it to 3, so
                        // the next onMoreAsked asks for 4 again.
                        if (!firstPageRequest && Page_num == requestedPage)
                            Page_num = requestedPage - 1;
                        App.showMessage("حدث خطأ");
                        superRecyclerView.hideProgress();
                        if (adapter.getItem().isEmpty())
                            superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Pull-to-refresh: restarts at page 1 with isFirstPage set, so the reply replaces all rows and
     * re-arms paging.
     */
    @Override
    public void onRefresh() {
        if (superRecyclerView == null)
            return;
        Page_num = 1;
        isFirstPage = true;
        superRecyclerView.showProgress();
        loadData(Page_num);
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        // Increments before requesting, so the reply and a failed-page rollback refer to the new
        // number.
        Page_num++;
        isFirstPage = false;
        loadData(Page_num);
    }

    /**
     * Click handler, attached to R.id.btn_new_msg by the subclass.
     */
    @Click(R.id.btn_new_msg)
    protected void btn_new_msg() {
        // From parent home a school-picker dialog is shown; otherwise SendMsgActivity_ is started
        // directly.
        if (isCameFromParentHome) {
            // The inflated root is cast to ParentSchoolView, so the dialog layout's root must be
            // that view; it is inflated with no parent.
            ParentSchoolView parentSchoolView = (ParentSchoolView) mLayoutInflater.inflate(R.layout.dialog_schools_list, null);
            builder = new AlertDialog.Builder(getContext());
            builder.setView(parentSchoolView);
            alertDialog = builder.create();
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(true);
            // If the dialog has no window the exception is swallowed and the dialog keeps its
            // default background.
            try {
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            } catch (NullPointerException e) {
            }
            // The picker is filled with the parent's children list read through a new UserData
            // rather than the stored field.
            parentSchoolView.SetSchoolData(new UserData(getActivity()).GetParentChildrenList());
            alertDialog.show();
        } else SendMsgActivity_.newBuilder(getContext()).start();
    }
}
