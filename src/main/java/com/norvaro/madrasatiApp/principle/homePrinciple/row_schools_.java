package com.norvaro.madrasatiApp.principle.homePrinciple;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

import i.a.a.c.a_2;
import i.a.a.c.b_2;
import i.a.a.c.c_2;

/**
 * SchoolRowView subclass that looks up its child views once inflation finishes and wires the row
 * click.
 */
public final class row_schools_ extends SchoolRowView
        implements a_2, b_2 {

    private boolean viewInjected = false;

    private final c_2 injector = new c_2();

    public row_schools_(Context context) {
        super(context);
        initInjector();
    }

    // Registers this view with its own notifier, then restores the previous one
    private void initInjector() {
        c_2 previous = c_2.a(injector);
        c_2.a((b_2) this);
        c_2.a(previous);
    }

    @Override
    @SuppressWarnings({"unchecked", "UnusedDeclaration"})
    public <T extends View> T a(int resId) {
        return (T) findViewById(resId);
    }

    @Override
    public void onFinishInflate() {
        // viewInjected ensures the lookup runs only once, even if onFinishInflate is called again.
        if (!viewInjected) {
            viewInjected = true;
            injector.a((a_2) this);
        }

        super.onFinishInflate();
    }

    @Override
    public void a(a_2 finder) {
        // schoolNameText stays null if tvSchollName is missing, and bind would then throw.
        schoolNameText = (TextView)finder.a(R.id.tvSchollName);

        {
            View view = finder.a(R.id.relative);
            // Without a relative view in the layout, the row has no click listener and openHome
            // never runs.
            if (view!= null) {
                view.setOnClickListener(new RowClickListener(this));
            }
        }
    }
    public row_schools_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjector();
    }

    public row_schools_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInjector();
    }
}
