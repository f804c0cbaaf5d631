/*
 * Shows one message thread and sends replies to it. The message extra and the
 * ISInboxMessageDetails flag select the inbox or the outbox details request. after_view sets the
 * title and builds the list, and loadData sends the request; the shared callback turns the
 * response into rows. The original message becomes the first row and is marked right. Each reply
 * follows it, marked left, with the current user as sender and the thread's sender as receiver.
 * Pull-to-refresh repeats the load. Sending posts the text through SendReplyModel, and on success
 * adds a local row without reloading.
 */
package com.norvaro.madrasatiApp.student.notification.Message;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Common;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.api.CallbackRetrofit2;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.base.Utils;
import com.norvaro.madrasatiApp.common.controller.WebServiceCallback;
import com.norvaro.madrasatiApp.common.controller.WebServices;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.custom.dialog.ProgressDialog;
import com.norvaro.madrasatiApp.student.notification.model.InboxMessageDeatilsResult;
import com.norvaro.madrasatiApp.student.notification.model.MessageInboxList;
import com.norvaro.madrasatiApp.student.notification.model.Replay;
import com.norvaro.madrasatiApp.student.notification.model.basemodel.InboxMessageDeatilsModel;
import com.norvaro.madrasatiApp.student.notification.model.basemodel.SendReplyModel;
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Response;

