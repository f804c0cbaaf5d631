/*
 * Handles the reply to one day-schedule request and writes the result into the fragment's adapter
 * and loading views. The date selected when the callback is built is kept, so replies that arrive
 * after the user picked another day are dropped. Both callbacks first return if the fragment's
 * progress bar is null, which is the case once its view has been torn down.
 */
package app.schedule.supervisor;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DaySchedule;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DayScheduleBaseModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

class ScheduleCallback extends LoggingCallback<DayScheduleBaseModel> {

    final ScheduleSupervisorFragment fragment;
    /**
     * Captured once at construction and compared in onResponse with fragment.selectedDate, which a
     * date tap may replace.
     */
    final Object requestedDate;

    ScheduleCallback(ScheduleSupervisorFragment fragment) {
        super();
        this.fragment = fragment;
        this.requestedDate = fragment.selectedDate;
    }

    @Override
    public void onFailure(Call<DayScheduleBaseModel> call, Throwable t) {
        super.onFailure(call, t);

        Log.d("TAG", "onFailure : " + t.getMessage());

        if (fragment.progressBar == null) {
            return;
        }

        fragment.progressBar.setVisibility(View.GONE);
        // A failure shows the empty view only when nothing is listed, so rows from an earlier load
        // stay visible.
        if (fragment.adapter.getItems().isEmpty()) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResponse(Call<DayScheduleBaseModel> call, Response<DayScheduleBaseModel> response) {
        super.onResponse(call, response);

        if (fragment.progressBar == null) {
            return;
        }
        // A reply for a day that is no longer selected is ignored; the newer request owns the list.
        if (!Objects.equals(requestedDate, fragment.selectedDate)) {
            return;
        }

        fragment.progressBar.setVisibility(View.GONE);

        // A missing body or status counts as an empty result rather than an error message.
        if (response.body() == null || response.body().getStatus() == null) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        } else if (response.body().getStatus().isSuccess()) {
            DayScheduleBaseModel model = response.body();
            List<DaySchedule> daySchedule = model.getDaySchedule();
            if (daySchedule == null) {
                daySchedule = new ArrayList<>();
            }

            // Each item is stamped with the selected date, which is the date the request was sent for.
            for (DaySchedule s : daySchedule) {
                s.setSelectDateTime(fragment.selectedDate);
            }

            fragment.adapter.clearItems();
            // Sorting uses DaySchedule's natural order and happens before the rows reach the
            // adapter.
            Collections.sort(daySchedule);
            fragment.adapter.appendItems(daySchedule);
            fragment.adapter.notifyDataSetChanged();
            if (fragment.adapter.getItems().isEmpty()) {
                fragment.emptyView.setVisibility(View.VISIBLE);
            }
        } else if (!TextUtils.isEmpty(response.body().getStatus().getMessage())) {
            App.showMessage(response.body().getStatus().getMessage());
        } else {
            App.showMessage("حدث خطأ");
        }

    }

}
