package com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.viewController;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

/**
 * Binds the row's child views once inflation finishes. Lookups in a(int) search this row's own
 * view tree.
 */
public final class PreviewLessonListRow_ extends PreviewLessonView
        implements i.a.a.c.a_2, i.a.a.c.b_2
{

    private boolean viewInjected = false;

    private final i.a.a.c.c_2 viewRegistry = new i.a.a.c.c_2();

    public PreviewLessonListRow_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        injectViews();
    }

    private void injectViews() {
        i.a.a.c.c_2 previousRegistry = i.a.a.c.c_2.a(viewRegistry);
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        i.a.a.c.c_2.a(previousRegistry);
    }

    @Override
    public <T extends View> T a(int viewId) {
        return (T)(findViewById(viewId));
    }
    @Override
    public void onFinishInflate() {
        // The flag keeps a(finder) to a single run even if onFinishInflate is called more than
        // once.
        if (!viewInjected) {
            viewInjected = true;
            viewRegistry.a((i.a.a.c.a_2) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void a(i.a.a.c.a_2 finder) {

        titleView = (TextView)finder.a(R.id.title);
        typeLabel = (TextView)finder.a(R.id.type);
        iconView = (ImageView)finder.a(R.id.type_image);
        viewedIndicator = (ImageView)finder.a(R.id.viewed_img);

        // The click listener is attached only when the layout has R.id.root; without it the row
        // gets no listener here.
        View view = finder.a(R.id.root);
        if (view != null) {
            view.setOnClickListener(new LessonRowClickListener(this));
        }
    }

    public PreviewLessonListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);

        injectViews();
    }

}
