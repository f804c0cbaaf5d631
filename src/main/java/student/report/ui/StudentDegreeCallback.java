/*
 * Handles the degree-approval reply for a ReportFragment. Every outcome first dismisses the
 * fragment's loading dialog. It then either opens the subject degree list or shows one fixed
 * message.
 */
package student.report.ui;

import android.util.Log;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.principle.StudentsDegrees.viewControllers.SubjectDegreeListActivity_;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model.StudentsDegreeBaseResponse;

import retrofit2.Call;
import retrofit2.Response;

class StudentDegreeCallback extends LoggingCallback<StudentsDegreeBaseResponse> {

    final ReportFragment fragment;

    StudentDegreeCallback(ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<StudentsDegreeBaseResponse> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());
        AppUtils.dismissLoadingDialog(fragment.loadingDialog, fragment.getActivity());
        // A network failure shows the same fixed message used for a missing or unapproved reply.
        App.showMessage("سجل درجات الطلاب غير متاح الان");
    }

    @Override
    public void onResponse(Call<StudentsDegreeBaseResponse> call, Response<StudentsDegreeBaseResponse> response) {
        super.onResponse(call, response);
        AppUtils.dismissLoadingDialog(fragment.loadingDialog, fragment.getActivity());

        // A missing body or status counts as not available, just like a false from isApproved.
        if (response.body() == null || response.body().getStatus() == null) {
            App.showMessage("سجل درجات الطلاب غير متاح الان");

        } else if (!response.body().isApproved()) {
            App.showMessage("سجل درجات الطلاب غير متاح الان");
        } else {
            // Only an approved reply starts the degree list activity, using the fragment's
            // context.
            SubjectDegreeListActivity_.createBuilder(fragment.getContext()).start();
        }
    }

}
