/*
 * Applies one page of a LantaVoFragment list request to that fragment's list. A reset response
 * replaces the adapter's items and re-arms load-more; a later page is appended after dropping
 * items already shown. The reset flag is copied from the fragment at construction, so a refresh or
 * load-more started before this response lands does not change how it is applied. Failures and
 * null bodies show an error message and stop the progress indicator.
 */
package app.lantavo.ui;

import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.lantavo.model.LantaVoList;
import com.norvaro.madrasatiApp.student.lantavo.model.LantaVoModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class LantaVoCallback extends LoggingCallback<LantaVoModel> {
    final LantaVoFragment fragment;
    final boolean reset;

    LantaVoCallback(LantaVoFragment fragment) {
        super();
        this.fragment = fragment;
        this.reset = fragment.reset;
    }

    @Override
    public void onFailure(Call<LantaVoModel> call, Throwable t) {
        super.onFailure(call, t);

        Log.d("TAG", "onFailure : " + t.getMessage());

        // recyclerView is set to null by LantaVoViewFragment.onDestroyView, so a response arriving
        // after the view is gone stops here, after the base logging.
        if (fragment.recyclerView == null)
            return;

        App.showMessage("حدث خطأ");
        fragment.recyclerView.hideProgress();
        // The empty view is shown on failure even when earlier pages are still on screen.
        fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);

    }

    @Override
    public void onResponse(Call<LantaVoModel> call, Response<LantaVoModel> response) {
        super.onResponse(call, response);
        Log.d("LantaVoFragment", "onResponse");

        if (fragment.recyclerView == null)
            return;

        if (response.body() == null) {
            App.showMessage("حدث خطأ");
            fragment.recyclerView.hideProgress();
            return;
        }

        List<LantaVoList> body = new ArrayList<>();

        // getselfDevelopmentList may return null; the empty list created above is then used.
        if (response.body().getselfDevelopmentList() != null) {
            body = response.body().getselfDevelopmentList();
        }

        if (body == null)
            body = new ArrayList<>();

        if (reset) {
            // setItems keeps this list object itself, so later appends and the duplicate removal
            // below change the same list.
            fragment.adapter.setItems(body);
            fragment.recyclerView.setAdapter(fragment.adapter);
            // Re-arms load-more, which an earlier empty page may have switched off.
            fragment.recyclerView.setupMoreListener(fragment, 1);
        }

        else {
            // skip items that are already shown before appending the page
            for (int i = 0; i < fragment.adapter.getItemCount(); i++) {

                if (!body.isEmpty()) {
                    // contains and remove match by the items' equals, and remove(Object) drops
                    // only the first match; with [A,B] shown and a page of [B,C], only C is
                    // appended.
                    if (body.contains(fragment.adapter.getItem(i)))
                        body.remove(fragment.adapter.getItem(i));
                }

            }
            fragment.adapter.addItems(body);
        }

        // An empty page, or one made only of duplicates, is taken as the end of data: progress
        // stops and load-more stays off until the next reset.
        if (body.isEmpty()) {
            fragment.recyclerView.hideProgress();
            fragment.recyclerView.setupMoreListener(null, 1);
        }

        // Checks the adapter rather than this page, so an empty later page keeps existing rows and
        // only an empty list overall shows the empty view.
        if (fragment.adapter.getItems().isEmpty()) {
            fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }
}
