/*
 * Shows the tree nodes of one subject, course or tree item in a pull-to-refresh list, and keeps
 * the title bar in step with that source. The subclass sets subject, course or treeItem and
 * assigns recyclerView and subjectLayout, then calls initViews, which sets the title and builds
 * the list. A subject or course loads through fetchSubjectTree and is answered in onTreeChildren.
 * A tree item loads through fetchTreeNodes and is answered in onTreeItems, and both answers go
 * into the same BindingAdapter. onRefresh repeats the request, and failures land in onError.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.Tree.viewController;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.assessment.view.TreeChildrenView;
import app.assessment.view.TreeView;
import app.list.adapter.BindingAdapter;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.student.utils.PauseOnScrollListener;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.student.selfassement.fragments.QuestionsAnswerFragment;
import com.norvaro.madrasatiApp.student.selfassement.model.GetTreeByParentResponse;
import com.norvaro.madrasatiApp.student.selfassement.model.Subject;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TCourses;
import com.norvaro.madrasatiApp.teacher.homeTeacher.TeacherHomeActivity;
import com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherSubjects.viewControllers.TeacherSubjectsActivity;

import java.util.ArrayList;
import java.util.List;

public class TreeListBaseFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener,
        TreeChildrenView,
        TreeView {

    /**
     * Assigned by the subclass from the inflated layout and nulled there when the view is
     * destroyed. onRefresh, onTreeItems, onTreeChildren and onError all return early while it is
     * null, so a response that arrives after the view is gone is dropped.
     */
    protected SuperRecyclerView recyclerView;

    /**
     * Loading, titles and openQuestions test subject first, then course, then treeItem, so when
     * both subject and treeItem are set the subject wins.
     */
    Subject subject = null;

    TCourses course = null;

    GetTreeByParentResponse.TreeItem treeItem = null;

    protected LinearLayout subjectLayout;

    TextView titleView;

    ImageView titleIcon;

    int page = 1;
    boolean hasMore = true;
    List<GetTreeByParentResponse.TreeItem> items;
    private BindingAdapter adapter;

    /**
     * Builds the list with a linear layout, no item animations and a BindingAdapter that renders
     * each node with row_tree_list over the items list. It then shows the progress indicator and
     * starts the first load, and the indicator stays until a response or an error arrives.
     */
    private void setupRecyclerView() {

        recyclerView.getRecyclerView().addOnScrollListener(new PauseOnScrollListener(true, true));

        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        recyclerView.getRecyclerView().setItemAnimator(null);
        recyclerView.getRecyclerView().setLayoutManager(layoutManager);

        items = new ArrayList<>();
        adapter = new BindingAdapter(R.layout.row_tree_list, items, recyclerView.getRecyclerView());

        recyclerView.setAdapter(adapter);

        recyclerView.showProgress();
        recyclerView.setRefreshListener(this);
        recyclerView.setRefreshingColorResources(
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);
        recyclerView.setupMoreListener(null, 1);
        recyclerView.getRecyclerView().addOnScrollListener(new PauseOnScrollListener(true, true));

        // Subject and course both load by their subject id through fetchSubjectTree, with this
        // fragment as TreeChildrenView. A tree item loads by its own id through fetchTreeNodes,
        // with this fragment as TreeView. With none of the three set, nothing is requested and the
        // progress indicator stays shown.
        if (subject != null)
            ApiRepository.getInstance().fetchSubjectTree((TreeChildrenView) this, subject.getSubjectId());
        else if (course != null)
            ApiRepository.getInstance().fetchSubjectTree((TreeChildrenView) this, course.getSubjectId());
        else if (treeItem != null)
            ApiRepository.getInstance().fetchTreeNodes((TreeView) this, treeItem.getId());
    }

    /**
     * Inside TeacherSubjectsActivity the title goes to the activity's titleText. Elsewhere it
     * goes to the title bar views found in initViews.
     */
    private void updateTitle() {
        if (getActivity() instanceof TeacherSubjectsActivity) {
            TeacherSubjectsActivity activity = (TeacherSubjectsActivity) getActivity();
            // The title is cleared first, so it stays empty when none of the three sources is set.
            activity.titleText.setText("");

            if (subject != null)
                activity.titleText.setText(subject.getSubjectName());
            else if (course != null)
                activity.titleText.setText(course.getCourseFullName());
            else if (treeItem != null)
                activity.titleText.setText(treeItem.getTitle());
        } else {
            // The title bar views are looked up on the activity in initViews and can be missing
            // from its layout; in that case no title is shown.
            if (titleView == null || titleIcon == null) return;
            titleIcon.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            if (subject != null) {
                subjectLayout.setVisibility(View.VISIBLE);
                titleView.setText(subject.getSubjectName());
            } else if (course != null) {
                subjectLayout.setVisibility(View.VISIBLE);
                // This branch shows getCourseName, whereas the TeacherSubjectsActivity branch
                // shows getCourseFullName.
                titleView.setText(course.getCourseName());
            } else if (treeItem != null)
                titleView.setText(treeItem.getTitle());
        }
    }

    /**
     * Runs on the swipe gesture. It resets page and hasMore, shows progress and sends the same
     * request the first load chose, so the matching callback replaces the list.
     */
    @Override
    public void onRefresh() {
        if (recyclerView == null) return;
        page = 1;
        hasMore = true;
        recyclerView.showProgress();
        if (subject != null)
            ApiRepository.getInstance().fetchSubjectTree((TreeChildrenView) this, subject.getSubjectId());
        else if (course != null)
            ApiRepository.getInstance().fetchSubjectTree((TreeChildrenView) this, course.getSubjectId());
        else if (treeItem != null)
            ApiRepository.getInstance().fetchTreeNodes((TreeView) this, treeItem.getId());
    }

    /**
     * Must run after subjectLayout is assigned, because it is used here without a null check. The
     * area is shown only when a subject or course is set, the two sources openQuestions can build
     * arguments from.
     */
    protected void initViews() {
        page = 1;
        hasMore = true;
        titleView = (TextView) getActivity().findViewById(R.id.titlebar_textview);
        titleIcon = (ImageView) getActivity().findViewById(R.id.titlebar_imgview);

        subjectLayout.setVisibility(View.GONE);
        if (subject != null || course != null) {
            subjectLayout.setVisibility(View.VISIBLE);
        }
        updateTitle();
        // Fresco is initialised with the activity before the list and its adapter are built.
        com.facebook.drawee.backends.pipeline.Fresco.initialize(getActivity());
        setupRecyclerView();
    }

    /**
     * Passes the id as a string under "Id" and the name under "Title"; for example, subject id 7
     * gives "Id" = "7". With only a treeItem set, the bundle stays empty. The fragment is shown
     * only when the host is HomeStudentActivity or TeacherHomeActivity; any other host shows
     * nothing.
     */
    protected void openQuestions() {
        Bundle bundle = new Bundle();
        if (subject != null) {
            bundle.putString("Id", String.valueOf(subject.getSubjectId()));
            bundle.putString("Title", subject.getSubjectName());
        } else if (course != null) {
            bundle.putString("Id", String.valueOf(course.getSubjectId()));
            bundle.putString("Title", course.getCourseName());
        }

        Fragment fragment = new QuestionsAnswerFragment();
        fragment.setArguments(bundle);

        if (getActivity() instanceof HomeStudentActivity) {
            ((HomeStudentActivity) getActivity()).showFragment(fragment, "QuestionsAnswerFragment");
        } else if (getActivity() instanceof TeacherHomeActivity) {
            ((TeacherHomeActivity) getActivity()).showFragment(fragment, "QuestionsAnswerFragment");
        }
    }

    /**
     * Answer to fetchTreeNodes. The parameter shadows the items field. A null list is treated as
     * empty, the adapter is set again after its items change, and the empty view is shown when no
     * rows remain.
     */
    @Override
    public void onTreeItems(List<GetTreeByParentResponse.TreeItem> items) {
        if (recyclerView == null) return;
        if (items == null)
            items = new ArrayList<>();
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        recyclerView.hideProgress();
        if (adapter.getItems().isEmpty()) {
            recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Answer to fetchSubjectTree, handled the same way as onTreeItems.
     */
    @Override
    public void onTreeChildren(List<GetTreeByParentResponse.TreeItem> treeItems) {
        if (recyclerView == null) return;
        if (treeItems == null)
            treeItems = new ArrayList<>();
        adapter.setItems(treeItems);
        recyclerView.setAdapter(adapter);
        recyclerView.hideProgress();
        if (adapter.getItems().isEmpty()) {
            recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * The title views belong to the activity, and nested instances of this fragment shown in the
     * same activity write to them too, so the title is reapplied each time this fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateTitle();
    }

    /**
     * Returns early once the fragment is detached or its view is destroyed. Otherwise it shows a
     * fixed message through App.showMessage, stops the progress indicator and reveals the empty
     * view if the list has no rows.
     */
    @Override
    public void onError(Throwable e) {
        if (getActivity() == null) return;
        if (recyclerView == null) return;
        App.showMessage("\u062d\u062f\u062b \u062e\u0637\u0623 .. \u062a\u0623\u0643\u062f \u0645\u0646 \u0627\u062a\u0635\u0627\u0644\u0643 \u0628\u0627\u0644\u0634\u0628\u0643\u0629");
        recyclerView.hideProgress();
        if (adapter.getItems().isEmpty()) {
            recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }
}
