package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonEnrichment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

/**
 * Row view whose child views and click listeners are bound in a(viewFinder), once inflation
 * finishes.
 */
public final class LessonEnrichmentListRow_ extends EnrichmentItemView implements i.a.a.c.a_2, i.a.a.c.b_2 {
    private boolean inflated;
    private final i.a.a.c.c_2 viewNotifier = new i.a.a.c.c_2();

    public LessonEnrichmentListRow_(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.inflated = false;
        initInjector();
    }

    /**
     * The value returned by the first call is passed back in the last call, so whatever was set
     * before construction is set again afterwards.
     */
    private void initInjector() {
        i.a.a.c.c_2 previousNotifier = i.a.a.c.c_2.a(this.viewNotifier);
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        i.a.a.c.c_2.a(previousNotifier);
    }

    @Override
    public <T extends View> T a(int i) {
        return findViewById(i);
    }

    @Override
    public void onFinishInflate() {
        // The flag makes the binding run only once, even if onFinishInflate is called again.
        if (!this.inflated) {
            this.inflated = true;
            this.viewNotifier.a((i.a.a.c.a_2) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void a(i.a.a.c.a_2 viewFinder) {
        this.titleView = (TextView) viewFinder.a(R.id.title);
        this.typeLabel = (TextView) viewFinder.a(R.id.type);
        this.trailingIcon = (ImageView) viewFinder.a(R.id.delete_btn);
        this.iconView = (ImageView) viewFinder.a(R.id.type_image);
        View mainView = viewFinder.a(R.id.main_view);
        // Each view may be missing from the layout. A listener is attached only to views that were
        // found.
        if (mainView != null) {
            mainView.setOnClickListener(new RowOpenClickListener(this));
        }
        ImageView imageView = this.trailingIcon;
        if (imageView != null) {
            imageView.setOnClickListener(new RowDeleteClickListener(this));
        }
    }

    public LessonEnrichmentListRow_(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initInjector();
    }
}
