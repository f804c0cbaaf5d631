/*
 * Handles the reply to the teachers request, and touches the fragment only while the fragment
 * still has its list view. A failure shows an error message, stops the progress indicator and
 * reveals the empty view. A reply with no body shows the message and stops progress only. A reply
 * with a body puts its teacher list, or an empty list when that is null, into the adapter.
 */
package app.supervisor.teachers;

import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.supervisor.teachers.model.GetMyTeachersModel;
import com.norvaro.madrasatiApp.supervisor.teachers.model.Teacher;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class TeachersCallback extends LoggingCallback<GetMyTeachersModel> {
    final BaseTeachersFragment fragment;

    TeachersCallback(BaseTeachersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<GetMyTeachersModel> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());
        // After onDestroyView the recycler is null, so a reply that arrives late leaves the UI
        // untouched.
        if (fragment.recyclerView == null) return;

        App.showMessage("حدث خطأ");
        fragment.recyclerView.hideProgress();
        fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);

    }

    @Override
    public void onResponse(Call<GetMyTeachersModel> call, Response<GetMyTeachersModel> response) {
        super.onResponse(call, response);

        Log.d("TeachersFragment", "onResponse");

        if (fragment.recyclerView == null) return;

        // A reply with no body leaves the adapter's current items unchanged.
        if (response.body() == null) {

            App.showMessage("حدث خطأ");
            fragment.recyclerView.hideProgress();
            return;
        }

        List<Teacher> teachers = response.body().getTeachers() != null ? response.body().getTeachers() : null;

        // Substitutes an empty list so that setItems and isEmpty never receive null.
        if (teachers == null) {
            teachers = new ArrayList<>();
        }

        fragment.adapter.setItems(teachers);
        fragment.recyclerView.setAdapter(fragment.adapter);
        // An empty result stops the progress indicator and clears the load-more listener.
        if (teachers.isEmpty()) {
            fragment.recyclerView.hideProgress();
            fragment.recyclerView.setupMoreListener(null, 1);
        }
        // This tests the adapter's items after setItems, so the empty view appears exactly when
        // the list just set is empty.
        if (fragment.adapter.getItems().isEmpty())
            fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
    }
}
