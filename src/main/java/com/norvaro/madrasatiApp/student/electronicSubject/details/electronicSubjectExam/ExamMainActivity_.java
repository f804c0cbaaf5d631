package com.norvaro.madrasatiApp.student.electronicSubject.details.electronicSubjectExam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubjectExam;

import java.util.HashMap;
import java.util.Map;

/**
 * Binds views and the "exam" extra for ExamPagerActivity. setUp runs once the layout views are
 * assigned.
 */
public final class ExamMainActivity_  extends ExamPagerActivity implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2 {
    private final i.a.a.c.c_2 injector = new i.a.a.c.c_2();
    private final Map<Class<?>, Object> injectedObjects = new HashMap<>();

    public static ExamMainActivity_.IntentBuilder builder(Context context) {
        return new ExamMainActivity_.IntentBuilder(context);
    }

    /**
     * Uses the same "exam" key that ExamInstructionsBaseActivity.startExamMain passes through
     * setExam.
     */
    private void loadExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("exam")) {
            exam = (ESubjectExam) extras.getSerializable("exam");
        }
    }

    @Override
    public <T extends View> T a(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are loaded before setContentView, so exam is already set when the binding calls
        // setUp. The saved static value is restored after super.onCreate.
        final i.a.a.c.c_2 previousInjector = i.a.a.c.c_2.a(injector);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        i.a.a.c.c_2.a(previousInjector);
        setContentView(R.layout.activity_e_exam);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.a((i.a.a.c.a_2) this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent updates exam only; the pager is not rebuilt.
        super.setIntent(newIntent);
        loadExtras();
    }

    private void initInjection(Bundle savedInstanceState) {
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
        loadExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams lp) {
        super.setContentView(view, lp);
        injector.a((i.a.a.c.a_2) this);
    }

    @Override
    public void a(i.a.a.c.a_2 finder) {
        // onSessionRefresh and setUp run only after both views are assigned.
        numberRecycler = (RecyclerView) finder.a(R.id.rlvQuestionsNumber);
        pager = (ViewPager2) finder.a(R.id.mViewPager);
        View view = finder.a(R.id.iv_back);
        if (view != null) {
            view.setOnClickListener(new ExamMainClickListener(this));
        }
        onSessionRefresh();
        setUp();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.a((i.a.a.c.a_2) this);
    }

    public static class IntentBuilder extends i.a.a.b.a_2<ExamMainActivity_.IntentBuilder> {
        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, ExamMainActivity_.class);
        }

        public ExamMainActivity_.IntentBuilder setExam(ESubjectExam exam) {
            super.a("exam", exam);
            return this;
        }

        @Override
        public i.a.a.b.f_2 b(int requestCode) {
            // Without a fragment, results need an Activity. Other Contexts get a plain start
            // without the request code.
            if (fragment != null) {
                fragment.startActivityForResult(b, requestCode);
            } else if (a instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) a, b, requestCode, c);
            } else {
                a.startActivity(b);
            }

            return new i.a.a.b.f_2(a);
        }

    }
}
