package com.norvaro.madrasatiApp.student.ralmeFen.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

import i.a.a.c.a_2;
import i.a.a.c.b_2;
import i.a.a.c.c_2;

/**
 * View row for a reading-club item. Its view fields are filled once inflation finishes, through
 * the injector set up in the constructors.
 */
public final class row_reading_club_ extends RalmeFenRow
    implements a_2, b_2
{

    private boolean inflated_;
    private final c_2 viewInjector_ = new c_2();

    public row_reading_club_(Context context)
    {
        super(context);
        inflated_ = false;
        injectViews();
    }

    /**
     * Every constructor calls this, so the injector is prepared before any inflation callback
     * arrives.
     */
    private void injectViews()
    {
        c_2 viewinjector = viewInjector_;
        c_2 viewinjector1 = c_2.a(viewinjector);
        c_2.a(this);
        c_2.a(viewinjector1);
    }

    @Override
    public <T extends View> T a(int id)
    {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate()
    {
        // The guard binds the fields at most once, even if this callback runs again.
        if (!inflated_)
        {
            inflated_ = true;
            viewInjector_.a((a_2) this);
        }
        super.onFinishInflate();
    }

    /**
     * Looks up the child views by id. A click listener is attached only when the open button
     * exists in the layout.
     */
    @Override
    public void a(a_2 viewfinder)
    {
        titleView = (TextView)viewfinder.a(R.id.tv_file_name);
        descriptionView = (TextView)viewfinder.a(R.id.tv_file_disc);
        openButton = (Button)viewfinder.a(R.id.btn_open_file);
        if (openButton != null)
        {
            openButton.setOnClickListener(new OpenFileClickListener(this));
            return;
        } else
        {
            return;
        }
    }

    public row_reading_club_(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        inflated_ = false;
        injectViews();
    }

    public row_reading_club_(Context context, AttributeSet attributeset, int i)
    {
        super(context, attributeset, i);
        inflated_ = false;
        injectViews();
    }
}
