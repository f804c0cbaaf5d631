/*
 * Lists playrooms page by page in a SuperRecyclerView, with pull-to-refresh, infinite scroll and a
 * text search. initViews needs recyclerView and searchInput already set; it resets paging, sets
 * the title bar, builds the adapter and loads page 1. A refresh or search goes back to page 1 in
 * reset mode and raises refreshCount. Scrolling near the end asks for the next page in append
 * mode. Each request sends the current page and search text, and PlayroomCallback applies the
 * reply using the values it copied when it was created.
 */
package app.playroom.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.student.playroom.model.PlayroomList;

import app.list.adapter.BindingAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class PlayroomFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, com.malinskiy.superrecyclerview.OnMoreListener {

    SuperRecyclerView recyclerView;

    EditText searchInput;

    List<PlayroomList> playrooms;
    BindingAdapter adapter;

    /**
     * One-based number of the last page requested; PlayroomCallback lowers it again when an append
     * fails.
     */
    int pageNumber = 1;
    TextView titleText;
    ImageView titleImage;
    /**
     * True makes the response to the next request replace the list; false makes it append after
     * dropping duplicates.
     */
    boolean resetMode = true;
    /**
     * Counts refreshes and searches, so that responses to requests sent before the latest one are ignored.
     */
    int refreshCount = 0;
    SessionPrefs loadingHelper;
    LoadingDialog loadingDialog;
    String searchText = "";

    private void setupRecyclerView() {
        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.getRecyclerView().setItemAnimator(null);
        recyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);
        playrooms = new ArrayList<>();

        // The adapter starts from the empty playrooms list, and the first reply fills it.
        adapter = new BindingAdapter(R.layout.playroom_list_row, playrooms, recyclerView.getRecyclerView());
        adapter.setItemListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.showProgress();
        recyclerView.setRefreshListener(this);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light);
        // Together with the refresh listener, this makes the list call back into this fragment for
        // both refresh and loading more.
        recyclerView.setupMoreListener(this, 1);
        loadPlayrooms(pageNumber);
    }

    private void updateTitle() {
        // The title views belong to the host activity and may be missing from its layout, and then
        // the title is left unchanged.
        if (titleText == null || titleImage == null)
            return;
        titleImage.setVisibility(View.GONE);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(getString(R.string.play_room));

    }

    public void initViews() {

        pageNumber = 1;
        resetMode = true;
        titleText = (TextView) getActivity().findViewById(R.id.titlebar_textview);
        titleImage = (ImageView) getActivity().findViewById(R.id.titlebar_imgview);
        loadingHelper = new SessionPrefs(getActivity());
        loadingDialog = LoadingDialog.create(getActivity());
        updateTitle();
        setupRecyclerView();

        searchInput.setOnEditorActionListener(new SearchEditorListener(this));

    }


    protected void performSearch() {
        View focusedView = getActivity().getCurrentFocus();
        if (focusedView != null) {
            // The keyboard is hidden from whichever view has focus before the search runs.
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(focusedView.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
        }
        searchText = searchInput.getText().toString();
        recyclerView.showProgress();
        onRefresh();
    }


    @Override
    public void onRefresh() {

        if (recyclerView == null) {
            return;
        }
        searchText = searchInput.getText().toString();

        pageNumber = 1;
        resetMode = true;
        // Raised before sending, so this request's callback copies the new value and replies to
        // older requests no longer match.
        refreshCount++;
        recyclerView.showProgress();
        loadPlayrooms(pageNumber);
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {

        // The page advances before sending, so successive scrolls request pages 2, 3 and so on.
        // resetMode false makes their replies append.
        pageNumber += 1;
        resetMode = false;
        loadPlayrooms(pageNumber);
    }

    private void loadPlayrooms(int page) {


        Map<String, Object> filterMap = new HashMap<>();
        filterMap.put("PageNumber", page);
        // searchText starts empty, so the first load sends an empty search string.
        filterMap.put("SearchInput", searchText);


        Call call = ApiClient.getPrimaryClient().create(ApiService.class).getPlayRooms(filterMap);
        // The callback reads pageNumber, resetMode and refreshCount when it is built, so it must
        // be created only after those are set for this request.
        call.enqueue(new PlayroomCallback(this));
    }


}
