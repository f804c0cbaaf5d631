package com.norvaro.madrasatiApp.teacher.mystudents.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.spinner.NiceSpinner;
import com.norvaro.madrasatiApp.student.spinner.NiceSpinnerClassRoom;

/**
 * Binds the filter layout's views and buttons once inflation has finished.
 */
public final class pop_degree_record_filter_ extends DegreeRecordFilterView implements i.a.a.c.a_2, i.a.a.c.b_2 {
    private boolean initialized = false;
    /**
     * Shared by injectViews and onFinishInflate.
     */
    private final i.a.a.c.c_2 injector = new i.a.a.c.c_2();

    public pop_degree_record_filter_(Context context) {
        super(context);
        injectViews();
    }

    public pop_degree_record_filter_(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectViews();
    }

    public pop_degree_record_filter_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        injectViews();
    }

    private void injectViews() {
        i.a.a.c.c_2 localViewInjector = i.a.a.c.c_2.a(this.injector);
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        i.a.a.c.c_2.a(localViewInjector);
    }

    @Override
    public <T extends View> T a(int id) {
        // The unchecked cast must match the real view type at each id.
        return (T) this.findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The flag makes binding run only once, even if onFinishInflate is called again.
        if (!this.initialized) {
            this.initialized = true;
            injector.a((i.a.a.c.a_2) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void a(i.a.a.c.a_2 viewFinder) {
        this.courseSpinner = (NiceSpinner) viewFinder.a(R.id.spn_courses);
        this.classRoomSpinner = (NiceSpinnerClassRoom) viewFinder.a(R.id.spn_classes);
        this.titleView = (TextView) viewFinder.a(R.id.tv_pop_title);

        View closeBtn = viewFinder.a(R.id.iv_close);
        View doneBtn = viewFinder.a(R.id.btn_done);

        // Both buttons are optional; a layout without one simply gets no listener.
        if (closeBtn != null) {
            closeBtn.setOnClickListener(new FilterCloseListener(this));
        }

        if (doneBtn != null) {
            doneBtn.setOnClickListener(new FilterApplyListener(this));
        }
    }
}
