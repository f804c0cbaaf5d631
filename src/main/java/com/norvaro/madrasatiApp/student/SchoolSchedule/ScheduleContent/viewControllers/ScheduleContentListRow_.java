package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

/**
 * Row view for row_schedule_content_list. It assigns its title, type and image views by id and
 * makes the root view clickable.
 */
public final class ScheduleContentListRow_
        extends ScheduleContentItemView
        implements i.a.a.c.a_2, i.a.a.c.b_2
{

    private boolean injected_ = false;
    private final i.a.a.c.c_2 viewInjector_ = new i.a.a.c.c_2();

    public ScheduleContentListRow_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInjection();
    }

    public ScheduleContentListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjection();
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps the lookup to a single run even if onFinishInflate is called again.
        if (!injected_) {
            injected_ = true;
            viewInjector_.a((i.a.a.c.a_2) this);
        }
        // super.onFinishInflate runs after the lookup, so the base class already sees the assigned
        // fields.
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T a(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void a(i.a.a.c.a_2 finder ) {
        View view_;
        view_ = finder.a(R.id.title);
        titleView= ((TextView) view_);
        view_ = finder.a(R.id.type);
        typeLabel= ((TextView) view_);
        view_ = finder.a(R.id.type_image);
        typeIcon= ((ImageView) view_);
        view_ = finder.a(R.id.viewed_img);
        thumbnailView= ((ImageView) view_);
        view_ = finder.a(R.id.root);
        if (view_!= null) {
            view_.setOnClickListener(new ScheduleRowClickListener(this));
        }
    }

    private void initInjection() {
        i.a.a.c.c_2 previousViewInjector = i.a.a.c.c_2.a(viewInjector_);
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        i.a.a.c.c_2.a(previousViewInjector);
    }

}
