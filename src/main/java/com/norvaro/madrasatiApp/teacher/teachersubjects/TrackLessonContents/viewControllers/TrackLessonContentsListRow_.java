package com.norvaro.madrasatiApp.teacher.teachersubjects.TrackLessonContents.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.norvaro.madrasatiApp.R;

/**
 * Final row view that binds its child views and click listeners once inflation is finished.
 */
public final class TrackLessonContentsListRow_
        extends TrackLessonContentsRowBase
        implements i.a.a.c.a_2, i.a.a.c.b_2 {

    private boolean alreadyInflated_ = false;

    private final i.a.a.c.c_2 onViewChangedNotifier_ = new i.a.a.c.c_2();

    public TrackLessonContentsListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public TrackLessonContentsListRow_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Both constructors call this, so inflater is set whichever constructor the layout uses.
     */
    private void init_() {
        i.a.a.c.c_2 previousNotifier = i.a.a.c.c_2.a(onViewChangedNotifier_);
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        inflater = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        i.a.a.c.c_2.a(previousNotifier);
    }

    @Override
    public <T extends View> T a(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The flag ensures binding happens only once, even if onFinishInflate is called again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.a((i.a.a.c.a_2) this);
        }
        super.onFinishInflate();
    }

    /**
     * The row root and the lessons view get separate listeners. Either view may be absent from the
     * layout, and then it gets no listener.
     */
    @Override
    public void a(i.a.a.c.a_2 hasViews) {
        progressBar = ((DonutProgress) hasViews.a(R.id.progress_bar));
        titleView = ((TextView) hasViews.a(R.id.title));
        {
            View view = hasViews.a(R.id.root);
            View viewLessions = hasViews.a(R.id.lessons_view);
            if (view!= null) {
                view.setOnClickListener(new TrackLessonContentsRowClickListener(this));
            }

            if (viewLessions!= null) {
                viewLessions.setOnClickListener(new TrackLessonContentsRowSecondaryClickListener(this));
            }
        }

    }

}
