package com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.norvaro.madrasatiApp.R;

/**
 * Row view that binds its child views and click listeners once its layout has been inflated.
 */
public final class MySubjectsListRow_ extends MySubjectsListRow implements i.a.a.c.a_2, i.a.a.c.b_2 {

    private boolean injected = false;
    private final i.a.a.c.c_2 injector = new i.a.a.c.c_2();

    public MySubjectsListRow_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initInjection();
    }

    public MySubjectsListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initInjection();
    }

    private void initInjection() {
        // This injector is active only while the inflater is fetched, then the previous one is
        // restored.
        i.a.a.c.c_2 old = i.a.a.c.c_2.a(this.injector);
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        // This string is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.layoutInflater = (LayoutInflater) this.getContext().getSystemService("layout_inflater");
        i.a.a.c.c_2.a(old);
    }

    @Override
    public <T extends View> T a(int id) {
        return this.findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The flag makes view binding and listener setup happen only once per row instance.
        if (!this.injected) {
            this.injected = true;
            this.injector.a((i.a.a.c.a_2) this);
        }

        super.onFinishInflate();
    }

    @Override
    public void a(i.a.a.c.a_2 finder) {
        View subview = finder.a(R.id.sdvImage);
        imageView = (SimpleDraweeView) subview;
        subview = finder.a(R.id.title);
        titleView = (TextView) subview;
        subview = finder.a(R.id.root);
        rootView = (CardView) subview;
        subview = finder.a(R.id.describe);
        describeView = (TextView) subview;
        subview = finder.a(R.id.circularProgress1);
        progressView = (DonutProgress) subview;
        subview = finder.a(R.id.exams_layout);
        // The exams area is optional in the layout. Without it, only the root click is wired.
        if (subview != null) {
            subview.setOnClickListener(new ExamsClickListener(this));
        }

        // This relies on rootView having been looked up above, so that lookup must stay before
        // this step.
        subview = this.rootView;
        if (subview != null) {
            subview.setOnClickListener(new RootClickListener(this));
        }

    }
}
