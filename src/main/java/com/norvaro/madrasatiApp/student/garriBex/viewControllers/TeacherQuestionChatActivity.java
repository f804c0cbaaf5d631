/*
 * Chat screen for one question thread, used by students, parents and teachers. afterViews creates
 * the session, shows the names, builds the list, loads the history and locks the reply box for
 * parent accounts. sendReply posts the typed text to the student or teacher reply endpoint
 * depending on mode and role; on success SendReplyCallback calls onRefresh, which reloads the
 * history the same way a swipe does. Both requests are kept in fields so onDestroy can cancel
 * them.
 */
package com.norvaro.madrasatiApp.student.garriBex.viewControllers;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.api.Response.BaseResponse;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.login.Roles;
import com.norvaro.madrasatiApp.student.garriBex.model.QuestionMsgResponse;
import com.norvaro.madrasatiApp.student.garriBex.model.TQuestion;

import app.list.adapter.BindingAdapter;
import app.garribex.api.GarriBexApi;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeacherQuestionChatActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener
{
    SuperRecyclerView recyclerView;
    EditText replyInput;
    TextView teacherNameView, subjectNameView;
    Button sendButton;
    LinearLayout containerLayout;
    /**
     * questionId, parentId, classRoomId, subjectId and teacherId keep these zero defaults unless
     * assigned elsewhere; teacherId holds the other party's id, which is a student when
     * studentMode is false.
     */
    long questionId = 0;
    String parentId = "0", classRoomId = "0", subjectId = "0";
    String teacherId = "0";
    /**
     * True selects the student endpoint and id layout in sendReply; a parent session takes that
     * path even when this is false.
     */
    boolean studentMode = true;
    String teacherName = null, subjectName = null;
    SessionPrefs session;
    List<TQuestion> questions;
    BindingAdapter adapter;
    private Call<QuestionMsgResponse> questionsCall;
    private Call<BaseResponse> replyCall;
    int page = 1;
    boolean hasMore = true;
    /**
     * Created anew for each reply in sendReply and read by SendReplyCallback, which dismisses it
     * on failure.
     */
    LoadingDialog loadingDialog;

    /**
     * Sends the plain school id and the numeric question id, while sendReply sends encrypted ids.
     * Each call overwrites questionsCall, so onDestroy cancels only the most recent one.
     */
    private void loadQuestions(int pageNumber)
    {
        GarriBexApi api = ApiClient.getSecondaryClient().create(GarriBexApi.class);

        Map<String, String> map = new HashMap<>();
        map.put("SchoolId", session.getSchoolId());
        map.put("QuestionId", questionId + "");

        questionsCall = api.viewQuestionHistory(map);
        questionsCall.enqueue(new QuestionMsgCallback(this));
    }


    /**
     * The adapter wraps the questions list and inflates R.layout.row_msg for each item; the swipe
     * listener is registered before the first load, which starts with the list in its progress
     * state.
     */
    private void setupList()
    {
        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.getRecyclerView().setItemAnimator(null);
        recyclerView.getRecyclerView().setLayoutManager(llm);
        questions = new ArrayList<>();
        adapter = new BindingAdapter(R.layout.row_msg, questions, recyclerView.getRecyclerView());
        recyclerView.setAdapter(adapter);
        recyclerView.showProgress();
        recyclerView.setRefreshListener(this);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);
        loadQuestions(page);
    }


    public void afterViews()
    {
        // page and hasMore are reset and session is created before setupList, because setupList's
        // first loadQuestions call reads the session.
        page = 1;
        hasMore = true;
        session = new SessionPrefs(App.appContext);
        subjectNameView.setText(subjectName);
        teacherNameView.setText(teacherName);
        setupList();

        replyInput.setOnClickListener(new ScrollButtonListener(this));

        // Parents can only read the conversation, not reply
        if (session.getRoleType().equalsIgnoreCase(Roles.Parent.getValue()))
        {
            // All four flags are cleared so a parent can neither focus nor type; the else branch
            // sets each one back explicitly.
            replyInput.setEnabled(false);
            replyInput.setFocusable(false);
            replyInput.setFocusableInTouchMode(false);
            replyInput.setClickable(false);

        } else
        {
            replyInput.setEnabled(true);
            replyInput.setFocusable(true);
            replyInput.setFocusableInTouchMode(true);
            replyInput.setClickable(true);
        }
    }


    public void sendReply()
    {
        // The role check is repeated here independently of the disabled input and shows an error
        // alert; empty input returns silently.
        if (session.getRoleType().equalsIgnoreCase(Roles.Parent.getValue()))
        {
            App.showTitledMessage("خدمة للطلاب فقط", "لا يمكن الرد من حساب ولي الامر", SweetAlertDialog.ERROR_TYPE);
            return;
        }
        if (TextUtils.isEmpty(replyInput.getText()))
        {
            return;
        }

        AppUtils.hideKeyboard(this);

        // setCancelable(false) keeps the dialog up through back presses until code dismisses it.
        loadingDialog = LoadingDialog.create(this);
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        GarriBexApi api = ApiClient.getSecondaryClient().create(GarriBexApi.class);

        Map<String, String> map = new HashMap<>();
        map.put("SchoolId", session.getSchoolIdEnc());
        // Student or parent: TeacherId is the stored other party, StudentId is the child's
        // encrypted id for a parent or the user's own otherwise, and only a parent also sends UId
        // with that same child id.
        if (studentMode || session.isParent())
        {
            map.put("TeacherId", "" + teacherId);
            map.put("StudentId", String.valueOf(session.isParent() ? session.getChildUserIdEnc() : session.getIdEnc()));
            if (session.isParent())
                map.put("UId", String.valueOf(session.isParent() ? session.getChildUserIdEnc() : session.getIdEnc()));
        } else
        {
            // Teacher: the roles swap, so the teacher's own encrypted id goes in TeacherId and the
            // stored teacherId, which holds the student here, goes in StudentId.
            map.put("TeacherId", session.getIdEnc());
            map.put("StudentId", "" + teacherId);
        }
        map.put("SubjectId", "" + subjectId);
        map.put("ClassRoomId", "" + classRoomId);
        map.put("ParentId", "" + parentId);
        map.put("Reply", replyInput.getText().toString());

        // The endpoint uses the same condition as the id layout above, so the ids sent always
        // match the endpoint chosen.
        if (studentMode || session.isParent())
            replyCall = api.studentReply(map);
        else
            replyCall = api.teacherReply(map);

        replyCall.enqueue(new SendReplyCallback(this));
    }


    public void closeScreen()
    {
        finish();
    }


    @Override
    protected void onDestroy()
    {
        // Pending history and reply requests are cancelled so they stop once the screen is
        // closing.
        if (questionsCall != null)
            questionsCall.cancel();
        if (replyCall != null)
            replyCall.cancel();
        super.onDestroy();
    }


    @Override
    public void onRefresh()
    {
        // Called by the swipe gesture and by SendReplyCallback after a successful reply; it resets
        // paging state and reloads the whole history.
        page = 1;
        hasMore = true;
        loadQuestions(page);
    }


}
