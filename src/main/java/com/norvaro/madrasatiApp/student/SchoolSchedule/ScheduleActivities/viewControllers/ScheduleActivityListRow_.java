package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleActivities.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

public final class ScheduleActivityListRow_ extends ScheduleActivityRow
    implements i.a.a.c.a_2, i.a.a.c.b_2 {


    private final i.a.a.c.c_2 viewNotifier = new i.a.a.c.c_2();
    /**
     * Stops view binding from running twice if onFinishInflate is called again.
     */
    private boolean injected = false;

    public ScheduleActivityListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScheduleActivityListRow_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    // Registers this row for view binding while its own notifier is the active one
    private void init() {
        i.a.a.c.c_2 previousNotifier = i.a.a.c.c_2.a(viewNotifier);
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        i.a.a.c.c_2.a(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!injected) {
            injected = true;
            // Fields are bound before the super call, so they are set by the time inflation
            // finishes.
            viewNotifier.a((i.a.a.c.a_2) this);
        }
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T a(int _id) {
        return (T) findViewById(_id);
    }

    /**
     * A lookup returns null when the layout lacks that id. Only the root is null-checked; the
     * three fields are assigned as found.
     */
    @Override
    public void a(i.a.a.c.a_2 hasViews) {
        openEnrichment = (TextView) hasViews.a(R.id.title);
        typeView = (TextView) hasViews.a(R.id.type);
        imageView = (ImageView) hasViews.a(R.id.img_type);

        // A tap anywhere on the row opens the activity through RowClickListener.
        View _view_root = hasViews.a(R.id.root);
        if (_view_root != null) {
            _view_root.setOnClickListener(new RowClickListener(this));
        }
    }
}