@EActivity(R.layout.activity_messenger_details)
public class MessageDetailsActivityController extends BaseActivity implements SwipeRefreshLayout
        .OnRefreshListener {

    private static final String TAG = "MessageDetails";
    @ViewById(R.id.title)
    TextView title;
    @ViewById(R.id.recycler)
    SuperRecyclerView superRecyclerView;
    @ViewById(R.id.message_edit_text)
    EditText message_edit_text;
    @ViewById(R.id.send_button)
    Button send_button;
    /**
     * true selects the inbox details request; false, the default, selects the outbox one.
     */
    @Extra
    boolean ISInboxMessageDetails;
    /**
     * The title and send paths check this for null, but loadData and the reply mapping read it
     * directly.
     */
    @Extra
    MessageInboxList message;
    ProgressDialog progressDialog;
    UserData userData;

    private DataAdapter adapter;
    /**
     * Starts as the adapter's empty list; later loads replace the contents through setItems.
     */
    List<InboxMessageDeatilsResult> results;

    @AfterViews
    public void after_view() {
        userData = new UserData(this);
        progressDialog = ProgressDialog.getInstance(this);
        title.setText(message != null ? message.getSubject() : "");
        InitRecyclerView();
    }

    private void InitRecyclerView() {
        superRecyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(this);
        // Turning off the item animator means replacing or appending rows does not animate.
        superRecyclerView.getRecyclerView().setItemAnimator(null);
        superRecyclerView.getRecyclerView().setLayoutManager(layoutManager);
        results = new ArrayList<>();

        adapter = new DataAdapter(R.layout.row_chat_item,
                results,
                superRecyclerView.getRecyclerView());
        superRecyclerView.setAdapter(adapter);
        // The progress indicator stays up until the callback hides it on a null body, on failure,
        // or on an empty result.
        superRecyclerView.showProgress();
        superRecyclerView.setRefreshListener(this);
        superRecyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android
                .R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color
                .holo_red_light);

        loadData();
    }

    /**
     * One callback instance serves both endpoints and every refresh.
     */
    CallbackRetrofit2<InboxMessageDeatilsModel> callback = new CallbackRetrofit2<InboxMessageDeatilsModel>() {
        @Override
        public void onResponse(Call<InboxMessageDeatilsModel> call, Response<InboxMessageDeatilsModel> response) {
            super.onResponse(call, response);
            Log.d(TAG, "onResponse");
            // A response that arrives when the list view reference is null is ignored.
            if (superRecyclerView == null) return;


            // A missing body, for example from an error response, shows a message and leaves the
            // current rows in place.
            if (response.body() == null) {
                App.showMessage("حدث خطأ");
                superRecyclerView.hideProgress();
                return;
            }
            // The thread is flattened in order. For example, a result with two replies gives three
            // rows: the original message, then reply one, then reply two.
            List<InboxMessageDeatilsResult> messages = new ArrayList<>();

            if (response.body().getStatus() != null) {
                if (response.body().getStatus().getResult() != null) {
                    InboxMessageDeatilsResult result = response.body().getStatus().getResult();
                    // The original message is drawn in the right bubble and replies in the left
                    // one.
                    result.setRightMessage(true);
                    messages.add(result);

                    if (result.getReplays() != null && !result.getReplays().isEmpty()) {
                        for (Replay replay : result.getReplays()) {
                            InboxMessageDeatilsResult replyMessage = new InboxMessageDeatilsResult();
                            replyMessage.setBody(replay.getReplay());
                            replyMessage.setDate(replay.getSendDate());
                            // On a parent account, replies are attributed to the child's full
                            // name; otherwise they use the user's own full name.
                            replyMessage.setSenderName(userData.getIsParent() ?
                                    userData.getChildFullName() :
                                    userData.getFullName());
                            replyMessage.setReceiveName(message.getSenderName());
                            replyMessage.setRightMessage(false);
                            messages.add(replyMessage);
                        }
                    }
                }
            }

            // Replaces all rows with the new list and attaches the adapter again.
            adapter.setItems(messages);
            superRecyclerView.setAdapter(adapter);

            // With no rows, the progress indicator is hidden and the load-more listener is set to
            // null with a threshold of 1.
            if (messages.isEmpty()) {
                superRecyclerView.hideProgress();
                superRecyclerView.setupMoreListener(null, 1);
            }

            if (adapter.getItem().isEmpty()) {
                superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFailure(Call<InboxMessageDeatilsModel> call, Throwable t) {
            super.onFailure(call, t);
            Log.d("TAG", "onFailure : " + t.getMessage());
            if (superRecyclerView == null) return;
            // Existing rows remain, and the empty view is made visible on top of them.
            App.showMessage("حدث خطأ");
            superRecyclerView.hideProgress();
            superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    };

    private void loadData() {
        // Both requests send the message id as a string and report to the same callback.
        if (ISInboxMessageDetails)
            RetrofitHelper.getRetrofitGson()
                    .create(ApiService.class)
                    .getInboxMessageDetails(String.valueOf(
                            message.getId()))
                    .enqueue(callback);

        else RetrofitHelper.getRetrofitGson()
                .create(ApiService.class)
                .getOutboxMessageDetails(String.valueOf(
                        message.getId()))
                .enqueue(callback);
    }

    @Override
    public void onRefresh() {
        if (superRecyclerView == null) return;
        // Shows progress again, then reloads; the callback replaces the rows.
        superRecyclerView.showProgress();
        loadData();
    }

    @Click(R.id.back_btn)
    protected void backBtn() {
        super.onBackPressed();
    }

    @Click(R.id.send_button)
    protected void send_button() {
        // Only an empty text is rejected; text made only of spaces is still sent.
        if (TextUtils.isEmpty(message_edit_text.getText().toString())) {
            App.showMessage("الرجاء إضافة رسالة");
            return;
        }

        // Without a thread there is no id to reply to, so the method stops before any request.
        if (message == null) {
            App.showMessage("لا يمكن ارسال الرسالة في الوقت الحالي , حاول مرة اخرى");
            return;
        }

        // The dialog is shown and the keyboard hidden before the request starts.
        Utils.ShowProgressDialog(progressDialog, MessageDetailsActivityController.this);
        Utils.hideSoftKeyboard(MessageDetailsActivityController.this);

        SendReplyModel.getInstance().sendReply(MessageDetailsActivityController.this,
                String.valueOf(message.getId()),
                message_edit_text.getText().toString(),
                new WebServiceCallback() {
                    @Override
                    public void onServiceSuccess(WebServices data) {
                        Utils.HideProgressDialog(progressDialog,
                                MessageDetailsActivityController.this);

                        // The local row reads the edit text when success arrives, and the field is
                        // cleared afterward.
                        InboxMessageDeatilsResult result = new InboxMessageDeatilsResult();
                        result.setBody(message_edit_text.getText().toString());
                        // The current time is stored as a formatted string through setDate, in the
                        // same field that server replies fill from their send date.
                        result.setDate(Common.GetDateString(new Date(),
                                "yyyy-MM-dd'T'HH:mm:ss.SSS",
                                false));
                        result.setSenderName(userData.getIsParent() ?
                                userData.getChildFullName() :
                                userData.getFullName());
                        result.setReceiveName(message.getSenderName());
                        // Marked left to match how server replies are drawn.
                        result.setRightMessage(false);
                        adapter.addItem(result);
                        message_edit_text.setText("");
                    }

                    @Override
                    public void onServiceFailure(WebServices error) {
                        // On failure the typed text is kept so the user can send it again.
                        Utils.HideProgressDialog(progressDialog, MessageDetailsActivityController.this);
                        App.showMessage(getResources().getString(R.string.error_msg));
                    }
                });
    }
}
