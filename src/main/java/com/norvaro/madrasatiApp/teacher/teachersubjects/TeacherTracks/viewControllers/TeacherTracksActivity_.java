package com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherTracks.viewControllers;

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

import java.util.HashMap;
import java.util.Map;

/**
 * Screen that reads its extras, finds its views and attaches click handlers onto the fields of
 * TeacherTracksBaseActivity.
 */
public final class TeacherTracksActivity_
    extends TeacherTracksBaseActivity
    implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2 
{
    private final i.a.a.c.c_2 viewInjector = new i.a.a.c.c_2();
    private final Map<Class<?>, Object> injectedInstances = new HashMap<>();

    public static TeacherTracksActivity_.IntentBuilder intentBuilder(Context context) {
        return new TeacherTracksActivity_.IntentBuilder(context);
    }

    /**
     * A key that is absent leaves the field as it was, so subjectId stays 0 if "subjectID" was
     * never passed.
     */
    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("Title")) {
                title = extras_.getString("Title");
            }
            if (extras_.containsKey("subjectID")) {
                subjectId = extras_.getInt("subjectID");
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T a(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned here is passed back to the same call after super.onCreate, so the
        // swap covers only initFromBundle and super.onCreate.
        i.a.a.c.c_2 previousInjector_ = i.a.a.c.c_2.a(viewInjector);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        i.a.a.c.c_2.a(previousInjector_);
        // The extras must already be read at this point: setting the layout runs a(views), which
        // loads the first page using subjectId.
        setContentView(R.layout.activity_teacher_tracks);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant runs a(views) again, which rebuilds the list and sends a
        // new first-page request.
        viewInjector.a(((i.a.a.c.a_2) this));
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads title and subjectId from the new intent but does not reload the list.
        super.setIntent(newIntent);
        readIntentExtras();
    }

    private void initFromBundle(Bundle savedInstanceState) {
        i.a.a.c.c_2.a(((i.a.a.c.b_2) this));
        layoutInflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        layoutInflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        readIntentExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.a(((i.a.a.c.a_2) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.a(((i.a.a.c.a_2) this));
    }

    /**
     * tv_title and recyclerView are used without a null check by loadCryptoKeys, so the layout
     * must contain tv_title and recycler; a missing iv_back only means no back handler.
     */
    @Override
    public void a(i.a.a.c.a_2 views) {
        tv_title = views.a(R.id.tv_title);
        recyclerView = views.a(R.id.recycler);
        contentFrame = views.a(R.id.content_frame);
        {
            View view = views.a(R.id.iv_back);
            if (view!= null) {
                view.setOnClickListener(new BackClickListener(this));
            }
        }
        onSessionRefresh();
        loadCryptoKeys();
    }

    public static class IntentBuilder
        extends i.a.a.b.a_2<TeacherTracksActivity_.IntentBuilder>
    {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, TeacherTracksActivity_.class);
        }

        /**
         * The key must stay "Title" to match readIntentExtras.
         */
        public TeacherTracksActivity_.IntentBuilder withTitle(String title) {
            return super.a("Title", title);
        }

        /**
         * Prefers the fragment and then an Activity context; any other context starts plainly, and
         * requestCode is not used.
         */
        @Override
        public i.a.a.b.f_2 b(int requestCode) {
            if (fragment!= null) {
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

        /**
         * The key must stay "subjectID" to match readIntentExtras.
         */
        public TeacherTracksActivity_.IntentBuilder withSubjectId(int subjectId) {
            return super.a("subjectID", subjectId);
        }

    }

}
