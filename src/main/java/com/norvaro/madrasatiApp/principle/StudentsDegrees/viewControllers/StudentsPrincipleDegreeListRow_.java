package com.norvaro.madrasatiApp.principle.StudentsDegrees.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.helpers.CircleImageView;

/**
 * Both constructors need an AttributeSet and call init, so XML inflation always passes through
 * init.
 */
public final class StudentsPrincipleDegreeListRow_ extends StudentsDegreeItemView implements i.a.a.c.a_2, i.a.a.c.b_2 {
    private final i.a.a.c.c_2 notifier = new i.a.a.c.c_2();

    private boolean injected = false;

    public StudentsPrincipleDegreeListRow_(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // notifier stays in place while inflater is assigned, and the returned previous value is
        // put back after.
        i.a.a.c.c_2 previous = i.a.a.c.c_2.a(notifier);
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        inflater = ((LayoutInflater)(getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)));
        i.a.a.c.c_2.a(previous);
    }

    @Override
    public <T extends android.view.View> T a(final int viewId) {
        return (T)(findViewById(viewId));
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps the notifier call to one run, even if onFinishInflate repeats.
        if (!injected) {
            injected=true;
            notifier.a((i.a.a.c.a_2) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void a(final i.a.a.c.a_2 finder) {
        // A missing id leaves its field null. A view of a different type throws ClassCastException
        // at the cast.
        avatarView = ((CircleImageView) finder.a(R.id.iv_image_student));
        nameView = ((TextView) finder.a(R.id.tv_name));
        classroomView = ((TextView) finder.a(R.id.tv_path));
        degreeView = ((TextView) finder.a(R.id.student_degree_txtview));
        degreeTextView = ((TextView) finder.a(R.id.evaluation_txtview));
        totalDegreeView = ((TextView) finder.a(R.id.total_degree_txtview));
        percentageView = ((TextView) finder.a(R.id.precent_degree_txtview));
    }

    public StudentsPrincipleDegreeListRow_(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

}
