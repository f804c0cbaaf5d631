package com.norvaro.madrasatiApp.principle.StudentsDegrees.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

import me.grantland.widget.AutofitTextView;

/**
 * Both constructors need an AttributeSet, so this row cannot be built from a bare Context.
 */
public final class PrincipleSubjectDegreeListRow_ extends SubjectGradesItemView implements i.a.a.c.a_2, i.a.a.c.b_2 {
    private final i.a.a.c.c_2 notifier = new i.a.a.c.c_2();

    private boolean injected = false;

    public PrincipleSubjectDegreeListRow_(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The returned previous value is restored only after inflater is assigned.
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
        // The flag keeps the notifier call to one run per instance.
        if (!injected) {
            injected=true;
            notifier.a((i.a.a.c.a_2) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void a(final i.a.a.c.a_2 finder) {
        // A view of another type under these ids throws ClassCastException here. A missing id
        // leaves the field null.
        subjectNameView = ((AutofitTextView) finder.a(R.id.tv_name));
        degreeTextView = ((TextView) finder.a(R.id.evaluation_txtview));
        totalDegreeView = ((TextView) finder.a(R.id.total_degree_txtview));
    }

    public PrincipleSubjectDegreeListRow_(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

}
