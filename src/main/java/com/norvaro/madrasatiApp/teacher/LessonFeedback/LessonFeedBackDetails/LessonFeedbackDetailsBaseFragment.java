/*
 * Screen logic for a lesson feedback thread that lists the feedback messages for one day
 * schedule's lecture and posts new ones. setupViews builds the list and starts a fetch through
 * ApiRepository. The repository answers through the callback methods here, which fill the adapter,
 * pick the parent feedback and show errors. sendFeedback builds a JSON body from the message box
 * and the two checkboxes, replying under the parent feedback when one is known. A subclass assigns
 * and clears the view fields, so the callbacks check recyclerView for null and return once the
 * view is gone.
 */
package com.norvaro.madrasatiApp.teacher.LessonFeedback.LessonFeedBackDetails;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.list.adapter.BindingAdapter;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.api.Response.StatusResponse;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DaySchedule;
import com.norvaro.madrasatiApp.teacher.LessonFeedback.callbacks.FeedbackListCallback;
import com.norvaro.madrasatiApp.teacher.LessonFeedback.callbacks.FeedbackSubmitCallback;
import com.norvaro.madrasatiApp.teacher.LessonFeedback.model.TFeedback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LessonFeedbackDetailsBaseFragment extends BaseFragment implements FeedbackSubmitCallback, FeedbackListCallback,
        SwipeRefreshLayout.OnRefreshListener {
    DaySchedule schedule;

    SuperRecyclerView recyclerView;

    EditText messageEdit;
    TextView wordCountView;

    LinearLayout checkboxLayout;

    AppCompatCheckBox committedCheckBox;

    AppCompatCheckBox visitCheckBox;

    private BindingAdapter adapter;
    /**
     * Top-level message of the thread, chosen by updateParentFeedback. When it is set, new
     * messages are sent as replies to it.
     */
    TFeedback parentFeedback;
    List<TFeedback> feedbackList;
    private InputFilter lengthFilter;

    int maxLength = 100;

    private void setupRecyclerView() {
        recyclerView.getRecyclerView().setHasFixedSize(true);
        recyclerView.getRecyclerView().setItemAnimator(null);
        // Reverse layout stacks items from the bottom, so the first item of the list is drawn at
        // the bottom, like a chat thread.
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true));
        feedbackList = new ArrayList<>();
        adapter = new BindingAdapter(R.layout.row_lesson_feedback_details, feedbackList, recyclerView.getRecyclerView());
        recyclerView.showProgress();
        recyclerView.setRefreshListener(this);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);
        recyclerView.setAdapter(adapter);
        reloadFeedback();
    }

    /**
     * Shows the checkbox layout only while there is no feedback yet;
     * otherwise the first feedback with an empty parentId
     * is used as the parent feedback.
     */
    private void updateParentFeedback() {
        // An empty thread means the next message starts it, so the checkboxes are shown and no
        // parent is used. Once messages exist, the checkboxes are hidden.
        if (adapter.getItems().isEmpty()) {
            checkboxLayout.setVisibility(View.VISIBLE);
            parentFeedback = null;
        } else {
            checkboxLayout.setVisibility(View.GONE);

            // The first item with an empty parent id is used. If no item has one, parentFeedback
            // keeps its earlier value.
            for (TFeedback feedback : (List<TFeedback>) adapter.getItems()) {
                if (TextUtils.isEmpty(feedback.getParentId())) {
                    parentFeedback = feedback;
                    break;
                }
            }
        }
    }

    private void reloadFeedback() {
        // Returns quietly after the view is destroyed. Needs schedule to be set, because its
        // lecture id selects which feedback to fetch.
        if (recyclerView == null) {
            return;
        }
        recyclerView.showProgress();
        ApiRepository.getInstance().fetchLectureFeedback(this, schedule.getLectureId_Enc());
    }

    @Override
    public void showStatus(StatusResponse response) {
        if (recyclerView == null) {
            return;
        }
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).dismissProgress();
        }
        // A null response is ignored. Only a response whose status is false raises an error dialog
        // with its message.
        if (response != null && !response.getStatusNew()) {
            App.showMessageWithAction(response.getMessage(), new BaseStatusErrorPopBackTask(this), SweetAlertDialog.ERROR_TYPE);
        }
    }


    public void setupViews() {
        setupRecyclerView();
        messageEdit.addTextChangedListener(new BaseWordCountWatcher(this));
    }


    protected void sendFeedback() {
        // The checks run in order. With no schedule or empty text, nothing is sent and nothing is
        // shown. Text of two characters or fewer shows an error dialog instead: "ok" (length 2) is
        // rejected, while "yes" (length 3) is sent.
        if (schedule == null) return;
        if (TextUtils.isEmpty(messageEdit.getText().toString())) {
            return;
        }
        if (messageEdit.getText().toString().length()<=2){
            App.showMessageWithAction("يجب ان يكون عدد الاحرف اكبر من 2 ", new BaseLengthWarningPopBackTask(this), SweetAlertDialog.ERROR_TYPE);

         return;
        }

        // Shows a progress dialog on the hosting activity. In this class, showStatus and onError
        // are the methods that dismiss it.
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).showProgress();
        }
        JSONObject json = new JSONObject();
        try {
            // A reply uses the parent's lecture class id and carries the parent's id as ParentId.
            // The first message of a thread uses the schedule's lecture id and has no ParentId.
            json.put("LectureClassId", parentFeedback != null ? (Object) parentFeedback.getLectureClassId_Enc() : (Object) schedule.getLectureId_Enc());
            if (parentFeedback != null) {
                json.put("ParentId", (Object) parentFeedback.getIdEnc());
            }
            json.put("Message", (Object) messageEdit.getText().toString());
            // The committed flag is sent only with the first message, matching the checkboxes
            // being visible only while the list is empty. VisitWasMade is sent every time.
            if (adapter.getItems().isEmpty()) {
                json.put("CommittedOnDistributionPlan", committedCheckBox.isChecked());
            }
            json.put("VisitWasMade", visitCheckBox.isChecked());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        ApiRepository.getInstance().submitFeedback(this, body);
    }

    protected void toggleCommittedOnDistributionPlan() {
        committedCheckBox.toggle();
    }

    protected void toggleVisitWasMade() {
        visitCheckBox.toggle();
    }

    @Override
    public void showSubmitStatus(StatusResponse response) {
        if (recyclerView == null) {
            return;
        }
        if (response != null && !response.getStatusNew()) {
            App.showMessageWithAction(response.getMessage(), new BaseSendErrorPopBackTask(this), SweetAlertDialog.ERROR_TYPE);
        }
    }

    @Override
    public void showSubmittedFeedbacks(List<TFeedback> list) {
        if (recyclerView == null) {
            return;
        }
        // A null list is treated as an empty thread.
        if (list == null) list = new ArrayList<>();

        if (recyclerView != null && adapter != null) {
            adapter.setItems(list);
            // The adapter is reassigned after its items are replaced. The parent feedback is then
            // recomputed, which also sets the checkbox visibility.
            recyclerView.setAdapter(adapter);
            recyclerView.hideProgress();
            updateParentFeedback();
            if (adapter.getItems().isEmpty()) {
                recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showFeedbacks(List<TFeedback> list) {
        if (recyclerView == null) {
            return;
        }
        // A non-empty list clears the message box and refetches the whole thread. A null or empty
        // list changes nothing.
        if (list != null && !list.isEmpty()) {
            messageEdit.setText("");
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        reloadFeedback();
    }

    @Override
    public void onError(Throwable error) {
        // The progress dialog is dismissed before the null check, so it closes even after the view
        // is gone.
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).dismissProgress();
        }
        if (recyclerView == null) {
            return;
        }
        recyclerView.hideProgress();
        // Whatever was already listed stays; the empty view appears only when nothing is loaded.
        if (adapter.getItems().isEmpty()) {
            recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    // Helper method to count words
    int countWords(String text) {
        // Trim leading and trailing whitespace
        String trimmedText = text.trim();

        // If the string is empty after trimming, it contains no words
        if (trimmedText.isEmpty()) {
            return 0;
        }
        // Split the text by whitespace using a regular expression
        // and return the number of elements in the resulting array
        String[] words = trimmedText.split("\\s+");
        return words.length;

    }

    /**
     * Replaces every input filter on the field with a single length filter, so a limit of 100
     * stops input at 100 characters.
     */
    final void limitLength(EditText editText, int maxLength) {
        lengthFilter = new InputFilter.LengthFilter(maxLength);
        editText.setFilters(new InputFilter[]{lengthFilter});
    }

    void removeLengthLimit(EditText editText) {
        // Clears all filters on the field, but only when limitLength has set one; otherwise the
        // field is left alone.
        if (lengthFilter != null) {
            editText.setFilters(new InputFilter[]{});
            lengthFilter = null;
        }
    }


}
