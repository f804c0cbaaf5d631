/*
 * Binds one ESubject to a list row and turns taps on it into navigation. bindItem stores the
 * subject, sets the title, fills the nested list with the subject's children, opens the first row
 * and shows the goals card only when there are item goals. The subclass looks up the view fields,
 * and each may be null when the row layout lacks that view. A header tap either toggles the
 * expandable section or opens the goals, resources or topic screen. It may instead fetch details
 * through ApiRepository and let SubjectLoadCallback choose the screen.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.start;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.electronicSubject.details.resources.ResourcesActivity_;
import com.norvaro.madrasatiApp.student.electronicSubject.details.topicList.TopicListActivity_;
import com.norvaro.madrasatiApp.student.electronicSubject.details.unitDetails.LessonGoals.LessonGoalsActivity_;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubject;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

import java.util.Collection;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ElectronicStartRowBase
    extends FrameLayout
    implements ViewBinder<Object>
{

    TextView title;
    ExpandableLayout expandLayout;
    RecyclerView dataList;
    ImageView expandIcon;
    LinearLayoutCompat goalsCard;
    BindingAdapter itemBinding;
    /**
     * Set by bindItem; the click handlers read it, so they act on the last bound item.
     */
    ESubject subject;

    public ElectronicStartRowBase(Context context) {
        super(context);
    }

    private void setupList() {
        // Rows whose layout has no nested list skip the whole setup.
        if (dataList == null) {
            return;
        }
        BaseQuickAdapter callback;
        // Goal subjects list their children with the goals row layout, and all others use the
        // resources row layout.
        if (subject.isGoals()) {
            callback = new HelperCallback(R.layout.row_e_lesson_goals);
        } else {
            callback = new HelperCallback(R.layout.row_e_rescources_inner);
        }
        callback.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);

        dataList.setLayoutManager(new LinearLayoutManager(getContext()));
        dataList.setAdapter(callback);
        callback.setList((Collection) subject.getChildren());
    }


    @Override
    public void bindItem(Object objectSubject, int position) {
        // Assigned before setupList because that method reads subject.
        subject = (ESubject) objectSubject;
        title.setText(subject.getTitle());
        setupList();
        if (expandLayout != null) {
            // Only the first row is opened here, and the arrow follows the resulting state: down
            // when expanded, right otherwise.
            if (position == 0) {
                expandLayout.setExpanded(true);
                expandIcon.setImageResource(expandLayout.isExpanded()
                    ? R.drawable.ic_e_arrow_down
                    : R.drawable.ic_e_arrow_right);
            }
        }
    if (goalsCard != null) {
        // Null or empty item goals hide the card and also take it out of the layout.
        if (subject.getItemGoals() != null && subject.getItemGoals().length != 0) {
            goalsCard.setVisibility(VISIBLE);
        } else {
            goalsCard.setVisibility(GONE);
        }

    }
     }

    void onHeaderClick() {
        if (expandLayout != null) {
            // Rows with an expandable section only toggle it, animated, and never navigate.
            expandLayout.setExpanded(!expandLayout.isExpanded(), true);
            expandIcon.setImageResource(expandLayout.isExpanded()
                ? R.drawable.ic_e_arrow_down
                : R.drawable.ic_e_arrow_right);
        } else if (subject.isGoals() && subject.getType().equalsIgnoreCase(ESubject.ESUBJECT_TYPE.ITEM.getValue())) {
            // A goal item with no children gets a toast instead of an empty goals screen.
            if (subject.getChildren() == null || subject.getChildren().isEmpty()) {
                Toast.makeText(getContext(), "" + "لا يوجد اهداف مضافة للدرس الحالي ", Toast.LENGTH_SHORT).show();
            } else {
                LessonGoalsActivity_.createBuilder(getContext())
                        .subject(subject).start();
            }
        } else {
            // A single child of the section type is fetched in place of its parent; for example, a
            // unit whose only child is a section opens that section's details directly.
            if (subject.getChildren() != null && subject.getChildren().size() == 1
                && subject.getChildren().get(0).getType().equalsIgnoreCase(ESubject.ESUBJECT_TYPE.SEC.getValue())) {

                openSubject(subject.getChildren().get(0));
            } else if (subject.getType().equalsIgnoreCase(ESubject.ESUBJECT_TYPE.SEC.getValue())) {
                openSubject(subject);
            } else if (subject.getType().equalsIgnoreCase(ESubject.ESUBJECT_TYPE.ITEM.getValue())) {
                // Items open the resources screen straight away; only section rows need a fetch
                // first.
                ResourcesActivity_.newBuilder(getContext())
                    .withSubject(subject)
                    .start();
            } else {
                // Any other type opens the topic list with the subject and its current children.
                TopicListActivity_.createBuilder(getContext())
                    .setSubject(subject)
                    .start();
            }
        }
    }

    public ElectronicStartRowBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ElectronicStartRowBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(BindingAdapter adapter) {
        ViewBinders.bindAdapter(this, adapter);
        itemBinding = adapter;
    }

    void onGoalsClick() {
        // Guards taps that arrive before any item is bound.
        if (subject == null) {
            return;
        }
        // Opens the goals screen only when the subject has at least one item goal, the same rule
        // that makes the card visible in bindItem.
        if (subject!=null && subject.getItemGoals()!=null && subject.getItemGoals().length!=0){
            LessonGoalsActivity_.createBuilder(getContext())
                   .subject(subject).start();}

    }
    private void openSubject(ESubject subjects) {
        if (subjects == null) {
            return;
        }
        // Progress is shown only for a BaseActivity context; SubjectLoadCallback dismisses it with
        // the same check on every outcome.
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).showProgress();
        }
        // The callback keeps this row for its context and keeps the requested subject for the
        // title and children it passes on.
        ApiRepository.getInstance()
            .fetchElectronicSubjectDetails(getContext(),
                    new SubjectLoadCallback(this, subjects),
                    subjects.getId(), subjects.getType());
    }

    @Override
    public void setItemListener(BaseFragment itemListener) {
        ViewBinders.bindItemListener(this, itemListener);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout selectionListener) {
        ViewBinders.bindSelectionListener(this, selectionListener);
    }

    @Override
    public void setActionListener(PositionCallback actionListener) {
        ViewBinders.bindActionListener(this, actionListener);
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
