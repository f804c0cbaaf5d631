package com.norvaro.madrasatiApp.supervisor.statictics.controllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.norvaro.madrasatiApp.R;

public final class StaticticsListRow_ extends StaticticsListRowView implements i.a.a.c.a_2, i.a.a.c.b_2 {
    private boolean hasInjected_ = false;
    private final i.a.a.c.c_2 componentsInjector_ = new i.a.a.c.c_2();
    public StaticticsListRow_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        injectComponents();
    }

    /**
     * The value saved first is restored last; keep the registration call between the two so they
     * stay balanced.
     */
    private void injectComponents() {
        final i.a.a.c.c_2 previousComponentsInjector_ = i.a.a.c.c_2.a(componentsInjector_);
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        i.a.a.c.c_2.a(previousComponentsInjector_);
    }

    @Override
    public <T extends View> T a(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // hasInjected_ makes the lookup run only once, and it runs before super.onFinishInflate so
        // the fields are set first.
        if (!hasInjected_) {
            hasInjected_ = true;
            componentsInjector_.a((i.a.a.c.a_2) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void a(i.a.a.c.a_2 finder) {
        // These ids must exist in the inflated row layout; a missing one leaves the field null,
        // and bindItem then throws on setText.
        this.courseNameView = (android.widget.TextView) finder.a(R.id.tvCourseName);
        this.schoolNameView = (android.widget.TextView) finder.a(R.id.tvSchoolName);
        this.imageView = (android.widget.ImageView) finder.a(R.id.image);
    }

    public StaticticsListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectComponents();
    }

}
