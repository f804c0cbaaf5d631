package com.norvaro.madrasatiApp.principle.StudentsDegrees.viewControllers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model.StudentsDegree;

import java.util.HashMap;

public final class SubjectDegreeListActivity_ extends StudentDegreesActivity implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2 {
    private final i.a.a.c.c_2 notifier = new i.a.a.c.c_2();
    private final java.util.Map<Class<?>, Object> components = new HashMap<Class<?>, Object>();

    /**
     * Reads the StudentsDegree under "studentsDegree". With no extras or no such key, student
     * keeps its previous value.
     */
    private void readStudentsDegreeExtra() {
        Intent intent = getIntent();
        Bundle extras_ = intent.getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("studentsDegree")) {
                // A value of another type under this key throws ClassCastException.
                student = ((StudentsDegree) extras_.getSerializable("studentsDegree"));
            }
        }
    }

    @Override
    public <T extends android.view.View> T a(final int viewId) {
        return (T)(findViewById(viewId));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // initInjections reads the extra before super.onCreate, so student is set when the base
        // onCreate runs. The previous value is restored before the layout is set.
        i.a.a.c.c_2 previous = i.a.a.c.c_2.a(notifier);
        initInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        i.a.a.c.c_2.a(previous);
        setContentView(R.layout.activity_principle_subject_degree_list);
    }

    @Override
    public void setContentView(final int layoutResID) {
        super.setContentView(layoutResID);
        notifier.a((i.a.a.c.a_2) this);
    }

    @Override
    public void setIntent(final Intent newIntent) {
        super.setIntent(newIntent);
        readStudentsDegreeExtra();
    }

    private void initInjections(final Bundle savedInstanceState) {
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        inflater = ((LayoutInflater)(getSystemService(Context.LAYOUT_INFLATER_SERVICE)));
        inflater = ((LayoutInflater)(getSystemService(Context.LAYOUT_INFLATER_SERVICE)));
        readStudentsDegreeExtra();
    }

    @Override
    public void setContentView(final android.view.View view, final android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.a((i.a.a.c.a_2) this);
    }

    @Override
    public void setContentView(final android.view.View view) {
        super.setContentView(view);
        notifier.a((i.a.a.c.a_2) this);
    }

    @Override
    public void a(final i.a.a.c.a_2 finder) {
        // These ids come from activity_principle_subject_degree_list. A missing back button only
        // loses its listener.
        title = ((TextView) finder.a(R.id.tv_title));
        recyclerView = ((SuperRecyclerView) finder.a(R.id.recycler));
        progressContainer = ((FrameLayout) finder.a(R.id.content_frame));
        android.view.View backButton = finder.a(R.id.iv_back);
        if (backButton != null) {
            backButton.setOnClickListener(new StudentDegreesBackListener(this));
        }
        // initViews and loadCryptoKeys run after the fields above are assigned, and student was
        // already read in onCreate.
        initViews();
        loadCryptoKeys();
    }

    public static SubjectDegreeListActivity_.SubjectDegreeListActivityBuilder createBuilder(final Context context) {
        return new SubjectDegreeListActivity_.SubjectDegreeListActivityBuilder(context);
    }

    public static class SubjectDegreeListActivityBuilder extends i.a.a.b.a_2<SubjectDegreeListActivity_.SubjectDegreeListActivityBuilder> {
        private Fragment fragment;

        public SubjectDegreeListActivityBuilder(final Context context) {
            super(context, SubjectDegreeListActivity_.class);
        }

        /**
         * The key here must equal the one readStudentsDegreeExtra checks, or student is never
         * filled.
         */
        public SubjectDegreeListActivity_.SubjectDegreeListActivityBuilder setStudentsDegree(final StudentsDegree studentsDegree) {
            super.a("studentsDegree", studentsDegree);
            return this;
        }

        @Override
        public i.a.a.b.f_2 b(final int requestCode) {
            // With a fragment set, the launch goes through it. Otherwise requestCode is kept only
            // when a is an Activity. The startActivity path drops it, so no result comes back.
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
