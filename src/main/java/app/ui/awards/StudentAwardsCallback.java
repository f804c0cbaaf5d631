/*
 * Handles the award-count reply for the awards screen. It stops the pull-to-refresh spinner, hides
 * the progress panel, and then either shows a generic error or writes the stars, likes and
 * dislikes into the fragment's text views. The null checks on the views cover a reply that arrives
 * after the fragment's view was destroyed, because onDestroyView clears those fields.
 */
package app.ui.awards;

import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.StudentAwards.models.StudentAwards;

import retrofit2.Call;
import retrofit2.Response;

class StudentAwardsCallback extends LoggingCallback<StudentAwards> {

    final StudentAwardsFragmentBase fragment;

    StudentAwardsCallback(StudentAwardsFragmentBase fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<StudentAwards> call, Throwable t) {
        super.onFailure(call, t);
        if (fragment.mySwipeRefreshLayout != null) {
            fragment.mySwipeRefreshLayout.setRefreshing(false);
        }
        // Without a progress panel the view is gone, so no error message is shown either.
        if (fragment.progressLayout == null) {
            return;
        }
        Log.d("TAG", "onFailure : " + t.getMessage());
        fragment.progressLayout.setVisibility(View.GONE);
        App.showMessage("حدث خطأ");
    }

    @Override
    public void onResponse(Call<StudentAwards> call, Response<StudentAwards> response) {
        super.onResponse(call, response);
        // Unlike the failure path, a missing refresh layout here skips every remaining update.
        if (fragment.mySwipeRefreshLayout == null) {
            return;
        }
        fragment.mySwipeRefreshLayout.setRefreshing(false);
        if (fragment.progressLayout == null) {
            return;
        }
        fragment.progressLayout.setVisibility(View.GONE);
        // A non-2xx HTTP status also gives a null body, so it lands in this error branch.
        if (response.body() == null) {
            App.showMessage("حدث خطأ");
        } else {
            StudentAwards studentAwards = response.body();
            fragment.starsCount.setText(studentAwards.getStars() + "");
            fragment.likeCount.setText(studentAwards.getLikes() + "");
            fragment.dislikeCount.setText(studentAwards.getDislikes() + "");
        }
    }
}
