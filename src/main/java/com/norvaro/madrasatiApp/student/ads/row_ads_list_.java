/*
 * Subclass of AdsItemView that finds the row's child views and its click target once the layout
 * has been inflated. Each constructor registers the instance with its own notifier.
 * onFinishInflate fires that notifier a single time, and onViewChanged then assigns the title,
 * description, type, date and image fields and attaches an AdsItemClickListener to the root view.
 */
package com.norvaro.madrasatiApp.student.ads;

import android.view.View;

import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class row_ads_list_
        extends com.norvaro.madrasatiApp.student.ads.AdsItemView
        implements HasViews,
        OnViewChangedListener {

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    private boolean injected = false;

    public row_ads_list_(android.content.Context context) {
        super(context);
        initInjector();
    }


    private void initInjector() {
        // Swaps in this view's notifier so the static registration lands on it, then restores the
        // previous notifier so other components being built are unaffected.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends android.view.View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The flag limits field assignment and listener setup to one run, even if inflation
        // finishes again.
        if (!injected) {
            injected = true;
            injector.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleView = (android.widget.TextView) hasViews.internalFindViewById(R.id.name);
        // The description field is read from R.id.type, and the type label from R.id.ads_type.
        descriptionView = (android.widget.TextView) hasViews.internalFindViewById(R.id.type);
        typeView = (android.widget.TextView) hasViews.internalFindViewById(R.id.ads_type);
        dateView = (android.widget.TextView) hasViews.internalFindViewById(R.id.ad_date);
        imageView = (com.facebook.drawee.view.SimpleDraweeView) hasViews.internalFindViewById(R.id.img_url);
        {
            View view = hasViews.internalFindViewById(R.id.root_view);
            // A layout without root_view gets no click handling.
            if (view != null) {
                view.setOnClickListener(new com.norvaro.madrasatiApp.student.ads.AdsItemClickListener(this));
            }
        }
    }


    public row_ads_list_(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        initInjector();
    }





    public row_ads_list_(android.content.Context context, android.util.AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInjector();
    }
}
