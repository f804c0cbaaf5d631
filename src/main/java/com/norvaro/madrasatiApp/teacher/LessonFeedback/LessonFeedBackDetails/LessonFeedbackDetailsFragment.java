/*
 * Feedback conversation screen for a single TFeedback. It loads the thread into a reversed
 * vertical list, enforces a word budget on the reply field, and posts replies as JSON. Network
 * results come back through the callback methods, which each return early once recycler is null.
 * After a reply, a non-empty showFeedbacks clears the input and reloads the thread through
 * onRefresh, and showSubmittedFeedbacks fills the adapter. Failure statuses open an error dialog
 * whose action pops the back stack.
 */
package com.norvaro.madrasatiApp.teacher.LessonFeedback.LessonFeedBackDetails;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.api.Response.StatusResponse;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.teacher.LessonFeedback.callbacks.FeedbackListCallback;
import com.norvaro.madrasatiApp.teacher.LessonFeedback.callbacks.FeedbackSubmitCallback;
import com.norvaro.madrasatiApp.teacher.LessonFeedback.model.TFeedback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LessonFeedbackDetailsFragment extends BaseActivity implements FeedbackSubmitCallback, FeedbackListCallback, SwipeRefreshLayout.OnRefreshListener {

    SuperRecyclerView recycler;
    EditText messageInput;
    TextView wordCountView;
    TextView toolbarTitle;
       /**
        * Adapter bound to row_lesson_feedback_details. It is built over the list that
        * setupRecycler creates and is replaced wholesale by showSubmittedFeedbacks.
        */
       private app.list.adapter.BindingAdapter adapter;
    List<TFeedback> feedbacks;
     TFeedback feedback;
     /**
      * Word budget read by WordCountWatcher. Reaching it freezes the message field's character
      * length.
      */
     int maxWords = 100;
    /**
     * Holds the filter currently applied by setMaxLength. A null value means no limit is active.
     */
    private InputFilter lengthFilter;

     int countWords(String text) {
        String trimmed = text.trim();
        // This guard is required because splitting an empty string returns one empty element,
        // which would count as a word.
        if (trimmed.isEmpty()) {
            return 0;
        }
        // Splitting on runs of whitespace counts "  hi   there " as 2 words, since the text is
        // trimmed first.
        return trimmed.split("\\s+").length;
    }

    private void setupRecycler() {
        recycler.getRecyclerView().setHasFixedSize(true);
        recycler.getRecyclerView().setItemAnimator(null);
        // With reverseLayout set to true, items are laid out from the bottom of the list upward.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, true);
        recycler.getRecyclerView().setLayoutManager(layoutManager);
        feedbacks = new ArrayList<>();
        adapter = new app.list.adapter.BindingAdapter(R.layout.row_lesson_feedback_details, feedbacks, recycler.getRecyclerView());
        recycler.showProgress();
        recycler.setRefreshListener(this);
        recycler.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light);
        recycler.setAdapter(adapter);
        // Starts the first fetch as soon as the adapter is attached. This needs feedback, which
        // the activity reads before binding the views.
        loadFeedbacks();
    }

    private void loadFeedbacks() {
        if (recycler  == null) return;
        recycler.showProgress();
        // The result arrives later through the callback methods on this object. The feedback's
        // encoded id selects the thread.
        ApiRepository.getInstance().fetchLectureFeedback(this, feedback.getIdEnc());

    }

    @Override
    public void showStatus(StatusResponse res) {

        if (recycler == null) return;
        dismissProgress();
        // Only an explicit false status shows the error. A null response just dismisses the
        // progress dialog.
        if (res != null && !res.getStatusNew()) {

            App.showMessageWithAction(res.getMessage(), new StatusErrorPopBackTask(this), SweetAlertDialog.ERROR_TYPE);

        }
    }

    @Override
    public void showFeedbacks(List<TFeedback> feedbacks) {
        if (recycler == null) return;
        // A non-empty result clears the typed message and triggers a reload of the thread. An
        // empty or null list changes nothing.
        if (feedbacks != null && !feedbacks.isEmpty()) {
            messageInput.setText("");
            onRefresh();
        }

    }

    @Override
    public void showSubmittedFeedbacks(List<TFeedback> feedbacks) {

        if (recycler  == null) return;
        // A null list is treated as empty, so the same empty-state path handles both cases.
        if (feedbacks == null) {
            feedbacks = new ArrayList<>();
        }
        if (recycler == null || adapter == null) return;
        if (feedbacks.isEmpty()) {
            recycler.hideProgress();

            // The empty view is shown only if the adapter holds no earlier items, so an empty
            // reload keeps an existing thread visible.
            if (adapter.getItems().isEmpty()) {
                recycler.getEmptyView().setVisibility(View.VISIBLE);
            }
            return;
        }
        adapter.setItems(feedbacks);
        // The adapter is re-attached after its items are replaced so that the list redraws with
        // the new data.
        recycler.setAdapter(adapter);
        recycler.hideProgress();
        if (adapter.getItems().isEmpty()) {
            recycler.getEmptyView().setVisibility(View.VISIBLE);
        }

    }

    public void initViews() {
        toolbarTitle.setText("التغذية الراجعة");
        setupRecycler();
        // A new watcher is added on each call, so calling initViews again would stack word
        // counters.
        messageInput.addTextChangedListener(new WordCountWatcher(this));
    }

    protected void sendMessage() {
        if (feedback == null) {
            return;
        }
        // Blank input is dropped silently, while very short input gets a warning. For example,
        // "ab" (length 2) shows the dialog, and "abc" is sent.
        if (TextUtils.isEmpty(messageInput.getText().toString())) return;
        if (messageInput.getText().toString().length() <= 2) {
            App.showMessageWithAction("يجب ان يكون عدد الاحرف اكبر من 2 ", new LengthWarningPopBackTask(this), SweetAlertDialog.ERROR_TYPE);
            return;
        }
        showProgress();
        JSONObject jsonBody = new JSONObject();
        try {
            // ParentId reuses the same encoded id that loadFeedbacks fetches with, so the reply
            // joins the displayed thread.
            jsonBody.put("LectureClassId", (Object) feedback.getLectureClassId_Enc());
            jsonBody.put("ParentId", (Object) feedback.getIdEnc());
            jsonBody.put("Message", (Object) messageInput.getText().toString());
        } catch (JSONException e) {
            // A put failure only logs the error, so the body is still sent with whatever fields
            // were added before it.
            e.printStackTrace();
        }
        // The JSON text is sent with a UTF-8 JSON media type so that Arabic message text is
        // encoded correctly.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toString());

        ApiRepository.getInstance().submitFeedback(this, requestBody);

    }

    protected void goBack() {
        onBackPressed();
    }

    @Override
    public void onRefresh() {
        loadFeedbacks();
    }

    @Override
    public void onError(Throwable messageError) {
        dismissProgress();
        if (recycler == null) return;
        recycler.hideProgress();
        // If there are no items after the failure, the list shows its empty state instead of an
        // endless spinner.
        if (adapter.getItems().isEmpty()) {
            recycler.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

        @Override
        public void showSubmitStatus(StatusResponse res) {
            if (recycler == null) return;
            // A false status opens an error dialog whose action pops the back stack. A successful
            // or null status does nothing here.
            if (res != null && !res.getStatusNew()) {

                App.showMessageWithAction(res.getMessage(), new SendErrorPopBackTask(this), SweetAlertDialog.ERROR_TYPE);          }
        }

        void setMaxLength(EditText editText, int max) {
        lengthFilter = new InputFilter.LengthFilter(max);
        // This replaces every existing filter on the field with the single length filter.
        editText.setFilters(new InputFilter[]{lengthFilter});
    }

    void clearMaxLength(EditText editText) {
        // Filters are cleared only when this class has set one, so fields without a limit are left
        // untouched.
        if (lengthFilter != null) {
            editText.setFilters(new InputFilter[0]);
            lengthFilter = null;
        }
    }
}
