/*
 * Applies the server's badge result to the badge view of MenuFragment. Both paths first let
 * LoggingCallback handle the call, then stop if the fragment's view has been destroyed, since
 * MenuAppFragment_ nulls studentBadge in onDestroyView. A known code selects one of the badge
 * drawables. A failure, an empty body or an empty result falls back to the white drawable.
 */
package com.norvaro.madrasatiApp.menu;

import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.homeStudent.models.StudentBadgeModel;

import retrofit2.Call;
import retrofit2.Response;

class StudentBadgeCallback extends LoggingCallback<StudentBadgeModel> {
    final MenuFragment fragment;

    StudentBadgeCallback(MenuFragment menuFragment) {
        fragment = menuFragment;
    }

    @Override
    public void onFailure(Call<StudentBadgeModel> call, Throwable t) {
        // The superclass logs before the view check, so failures are recorded even when the view
        // is gone.
        super.onFailure(call, t);
        final ImageView view = fragment.studentBadge;
        if (view == null) return;

        // API 21 and above use the theme-aware getDrawable overload with no theme; older devices
        // use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setBackground(fragment.getResources().getDrawable(R.drawable.white, null));
        } else {
            view.setBackground(fragment.getResources().getDrawable(R.drawable.white));
        }
    }

    @Override
    public void onResponse(Call<StudentBadgeModel> call,
                           Response<StudentBadgeModel> response) {
        super.onResponse(call, response);
        ImageView view = fragment.studentBadge;
        // A null view means onDestroyView already ran; the response arrives asynchronously and can
        // outlive the view.
        if (view == null) return;

        // TextUtils.isEmpty treats both null and "" as empty, so a missing result and a blank one
        // both take the white fallback below.
        if (response.body() != null &&
                !TextUtils.isEmpty(response.body().getResults())) {
            // Badge codes map to badge backgrounds; unknown codes leave the badge untouched
            switch (response.body().getResults()) {
                case "SB001":
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        fragment.studentBadge.setBackground(fragment.getResources().getDrawable(R.drawable.dimond, null));
                    } else {
                        fragment.studentBadge.setBackground(fragment.getResources().getDrawable(R.drawable.dimond));
                    }
                    break;
                case "SB002":
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        fragment.studentBadge.setBackground(fragment.getResources().getDrawable(R.drawable.gold, null));
                    } else {
                        fragment.studentBadge.setBackground(fragment.getResources().getDrawable(R.drawable.gold));
                    }
                    break;
                case "SB003":
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        fragment.studentBadge.setBackground(fragment.getResources().getDrawable(R.drawable.silver, null));
                    } else {
                        fragment.studentBadge.setBackground(fragment.getResources().getDrawable(R.drawable.silver));
                    }
                    break;
                case "SB004":
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        fragment.studentBadge.setBackground(fragment.getResources().getDrawable(R.drawable.bronze, null));
                    } else {
                        fragment.studentBadge.setBackground(fragment.getResources().getDrawable(R.drawable.bronze));
                    }
                    break;
                // SB005 maps to the same white drawable used for failures and empty results.
                case "SB005":
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        fragment.studentBadge.setBackground(fragment.getResources().getDrawable(R.drawable.white, null));
                    } else {
                        fragment.studentBadge.setBackground(fragment.getResources().getDrawable(R.drawable.white));
                    }
                    break;
            }
        } else {
            // This fallback also covers unsuccessful HTTP responses, whose body() is null in
            // Retrofit.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                fragment.studentBadge.setBackground(fragment.getResources().getDrawable(R.drawable.white, null));
            } else {
                fragment.studentBadge.setBackground(fragment.getResources().getDrawable(R.drawable.white));
            }
        }
    }
}
