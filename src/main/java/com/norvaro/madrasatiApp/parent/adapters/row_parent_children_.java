package com.norvaro.madrasatiApp.parent.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

/**
 * All three constructors call init, so every way of building this row goes through it.
 */
public final class row_parent_children_ extends ChildRowView implements i.a.a.c.a_2, i.a.a.c.b_2 {
    private final i.a.a.c.c_2 notifier = new i.a.a.c.c_2();

    private boolean injected = false;

    public row_parent_children_(final Context context) {
        super(context);
        init();
    }

    private void init() {
        // notifier is swapped in for the next call, and the returned previous value is restored
        // afterwards.
        i.a.a.c.c_2 previous = i.a.a.c.c_2.a(notifier);
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        i.a.a.c.c_2.a(previous);
    }

    @Override
    public <T extends android.view.View> T a(final int viewId) {
        return (T)(findViewById(viewId));
    }

    @Override
    public void onFinishInflate() {
        // The flag makes the notifier call happen once per instance, even if onFinishInflate runs
        // again.
        if (!injected) {
            injected=true;
            notifier.a((i.a.a.c.a_2) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void a(final i.a.a.c.a_2 finder) {
        tvStudentName = ((TextView) finder.a(R.id.tvStudentName));
        tvClassName = ((TextView) finder.a(R.id.tvClassName));
        tvSchoolName = ((TextView) finder.a(R.id.tvSchoolName));
        studentBadge = ((ImageView) finder.a(R.id.studentBadge));
        image = ((ImageView) finder.a(R.id.image));
        // Without a view with id root, the row gets no click listener and taps never reach
        // openHome.
        android.view.View view = finder.a(R.id.root);
        if (view != null) {
            view.setOnClickListener(new ChildRowClickListener(this));
        }
    }

    public row_parent_children_(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public row_parent_children_(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

}
