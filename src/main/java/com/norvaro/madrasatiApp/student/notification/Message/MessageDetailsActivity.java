/*
 * Shows one message's subject and its reply thread, and lets the user post a reply. afterViews
 * creates the prefs helper and loading dialog, sets the subject, and calls setupRecyclerView,
 * which builds the list and starts the first loadReplies. Pull-to-refresh calls onRefresh, which
 * reloads through the same path. Replies come from the inbox or outbox endpoint, chosen by
 * isInboxMessageDetails, and go to MessageDetailsLoadCallback. sendMessage passes the typed text
 * to SendReplyModel with a MessageSendCallback. The views, message and flag must be set before
 * afterViews runs.
 */
package com.norvaro.madrasatiApp.student.notification.Message;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.list.adapter.BindingAdapter;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.student.notification.model.InboxMessageDeatilsResult;
import com.norvaro.madrasatiApp.student.notification.model.MessageInboxList;
import com.norvaro.madrasatiApp.student.notification.model.basemodel.SendReplyModel;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    TextView subjectView;

    SuperRecyclerView recyclerView;

    Button sendButton;

    EditText replyEditText;



    BindingAdapter repliesAdapter;

    SessionPrefs messageHelper;


    /**
     * Created empty in setupRecyclerView and handed to repliesAdapter as its item list.
     */
    List<InboxMessageDeatilsResult> replies;

    /**
     * True fetches through the inbox details endpoint and false through the outbox one. It is read
     * on every loadReplies call, including refreshes.
     */
    boolean isInboxMessageDetails;

    MessageInboxList message;

    LoadingDialog loadingDialog;

    private void setupRecyclerView() {
        recyclerView.getRecyclerView().setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        recyclerView.getRecyclerView().setItemAnimator(null);

        recyclerView.getRecyclerView().setLayoutManager(layoutManager);

        replies = new ArrayList<>();

        repliesAdapter = new BindingAdapter(R.layout.row_chat_item, replies, recyclerView.getRecyclerView());

        recyclerView.setAdapter(repliesAdapter);

        // Puts the list in its progress state before the first fetch is queued.
        recyclerView.showProgress();

        recyclerView.setRefreshListener(this);

        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light);

        // Runs the first fetch only after the adapter and refresh listener are in place.
        loadReplies();


    }

    /**
     * isInboxMessageDetails picks the endpoint and both share one callback. message must be non-null here
     * because getId() is read without a check.
     */
    private void loadReplies() {
        MessageDetailsLoadCallback loadCallback = new MessageDetailsLoadCallback(this);

        if (isInboxMessageDetails) {
            ApiClient.getPrimaryClient().create(ApiService.class)
                    .getInboxMessageDetails(String.valueOf(message.getId()))
                    .enqueue(loadCallback);
        } else {
            ApiClient.getPrimaryClient().create(ApiService.class)
                    .getOutboxMessageDetails(String.valueOf(message.getId()))
                    .enqueue(loadCallback);
        }

    }

    public void afterViews() {
        messageHelper = new SessionPrefs(this);
        loadingDialog = LoadingDialog.create(this);
        // A null message leaves the subject blank instead of throwing.
        subjectView.setText(message!=null?message.getSubject():"");

       // Builds the list and queues the first reply fetch.
       setupRecyclerView();

    }

    protected void goBack() {
        // Calls the superclass back handling directly, so any onBackPressed override in this class
        // or a subclass is skipped.
        super.onBackPressed();
    }

    protected void sendMessage() {

        // Only zero-length text is rejected, so whitespace-only text passes. Rejection shows a
        // prompt and sends nothing, and it is checked before the null-message check.
        if (TextUtils.isEmpty(replyEditText.getText().toString())) {
            App.showMessage("الرجاء إضافة رسالة");
            return;
        }
        // Guards the message.getId() call below.
        if (message == null) {
            App.showMessage("لا يمكن ارسال الرسالة في الوقت الحالي , حاول مرة اخرى");
            return;
        }

        // The loading dialog and keyboard change happen before the request is queued.
        AppUtils.showLoadingDialog(loadingDialog, MessageDetailsActivity.this);
        AppUtils.hideKeyboard(MessageDetailsActivity.this);

        // The text is read from the field again here, so the reply is whatever the field holds at
        // this moment.
        SendReplyModel.getInstance().sendReply(this, String.valueOf(message.getId()), replyEditText.getText().toString(), new MessageSendCallback(this));

    }

    @Override
    public void onRefresh() {

        // Skips both the progress state and the reload when the list view is not bound.
        if (recyclerView == null) return;

        recyclerView.showProgress();

        loadReplies();
    }
}
