/*
 * Shows the user's message inbox as a paged list and offers a new message button. initialize sets
 * up the session, a LoadingDialog and the list, then asks for page 1. Pull-to-refresh asks for
 * page 1 again, and reaching the end of the list asks for the next page. Each request is handled
 * by a MessageInboxCallback, which reads page and isFirstLoad when it is built, so those two
 * fields must be set before loadMessages runs. The view fields are bound by a subclass such as
 * NotificationFragment before initialize is called.
 */
package com.norvaro.madrasatiApp.student.notification.viewcontrollers;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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

import app.list.adapter.BindingAdapter;

public class MessageInboxFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        com.malinskiy.superrecyclerview.OnMoreListener {
    /**
     * Set from the isCameFromParentHome argument; it decides both the school id sent with each
     * request and what the new message button opens.
     */
    boolean cameFromParentHome;

    SuperRecyclerView recyclerView;
    AppCompatImageView newMessageButton;

    List<MessageInboxList> messages;
    public BindingAdapter adapter;
    protected LayoutInflater mLayoutInflater;
    SessionPrefs session;
    LoadingDialog schoolDialogHelper;
    /**
     * 1-based number of the last page asked for; MessageInboxCallback rolls it back by one when a
     * later page fails.
     */
    int page = 1;
    /**
     * True when the next response should replace the list rather than append to it.
     */
    boolean isFirstLoad = true;
    AlertDialog dialog;
    AlertDialog.Builder dialogBuilder;

    /**
     * Requires recyclerView to be bound already, since setupRecyclerView uses it at once and
     * starts the first request.
     */
    public void initialize() {
        page = 1;
        isFirstLoad =true;
        session = new SessionPrefs(getActivity());
        schoolDialogHelper = LoadingDialog.create(getActivity());
        setupRecyclerView();
    }

    @Override
    public void onRefresh() {
        // The view may already be destroyed, in which case no request is made.
        if (recyclerView == null ) return;
        page = 1;
        isFirstLoad = true;
        recyclerView.showProgress();
        loadMessages(page);
    }

    protected void openNewMessage() {

        // From parent home the user first picks from a list built from the session's children;
        // otherwise the send message screen opens directly.
        if (cameFromParentHome) {
            View dialogView = mLayoutInflater.inflate(R.layout.dialog_schools_list, null);
            // The root of dialog_schools_list must be a SchoolListView, or this cast throws
            // ClassCastException.
            SchoolListView schoolListView = (SchoolListView) dialogView;
            dialogBuilder = new AlertDialog.Builder(getContext());
            dialogBuilder.setView(dialogView);
            dialog = dialogBuilder.create();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(true);
            // getWindow() can return null; the dialog then keeps its default background.
            try {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } catch (NullPointerException e) {
            }

            schoolListView.setSchools(new SessionPrefs(getActivity()).getChildren());
            dialog.show();
        } else {
            SendMsgActivity_.newBuilder(getContext()).start();
        }
    }

    private void loadMessages(int _pageNumber) {
        String schooldId;
        // parent home lists messages of all schools
        schooldId = cameFromParentHome ? "-1" : !session.isParent() ? session.getSchoolId() : session.getChildSchoolId();
        // Asks for 40 messages per page. The school id is -1 from parent home; otherwise a parent
        // account sends its child's school id and any other account sends its own. Example: a
        // parent outside parent home asking for page 2 sends (2, 40, child school id).
        ApiClient.getPrimaryClient().create(ApiService.class).getUserMessageInbox(_pageNumber, 40, schooldId).enqueue(new MessageInboxCallback(this));
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // Moves to the next page in append mode; if that page fails, the callback sets page back
        // so the next scroll asks for it again.
        page++;
        isFirstLoad = false;
        loadMessages(page);
    }

    private void setupRecyclerView() {
        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // With no item animator, replacing or appending items redraws the list without change
        // animations.
        recyclerView.getRecyclerView().setItemAnimator(null);
        recyclerView.getRecyclerView().setLayoutManager(layoutManager);
        messages = new ArrayList<>();
        // The adapter starts on an empty list; the first response replaces its items.
        adapter = new BindingAdapter(R.layout.message_list_row, messages, recyclerView.getRecyclerView());
        adapter.setItemListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.showProgress();
        recyclerView.setRefreshListener(this);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);
        // Registers onMoreAsked; the callback removes it when a page comes back empty, and a
        // first-page response registers it again.
        recyclerView.setupMoreListener(this, 1);
        // page is 1 here, as set by initialize, so this is the first, replacing load.
        loadMessages(page);
    }


}
