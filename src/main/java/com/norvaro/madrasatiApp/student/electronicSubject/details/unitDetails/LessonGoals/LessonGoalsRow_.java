package com.norvaro.madrasatiApp.student.electronicSubject.details.unitDetails.LessonGoals;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

import i.a.a.c.c_2;

public final class LessonGoalsRow_
    extends LessonGoalsRowView
    implements i.a.a.c.a_2, i.a.a.c.b_2
{

    private boolean injected = false;
    private final c_2 viewInjector = new c_2();

    public LessonGoalsRow_(Context context) {
        super(context);
        initInjector();
    }

    private void initInjector() {
        // All three constructors end here, after super has returned.
        c_2 previousViewInjector = c_2.a(viewInjector);
        c_2.a((i.a.a.c.b_2) this);
        c_2.a(previousViewInjector);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T a(int id) {
        return ((T)(super.findViewById(id)));
    }

    @Override
    public void onFinishInflate() {
        // The flag makes the viewInjector call run at most once per instance. It happens before
        // super.onFinishInflate.
        if (!injected) {
            injected = true;
            viewInjector.a((i.a.a.c.a_2) this);
        }
        super.onFinishInflate();
    }

    public LessonGoalsRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjector();
    }

    public LessonGoalsRow_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInjector();
    }

    @Override
    public void a(i.a.a.c.a_2 finder) {
        // These ids must exist in the row layout. If tvPos is missing, positionView stays null and
        // every bindItem call throws.
        titleView = ((TextView) finder.a(R.id.tvTitle));
        positionView = ((TextView) finder.a(R.id.tvPos));
        iconView = ((ImageView) finder.a(R.id.ivIcon));
    }

}
