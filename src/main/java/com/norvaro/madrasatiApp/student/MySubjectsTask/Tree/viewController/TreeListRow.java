/*
 * Shows one tree item as a list row and turns taps on it into navigation. bindViews stores the
 * item and writes its title, and the click handlers read that stored item, so a row must be bound
 * before it is tapped. Tapping the root shows a progress dialog and asks Services for the item's
 * children by id. On the reply it pushes either a lessons list or a nested tree fragment onto the
 * hosting activity. Tapping the self-assessment layout opens a questions fragment for the item.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.Tree.viewController;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Services;
import com.norvaro.madrasatiApp.common.base.Utils;
import com.norvaro.madrasatiApp.common.custom.dialog.ProgressDialog;
import com.norvaro.madrasatiApp.student.MySubjectsTask.Lessons.viewController.LessonsListFragment;
import com.norvaro.madrasatiApp.student.MySubjectsTask.Lessons.viewController.LessonsFragmentWrapper;
import com.norvaro.madrasatiApp.student.homeStudent.HomeActivity;
import com.norvaro.madrasatiApp.student.recyclerview.ViewBinder;
import com.norvaro.madrasatiApp.student.selfassement.fragments.QuestionsAnswerFragment;
import com.norvaro.madrasatiApp.student.selfassement.listeners.GetSubTreeByParentIdListener;
import com.norvaro.madrasatiApp.student.selfassement.model.GetTreeByParentResponse;
import com.norvaro.madrasatiApp.teacher.homeTeacher.HomeTeacherActivity;
import com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherSubjects.viewControllers.TeacherSubjectActivity;

import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EView;
import org.androidannotations.annotations.ViewById;

@EView
public class TreeListRow extends LinearLayout implements ViewBinder<Object> {

    @ViewById(R.id.title)
    protected TextView title;

    /**
     * Kept from the constructor; the instanceof checks against activity types decide where
     * fragments go, so a context that is none of those activities makes every tap open nothing.
     */
    Context context;

    /**
     * The item from the latest bindViews call; a reused row replaces it on each rebind.
     */
    GetTreeByParentResponse.TreeItem treeItem;

    /**
     * The dialog from the latest root tap, hidden again in both service callbacks.
     */
    private ProgressDialog pd;

    public TreeListRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        Init();
    }

    public TreeListRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Init();
    }


    @Override
    public void bindViews(Object item, int position) {
        // A null item leaves the previous title on screen; an item of another type throws
        // ClassCastException at this cast.
        treeItem = (GetTreeByParentResponse.TreeItem) item;
        if (treeItem == null) return;
        title.setText(treeItem.getTitle());
    }

    private void Init() {
    }


    @Click(R.id.tracks_layout)
    protected void tracks_layout() {
    }

    @Click(R.id.Self_assessment_layout)
    protected void Self_assessment_layout() {
        // The id is passed as text, for example id 42 becomes "42", alongside the title.
        String treeId = String.valueOf(treeItem.getId());
        Bundle args = new Bundle();
        args.putString("Id" , treeId);
        args.putString("Title" , treeItem.getTitle());
        QuestionsAnswerFragment fragment = new QuestionsAnswerFragment();
        fragment.setArguments(args);
        // Only the first matching activity type receives the fragment, under a fixed tag.
        if (context instanceof HomeActivity)
            ((HomeActivity) context).addFragement(fragment,"QuestionsAnswerFragment");
        else if (context instanceof HomeTeacherActivity)
            ((HomeTeacherActivity) context).addFragement(fragment,"QuestionsAnswerFragment");
        else if (context instanceof TeacherSubjectActivity)
            ((TeacherSubjectActivity) context).addFragement(fragment,"QuestionsAnswerFragment");
    }

    @Click(R.id.root)
    protected void root() {
        if (getContext() == null) return;
        pd = ProgressDialog.getInstance(getContext());
        // Not cancelable, so it stays on screen until a callback hides it.
        pd.setCancelable(false);
        pd.show();
        // Opens the sub-tree when the item has children, otherwise its lesson list
        Services.getInstance().GetTreeByParentId(new GetSubTreeByParentIdListener() {
            @Override
            public void getSubTreeByParentSuccess(List<GetTreeByParentResponse.TreeItem> data) {
                Utils.HideProgressDialog(pd, getContext());
                // A null list and an empty list are treated alike: no children means the lesson
                // list for this item.
                if (data == null || data.isEmpty()) {
                    LessonsListFragment fragment = LessonsFragmentWrapper.builder().withTreeItem(treeItem).build();
                    if (context instanceof HomeActivity)
                        ((HomeActivity) context).addFragement(fragment,"LessonsListFragment");
                    if (context instanceof HomeTeacherActivity)
                        ((HomeTeacherActivity) context).addFragement(fragment,"LessonsListFragment");
                    else if (context instanceof TeacherSubjectActivity)
                        ((TeacherSubjectActivity) context).addFragement(fragment,"TreeListFragment" + treeItem.getId());
                }else {
                    // The tag ends with the item id, for example id 7 gives TreeListFragment7, so
                    // each level of the tree gets its own tag.
                    TreeListBaseFragment fragment = TreeListFragment.builder().setTreeItem(treeItem).build();
                    if (context instanceof HomeActivity)
                        ((HomeActivity) context).addFragement(fragment,"TreeListFragment" + treeItem.getId());
                    if (context instanceof HomeTeacherActivity)
                        ((HomeTeacherActivity) context).addFragement(fragment,"TreeListFragment" + treeItem.getId());
                    else if (context instanceof TeacherSubjectActivity)
                        ((TeacherSubjectActivity) context).addFragement(fragment,"TreeListFragment" + treeItem.getId());
                }
            }

            @Override
            public void failed(Throwable throwable) {
                // On failure the dialog is hidden and a fixed message is shown; no fragment opens,
                // so the row can be tapped again.
                Utils.HideProgressDialog(pd, getContext());
                App.showMessage("\u062d\u062f\u062b \u062e\u0637\u0623 .. \u062a\u0623\u0643\u062f \u0645\u0646 \u0627\u062a\u0635\u0627\u0644\u0643 \u0628\u0627\u0644\u0634\u0628\u0643\u0629");
            }
        }, treeItem.getId());
    }
}
