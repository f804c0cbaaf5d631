package com.norvaro.madrasatiApp.principle.StudentsDegrees.viewControllers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import java.util.HashMap;

public final class StudentsDegreeListActivity_ extends StudentsDegreeListActivity implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2 {
    private final i.a.a.c.c_2 notifier = new i.a.a.c.c_2();
    private final java.util.Map<Class<?>, Object> components = new HashMap<Class<?>, Object>();

    @Override
    public <T extends android.view.View> T a(final int viewId) {
        return (T)(findViewById(viewId));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // initInjections runs before super.onCreate, so inflater is set when the base onCreate
        // executes. The previous value is restored before the layout is set.
        i.a.a.c.c_2 previous = i.a.a.c.c_2.a(notifier);
        initInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        i.a.a.c.c_2.a(previous);
        setContentView(R.layout.activity_principle_students_degree_list);
    }

    /**
     * Every setContentView overload ends with the same notifier call, so whichever one sets the
     * layout repeats it.
     */
    @Override
    public void setContentView(final int layoutResID) {
        super.setContentView(layoutResID);
        notifier.a((i.a.a.c.a_2) this);
    }

    private void initInjections(final Bundle savedInstanceState) {
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        inflater = ((LayoutInflater)(getSystemService(Context.LAYOUT_INFLATER_SERVICE)));
        inflater = ((LayoutInflater)(getSystemService(Context.LAYOUT_INFLATER_SERVICE)));
    }

    @Override
    public void setContentView(final android.view.View view, final android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.a((i.a.a.c.a_2) this);
    }

    @Override
    public void a(final i.a.a.c.a_2 finder) {
        // These ids are looked up in activity_principle_students_degree_list. A missing button
        // only loses its listener, while a missing field stays null.
        titleView5 = ((TextView) finder.a(R.id.tv_title));
        recyclerView = ((SuperRecyclerView) finder.a(R.id.recycler));
        frameLayout = ((FrameLayout) finder.a(R.id.content_frame));
        container = ((LinearLayout) finder.a(R.id.ll_main));
        searchInput = ((EditText) finder.a(R.id.et_search));
        android.view.View searchButton = finder.a(R.id.btn_search);
        android.view.View backButton = finder.a(R.id.iv_back);
        if (searchButton != null) {
            searchButton.setOnClickListener(new SearchClickListener(this));
        }
        if (backButton != null) {
            backButton.setOnClickListener(new BackClickListener(this));
        }
        // initViews and loadCryptoKeys run only after every field and listener above is in place.
        initViews();
        loadCryptoKeys();
    }

    @Override
    public void setContentView(final android.view.View view) {
        super.setContentView(view);
        notifier.a((i.a.a.c.a_2) this);
    }

    public static StudentsDegreeListActivity_.StudentsDegreeListActivityBuilder createBuilder(final Context context) {
        return new StudentsDegreeListActivity_.StudentsDegreeListActivityBuilder(context);
    }

    public static class StudentsDegreeListActivityBuilder extends i.a.a.b.a_2<StudentsDegreeListActivity_.StudentsDegreeListActivityBuilder> {
        private Fragment fragment;

        public StudentsDegreeListActivityBuilder(final Context context) {
            super(context, StudentsDegreeListActivity_.class);
        }

        @Override
        public i.a.a.b.f_2 b(final int requestCode) {
            if (fragment != null) {
                fragment.startActivityForResult(b, requestCode);
            } else {
                if (a instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) a), b, requestCode, c);
                } else {
                    a.startActivity(b);
                }
            }
            return new i.a.a.b.f_2(a);
        }

    }

}
