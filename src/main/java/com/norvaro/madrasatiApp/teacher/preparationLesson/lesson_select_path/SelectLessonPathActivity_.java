package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Activity subclass for the base path screen. It reads no intent extras and binds only the back
 * button.
 */
public final class SelectLessonPathActivity_ extends SelectLessonPathBaseActivity implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2 {
    private final i.a.a.c.c_2 viewNotifier = new i.a.a.c.c_2();
    private final Map<Class<?>, Object> viewMap = new HashMap<>();


    @Override
    public <T extends View> T a(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This follows the same order as its sibling: pass viewNotifier, set up, run
        // super.onCreate, hand back the returned value, then set the layout.
        i.a.a.c.c_2 previous = i.a.a.c.c_2.a(this.viewNotifier);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        i.a.a.c.c_2.a(previous);
        setContentView(R.layout.activity_select_lesson_path);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewNotifier.a((i.a.a.c.a_2) this);
    }


    private void initFromBundle(Bundle savedInstanceState) {
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        this.layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewNotifier.a((i.a.a.c.a_2) this);
    }

    @Override
    public void a(i.a.a.c.a_2 viewFinder) {
        // The back button is optional, and initViews runs whether or not it was found.
        View view_iv_back = viewFinder.a(R.id.iv_back);
        if (view_iv_back != null) {
            view_iv_back.setOnClickListener(new SelectLessonPathClickListener(this));
        }

        initViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewNotifier.a((i.a.a.c.a_2) this);
    }


}
