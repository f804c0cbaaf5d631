package com.norvaro.madrasatiApp.teacher.teacherActivity.viewController;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.norvaro.madrasatiApp.R;

import me.grantland.widget.AutofitTextView;

/**
 * List row that binds its child views and click listeners once inflation finishes.
 */
public final class TeacherActivityListRow_ extends TeacherActivityListRow implements i.a.a.c.a_2, i.a.a.c.b_2 {
    private boolean initialized = false;
    private final i.a.a.c.c_2 viewHierarchy = new i.a.a.c.c_2();

    public TeacherActivityListRow_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public TeacherActivityListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Only the XML inflation constructors exist, and both run this setup before any binding.
     */
    private void init_() {
        i.a.a.c.c_2 oldViewHierarchy = i.a.a.c.c_2.a(viewHierarchy);
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        i.a.a.c.c_2.a(oldViewHierarchy);
    }

    /**
     * <p>The call delegates to {@link #findViewById(int)}</p>
     */
    @Override
    public <T extends View> T a(int viewId) {
        return findViewById(viewId);
    }

    @Override
    public void onFinishInflate() {
        // The initialized flag makes binding run only once, even if onFinishInflate is called
        // again. Binding happens before super.onFinishInflate.
        if (!initialized) {
            initialized = true;
            viewHierarchy.a((i.a.a.c.a_2) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void a(i.a.a.c.a_2 finder) {
        // Each cast assumes the widget type for that id. Ids missing from the row layout leave the
        // field null.
        swipeLayout = (SwipeLayout) finder.a(R.id.ll_row);
        statusText = (TextView) finder.a(R.id.main_exam_disable_textview);
        titleText = (TextView) finder.a(R.id.name);
        accessTypeText = (TextView) finder.a(R.id.assignmentTypeTitle);
        creatorText = (TextView) finder.a(R.id.accessTypeTitle);
        breadcrumbText = (AutofitTextView) finder.a(R.id.lessonBreadcrumb);
        teacherInfoView = finder.a(R.id.send_assignment);

        View show_info = finder.a(R.id.show_info);
        View master_view = finder.a(R.id.master_view);

        // A listener is attached only when its view exists in the layout.
        if (show_info != null) {
            show_info.setOnClickListener(new ActivityStatusClickListener(this));
        }
        if (master_view != null) {
            master_view.setOnClickListener(new ActivityListClickListener(this));
        }
        if (teacherInfoView != null) {
            teacherInfoView.setOnClickListener(new AddAssignmentClickListener(this));
        }
        if (statusText != null) {
            statusText.setOnClickListener(new ToggleClickListener(this));
        }
    }
}
