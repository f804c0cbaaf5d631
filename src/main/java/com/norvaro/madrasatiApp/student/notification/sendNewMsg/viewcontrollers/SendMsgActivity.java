/*
 * Screen for composing a message: the user picks email and/or SMS, chooses recipients in a
 * separate picker screen, enters subject and body, and sends. Recipients live in selectedUsers,
 * which feeds a BindingAdapter over a right-aligned flow layout; the picker result replaces that
 * list and removeUser shrinks it, each followed by refreshSelectedUsers to redraw the title count
 * and rows. The view fields must be set before initViews, and initViews must run before any send,
 * since it creates userSession and the adapter. btnSend validates the form, builds a JSON body
 * with Gson and posts it through MessageApi.saveMessage, handing the response to
 * SendMessageCallback.
 */
package com.norvaro.madrasatiApp.student.notification.sendNewMsg.viewcontrollers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.api.Response.BaseResponse;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.base.LoadingDialogHelper;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.student.notification.chat.models.User;
import com.norvaro.madrasatiApp.student.utils.AppUtils;
import com.xiaofeng.flowlayoutmanager.Alignment;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.util.ArrayList;
import java.util.Locale;

import app.list.adapter.BindingAdapter;
import app.api.message.MessageApi;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class SendMsgActivity extends BaseActivity {

    TextView emailOption;

    TextView smsOption;

    EditText edtSubject, edtBody;

    TextView titleText;

    RelativeLayout selectedUsersContainer;

    RecyclerView recyclerView;

    ImageView collapseIcon;

    ImageView emailCheck;

    ImageView smsCheck;
    BindingAdapter selectedUsersAdapter;
    SessionPrefs userSession;

    FlowLayoutManager layoutManager;

    /**
     * Send-channel flags, false at start and reset by initViews; btnSend needs at least one of
     * them true.
     */
    boolean emailSelected = false, smsSelected = false;
    /**
     * -1 means no SchoolId extra was given; btnSend then falls back to the session's school id.
     */
    int schoolId = -1;

    /**
     * Current recipients; handleSenderResult replaces this list object and refreshSelectedUsers
     * pushes it into the adapter.
     */
    ArrayList<User> selectedUsers = new ArrayList<>();
    /**
     * Scratch list rebuilt from selectedUsers on each send, because only the ids go to the server.
     */
    ArrayList<Integer> selectedUserIds = new ArrayList<>();


    /**
     * Both hold the most recent send and are overwritten by each btnSend call.
     */
    Call<BaseResponse> sendCall = null;
    RequestBody requestBody = null;
    /**
     * Created at the start of each send; this class dismisses it only when building the body
     * fails.
     */
    LoadingDialog loadingDialog;

    /**
     * Restyles both option buttons from the flags: a selected option gets the selected color,
     * background and a visible tick, otherwise the default look with the tick INVISIBLE so its
     * space stays reserved.
     */
    private void updateOptionStates() {
        if (emailSelected) {
            emailOption.setTextColor(getResources().getColor(R.color.send_msg_selected));
            emailOption.setBackgroundResource(R.drawable.bg_new_msg_type_rounded_corner_select);
            emailCheck.setVisibility(View.VISIBLE);
        } else {
            emailOption.setTextColor(getResources().getColor(R.color.send_msg_unselected));
            emailOption.setBackgroundResource(R.drawable.bg_new_msg_type_rounded_corner_defulte);
            emailCheck.setVisibility(View.INVISIBLE);
        }
        if (smsSelected) {
            smsOption.setTextColor(getResources().getColor(R.color.send_msg_selected));
            smsOption.setBackgroundResource(R.drawable.bg_new_msg_type_rounded_corner_select);
            smsCheck.setVisibility(View.VISIBLE);
        } else {
            smsOption.setTextColor(getResources().getColor(R.color.send_msg_unselected));
            smsOption.setBackgroundResource(R.drawable.bg_new_msg_type_rounded_corner_defulte);
            smsCheck.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Must run after the view fields are set; the adapter is built over the current selectedUsers
     * list.
     */
    private void setupRecycler() {
        recyclerView.setHasFixedSize(true);
        // Any FlowLayoutManager fits the field; rows wrap into lines aligned to the right.
        layoutManager = new NonVerticalFlowLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setAlignment(Alignment.RIGHT);
        recyclerView.setLayoutManager(layoutManager);

        selectedUsersAdapter = new BindingAdapter(R.layout.row_selected_user, selectedUsers, recyclerView);
        recyclerView.setAdapter(selectedUsersAdapter);

        // Runs once so the title and container visibility already match the empty list at start.
        refreshSelectedUsers();
    }


    // Receives the users picked in the sender selection screen
    public void handleSenderResult(int resultCode, Intent resultData) {
        // Any other result code leaves the selection and views unchanged.
        if (resultCode == RESULT_OK) {
            // The collapse icon is hidden on every OK result, even one that carries no users.
            collapseIcon.setVisibility(View.GONE);
            // If the USERS extra is not an ArrayList, this cast throws ClassCastException.
            ArrayList<User> users = (ArrayList<User>) resultData.getSerializableExtra("USERS");
            // An answer without the users keeps the current selection.
            if (users == null)
                return;
            selectedUsers = users;
            if (selectedUsers.size() > 0) {
                selectedUsersContainer.setVisibility(View.VISIBLE);
                // With two or more users the box grows to wrap every row; layoutManager is null
                // only before setupRecycler runs.
                if (selectedUsers.size() >= 2 && layoutManager != null) {
                    ViewGroup.LayoutParams params = selectedUsersContainer.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    selectedUsersContainer.setLayoutParams(params);
                }
            } else {
                selectedUsersContainer.setVisibility(View.VISIBLE);
            }
            refreshSelectedUsers();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras schoolId stays -1; with extras but no SchoolId key, getInt returns the -1
        // default.
        if (getIntent().getExtras() != null) {
            schoolId = getIntent().getExtras().getInt("SchoolId", -1);
        }
    }

    public void initViews() {
        // The session is created here, so a send with schoolId -1 depends on initViews having run.
        userSession = new SessionPrefs(App.appContext);
        this.emailSelected = false;
        this.smsSelected = false;

        updateOptionStates();
        setupRecycler();
    }

    public void openSenderPicker() {
        // The picker receives the school id and the current list, and its answer is requested
        // under code 505.
        SelectSenderActivity_.SelectSenderBuilder sender = SelectSenderActivity_.newBuilder(this).extra("SchoolId", schoolId);
        sender.selectUsers(selectedUsers).startForResult(505);
    }

    public void cancel() {
        finish();
    }

    public void collapseSelection() {
        // Setting the height to WRAP_CONTENT shows every selected row; the icon is then hidden.
        ViewGroup.LayoutParams params = selectedUsersContainer.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        selectedUsersContainer.setLayoutParams(params);
        collapseIcon.setVisibility(View.GONE);
    }


    public void btnSend() {
        // The keyboard closes before validation, so it closes even when the send stops early.
        AppUtils.hideKeyboard(this);

        // Validate send options, recipients, title and text before sending
        if (!(emailSelected | smsSelected)) {
            App.showMessage("يرجى تحديد طريقة ارسال واحدة على الاقل , ارسال عبر البريد او تبيهات النظام ");
            return;
        }

        if (selectedUsers.size() == 0) {
            App.showMessage("يرجى اضافة الاشخاص المرسل اليهم ");
            return;
        }

        // Checks run in order and stop at the first failure, body before subject; trim makes
        // whitespace-only text count as empty.
        if (edtBody.getText().toString().trim().isEmpty()) {
            App.showMessage("يرجى اضافة نص الرسالة");
            return;
        }
        if (edtSubject.getText().toString().trim().isEmpty()) {
            App.showMessage("يرجى اضافة عنوان الرسالة ");
            return;
        }

        // Kept in the field so the failure path below can dismiss the same dialog.
        loadingDialog = LoadingDialog.create(this);
        LoadingDialogHelper.showLoadingDialog(loadingDialog, this);

        MessageApi api = ApiClient.getSecondaryClient().create(MessageApi.class);


        // Cleared first so an earlier send's ids are not repeated; users with ids 7 and 9 give [7,
        // 9].
        selectedUserIds.clear();
        for (User user : selectedUsers) {
            selectedUserIds.add(user.getId());
        }

        // Gson turns the Integer list into a JSON array of numbers.
        JsonArray myCustomArray = new GsonBuilder().create().toJsonTree(selectedUserIds).getAsJsonArray();

        JsonObject messageData = new JsonObject();


        // A passed school id is sent as text, so schoolId 12 gives "12"; with -1 the session's
        // value is used instead.
        messageData.addProperty("SchoolId", this.schoolId != -1 ? "" + schoolId : userSession.getSchoolId());
        // Subject and body are sent untrimmed; trim is used only for validation.
        messageData.addProperty("Subject", edtSubject.getText().toString());
        messageData.addProperty("Body", edtBody.getText().toString());

        messageData.addProperty("ByEmail", emailSelected);
        messageData.addProperty("BySMS", smsSelected);
        messageData.add("ToUsers", myCustomArray);
        // A system notification is requested on every send, whatever the two toggles say.
        messageData.addProperty("BySystemNotification", true);


        try {
            // The Gson tree is written to a string, reparsed by org.json and written out again; a
            // JSONException shows an error, closes the dialog and stops the send.
            requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(new Gson().toJson(messageData)).toString());
        } catch (JSONException ex) {
            App.showMessage("حدث خطأ اثناء الإرسال");
            LoadingDialogHelper.dismissLoadingDialog(loadingDialog, this);
            return;
        }

        // enqueue runs the request asynchronously and returns at once; SendMessageCallback gets
        // the result along with this activity.
        sendCall = api.saveMessage(requestBody);
        sendCall.enqueue(new SendMessageCallback(this));
    }


    public void refreshSelectedUsers() {
        // The count is turned into text by concatenation, not by the Arabic locale: 3 users insert
        // " [ 3 ]" and an empty list inserts "".
        titleText.setText(String.format(new Locale("ar"), getString(R.string.tv_sender_title),
                selectedUsers.size() == 0 ? "" : " [ " + selectedUsers.size() + " ]"));

        selectedUsersAdapter.setItems(selectedUsers);
        // Setting the adapter again after setItems makes the RecyclerView rebind every row.
        recyclerView.setAdapter(selectedUsersAdapter);

        // An empty list hides the container; a non-empty list does not show it here, which
        // handleSenderResult does instead.
        if (selectedUsersAdapter.getItemCount() == 0) {
            selectedUsersContainer.setVisibility(View.GONE);
        }
    }

    public void toggleEmail() {
        // Each toggle flips one flag and restyles both buttons.
        emailSelected = emailSelected ? false : true;
        updateOptionStates();
    }

    public void toggleSms() {
        smsSelected = smsSelected ? false : true;
        updateOptionStates();
    }

    public void removeUser(User data) {
        // ArrayList.remove uses equals and drops the first equal User; a user not in the list
        // leaves it unchanged, but the view still refreshes.
        selectedUsers.remove(data);
        refreshSelectedUsers();
    }
}
