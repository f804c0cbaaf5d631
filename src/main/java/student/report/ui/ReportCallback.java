/*
 * Handles the report request's result for a ReportFragment. It passes either the parsed order
 * result or null to showReport, so the loading state ends in every case.
 */
package student.report.ui;

import android.util.Log;

import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.myReport.model.ReportResponse;

import retrofit2.Call;
import retrofit2.Response;

class ReportCallback extends LoggingCallback<ReportResponse> {

        final ReportFragment fragment;

        ReportCallback(ReportFragment fragment) {
        this.fragment = fragment;
        }

        @Override
        public void onFailure(Call<ReportResponse> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());
        fragment.showReport(null);
        }

        @Override
        public void onResponse(Call<ReportResponse> call, Response<ReportResponse> response) {
        super.onResponse(call, response);

        // A missing body, status, order result or subject order, or a false status, counts as
        // failure. showReport(null) then only hides the spinner and keeps the earlier figures.
        if (response.body() == null || response.body().mResponseStatus == null || response.body().getOrderResulte() == null || response.body().getOrderResulte().gettOrderInSubject() == null || !response.body().mResponseStatus.getStatus()) {
            fragment.showReport(null);
        } else if (response.body().mResponseStatus.getStatus()) {
            fragment.showReport(response.body().getOrderResulte());
        }
        }

}
