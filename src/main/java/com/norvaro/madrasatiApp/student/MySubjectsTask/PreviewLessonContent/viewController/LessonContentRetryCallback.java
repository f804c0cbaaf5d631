/*
 * Receives a lesson-content tracking result for a PreviewLessonView row. On failure it logs,
 * closes the row's loading dialog and shows a generic error; a response goes only to
 * LoggingCallback.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.viewController;

import android.util.Log;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.model.TrackLessonContentBaseResponse;

import retrofit2.Call;
import retrofit2.Response;

class LessonContentRetryCallback extends LoggingCallback<TrackLessonContentBaseResponse> {
    /**
     * Row whose loadingDialog is closed on failure; the null check lets a row that never opened a
     * dialog still show the error message.
     */
    final PreviewLessonView host;

    LessonContentRetryCallback(PreviewLessonView host) { this.host = host; }

    @Override
    public void onFailure(Call<TrackLessonContentBaseResponse> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());
        //hide dialog
        if (host.loadingDialog != null)
            host.loadingDialog.dismiss();
        App.showMessage("حدث خطأ");
    }

    @Override
    public void onResponse(Call<TrackLessonContentBaseResponse> call,
                           Response<TrackLessonContentBaseResponse> response) {
        super.onResponse(call, response);
    }
}
