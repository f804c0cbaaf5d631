package com.norvaro.madrasatiApp.student.MySubjectsTask.myTracks.viewController;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.norvaro.madrasatiApp.R;

public final class TrackListRow_ extends TrackListRow
        implements i.a.a.c.a_2, i.a.a.c.b_2 {

    private boolean initialized = false;
    private final i.a.a.c.c_2 viewNotifier = new i.a.a.c.c_2();

    public TrackListRow_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        injectViews();
    }

    public TrackListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectViews();
    }

    // Registers this row for view binding while its own notifier is active.
    private void injectViews() {
        // The returned previous value is kept and put back two lines below, so the swap does not
        // carry over to views built afterwards.
        i.a.a.c.c_2 previousNotifier = i.a.a.c.c_2.a(viewNotifier);
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        i.a.a.c.c_2.a(previousNotifier);
    }

    @Override
    public <T extends View> T a(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // Guards against binding twice if onFinishInflate is called again. Fields are assigned
        // before the superclass's onFinishInflate runs.
        if (!initialized) {
            initialized = true;
            viewNotifier.a((i.a.a.c.a_2) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void a(i.a.a.c.a_2 viewFinder) {
        titleView = viewFinder.a(R.id.title);
        describeView = viewFinder.a(R.id.describe);
        typeView = viewFinder.a(R.id.type);
        createdByNameView = viewFinder.a(R.id.createdByName);
        View root = viewFinder.a(R.id.root);
        // The layout may lack a root view; the row then has no click handler.
        if (root != null) {
            root.setOnClickListener(new TrackListRowClickListener(this));
        }
    }
}
