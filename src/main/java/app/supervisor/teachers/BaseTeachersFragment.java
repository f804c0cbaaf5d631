/*
 * Shows the teachers of one school in a pull-to-refresh list and brings back the scroll position
 * when the fragment resumes. initViews, run once the views are found, sets up the title bar and
 * helpers. onResume builds the list on its first run for a set of views; when the adapter is new,
 * it requests the school's teachers through Retrofit and passes the reply to TeachersCallback.
 * ScrollListener sums scroll distance into scrollOffset, and onResume moves that sum into
 * restoreScroll for ScrollRunnable to replay. The fields are package-visible because those helper
 * classes read and write them directly.
 */
package app.supervisor.teachers;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.supervisor.homeSupervisor.model.SupervisorSchoolsSchoolList;
import com.norvaro.madrasatiApp.supervisor.teachers.model.GetMyTeachersModel;
import com.norvaro.madrasatiApp.supervisor.teachers.model.Teacher;
import app.list.adapter.BindingAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class BaseTeachersFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * This is set from the fragment arguments and must be non-null before loadTeachers runs,
     * because its id is the request parameter.
     */
    public SupervisorSchoolsSchoolList school;
    List<Teacher> teachers;
    SuperRecyclerView recyclerView;
    BindingAdapter adapter;
    SessionPrefs loader;
    LoadingDialog dialog;
    /**
     * Running total of vertical scroll deltas in pixels. For example, scrolling 120 down and then
     * 30 up leaves 90.
     */
    int scrollOffset = 0;
    int restoreScroll = 0;

    /**
     * Stays false until onResume has built the list for the current views. initViews resets it, so
     * a recreated view gets its list set up again.
     */
    boolean initialized;
    TextView tvTitle;
    ImageView imgTitle;

    private void initRecyclerView() {

        // An adapter that already exists is reused without a new request; only a freshly made
        // adapter triggers the first load.
        final boolean fill = (adapter == null);

        recyclerView.getRecyclerView().setHasFixedSize(true);
        final LinearLayoutManager layoutManager =
                new LinearLayoutManager(getActivity());
        // With no item animator, swapping in new items redraws the rows without change animations.
        recyclerView.getRecyclerView().setItemAnimator(null);
        recyclerView.getRecyclerView().setLayoutManager(layoutManager);
        // A new empty list is made on every call, but only a newly created adapter receives it.
        teachers = new ArrayList<>();

        if (fill) {
            adapter = new BindingAdapter(
                    R.layout.teachers_list_row, teachers, recyclerView.getRecyclerView());
        }

        adapter.setItemListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshListener(this);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light);

        recyclerView.getRecyclerView().addOnScrollListener(new ScrollListener(this));
        if (fill) loadTeachers();
    }

    private void showTitle() {
        if (tvTitle != null && imgTitle != null) {
            imgTitle.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText("المعلمين");
        }

    }

    private void loadTeachers() {
        if (recyclerView != null)
            recyclerView.showProgress();

        final Map<String, Object> data = new HashMap<>();
        // The school id is the only request parameter; a null school throws here.
        data.put("schoolId", school.getId());

        final ApiService service =
                ApiClient.getPrimaryClient().create(ApiService.class);

        final Call<GetMyTeachersModel> result = service.getMyTeachers(data);
        // The call runs asynchronously, and TeachersCallback fills the adapter when the reply
        // arrives.
        result.enqueue(new TeachersCallback(this));


    }

    public void initViews() {
        tvTitle = (TextView) getActivity().findViewById(R.id.titlebar_textview);
        imgTitle = (ImageView) getActivity().findViewById(R.id.titlebar_imgview);
        loader = new SessionPrefs(getActivity());
        dialog = LoadingDialog.create(getActivity());
        showTitle();
        // Reset so that the next onResume builds the list for these newly found views.
        initialized = false;

    }

    @Override
    public void onResume() {
        super.onResume();

        showTitle();
        if (recyclerView != null && !initialized) {
            initialized = true;
            initRecyclerView();
        }

        //Restore scroll state
        if (recyclerView != null) {
            // Nothing is restored when the net scroll recorded since the last resume is zero.
            if (scrollOffset == 0) return;

            restoreScroll = scrollOffset;
            // Zeroed so the replayed scroll, which ScrollListener counts again, starts a fresh
            // total.
            scrollOffset = 0;
            // Posted to run on a later pass of the main looper, after the resume work above has
            // finished.
            new Handler().postDelayed(new ScrollRunnable(this), 1);
        }
    }

    @Override
    public void onRefresh() {
        if (recyclerView == null) return;

        recyclerView.showProgress();
        loadTeachers();
    }
}
