package com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.helpers.CircleImageView;

/**
 * Row view for one student, with its child views bound once after inflation.
 */
public final class StudentsDegreeRecordListRow_
    extends StudentsDegreeRowView
    implements i.a.a.c.a_2, i.a.a.c.b_2
{

    private boolean alreadyInflated_ = false;
    private final i.a.a.c.c_2 onViewChangedNotifier_ = new i.a.a.c.c_2();

    /**
     * Both constructors call init_, so the inflater is set however the view is created.
     */
    public StudentsDegreeRecordListRow_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public StudentsDegreeRecordListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    private void init_() {
        i.a.a.c.c_2 previousNotifier_ = i.a.a.c.c_2.a(onViewChangedNotifier_);
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        inflater = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        i.a.a.c.c_2.a(previousNotifier_);
    }

    @Override
    public <T extends View> T a(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The flag makes sure the views are bound only once, even if onFinishInflate runs again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The views are bound before super.onFinishInflate runs.
            onViewChangedNotifier_.a((i.a.a.c.a_2) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void a(i.a.a.c.a_2 hasViews) {
        avatarView = ((CircleImageView) hasViews.a(R.id.iv_image_student));
        nameView = ((TextView) hasViews.a(R.id.tv_name));
        classroomView = ((TextView) hasViews.a(R.id.tv_path));
        degreeTextView = ((TextView) hasViews.a(R.id.evaluation_txtview));
        degreeView = ((TextView) hasViews.a(R.id.total_degree_txtview));
    }

}
