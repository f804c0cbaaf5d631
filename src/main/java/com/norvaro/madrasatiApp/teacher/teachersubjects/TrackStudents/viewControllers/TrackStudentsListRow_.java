package com.norvaro.madrasatiApp.teacher.teachersubjects.TrackStudents.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.norvaro.madrasatiApp.R;

/**
 * Generated row view for one student. Fields are bound once from the inflated layout, and a tap on
 * the root is forwarded to the row.
 */
public final class TrackStudentsListRow_ extends TrackStudentsBaseListRow implements i.a.a.c.a_2, i.a.a.c.b_2 {
    private boolean injected = false;
    private final i.a.a.c.c_2 onViewChangedNotifier_ = new i.a.a.c.c_2();


    public TrackStudentsListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public TrackStudentsListRow_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    @Override
    public <T extends View> T a(int id) {
        return findViewById(id);
    }

    /**
     * The injected flag binds views only once, even if onFinishInflate runs again.
     */
    @Override // android.view.View
    public void onFinishInflate() {
        if (!this.injected) {
            this.injected = true;
            this.onViewChangedNotifier_.a((i.a.a.c.a_2) this);
        }
        super.onFinishInflate();
    }

    /**
     * Swaps in this row's notifier only while it registers, then restores the previous one so
     * other views' notifiers are unaffected.
     */
    private void init_() {
        i.a.a.c.c_2 previousNotifier = i.a.a.c.c_2.a(this.onViewChangedNotifier_);
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        this.layoutInflater = (LayoutInflater) getContext().getSystemService("layout_inflater");
        i.a.a.c.c_2.a(previousNotifier);
    }

    @Override
    public void a(i.a.a.c.a_2 hasViews) {
        this.progressBar = (DonutProgress) hasViews.a(R.id.progress_bar);
        this.avatar = (SimpleDraweeView) hasViews.a(R.id.sdvImage);
        this.title = (TextView) hasViews.a(R.id.title);
        this.classPath = (TextView) hasViews.a(R.id.class_path);
        View root = hasViews.a(R.id.root);
        if (root != null) {
            root.setOnClickListener(new TrackStudentsRowClickListener(this));
        }
    }
}
