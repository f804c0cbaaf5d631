package com.norvaro.madrasatiApp.principle.StudentsDegrees.viewControllers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model.SubjectGrades;

import java.util.HashMap;
import java.util.Map;

/**
 * Activity that shows the bar chart for one SubjectGrades passed in the intent extra
 * "subjectGrades". The view lookups and the setup calls run through a(viewfinder) below.
 */
public final class SubjectGradesBarchart_
    extends SubjectGradesBarchart
    implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2
{

    public SubjectGradesBarchart_()
    {
        annotationHelper = new i.a.a.c.c_2();
        components = new HashMap<>();
    }

    /**
     * Entry point for callers such as SubjectGradesItemView. The builder always targets this
     * class, and its extra key matches the one readIntentExtras reads.
     */
    public static IntentBuilder intentBuilder(Context context)
    {
        return new IntentBuilder(context);
    }

    /**
     * If there are no extras, or the key is absent, subjectGrades keeps its current value instead
     * of being reset to null.
     */
    private void readIntentExtras()
    {
        Bundle bundle = getIntent().getExtras();
        if(bundle != null && bundle.containsKey("subjectGrades"))
            subjectGrades = (SubjectGrades)bundle.getSerializable("subjectGrades");
    }

    @Override
    public <T extends View> T a(int id)
    {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // initialize runs before super.onCreate, so the extras are read and the inflater is set
        // before the superclass's onCreate runs. The value returned here is handed back on the
        // line after super.onCreate.
        i.a.a.c.c_2 viewinjector = i.a.a.c.c_2.a(annotationHelper);
        initialize(bundle);
        super.onCreate(bundle);
        i.a.a.c.c_2.a(viewinjector);
        setContentView(R.layout.activity_record_degrees_barchart);
    }

    @Override
    public void setContentView(int layoutResId)
    {
        super.setContentView(layoutResId);
        // All three setContentView overloads make this same call right after the content is set.
        // An override added later needs it too.
        annotationHelper.a((i.a.a.c.a_2) this);
    }

    @Override
    public void setIntent(Intent intent)
    {
        // Re-reads the extras so a replacement intent also replaces subjectGrades.
        super.setIntent(intent);
        readIntentExtras();
    }

    private void initialize(Bundle bundle)
    {
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        inflater = (LayoutInflater)getSystemService("layout_inflater");
        inflater = (LayoutInflater)getSystemService("layout_inflater");
        readIntentExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        annotationHelper.a((i.a.a.c.a_2) this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        annotationHelper.a((i.a.a.c.a_2) this);
    }

    /**
     * title and chart must be assigned before initViews and loadCryptoKeys run. The back listener
     * is attached only when the layout has iv_back.
     */
    @Override
    public void a(i.a.a.c.a_2 viewfinder)
    {
        title = viewfinder.a(R.id.tv_title);
        chart = viewfinder.a(R.id.chart1);
        View view = viewfinder.a(R.id.iv_back);
        if(view != null)
            view.setOnClickListener(new SubjectGradesBackListener(this));
        initViews();
        loadCryptoKeys();
    }

    private final i.a.a.c.c_2 annotationHelper;
    private final Map<Class<?>, Object> components;

    public static class IntentBuilder extends i.a.a.b.a_2<SubjectGradesBarchart_.IntentBuilder>{

        public SubjectGradesBarchart_.IntentBuilder putSubjectGrades(SubjectGrades subjectgrades)
        {
            super.a("subjectGrades", subjectgrades);
            return (SubjectGradesBarchart_.IntentBuilder)this;
        }

        /**
         * With an Activity context the launch uses requestCode and c. Any other context gets a
         * plain startActivity, and requestCode is ignored.
         */
        @Override
        public i.a.a.b.f_2 b(int requestCode)
        {
            if(fragment != null)
                fragment.startActivityForResult(b, requestCode);
            else
            if(a instanceof Activity)
                ActivityCompat.startActivityForResult((Activity)a, b, requestCode, c);
            else
                a.startActivity(b);
            return new i.a.a.b.f_2(a);
        }

        private Fragment fragment;

        public IntentBuilder(Context context)
        {
            super(context, SubjectGradesBarchart_.class);
        }
    }
}
