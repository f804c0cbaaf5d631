/*
 * Row view for one student's degree entry; it binds its child views after inflation. The
 * constructors register the row on its own notifier. When inflation finishes, onFinishInflate
 * fires that notifier once, and onViewChanged looks up the avatar, name, classroom and two degree
 * text views for the base class to fill.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.helpers.CircleImageView;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StudentsDegreeRecordListRow_
    extends StudentsDegreeRowView
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures the child lookups run only on the first onFinishInflate call.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public StudentsDegreeRecordListRow_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public StudentsDegreeRecordListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    private void init_() {
        // The private notifier is current only while this row registers, then the previous one is
        // restored, so other views' registrations are not redirected.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        inflater = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        // The super call comes after binding, so the fields are already set when the base class
        // finishes inflating.
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is looked up by id inside this row, so a layout missing one of these ids
        // leaves that field null.
        avatarView = ((CircleImageView) hasViews.internalFindViewById(R.id.iv_image_student));
        nameView = ((TextView) hasViews.internalFindViewById(R.id.tv_name));
        classroomView = ((TextView) hasViews.internalFindViewById(R.id.tv_path));
        degreeTextView = ((TextView) hasViews.internalFindViewById(R.id.evaluation_txtview));
        degreeView = ((TextView) hasViews.internalFindViewById(R.id.total_degree_txtview));
    }

}
