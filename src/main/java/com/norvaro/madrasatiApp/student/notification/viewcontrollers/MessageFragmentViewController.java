/*
 * Shows a paged inbox list in a SuperRecyclerView and lets the user start a new message.
 * after_view resets paging, sets up the list and requests page 1. Pull-to-refresh goes back to
 * page 1, and scrolling near the end asks for the next page through onMoreAsked. Page_num and
 * isFirstPage are shared between these callbacks and loadData's asynchronous response, which
 * either replaces the adapter's items or appends new ones without duplicates. An empty page
 * detaches the more-listener, which ends paging until a first-page load attaches it again.
 */
package com.norvaro.madrasatiApp.student.notification.viewcontrollers;

import android.app.AlertDialog;
import android.graphics.Color;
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

@EFragment(R.layout.fragment_notification)
public class MessageFragmentViewController extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

    private static final String TAG = "MessageFragment";

    @SystemService
    protected LayoutInflater mLayoutInflater;
    AlertDialog.Builder builder;
    AlertDialog alertDialog;

    @ViewById(R.id.recycler)
    SuperRecyclerView superRecyclerView;
    @ViewById(R.id.btn_new_msg)
    AppCompatImageView btn_new_msg;

    @FragmentArg
    boolean isCameFromParentHome;

    /**
     * Backing list handed to DataAdapter; the response handler changes the items only through the
     * adapter's setItems and addItems.
     */
    List<MessageInboxList> lists;

    UserData userData;
    ProgressDialog progressDialog;
    public DataAdapter adapter;
    /**
     * Last page requested, starting at 1. onMoreAsked raises it before loading, onRefresh resets
     * it, and a failed later page lowers it again.
     */
    int Page_num = 1;
    /**
     * True when the next response should replace the list rather than be appended to it.
     */
    boolean isFirstPage = true;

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
        adapter.setFragment(this);
        superRecyclerView.setAdapter(adapter);
        superRecyclerView.showProgress();
        superRecyclerView.setRefreshListener(this);
        superRecyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);
        // Registers this fragment for onMoreAsked; the call is repeated after each first-page
        // response because an empty page detaches it.
        superRecyclerView.setupMoreListener(this, 1);
        loadData(Page_num);
    }

    private void loadData(final int page) {
        // From the parent home the literal "-1" is sent; otherwise a parent sends the child's
        // school id and any other user sends their own school id.
        String userId = isCameFromParentHome ? "-1" : (userData.getIsParent() ? userData.getChildSchoolId() : userData.getSchoolId());
        serviesInterface client = RetrofitHelper.getRetrofitGson().create(serviesInterface.class);
        // The request carries the page number, the constant 40 and the chosen id; the result
        // arrives on the callback below, possibly after the view has gone.
        Call<MessageInboxModel> userMessageInbox = client.getUserMessageInbox(page, 40, userId);
        userMessageInbox.enqueue(new CallbackRetrofit2<MessageInboxModel>() {
            @Override
            public void onResponse(Call<MessageInboxModel> call, Response<MessageInboxModel> response) {
                super.onResponse(call, response);
                Log.d(TAG, "onResponse");
                // onDestroyView nulls superRecyclerView, so a reply that arrives after the view is
                // destroyed is dropped here.
                if (superRecyclerView == null) return;
                if (response.body() == null) {
                    App.showMessage("حدث خطأ");
                    superRecyclerView.hideProgress();
                    return;
                }
                if (response.body().getStatus() == null) {
                    superRecyclerView.hideProgress();
                    return;
                }
                // A missing list is treated as an empty page, which then stops further paging
                // below.
                List<MessageInboxList> msgInboxList = response.body().getStatus().getList() != null ? response.body().getStatus().getList() : null;
                if (msgInboxList == null) {
                    msgInboxList = new ArrayList<>();
                }
                // For page 1 the items are replaced and the more-listener is re-attached, which
                // undoes any earlier detach caused by an empty page.
                if (isFirstPage) {
                    adapter.setItems(msgInboxList);
                    superRecyclerView.setAdapter(adapter);
                    superRecyclerView.setupMoreListener(MessageFragmentViewController.this, 1);
                } else {
                    // Drops from the new page every item already shown, using equals through
                    // contains and remove. For example, showing A and B and receiving B and C
                    // appends only C.
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        if (!msgInboxList.isEmpty() && msgInboxList.contains(adapter.getItem(i))) {
                            msgInboxList.remove(adapter.getItem(i));
                        }
                    }
                    adapter.addItems(msgInboxList);
                }
                // An empty page means no more data, so the progress is hidden and the listener
                // removed to stop scrolling from asking for more pages.
                if (msgInboxList.isEmpty()) {
                    superRecyclerView.hideProgress();
                    superRecyclerView.setupMoreListener(null, 1);
                }

                //Empty View
                if (adapter.getItem().isEmpty())
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<MessageInboxModel> call, Throwable t) {
                super.onFailure(call, t);
                Log.d("TAG", "onFailure : "+t.getMessage());
                // A failed later page rolls the counter back so the same page is asked for again.
                if (page > 1 && Page_num == page) {
                    Page_num = page - 1;
                }
                if (superRecyclerView == null) return;
                App.showMessage("حدث خطأ");
                superRecyclerView.hideProgress();
                if (adapter.getItem().isEmpty())
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onRefresh() {
        if (superRecyclerView == null) return;
        // Resets paging so the response replaces the list rather than appending to it.
        Page_num = 1;
        isFirstPage = true;
        superRecyclerView.showProgress();
        loadData(Page_num);
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // Increments before loading so each call asks for the next page; setting isFirstPage false
        // makes the response append.
        Page_num++;
        isFirstPage = false;
        loadData(Page_num);
    }

    @Click(R.id.btn_new_msg)
    protected void btn_new_msg() {
        // From the parent home, a dialog built from the parent's children list is shown; otherwise
        // the send-message activity opens directly.
        if (isCameFromParentHome) {
            ParentSchoolView parentSchoolView = (ParentSchoolView) mLayoutInflater.inflate(R.layout.dialog_schools_list, null);
            builder = new AlertDialog.Builder(getContext());
            builder.setView(parentSchoolView);
            alertDialog = builder.create();
            // Back does not close the dialog, but a tap outside it does.
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(true);
            try {
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } catch (NullPointerException e) {
            }
            parentSchoolView.SetSchoolData(new UserData(getActivity()).GetParentChildrenList());
            alertDialog.show();
        } else {
            SendMsgActivity_.newBuilder(getContext()).start();
        }
    }

}
