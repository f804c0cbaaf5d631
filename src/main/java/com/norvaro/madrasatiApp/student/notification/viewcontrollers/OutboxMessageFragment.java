/*
 * Lists the user's sent messages in a pull-to-refresh list that loads 40 more on scroll, and opens
 * the compose flow. init creates the session, then setupRecyclerView builds the adapter and
 * requests page 1. Refresh and load-more update page and isFirstPage before each request.
 * OutboxMessageCallback reads those fields when it is created, and later uses the adapter and
 * recyclerView and may write page back. From a parent's home screen, the new-message button opens
 * a school picker instead of the compose screen.
 */
package com.norvaro.madrasatiApp.student.notification.viewcontrollers;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.list.adapter.BindingAdapter;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.student.notification.model.MessageInboxList;
import com.norvaro.madrasatiApp.student.notification.sendNewMsg.viewcontrollers.SendMsgActivity_;

import java.util.ArrayList;
import java.util.List;

public class OutboxMessageFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {
    List<MessageInboxList> messages;
    /**
     * Last page requested; OutboxMessageCallback may step it back by one after a later page fails.
     */
    int page = 1;
    SuperRecyclerView recyclerView;
    AppCompatImageView newMsgButton;
    public BindingAdapter adapter;

    /**
     * Tells the callback whether to replace the list (true) or append to it (false).
     */
    boolean isFirstPage = true;
    SessionPrefs session;
    LoadingDialog loadingDialog;
    AlertDialog dialog;
    AlertDialog.Builder dialogBuilder;
    /**
     * Set from the arguments by the injected subclass; it decides both the school id sent with
     * requests and the new-message path.
     */
    boolean isCameFromParentHome;

    /**
     * Assigned by the injected subclass in onCreate; openNewMessage inflates the picker with it.
     */
    protected LayoutInflater mLayoutInflater;

    private void setupRecyclerView() {
        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.getRecyclerView().setItemAnimator(null);
        recyclerView.getRecyclerView().setLayoutManager(layoutManager);
        messages = new ArrayList<>();
        // Rows are built from message_list_row, and this fragment is registered as the adapter's
        // item listener.
        adapter = new BindingAdapter(R.layout.message_list_row, messages, recyclerView.getRecyclerView());
        adapter.setItemListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.showProgress();
        recyclerView.setRefreshListener(this);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);
        recyclerView.setupMoreListener(this, 1);
        // The first request goes out as soon as the list exists, with page at the 1 set by init.
        loadMessages(page);
    }

    @Override
    public void onRefresh() {
        // recyclerView is null after onDestroyView in the injected subclass, so a late refresh
        // does nothing.
        if (recyclerView == null) return;
        page = 1;
        isFirstPage = true;
        recyclerView.showProgress();
        loadMessages(page);
    }

    public void init() {
        page = 1;
        isFirstPage = true;
        // session must exist before setupRecyclerView, because loadMessages reads it unless the
        // fragment came from a parent home.
        session = new SessionPrefs(getActivity());
        loadingDialog = LoadingDialog.create(getActivity());
        setupRecyclerView();
    }

    protected void openNewMessage(){
        if (isCameFromParentHome)
        {
            // The root of dialog_schools_list must be a SchoolListView, or this cast throws.
            SchoolListView view = (SchoolListView) mLayoutInflater.inflate(R.layout.dialog_schools_list, null);
            dialogBuilder = new AlertDialog.Builder(getContext());
            dialogBuilder.setView(view);
            dialog = dialogBuilder.create();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(true);
            try {
                // With no window, the NullPointerException is caught and the dialog shows with its
                // default background.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } catch (NullPointerException e) {

            }
            // Schools come from the session's children; setSchools treats a null list as empty.
            view.setSchools(new SessionPrefs(getActivity()).getChildren());
            dialog.show();
        }
        else {
            SendMsgActivity_.newBuilder(getContext()).start();
        }
    }

    private void loadMessages(int page) {
        // Example: from a parent home the id is "-1"; otherwise a parent sends the child's school
        // id and any other user sends their own.
        String schoolId = isCameFromParentHome ? "-1" : (session.isParent() ? session.getChildSchoolId() : session.getSchoolId());
        // Page size is fixed at 40; the callback built here captures the current page and
        // isFirstPage.
        ApiClient.getPrimaryClient()
                .create(ApiService.class)
                .getUserMessageOutbox(page, 40, schoolId)
                .enqueue(new OutboxMessageCallback(this));
    }


    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        // page is raised before the request so the callback records the new number; on failure the
        // callback may roll it back.
        page++;
        isFirstPage = false;
        loadMessages(page);
    }
}
