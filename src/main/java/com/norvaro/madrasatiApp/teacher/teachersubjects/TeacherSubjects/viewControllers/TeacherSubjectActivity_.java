package com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherSubjects.viewControllers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Subclass that wires views for TeacherSubjectsActivity. It sets the layout, looks up the views by
 * id, and only then calls initViews.
 */
public final class TeacherSubjectActivity_ extends TeacherSubjectsActivity implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2
{

    public static class TeacherSubjectActivityIntentBuilder extends i.a.a.b.a_2<TeacherSubjectActivityIntentBuilder>
    {

        /**
         * Only the fragment branch and the Activity branch pass the request code i on. A context
         * that is not an Activity is started with no request code.
         */
        @Override
        public i.a.a.b.f_2 b(int i)
        {
            if(fragment != null)
            {
                fragment.startActivityForResult(b, i);
            } else
            {
                if(a instanceof Activity)
                {
                    ActivityCompat.startActivityForResult((Activity)a, b, i, c);
                    return new i.a.a.b.f_2(a);
                }
                a.startActivity(b);
            }
            return new i.a.a.b.f_2(a);
        }

        private Fragment fragment;

        public TeacherSubjectActivityIntentBuilder(Context context)
        {
            super(context, TeacherSubjectActivity_.class);
        }
    }


    public TeacherSubjectActivity_()
    {
    }

    public static TeacherSubjectActivityIntentBuilder createIntentBuilder(Context context)
    {
        return new TeacherSubjectActivityIntentBuilder(context);
    }

    @Override
    public <T extends View> T a(int i)
    {
        return (T) findViewById(i);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // initSystemServices runs before super.onCreate, so inflater is already set when the base
        // onCreate runs. The value saved first is put back right afterwards.
        i.a.a.c.c_2 previousNotifier = i.a.a.c.c_2.a(viewHelper);
        initSystemServices(bundle);
        super.onCreate(bundle);
        i.a.a.c.c_2.a(previousNotifier);
        // Each setContentView overload hands this to viewHelper after the layout is set. The view
        // lookups in a(viewfinder) therefore only happen once content exists.
        setContentView(R.layout.activity_teacher_subject);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        viewHelper.a((i.a.a.c.a_2) this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        viewHelper.a((i.a.a.c.a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        viewHelper.a((i.a.a.c.a_2) this);
    }

    private void initSystemServices(Bundle bundle)
    {
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        inflater = (LayoutInflater)getSystemService("layout_inflater");
        inflater = (LayoutInflater)getSystemService("layout_inflater");
    }

    /**
     * The fields are filled before initBaseViews and initViews run, because initViews uses
     * titleView34, recyclerView and mainLayout. If the layout has no iv_back, that view simply
     * gets no listener.
     */
    @Override
    public void a(i.a.a.c.a_2 viewfinder)
    {
        titleView34 = (TextView)viewfinder.a(R.id.tv_title);
        recyclerView = (SuperRecyclerView)viewfinder.a(R.id.recycler);
        contentFrame = (FrameLayout)viewfinder.a(R.id.content_frame);
        mainLayout = (LinearLayout)viewfinder.a(R.id.ll_main);
        View view = viewfinder.a(R.id.iv_back);
        if(view != null)
            view.setOnClickListener(new TeacherSubjectsBackListener(this));
        initBaseViews();
        initViews();
    }

    private final Map<Class<?>, Object> instanceCache = new HashMap<>();
    private final i.a.a.c.c_2 viewHelper = new i.a.a.c.c_2();

}
