package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonContent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.norvaro.madrasatiApp.R;

/**
 * Row view for picking lesson content. View lookup and click wiring happen in a(hasViews) once
 * inflation has finished.
 */
public final class SelectLessonContentListRow_ extends LessonContentRowView implements i.a.a.c.a_2, i.a.a.c.b_2 {

    private boolean inflated = false;
    private final i.a.a.c.c_2 notifier = new i.a.a.c.c_2();

    public SelectLessonContentListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectDependencies();
    }

    public SelectLessonContentListRow_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        injectDependencies();
    }

    private void injectDependencies() {
        // The value returned by this first call is handed back by the last call. This row's
        // registration stays between the two calls.
        i.a.a.c.c_2 previousNotifier = i.a.a.c.c_2.a(notifier);
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        i.a.a.c.c_2.a(previousNotifier);
    }

    @Override
    public <T extends View> T a(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The flag makes binding run only once, even if onFinishInflate is called again. Binding
        // runs before super.onFinishInflate.
        if (!inflated) {
            inflated = true;
            notifier.a((i.a.a.c.a_2) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void a(i.a.a.c.a_2 hasViews) {
        this.title = ((TextView) hasViews.a(R.id.title));
        this.typeLabel = ((TextView) hasViews.a(R.id.type));
        this.typeImage = ((ImageView) hasViews.a(R.id.type_image));
        this.checkbox = ((AppCompatCheckBox) hasViews.a(R.id.checkbox));
        showContent = ((TextView) hasViews.a(R.id.showContent));
        View root = hasViews.a(R.id.root);
        // Views missing from the layout come back null, and then no listener is attached.
        if (root != null) {
            root.setOnClickListener(new RowToggleClickListener(this));
        }
        if (showContent != null) {
            showContent.setOnClickListener(new RowOpenClickListener(this));
        }
    }

}
