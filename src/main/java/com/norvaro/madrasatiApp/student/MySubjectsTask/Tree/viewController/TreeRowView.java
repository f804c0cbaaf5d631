/*
 * Row view for one tree node: bindItem stores the node and shows its title, and the click handlers
 * act on that stored node. openQuestions opens the questions screen for the node in the host
 * activity. loadChildren shows a blocking loading dialog and asks the API for the node's children,
 * leaving TreeResponseCallback to dismiss the dialog and open the next screen. The other
 * ViewBinder hooks hand this row to ViewBinders.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.Tree.viewController;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.student.selfassement.fragments.QuestionsAnswerFragment;
import com.norvaro.madrasatiApp.student.selfassement.model.GetTreeByParentResponse;
import com.norvaro.madrasatiApp.teacher.homeTeacher.TeacherHomeActivity;
import com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherSubjects.viewControllers.TeacherSubjectsActivity;

public class TreeRowView extends LinearLayout implements ViewBinder<Object> {

    protected TextView titleView;

    /**
     * Set by bindItem. openQuestions and loadChildren both use it without a check, so they need a
     * row bound to a non-null item.
     */
    GetTreeByParentResponse.TreeItem treeItem;
    /**
     * Replaced on each loadChildren call and dismissed by TreeResponseCallback when the request
     * ends.
     */
    LoadingDialog loadingDialog;
    /**
     * Kept from the constructor; openQuestions and TreeResponseCallback test its class to pick the
     * host activity.
     */
    Context context;

    public TreeRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public TreeRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
    }

    /**
     * The id is passed as a string; for example, node id 15 gives "Id" = "15". Three host
     * activities are recognised, and under any other context nothing is shown.
     */
    protected void openQuestions() {
        Bundle args = new Bundle();
        args.putString("Id", String.valueOf(treeItem.getId()));
        args.putString("Title", treeItem.getTitle());

        Fragment fragment = new QuestionsAnswerFragment();
        fragment.setArguments(args);
        if (context instanceof HomeStudentActivity) {
            ((HomeStudentActivity) context).showFragment(fragment, "QuestionsAnswerFragment");
        } else if (context instanceof TeacherHomeActivity) {
            ((TeacherHomeActivity) context).showFragment(fragment, "QuestionsAnswerFragment");
        }
        else if (context instanceof TeacherSubjectsActivity) {
            ((TeacherSubjectsActivity) context).showFragment(fragment, "QuestionsAnswerFragment");
        }
    }

    protected void onTracksClicked() {

    }

    protected void loadChildren() {
        if (getContext() == null) return;
        loadingDialog = LoadingDialog.create(getContext());
        // Not cancelable, so the dialog stays up until the callback dismisses it on success or on
        // error.
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        // When the answer arrives, the callback reads this row's dialog, context and tree item.
        ApiRepository.getInstance().fetchTreeNodes(new TreeResponseCallback(this), treeItem.getId());
    }

    /**
     * Any item that is not a TreeItem fails the cast. A null item clears treeItem and returns
     * before the title is set, so the row keeps the text from its previous binding.
     */
    @Override
    public void bindItem(Object item, int position) {
        treeItem = (GetTreeByParentResponse.TreeItem) item;
        if (treeItem == null) return;
        titleView.setText(treeItem.getTitle());
    }

    /**
     * Each remaining ViewBinder hook forwards to the ViewBinders helper of the matching kind and
     * passes this row.
     */
    @Override
    public void setAdapter(BindingAdapter adapter) {
        ViewBinders.bindAdapter(this, adapter);
    }
    @Override
    public void setItemListener(BaseFragment listener) {
        ViewBinders.bindItemListener(this, listener);
    }
    @Override
    public void setSelectionListener(BaseLinearLayout listener) {
        ViewBinders.bindSelectionListener(this, listener);
    }
    @Override
    public void setActionListener(PositionCallback listener) {
        ViewBinders.bindActionListener(this, listener);
    }
    @Override
    public void setCallback(HelperCallback callback) {
        ViewBinders.bindCallback(this, callback);
    }
    @Override
    public void setFlag(boolean flag) {
        ViewBinders.bindFlag(this, flag);
    }

}
