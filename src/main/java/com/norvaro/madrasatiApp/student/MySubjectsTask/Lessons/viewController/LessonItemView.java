/*
 * Shows one lesson in a list row and opens the screens that belong to it. bindItem stores the
 * lesson and writes its title into the title view, which a subclass must assign first. The open
 * methods later read that stored lesson. Each open method builds a fragment and hands it to
 * whichever of the known host activities the view's context is, so the same row works under the
 * student home, the teacher home and the teacher subjects screens. The adapter and listener
 * setters delegate to ViewBinders.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.Lessons.viewController;

import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.student.selfassement.fragments.QuestionsAnswerFragment;
import com.norvaro.madrasatiApp.student.selfassement.model.EvalutionLessonModel;
import com.norvaro.madrasatiApp.teacher.homeTeacher.TeacherHomeActivity;
import com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherSubjects.viewControllers.TeacherSubjectsActivity;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

public class LessonItemView extends LinearLayout implements ViewBinder<Object> {


    /**
     * Assigned by subclasses after inflation; bindItem writes to title, so it must be set before
     * binding.
     */
    protected TextView title;
    protected TextView describe;

    /**
     * The last bound item; it is null until bindItem runs, and both open methods read it.
     */
    EvalutionLessonModel.Lesson lesson;
    Context context;


    public LessonItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Passes the stored lesson to LessonDetailsFragment through its builder. The student check is
     * a separate if, while the two teacher checks form an if/else chain, so a context that matches
     * none of the three activities shows nothing.
     */
    protected void openLessonDetails() {
        LessonDetailsFragment.LessonDetailsFragmentBuilder builder= LessonDetailsFragment.builder();
        builder.withLesson(lesson);
        LessonTabsFragment fragment =builder.build();
        if (context instanceof HomeStudentActivity)
            ((HomeStudentActivity) context).showFragment(fragment, "URLFragment");
        if (context instanceof TeacherHomeActivity)
            ((TeacherHomeActivity) context).showFragment(fragment, "URLFragment");
        else if (context instanceof TeacherSubjectsActivity)
            ((TeacherSubjectsActivity) context).showFragment(fragment, "URLFragment");
    }

    protected void openQuestionsAnswer() {
        // The mapping id, not the lesson id, goes into "Id" as a string, together with an IsLesson
        // flag of true and the lesson title.
        String lessonId = String.valueOf(lesson.getMappingId());
        Bundle bundle = new Bundle();
        bundle.putString("Id", lessonId);
        bundle.putBoolean("IsLesson", true);
        bundle.putString("Title", lesson.getTitle());
        Fragment fragment = new QuestionsAnswerFragment();
        fragment.setArguments(bundle);

        if (context instanceof HomeStudentActivity)
            ((HomeStudentActivity) context).showFragment(fragment, "QuestionsAnswerFragment");
        if (context instanceof TeacherHomeActivity)
            ((TeacherHomeActivity) context).showFragment(fragment, "QuestionsAnswerFragment");
        else if (context instanceof TeacherSubjectsActivity)
            ((TeacherSubjectsActivity) context).showFragment(fragment, "QuestionsAnswerFragment");
    }


    public LessonItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {

    }

    @Override
    public void setAdapter(BindingAdapter adapter) {
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setItemListener(BaseFragment listener) {
        ViewBinders.bindItemListener(this, listener);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout baseLinearLayout) {
        ViewBinders.bindSelectionListener(this, baseLinearLayout);
    }

    @Override
    public void setActionListener(PositionCallback actionListener) {
        ViewBinders.bindActionListener(this, actionListener);
    }

    @Override
    public void setFlag(boolean flag) {
        ViewBinders.bindFlag(this, flag);
    }


    /***
     * Bind item data
     */
    @Override
    public void bindItem(Object item, int position) {
        // The cast fails on an item that is not a Lesson. A null item leaves lesson null and the
        // title text unchanged.
        lesson = (EvalutionLessonModel.Lesson) item;
        if (lesson == null) return;
        title.setText(lesson.getTitle());
    }

    @Override
    public void setCallback(HelperCallback callback) {
        ViewBinders.bindCallback(this, callback);
    }
}
