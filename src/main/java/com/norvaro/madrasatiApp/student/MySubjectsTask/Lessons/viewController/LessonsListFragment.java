/*
 * Shows the lessons of one tree item in a SuperRecyclerView and receives the results as a
 * LessonsView. initViews, which the subclass calls once recyclerView is bound, resets paging
 * state, finds the host activity's title bar views, sets the title, and builds the list. It then
 * asks ApiRepository.fetchTreeById for the tree item's id, and the answer comes back through
 * onLessons or onError. Pull-to-refresh sends the same request again. Each of those three
 * callbacks returns early while recyclerView is null, which the subclass ensures after the view is
 * destroyed.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.Lessons.viewController;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.assessment.view.LessonsView;
import app.list.adapter.BindingAdapter;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.student.selfassement.model.EvalutionLessonModel;
import com.norvaro.madrasatiApp.student.selfassement.model.GetTreeByParentResponse;
import com.norvaro.madrasatiApp.student.utils.PauseOnScrollListener;
import com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherSubjects.viewControllers.TeacherSubjectsActivity;

import java.util.ArrayList;
import java.util.List;

public class LessonsListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LessonsView {

    /**
     * Assigned by the subclass from R.id.recycler; it must be set before initViews runs.
     */
    protected SuperRecyclerView recyclerView;
    private BindingAdapter adapter;
    int page = 1;
    List<EvalutionLessonModel.Lesson> lessons;
    TextView titleView;
    ImageView titleImage;
    /**
     * Set from the fragment arguments by the subclass; when it is null, no request is sent.
     */
    GetTreeByParentResponse.TreeItem treeItem;
    boolean hasMore = true;

    private void setupRecyclerView() {

        recyclerView.getRecyclerView().addOnScrollListener(new PauseOnScrollListener(true, true));
        recyclerView.getRecyclerView().setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.getRecyclerView().setItemAnimator(null);
        recyclerView.getRecyclerView().setLayoutManager(layoutManager);

        // The adapter starts on an empty list; onLessons later replaces its items through
        // setItems.
        lessons = new ArrayList<>();
        adapter = new BindingAdapter(R.layout.row_lesson_list, lessons, recyclerView.getRecyclerView());
        recyclerView.setAdapter(adapter);

        // The progress view stays up until onLessons or onError calls hideProgress.
        recyclerView.showProgress();
        recyclerView.setRefreshListener(this);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);
        recyclerView.setupMoreListener(null, 1);
        recyclerView.getRecyclerView().addOnScrollListener(new PauseOnScrollListener(true, true));

        // Concatenating with "" turns the id into the string form that fetchTreeById takes; this
        // fragment is passed as the LessonsView that receives the reply.
        if (treeItem != null)
            ApiRepository.getInstance().fetchTreeById(this, treeItem.getId() + "");
    }

    /**
     * The title bar belongs to the host activity. For HomeStudentActivity the views found in
     * initViews are used and the image is hidden. For TeacherSubjectsActivity that activity's own
     * titleView field is set. Any other host is left untouched.
     */
    private void updateTitle() {

        if (getActivity() instanceof HomeStudentActivity) {
            // These lookups return null when the host layout lacks the title bar ids.
            if (titleView != null && titleImage != null) {
                titleImage.setVisibility(View.GONE);
                titleView.setVisibility(View.VISIBLE);
                if (treeItem != null)
                    titleView.setText(treeItem.getTitle());
            }
        } else if (getActivity() instanceof TeacherSubjectsActivity) {
            TeacherSubjectsActivity teacherActivity = (TeacherSubjectsActivity) getActivity();
            if (treeItem != null)
                teacherActivity.titleView.setText(treeItem.getTitle());
        }
    }

    @Override
    public void onRefresh() {
        if (recyclerView == null)
            return;
        // A refresh resets the same state as initViews and repeats the initial request.
        page = 1;
        hasMore = true;
        recyclerView.showProgress();
        if (treeItem != null)
            ApiRepository.getInstance().fetchTreeById(this, treeItem.getId() + "");

    }

    /**
     * Requires an attached activity, because getActivity() is dereferenced directly.
     */
    protected void initViews() {
        page = 1;
        hasMore = true;
        titleView = getActivity().findViewById(R.id.titlebar_textview);
        titleImage = getActivity().findViewById(R.id.titlebar_imgview);
        updateTitle();
        setupRecyclerView();
    }

    @Override
    public void onLessons(List<EvalutionLessonModel.Lesson> response) {
        if (recyclerView == null)
            return;

        // A null response is treated as an empty list, so setItems and isEmpty below work on it.
        List<EvalutionLessonModel.Lesson> content = response == null ? new ArrayList<EvalutionLessonModel.Lesson>() : response;

        adapter.setItems(content);
        recyclerView.setAdapter(adapter);
        recyclerView.hideProgress();

        // The empty view is shown only when no lesson arrived.
        if (adapter.getItems().isEmpty()) {
            recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set again on resume because other fragments, such as
        // MySubjectDetailsFragment, write the same activity title bar.
        updateTitle();
    }

    @Override
    public void onError(Throwable e) {
        if (recyclerView == null)
            return;
        App.showMessage("حدث خطأ .. تأكد من اتصالك بالشبكة");
        recyclerView.hideProgress();
        // Items that loaded earlier stay visible after an error; the empty view appears only when
        // the list has nothing.
        if (adapter.getItems().isEmpty()) {
            recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }
}
