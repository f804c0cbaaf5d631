package com.norvaro.madrasatiApp.student.electronicSubject.details.unitDetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubject;

import i.a.a.b.f_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Activity that binds the views of activity_e_unit_details, reads the "subject" extra and lets
 * UnitDetailsBaseActivity load the unit's tabs.
 */
public final class UnitDetailsMainActivity_
    extends UnitDetailsBaseActivity
    implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2
{

    private final i.a.a.c.c_2 onViewChangedNotifier_ = new i.a.a.c.c_2();
    private final Map<Class<?> , Object> components_ = new HashMap<Class<?> , Object>();

    /**
     * Start this activity through the builder. setSubject fills the extra that loadSubjectExtra
     * reads.
     */
    public static UnitDetailsMainActivity_ .UnitDetailsMainActivityBuilder createBuilder(Context context) {
        return new UnitDetailsMainActivity_ .UnitDetailsMainActivityBuilder(context);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // swap in this activity's notifier while the base class is created, then restore the previous one
        i.a.a.c.c_2 previousNotifier = i.a.a.c.c_2.a(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so subject is read from the intent before the base
        // class is created.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        i.a.a.c.c_2.a(previousNotifier);
        // Views are found through a(int), which is findViewById, so binding can only succeed once
        // this content is set.
        setContentView(R.layout.activity_e_unit_details);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.a((i.a.a.c.a_2) this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent replaces subject only when it carries a "subject" extra. Tabs already shown
        // are not reloaded here.
        super.setIntent(newIntent);
        loadSubjectExtra();
    }
    
    private void init_(Bundle savedInstanceState) {
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        layoutInflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        loadSubjectExtra();
    }

    @Override
    public void a(i.a.a.c.a_2 hasViews) {
        emptyView = ((LinearLayout) hasViews.a(R.id.llEmptyView));
        tabsRecycler = ((RecyclerView) hasViews.a(R.id.rvTabs));
        toolbarTitle = ((TextView) hasViews.a(R.id.tv_toolbar_title));
        progressBar = ((ProgressBar) hasViews.a(R.id.progress_bar));
        View view_iv_back = hasViews.a(R.id.iv_back);
        if (view_iv_back!= null) {
            view_iv_back.setOnClickListener(new UnitDetailsBackClickListener(this));
        }
        onSessionRefresh();
        // This must stay after the lookups above, because loadCryptoKeys uses tabsRecycler,
        // toolbarTitle and progressBar and dereferences subject.
        loadCryptoKeys();
    }

    /**
     * Leaves subject unchanged when there are no extras or no "subject" key.
     */
    private void loadSubjectExtra() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("subject")) {
                subject = ((ESubject) extras_.getSerializable("subject"));
            }
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.a((i.a.a.c.a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.a((i.a.a.c.a_2) this);
    }

    @Override
    public <T extends View> T a(int id) {
        return findViewById(id);
    }

    public static class UnitDetailsMainActivityBuilder
        extends i.a.a.b.a_2< UnitDetailsMainActivityBuilder>
    {

        private Fragment support4Fragment;

        public UnitDetailsMainActivityBuilder(Context context) {
            super(context, UnitDetailsMainActivity_ .class);
        }

        public UnitDetailsMainActivity_ .UnitDetailsMainActivityBuilder setSubject(ESubject subject) {
            // This uses the same "subject" key that loadSubjectExtra reads.
            super.a("subject", subject);
            return this;
        }

        @Override
        public f_2 b(int requestCode) {
            if (support4Fragment!= null) {
                support4Fragment.startActivityForResult(b, requestCode);
            } else {
                if (a instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) a), b, requestCode, c);
                } else {
                    a.startActivity(b);
                }
            }
            return new f_2(a);
        }
    }

}
