/*
 * Inflation-bound form of AdsItemView that serves as the row_ads layout view. Each constructor
 * registers the view with a private notifier. When inflation finishes, onViewChanged looks up the
 * child views by id and sets the row click listener, so that bindItem finds its fields filled.
 */
package com.norvaro.madrasatiApp.teacher.adsTeacher.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;


public final class row_ads_
        extends AdsItemView
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewHolder = new OnViewChangedNotifier();
    /**
     * Guards against a second notify if onFinishInflate runs more than once.
     */
    private boolean inflated = false;

    public row_ads_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public row_ads_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        // The previous value returned by OnViewChangedNotifier.replaceNotifier is restored once registration is done, so the swap
        // stays within init.
        OnViewChangedNotifier oldViewHolder = OnViewChangedNotifier.replaceNotifier(viewHolder);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Stored in the inflater field declared by AdsItemView.
        inflater = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        OnViewChangedNotifier.replaceNotifier(oldViewHolder);

    }

    @Override
    public <T extends View> T internalFindViewById(int id) {

        return (T) findViewById(id);

    }

    @Override
    public void onFinishInflate() {
        // Child views are bound before super.onFinishInflate runs, and only on the first call.
        if (!inflated) {
            inflated = true;
            viewHolder.notifyViewChanged((HasViews) row_ads_.this);
        }
        super.onFinishInflate();
    }


    @Override
    public void onViewChanged(HasViews viewFinder) {
        this.titleView = (TextView) viewFinder.internalFindViewById(R.id.name);
        // The ids cross over: R.id.type fills classNameView and R.id.ads_type fills typeView.
        this.classNameView = (TextView) viewFinder.internalFindViewById(R.id.type);
        this.typeView = (TextView) viewFinder.internalFindViewById(R.id.ads_type);
        this.dateView = (TextView) viewFinder.internalFindViewById(R.id.ad_date);
        this.teacherNameView = (TextView) viewFinder.internalFindViewById(R.id.user_name);
        this.thumbnail = (SimpleDraweeView) viewFinder.internalFindViewById(R.id.img_url);
        View v_ll_row = viewFinder.internalFindViewById(R.id.ll_row);
        // The click listener is set only if the layout has an ll_row view; without one, rows do
        // not open the details screen.
        if (v_ll_row != null) {
            v_ll_row.setOnClickListener(new RowClickListener(row_ads_.this));
        }

    }
}
