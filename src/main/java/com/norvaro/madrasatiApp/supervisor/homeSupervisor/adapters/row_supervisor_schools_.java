package com.norvaro.madrasatiApp.supervisor.homeSupervisor.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

import i.a.a.c.c_2;

/**
 * Subclass used at inflation. It looks up SchoolRowView's child views by id and wires the row
 * click.
 */
public final class row_supervisor_schools_ extends SchoolRowView implements i.a.a.c.a_2, i.a.a.c.b_2 {
    private boolean injected = false;
    private final c_2 viewFinder = new c_2();

    public row_supervisor_schools_(Context context) {
        super(context);
        initInjector();
    }

    private void initInjector() {
        // Every constructor runs this. The returned value is passed back afterwards, so the middle
        // call happens with this row's viewFinder in place.
        c_2 previousNotifier = c_2.a(this.viewFinder);
        c_2.a((i.a.a.c.b_2) this);
        c_2.a(previousNotifier);
    }

    @Override
    public <T extends View> T a(int i) {
        return findViewById(i);
    }

    @Override
    public void onFinishInflate() {
        // The injected flag keeps the lookup to a single run. Child views exist only once
        // inflation has finished.
        if (!this.injected) {
            this.injected = true;
            this.viewFinder.a((i.a.a.c.a_2) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void a(i.a.a.c.a_2 finder) {
        this.principalTextView = (TextView) finder.a(R.id.tvPrinspalsName);
        this.classNameTextView = (TextView) finder.a(R.id.tvClassName);
        this.schoolNameTextView = (TextView) finder.a(R.id.tvSchoolName);
        this.supervisedTeachersTextView = (TextView) finder.a(R.id.tvSchoolTeachersSupervised);
        this.teachersTextView = (TextView) finder.a(R.id.tvSchoolTeachers);
        this.childLayout = (RelativeLayout) finder.a(R.id.childLayout);
        // The click target is optional. A layout without childLayout gives a row that cannot be
        // tapped.
        if (this.childLayout != null) {
            this.childLayout.setOnClickListener(new SchoolRowClickListener(this));
        }
    }

    public row_supervisor_schools_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjector();
    }

    public row_supervisor_schools_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInjector();
    }
}
