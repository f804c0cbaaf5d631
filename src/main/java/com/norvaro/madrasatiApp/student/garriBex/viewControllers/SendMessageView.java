/*
 * Form inside a popup dialog for writing a message title and body and posting them to the GarriBex
 * API. setup must run before submitting: it stores the dialog, the target ids and the mode, and
 * for a new message replaces the labels with Arabic send-message texts. onSubmit validates both
 * fields, then sendMessage shows a non-cancelable loading dialog and enqueues the request with
 * SendMessageCallback, which dismisses that loading dialog and, on success, the popup.
 */
package com.norvaro.madrasatiApp.student.garriBex.viewControllers;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.api.Response.BaseResponse;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;

import app.garribex.api.GarriBexApi;
import retrofit2.Call;

import java.util.HashMap;
import java.util.Map;

public class SendMessageView extends LinearLayout
{
    /**
     * Assigned by pop_send_msg_.onViewChanged after inflation; this class never sets them, so they
     * are null until that binding runs.
     */
    EditText et_msg_title, et_msg_details;
    TextView tv_msg_title, tv_msg_details, tv_pop_title;
    SessionPrefs session;
    AlertDialog dialog;
    /**
     * Chooses the endpoint: true posts through sendMessage, false through askQuestion.
     */
    boolean isNewMessage;
    String subjectId, teacherId, classRoomId;
    /**
     * Read by SendMessageCallback, which dismisses it when the request finishes either way.
     */
    LoadingDialog progressDialog;


    public SendMessageView(Context context)
    {
        super(context);

    }

    public void setup(boolean isNewMessage, AlertDialog dialog, String subjectId, String teacherId, String classRoomId)
    {
        this.dialog = dialog;
        this.isNewMessage = isNewMessage;
        this.subjectId = subjectId;
        this.teacherId = teacherId;
        this.classRoomId = classRoomId;

        if (isNewMessage)
        {
            tv_pop_title.setText("إرسال رسالة");
            tv_msg_title.setText("عنوان الرسالة (*)");
            tv_msg_details.setText("نص الرسالة (*)");
        }

    }

    public void onBound()
    {

    }

    public void onSubmit()
    {
        // If either field fails validation the method returns and nothing is sent.
        if (!AppUtils.validateField(this.et_msg_title, null, "general"))
            return;
        if (!AppUtils.validateField(this.et_msg_details, null, "general"))
            return;

        // session is created only here, so sendMessage depends on onSubmit having run first.
        session = new SessionPrefs(App.appContext);
        sendMessage(et_msg_title.getText().toString(), et_msg_details.getText().toString());
    }

    public void closeDialog()
    {
        this.dialog.dismiss();
    }

    public SendMessageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }


    public SendMessageView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    private Call<BaseResponse> sendCall;

    private void sendMessage(String title, String body)
    {
        AppUtils.hideKeyboard((HomeStudentActivity) getContext());

        if (getContext() == null) return;

        progressDialog = LoadingDialog.create(getContext());
        progressDialog.setCancelable(false);
        progressDialog.show();

        GarriBexApi api = ApiClient.getSecondaryClient().create(GarriBexApi.class);

        // Student and school ids come encrypted from the session; teacher, classroom and subject
        // ids are passed exactly as given to setup.
        Map<String, String> map = new HashMap<>();
        map.put("SchoolId", session.getSchoolIdEnc());
        map.put("StudentId", session.getIdEnc());
        map.put("TeacherId", teacherId);
        map.put("ClassRoomId", classRoomId);
        map.put("SubjectId", subjectId);
        map.put("Text", body);
        map.put("Title", title);

        if (isNewMessage)
            sendCall = api.sendMessage(map);
        else
            sendCall = api.askQuestion(map);

        // The request runs asynchronously; sendCall keeps only the most recent call.
        sendCall.enqueue(new SendMessageCallback(this));
    }
}
