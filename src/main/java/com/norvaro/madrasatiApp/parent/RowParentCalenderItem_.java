package com.norvaro.madrasatiApp.parent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvaro.madrasatiApp.R;

/**
 * Row view for one parent calendar event. After inflation it looks up its child views once and
 * assigns them to the ParentCalendarEventView fields.
 */
public final class RowParentCalenderItem_ extends ParentCalendarEventView
        implements i.a.a.c.a_2, i.a.a.c.b_2 {

    private boolean viewsInjected = false;

    private final i.a.a.c.c_2 injectorHelper = new i.a.a.c.c_2();

    public RowParentCalenderItem_(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();

    }

    public RowParentCalenderItem_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();

    }


    /**
     * The value returned by the first call is passed back at the end, so whatever helper was
     * active before this view is restored.
     */
    private void init() {
        i.a.a.c.c_2 injector = i.a.a.c.c_2.a(injectorHelper);
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        i.a.a.c.c_2.a(injector);
    }

    @Override
    public <T extends View> T a(final int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps view lookup to a single run. The lookup happens before super, so the
        // fields are set when the superclass finishes inflating.
        if (!viewsInjected) {
            viewsInjected = true;
            injectorHelper.a((i.a.a.c.a_2) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void a(final i.a.a.c.a_2 finder) {
        titleView = (TextView) finder.a(R.id.tv_subjectName);
        classroomView = (TextView) finder.a(R.id.tv_classType);
        imageView = (SimpleDraweeView) finder.a(R.id.iv_image);
        startView = (TextView) finder.a(R.id.startTime);
        endView = (TextView) finder.a(R.id.endTime);
        eventContainer = (LinearLayout) finder.a(R.id.ll_line_bottom);
        View view_clicked = finder.a(R.id.root_view);

        // A click listener is attached only when the layout contains root_view.
        if (view_clicked != null) {
            view_clicked.setOnClickListener(new ParentCalendarRowClickListener(this));
        }

    }


}
