package com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherTracks.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.norvaro.madrasatiApp.R;

/**
 * Row view whose fields and click handlers are bound once inflation finishes.
 */
public final class TeacherTracksListRow_
    extends TeacherTracksRowBase
    implements i.a.a.c.a_2, i.a.a.c.b_2
{

    private boolean injected = false;
    private final i.a.a.c.c_2 viewInjector = new i.a.a.c.c_2();

    public TeacherTracksListRow_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInjector();
    }

    public TeacherTracksListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjector();
    }

    /**
     * Same save-and-restore bracket as the activity, here around the inflater lookup.
     */
    private void initInjector() {
        i.a.a.c.c_2 previousInjector_ = i.a.a.c.c_2.a(viewInjector);
        i.a.a.c.c_2.a(((i.a.a.c.b_2) this));
        inflater = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        i.a.a.c.c_2.a(previousInjector_);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T a(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onFinishInflate() {
        // The flag makes sure views are looked up and listeners attached only once, even if this
        // runs again.
        if (!injected) {
            injected = true;
            viewInjector.a(((i.a.a.c.a_2) this));
        }
        super.onFinishInflate();
    }

    /**
     * bindItem uses progressBar, title, description and type without null checks, so the row
     * layout must contain them.
     */
    @Override
    public void a(i.a.a.c.a_2 views) {
        progressBar = views.a(R.id.progress_bar);
        title = views.a(R.id.title);
        description = views.a(R.id.description);
        type = views.a(R.id.type);
        {
            View view = views.a(R.id.root);
            if (view!= null) {
                view.setOnClickListener(new RowRootClickListener(this));
            }
        }
        {
            View view = views.a(R.id.track_students_layout);
            if (view!= null) {
                view.setOnClickListener(new TrackStudentsClickListener(this));
            }
        }
    }

}
