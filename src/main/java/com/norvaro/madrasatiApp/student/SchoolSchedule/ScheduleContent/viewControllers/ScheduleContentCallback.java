/*
 * Handles the reply to a lesson content request and updates the calling activity's list. A network
 * failure shows an error text, plus the empty view if no rows are listed. A missing body or status
 * shows the empty view at once, and a status that is not a success shows the server's message or a
 * fixed error text. On success it builds a PDF-typed entry from the lesson's html path, title and
 * id, puts it first in the returned list, then replaces or appends rows according to the
 * activity's refreshing flag.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.viewControllers;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.models.ScheduleContent;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.models.ScheduleContentBaseModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class ScheduleContentCallback extends LoggingCallback<ScheduleContentBaseModel> {

    final ScheduleContentBaseActivity activity;

    ScheduleContentCallback(ScheduleContentBaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ScheduleContentBaseModel> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());
        App.showMessage("حدث خطأ");
        activity.recyclerView.hideProgress();
        // Rows from an earlier page stay visible after a failed load, so the empty view appears
        // only when there are no rows at all.
        if (activity.adapter.getItems().isEmpty()) {
            activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResponse(Call<ScheduleContentBaseModel> call, Response<ScheduleContentBaseModel> response) {
        super.onResponse(call, response);
        if (response.body() == null || response.body().getStatus() == null) {
            activity.recyclerView.hideProgress();
            activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            return;
        }
        // The progress spinner is hidden here, but the empty view is left as it is.
        if (!response.body().getStatus().isSuccess()) {
            activity.recyclerView.hideProgress();
            if (!TextUtils.isEmpty(response.body().getStatus().getMessage())) {
                App.showMessage(response.body().getStatus().getMessage());
            } else {
                App.showMessage("حدث خطأ");
            }
            return;
        }
        ScheduleContentBaseModel scheduleContentBaseModel = response.body();

        if (!scheduleContentBaseModel.getStatus().isSuccess()) {
            if (!TextUtils.isEmpty(scheduleContentBaseModel.getStatus().getMessage())) {
                App.showMessage(scheduleContentBaseModel.getStatus().getMessage());
            } else {
                App.showMessage("حدث خطأ");
            }
            return;
        }
        // The lesson's own page is shown as the first entry of the list
        ScheduleContent lessonPdf = new ScheduleContent();
        lessonPdf.setLinkOrPath(response.body().getLessonHtmlpath());
        lessonPdf.setTitle(response.body().getLessonTitle());
        lessonPdf.setId(response.body().getLessonId());
        // Tags the entry with the PDF activity type code, while its link comes from
        // getLessonHtmlpath rather than getLessonPdfPath.
        lessonPdf.setActivityTypeCode(Constants.ActivityTypeCodeFromIEN.PDF.getValue());

        List<ScheduleContent> scheduleContentList = null;
        // The lesson entry is added only when the server sent a list; with a null list the result
        // is empty, so the lesson itself is not shown.
        if (scheduleContentBaseModel.getList() != null) {
            scheduleContentList = scheduleContentBaseModel.getList();
            scheduleContentList.add(0, lessonPdf);
        }
        if (scheduleContentList == null) scheduleContentList = new ArrayList<>();

        if (activity.refreshing) {
            activity.adapter.setItems(scheduleContentList);
            activity.recyclerView.setAdapter(activity.adapter);
            // Re-attaching the activity as the more listener turns load-more on, since it has been
            // off since setup.
            activity.recyclerView.setupMoreListener(activity, 1);
        } else {
            // Append only the items that are not shown yet
            for (int i = 0; i < activity.adapter.getItemCount(); i++) {
                if (!scheduleContentList.isEmpty() && scheduleContentList.contains(activity.adapter.getItem(i)))
                    scheduleContentList.remove(activity.adapter.getItem(i));
            }
            activity.adapter.addItems(scheduleContentList);
        }

        // An empty batch means nothing new arrived, so load-more is detached and no further page
        // requests follow.
        if (scheduleContentList == null || scheduleContentList.isEmpty()) {
            activity.recyclerView.hideProgress();
            activity.recyclerView.setupMoreListener(null, 1);
        }

        if (activity.adapter.getItems().isEmpty()) {
            activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }
}
