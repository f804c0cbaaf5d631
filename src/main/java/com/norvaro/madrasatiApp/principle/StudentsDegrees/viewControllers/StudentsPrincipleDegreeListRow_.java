/*
 * Finishes StudentsDegreeItemView by creating a layout inflater at construction and, after the
 * row's XML is inflated, filling the inherited avatar, name, classroom and degree fields. init
 * registers the row with its own notifier; onFinishInflate fires it once, and that call leads to
 * onViewChanged. The row uses the same evaluation and total-degree ids as the subject row.
 */
package com.norvaro.madrasatiApp.principle.StudentsDegrees.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.helpers.CircleImageView;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StudentsPrincipleDegreeListRow_ extends StudentsDegreeItemView implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    private boolean injected = false;

    public StudentsPrincipleDegreeListRow_(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The static register call attaches to the current notifier, so this row's notifier is
        // swapped in for it and the previous one is restored straight after.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        inflater = ((LayoutInflater)(getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)));
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(final int viewId) {
        return (T)(findViewById(viewId));
    }

    @Override
    public void onFinishInflate() {
        // The injected flag keeps the lookups from running twice if onFinishInflate is called
        // again.
        if (!injected) {
            injected=true;
            notifier.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(final HasViews finder) {
        // The iv_image_student view must be a CircleImageView, or the cast throws
        // ClassCastException; any id missing from the layout leaves its field null.
        avatarView = ((CircleImageView) finder.internalFindViewById(R.id.iv_image_student));
        nameView = ((TextView) finder.internalFindViewById(R.id.tv_name));
        // The classroom text is read from the view with the tv_path id.
        classroomView = ((TextView) finder.internalFindViewById(R.id.tv_path));
        degreeView = ((TextView) finder.internalFindViewById(R.id.student_degree_txtview));
        degreeTextView = ((TextView) finder.internalFindViewById(R.id.evaluation_txtview));
        totalDegreeView = ((TextView) finder.internalFindViewById(R.id.total_degree_txtview));
        percentageView = ((TextView) finder.internalFindViewById(R.id.precent_degree_txtview));
    }

    public StudentsPrincipleDegreeListRow_(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

}
