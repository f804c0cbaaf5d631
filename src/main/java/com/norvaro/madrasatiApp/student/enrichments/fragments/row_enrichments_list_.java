package com.norvaro.madrasatiApp.student.enrichments.fragments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

/**
 * Row subclass that finds its child views after inflation and wires the root click.
 */
public final class row_enrichments_list_ extends LearningResourceView
        implements i.a.a.c.a_2, i.a.a.c.b_2 {
    private boolean initialized = false;
    private final i.a.a.c.c_2 viewBinder = new i.a.a.c.c_2();

    public row_enrichments_list_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        injectViewBinder();
    }

    public row_enrichments_list_(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectViewBinder();
    }

    public row_enrichments_list_(Context context) {
        super(context);
        injectViewBinder();
    }

    private void injectViewBinder() {
        // This binder is current only while the row registers itself; the previous binder is then
        // restored.
        i.a.a.c.c_2 previousBinder = i.a.a.c.c_2.a(viewBinder);
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        i.a.a.c.c_2.a(previousBinder);
    }

    @Override
    public <T extends View> T a(int viewId) {
        return findViewById(viewId);
    }

    @Override
    public void onFinishInflate() {
        // Views are bound only once even if this is called again, and before super, so the fields
        // are set by then.
        if (!initialized) {
            initialized = true;
            viewBinder.a((i.a.a.c.a_2) this);
        }
        super.onFinishInflate();
    }


    @Override
    public void a(i.a.a.c.a_2 viewFinder) {

        // Each id must exist in the row layout, because bindItem and bindType use these fields
        // without null checks.
        this.nameTextView = ((TextView) (viewFinder.a(R.id.name)));
        this.typeTextView = ((TextView) (viewFinder.a(R.id.type)));
        this.learningPathTextView = ((TextView) (viewFinder.a(R.id.learningPath)));
        this.creatorTextView = ((TextView) (viewFinder.a(R.id.creatorFullname)));
        this.thumbnailImageView = ((ImageView) (viewFinder.a(R.id.img_url)));
        this.typeImageView = ((ImageView) (viewFinder.a(R.id.img_type)));

        View view;

        view = viewFinder.a(R.id.root_view);

        // Without a root_view id the row shows data but does not respond to clicks.
        if (view != null) {
            view.setOnClickListener(new RowClickListener(this));
        }

    }


}
