/*
 * Applies a question thread's messages to a TeacherQuestionChatActivity. The received list (an
 * empty list when the body has none) replaces owner.questions. When owner.hasMore is set, the list
 * is redrawn and scrolled to the last message, the loading dialog is dismissed, the reply box is
 * cleared and the send button is set by whose turn it is. Failures are only logged.
 */
package com.norvaro.madrasatiApp.student.garriBex.viewControllers;

import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.garriBex.model.QuestionMsgResponse;
import com.norvaro.madrasatiApp.student.garriBex.model.TQuestion;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class QuestionMsgCallback extends LoggingCallback<QuestionMsgResponse> {

    final TeacherQuestionChatActivity owner;

    QuestionMsgCallback(TeacherQuestionChatActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<QuestionMsgResponse> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());
    }

    @Override
    public void onResponse(Call<QuestionMsgResponse> call, Response<QuestionMsgResponse> response) {
        super.onResponse(call, response);

        if (response.body() == null) {
            App.showMessage("حدث خطأ");
            owner.recyclerView.hideProgress();
            return;
        }

        List<TQuestion> tabQuestions = response.body().gettQuestionList();
        // The list replaces owner.questions even when hasMore is false. In that case the adapter
        // keeps its old items and only the empty-view check below runs.
        owner.questions = tabQuestions;

        if (owner.questions == null || owner.questions.isEmpty()) {
            owner.recyclerView.hideProgress();
        }

        if (owner.questions == null) {
            owner.questions = new ArrayList<>();
        }

        if (owner.hasMore) {
            owner.adapter.setItems(owner.questions);
            owner.recyclerView.setAdapter(owner.adapter);
            owner.recyclerView.getRecyclerView().scrollToPosition(owner.questions.size() - 1);
            AppUtils.dismissLoadingDialog(owner.loadingDialog, owner);
            owner.replyInput.setText(null);
            // the send button alternates with each message in the thread
            if(!owner.studentMode&&!owner.session.isParent()) {
                // Example: for a teacher, 3 messages give (3-1)%2 == 0, so send is enabled, while
                // 4 messages disable it. Students and parents get the opposite result. With 0
                // messages the Java remainder is -1, which disables send for a teacher and enables
                // it otherwise.
                owner.sendButton.setEnabled((((owner.questions.size() - 1) % 2) == 0));
            }else{
                owner.sendButton.setEnabled((((owner.questions.size() - 1) % 2) != 0));
            }

        }

        if (owner.adapter.getItems().isEmpty()) {
            owner.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }
}
