package com.norvaro.madrasatiApp.student.MySubjectsTask.myTrackLesson.viewController;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

/**
 * Row view that binds the title and description views and wires its two click targets to the base
 * class actions.
 */
public final class TrackLessonListRow_
    extends TrackLessonRowBase
    implements i.a.a.c.a_2, i.a.a.c.b_2
{

    private final i.a.a.c.c_2 injector = new i.a.a.c.c_2();

    private boolean injected = false;

    public TrackLessonListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjector();
    }

    public TrackLessonListRow_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInjector();
    }

    /**
     * The value returned by the first call is passed back in the last call, so the holder in place
     * before construction is put back afterwards.
     */
    private void initInjector() {
        i.a.a.c.c_2 previousInjectorHolder = i.a.a.c.c_2.a(this.injector);
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        i.a.a.c.c_2.a(previousInjectorHolder);
    }

    @Override
    public <T extends View> T a(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onFinishInflate() {
        // onFinishInflate can run more than once, so the flag limits binding and listener setup to
        // the first call.
        if (!injected) {
            injected = true;
            injector.a((i.a.a.c.a_2) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void a(i.a.a.c.a_2 finder) {
        titleView = (TextView) finder.a(R.id.title);
        descriptionView = (TextView) finder.a(R.id.describe);
        View view_lessons = ((View) finder.a(R.id.lessons_view));
        View root = finder.a(R.id.root);

        // Layouts without a lessons_view or root view still inflate, and those click targets are
        // simply not wired.
        if (view_lessons != null) {
            view_lessons.setOnClickListener(new LessonsClickListener(this));
        }

        if (root != null) {
            root.setOnClickListener(new RootClickListener(this));
        }
    }

}
