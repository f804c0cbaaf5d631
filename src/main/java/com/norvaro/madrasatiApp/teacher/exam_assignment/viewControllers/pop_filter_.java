package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.spinner.NiceSpinner;

import i.a.a.c.a_2;
import i.a.a.c.b_2;
import i.a.a.c.c_2;

/**
 * PopFilterView that binds the courses spinner, the title and the close and apply buttons once
 * inflation finishes.
 */
public final class pop_filter_ extends PopFilterView implements a_2, b_2 {
    private boolean initialized = false;
    private final c_2 injector = new c_2();

    public pop_filter_(Context context) {
        super(context);
        injectViews();
    }

    public pop_filter_(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectViews();
    }

    public pop_filter_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        injectViews();
    }

    private void injectViews() {
        c_2 previousInjector = c_2.a(this.injector);
        c_2.a((b_2) this);
        c_2.a(previousInjector);
    }

    @Override
    public <T extends View> T a(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The flag binds the views only once even if onFinishInflate runs again. Binding comes
        // before the super call, so spinner and titleView are set by then.
        if (!this.initialized) {
            this.initialized = true;
            this.injector.a((a_2) this);
        }
        super.onFinishInflate();
    }

    /**
     * The listeners are attached only when iv_close and btn_done exist in the layout. A missing
     * spn_courses or tv_pop_title leaves that field null.
     */
    @Override
    public void a(a_2 finder) {
        this.spinner = (NiceSpinner) finder.a(R.id.spn_courses);
        this.titleView = (TextView) finder.a(R.id.tv_pop_title);

        View view = finder.a(R.id.iv_close);
        View view2 = finder.a(R.id.btn_done);

        if (view != null)
            view.setOnClickListener(new PopFilterCloseListener(this));

        if (view2 != null)
            view2.setOnClickListener(new PopFilterApplyListener(this));

    }
}
